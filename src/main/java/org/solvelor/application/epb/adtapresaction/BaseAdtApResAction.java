/*
 * Gives AdtApResAction its basic persistence operations: create, store, remove, lookup by id,
 * listing all rows and counting. Every operation goes through getDAO, which builds one
 * AdtApResActionDAO from the form on first use and reuses it afterwards. Each wrapper turns a DAO
 * failure into AdtApResActionException with code 0004 and a connection failure into one with code
 * 0002, so callers handle a single exception type.
 */
package org.solvelor.application.epb.adtapresaction;

import java.util.ArrayList;

import org.solvelor.application.epb.adtapresaction.bean.AdtApResActionForm;
import org.solvelor.application.epb.adtapresaction.dao.AdtApResActionDAO;
import org.solvelor.application.epb.adtapresaction.dao.AdtApResActionDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseAdtApResAction extends AbstractBO {

    /**
     * Record data the DAO is built from; the no-argument constructor supplies a new empty form,
     * the other stores the caller's form reference directly.
     */
    protected AdtApResActionForm form = null;

    /**
     * Null until getDAO first succeeds, then kept for the object's lifetime.
     */
    private AdtApResActionDAO dao = null;

    public BaseAdtApResAction() {
        this.form = new AdtApResActionForm();
    }

    public BaseAdtApResAction(AdtApResActionForm form) {
        this.form = form;
    }
    
    /**
     * Creates the DAO from the current form only when none exists yet; assigning a different form
     * after the first call does not affect the DAO already made.
     */
    protected AdtApResActionDAO getDAO() throws AdtApResActionException {
        if (this.dao == null) {
            try {            	
                // A connection failure here is reported with code 0002 and leaves dao null, so the
                // next call to getDAO tries to build it again.
                dao = new AdtApResActionDAO(this.form);
            } catch (ConnectionDAOException ce) {
                throw new AdtApResActionException(ce, "0002");
            }
        }
        
        return this.dao;
    }
    
    public void create() throws AdtApResActionException{
        try {
            this.getDAO().create();
        } catch (AdtApResActionDAOException te) {
            throw new AdtApResActionException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtApResActionException(ce, "0002");
        }
    }
    
    public void store() throws AdtApResActionException{
        try {
            this.getDAO().store();
        }catch (AdtApResActionDAOException te) {
            throw new AdtApResActionException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtApResActionException(ce, "0002");
        }
    }
    
    public void remove() throws AdtApResActionException{
        try{
            this.getDAO().remove();
        }catch (AdtApResActionDAOException te) {
            throw new AdtApResActionException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtApResActionException(ce, "0002");
        }
    }

    public ArrayList getAdtApResActionById(String id) throws AdtApResActionException{
        try {
            return this.getDAO().getAdtApResActionById(id);
        } catch (AdtApResActionDAOException te) {
            throw new AdtApResActionException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtApResActionException(ce, "0002");
        }
    }
    
    public ArrayList getAllAdtApResAction() throws AdtApResActionException{
        try {
            return this.getDAO().getAllAdtApResAction();
        } catch (AdtApResActionDAOException te) {
            throw new AdtApResActionException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtApResActionException(ce, "0002");
        }
    }
    
    public String getAllAdtApResActionCount() throws AdtApResActionException{
    	String count="";
        try {
            // Passes an empty condition string to getCountByCond and returns the DAO's String
            // result unchanged.
            count = this.getDAO().getCountByCond("");
        } catch (AdtApResActionDAOException te) {
            throw new AdtApResActionException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtApResActionException(ce, "0002");
        }
        return count;
    }

    /**
     * @return 记录数
     */
    public String getCount() throws AdtApResActionException {
        String count="";
        try {
            // Unlike getAllAdtApResActionCount, this uses the DAO's getCount with no condition
            // argument; the initial empty string is never returned, because the method either
            // returns inside try or throws.
            count = this.getDAO().getCount();
            return count;
        } catch (AdtApResActionDAOException te) {
            throw new AdtApResActionException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtApResActionException(ce, "0002");
        }
    }

}
