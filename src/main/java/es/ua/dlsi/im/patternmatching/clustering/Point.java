/*
 * Holds a name and an item, both fixed at construction; clustering measures distance through the
 * item, and names label results.
 */
package es.ua.dlsi.im.patternmatching.clustering;

/**
 * A named item to be clustered.
 */
public class Point {
	private final String name;
	private final IClusterable item;

	public Point(String name, IClusterable item) {
		this.name = name;
		this.item = item;
	}

	public String getName() {
		return name;
	}

	public IClusterable getItem() {
		return item;
	}
}
