/*
 * Signals model tree failures as a base exception; the exception-taking constructor passes only
 * the cause's toString text upward, so the cause object is not chained.
 */
package org.solvelor.application.console.modeltree;

import org.solvelor.application.framework.base.BaseException;

public class ModelTreeException extends BaseException {
	// Constructor for custom exception class
	public ModelTreeException() {
	}

	public ModelTreeException(String str) {
		super(str);
	}

	public ModelTreeException(Exception e) {
		super(e.toString());
	}
}
