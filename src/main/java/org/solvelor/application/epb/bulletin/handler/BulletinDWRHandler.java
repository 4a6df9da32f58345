/*
 * Runs one Bulletin operation per call: each public method builds a fresh Bulletin from the given
 * form, invokes create, store or remove, and turns any failure into a BulletinHandlerException
 * carrying the exception text.
 */
package org.solvelor.application.epb.bulletin.handler;

import org.solvelor.application.console.bulletin.Bulletin;
import org.solvelor.application.console.bulletin.bean.BulletinForm;

public class BulletinDWRHandler {
	protected BulletinForm form = null;
	private Bulletin bo = null;

	// get business object
	private Bulletin getBO(BulletinForm form) {
		// bo is replaced on every call, so it holds only the latest operation's object, shared by
		// all callers of one handler.
		bo = new Bulletin(form);
		return bo;
	}
	
	/**
	 * Returns true on success and otherwise throws; the exception carries only the text, with no
	 * message code.
	 */
	public boolean create(BulletinForm form) throws BulletinHandlerException {
		// The initial false is never returned, because the method either sets it true or throws.
		boolean flag = false;
		try {
			getBO(form).create();
		    flag = true;
		} catch (Exception e) {
			throw new BulletinHandlerException(e.toString());
		}
		return flag;
	} 
	

	
	public boolean store(BulletinForm form) throws BulletinHandlerException {
		boolean flag = false;
		try {
			getBO(form).store();
		    flag = true;
		} catch (Exception e) {
			throw new BulletinHandlerException(e.toString());
		}
		return flag;
	} 
	


	public boolean remove(BulletinForm form) throws BulletinHandlerException {
       boolean flag = false;
       
		try {
			getBO(form).remove();
			flag = true;
		} catch (Exception e) {
			throw new BulletinHandlerException(e.toString());
		}
		return flag;
	}

}
