/*
 * Gives remote callers create, store and remove operations on a message form. Each one hands the
 * form to a Message object and calls the matching method. Any exception is turned into a
 * MessageHandlerException.
 */
package org.solvelor.application.epb.message.handler;

import org.solvelor.application.epb.message.Message;
import org.solvelor.application.epb.message.bean.MessageForm;

public class MessageDWRHandler{
   
  protected MessageForm form = null;
   
  private Message bo = null;

  /**
   * Reuses the cached Message only while the same form instance is passed. Because != compares
   * references, a distinct but equal form builds a new Message.
   */
  private Message getBO(MessageForm form) {
    if( bo == null || this.form != form ){
      this.form = form;
      bo = new Message(form);
    }
    return bo;
  }

  /**
   * Returns true on success; a failure throws instead, so false is never returned. The new
   * exception carries only the text from e.toString().
   */
  public boolean create(MessageForm form) throws MessageHandlerException {
     boolean flag = false;
     try{
     	  getBO(form).create();
     	  flag = true;
    }
    catch( Exception e ){
        throw new MessageHandlerException(e.toString());
    }
    return flag;
  }

  public boolean store(MessageForm form) throws MessageHandlerException {
    boolean flag = false;
    try{
    	  getBO(form).store();
    	  flag = true;
    }
    catch( Exception e ){
        throw new MessageHandlerException(e.toString());
    }
    return flag;
  }

  public boolean remove(MessageForm form) throws MessageHandlerException {
    boolean flag = false;
    try{
    	  getBO(form).remove();
    	  flag = true;
    }
    catch( Exception e ){
        throw new MessageHandlerException(e.toString());
    }
    return flag;
  }
  
}
