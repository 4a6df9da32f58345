/*
 * Handler-level exception whose message code, from the two-argument constructor, BulletinHandler
 * puts into the msgd part of its redirect URL.
 */
package org.solvelor.application.epb.bulletin.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class BulletinHandlerException extends RequestEventException{
    
    /**
     * 构造函数
     */
	public BulletinHandlerException(){
		super();	
	}
	
	public BulletinHandlerException(String msg) {
		super(msg);
	}
	
	public BulletinHandlerException(String msg, String msgcd) {
		super(msg, msgcd);
	}
}
