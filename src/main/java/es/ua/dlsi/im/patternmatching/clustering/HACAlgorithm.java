package es.ua.dlsi.im.patternmatching.clustering;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Hierarchical agglomerative clustering: the two nearest clusters are merged until one is left.
 * The best clusters are those that stood just before the merge whose distance rose most over
 * the merge before it.
 */
public class HACAlgorithm {
	public enum Linkage {
		/**
		 * The mean of the distances between the points of both clusters.
		 */
		Average
	}

	private Linkage linkage = Linkage.Average;
	private Set<Cluster> initialClusters;
	private Set<Cluster> bestClusters;

	public void setLinkage(Linkage linkage) {
		this.linkage = linkage;
	}

	public void init(Set<Cluster> clusters) {
		initialClusters = clusters;
		// Until run finds a cut, the initial clusters are the best. With fewer than two clusters,
		// run leaves them so.
		bestClusters = clusters;
	}

	public void run() throws Exception {
		// A copy, so merging never changes the given set.
		List<Cluster> clusters = new ArrayList<Cluster>(initialClusters);
		// Starting from 0, the rise of the first merge is its own distance.
		double previousDistance = 0;
		double largestRise = Double.NEGATIVE_INFINITY;
		for (int level = 1; clusters.size() > 1; level++) {
			// These defaults are kept only if no distance is below Double.MAX_VALUE.
			int nearest1 = 0;
			int nearest2 = 1;
			double minDistance = Double.MAX_VALUE;
			for (int i = 0; i < clusters.size(); i++) {
				for (int j = i + 1; j < clusters.size(); j++) {
					double distance = linkageDistance(clusters.get(i), clusters.get(j));
					if (distance < minDistance) {
						minDistance = distance;
						nearest1 = i;
						nearest2 = j;
					}
				}
			}
			// On a tie the earlier merge keeps the cut.
			if (minDistance - previousDistance > largestRise) {
				largestRise = minDistance - previousDistance;
				// Taken before the merge, so it holds the clusters as they stood. A TreeSet orders
				// them by name.
				bestClusters = new TreeSet<Cluster>(clusters);
			}
			previousDistance = minDistance;
			Cluster cluster1 = clusters.get(nearest1);
			// nearest1 < nearest2, so removing the later index leaves nearest1 valid.
			Cluster cluster2 = clusters.remove(nearest2);
			Cluster merged = new Cluster(level, "(" + cluster1.getName() + "," + cluster2.getName() + ")");
			merged.addCluster(cluster1);
			merged.addCluster(cluster2);
			clusters.set(nearest1, merged);
		}
	}

	private double linkageDistance(Cluster cluster1, Cluster cluster2) throws Exception {
		double sum = 0;
		List<Point> points1 = cluster1.getAllPoints();
		List<Point> points2 = cluster2.getAllPoints();
		for (Point point1 : points1) {
			for (Point point2 : points2) {
				sum += point1.getItem().distance(point2.getItem());
			}
		}
		// Mean over every point pair: two points against three points sum six distances and divide
		// by 6.
		return sum / (points1.size() * points2.size());
	}

	public Set<Cluster> getBestClusters() {
		return bestClusters;
	}
}
