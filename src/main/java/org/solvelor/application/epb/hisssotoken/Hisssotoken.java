/*
 * Concrete business object that adds nothing to BaseHisssotoken; both constructors simply delegate
 * to it.
 */
package org.solvelor.application.epb.hisssotoken;

import org.solvelor.application.epb.hisssotoken.bean.HisssotokenForm;

public class Hisssotoken extends BaseHisssotoken{
	
	public Hisssotoken() {
		super();
	}
	
	public Hisssotoken(HisssotokenForm form) {
		super(form);
	}

}
