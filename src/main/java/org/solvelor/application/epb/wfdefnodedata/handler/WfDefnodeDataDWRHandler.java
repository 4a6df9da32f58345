/*
 * Wraps create, store and remove of a wf_defnode_data record for remote calls. Each public method
 * builds a new WfDefnodeData from the given form through getBO, runs one operation and returns
 * true. Any exception is rethrown as WfDefnodeDataHandlerException carrying only the exception's
 * text, with no message code.
 */
package org.solvelor.application.epb.wfdefnodedata.handler;

import org.solvelor.application.epb.wfdefnodedata.WfDefnodeData;
import org.solvelor.application.epb.wfdefnodedata.bean.WfDefnodeDataForm;

/**
 * 对wf_defnode_data表中的数据进行操作的处理类,此类主要作为DWR调用之用
 *
 */
public class WfDefnodeDataDWRHandler{
	protected WfDefnodeDataForm form =null;
	
	/**
	 * Replaced on every getBO call, so it holds only the instance from the latest create, store or
	 * remove.
	 */
	private WfDefnodeData bo = null;
	/**
	 * 根据WfDefnodeDataForm,得到WfDefnodeData实例
	 * @param form WfDefnodeDataForm实例
	 * @return WfDefnodeData 实例
	 */
	private WfDefnodeData getBO(WfDefnodeDataForm form){
		bo = new WfDefnodeData(form);
		return bo;
	}
	public boolean create(WfDefnodeDataForm form) throws WfDefnodeDataHandlerException {
		boolean flag = false;
		try {
			getBO(form).create();
			// Reached only when the operation returns normally; on failure the method throws
			// instead, so it never returns false.
			flag = true;
		} catch(Exception e) {
			throw new WfDefnodeDataHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean store(WfDefnodeDataForm form) throws WfDefnodeDataHandlerException {
		boolean flag = false;
		try {
			getBO(form).store();
			flag = true;
		} catch(Exception e) {
			throw new WfDefnodeDataHandlerException(e.toString());
		}
		return flag;	
	}
	public boolean remove(WfDefnodeDataForm form) throws WfDefnodeDataHandlerException {
		boolean flag = false;
		try {
			getBO(form).remove();
			flag = true;
		} catch(Exception e) {
			throw new WfDefnodeDataHandlerException(e.toString());
		}	
		return flag;	
	} 
}
