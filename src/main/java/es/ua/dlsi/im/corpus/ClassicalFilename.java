/*
 * Holds the fields of a classical music filename as plain mutable strings and can write part of
 * them back as a filename.
 */
package es.ua.dlsi.im.corpus;

/**
 * Fields of a classical music filename, as decoded by {@link CMClassicalFilenameReader}.
 * 
 * {@link #encodeFilename()} writes them as
 * <tt>&lt;form&gt;.num&lt;formId&gt;-&lt;catalog&gt;.&lt;catalogId&gt;.&lt;extension&gt;</tt>
*/
public class ClassicalFilename {
	/**
	 * SEP joins the form part to the catalog part, while SEP2 separates the pieces inside each
	 * part and the extension.
	 */
	public static final String SEP="-";
	public static final String SEP2=".";
	String form;
	String formId;
	String catalog;
	String catalogId;
	String partId;
	String tempo;
	String massPart;
	String extension;
	
	public final String getExtension() {
		return extension;
	}
	public final void setExtension(String extension) {
		this.extension = extension;
	}
	public final String getPartId() {
		return partId;
	}
	public final void setPartId(String partId) {
		this.partId = partId;
	}
	public final String getForm() {
		return form;
	}
	public final void setForm(String form) {
		this.form = form;
	}
	public final String getFormId() {
		return formId;
	}
	public final void setFormId(String formId) {
		this.formId = formId;
	}
	public final String getCatalog() {
		return catalog;
	}
	public final void setCatalog(String catalog) {
		this.catalog = catalog;
	}
	public final String getCatalogId() {
		return catalogId;
	}
	public final void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}
	public final String getTempo() {
		return tempo;
	}
	public final void setTempo(String tempo) {
		this.tempo = tempo;
	}
	public final String getMassPart() {
		return massPart;
	}
	public final void setMassPart(String massPart) {
		this.massPart = massPart;
	}
	
	/**
	 * For example, form "sonata", formId "3", catalog "K", catalogId "331" and extension "mid"
	 * give "sonata.num3-K.331.mid". A field left null shows up as the text "null", and partId,
	 * tempo and massPart are not written.
	 */
	public String encodeFilename() {
		return new StringBuilder().append(this.form).append(SEP2).append("num").append(this.formId).append(SEP).append(this.catalog)
				.append(SEP2).append(this.catalogId).append(SEP2).append(this.extension).toString();
	}
	@Override
	public String toString() {
		// Lists every field except extension, so two objects that differ only in extension print
		// the same.
		return "ClassicalFilename [form=" + form + ", formId=" + formId
				+ ", catalog=" + catalog + ", catalogId=" + catalogId
				+ ", partId=" + partId + ", tempo=" + tempo + ", massPart="
				+ massPart + "]";
	}


}
