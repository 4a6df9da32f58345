/*
 * Exception for state-request failures; the two-argument constructor stores a message code that
 * StateHandler reads back through getMsgcd.
 */
package org.solvelor.application.console.state.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * <p>标题: 应用部件异常类_state</p><br>
 * <p>描述: 封装状态数据信息各种处理异常</p><br>
 */ 

public class StateHandlerException	extends RequestEventException{
	public StateHandlerException(){
	}
	public StateHandlerException(String msg){
		super(msg);
	}
	public StateHandlerException(String msg, String msgcd){
		super(msg, msgcd);
	}
}
