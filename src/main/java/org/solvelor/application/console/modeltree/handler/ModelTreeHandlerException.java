/*
 * Checked exception for the model-tree handlers; the String constructor passes its message on to
 * RequestEventException.
 */
package org.solvelor.application.console.modeltree.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
* <p>Title: Public Model ModelTree</p>
*/
public class ModelTreeHandlerException extends RequestEventException {
  public ModelTreeHandlerException() {
  }
  public ModelTreeHandlerException(String msg){
    super(msg);
  }
}
