/*
 * Wraps one WfDefnodeDataForm and forwards create, store, remove and list calls to a
 * WfDefnodeDataDAO built from that form. The DAO is created lazily on the first call and then
 * reused, so all calls on one instance share it. Any DAO or connection exception the methods catch
 * is rethrown as WfDefnodeDataException, which carries only the caught exception's toString text.
 * getDataByNodeId builds its own SQL over the v_WF_DEFNODE_DATA view and passes it to the DAO's
 * query runner.
 */
package org.solvelor.application.console.wfdefnodedata;

import java.util.ArrayList;

import org.solvelor.application.console.wfdefnodedata.bean.WfDefnodeDataForm;
import org.solvelor.application.console.wfdefnodedata.dao.WfDefnodeDataDAO;
import org.solvelor.application.console.wfdefnodedata.dao.WfDefnodeDataDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *
 * <p>标题: WfDefnodeData </p>
 * <p>描述: 字段选择. </p>
 */

public class WfDefnodeData
{
    private WfDefnodeDataForm form = null;
    private WfDefnodeDataDAO dao = null;

    public WfDefnodeData()
    {
        this.form = new WfDefnodeDataForm();
    }

    public WfDefnodeData(WfDefnodeDataForm form)
    {
        this.form = form;
    }

    /**
     * Builds the DAO from the current form only when none exists yet. A connection failure here
     * becomes WfDefnodeDataException, so callers deal with one exception type.
     */
    protected WfDefnodeDataDAO getDAO() throws WfDefnodeDataException
    {
        if(dao == null)
        {
            try
            {
                dao = new WfDefnodeDataDAO(form);
            }
            catch(ConnectionDAOException ce)
            {
                throw new WfDefnodeDataException(ce.toString());
            }
        }
        return dao;
  }

    public void create() throws WfDefnodeDataException
    {
        try
        {
                getDAO().create();
        }
        catch(WfDefnodeDataDAOException te)
        {
                throw new WfDefnodeDataException(te);
        }
        catch(ConnectionDAOException ce)
        {
                throw new WfDefnodeDataException(ce);
        }
    }

    public void store() throws WfDefnodeDataException
    {
        try
        {
                getDAO().store();
        }
        catch(WfDefnodeDataDAOException te)
        {
                throw new WfDefnodeDataException(te);
        }
        catch(ConnectionDAOException ce)
        {
                throw new WfDefnodeDataException(ce);
        }
    }

    public void remove() throws WfDefnodeDataException
    {
        try
        {
                getDAO().remove();
        }
        catch(WfDefnodeDataDAOException te)
        {
                throw new WfDefnodeDataException(te);
        }
        catch(ConnectionDAOException ce)
        {
                throw new WfDefnodeDataException(ce);
        }
    }

    public ArrayList getAllWfDefnodeData() throws WfDefnodeDataException
    {
        // The empty list is only a starting value. The DAO result replaces it, and on failure the
        // method throws instead of returning it.
        ArrayList al = new ArrayList();

            try
        {
                al = getDAO().getAllWfDefnodeData();
        }
        catch(WfDefnodeDataDAOException te)
        {
                throw new WfDefnodeDataException(te);
        }
        catch(ConnectionDAOException ce)
        {
                throw new WfDefnodeDataException(ce);
        }
        return al;
  }

    public ArrayList getDataByNodeId(String wfnodeid) throws
            WfDefnodeDataException
    {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_WF_DEFNODE_DATA ");
        // The always-true clause lets each following condition begin with AND.
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND wfnodeid = '");
        // escape quotes so the id stays inside the SQL literal
        sb.append(wfnodeid == null ? null : wfnodeid.replace("'", "''"));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" orderSeq ");


        try
        {
            al = getDAO().runQuerySql(sb.toString());
        }
        catch (WfDefnodeDataDAOException te)
        {
            throw new WfDefnodeDataException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new WfDefnodeDataException(ce);
        }

        return al;
    }


}
