package org.solvelor.application.epb.wfoperlog.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * The message code given here is read back through getMsgcd and becomes the msgd value in the
 * redirect.
 */
public class WfOperLogHandlerException extends RequestEventException {

	  /**
	   * Construct a WfOperLogHandlerException.
	   */
	  public WfOperLogHandlerException()
	  {
	    super();
	  }

	  /**
	   * Construct a WfOperLogHandlerException with the specified message.
	   * @param msg the message
	   */
	  public WfOperLogHandlerException(String msg)
	  {
	    super(msg);
	  }

	  public WfOperLogHandlerException(String msg, String msgcd)
	  {
	    super(msg, msgcd);
	  }

}
