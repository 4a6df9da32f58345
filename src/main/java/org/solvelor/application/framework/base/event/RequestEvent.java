package org.solvelor.application.framework.base.event;

/**
 * 请求事件处理接口<br>
 */
public interface RequestEvent {

	/**
	 * 负责请求处理
	 * 
	 * @return Object -  返回请求处理数据的转换结果
	 */
	public Object processRequest() throws RequestEventException;
}
