/*
 * Checked exception for WorkAgentXMLForm's failures; the Exception constructor keeps only the
 * cause's toString text.
 */
package org.solvelor.application.console.workagent.bean;

public class WorkAgentXMLFormException extends Exception {
    public WorkAgentXMLFormException(){
        super();
    }
    public WorkAgentXMLFormException( String message ){
        super(message);
    }
    public WorkAgentXMLFormException(Exception e){
        super(e.toString());
    }
}
