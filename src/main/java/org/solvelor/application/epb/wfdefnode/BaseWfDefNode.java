/*
 * Business object for workflow definition nodes that delegates create, store, remove and lookups
 * to a WfDefNodeDAO built around its form. The DAO is created lazily on first use and reused for
 * the life of the instance. Every method maps DAO failures to WfDefNodeException with a message
 * code: connection problems become "0002" and data-access errors become "0004".
 */
package org.solvelor.application.epb.wfdefnode;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeForm;
import org.solvelor.application.epb.wfdefnode.dao.WfDefNodeDAO;
import org.solvelor.application.epb.wfdefnode.dao.WfDefNodeDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseWfDefNode extends AbstractBO
{
    /**
     * The form is handed to the DAO when it is first created. Reassigning this field afterwards
     * does not change the form that existing DAO was given.
     */
    protected WfDefNodeForm form = null;
    /**
     * Stays null until getDAO() first runs; after that the same DAO serves every call.
     */
    private WfDefNodeDAO dao = null;

    public BaseWfDefNode()
    {
        // Starts with an empty form so that query-only use, such as counts or lists, still has a
        // form to build the DAO from.
        form = new WfDefNodeForm();
    }

    public BaseWfDefNode(WfDefNodeForm form)
    {
        this.form = form;
    }

    protected WfDefNodeDAO getDAO() throws WfDefNodeException
    {
        // If construction throws, dao stays null, so the next call tries again.
        if(dao == null)
        {
            try
            {
                dao = new WfDefNodeDAO(form);
            }
            catch (ConnectionDAOException ce)
            {
				throw new WfDefNodeException(ce, "0002");
            }
        }
        return dao;
    }

    public void create() throws WfDefNodeException
    {
        try
        {
            // getDAO() can itself throw WfDefNodeException "0002", which passes through untouched;
            // only exceptions from the DAO call are remapped here.
            getDAO().create();
        }
        catch (WfDefNodeDAOException te)
        {
			throw new WfDefNodeException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
			throw new WfDefNodeException(ce, "0002");
        }
    }

    public void store() throws WfDefNodeException
    {
        try
        {
            getDAO().store();
        }
        catch (WfDefNodeDAOException te)
        {
			throw new WfDefNodeException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
			throw new WfDefNodeException(ce, "0002");
        }
    }

    public void remove() throws WfDefNodeException
    {
        try
        {
            getDAO().remove();
        }
        catch (WfDefNodeDAOException te)
        {
			throw new WfDefNodeException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
			throw new WfDefNodeException(ce, "0002");
        }
    }

    public ArrayList getWfDefNodeById(String id) throws WfDefNodeException
    {
        try
        {
            return getDAO().getWfDefNodeById(id);
        }
		catch (WfDefNodeDAOException te)
		{
			throw new WfDefNodeException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfDefNodeException(ce, "0002");
		}
    }

    public ArrayList getAllWfDefNode() throws WfDefNodeException
    {
        try
        {
            return getDAO().getAllWfDefNode();
        }
		catch (WfDefNodeDAOException te)
		{
			throw new WfDefNodeException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfDefNodeException(ce, "0002");
		}
    }

   public String getAllWfDefNodeCount() throws WfDefNodeException
   {
		String count = "";
		try
		{
			// An empty condition string is passed so the DAO counts rows without a filter.
			count = getDAO().getCountByCond("");
			return count;
		}
		catch (WfDefNodeDAOException te)
		{
			throw new WfDefNodeException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfDefNodeException(ce, "0002");
		}
   }

   public String getCount() throws WfDefNodeException
   {
		String count = "";
		try
		{
			// Differs from getAllWfDefNodeCount by calling the DAO's own getCount() instead of
			// getCountByCond("").
			count = getDAO().getCount();
			return count;
		}
		catch (WfDefNodeDAOException te)
		{
			throw new WfDefNodeException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfDefNodeException(ce, "0002");
		}
   }
}
