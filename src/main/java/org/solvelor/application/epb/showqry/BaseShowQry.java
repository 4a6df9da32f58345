/*
 * Business object that passes create, store, remove, lookup and count operations on a ShowQryForm
 * to one ShowQryDAO. The DAO is built lazily from the form and then reused by every later call on
 * the same instance. DAO failures are rethrown as ShowQryException with code "0004". Connection
 * failures are rethrown with code "0002".
 */
package org.solvelor.application.epb.showqry;

import java.util.ArrayList;

import org.solvelor.application.console.showqry.bean.ShowQryForm;
import org.solvelor.application.epb.showqry.dao.ShowQryDAO;
import org.solvelor.application.epb.showqry.dao.ShowQryDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseShowQry extends AbstractBO
{
    protected ShowQryForm form = null;

    /**
     * Set once by getDAO and never cleared, so one instance keeps using the same DAO.
     */
    private ShowQryDAO dao = null;

    /**
     * Gives the DAO an empty form instead of null when no form is supplied.
     */
    public BaseShowQry()
    {
        form = new ShowQryForm();
    }

    /**
     * Stores the form as given, with no null check; the DAO sees it only when getDAO first runs.
     */
    public BaseShowQry(ShowQryForm form)
    {
        this.form = form;
    }

    /**
     * The DAO captures whatever form is held at the first call. Reassigning form afterwards does
     * not affect the cached DAO.
     */
    protected ShowQryDAO getDAO() throws ShowQryException
    {
        if (null == dao)
        {
            try
            {
                dao = new ShowQryDAO(form);
            }
            catch (ConnectionDAOException ce)
            {
                // Only connection failures can arise while building the DAO, so only code "0002"
                // is used here.
                throw new ShowQryException(ce, "0002");
            }
        }
        return dao;
    }

    public void create() throws ShowQryException
    {
        try
        {
            // A ShowQryException from getDAO is not caught by the clauses below. It passes through
            // with code "0002" already set.
            getDAO().create();
        }
        catch (ShowQryDAOException te)
        {
            throw new ShowQryException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowQryException(ce, "0002");
        }
    }

    public void store() throws ShowQryException
    {
        try
        {
            getDAO().store();
        }
        catch (ShowQryDAOException te)
        {
            throw new ShowQryException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowQryException(ce, "0002");
        }

    }

    public void remove() throws ShowQryException
    {
        try
        {
            getDAO().remove();
        }
        catch (ShowQryDAOException te)
        {
            throw new ShowQryException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowQryException(ce, "0002");
        }
    }

    /**
     * Returns the DAO's list unchanged. An empty list or null is passed back to the caller as is.
     */
    public ArrayList getShowQryById(String id) throws ShowQryException
    {
        try
        {
            return getDAO().getShowQryById(id);
        }
        catch (ShowQryDAOException te)
        {
            throw new ShowQryException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowQryException(ce, "0002");
        }
    }

    public ArrayList getAllShowQry() throws ShowQryException
    {
        try
        {
            return getDAO().getAllShowQry();
        }
        catch (ShowQryDAOException te)
        {
            throw new ShowQryException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowQryException(ce, "0002");
        }
    }

    /**
     * Unlike getCount, this asks the DAO through getCountByCond with an empty condition string.
     */
    public String getAllShowQryCount() throws ShowQryException
    {
        // This initial empty string is either replaced by the DAO's result or left behind when an
        // exception is thrown.
        String count = "";
        try
        {
            count = getDAO().getCountByCond("");
        }
        catch (ShowQryDAOException te)
        {
            throw new ShowQryException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowQryException(ce, "0002");
        }

        return count;
    }

    /**
     * Returns the DAO's own count string as it is, with no parsing or conversion.
     */
    public String getCount() throws ShowQryException
    {
        String count = "";
        try
        {
            count = getDAO().getCount();
        }
        catch (ShowQryDAOException te)
        {
            throw new ShowQryException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowQryException(ce, "0002");
        }
        return count;
    }
}
