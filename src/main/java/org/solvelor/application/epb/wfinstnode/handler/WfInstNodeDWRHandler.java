/*
 * Wraps create, store and remove of a WfInstNode built from a caller-supplied form, reporting
 * success as true and turning any failure into a WfInstNodeHandlerException.
 */
package org.solvelor.application.epb.wfinstnode.handler;

import org.solvelor.application.epb.wfinstnode.WfInstNode;
import org.solvelor.application.console.wfinstnode.bean.WfInstNodeForm;

public class WfInstNodeDWRHandler{
	
	protected WfInstNodeForm form = null;

	private WfInstNode bo = null;
	
	/**
	 * The business object is built from the form passed to each call.
	 */
	private WfInstNode getBO(WfInstNodeForm form){
		// Each call replaces the held bo with a fresh object, so no state carries over between
		// calls.
		this.bo = new WfInstNode(form);
		return this.bo;
	}
	
	public boolean create(WfInstNodeForm form) throws WfInstNodeHandlerException{
		boolean flag = false;
		try{			
			getBO(form).create();
        	flag = true;
		}catch(Exception e){
			throw new WfInstNodeHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean store(WfInstNodeForm form) throws WfInstNodeHandlerException{
		boolean flag = false;
		try{			
			getBO(form).store();
        	flag = true;
		}catch(Exception e){
			throw new WfInstNodeHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean remove(WfInstNodeForm form) throws WfInstNodeHandlerException{
		boolean flag = false;
		try{			
			getBO(form).remove();
        	flag = true;
		}catch(Exception e){
			throw new WfInstNodeHandlerException(e.toString());
		}
		return flag;
	}
	
}
