package org.solvelor.application.framework.base.test;

/**
 * 功能监测接口<br>
 */
public interface ITest {
	
	/**
	 * 功能监测注册方法
	 */
	public void register();
}
