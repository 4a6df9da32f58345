/*
 * Wraps a lazily created SysRegSsoDAO and forwards record creation, update, removal, lookups and
 * counts to it. Each method turns DAO failures into SysRegSsoException with message code "0004"
 * and connection failures into code "0002". The form, either passed in or newly created, is given
 * to the DAO constructor on the first getDAO call. That DAO is kept and reused by every later
 * call, and subclasses add their own queries through getDAO.
 */
package org.solvelor.application.epb.sysregsso;

import java.util.ArrayList;

import org.solvelor.application.epb.sysregsso.bean.SysRegSsoForm;
import org.solvelor.application.epb.sysregsso.dao.SysRegSsoDAO;
import org.solvelor.application.epb.sysregsso.dao.SysRegSsoDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 实体类SysRegSso基类。
 */
public class BaseSysRegSso extends AbstractBO {
    
    /**
     * Holds the record values that the DAO is built from; protected so subclasses can read or
     * replace it.
     */
    protected SysRegSsoForm form = null;
    
    /**
     * Stays null until the first getDAO call creates it.
     */
    private SysRegSsoDAO dao    = null;
    
    /**
     * 实体类SysRegSso构造函数。
     */
    public BaseSysRegSso()
    {
        form = new SysRegSsoForm();
    }
    
    /**
     * 实体类SysRegSso构造函数。
     */
    public BaseSysRegSso(SysRegSsoForm form)
    {
        this.form = form;
    }
    
    /**获取DAO对象。*/
    protected SysRegSsoDAO getDAO() throws SysRegSsoException
    {
        // The DAO is built only once, from the form held at that moment; if construction fails,
        // dao stays null and the next call tries again.
        if (dao == null) {
            try {
                dao = new SysRegSsoDAO(form);
            } catch(ConnectionDAOException ce){
                // A connection failure while building the DAO surfaces as code "0002", the same
                // code the other methods use for connection errors.
                throw new SysRegSsoException(ce, "0002");
            }
        }
        return dao;
    }
    
    /**创建一个实体类SysRegSso的数据库记录. */
    public void create() throws SysRegSsoException
    {
        try {
            // The catch order below maps SysRegSsoDAOException to "0004" and
            // ConnectionDAOException to "0002"; every method in this class uses the same mapping.
            getDAO().create();
        } catch(SysRegSsoDAOException te){
            throw new SysRegSsoException(te, "0004");
        } catch(ConnectionDAOException ce){
            throw new SysRegSsoException(ce, "0002");
        }
    }

    /**更新一个实体类SysRegSso的数据库记录。*/
    public void store() throws SysRegSsoException
    {
        try {
            getDAO().store();
        } catch(SysRegSsoDAOException te){
            throw new SysRegSsoException(te, "0004");
        } catch(ConnectionDAOException ce){
            throw new SysRegSsoException(ce, "0002");
        }
    }

    /**删除一个实体类SysRegSso的数据库记录。*/
    public void remove() throws SysRegSsoException
    {
        try {
            getDAO().remove();
        } catch(SysRegSsoDAOException te){
            throw new SysRegSsoException(te, "0004");
        } catch(ConnectionDAOException ce){
            throw new SysRegSsoException(ce, "0002");
        }
    }
    
    /**
     * 根据id查找实体类SysRegSso的数据库记录。
     * 
     */
    public ArrayList getSysRegSsoById(String id) throws SysRegSsoException
    {
        // Stays null only if an exception is thrown, and then it is never returned; otherwise the
        // DAO's list is returned as is.
        ArrayList al = null;
        try {
            al = getDAO().getSysRegSsoById(id);
        } catch(SysRegSsoDAOException te){
            throw new SysRegSsoException(te, "0004");
        } catch(ConnectionDAOException ce){
            throw new SysRegSsoException(ce, "0002");
        }
        return al;
    }
    
    /**
     * 查找实体类SysRegSso的全部数据库记录。
     * 
     */
    public ArrayList getAllSysRegSso() throws SysRegSsoException
    {
        ArrayList al = null;
        try {
            al = getDAO().getAllSysRegSso();
        } catch(SysRegSsoDAOException te){
            throw new SysRegSsoException(te, "0004");
        } catch(ConnectionDAOException ce){
            throw new SysRegSsoException(ce, "0002");
        }
        return al;
    }
    
    /**以空查询条件查找实体类SysRegSso的数据库记录总条数。*/
    public String getAllSysRegSsoCount() throws SysRegSsoException
    {
        // The empty initial value is never returned: it is either replaced by the DAO result or an
        // exception is thrown.
        String count = "";
        try {
            // Passes an empty condition string, while SysRegSso.getRegCount passes a WHERE clause
            // to the same DAO method.
            count = getDAO().getCountByCond("");
        } catch(SysRegSsoDAOException te){
            throw new SysRegSsoException(te, "0004");
        } catch(ConnectionDAOException ce){
            throw new SysRegSsoException(ce, "0002");
        }
        return count;
        
    }
    
    /**查找实体类SysRegSso的数据库记录总条数。*/
    public String getCount() throws SysRegSsoException
    {
        String count = "";
        try {
            // Uses the DAO's no-argument count rather than a condition string.
            count = getDAO().getCount();
        } catch(SysRegSsoDAOException te){
            throw new SysRegSsoException(te, "0004");
        } catch(ConnectionDAOException ce){
            throw new SysRegSsoException(ce, "0002");
        }
        return count;
        
    }
    
    
}
