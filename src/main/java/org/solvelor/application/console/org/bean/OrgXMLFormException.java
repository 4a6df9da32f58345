/*
 * A checked exception that may carry a message; the Exception constructor keeps only the cause's
 * toString() text.
 */
package org.solvelor.application.console.org.bean;

public class OrgXMLFormException extends Exception {

  public OrgXMLFormException() {

  }

  public OrgXMLFormException(String message) {
    super(message);
  }

  public OrgXMLFormException(Exception cause) {
    super(cause.toString());
  }
}
