package org.solvelor.application.epb.wfdataoperstat;

import java.util.ArrayList;

import org.solvelor.application.console.wfdataoperstat.bean.WfDataOperStatForm;
import org.solvelor.application.epb.wfdataoperstat.dao.WfDataOperStatDAO;
import org.solvelor.application.epb.wfdataoperstat.dao.WfDataOperStatDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Base business object for WF data oper stat records: every call goes through one DAO and maps its
 * failures to WfDataOperStatException codes, "0002" for connection failures and "0004" for DAO
 * failures.
 */
public class BaseWfDataOperStat extends AbstractBO  
{
    /**
     * The WfDataOperStatForm object.
     */
    protected WfDataOperStatForm form = null;
    /**
     * The WfDataOperStatDAO object.
     */
    private WfDataOperStatDAO dao = null;

    /**
     * Constructor BaseWfDataOperStat.
     */
    public BaseWfDataOperStat()
    {
        // The no-argument constructor still gives getDAO a form object to pass on.
        form = new WfDataOperStatForm();
    }
    /**
     * Constructor BaseWfDataOperStat.
     * @param form WfDataOperStatForm object.
     */
    public BaseWfDataOperStat(WfDataOperStatForm form)
    {
        this.form = form;
    }
    /**
     * Get the WfDataOperStat DAO object.
     * @return WfDataOperStatDAO which is DAO component.
     * @throws WfDataOperStatException the exception when the DAO cannot be created.
     */
    protected WfDataOperStatDAO getDAO() throws WfDataOperStatException
    {
        // The DAO is built on the first call with the form held at that moment, then reused for
        // every later call on this object.
        if (dao == null)
        {
            try
            {
                dao = new WfDataOperStatDAO(form);
            }
            catch(ConnectionDAOException ce)
            {
                // A connection failure while creating the DAO gets the same "0002" code as the
                // operations below.
                throw new WfDataOperStatException(ce, "0002");
            }

        }
        return dao;
    }
    /**
     * Create WfDataOperStatForm object to the Database.
     * @throws Exception one WfDataOperStatException.
     */
    public void create() 
        throws WfDataOperStatException
    {
        // Both catches keep only the exception text plus a code; the original exception is not
        // chained.
        try
        {
            getDAO().create();
        }
        catch(WfDataOperStatDAOException te)
        {
            throw new WfDataOperStatException(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDataOperStatException(ce, "0002");
        }
    }
    /**
     * Store WfDataOperStatForm object to the Database.
     * @throws Exception one WfDataOperStatException.
     */
    public void store() 
        throws WfDataOperStatException
    {
        try
        {
            getDAO().store();
        }
        catch(WfDataOperStatDAOException te)
        {
            throw new WfDataOperStatException(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDataOperStatException(ce, "0002");
        }
    }

    /**
     * Remove the WfDataOperStatForm object from the Database.
     * @throws Exception one WfDataOperStatException.
     */
    public void remove() throws WfDataOperStatException
    {
        try
        {
            getDAO().remove();
        }
        catch(WfDataOperStatDAOException te)
        {
            throw new WfDataOperStatException(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDataOperStatException(ce, "0002");
        }
    }
    /**
     * To get the current value object from database.
     * @param id String.
     * @return java.util.ArrayList the list which contains one WfDataOperStatForm object.
     */
    public ArrayList getWfDataOperStatById(String id) throws WfDataOperStatException
    {
        // A failed query throws, so null is never returned from here unless the DAO returns it.
        ArrayList al = null;
        try
        {
            al = getDAO().getWfDataOperStatById(id);
        }
        catch(WfDataOperStatDAOException te)
        {
            throw new WfDataOperStatException(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDataOperStatException(ce, "0002");
        }

        return al;
    }
    /**
     * To get all the current value object from database.
     * @return java.util.ArrayList the list which contains all the WfDataOperStatForm objects.
     */
    public ArrayList getAllWfDataOperStat() throws WfDataOperStatException
    {
        ArrayList al = null;

        try
        {
            al = getDAO().getAllWfDataOperStat();
        }
        catch(WfDataOperStatDAOException te)
        {
            throw new WfDataOperStatException(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDataOperStatException(ce, "0002");
        }

        return al;
    }

    /**
     * To get the count of all the value objects from database.
     * @return java.lang.String the count value.
     */
    public String getAllWfDataOperStatCount() throws WfDataOperStatException
    {
        String count = "";

        try
        {
            // An empty condition is passed to getCountByCond for the count over all records.
            count = getDAO().getCountByCond("");
        }
        catch(WfDataOperStatDAOException te)
        {
            throw new WfDataOperStatException(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDataOperStatException(ce, "0002");
        }

        return count;
    }
    /**
     * To get current the count of all the value objects from database.
     * @return java.lang.String the count value.
     */
    public String getCount() throws WfDataOperStatException
    {
        String count = "";

        try
        {
            count = getDAO().getCount();
        }
        catch(WfDataOperStatDAOException te)
        {
            throw new WfDataOperStatException(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDataOperStatException(ce, "0002");
        }

        return count;
    }
}
