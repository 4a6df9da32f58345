package org.solvelor.application.epb.bpel;

import org.solvelor.application.framework.base.BaseException;

/**
 * 功能描述：处理业务流程事项的异常处理
 */

public class BpelException extends BaseException {    
    /**
     * 构造函数
     */
    public BpelException(){
    	super();
    }
    
	/**
	 * 构造函数
	 * @param e 例外
	 */
	public BpelException(Exception e){
		// Only the text of e is kept; e is not chained as the cause.
		super(e.toString());
	}
	
	/**
	 * 构造函数
	 * @param str 例外信息字符串
	 */
	public  BpelException(String str){
		super(str);
	}
	
	/**
	 * 构造函数
	 * @param e 例外
	 * @param msgcd 错误代码
	 */
	public BpelException(Exception e, String msgcd){
		// The same applies here: the cause's stack trace is lost and only its string plus msgcd
		// remain.
		super(e.toString(), msgcd);
	}
	
	/**
	 * 构造函数
	 * @param str 例外信息字符串
	 * @param msgcd 错误代码
	 */
	public BpelException(String str, String msgcd){
		super(str, msgcd);
	}
}
