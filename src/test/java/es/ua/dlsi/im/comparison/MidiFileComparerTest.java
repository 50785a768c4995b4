/*
 * Tests the note-based distance between MIDI files written to a temporary folder by MidiTestFiles,
 * and that input that is not MIDI throws.
 */
package es.ua.dlsi.im.comparison;

import static org.junit.Assert.assertEquals;

import es.ua.dlsi.im.MidiTestFiles;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MidiFileComparerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void distanceGoesFromSameNotesToNoNoteInCommon() throws Exception {
		File a = MidiTestFiles.write(folder.newFile("a.mid"), "a", 60, 62, 64, 65);
		// Same pitches under a longer track name and a .kar name: the file bytes differ, yet the
		// distance is 0.
		File sameNotes = MidiTestFiles.write(folder.newFile("b.kar"), "a longer name", 60, 62, 64, 65);
		File oneNoteChanged = MidiTestFiles.write(folder.newFile("d.mid"), "d", 60, 62, 64, 67);
		File otherNotes = MidiTestFiles.write(folder.newFile("c.mid"), "c", 70, 71);
		MidiFileComparer comparer = new MidiFileComparer();
		assertEquals(0, comparer.distance(a, sameNotes), 0);
		// The assertion expects 2 edits for the one changed pitch, over 4 + 4 = 8 pitches.
		assertEquals(0.25, comparer.distance(a, oneNoteChanged), 1e-6);
		assertEquals(1, comparer.distance(a, otherNotes), 0);
	}

	@Test(expected = Exception.class)
	public void aFileThatIsNotMidiThrows() throws Exception {
		File a = MidiTestFiles.write(folder.newFile("a.mid"), "a", 60);
		File text = folder.newFile("text.mid");
		// Plain text under a .mid name, so reading it as MIDI fails.
		Files.write(text.toPath(), "not a MIDI file".getBytes());
		new MidiFileComparer().distance(a, text);
	}
}
