/*
 * Error type for wf_defnode_dump business calls. The constructors that take an Exception keep only
 * e.toString() as the message, and msgcd carries codes such as "0002" or "0004".
 */
package org.solvelor.application.epb.wfdefnodedump;

import org.solvelor.application.framework.base.BaseException;

/**
 * wf_defnode_dump表的EXCEPTION
 *
 */
public class WfDefNodeDumpException extends BaseException {

	public WfDefNodeDumpException(){
		super();
	}
		
	public WfDefNodeDumpException(String str){
		super(str);
	}
	
	public WfDefNodeDumpException(String str, String msgcd){
		super(str, msgcd);
	}

	public WfDefNodeDumpException(Exception e){
		super(e.toString());
	}
	
	public WfDefNodeDumpException(Exception e, String msgcd){
		super(e.toString(), msgcd);
	}
}
