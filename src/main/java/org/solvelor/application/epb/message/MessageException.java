/*
 * Exception of the message business layer; constructors taking an Exception pass on only its
 * toString text, with an optional message code such as 0002 or 0004.
 */
package org.solvelor.application.epb.message;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>Title: MessageException</p>
 * <p>Description: MessageException
 */
public class MessageException extends BaseException {

  public MessageException() {
    super();
  }

  public MessageException(String str) {
    super(str);
  }

  public MessageException(String str, String msgcd) {
    super(str, msgcd);
  }

  public MessageException(Exception e) {
    super(e.toString());
  }

  public MessageException(Exception e, String msgcd) {
    super(e.toString(), msgcd);
  }


}
