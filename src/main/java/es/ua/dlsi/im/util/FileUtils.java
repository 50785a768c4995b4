package es.ua.dlsi.im.util;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

public class FileUtils {
	/**
	 * Extensions of MIDI and karaoke (MIDI with lyrics) files.
	 */
	public static final String[] MIDS_KAR = {"mid", "kar"};

	/**
	 * Adds to files, in name order, the files directly inside folder (not in its subfolders) whose
	 * extension, in any case, is one of extensions.
	 */
	public static void readMidiFiles(File folder, Vector<File> files, String[] extensions) throws IOException {
		File[] contents = folder.listFiles();
		// listFiles gives null when the folder is missing or is not a folder.
		if (contents == null) {
			throw new IOException("Cannot list the folder '" + folder.getAbsolutePath() + "'");
		}
		// Sorting gives name order, as the order from listFiles is not fixed.
		Arrays.sort(contents);
		for (File file : contents) {
			String name = file.getName();
			// Names without a dot are skipped. The extension is lower-cased before matching, so
			// extensions must be given in lower case.
			int dot = name.lastIndexOf('.');
			if (file.isFile() && dot >= 0 && Arrays.asList(extensions).contains(name.substring(dot + 1).toLowerCase())) {
				files.add(file);
			}
		}
	}

	/**
	 * The name without its last extension: "Let_It_Be.kar" gives "Let_It_Be".
	 */
	public static String getFileNameWithoutExtension(String filename) {
		int dot = filename.lastIndexOf('.');
		// A name without a dot is returned whole.
		return dot < 0 ? filename : filename.substring(0, dot);
	}

	/**
	 * The last component of a path: "corpus/beatles" gives "beatles".
	 */
	public static String getFileWithoutPath(String path) {
		return new File(path).getName();
	}
}
