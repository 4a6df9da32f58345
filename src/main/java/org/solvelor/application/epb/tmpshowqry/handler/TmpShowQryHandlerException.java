/*
 * Exception for the TMP_SHOW_QRY request handlers. The handlers here wrap an underlying failure's
 * text with the single-message constructor; the two-argument form also passes a message code to
 * RequestEventException.
 */
package org.solvelor.application.epb.tmpshowqry.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/*--------------------------------------------------------------------------------
 * Description:  
 *   This Handler Exception Class for the data table : TMP_SHOW_QRY
 -------------------------------------------------------------------------------*/

public class TmpShowQryHandlerException extends RequestEventException {
    public TmpShowQryHandlerException() {
    	super();
    }
	public TmpShowQryHandlerException(String msg) {
		super(msg);
	}
	public TmpShowQryHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}
    
    
}
