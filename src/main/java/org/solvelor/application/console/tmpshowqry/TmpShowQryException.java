/*
 * Error type of TmpShowQry; the Exception constructor keeps only e.toString() as its message, not
 * the exception object.
 */
package org.solvelor.application.console.tmpshowqry;

import org.solvelor.application.framework.base.BaseException;

public class TmpShowQryException extends BaseException{

    public TmpShowQryException(){
		super();
    }
    public TmpShowQryException(String str){
		super(str);
    }
	
	
    public TmpShowQryException(Exception e){
        super(e.toString());
    }
}
