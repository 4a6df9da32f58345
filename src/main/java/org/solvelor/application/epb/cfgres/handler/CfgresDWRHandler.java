/*
 * Runs create, store or remove on a Cfgres built from the CfgresForm given to each call. Any
 * exception is wrapped in a CfgresHandlerException that keeps only the original's toString text,
 * so each method either returns true or throws and never returns false.
 */
package org.solvelor.application.epb.cfgres.handler;

import org.solvelor.application.console.cfgres.Cfgres;
import org.solvelor.application.console.cfgres.bean.CfgresForm;

public class CfgresDWRHandler {
    protected CfgresForm form = null;
    private Cfgres bo = null;
    
    /**
     * The Cfgres is built from the form passed to each call.
     */
    private Cfgres getBO(CfgresForm form){
        // The bo field is replaced on every call, so it only ever holds the object from the latest
        // call.
        bo = new Cfgres(form);
        return bo;
    }
    
	public boolean create(CfgresForm form) throws CfgresHandlerException {
		boolean flag = false;
		try {
		    getBO(form).create();
			    flag = true;
		} catch(Exception e) {
			throw new CfgresHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean store(CfgresForm form) throws CfgresHandlerException {
		boolean flag = false;
		try {
		    getBO(form).store();
			    flag = true;
		} catch(Exception e) {
			throw new CfgresHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean remove(CfgresForm form) throws CfgresHandlerException {
		boolean flag = false;
		try {
		    getBO(form).remove();
			    flag = true;
		} catch(Exception e) {
			throw new CfgresHandlerException(e.toString());
		}
		return flag;
	}
}
