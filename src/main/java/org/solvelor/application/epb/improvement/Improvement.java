/*
 * Concrete improvement business object; both constructors only delegate to BaseImprovement and add
 * no behaviour.
 */
package org.solvelor.application.epb.improvement;

import org.solvelor.application.epb.improvement.bean.ImprovementForm;

public class Improvement extends BaseImprovement {

	public Improvement() {
		super();
	}

	public Improvement(ImprovementForm form) {
		super(form);
	}

}
