/*
 * Creates the request handler by reflection from a fixed class name, currently ReqToHashMapEvent.
 * Each getInstance call builds a new object, which needs a public no-argument constructor.
 */
package org.solvelor.application.framework.component.event;

import javax.servlet.http.HttpServletRequest;

/**
 *  请求事件工厂，用于对请求(通常指与前端的请求信息参数的处理)做各种不同的处理<br>
 */
public abstract class RequestEventFactory {
	
	// 默认的请求事件处理实现类
	private static String reClassName = "org.solvelor.application.framework.component.event.ReqToHashMapEvent";
	
	/**
	 * 得到请求事件实体类
	 * 
	 * @return RequestEventFactory - 返回请求事例类abstract（具体方法，在子类中实现）
	 */
	public static RequestEventFactory getInstance() throws RequestEventException{
		try {
			// reClassName对应的类必须存在，否则找不到该类
			Class reClass=Class.forName(reClassName);
			
			// The new instance holds no state from earlier requests, since each call creates its
			// own object.
			return (RequestEventFactory)reClass.newInstance();
		
			// 找不到reClassName对应的类
			}catch (ClassNotFoundException e) {
				// Each of the three reflection failures is wrapped with the class name and the
				// cause text.
				throw new RequestEventException("Fail to get " + reClassName + " class instance. " + e.toString());
			
			// 无法访问该类或其构造方法
			}catch (IllegalAccessException ex) {
				throw new RequestEventException("Fail to get " + reClassName + " class instance. " + ex.toString());
			
			// 无法生成该类实例
			}catch (InstantiationException ex) {
				throw new RequestEventException("Fail to get " + reClassName + " class instance. " + ex.toString());
		}
	}
	
	/**
	 * 抽象方法，由子类负责实现
	 * 
	 * @param request - 用户用于请求的对象
	 * 
	 * @return Object - 返回请求处理过的Object对象实例
	 */
	public abstract Object processRequest(HttpServletRequest request) throws RequestEventException;
}
