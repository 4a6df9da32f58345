/*
 * Exception for WfInstNode failures; the Exception constructor keeps only the wrapped exception's
 * toString text, not the exception itself as a cause.
 */
package org.solvelor.application.console.wfinstnode;

import org.solvelor.application.framework.base.BaseException;

/**
 * 智能工作流实例化节点表(wf_inst_node)BaseException类
 * 
 * @see WfInstNode
 */
public class WfInstNodeException extends BaseException {

	public WfInstNodeException() {

	}

	public WfInstNodeException(String str) {
		super(str);
	}

	public WfInstNodeException(Exception e) {
		super(e.toString());
	}
}
