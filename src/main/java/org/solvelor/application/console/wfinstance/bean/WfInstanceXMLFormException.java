/*
 * The Exception constructor keeps only e.toString() as the message and does not record e as the
 * cause.
 */
package org.solvelor.application.console.wfinstance.bean;

public class WfInstanceXMLFormException
    extends Exception {
  public WfInstanceXMLFormException() {
    ;
  }

  public WfInstanceXMLFormException(String str) {
    super(str);
  }

  public WfInstanceXMLFormException(Exception e) {
    super(e.toString());
  }
}
