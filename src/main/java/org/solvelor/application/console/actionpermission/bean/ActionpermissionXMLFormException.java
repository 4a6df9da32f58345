/*
 * Checked exception used by ActionpermissionXMLForm for failures in parsing, schema checks, list
 * types and conversion. The Exception-taking constructor keeps only the cause's toString text.
 */
package org.solvelor.application.console.actionpermission.bean;

public class ActionpermissionXMLFormException extends Exception {
    public ActionpermissionXMLFormException() {
        super();
    }

    public ActionpermissionXMLFormException(String message) {
        super(message);
    }
    
    public ActionpermissionXMLFormException(Exception e) {
        super(e.toString());
    }
}
