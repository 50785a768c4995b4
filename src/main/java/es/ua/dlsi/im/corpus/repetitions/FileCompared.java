/*
 * Links each file to a row and column of one static distance matrix, so a clustering algorithm can
 * look up precomputed pairwise distances through distance(). init() must be called before
 * setDistance() or distance(), which throw if the matrix is missing. Every instance shares the
 * matrix, and calling init() again replaces it.
 */
package es.ua.dlsi.im.corpus.repetitions;

import cern.colt.matrix.DoubleMatrix2D;
import cern.colt.matrix.impl.DenseDoubleMatrix2D;

import es.ua.dlsi.im.patternmatching.clustering.IClusterable;

import java.io.File;

class FileCompared implements IClusterable {

	int index;
	File file;
	static DoubleMatrix2D distancesMatrix;
	
	/**
	 * Initializes a matrix with distances
	 * @param size
	 */
	public static void init(int size) {
		distancesMatrix = new DenseDoubleMatrix2D(size, size);
	}
	
	public static void setDistance(int index1, int index2, double distance) throws Exception {
		if (distancesMatrix == null) {
			throw new Exception("Invoke first FileCompared.init");
		}
		distancesMatrix.set(index1, index2, distance);
	}
	
	public FileCompared(int index, File file) {
		this.index = index;
		this.file = file;
	}

	/**
	 * Reads the cell at row index and column other.index; nothing makes the matrix symmetric, so
	 * callers must set both (i, j) and (j, i).
	 */
	public double distance(IClusterable other) throws Exception {
		if (distancesMatrix == null) {
			throw new Exception("Invoke first FileCompared.init");
		}
		FileCompared otherFile = (FileCompared) other;
		return distancesMatrix.getQuick(index, otherFile.index);
	}
}
