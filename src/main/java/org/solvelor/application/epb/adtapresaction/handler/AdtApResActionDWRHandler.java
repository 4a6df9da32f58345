/*
 * Exposes create, store, remove and action-level updates of AdtApResAction records as calls that
 * return a boolean. Each call wraps the given form in a new AdtApResAction through getBO, runs one
 * operation and returns true. Any exception is rethrown as AdtApResActionHandlerException built
 * from its text alone, so a call never returns false.
 */
package org.solvelor.application.epb.adtapresaction.handler;

import org.solvelor.application.epb.adtapresaction.AdtApResAction;
import org.solvelor.application.epb.adtapresaction.bean.AdtApResActionForm;

public class AdtApResActionDWRHandler {

	protected AdtApResActionForm form = null;
	/**
	 * Replaced on every getBO call, so it only ever refers to the business object of the latest
	 * call.
	 */
	private AdtApResAction bo = null;
	
	public AdtApResActionDWRHandler() {
		super();
	}

	private AdtApResAction getBO(AdtApResActionForm form) {
		bo = new AdtApResAction(form);
		return bo;
	}

	public boolean create(AdtApResActionForm form) throws AdtApResActionHandlerException{
		boolean flag =false;
		try {
			getBO(form).create();
			flag = true;
		} catch(Exception e) {
			throw new AdtApResActionHandlerException(e.toString());
		}
		return flag;
	}

	public boolean store(AdtApResActionForm form) throws AdtApResActionHandlerException{
		boolean flag =false;
		try {
			getBO(form).store();
			flag = true;
		} catch(Exception e) {
			throw new AdtApResActionHandlerException(e.toString());
		}
		return flag;
	}

	public boolean remove(AdtApResActionForm form) throws AdtApResActionHandlerException{
		boolean flag =false;
		try {
			getBO(form).remove();
			flag = true;
		} catch(Exception e) {
			throw new AdtApResActionHandlerException(e.toString());
		}
		return flag;
	}

	public boolean updateActionLevelId(AdtApResActionForm form) throws AdtApResActionHandlerException{
		boolean flag =false;
		try {
			getBO(form).updateActionLevelId(form.getActionlevelid(),form.getApActionid());
			flag = true;
		} catch(Exception e) {
			throw new AdtApResActionHandlerException(e.toString());
		}
		return flag;
	}
}
