package es.ua.dlsi.im.patternmatching.clustering;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of points, with the clusters merged into it. Clusters are ordered by name, so the
 * clusters of one set need distinct names.
 */
public class Cluster implements Comparable<Cluster> {
	private final int level;
	private final String name;
	private final List<Point> points = new ArrayList<Point>();
	private final List<Cluster> mergedClusters = new ArrayList<Cluster>();

	/**
	 * @param level the merge step that built the cluster, 0 for an initial one
	 */
	public Cluster(int level, String name) {
		this.level = level;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void addPoint(Point point) {
		points.add(point);
	}

	/**
	 * Package-private, so only the clustering code merges clusters.
	 */
	void addCluster(Cluster cluster) {
		mergedClusters.add(cluster);
	}

	/**
	 * Its own points, then those of the clusters merged into it, in order.
	 */
	public List<Point> getAllPoints() {
		// A new list on each call, so callers may change it. Merged clusters are walked
		// recursively, copying once per level.
		List<Point> all = new ArrayList<Point>(points);
		for (Cluster cluster : mergedClusters) {
			all.addAll(cluster.getAllPoints());
		}
		return all;
	}

	@Override
	public int compareTo(Cluster other) {
		// Two clusters with the same name count as one in a TreeSet.
		return name.compareTo(other.name);
	}
}
