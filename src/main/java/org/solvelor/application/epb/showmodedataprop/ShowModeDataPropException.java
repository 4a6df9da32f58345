/*
 * Checked error for the ShowModeDataProp business class, carrying only a message string handed to
 * BaseException.
 */
package org.solvelor.application.epb.showmodedataprop;

import org.solvelor.application.framework.base.BaseException;

/**
 *<p> Description: This class exists for ShowModeDataProp.</p>
**/

public class ShowModeDataPropException extends BaseException {

  public ShowModeDataPropException() {
  }

  public ShowModeDataPropException(String msg) {
	  super(msg);
  }

  /**
   * Only e.toString() is kept as the message text.
   */
  public ShowModeDataPropException(Exception e) {
          super(e.toString());
  }

}
