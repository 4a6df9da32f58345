/*
 * Application exception for code-relation errors, carrying a message and optionally a message code
 * such as the "0002" and "0004" used by the business objects; constructors taking an Exception
 * keep only its toString() text, not the exception as a cause.
 */
package org.solvelor.application.epb.coderelation;

import org.solvelor.application.framework.base.BaseException;

public class CodeRelationException extends BaseException {

    public CodeRelationException() {
    }

    public CodeRelationException(String str) {
        super(str);
    }

    public CodeRelationException(String str, String msgcd) {
        super(str, msgcd);
    }

    public CodeRelationException(Exception e) {
        super(e.toString());
    }

    public CodeRelationException(Exception e, String msgcd) {
        super(e.toString(), msgcd);
    }
}
