/*
 * Runs create, store or remove on an Improvement built from the given form, and reuses that
 * Improvement while the same form object keeps being passed. Each method returns true on success
 * and turns any exception into an ImprovementHandlerException holding the original exception's
 * text.
 */
package org.solvelor.application.epb.improvement.handler;

import org.solvelor.application.epb.improvement.Improvement;
import org.solvelor.application.epb.improvement.bean.ImprovementForm;

public class  ImprovementDWRHandler {

 
 
	 protected ImprovementForm form = null ;
	 private Improvement bo = null ;
	
	 private Improvement getBO(ImprovementForm form){
	 	// The forms are compared by reference, so a distinct form with equal content still makes a
	 	// new Improvement.
	 	if (bo == null || this.form != form) {
			this.form = form;
			bo = new Improvement(form);
		}
		return bo ;
	 }
	
	public boolean create(ImprovementForm form) throws ImprovementHandlerException{
		boolean flag = false;
		try {
			this.getBO(form).create();
			// This line runs only if the call returned normally, so the method never returns
			// false.
			flag = true;
		} catch (Exception e) {
			throw new ImprovementHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean store(ImprovementForm form) throws ImprovementHandlerException{
		boolean flag = false;
		try {
			this.getBO(form).store();
			flag = true;
		} catch (Exception e) {
			throw new ImprovementHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean remove(ImprovementForm form) throws ImprovementHandlerException{
		boolean flag = false;
		try {
			this.getBO(form).remove();
			flag = true;
		} catch (Exception e) {
			throw new ImprovementHandlerException(e.toString());
		}
		return flag;
	}
	
}
