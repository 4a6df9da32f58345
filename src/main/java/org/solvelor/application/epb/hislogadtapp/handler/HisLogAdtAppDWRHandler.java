/*
 * Wraps a cached HisLogAdtApp business object so callers can create, store or remove the record
 * described by a HisLogAdtAppForm, turning any failure into a HisLogAdtAppHandlerException.
 */
package org.solvelor.application.epb.hislogadtapp.handler;

import org.solvelor.application.epb.hislogadtapp.HisLogAdtApp;
import org.solvelor.application.epb.hislogadtapp.bean.HisLogAdtAppForm;

public class HisLogAdtAppDWRHandler {
	protected HisLogAdtAppForm form = null;
	
	private HisLogAdtApp bo = null;
	
	public HisLogAdtAppDWRHandler() {
		
	}
	
	/**
	 * The business object is built on the first call and rebuilt whenever a different form is passed.
	 */
	private HisLogAdtApp getBO(HisLogAdtAppForm form){
		// The test compares references, so an equal but distinct form object still causes a
		// rebuild.
		if(bo == null || this.form != form){
			bo = new HisLogAdtApp(form);
			this.form = form;
		}
		return bo;
	}
	
	public boolean create(HisLogAdtAppForm form) throws HisLogAdtAppHandlerException{
		boolean flag = false;
		try{
			getBO(form).create();
			// The flag becomes true only after the call returns and any failure throws instead, so
			// these methods return true or throw.
			flag = true;
		}catch(Exception e){
			// Only the exception text is kept; no message code is passed on, unlike in
			// HisLogAdtAppHandler.
			throw new HisLogAdtAppHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean store(HisLogAdtAppForm form) throws HisLogAdtAppHandlerException{
		boolean flag = false;
		try{
			getBO(form).store();
			flag = true;
		}catch(Exception e){
			throw new HisLogAdtAppHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean remove(HisLogAdtAppForm form) throws HisLogAdtAppHandlerException{
		boolean flag = false;
		try{
			getBO(form).remove();
			flag = true;
		}catch(Exception e){
			throw new HisLogAdtAppHandlerException(e.toString());
		}
		return flag;
	}
}
