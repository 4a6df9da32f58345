package org.solvelor.application.epb.auditpolic;

import org.solvelor.application.framework.base.BaseException;

// 操作异常记录类
public class AuditpolicException extends BaseException {
	public AuditpolicException() {
		super();
	}

	/**
	 * @param message
	 */
	public AuditpolicException(String message) {
		super(message);
	}
	
	/**
	 * <p>Function: 构造方法</p>
	 * @param   message
	 * @param   msgcd 
	 */
	public AuditpolicException(String message, String msgcd) {
		super(message, msgcd);
	}

	/**
	 * @param e
	 */
	public AuditpolicException(Exception e) {
		// Only e.toString() is kept; the original exception is not chained as a cause.
		super(e.toString());
	}

    /**
	 * <p>Function: 构造方法</p>
	 * @param   e
	 * @param   msgcd 
	 */
	public AuditpolicException(Exception e, String msgcd) {
		// As above, with msgcd passed on as the message code.
		super(e.toString(), msgcd);
	}

}
