/*
 * Exposes create, store, remove and a write check on Acl as remote calls. Each call builds a fresh
 * Acl through getBO, and any exception is rethrown as AclHandlerException carrying only that
 * exception's toString text.
 */
package org.solvelor.application.console.acl.handler;

import org.solvelor.application.console.acl.Acl;
import org.solvelor.application.console.acl.bean.AclForm;

public class AclDWRHandler{

	protected AclForm form = null;
	private Acl bo = null;
	
	public AclDWRHandler() {
		
	}

	/**
	 * The Acl is built from the form passed to each call.
	 */
	private Acl getBO(AclForm form){
		// Replaces bo on every call, so bo only ever holds the Acl of the most recent call.
		bo = new Acl(form);
		return bo;
	}

	public boolean create(AclForm form) throws AclHandlerException{
		// flag turns true only after the operation returns, and failures throw instead, so a value
		// that is returned is always true.
		boolean flag = false;
		try {
			getBO(form).create();
			flag = true;
		} catch (Exception e) {
			throw new AclHandlerException(e.toString());
		}
		return flag;
	}

	public boolean store(AclForm form) throws AclHandlerException{
		boolean flag = false;
		try {
			getBO(form).store();
			flag = true;
		} catch (Exception e) {
			throw new AclHandlerException(e.toString());
		}
		return flag;
	}

	public boolean remove(AclForm form) throws AclHandlerException{
		boolean flag = false;
		try {
			getBO(form).remove();
			flag = true;
		} catch (Exception e) {
			throw new AclHandlerException(e.toString());
		}
		return flag;
	}

	public boolean canWrite(String appdataid, String acldataid) throws AclHandlerException{
		boolean flag = false;
		try {
			flag = getBO(form).canWrite(appdataid, acldataid);
		} catch (Exception e) {
			throw new AclHandlerException(e.toString());
		}
		return flag;
	}

}
