/*
 * Abstract base type that holds no state and adds nothing beyond a no-argument constructor.
 */
package org.solvelor.application.framework.base;

public abstract class AbstractBO {

	public AbstractBO() {
		super();
	}

}
