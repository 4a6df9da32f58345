/*
 * Checked exception for node form errors; wrapping another exception keeps only its toString text.
 */
package org.solvelor.application.console.wfdefnode.bean;

public class WfDefNodeXMLFormException extends Exception {
  
  public WfDefNodeXMLFormException(){}

  public WfDefNodeXMLFormException(String str){
    super(str);
  }

  public WfDefNodeXMLFormException(Exception e ){
    super(e.toString());
  }

}
