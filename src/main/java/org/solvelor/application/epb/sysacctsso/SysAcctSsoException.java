package org.solvelor.application.epb.sysacctsso;

import org.solvelor.application.framework.base.BaseException;

public class SysAcctSsoException extends BaseException{
	
	public SysAcctSsoException(){
		super();
	}
	
	/**
	 * SysAcctSsoException 构造函数
	 * @param str
	 */
	public SysAcctSsoException( String str ){
		super( str );
	}
	
	/**
	 * SysAcctSsoException 构造函数
	 * @param str
	 * @param msgcd
	 */
	public SysAcctSsoException( String str, String msgcd ){
		super( str, msgcd );
	}
	
	/**
	 * SysAcctSsoException 构造函数
	 * @param e
	 */
	public SysAcctSsoException( Exception e ){
		super( e.toString() );
	}
	
	/**
	 * SysAcctSsoException 构造函数
	 * @param e
	 * @param msgcd
	 */
	public SysAcctSsoException( Exception e, String msgcd ){
		super( e.toString(), msgcd );
	}

}
