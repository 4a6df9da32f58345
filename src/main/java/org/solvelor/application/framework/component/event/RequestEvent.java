/*
 * Contract for request events that produce a processed result without taking arguments.
 */
package org.solvelor.application.framework.component.event;

/**
 * 请求事件处理接口<br>
 * <br>
 */
public interface RequestEvent {
	public Object processRequest() throws RequestEventException;
}
