package es.ua.dlsi.im.corpus;

import java.io.File;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class SongAndVariations {
	private final String VERSIONS="VERSIONS";
	private final String TRASH="TRASH";
	private final String PROTOTYPES="PROTOTYPES";
    private String prototypeName;
    private String name;
    private Vector<String> errorList;
	/**
	 * The key is a version file name and the value holds the file names found to repeat that
	 * version.
	 */
	private HashMap<String,Vector<String> > versionFiles;
	private Hashtable<String,String> filenameMap =null ;
    
	public SongAndVariations(String name, String prototypeName) {
	    this.prototypeName=prototypeName;
	    this.name=name;
	    versionFiles=new HashMap<String, Vector<String>>();
	    errorList=new Vector<String>();
	}
	
    /**
     * Adding the same version again replaces its list of duplicates with an empty one.
     */
    public void addVersion(String versionName) {
    	versionFiles.put(versionName, new Vector<String>());
    }
    
    /**
     * The version must already have been added, otherwise this throws.
     */
    public void addDuplicatedFile(String versionName, String duplicatedVersionName) throws Exception {
    	Vector<String> duplicates=this.versionFiles.get(versionName);
    	if (duplicates==null) {
    		throw new Exception("The version file name '"+versionName+"' does not exist");
    	}
    	duplicates.add(duplicatedVersionName);
    }
    
    public final String getPrototypeName() {
        return prototypeName;
    }

    public final String getName() {
        return name;
    }
    
    public void addError(String error) {
    	errorList.add(error);
    }
    
	@Override
	public String toString() {
		StringBuffer sb=new StringBuffer();
		sb.append("Song name: "+this.name+"\n");
		sb.append("Prototype name: "+this.prototypeName+"\n");
		sb.append("Versions\n");
		for (String versionFile: this.versionFiles.keySet()) {
			sb.append("\t"+versionFile+"\n");
			Vector<String> duplicates=versionFiles.get(versionFile);
			if (duplicates.size()>0) {
				sb.append("\t\tWith repeated:\n");
				for (int i=0;i<duplicates.size();i++) {
					sb.append("\t\t\t"+duplicates.get(i)+"\n");
				}
			}
		}
		sb.append('\n');
		return sb.toString();
	}
	
	/**
	 * Extract the different versions. All of them have the same song name. One has to be the prototype. That is: the largest file.
	 * 
	 * Renames para tenerlas todas en Prototype folder, Variations folder and Trash folder
	 *   ...___v###.mid
	 * 
	 * @param songsFolder El directorio donde todo esta y donde hay que crear los nuevos directorios
	 * @param trash Los nombres de los archivos que hay que mover a la carpeta de trash; la lista se vacía al moverlos
	 */
	public void extractPrototypeAndBuildNewFilenames(File songsFolder, Vector<String> trash) throws Exception {
		long maxLen=-1;
		String filename=null;
		if (versionFiles.size()==0) {
		    System.err.println("No version files of song (duplicates in songs.txt?)"+this.prototypeName);
		    return;
		}
		new File(songsFolder,this.PROTOTYPES).mkdirs();
		new File(songsFolder,this.TRASH).mkdirs();
		new File(songsFolder,this.VERSIONS).mkdirs();
		for (String s : versionFiles.keySet()) {
			File f=new File(songsFolder, s);
			// Every version must exist in songsFolder before anything is renamed.
			if (!f.exists()) {
				throw new Exception("Cannot open file "+f.getAbsolutePath());
			}
			long len=f.length();
			if (maxLen<len) {
				maxLen=len;
				filename=s;
			}
		}
		
		NumberFormat nf=NumberFormat.getInstance();
		// Three-digit numbering
		nf.setMinimumIntegerDigits(3);
		int versionCnt=1;
		filenameMap = new Hashtable<String,String>();
		// The prototype keeps the normalized title as its whole name.
		File fnProto=new File(songsFolder + "/" + this.PROTOTYPES, this.prototypeName+".mid");
		filenameMap.put(filename, fnProto.getAbsolutePath());
		for (String currentVersionFile: versionFiles.keySet()) {
			// Version numbers start at 001 and skip the prototype, while repeat numbers start at
			// 000 for each version.
			String versionFn=this.prototypeName+"___v"+nf.format(versionCnt);
			if (!currentVersionFile.equals(filename)) {// The prototype goes to the prototypes folder
				versionCnt++;
				File fVer=new File(songsFolder + "/" + this.VERSIONS, versionFn+".mid");
			    filenameMap.put(currentVersionFile, fVer.getAbsolutePath());
			} else {
				versionFn=this.prototypeName;
			}
			// Find duplicates
			Vector<String> duplicates=versionFiles.get(currentVersionFile);
			if (duplicates.size()>0) {
				for (int j=0;j<duplicates.size();j++) { // There are duplicates
					File fDupi=new File(songsFolder + "/" + this.TRASH, versionFn+"__r"+nf.format(j)+".mid");
					filenameMap.put(duplicates.get(j),fDupi.getAbsolutePath());
				}
			}
		}
		
		// Rename the files definitively
		for (Map.Entry<String, String> e: this.filenameMap.entrySet()) {
			File oldFile=new File(songsFolder, e.getKey());
			File newFile=new File(e.getValue());
			System.out.println("#Renaming "+oldFile.getAbsolutePath()+" to "+
			newFile.getAbsolutePath());
			// A failed rename is only logged; the remaining files are still moved.
			if (!oldFile.renameTo(newFile)) {
				System.err.println("Cannot rename "+oldFile.getAbsolutePath()+" to "+newFile.getAbsolutePath());
			}
		}
		
		// Move the trash
		for (int i=0;i<trash.size();i++) {
			File oldFile=new File(songsFolder, trash.get(i));
			File newFile=new File(songsFolder + "/" + this.TRASH, trash.get(i));
			if (!oldFile.renameTo(newFile)) {
				System.err.println("Cannot rename "+oldFile.getAbsolutePath()+" to "+newFile.getAbsolutePath());
			}
		}
		trash.clear();
	}
	

}
