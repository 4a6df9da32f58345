/*
 * Exposes create, store and remove of ADM_SYSREGSSO records to AJAX calls made through DWR. Each
 * method hands the given form to a fresh SysRegSso from getBO and calls the matching operation.
 * Any exception becomes a SysRegSsoHandlerException built from the exception's text alone, with no
 * message code. A method therefore either returns true or throws, and never returns false.
 */
package org.solvelor.application.epb.sysregsso.handler;

import org.solvelor.application.epb.logadtdelete.LogAdtDelete;
import org.solvelor.application.epb.sysregsso.SysRegSso;
import org.solvelor.application.epb.sysregsso.bean.SysRegSsoForm;

/**
 * 
 * <p>
 * 使用AJAX 方式，通过DWR 可以用于实现：ADM_SYSREGSSO的数据操作；
 * </p>
 * 
 * FileName:    SysRegSsoDWRHandler.java
 */
public class SysRegSsoDWRHandler {
	// 相关业务对象
	protected SysRegSsoForm form = null;
	// 业务对象；
	private SysRegSso bo = null;
	
	/**
	 * 
	 * <p>
	 * 用于得到相关操作的对象；
	 * </p>
	 * 
	 * @param form  相关业务对象form；
	 */
	private SysRegSso getBO(SysRegSsoForm form) {
		// A new business object is built on every call and also kept in bo, so bo always holds the
		// one for the latest call.
		bo = new SysRegSso(form);
		
		return bo;
	}

	/**
	 * 用于实现:ADM_SYSREGSSO数据的新增；
	 * 
	 * @param form 必要的数据及信息
	 */
	public boolean create(SysRegSsoForm form) throws SysRegSsoHandlerException {

		boolean flag = false;
		try {
			getBO(form).create();
			flag = true;
		} catch(Exception e) {
			// e.toString() keeps both the exception class name and its message in the text passed
			// to the caller.
			throw new SysRegSsoHandlerException(e.toString());
		}
		
		return flag;
	}
	
	/**
	 * 用于实现:ADM_SYSREGSSO数据的更新；
	 * 
	 * @param form 必要的数据及信息
	 */
	public boolean store(SysRegSsoForm form) throws SysRegSsoHandlerException {

		boolean flag = false;
		try {
			getBO(form).store();
			flag = true;
		} catch(Exception e) {
			throw new SysRegSsoHandlerException(e.toString());
		}
		
		return flag;
	}	
	
	/**
	 * 用于实现:ADM_SYSREGSSO数据的删除；
	 * 
	 * @param form 必要的数据及信息
	 */
	public boolean remove(SysRegSsoForm form) throws SysRegSsoHandlerException {

		boolean flag = false;
		// The delete log is written before the record is removed, so if writing the log throws,
		// removal is never attempted.
		try {
			// 写删除日志；
			LogAdtDelete.writeAdtDelete(
					"ADM_SYSREGSSO", 
					form.getLstchgopersessid(),
					form.getSysid());
			getBO(form).remove();
			flag = true;
		} catch(Exception e) {
			throw new SysRegSsoHandlerException(e.toString());
		}
		
		return flag;
	}
	
}
