/*
 * Gives callers create, store, remove, lookups and counts for SSO token records by passing each
 * call to one SsoTokenDAO and turning its failures into SsoTokenException with a message code. A
 * constructor sets the form, and the first public call builds the DAO through getDAO; later calls
 * reuse that DAO. getDAO reports a failed DAO construction as code "0002" itself, before the
 * method's own try blocks can apply their mapping.
 */
package org.solvelor.application.epb.ssotoken;

import java.util.ArrayList;

import org.solvelor.application.epb.ssotoken.bean.SsoTokenForm;
import org.solvelor.application.epb.ssotoken.dao.SsoTokenDAO;
import org.solvelor.application.epb.ssotoken.dao.SsoTokenDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Common record operations for SSO tokens; DAO errors become code "0004" and connection errors
 * "0002".
 */
public class BaseSsoToken extends AbstractBO{

    /**
     * Protected so subclasses can fill in the form before the first DAO call.
     */
    protected SsoTokenForm form;

    /**
     * Stays null until getDAO first succeeds.
     */
    private SsoTokenDAO dao = null;

    public BaseSsoToken(){
        // A default object starts from a fresh, empty form.
        form = new SsoTokenForm();
    }

    /**
     * The form reference is stored as given.
     */
    public BaseSsoToken(SsoTokenForm form){
        this.form = form;
    }

    /**
     * The DAO is built once, on first use, from the form held then, and reused for this object.
     */
    protected SsoTokenDAO getDAO() throws SsoTokenException{
        // Once set, dao is never replaced, so later changes to the form field do not reach it.
        if(dao == null){
            try{
                dao = new SsoTokenDAO(form);
            }catch(ConnectionDAOException ce){
                // The assignment above did not happen, so dao is still null and the next call
                // tries to build it again.
                throw new SsoTokenException(ce,"0002");
            }
        }
        return dao;
    }

    /**
     * create, store and remove act through the DAO on the form this object holds.
     */
    public void create()throws SsoTokenException{
        try{
            getDAO().create();
        }catch(SsoTokenDAOException te){
            throw new SsoTokenException(te,"0004");
        }catch(ConnectionDAOException ce){
            throw new SsoTokenException(ce,"0002");
        }
    }

    public void store()throws SsoTokenException{
        try{
            getDAO().store();
        }catch(SsoTokenDAOException te){
            throw new SsoTokenException(te,"0004");
        }catch(ConnectionDAOException ce){
            throw new SsoTokenException(ce,"0002");
        }
    }

    public void remove()throws SsoTokenException{
        try{
            getDAO().remove();
        }catch(SsoTokenDAOException te){
            throw new SsoTokenException(te,"0004");
        }catch(ConnectionDAOException ce){
            throw new SsoTokenException(ce,"0002");
        }
    }

    /**
     * The list comes straight from the DAO, with no copy or filtering here.
     */
    public ArrayList getSsoTokenById(String id)throws SsoTokenException{
        try{
            return getDAO().getSsoTokenById(id);
        }catch(SsoTokenDAOException te){
            throw new SsoTokenException(te,"0004");
        }catch(ConnectionDAOException ce){
            throw new SsoTokenException(ce,"0002");
        }
    }

    public ArrayList getAllSsoToken()throws SsoTokenException{
        try{
            return getDAO().getAllSsoToken();
        }catch(SsoTokenDAOException te){
            throw new SsoTokenException(te,"0004");
        }catch(ConnectionDAOException ce){
            throw new SsoTokenException(ce,"0002");
        }
    }

    /**
     * Counts with an empty condition string; getCount below uses the DAO's own count call instead.
     */
    public String getAllSsoTokenCount()throws SsoTokenException{
        // This starting value is never returned: the method either returns the DAO's count or
        // throws.
        String count = "";
        try{
            count = getDAO().getCountByCond("");
            return count;
        }catch(SsoTokenDAOException te){
            throw new SsoTokenException(te,"0004");
        }catch(ConnectionDAOException ce){
            throw new SsoTokenException(ce,"0002");
        }
    }

    /**
     * Returns the DAO's count text as it is, without parsing.
     */
    public String getCount()throws SsoTokenException{
        String count = "";
        try{
            count = getDAO().getCount();
            return count;
        }catch(SsoTokenDAOException te){
            throw new SsoTokenException(te,"0004");
        }catch(ConnectionDAOException ce){
            throw new SsoTokenException(ce,"0002");
        }
    }

}
