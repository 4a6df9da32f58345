/*
 * Business-layer exception for show-order operations. It passes a message and optional code to
 * BaseException.
 */
package org.solvelor.application.epb.showorder;

import org.solvelor.application.framework.base.BaseException;

/**
 *<p> Description: This class exists for ShowOrder.</p>
**/

public class ShowOrderException extends BaseException {

  public ShowOrderException() {
  }

  public ShowOrderException(String msg) {
	  super(msg);
  }

  public ShowOrderException(String msg,String msgcd) {
          super(msg,msgcd);
  }

  /**
   * Only the cause's toString text is kept, not the exception object itself.
   */
  public ShowOrderException(Exception e) {
          super(e.toString());
  }

  public ShowOrderException(Exception e,String msgcd) {
          super(e.toString(),msgcd);
  }
  
}
