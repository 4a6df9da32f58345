/*
 * Exception thrown by CodeUsed; the constructor that takes an exception keeps only that
 * exception's toString text as the message.
 */
package org.solvelor.application.console.codeused;

import org.solvelor.application.framework.base.BaseException;

public class CodeUsedException extends BaseException {

    public CodeUsedException() {
        super();
    }

    public CodeUsedException(String str) {
        super(str);
    }

	public CodeUsedException(Exception e){
	   super(e.toString());
	}
}
