package es.ua.dlsi.im.io;

public class MidiSongImporter {
	/**
	 * Extension of standard MIDI files.
	 */
	public static final String FILE_EXTENSION = "mid";
}
