package org.solvelor.application.console.gatcherobj.handler;

import org.solvelor.application.console.gatcherobj.Gatcherobj;
import org.solvelor.application.console.gatcherobj.bean.GatcherobjForm;

/**
 * <p>
 * Title: 数据源对象注册表单请求处理器
 * </p>
 * <p>
 * Description: Gatcherobj DWR请求处理器
 * </p>
 */

public class GatcherobjDWRHandler {

	protected GatcherobjForm form = null;

	private Gatcherobj bo = null;

	/**
	 * bo is built from the form passed to each call.
	 */
	private Gatcherobj getBO(GatcherobjForm form) {
		bo = new Gatcherobj(form);
		return bo;
	}

	/**
	 * 创建记录
	 * 
	 * @return boolean - true:创建成功 false:创建失败
	 * @throws GatcherobjHandlerException
	 *             - 业务异常
	 */
	public boolean create(GatcherobjForm form) throws GatcherobjHandlerException {
		// This method never returns false. Any exception is rethrown as GatcherobjHandlerException
		// carrying only its toString text, with no message code.
		boolean flag = false;
		try {
			getBO(form).create();
			flag = true;
		} catch (Exception e) {
			throw new GatcherobjHandlerException(e.toString());
		}
		return flag;
	}

	/**
	 * 修改记录
	 * 
	 * @return boolean - true:修改成功 false:修改失败
	 * @throws GatcherobjHandlerException
	 *             - 业务异常
	 */
	public boolean store(GatcherobjForm form) throws GatcherobjHandlerException {
		boolean flag = false;
		try {
			getBO(form).store();
			flag = true;
		} catch (Exception e) {
			throw new GatcherobjHandlerException(e.toString());
		}
		return flag;
	}

	/**
	 * 删除记录
	 * 
	 * @return boolean - true:删除成功 false:删除失败
	 * @throws GatcherobjHandlerException
	 *             - 业务异常
	 */
	public boolean remove(GatcherobjForm form) throws GatcherobjHandlerException {
		boolean flag = false;
		try {
			getBO(form).remove();
			flag = true;
		} catch (Exception e) {
			throw new GatcherobjHandlerException(e.toString());
		}
		return flag;
	}

}
