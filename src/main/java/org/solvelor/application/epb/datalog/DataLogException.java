/*
 * Checked exception for the data-log layer built on BaseException. The constructors taking an
 * Exception keep only its toString text, optionally with a message code such as "0002" or "0004".
 */
package org.solvelor.application.epb.datalog;

import org.solvelor.application.framework.base.BaseException;

public class DataLogException extends BaseException{

    public DataLogException() {
    }

    public DataLogException(String str) {
          super(str);
    }

    public DataLogException(String str,String msgcd) {
        super(str,msgcd);
    }

    public DataLogException(Exception e) {
         super(e.toString());
    }

    public DataLogException(Exception e,String msgcd) {
        super(e.toString(),msgcd);
    }

}
