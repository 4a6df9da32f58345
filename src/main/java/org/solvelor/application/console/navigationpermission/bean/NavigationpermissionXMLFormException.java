/*
 * Checked exception for NavigationpermissionXMLForm failures; it holds only message text, and the
 * Exception constructor stores e.toString() without chaining a cause.
 */
package org.solvelor.application.console.navigationpermission.bean;

public class NavigationpermissionXMLFormException extends Exception {
  public NavigationpermissionXMLFormException() {
    super();
  }

  public NavigationpermissionXMLFormException(String message) {
    super(message);
  }

  public NavigationpermissionXMLFormException(Exception e){
      super(e.toString());
  }
}
