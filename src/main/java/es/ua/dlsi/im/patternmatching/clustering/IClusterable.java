package es.ua.dlsi.im.patternmatching.clustering;

/**
 * An item that can be clustered by its distance to the others.
 */
public interface IClusterable {
	/**
	 * Called for each pair of points of two clusters at every merge step.
	 */
	double distance(IClusterable other) throws Exception;
}
