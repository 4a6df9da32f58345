/*
 * Carries failures from the entry business layer. Constructors take either message text or a
 * caught exception's text, optionally with a message code such as "0002" or "0004".
 */
package org.solvelor.application.epb.wfdefnodeentry;

import org.solvelor.application.framework.base.BaseException;

/**
 * 流程定义节点数据准入业务异常
 */
public class WfDefNodeEntryException extends BaseException {

	public WfDefNodeEntryException() {
	}

	public WfDefNodeEntryException(String str) {
		super(str);
	}

	public WfDefNodeEntryException(String str, String msgcd) {
		super(str, msgcd);
	}

	/**
	 * Only e.toString() is kept as the message.
	 */
	public WfDefNodeEntryException(Exception e) {
		super(e.toString());
	}

	public WfDefNodeEntryException(Exception e, String msgcd) {
		super(e.toString(), msgcd);
	}
}
