/*
 * Exception type for the code package; the Exception constructor passes only the cause's toString
 * text.
 */
package org.solvelor.application.console.code;

import org.solvelor.application.framework.base.BaseException;

public class CodeException extends BaseException {

	public CodeException() {
    	super();
    }
	public CodeException(String str) {
    	super(str);
    }

   	public CodeException (Exception e) {
      	super(e.toString());
   	}
}
