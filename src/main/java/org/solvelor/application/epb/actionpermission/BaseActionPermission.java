/*
 * Wraps ActionPermissionDAO to provide create, store, remove, lookups and counts on Action
 * permission records. DAO errors become ActionPermissionException with code 0004, and connection
 * errors become the same exception with code 0002. The DAO is created lazily from the form on
 * first use and then reused by every later call, so it works on the form held at that first call.
 */
package org.solvelor.application.epb.actionpermission;

import java.util.ArrayList;

import org.solvelor.application.epb.actionpermission.bean.ActionPermissionForm;
import org.solvelor.application.epb.actionpermission.dao.ActionPermissionDAO;
import org.solvelor.application.epb.actionpermission.dao.ActionPermissionDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: JAVA PLUS For Electronic Process Bundle</p>
 * <p>Description: Action权限-基类，继承了AbstractBO.
 * 完成了CRUD的基本操作.其他操作请参见ActionPermission </p>
 */
public class BaseActionPermission extends AbstractBO
{
    // 表单语柄
    protected ActionPermissionForm form = null;

    // DAO，封装了数据库操作CRUD
    private ActionPermissionDAO dao = null;
    
    /**
     * 构造方法
     * */
    public BaseActionPermission() {
        // The no-argument constructor starts from a new empty form, so getDAO does not receive a
        // null form from this path.
        this.form = new ActionPermissionForm();
    }
    
    /**
     * 构造方法
     * */
    public BaseActionPermission(ActionPermissionForm form) {
        // The caller's form object itself is stored, so changes the caller makes to it before the
        // first operation reach the DAO.
        this.form = form;
    }

    /**
     * 获取处理类主程序
     * @return  DAO
     */
    protected ActionPermissionDAO getDAO()
        throws ActionPermissionException
    {
        // The DAO is built once per instance; replacing the form field after this point does not
        // change the DAO in use.
        if (dao == null) {
            try {
                dao = new ActionPermissionDAO(form);
            }
            catch (ConnectionDAOException ce) {
               // A connection failure while building the DAO surfaces as code 0002 from whichever
               // public method triggered it.
               throw new ActionPermissionException(ce, "0002");
            }
        }
        return dao;
    }
    
    /**
     * 创建
     * @exception ActionPermissionException
     */
    public void create()
        throws ActionPermissionException
    {
        try {
            // create, store and remove act on whatever the form held when the DAO was built.
            getDAO().create();
        }
        catch (ActionPermissionDAOException te) {
           throw new ActionPermissionException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
           throw new ActionPermissionException(ce, "0002");
        }
    }

    /**
     * 更新
     * @exception ActionPermissionException
     */
    public void store()
        throws ActionPermissionException
    {
        try {
            getDAO().store();
        }
        catch (ActionPermissionDAOException te) {
            throw new ActionPermissionException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new ActionPermissionException(ce, "0002");
        }
    }

    /**
     * 删除
     * @exception ActionPermissionException
     */
    public void remove()
        throws ActionPermissionException
    {
        try {
            getDAO().remove();
        }
        catch (ActionPermissionDAOException te) {
            throw new ActionPermissionException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new ActionPermissionException(ce, "0002");
        }
    }

    /**
     * 按Id获取
     * @exception ActionPermissionException
     */
    public ArrayList getActionPermissionById(String id)
        throws ActionPermissionException
    {
        try {
            // The id is passed through unchanged, and the DAO's list is returned as is, without
            // checking its size.
            return getDAO().getActionPermissionById(id);
        }
        catch (ActionPermissionDAOException te) {
            throw new ActionPermissionException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new ActionPermissionException(ce, "0002");
        }
    }

    /**
     * 获取全部
     * @exception ActionPermissionException
     */
    public ArrayList getAllActionPermission()
        throws ActionPermissionException
    {
        try {
            return getDAO().getAllActionPermission();
        }
        catch (ActionPermissionDAOException te) {
            throw new ActionPermissionException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new ActionPermissionException(ce, "0002");
        }
    }

    /**
     * 获取ActionPermission表的记录数
     * @exception ActionPermissionException 
     */
    public String getAllActionPermissionCount()
        throws ActionPermissionException
    {
        String count = "";
        try {
            // The total count passes an empty condition to getCountByCond and returns the DAO's
            // string without parsing it into a number.
            count = getDAO().getCountByCond("");
            return count;
        }
        catch (ActionPermissionDAOException te) {
            throw new ActionPermissionException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
           throw new ActionPermissionException(ce, "0002");
        }
    }

    /**
     * 获取ActionPermission结果集记录数
     * @exception ActionPermissionException 
     */
    public String getCount()
        throws ActionPermissionException
    {
        String count = "";
        try {
            // Like the total count, this value is returned as the DAO's String, and its failures
            // map to the same two codes.
            count = getDAO().getCount();
            return count;
        }
        catch (ActionPermissionDAOException te) {
            throw new ActionPermissionException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new ActionPermissionException(ce, "0002");
        }
    }
}
