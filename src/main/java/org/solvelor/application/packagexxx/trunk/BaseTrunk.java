/*
 * Business operations for trunk records that hand each call to a TrunkDAO built from the form. The
 * DAO is created on first use and then reused, so every operation shares one DAO bound to the form
 * held at that moment. Each operation translates failures the same way: TrunkDAOException becomes
 * TrunkException with code "0004", and ConnectionDAOException becomes code "0002".
 */
package org.solvelor.application.packagexxx.trunk;

import java.util.ArrayList;

import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.packagexxx.trunk.bean.TrunkForm;
import org.solvelor.application.packagexxx.trunk.dao.TrunkDAO;
import org.solvelor.application.packagexxx.trunk.dao.TrunkDAOException;

public class BaseTrunk extends AbstractBO
{
    /**
     * Starts with a new TrunkForm, so getDAO never receives a null form when this constructor is
     * used.
     */
    public BaseTrunk()
    {
        form = new TrunkForm();
    }

    public BaseTrunk(TrunkForm form)
    {
        this.form = form;
    }

    /**
     * Builds the DAO from the current form and caches it. If the connection fails while building
     * it, dao stays null and the error is rethrown with code "0002", so the next call tries again.
     */
    protected TrunkDAO getDAO() throws TrunkException
    {
        if (dao == null)
        {
            try
            {
                dao = new TrunkDAO(form);
            }
            catch (ConnectionDAOException ce)
            {
                throw new TrunkException(ce, "0002");
            }
        }

        return dao;
    }

    /**
     * create, store and remove work on the form the DAO was built with. A TrunkException thrown by
     * getDAO itself passes through unchanged.
     */
    public void create() throws TrunkException
    {
        try
        {
            getDAO().create();
        }
        catch (TrunkDAOException te)
        {
            throw new TrunkException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new TrunkException(ce, "0002");
        }
    }

    public void store() throws TrunkException
    {
        try
        {
            getDAO().store();
        }
        catch (TrunkDAOException te)
        {
            throw new TrunkException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new TrunkException(ce, "0002");
        }
    }

    public void remove() throws TrunkException
    {
        try
        {
            getDAO().remove();
        }
        catch (TrunkDAOException te)
        {
            throw new TrunkException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new TrunkException(ce, "0002");
        }
    }

    public ArrayList getTrunkById(String id) throws TrunkException
    {
        try
        {
            return getDAO().getTrunkById(id);
        }
        catch (TrunkDAOException te)
        {
            throw new TrunkException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new TrunkException(ce, "0002");
        }

    }

    public ArrayList getAllTrunk() throws TrunkException
    {
        try
        {
            return getDAO().getAllTrunk();
        }
        catch (TrunkDAOException te)
        {
            throw new TrunkException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new TrunkException(ce, "0002");
        }
    }

    /**
     * Counts through getCountByCond with an empty condition, whereas getCount calls the DAO's own
     * getCount. The initial empty string is never returned, because either the DAO result comes
     * back or an exception is thrown.
     */
    public String getAllTrunkCount() throws TrunkException
    {
        String count = "";

        try
        {
            count = getDAO().getCountByCond("");
            return count;
        }
        catch (TrunkDAOException te)
        {
            throw new TrunkException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new TrunkException(ce, "0002");
        }

    }

    public String getCount() throws TrunkException
    {
        String count = "";

        try
        {
            count = getDAO().getCount();
            return count;
        }
        catch (TrunkDAOException te)
        {
            throw new TrunkException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new TrunkException(ce, "0002");
        }
    }

    /**
     * Protected so subclasses can read it. Reassigning it after the DAO exists does not rebind the
     * DAO, which keeps the form it was built with.
     */
    protected TrunkForm form = null;
    private TrunkDAO dao = null;
}
