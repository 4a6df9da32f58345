/*
 * Checked exception the form class throws when validation or conversion fails; it carries message
 * text only, never a chained cause.
 */
package org.solvelor.application.console.userorg.bean;

/**
 * <p>Title: 自定义异常类</p>
 */
public class UserorgXMLFormException extends Exception {

  public UserorgXMLFormException() {
  }

  public UserorgXMLFormException(String message) {
    super(message);
  }


  public UserorgXMLFormException(Exception e) {
    super(e.toString());
  }
}
