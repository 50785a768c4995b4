package es.ua.dlsi.im;

/**
 * Checked exception of the IM tools, for example when an input folder does not exist.
 */
public class IMException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Only a message is kept; no cause is chained.
	 */
	public IMException(String message) {
		super(message);
	}
}
