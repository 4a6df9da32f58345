/*
 * Passes create, store and remove requests to a ShowDisplay built from the caller's form, and
 * turns any exception into a ShowDisplayHandlerException. Each call builds a new ShowDisplay and
 * stores it in the shared bo field, then makes one call on it.
 */
package org.solvelor.application.epb.showdisplay.handler;

import org.solvelor.application.epb.showdisplay.ShowDisplay;
import org.solvelor.application.epb.showdisplay.bean.ShowDisplayForm;

public class ShowDisplayDWRHandler {
	
	protected ShowDisplayForm form = null;
	/**
	 * Holds the object built by the most recent call; the next call replaces it.
	 */
	private ShowDisplay bo = null;
	

	
	/**
	 * Built from the form passed to each call.
	 */
	private ShowDisplay getBO(ShowDisplayForm form) {
		bo = new ShowDisplay(form);
		return bo;
	}
	
	/**
	 * Never returns false: success gives true, and any failure is rethrown carrying only
	 * e.toString().
	 */
	public boolean create(ShowDisplayForm form) throws ShowDisplayHandlerException {
		boolean flag = false;
		
		try {
			getBO(form).create();
			
			flag = true;
			
		} catch (Exception e) {
			throw new ShowDisplayHandlerException (e.toString());
		}
		
		return flag;
	}
	
	/**
	 * Same pattern as create: true on success, or else rethrown as text only.
	 */
	public boolean store(ShowDisplayForm form) throws ShowDisplayHandlerException {
		boolean flag = false;
		
		try {
			getBO(form).store(); 
			
			flag = true;
			
		} catch (Exception e) {
			throw new ShowDisplayHandlerException (e.toString());
		}
		
		return flag;
	}
	
	public boolean remove(ShowDisplayForm form) throws ShowDisplayHandlerException {
		boolean flag = false;
		
		try {
			getBO(form).remove();
			
			flag = true;
			
		} catch (Exception e) {
			throw new ShowDisplayHandlerException (e.toString());
		}
		
		return flag;
	}
}
