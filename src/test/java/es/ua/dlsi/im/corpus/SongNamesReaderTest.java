/*
 * Checks how SongNamesReader turns the lines of songs.txt into a table from normalized title to
 * original line, and which errors a missing or unreadable songs.txt raises.
 */
package es.ua.dlsi.im.corpus;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SongNamesReaderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsNormalizedTitlesOfSongsTxt() throws Exception {
		// Keys drop case, spaces, bracketed text and the words The and and. Both Let It Be lines
		// give letitbe, and the first one is kept.
		Files.write(new File(folder.getRoot(), "songs.txt").toPath(),
				"Jingle Bells [Alvin & The Chipmunks]\nThe Long and Winding Road\nLet It Be (live)\nLET IT BE\n".getBytes());
		Hashtable<String, String> songs = new SongNamesReader(folder.getRoot().getPath()).getSongs();
		assertEquals(3, songs.size());
		assertEquals("Jingle Bells [Alvin & The Chipmunks]", songs.get("jinglebells"));
		assertEquals("The Long and Winding Road", songs.get("longwindingroad"));
		assertEquals("Let It Be (live)", songs.get("letitbe"));
	}

	@Test(expected = FileNotFoundException.class)
	public void aFolderWithoutSongsTxtThrows() throws Exception {
		new SongNamesReader(folder.getRoot().getPath());
	}

	@Test(expected = IOException.class)
	public void aSongsTxtThatCannotBeReadThrows() throws Exception {
		// A folder named songs.txt exists but cannot be read as a file.
		folder.newFolder("songs.txt");
		new SongNamesReader(folder.getRoot().getPath());
	}
}
