/*
 * Lets remote callers create, update or delete one WfDefNodeOper1 record from a
 * WfDefNodeOper1Form. Each method builds a new WfDefNodeOper1 from the form it is given and runs
 * one operation on it. It returns true on success, or wraps any exception's text in a
 * WfDefNodeOper1HandlerException.
 */
package org.solvelor.application.epb.wfdefnodeoper1.handler;

import org.solvelor.application.epb.wfdefnodeoper1.WfDefNodeOper1;
import org.solvelor.application.epb.wfdefnodeoper1.bean.WfDefNodeOper1Form;

/**
 * WfDefNodeOper1的远程方法调用类,DWR接口
 */
public class WfDefNodeOper1DWRHandler { 	
	protected WfDefNodeOper1Form form=null;
    private WfDefNodeOper1 bo=null;
    
    // 业务对象每次用传入的form创建
    private WfDefNodeOper1 getBO(WfDefNodeOper1Form form) {
    	// The bo field is overwritten on every call, so it holds only the object built for the
    	// most recent call.
    	bo=new WfDefNodeOper1(form);
    	return bo;
    }
    
    /**
     * 创建新记录
     * @return 成功创建新记录时返回true
     * @exception WfDefNodeOper1HandlerException 如果创建发生错误
     */
	public boolean create(WfDefNodeOper1Form form) throws WfDefNodeOper1HandlerException {
		boolean flag=false;
		try{
			this.getBO(form).create();
			flag=true;
		}
		catch(Exception e){
			// Only the exception's text is passed on (one-argument constructor), so the wrapper
			// has no message code.
			throw new WfDefNodeOper1HandlerException(e.toString());
		}
		// Only reached as true; a failure throws instead of returning false.
		return flag;
	}
	/**
	 * 更新记录
	 * @param form 更新的form对象
	 * @return 成功更新记录时返回true
	 * @exception WfDefNodeOper1HandlerException 如果更新发生错误
	 */
	public boolean store(WfDefNodeOper1Form form) throws WfDefNodeOper1HandlerException {
		boolean flag=false;
		try{
			this.getBO(form).store();
			flag=true;
		}
		catch(Exception e){
			throw new WfDefNodeOper1HandlerException(e.toString());
		}
		return flag;
	}
	/**
	 * 删除记录
	 * @return 成功删除记录时返回true
	 * @exception WfDefNodeOper1HandlerException 如果删除发生错误
	 */
	public boolean remove(WfDefNodeOper1Form form) throws WfDefNodeOper1HandlerException {
		boolean flag=false;
		try{
			this.getBO(form).remove();
			flag=true;
		}
		catch(Exception e){
			throw new WfDefNodeOper1HandlerException(e.toString());
		}
		return flag;
	}

}
