package org.solvelor.application.framework.component;

/**
 * 组件异常类<br>
 * <br>
 */
public class ComponentException extends Exception {

	/**
	 * 缺省构造方法
	 */
	public ComponentException(){
		// Extends Exception directly, so unlike BaseException subclasses nothing is logged on
		// construction.
		super();
	}

	/**
	 * 构造方法
	 * 
	 * @param message - 详细异常信息
	 */
	public ComponentException(String message){
		super(message);
	}
}
