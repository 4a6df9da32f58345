/*
 * Business object for grid column records that forwards each create, update, delete, lookup and
 * count call to a GridColumnDAO and turns its failures into GridColumnException. The DAO is built
 * lazily from the form held at first use and then reused, so later operations all go through that
 * same DAO. DAO errors are tagged with message code "0004" and connection errors with "0002".
 */
package org.solvelor.application.epb.gridcolumn;

import java.util.ArrayList;

import org.solvelor.application.epb.gridcolumn.bean.GridColumnForm;
import org.solvelor.application.epb.gridcolumn.dao.GridColumnDAO;
import org.solvelor.application.epb.gridcolumn.dao.GridColumnDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 查询类别字段基础业务类
 */
public class BaseGridColumn extends AbstractBO
{
    /**
     * Column data the DAO is built from; the no-arg constructor supplies a fresh form so getDAO
     * does not receive null from that path.
     */
    protected GridColumnForm form = null;
    private GridColumnDAO dao = null;

    public BaseGridColumn()
    {
        form = new GridColumnForm();
    }

    public BaseGridColumn(GridColumnForm form)
    {
        this.form = form;
    }

    /**
     * 返回Data Access Object
     * @return GridColumnDAO
     * @throws GridColumnException
     */
    protected GridColumnDAO getDAO() throws GridColumnException
    {
        // Created once; replacing form afterwards does not rebuild the DAO, which was constructed
        // from the earlier form.
        if (dao == null)
        {
            try
            {
                dao = new GridColumnDAO(form);
            }
            catch (ConnectionDAOException ce)
            {
                // A failure while constructing the DAO is reported with the same code "0002" as
                // connection failures during later operations.
                throw new GridColumnException(ce, "0002");
            }
        }

        return dao;
    }

    /**
     * 数据新增
     * @throws GridColumnException
     */
    public void create() throws GridColumnException
    {
        try
        {
            // getDAO may itself throw GridColumnException, which passes straight through; only the
            // DAO's own exceptions are rewrapped here.
            getDAO().create();
        }
        catch (GridColumnDAOException te)
        {
            throw new GridColumnException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce, "0002");
        }
    }

    /**
     * 数据更新
     * @throws GridColumnException
     */
    public void store() throws GridColumnException
    {
        try
        {
            getDAO().store();
        }
        catch (GridColumnDAOException te)
        {
            throw new GridColumnException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce, "0002");
        }
    }

    /**
     * 数据删除
     * @throws GridColumnException
     */
    public void remove() throws GridColumnException
    {
        try
        {
            getDAO().remove();
        }
        catch (GridColumnDAOException te)
        {
            throw new GridColumnException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce, "0002");
        }
    }

    /**
     * 根据ID查询数据
     * @param id String
     * @return ArrayList
     * @throws GridColumnException
     */
    public ArrayList getGridColumnById(String id) throws GridColumnException
    {
        try
        {
            // The list the DAO returns is handed back to the caller as is, without copying.
            return getDAO().getGridColumnById(id);
        }
        catch (GridColumnDAOException te)
        {
            throw new GridColumnException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce, "0002");
        }
    }

    /**
     * 查询所有数据
     * @return ArrayList
     * @throws GridColumnException
     */
    public ArrayList getAllGridColumn() throws GridColumnException
    {
        try
        {
            return getDAO().getAllGridColumn();
        }
        catch (GridColumnDAOException te)
        {
            throw new GridColumnException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce, "0002");
        }
    }

    /**
     * 查询所有数据的数量
     * @return String 数量
     * @throws GridColumnException
     */
    public String getAllGridColumnCount() throws GridColumnException
    {

        try
        {
            // Counts through getCountByCond with an empty condition argument, whereas getCount
            // uses the DAO's own count method; the DAO decides how each is computed.
            return getDAO().getCountByCond("");
        }
        catch (GridColumnDAOException te)
        {
            throw new GridColumnException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce, "0002");
        }
    }

    /**
     * 获得当前数据的个数
     * @return String
     * @throws GridColumnException
     */
    public String getCount() throws GridColumnException
    {

        try
        {
            // The count arrives as a String from the DAO and is returned unparsed.
            return getDAO().getCount();
        }
        catch (GridColumnDAOException te)
        {
            throw new GridColumnException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce, "0002");
        }
    }
}
