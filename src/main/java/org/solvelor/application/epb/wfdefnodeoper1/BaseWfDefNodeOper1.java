/*
 * Business-object layer for WfDefNodeOper1 records that forwards create, store, remove, lookup and
 * count calls to one lazily built WfDefNodeOper1DAO bound to this object's form. Each operation
 * converts a DAO failure into WfDefNodeOper1Exception with code "0004" and a connection failure
 * with code "0002". The DAO is built from the form on the first call to getDAO, so the form must
 * be in place before the first operation.
 */
package org.solvelor.application.epb.wfdefnodeoper1;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodeoper1.bean.WfDefNodeOper1Form;
import org.solvelor.application.epb.wfdefnodeoper1.dao.WfDefNodeOper1DAO;
import org.solvelor.application.epb.wfdefnodeoper1.dao.WfDefNodeOper1DAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseWfDefNodeOper1 extends AbstractBO
{
    /**
     * Handed to the DAO constructor when the DAO is first built; the no-arg constructor fills it
     * with a new empty form.
     */
    protected WfDefNodeOper1Form form = null;
    /**
     * Cached DAO, null until the first getDAO call and then reused by every later operation on
     * this instance.
     */
    private WfDefNodeOper1DAO dao = null;

    public BaseWfDefNodeOper1()
    {
        form = new WfDefNodeOper1Form();
    }

    public BaseWfDefNodeOper1(WfDefNodeOper1Form form)
    {
        // The caller's form object is kept as given, not copied.
        this.form = form;
    }

    protected WfDefNodeOper1DAO getDAO() throws WfDefNodeOper1Exception
    {
        // Only the first call builds the DAO; if construction throws, dao stays null and the next
        // call tries again.
        if(dao==null)
        {
            try
            {
                dao = new WfDefNodeOper1DAO(form);
            }
            catch(ConnectionDAOException ce)
            {
                // Code "0002" marks connection failures here and in every operation below.
                throw new WfDefNodeOper1Exception(ce, "0002");
            }
        }
        return dao;
    }

    public void create() throws WfDefNodeOper1Exception
    {
        try
        {
            // A WfDefNodeOper1Exception thrown by getDAO is not caught here and reaches the caller
            // unchanged.
            getDAO().create();
        }
        catch(WfDefNodeOper1DAOException te)
        {
            // Code "0004" marks failures reported by the DAO itself.
            throw new WfDefNodeOper1Exception(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDefNodeOper1Exception(ce, "0002");
        }
    }

    public void store() throws WfDefNodeOper1Exception
    {
        try
        {
            getDAO().store();
        }
        catch(WfDefNodeOper1DAOException te)
        {
            throw new WfDefNodeOper1Exception(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDefNodeOper1Exception(ce, "0002");
        }
    }

    public void remove() throws WfDefNodeOper1Exception
    {
        try
        {
            getDAO().remove();
        }
        catch(WfDefNodeOper1DAOException te)
        {
            throw new WfDefNodeOper1Exception(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDefNodeOper1Exception(ce, "0002");
        }
    }

    /**
     * Returns the DAO's list as is, without copying or checking it.
     */
    public ArrayList getWfDefNodeOper1ById(String id) throws WfDefNodeOper1Exception
    {
        try
        {
            return getDAO().getWfDefNodeOper1ById(id);
        }
        catch(WfDefNodeOper1DAOException te)
        {
            throw new WfDefNodeOper1Exception(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDefNodeOper1Exception(ce, "0002");
        }
    }
    
    public ArrayList getAllWfDefNodeOper1() throws WfDefNodeOper1Exception
    {
        try
        {
            return getDAO().getAllWfDefNodeOper1();
        }
        catch(WfDefNodeOper1DAOException te)
        {
            throw new WfDefNodeOper1Exception(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDefNodeOper1Exception(ce, "0002");
        }
    }

    /**
     * Counts all rows by passing an empty condition to getCountByCond, so the result differs from
     * getCount only if the DAO treats the two calls differently.
     */
    public String getAllWfDefNodeOper1Count() throws WfDefNodeOper1Exception
    {
        // This initial empty string is never returned, since the try block either returns the DAO
        // result or the method throws.
        String count = "";
        try
        {
            count = getDAO().getCountByCond("");
            return count;
        }
        catch(WfDefNodeOper1DAOException te)
        {
            throw new WfDefNodeOper1Exception(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDefNodeOper1Exception(ce, "0002");
        }
    }

    public String getCount() throws WfDefNodeOper1Exception
    {
        String count = "";
        try
        {
            count = getDAO().getCount();
            return count;
        }
        catch(WfDefNodeOper1DAOException te)
        {
            throw new WfDefNodeOper1Exception(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDefNodeOper1Exception(ce, "0002");
        }
    }
}
