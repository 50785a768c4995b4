/*
 * Tests the repetition finder on MIDI files in a temporary folder by capturing what it prints. It
 * also tests HACAlgorithm's cut on hand-made distance tables. The printed groups are sorted before
 * comparing, so neither the order of the lines nor the order of names within a line matters.
 */
package es.ua.dlsi.im.corpus.repetitions;

import static org.junit.Assert.assertEquals;

import es.ua.dlsi.im.MidiTestFiles;
import es.ua.dlsi.im.patternmatching.clustering.Cluster;
import es.ua.dlsi.im.patternmatching.clustering.HACAlgorithm;
import es.ua.dlsi.im.patternmatching.clustering.Point;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FolderSongRepetitionsFinderTest {
	@Rule
	public TemporaryFolder temporaryFolder = new TemporaryFolder();

	@Test
	public void printsTheGroupsOfRepeatedFiles() throws Exception {
		File folder = temporaryFolder.getRoot();
		MidiTestFiles.write(new File(folder, "a1.mid"), "", 60, 62, 64, 65, 67, 69, 71, 72);
		MidiTestFiles.write(new File(folder, "a2.mid"), "", 60, 62, 64, 65, 67, 69, 71, 72);
		// b1 and b2 differ only in their last pitch and are still expected in one group.
		MidiTestFiles.write(new File(folder, "b1.mid"), "", 40, 43, 47, 50, 43, 40, 47, 50);
		MidiTestFiles.write(new File(folder, "b2.kar"), "", 40, 43, 47, 50, 43, 40, 47, 45);
		MidiTestFiles.write(new File(folder, "u1.mid"), "", 80, 81, 82, 83);
		MidiTestFiles.write(new File(folder, "u2.mid"), "", 20, 22, 24);
		// Text, not MIDI: the run must not fail on it, and it is expected in no group.
		Files.write(new File(folder, "not_midi.mid").toPath(), "text".getBytes());

		PrintStream stdout = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Output is redirected so the printed groups can be read back; the finally restores
		// System.out even if run throws.
		System.setOut(new PrintStream(output, true));
		try {
			new FolderSongRepetitionsFinder().run(folder);
		} finally {
			System.setOut(stdout);
		}
		String[] lines = output.toString().split("\\R");
		assertEquals("#Possible repeated groups of file (one group each line)", lines[0]);
		String[] groups = new String[lines.length - 1];
		for (int i = 1; i < lines.length; i++) {
			String[] names = lines[i].split(",");
			Arrays.sort(names);
			groups[i - 1] = String.join(",", names);
		}
		Arrays.sort(groups);
		// Only the two pairs are expected; u1, u2 and not_midi.mid appear on no line.
		assertEquals("[a1.mid,a2.mid, b1.mid,b2.kar]", Arrays.toString(groups));
	}

	@Test
	public void clustersAreCutBeforeTheLargestRiseOfDistance() throws Exception {
		// 0 and 1 merge at 0.1, 2 and 3 at 0.2 (a rise that ties the first), then both pairs at 0.9
		assertEquals("[[0, 1], [2, 3]]", bestClusters(new double[][] {{0, 0.1, 0.9, 0.9}, {0.1, 0, 0.9, 0.9},
				{0.9, 0.9, 0, 0.2}, {0.9, 0.9, 0.2, 0}}));
		// All distances are 0.5: the first merge rises 0.5 over 0 and the second rises 0, so the
		// cut falls before any merge.
		assertEquals("[[0], [1], [2]]", bestClusters(new double[][] {{0, 0.5, 0.5}, {0.5, 0, 0.5}, {0.5, 0.5, 0}}));
	}

	private static String bestClusters(double[][] distances) throws Exception {
		// Fills FileCompared's distance table through its static methods; each point wraps an
		// index, with no file.
		FileCompared.init(distances.length);
		Set<Cluster> clusters = new TreeSet<Cluster>();
		for (int i = 0; i < distances.length; i++) {
			for (int j = 0; j < distances.length; j++) {
				FileCompared.setDistance(i, j, distances[i][j]);
			}
			// Names are distinct indices, because the TreeSet orders clusters by name and would
			// drop a duplicate.
			Cluster cluster = new Cluster(0, Integer.toString(i));
			cluster.addPoint(new Point(Integer.toString(i), new FileCompared(i, null)));
			clusters.add(cluster);
		}
		HACAlgorithm algorithm = new HACAlgorithm();
		algorithm.init(clusters);
		algorithm.run();
		Set<String> best = new TreeSet<String>();
		for (Cluster cluster : algorithm.getBestClusters()) {
			String[] names = new String[cluster.getAllPoints().size()];
			for (int i = 0; i < names.length; i++) {
				names[i] = cluster.getAllPoints().get(i).getName();
			}
			Arrays.sort(names);
			best.add(Arrays.toString(names));
		}
		return best.toString();
	}
}
