/*
 * Exposes create, store and remove of a workflow node as methods that take a filled form. Each
 * method wraps the form in a fresh WfDefNode and converts any failure into a
 * WfDefNodeHandlerException carrying only the original exception's text.
 */
package org.solvelor.application.epb.wfdefnode.handler;

import org.solvelor.application.epb.logadtdelete.LogAdtDelete;
import org.solvelor.application.epb.wfdefnode.WfDefNode;
import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeForm;

public class WfDefNodeDWRHandler {
  protected WfDefNodeForm form = null;
  /**
   * Replaced on every call through getBO, so it always refers to the object built for the most
   * recent call.
   */
  private WfDefNode bo = null;
  private WfDefNode getBO(WfDefNodeForm form)   {
    this.bo = new WfDefNode(form);
    return this.bo;
  }
  
	/**
	 * Returns true on success. On any failure it throws instead, so it never returns false.
	 */
	public boolean create(WfDefNodeForm form) throws WfDefNodeHandlerException{
		boolean flag=false;
		try {
			getBO(form).create();
			flag = true;
		} catch (Exception e){
			throw new WfDefNodeHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean store(WfDefNodeForm form) throws WfDefNodeHandlerException{
		boolean flag=false;
		try {
			getBO(form).store();
			flag = true;
		} catch (Exception e){
			throw new WfDefNodeHandlerException(e.toString());
		}
		return flag;
	}
	
	/**
	 * The deletion audit entry is written before the node is removed. If remove then fails, that
	 * entry already exists.
	 */
	public boolean remove(WfDefNodeForm form) throws WfDefNodeHandlerException{
		boolean flag=false;
		try{
            LogAdtDelete.writeAdtDelete("WF_DEFNODE", form.getLstchgopersessid(), form.getWfnodeid());
        	getBO(form).remove();
            flag = true;
		}catch (Exception e){
			throw new WfDefNodeHandlerException(e.toString());
		}
		return flag;
	}
  
}
