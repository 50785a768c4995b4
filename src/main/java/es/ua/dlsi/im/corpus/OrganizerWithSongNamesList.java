package es.ua.dlsi.im.corpus;

import es.ua.dlsi.im.IMException;
import es.ua.dlsi.im.comparison.MidiFileComparer;
import es.ua.dlsi.im.util.FileUtils;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Monta bases de datos con obras musicales a partir de archivos MIDI. Para ello procesa una carpeta con el nombre del autor y genera una versión
 * "limpia" del corpus, con todas las versiones, variantes y prototipos identificados, renombrados y organizados en carpetas
 * 
 * El procesamiento se hace con el criterio de detectar si existen archivos con variaciones de un prototipo:
 *  - Hay una lista de canciones: el archivo songs.txt de la carpeta
 *  - Se expurgan por longitud
 *  - Se elimina el nombre del autor, que se toma del nombre de la carpeta
 *  - Todos los archivos restantes se intenta ajustar a una canción. Los que dan error al compararse se pasan a una carpeta de "trash"
 *  - Se procede a encontrar los prototipos (el archivo más largo) y se pasan el resto a una carpeta de variaciones, con su prototipo asociado
 *  - Las variaciones con distancia por debajo del umbral de comparación se tratan como repetidas y se pasan a la carpeta de "trash"
 * @see es.ua.dlsi.im.corpus.SongNamesReader
 * @see es.ua.dlsi.im.corpus.SongAndVariations
 *   
 *
 */
public class OrganizerWithSongNamesList {
    /**
     * The key is a normalized song title from songs.txt. The value holds the matching MIDI file
     * names in the order they were listed, and getClusters always treats the first of them as a
     * version.
     */
    Hashtable<String,Vector<String> > clusters;
    Vector<String> filesToTrash=new Vector<String>();
    private String path;
    private String normalizedAuthorName;
    private double contentThreshold;
    private SongNamesReader songNamesReader;

    public OrganizerWithSongNamesList() {
    }

    public void setNormalizedAuthorName(String s) throws Exception{
        normalizedAuthorName=SongNamesReader.normalizeName(s);
        if (normalizedAuthorName.length()==0)
            throw new Exception ("The normalized author name is empty");
    }


    /**
     * The alignment score is negated, so the lowest value here is the best match. On a tie the
     * title seen first in the set's iteration order wins. The result is null only when there are
     * no song names.
     */
    private String getMostSimilarSongName(String s1) {
        float minSimilarity=Float.MAX_VALUE;
        String bestSong=null;
        for (String songTitle:songNamesReader.getNormalizedSongNames()){
            float currentSimilarity=-SongNamesReader.localAlignment(songTitle, s1);
                if (currentSimilarity<minSimilarity) {
                    minSimilarity=currentSimilarity;
                    bestSong=songTitle;
                }
        }
        return bestSong;
    }
    
    /**
     * Only the first occurrence is removed. setNormalizedAuthorName must have run before this is
     * called.
     */
    public String removeAuthorName(String s){
        int pos=s.indexOf(normalizedAuthorName);
        StringBuffer sb= new StringBuffer(s);
        if (pos>=0) 
            sb.delete(pos,pos+normalizedAuthorName.length());
        return sb.toString();
    }

    /**
     * songs.txt is read from the folder stored by run. The path argument only selects where the
     * MIDI files are listed.
     */
    public void readFolder(String path) throws Exception {
        String songTitle;
        clusters=new Hashtable<String,Vector<String> >();
    	songNamesReader=new SongNamesReader(this.path);
    	// getSongs holds at most one entry per normalized title, so an empty map means no line of
    	// songs.txt produced a usable title.
    	if (songNamesReader.getSongs().size()==0) {
    		throw new Exception("Empty song names file");
    	}
        File folder=new File(path);
        Vector<File> files=new Vector<File>();
        FileUtils.readMidiFiles(folder, files, FileUtils.MIDS_KAR);
        for (int i=0;i<files.size();i++) { //For every file
            String fn=files.get(i).getName();
            String normalizedName= removeAuthorName(SongNamesReader.normalizeName(FileUtils.getFileNameWithoutExtension(fn)));
            // Names with at most one letter left after normalizing and removing the author are too
            // short to match a title.
            if (normalizedName.length()<=1) {
                System.out.println("Sent to trash because song name too short: " + fn);
                filesToTrash.add(files.get(i).getName());
            } else {
                songTitle=getMostSimilarSongName(normalizedName);
                if (songTitle==null) {
                    System.out.println("#No song name found for MIDI file: " + fn);
                } else {
                    System.out.println("#MIDI file:" + fn + " = " + songTitle);
                    Vector<String> fileNames=clusters.get(songTitle);
                    if (fileNames==null) {
                        fileNames=new Vector<String>();
                        clusters.put(songTitle, fileNames);
                    }
                    fileNames.add(fn);
                }
            }
        }
    }
    
    /**
     * In each cluster the first file is always a version. Every later file is compared with all
     * earlier files, including earlier duplicates, and the first one within the threshold marks it
     * as a duplicate of that file.
     */
    public Vector<SongAndVariations> getClusters(String path) throws Exception {
        MidiFileComparer mfc=new MidiFileComparer();
        readFolder(path);
        Vector<SongAndVariations> ret=new Vector<SongAndVariations>();
        for (String songTitle:clusters.keySet()) {
            String songTitleNormalized=removeAuthorName(SongNamesReader.normalizeName(songTitle));
            SongAndVariations sav=new SongAndVariations(songTitle,songTitleNormalized);
            Vector<String> sameTitleSong=clusters.get(songTitle);

            sav.addVersion(new File(path, sameTitleSong.get(0)).getName()); // First file as version
            for (int j=1;j<sameTitleSong.size();j++) {
                boolean duplicate=false;
                File f2=new File(path, sameTitleSong.get(j));
                String sDup="";
                try {
                    for (int i=0;!duplicate && i<j;i++) {
                        // The threshold is inclusive, so a distance of exactly contentThreshold
                        // counts as a duplicate.
                        if (mfc.distance(f2, new File(path, sameTitleSong.get(i)))<=contentThreshold){
                            duplicate=true;
                            sDup=sameTitleSong.get(i);
                        }
                    }
                    if (duplicate) {
                        // If the matched earlier file was itself recorded as a duplicate,
                        // addDuplicatedFile throws. The catch below then sends this file to trash.
                        sav.addDuplicatedFile(sDup,f2.getName());
                    } else {
                        sav.addVersion(f2.getName());
                    }
                } catch (Exception e) {
                    System.out.println(f2.getName()+" Sent to trash because exception: "+e.toString());
                    filesToTrash.add(f2.getName());
                }
            }
            ret.add(sav);
        }
        return ret;
    }
    
    public void run(String threshold, String authorFolder) throws Exception {
    	// A non-numeric threshold stops the run here with NumberFormatException.
    	contentThreshold=Double.parseDouble(threshold);
    	this.path=authorFolder;
    	System.out.println("# Using MIDI comparison threshold: "+contentThreshold);

        File input=new File(authorFolder);
        if (!input.exists()){
            throw new IMException("The input folder '"+input.getAbsolutePath()+"' does not exist while running IMCorpus.OrganizerWithSongNamesList");
        }
        // The trailing slash is stripped so that the last path component, the folder name, can be
        // taken as the author.
        if (authorFolder.endsWith("/")) {
            authorFolder=authorFolder.substring(0, authorFolder.length()-1);
        }
        setNormalizedAuthorName(SongNamesReader.normalizeName(FileUtils.getFileWithoutPath(authorFolder)).trim());
        System.out.println("# Working with author: '"+normalizedAuthorName+"'");

        Vector<SongAndVariations> clustersAnnotados=this.getClusters(authorFolder);
        for (SongAndVariations sv: clustersAnnotados) {
            System.out.println("-------------------------------------");
            System.out.println(sv.toString());
            sv.extractPrototypeAndBuildNewFilenames(input, filesToTrash);            
        }
    }

    public String getNormalizedAuthorName() {
        return normalizedAuthorName;
    }

    /**
     * Expects exactly two arguments: the comparison threshold and the author folder.
     */
    public static void main(String[] args) throws Exception {
        if (args.length!=2)
            throw new Exception("Use: <midi compararison threshold> <input folder name>"+", received: "+args.length+ " params");
        OrganizerWithSongNamesList organizer=new OrganizerWithSongNamesList();
        organizer.run(args[0].trim(),args[1].trim());
    }
}
