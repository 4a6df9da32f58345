/*
 * Business object for DBDate records. It passes create, store, remove and the lookups to a
 * DBDateDAO, which it builds from its form on first use and then reuses. Every operation turns DAO
 * errors into DBDateException with code "0004" and connection errors into code "0002", so callers
 * handle one exception type.
 */
package org.solvelor.application.ora9i.dbdate;

import java.util.ArrayList;

import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.dbdate.bean.DBDateForm;
import org.solvelor.application.ora9i.dbdate.dao.DBDateDAO;
import org.solvelor.application.ora9i.dbdate.dao.DBDateDAOException;

public class BaseDBDate extends AbstractBO 
{
    /**
     * Source of the values the DAO is built from; it is protected so subclasses can read it.
     */
    protected DBDateForm	form = null;
    /**
     * Created on demand by getDAO and then kept for the life of this object.
     */
    private DBDateDAO		dao = null;

    public BaseDBDate()
    {
        this.form = new DBDateForm();
    }

    public BaseDBDate(DBDateForm form)
    {
        this.form = form;
    }
    /**
     * The first call builds the DAO from the current form, and later calls return that same
     * instance. A connection failure during construction becomes a DBDateException with code
     * "0002", and dao stays null so the next call tries again.
     */
    protected DBDateDAO getDAO() throws DBDateException
    {
        if(dao == null) {
            try{
                dao = new DBDateDAO(this.form);
            }
            catch(ConnectionDAOException ce) {
                throw new DBDateException(ce,"0002");
            }
        }
        return dao;
    }

    public void create() throws DBDateException
    {
        try{
            getDAO().create();
        }
        catch(DBDateDAOException te) {
            throw new DBDateException(te,"0004");
        }
        catch(ConnectionDAOException ce) {
            throw new DBDateException(ce,"0002");
        }
    }

    public void store() throws DBDateException
    {
        try{
            getDAO().store();
        }
        catch(DBDateDAOException te) {
            throw new DBDateException(te,"0004");
        }
        catch(ConnectionDAOException ce) {
            throw new DBDateException(ce,"0002");
        }
    }

    public void remove() throws DBDateException
    {
        try{
            getDAO().remove();
        }
        catch(DBDateDAOException te) {
            throw new DBDateException(te,"0004");
        }
        catch(ConnectionDAOException ce) {
            throw new DBDateException(ce,"0002");
        }
    }

    /**
     * Returns the DAO's list unchanged; the element type is up to the DAO.
     */
    public ArrayList getDBDateById(String id) throws DBDateException
    {
        try{
           return getDAO().getDBDateById(id);
        }
        catch(DBDateDAOException te){
            throw new DBDateException(te,"0004");
        }
        catch(ConnectionDAOException ce){
            throw new DBDateException(ce,"0002");
        }
    }
    
    public ArrayList getAllDBDate() throws DBDateException
    {
        try{
           return getDAO().getAllDBDate();
        }
        catch(DBDateDAOException te){
            throw new DBDateException(te,"0004");
        }
        catch(ConnectionDAOException ce){
            throw new DBDateException(ce,"0002");
        }
    }
    
    /**
     * The count comes back as a string from the DAO and is returned unchanged.
     */
    public String getAllDBDateCount() throws DBDateException
    {
        String count = "";
        try{
           count = getDAO().getCountByCond("");
           return count;
        }
        catch(DBDateDAOException te){
            throw new DBDateException(te,"0004");
        }
        catch(ConnectionDAOException ce){
            throw new DBDateException(ce,"0002");
        }
    }
}
