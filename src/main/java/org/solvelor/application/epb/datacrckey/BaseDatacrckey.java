/*
 * Business object for DatacrckeyForm records. Each operation gets one DatacrckeyDAO, built lazily
 * from the form, and forwards to it. DatacrckeyDAOException becomes a DatacrckeyException with
 * code "0004", and ConnectionDAOException becomes one with code "0002". The DAO is created on
 * first use and then reused, so it stays bound to the form held at that moment. Subclasses reach
 * the DAO through getDAO and the form through the protected field.
 */
package org.solvelor.application.epb.datacrckey;

import java.util.ArrayList;

import org.solvelor.application.epb.datacrckey.bean.DatacrckeyForm;
import org.solvelor.application.epb.datacrckey.dao.DatacrckeyDAO;
import org.solvelor.application.epb.datacrckey.dao.DatacrckeyDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseDatacrckey extends AbstractBO
{
    /** 
     * 表单对象
     */
    protected DatacrckeyForm form = null;
    /**
     * Cached DAO, null until the first successful getDAO call.
     */
    private DatacrckeyDAO dao = null;
   
    /**
     * constructor
     */
    public BaseDatacrckey()
    {
        super();
        // The no-argument constructor starts with an empty form, so the DAO later wraps that empty
        // form.
        form = new DatacrckeyForm();
    }
    /**
     * constructor
     */
    public BaseDatacrckey(DatacrckeyForm form)
    {
        // The form is stored without copying, and a null form is accepted here and later handed to
        // the DAO constructor.
        this.form = form;
    }
   
    /**
     * 获取数据操作对象
     * @throws DatacrckeyException
     * @return DatacrckeyDAO
     */
    protected DatacrckeyDAO getDAO() throws DatacrckeyException
    {
        // If the DAO constructor fails, dao stays null, so the next call tries again.
        if (dao == null)
        {
            try
            {
                dao = new DatacrckeyDAO(form);
            } catch (ConnectionDAOException ce)
            {
                // Connection failures map to message code "0002" here and in every operation
                // below.
                throw new DatacrckeyException(ce, "0002");
            }
        }

        return dao;
    }

    /**
     * 往数据库中添加一条新数据
     * @throws DatacrckeyException
     */
    public void create() throws DatacrckeyException
    {
        try
        {
            getDAO().create();
        } catch (DatacrckeyDAOException te)
        {
            // Errors reported by the DAO map to message code "0004".
            throw new DatacrckeyException(te, "0004");
        } catch (ConnectionDAOException ce)
        {
            throw new DatacrckeyException(ce, "0002");
        }
    }

    /**
     * 更新数据库中的数据
     * @throws DatacrckeyException
     */
    public void store() throws DatacrckeyException
    {
        try
        {
            getDAO().store();
        } catch (DatacrckeyDAOException te)
        {
            throw new DatacrckeyException(te, "0004");
        } catch (ConnectionDAOException ce)
        {
            throw new DatacrckeyException(ce, "0002");
        }
    }

    /**
     * 删除数据库中的一条数据
     * @throws DatacrckeyException
     */
    public void remove() throws DatacrckeyException
    {
        try
        {
            getDAO().remove();
        } catch (DatacrckeyDAOException te)
        {
            throw new DatacrckeyException(te, "0004");
        } catch (ConnectionDAOException ce)
        {
            throw new DatacrckeyException(ce, "0002");
        }
    }

    
    /**
     * 根据表主健，获取数据列表
     * @throws DatacrckeyException
     */
    public ArrayList getDatacrckeyById(String id) throws DatacrckeyException
    {
        try
        {
            // The list is returned exactly as the DAO built it; this method neither copies nor
            // checks it.
            return getDAO().getDatacrckeyById(id);
        } catch (DatacrckeyDAOException te)
        {
            throw new DatacrckeyException(te, "0004");
        } catch (ConnectionDAOException ce)
        {
            throw new DatacrckeyException(ce, "0002");
        }
    }

    /**
     * 获取数据列表
     * @throws DatacrckeyException
     */
    public ArrayList getAllDatacrckey() throws DatacrckeyException
    {
        try
        {
            return getDAO().getAllDatacrckey();
        } catch (DatacrckeyDAOException te)
        {
            throw new DatacrckeyException(te, "0004");
        } catch (ConnectionDAOException ce)
        {
            throw new DatacrckeyException(ce, "0002");
        }
    }

    /**
     * 获取数据个数
     * @throws DatacrckeyException
     */
    public String getAllDatacrckeyCount() throws DatacrckeyException
    {
   	 String count = "";
    	 try
        {
            // An empty condition is passed to getCountByCond, and the count comes back as a
            // String.
            count = getDAO().getCountByCond("");
            return count;
        } catch (DatacrckeyDAOException te)
        {
            throw new DatacrckeyException(te, "0004");
        } catch (ConnectionDAOException ce)
        {
            throw new DatacrckeyException(ce, "0002");
        }
    }
    
    /**
     * 获取数据个数
     * @throws DatacrckeyException
     */
    public String getCount() throws DatacrckeyException
    {
   	 String count = "";
    	 try
        {
            // This count comes from the DAO's getCount, not from getCountByCond("") as in
            // getAllDatacrckeyCount.
            count = getDAO().getCount();
            return count;
        } catch (DatacrckeyDAOException te)
        {
            throw new DatacrckeyException(te, "0004");
        } catch (ConnectionDAOException ce)
        {
            throw new DatacrckeyException(ce, "0002");
        }
    }
    
}
