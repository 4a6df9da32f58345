/*
 * Exception for ActionRole operations; the Exception-taking constructors keep only the cause's
 * toString text, optionally with a message code such as 0002 or 0004.
 */
package org.solvelor.application.epb.actionrole;

import org.solvelor.application.framework.base.BaseException;

/**
 * 异常处理类
 *
 */
public class ActionRoleException extends BaseException{

	public ActionRoleException() {
		super();
	}

	public ActionRoleException(String str) {
        super(str);
	}

	public ActionRoleException(String str,String msgcd){
		super(str,msgcd);
	}

	public ActionRoleException(Exception e){
		super(e.toString());
	}

	public ActionRoleException(Exception e,String msgcd){
		super(e.toString(),msgcd);
	}

}
