/*
 * Business object that wraps CodeRelationWfDefineDAO. Each public operation gets the DAO through
 * getDAO(), delegates to it, and converts exceptions. DAO operation failures become
 * CodeRelationWfDefineException with code "0004", and connection failures get code "0002". The
 * form given to or built by the constructor is handed to the DAO when the DAO is first created, so
 * create, store and remove act on the data held in that form. The DAO is created lazily once and
 * then reused for the life of the object.
 */
package org.solvelor.application.epb.coderelationwfdefine;

import java.util.ArrayList;

import org.solvelor.application.epb.coderelationwfdefine.bean.CodeRelationWfDefineForm;
import org.solvelor.application.epb.coderelationwfdefine.dao.CodeRelationWfDefineDAO;
import org.solvelor.application.epb.coderelationwfdefine.dao.CodeRelationWfDefineDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseCodeRelationWfDefine extends AbstractBO
{
    // Value Object
    protected CodeRelationWfDefineForm form = null;

    // Data Access Object
    private CodeRelationWfDefineDAO dao = null;

    public BaseCodeRelationWfDefine()
    {
        form = new CodeRelationWfDefineForm();
    }

    public BaseCodeRelationWfDefine(CodeRelationWfDefineForm form)
    {
        // The form is stored as given; a null form is passed on to the DAO constructor unchanged.
        this.form = form;
    }

    // 获得数据访问对象
    protected CodeRelationWfDefineDAO getDAO() throws CodeRelationWfDefineException
    {
        // Lazy creation: if the DAO constructor throws, dao stays null, so the next call tries to
        // build it again.
        if(dao == null)
        {
            try
            {
                dao = new CodeRelationWfDefineDAO(form);
            }
            catch(ConnectionDAOException ce)
            {
                // "0002" is the code this class uses for every connection failure, and "0004" for
                // every failure inside a DAO operation.
                throw new CodeRelationWfDefineException(ce, "0002");
            }
        }
        return dao;
    }

    /**
     * 插入一条记录
     */
    public void create() throws CodeRelationWfDefineException
    {
        try {
            // getDAO() can itself throw CodeRelationWfDefineException with "0002"; that exception
            // passes straight through, because the catch blocks below handle other types.
            getDAO().create();
        } catch(CodeRelationWfDefineDAOException te) {
            throw new CodeRelationWfDefineException(te, "0004");
        } catch(ConnectionDAOException ce) {
            throw new CodeRelationWfDefineException(ce, "0002");
        }
    }

    /**
     * 修改一条记录
     */
    public void store() throws CodeRelationWfDefineException
    {
        try {
            getDAO().store();
        } catch(CodeRelationWfDefineDAOException te) {
            throw new CodeRelationWfDefineException(te, "0004");
        } catch(ConnectionDAOException ce) {
            throw new CodeRelationWfDefineException(ce, "0002");
        }
    }

    /**
     * 删除一条记录
     */
    public void remove() throws CodeRelationWfDefineException
    {
        try {
            getDAO().remove();
        } catch(CodeRelationWfDefineDAOException te) {
            throw new CodeRelationWfDefineException(te, "0004");
        } catch(ConnectionDAOException ce) {
            throw new CodeRelationWfDefineException(ce, "0002");
        }
    }

    // 根据 id 查询记录
    public ArrayList getCodeRelationWfDefineById(String id) throws CodeRelationWfDefineException
    {
        // The null start value is never returned on failure, because every failure path throws.
        ArrayList al = null;

        try
        {
            al = getDAO().getCodeRelationWfDefineById(id);
        }
        catch(CodeRelationWfDefineDAOException te)
        {
            throw new CodeRelationWfDefineException(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new CodeRelationWfDefineException(ce, "0002");
        }

        return al;
    }

    // 查询所有数据的方法
    public ArrayList getAllCodeRelationWfDefine() throws CodeRelationWfDefineException
    {
        ArrayList al = null;

        try
        {
            // The list comes back from the DAO unchanged, without copying or filtering.
            al = getDAO().getAllCodeRelationWfDefine();
        }
        catch(CodeRelationWfDefineDAOException te)
        {
            throw new CodeRelationWfDefineException(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new CodeRelationWfDefineException(ce, "0002");
        }

        return al;
    }

    // 查询所有数据的统计结果
    public String getAllCodeRelationWfDefineCount() throws CodeRelationWfDefineException
    {
        // 查询结果
        String count = "";

        try
        {
            // Passes an empty condition to getCountByCond, whereas getCount() below calls the
            // DAO's getCount() with no condition argument.
            count = getDAO().getCountByCond("");
        }
        catch(CodeRelationWfDefineDAOException te)
        {
            throw new CodeRelationWfDefineException(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new CodeRelationWfDefineException(ce, "0002");
        }

        return count;
    }

    /**
     * 统计
     */
    public String getCount() throws CodeRelationWfDefineException
    {
        // The empty start value is either replaced by the DAO result or never returned, because
        // every failure throws.
        String count = "";
        try
        {
            count = getDAO().getCount();
        }
        catch(CodeRelationWfDefineDAOException te)
        {
            throw new CodeRelationWfDefineException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new CodeRelationWfDefineException(ce, "0002");
        }
        return count;
    }
}
