package org.solvelor.application.framework.base.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.framework.base.event.RequestEventException;

/**
 * Frame框架标准异步请求响应服务接口<br>
 */
public interface IRequestHandler {
	/**
	 * 标准异步请求响应方法
	 * 
	 * @param request - 来自于前端的请求对象（即：获取request对象）
	 * 
	 * @return Object - 返回请求处理数据的转换结果
	 * @throws RequestEventException
	 */
	public Object processRequest(HttpServletRequest request) throws RequestEventException;
}
