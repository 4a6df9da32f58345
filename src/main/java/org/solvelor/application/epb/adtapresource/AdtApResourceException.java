/*
 * Business-layer exception for audit-policy resources; the constructors taking an Exception keep
 * only its toString text, together with an optional message code such as "0002" or "0004".
 */
package org.solvelor.application.epb.adtapresource;

import org.solvelor.application.framework.base.BaseException;

public class AdtApResourceException extends BaseException{

    public AdtApResourceException() {
		super();
	}

	public AdtApResourceException(String str) {
		super(str);
	}

	public AdtApResourceException(String str,String msgcd) {
		super(str,msgcd);
	}
	
	public AdtApResourceException(Exception e) {
		super(e.toString());
	}

	public AdtApResourceException(Exception e,String msgcd) {
		super(e.toString(), msgcd);
	}
}
