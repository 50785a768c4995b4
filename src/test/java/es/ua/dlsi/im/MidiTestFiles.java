package es.ua.dlsi.im;

import java.io.File;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

/**
 * Writes the MIDI files that the tests read.
 */
public class MidiTestFiles {
	/**
	 * A one-track file named trackName (the longer the name, the larger the file) that plays the
	 * pitches one after the other.
	 */
	public static File write(File file, String trackName, int... pitches) throws Exception {
		// At 24 ticks a quarter, notes start a quarter apart and last an eighth.
		Sequence sequence = new Sequence(Sequence.PPQ, 24);
		Track track = sequence.createTrack();
		// Meta type 3 is the track name. It only changes the file size, never the notes.
		track.add(new MidiEvent(new MetaMessage(3, trackName.getBytes(), trackName.length()), 0));
		for (int i = 0; i < pitches.length; i++) {
			track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, pitches[i], 64), i * 24));
			track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, pitches[i], 0), i * 24 + 12));
		}
		// Type 0: the single track holds everything.
		MidiSystem.write(sequence, 0, file);
		return file;
	}
}
