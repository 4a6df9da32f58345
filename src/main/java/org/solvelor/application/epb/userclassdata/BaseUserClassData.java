/*
 * Business object that forwards create, store, remove, lookup and count calls to a
 * UserClassDataDAO built from the form it holds. Every operation goes through getDAO, which
 * creates the DAO on first use and reuses it afterwards. Because the DAO is built from the form
 * instance present at that first call, assigning a new form afterwards does not change which
 * instance the DAO was given. Each method turns UserClassDataDAOException into
 * UserClassDataException with message code "0004", and ConnectionDAOException into one with code
 * "0002".
 */
package org.solvelor.application.epb.userclassdata;

import java.util.ArrayList;

import org.solvelor.application.epb.userclassdata.bean.UserClassDataForm;
import org.solvelor.application.epb.userclassdata.dao.UserClassDataDAO;
import org.solvelor.application.epb.userclassdata.dao.UserClassDataDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 描述：BaseUserClassData:BO基类
 * 详细描述：BaseUserClassData:BO基类
 * 
 * 用户分类表,以便用户选择
 **/
public class BaseUserClassData extends AbstractBO
{

    /**
     * Protected so subclasses can read request values from it; UserClassData takes its user ids
     * and class detail ids from here when it builds SQL.
     */
    protected UserClassDataForm form = null;
    /**
     * Stays null until the first getDAO call; after that, every operation on this instance shares
     * the one DAO.
     */
    private UserClassDataDAO dao = null;

    /**
     * 构造函数
     */
    public BaseUserClassData()
    {
        super();
        // Starts with an empty form, so getDAO always has a form to hand to the DAO constructor.
        form = new UserClassDataForm();
    }

    /**
     * 构造函数
     * @param aform UserClassDataForm
     */
    public BaseUserClassData(UserClassDataForm aform)
    {
        super();
        // The form is stored without a null check, and getDAO later passes it unchanged to the DAO
        // constructor.
        this.form = aform;
    }

    /**
     * 获取DAO
     * @return UserClassDataDAO dao
     * @throws UserClassDataException te
     */
    protected UserClassDataDAO getDAO() throws UserClassDataException
    {
        // Lazy creation: the DAO is built only when an operation first needs it, which is when a
        // connection failure can first show up.
        if (dao == null)
        {
            try
            {
                dao = new UserClassDataDAO(form);
            }
            catch (ConnectionDAOException ce)
            {
                // The assignment to dao never ran, so the field stays null and the next call tries
                // to build the DAO again.
                throw new UserClassDataException(ce, "0002");
            }
        }
        return dao;
    }

    /**
     * 新增一个用户分类表,以便用户选择实体信息
     * @throws UserClassDataException ce
     */
    public void create() throws UserClassDataException
    {
        try
        {
            // A UserClassDataException thrown by getDAO itself is not caught here and reaches the
            // caller unchanged.
            getDAO().create();
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
    }

    /**
     * 更新一个用户分类表,以便用户选择实体信息
     * @throws UserClassDataException ce
     */
    public void store() throws UserClassDataException
    {
        try
        {
            getDAO().store();
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
    }

    /**
     * 删除一个用户分类表,以便用户选择实体信息
     * @throws UserClassDataException ce
     */
    public void remove() throws UserClassDataException
    {
        try
        {
            getDAO().remove();
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
    }

    /**
     * 由id来取得用户分类表,以便用户选择
     * 
     * @param String id: id
     * @return ArrayList: UserClassDataForm对象的 ArrayList
     * @exception UserClassDataException: ce
     */
    public ArrayList getUserClassDataById(String id)
            throws UserClassDataException
    {
        ArrayList al = null;
        try
        {
            // Returns the DAO's list as is; per the doc comment, it holds UserClassDataForm
            // entries for the given id.
            al = getDAO().getUserClassDataById(id);
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
        return al;
    }

    /**
     * 取得用户分类表,以便用户选择全部的信息
     * 
     * @return ArrayList: UserClassDataForm对象的ArrayList
     * @exception UserClassDataException: ce
     */
    public ArrayList getAllUserClassData() throws UserClassDataException
    {
        ArrayList al = null;
        try
        {
            al = getDAO().getAllUserClassData();
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
        return al;
    }

    /**
     * 取得总个数
     * @return String count
     * @throws UserClassDataException ce
     * */
    public String getAllUserClassDataCount() throws UserClassDataException
    {
        String count = "";
        try
        {
            // An empty condition string asks the DAO to count with no filter; UserClassData.hasOrg
            // passes a WHERE clause to the same method.
            count = getDAO().getCountByCond("");
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
        return count;
    }

    /**
     * 取得总个数
     * @return String count
     * @throws UserClassDataException ce
     * */
    public String getCount() throws UserClassDataException
    {
        String count = "";
        try
        {
            // Uses the DAO's own count method rather than getCountByCond, so the two count methods
            // may not query the same way.
            count = getDAO().getCount();
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
        return count;
    }

}
