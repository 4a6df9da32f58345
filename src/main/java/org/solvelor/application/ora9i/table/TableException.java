/*
 * Carries errors from the table business objects, with an optional message code. Constructors that
 * take an exception keep only its toString text.
 */
package org.solvelor.application.ora9i.table;

import org.solvelor.application.framework.base.BaseException;

/**
 * 该类捕捉由控制类可能抛出的异常。
 *  
 *
 */
public class TableException extends BaseException {

    public TableException(){
        super();
    }
    public TableException(String str){
        super(str);
    }

    public TableException(String str, String msgcd) {
        super(str, msgcd);
    }

    /**
     * Only e.toString() goes to the superclass, so the original exception object is not passed
     * along.
     */
    public TableException(Exception e) {
        super(e.toString());
    }

    public TableException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }

}
