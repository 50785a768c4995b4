package es.ua.dlsi.im.comparison;

import es.ua.dlsi.im.corpus.SongNamesReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

/**
 * Compares two MIDI (or karaoke) files by their notes.
 */
public class MidiFileComparer {

	/**
	 * The edit distance between the pitch sequences of both files, divided by the sum of their
	 * lengths: 0 for the same notes, 1 for no note in common, 0 where neither file has notes.
	 * 
	 * @throws Exception when a file cannot be read as MIDI
	 */
	public float distance(File a, File b) throws Exception {
		String pitchesA = readPitches(a);
		String pitchesB = readPitches(b);
		// Example from the tests: four notes against four with one changed gives 0.25 of the
		// summed length 8.
		int length = pitchesA.length() + pitchesB.length();
		// Two files without notes would divide 0 by 0, so they count as equal.
		if (length == 0) {
			return 0;
		}
		return (float) SongNamesReader.stringEditDistance(pitchesA, pitchesB) / length;
	}

	/**
	 * The pitches of the note-on events with velocity above 0 of all tracks, ordered by tick and
	 * then by pitch, one char a pitch.
	 */
	private String readPitches(File file) throws InvalidMidiDataException, IOException {
		List<long[]> notes = new ArrayList<long[]>(); // {tick, pitch}
		for (Track track : MidiSystem.getSequence(file).getTracks()) {
			for (int i = 0; i < track.size(); i++) {
				MidiEvent event = track.get(i);
				if (event.getMessage() instanceof ShortMessage) {
					ShortMessage message = (ShortMessage) event.getMessage();
					// A note-on with velocity 0 acts as a note-off, so it is skipped.
					if (message.getCommand() == ShortMessage.NOTE_ON && message.getData2() > 0) {
						notes.add(new long[] {event.getTick(), message.getData1()});
					}
				}
			}
		}
		// Sorting by tick merges the tracks. Notes on one tick are ordered by pitch, so the result
		// does not depend on track or event order.
		notes.sort((x, y) -> x[0] != y[0] ? Long.compare(x[0], y[0]) : Long.compare(x[1], y[1]));
		StringBuilder pitches = new StringBuilder();
		for (long[] note : notes) {
			// A MIDI pitch is 0 to 127, so each one fits in a single char.
			pitches.append((char) note[1]);
		}
		return pitches.toString();
	}
}
