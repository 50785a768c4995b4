/*
 * Runs the organizer on a temporary author folder with a songs.txt title list. It checks which
 * files end up in the PROTOTYPES, VERSIONS and TRASH subfolders, and under what names.
 */
package es.ua.dlsi.im.corpus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import es.ua.dlsi.im.IMException;
import es.ua.dlsi.im.MidiTestFiles;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OrganizerWithSongNamesListTest {
	@Rule
	public TemporaryFolder temporaryFolder = new TemporaryFolder();

	@Test
	public void sortsAnAuthorFolderIntoPrototypesVersionsAndTrash() throws Exception {
		File beatles = temporaryFolder.newFolder("beatles");
		Files.write(new File(beatles, "songs.txt").toPath(), "Let It Be\nYesterday\n".getBytes());
		// The long track name makes this the larger of two files with the same pitches.
		MidiTestFiles.write(new File(beatles, "Let_It_Be.mid"), "Let it be, the larger file", 60, 62, 64, 65, 67);
		// Same pitches but a smaller file, so it is expected in TRASH as letitbe__r000.mid.
		MidiTestFiles.write(new File(beatles, "Let_It_Be_2.mid"), "", 60, 62, 64, 65, 67);
		// Other pitches for the same title, expected in VERSIONS as letitbe___v001.mid despite its
		// upper-case .KAR extension.
		MidiTestFiles.write(new File(beatles, "Let_It_Be_live.KAR"), "", 70, 72);
		// Matches no title in songs.txt and is expected in TRASH under its own name.
		MidiTestFiles.write(new File(beatles, "The_Beatles.mid"), "", 50);
		MidiTestFiles.write(new File(beatles, "Yesterday.mid"), "", 55, 57);

		new OrganizerWithSongNamesList().run("0.1", beatles.getPath());

		assertArrayEquals(new String[] {"letitbe.mid", "yesterday.mid"}, list(new File(beatles, "PROTOTYPES")));
		assertArrayEquals(new String[] {"letitbe___v001.mid"}, list(new File(beatles, "VERSIONS")));
		assertArrayEquals(new String[] {"The_Beatles.mid", "letitbe__r000.mid"}, list(new File(beatles, "TRASH")));
		assertTrue(Files.size(new File(beatles, "PROTOTYPES/letitbe.mid").toPath()) > Files.size(new File(beatles, "TRASH/letitbe__r000.mid").toPath()));
	}

	@Test
	public void anEmptyFileIsStillTheTitlesPrototype() throws Exception {
		File beatles = temporaryFolder.newFolder("beatles");
		Files.write(new File(beatles, "songs.txt").toPath(), "Yesterday\n".getBytes());
		// An empty file cannot be read as MIDI, yet as the only file of its title it must still
		// become the prototype.
		Files.write(new File(beatles, "Yesterday.mid").toPath(), new byte[0]);

		new OrganizerWithSongNamesList().run("0.1", beatles.getPath());

		assertArrayEquals(new String[] {"yesterday.mid"}, list(new File(beatles, "PROTOTYPES")));
	}

	@Test(expected = IMException.class)
	public void aMissingFolderIsReported() throws Exception {
		new OrganizerWithSongNamesList().run("0.1", new File(temporaryFolder.getRoot(), "missing").getPath());
	}

	private static String[] list(File folder) {
		// File.list gives no fixed order, so the names are sorted before comparing.
		String[] names = folder.list();
		Arrays.sort(names);
		return names;
	}
}
