/*
 * Checked exception whose only payload is a message string.
 */
package org.solvelor.application.console.showorder.bean;

public class ShowOrderXMLFormException extends Exception {

  public ShowOrderXMLFormException() {
    super();
  }

  public ShowOrderXMLFormException(String s) {
    super(s);
  }

  /**
   * Keeps only e.toString() as the message; e itself is not set as the cause.
   */
  public ShowOrderXMLFormException(Exception e) {
    super(e.toString());
  }
}
