/*
 * Business exception for the audit resource module that can carry a message number, such as the
 * 0002 and 0004 codes the BO classes use.
 */
package org.solvelor.application.epb.adtresource;

import org.solvelor.application.framework.base.BaseException;

/**
 * 审计资源模块的业务异常，可附带消息代码.
 */
public class AdtResourceException extends BaseException {

	public AdtResourceException() {
		super();
	}

	public AdtResourceException(String message) {
		super(message);
	}

	public AdtResourceException(String theMsg, String theMsgNo) {
		super(theMsg, theMsgNo);
	}

	/**
	 * Only the wrapped exception's toString text is passed on, not the exception object itself.
	 */
	public AdtResourceException(Exception e) {
		super(e.toString());
	}

	public AdtResourceException(Exception e, String msgNo){
		super( e.toString(), msgNo) ;
	}
}
