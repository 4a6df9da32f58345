/*
 * Business object that delegates create, store, remove and lookups to a ShowDisplayDAO built
 * around its form. The DAO is created on first use by getDAO and then reused for the life of this
 * object. Each public method maps ShowDisplayDAOException to a ShowDisplayException with code
 * 0004, and ConnectionDAOException to one with code 0002. Callers therefore see one exception type
 * and tell the two causes apart by the code.
 */
package org.solvelor.application.epb.showdisplay;

import java.util.ArrayList;

import org.solvelor.application.epb.showdisplay.bean.ShowDisplayForm;
import org.solvelor.application.epb.showdisplay.dao.ShowDisplayDAO;
import org.solvelor.application.epb.showdisplay.dao.ShowDisplayDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseShowDisplay extends AbstractBO{
	
    /**
     * The form is handed to the DAO when the DAO is first built, so set its values before the
     * first DAO-backed call.
     */
    protected ShowDisplayForm form = null;
    /**
     * Stays null until getDAO runs; after that, every call on this object goes through the same
     * DAO.
     */
    private ShowDisplayDAO dao = null;
    
    public BaseShowDisplay(){
        form = new ShowDisplayForm();
    }
    public BaseShowDisplay(ShowDisplayForm form){
        this.form = form;
    }
    
    /**
     * Builds the DAO only when none exists, so repeated calls return the same instance; a
     * connection failure while building it becomes code 0002, the same code the public methods
     * use.
     */
    protected ShowDisplayDAO getDAO() throws ShowDisplayException {
        if (dao == null) {
            try{
                dao = new ShowDisplayDAO(form);
            }catch (ConnectionDAOException ce) {
                throw new ShowDisplayException(ce, "0002");
            }
        }
        return dao;
    }
    
    /**
     * create, store and remove wrap their DAO call the same way: data errors become code 0004 and
     * connection errors become code 0002.
     */
    public void create() throws ShowDisplayException {
        try {
            getDAO().create();
        } catch (ShowDisplayDAOException te) {
            throw new ShowDisplayException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new ShowDisplayException(ce, "0002");
        }
    }    

    public void store() throws ShowDisplayException {
        try {
            getDAO().store();
        } catch (ShowDisplayDAOException te) {
            throw new ShowDisplayException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new ShowDisplayException(ce, "0002");
        }
    }

    public void remove() throws ShowDisplayException {
        try {
            getDAO().remove();
        } catch (ShowDisplayDAOException te) {
            throw new ShowDisplayException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new ShowDisplayException(ce, "0002");
        }
    }

    /**
     * Returns whatever list the DAO gives for the column id; the null start value is replaced on
     * success, and any failure throws instead.
     */
    public ArrayList getShowDisplayById(String colid) throws ShowDisplayException {
        ArrayList al = null;
        try {
            al = getDAO().getShowDisplayById(colid);
        } catch (ShowDisplayDAOException te) {
            throw new ShowDisplayException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new ShowDisplayException(ce, "0002");
        }
        return al;
    }

    public ArrayList getAllShowDisplay() throws ShowDisplayException {
        ArrayList al = null;
        try {
            al = getDAO().getAllShowDisplay();
        } catch (ShowDisplayDAOException te) {
            throw new ShowDisplayException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new ShowDisplayException(ce, "0002");
        }
        return al;
    }
    
    /**
     * The count comes back as a String from the DAO's getCountByCond, and it is not parsed here.
     */
    public String getAllShowDisplayCount() throws ShowDisplayException {
        String count = "";
        try {
            count = getDAO().getCountByCond("");
        } catch (ShowDisplayDAOException te) {
            throw new ShowDisplayException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new ShowDisplayException(ce, "0002");
        }
        return count;
    }    

    /**
     * Unlike getAllShowDisplayCount, this takes its count from the DAO's own getCount with no
     * condition argument.
     */
    public String getCount() throws ShowDisplayException {
        String count = "";
        try {
            count = getDAO().getCount();
        } catch (ShowDisplayDAOException te) {
            throw new ShowDisplayException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new ShowDisplayException(ce, "0002");
        }
        return count;
    }    
}
