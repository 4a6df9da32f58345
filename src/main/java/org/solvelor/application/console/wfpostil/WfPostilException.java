package org.solvelor.application.console.wfpostil;

import org.solvelor.application.framework.base.BaseException;

public class WfPostilException extends BaseException {

	/**
	 * <p>缺省构造函数.
	 */
	public WfPostilException() {
		super();
	}

	/**
	 * <p>构造函数.
	 * @param str
	 */
	public WfPostilException(String str) {
		super(str);
	}

	/**
	 * <p>构造函数.
	 * @param str
	 * @param msgcd
	 */
	public WfPostilException(String str, String msgcd) {
		super(str, msgcd);
	}

	/**
	 * <p>构造函数.
	 * @param e
	 */
	public WfPostilException(Exception e) {
		super(e.toString());
	}

	/**
	 * <p>构造函数.
	 * @param e
	 * @param msgcd
	 */
	public WfPostilException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}
}
