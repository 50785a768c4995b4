package es.ua.dlsi.im.corpus.repetitions;

import es.ua.dlsi.im.comparison.MidiFileComparer;
import es.ua.dlsi.im.patternmatching.clustering.Cluster;
import es.ua.dlsi.im.patternmatching.clustering.HACAlgorithm;
import es.ua.dlsi.im.patternmatching.clustering.Point;
import es.ua.dlsi.im.util.FileUtils;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Perform an unsupervised classification of pairs of files in distinct clusters.
 * Each cluster are supposed to be an intrinsic group of files.
 * Then, the following output is printed:
 *    - The first line is a comment
 *    - Next lines are comma separated file lists. Each line is a group of files supposed to be in some
 *      intrinsic relation (possibly the same song)
 *    - Those groups that only contain a single song does not appear (there are no repetitions)
 *    - Files that have no repetition does not appear
 */
public class FolderSongRepetitionsFinder {

	MidiFileComparer comparer;
	
	FolderSongRepetitionsFinder() {
		comparer = new MidiFileComparer();
	}
	
	/**
	 * Compares every unordered pair of MIDI/KAR files once, clusters them with average linkage,
	 * and prints each cluster of two or more files as a comma-separated line on stdout. Progress
	 * goes to stderr.
	 */
	void run(File folder) throws Exception {
		Vector<File> files = new Vector<File>();
		FileUtils.readMidiFiles(folder, files, FileUtils.MIDS_KAR);
		// Must precede the loop, since setDistance throws until the matrix exists.
		FileCompared.init(files.size());
		System.err.println("#Comparing " + files.size() + " files of folder " + folder.getAbsolutePath());
		for (int i = 0; i < files.size(); i++) {
			// Progress marker every 10 outer rows, printed to stderr so it does not mix with the
			// stdout result.
			if (i % 10 == 0) {
				System.err.println(i);
			}
			for (int j = i + 1; j < files.size(); j++) {
				float distance;
				try {
					distance = comparer.distance(files.get(i), files.get(j));
				} catch(Exception e) {
					System.err.println("Error loading or comparing files " + files.get(i).getName() + " and " + files.get(j).getName());
					// A pair that cannot be loaded or compared is given distance 1, so it is
					// treated as far apart rather than aborting the run.
					distance = 1;
				}
				// Written both ways so the matrix stays symmetric. The diagonal is never set and
				// keeps the zero the new matrix starts with.
				FileCompared.setDistance(i, j, distance);
				FileCompared.setDistance(j, i, distance);				
			}
		}
		System.err.println("\n#Clustering");
		HACAlgorithm algorithm = new HACAlgorithm();
		algorithm.setLinkage(HACAlgorithm.Linkage.Average);
		Set<Cluster> initialClusters = new TreeSet<Cluster>();
		
		for (int i = 0; i < files.size(); i++) {
			// Each file starts in its own singleton cluster, named by its index as a string.
			Cluster cluster = new Cluster(0, Integer.toString(i));
			cluster.addPoint(new Point(files.get(i).getName(), new FileCompared(i, files.get(i))));
			initialClusters.add(cluster);
		}
		algorithm.init(initialClusters);
		
		algorithm.run();
		System.out.println("#Possible repeated groups of file (one group each line)");
		Set<Cluster> alternativeClusters = algorithm.getBestClusters();
		
		for (Cluster cluster: alternativeClusters) {
			// Singleton clusters are files with no detected repetition and are not printed.
			if (cluster.getAllPoints().size() > 1) {
				List<Point> pointsVector = cluster.getAllPoints();
				int i = 0;
				for (Point point: pointsVector) {
					if (i > 0) {
						System.out.print(',');
					}
					System.out.print(point.getName());
					i++;
				}
				System.out.println();
			}
		}
	}
		
	/**
	 * Perform the clustering
	 * @param args
	 * @throws Exception 
	 */
	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("Use: FolderSongRepetitionsFinder <folder>");
			System.exit(1);
		}
		
		File folder = new File(args[0]);
		if (!folder.exists()) {
			System.err.println("The folder '" + folder.getAbsolutePath() + "' does not exist");
			System.exit(2);
		}		
		FolderSongRepetitionsFinder clusterFinder = new FolderSongRepetitionsFinder();
		clusterFinder.run(folder);		
	}
}
