package org.solvelor.application.epb.sysregsso.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 *
 * <p>
 * ADM_SYSREGSSO事件处理异常类；
 * </p>
 *
 * FileName:    SysRegSsoHandlerException.java
 */
public class SysRegSsoHandlerException extends RequestEventException {

	
	public SysRegSsoHandlerException()
	{
		super();
    }
	
	/**
	  *
	  * @param msg
	  */
	public SysRegSsoHandlerException(String msg)
	{
		super(msg);
	}
	
	
	 /**
	   * 消息对应&lt;message-key-table&gt;
	   * @param msg
	   * @param msgcd
	   */
	 public SysRegSsoHandlerException(String msg,String msgcd)
	 {
		super(msg,msgcd);
     }
    
}
