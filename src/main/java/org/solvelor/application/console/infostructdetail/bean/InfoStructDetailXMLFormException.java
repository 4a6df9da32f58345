/*
 * Checked exception for this package whose third constructor keeps only the wrapped exception's
 * toString() text as its message.
 */
package org.solvelor.application.console.infostructdetail.bean;

public class InfoStructDetailXMLFormException extends Exception{

  public InfoStructDetailXMLFormException() {
    super();
  }

  public InfoStructDetailXMLFormException(String message) {
    super(message);
  }

  public InfoStructDetailXMLFormException(Exception e) {
    super(e.toString());
  }
}
