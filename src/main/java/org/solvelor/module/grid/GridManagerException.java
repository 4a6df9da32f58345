package org.solvelor.module.grid;

/**
 * Thrown when a grid manager cannot be built or a grid cannot be written.
 */
public class GridManagerException extends Exception {

	public GridManagerException(String message) {
		super(message);
	}
}
