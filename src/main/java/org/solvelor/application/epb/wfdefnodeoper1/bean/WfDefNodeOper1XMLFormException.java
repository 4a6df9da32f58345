/*
 * Checked exception for parse, schema and conversion failures; a wrapped exception keeps only its
 * toString text.
 */
package org.solvelor.application.epb.wfdefnodeoper1.bean;

public class WfDefNodeOper1XMLFormException extends Exception {

    public WfDefNodeOper1XMLFormException() {
    }

    public WfDefNodeOper1XMLFormException(String message) {
        super(message);
    }

    public WfDefNodeOper1XMLFormException(Exception e) {
        super(e.toString());
    }
}
