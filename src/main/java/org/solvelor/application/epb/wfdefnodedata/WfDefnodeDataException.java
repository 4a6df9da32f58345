/*
 * Exception raised by the node data business methods; the constructors that take an Exception keep
 * only its toString text, optionally with a message code.
 */
package org.solvelor.application.epb.wfdefnodedata;

import org.solvelor.application.framework.base.BaseException;

public class WfDefnodeDataException extends BaseException{

	public WfDefnodeDataException(){
		super();
	}
	public WfDefnodeDataException(String str){
		super(str);
	}
	public WfDefnodeDataException(String str,String msgcd){
		super(str, msgcd);
	}
	public WfDefnodeDataException(Exception e){
		super(e.toString());
	}
	public WfDefnodeDataException(Exception e,String msgcd){
		super(e.toString(), msgcd);
	}
	
}
