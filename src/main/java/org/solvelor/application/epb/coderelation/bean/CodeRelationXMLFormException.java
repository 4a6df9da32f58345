/*
 * Checked exception carrying only a message; wrapping another exception keeps its toString() text
 * but not the exception as a cause.
 */
package org.solvelor.application.epb.coderelation.bean;

public class CodeRelationXMLFormException extends Exception {

    public CodeRelationXMLFormException() {
    }

    public CodeRelationXMLFormException(String str) {
        super(str);
    }

    public CodeRelationXMLFormException(Exception e) {
        super(e.toString());
    }

}
