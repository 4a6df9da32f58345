/*
 * Exception for the Cfginst business layer; each constructor forwards a message and an optional
 * message code to BaseException, and wrapped exceptions keep only their toString() text.
 */
package org.solvelor.application.epb.cfginst;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>Title: EPB</p>
 * <p>Description: CfginstException异常</p>
 * 
 */
public class CfginstException extends BaseException {
	
	public CfginstException(){
		super();
	}
	
	public CfginstException(String str){
		super(str);
	}
	
	public CfginstException(String str,String msgcd){
		super(str,msgcd);
	}
	
	public CfginstException(Exception e){
		super(e.toString());
	}	
	
	public CfginstException(Exception e,String msgcd){
		super(e.toString(),msgcd);
	}

}
