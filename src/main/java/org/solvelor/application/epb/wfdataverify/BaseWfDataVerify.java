/*
 * Base business object for verification records. Each operation delegates to a WfDataVerifyDAO
 * built from the form this object holds. DAO failures are rethrown as WfDataVerifyException with
 * message code 0004, and connection failures with code 0002. The DAO is created lazily on first
 * use and then reused, so assigning a new form after that point does not replace it. Subclasses
 * build further queries through getDAO.
 */
package org.solvelor.application.epb.wfdataverify;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdataverify.bean.WfDataVerifyForm;
import org.solvelor.application.epb.wfdataverify.dao.WfDataVerifyDAO;
import org.solvelor.application.epb.wfdataverify.dao.WfDataVerifyDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>
 * Description:WfDataVerify 基础业务对象
 * </p>
 */
public class BaseWfDataVerify extends AbstractBO {

    protected WfDataVerifyForm form = null;

    private WfDataVerifyDAO dao = null;

    /**
     * Starts from an empty new form, so the DAO built later works from blank values unless the
     * form is filled first.
     */
    public BaseWfDataVerify() {
        this.form = new WfDataVerifyForm();
    }

    public BaseWfDataVerify(WfDataVerifyForm form) {
        this.form = form;
    }

    /**
     * The DAO is constructed only once, from the form held at that moment. If construction fails,
     * the code-0002 exception leaves dao null, so the next call tries again.
     */
    protected WfDataVerifyDAO getDAO() throws WfDataVerifyException {
        if (dao == null) {
            try {
                dao = new WfDataVerifyDAO(this.form);
            }
            catch (ConnectionDAOException ce) {
                throw new WfDataVerifyException(ce, "0002");
            }
        }
        return dao;
    }

    /**
     * Create the entity.
     */
    public void create() throws WfDataVerifyException {
        try {
            getDAO().create();
        }
        catch (WfDataVerifyDAOException te) {
            // The catch order matters only in that each exception type maps to its own code; every
            // method below repeats this mapping.
            throw new WfDataVerifyException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new WfDataVerifyException(ce, "0002");
        }
    }

    /**
     * Save the objects to database.
     */
    public void store() throws WfDataVerifyException {
        try {
            getDAO().store();
        }
        catch (WfDataVerifyDAOException te) {
            throw new WfDataVerifyException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new WfDataVerifyException(ce, "0002");
        }
    }

    /**
     * Remove the Object from the database
     */
    public void remove() throws WfDataVerifyException {
        try {
            getDAO().remove();
        }
        catch (WfDataVerifyDAOException te) {
            throw new WfDataVerifyException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new WfDataVerifyException(ce, "0002");
        }
    }

    /**
     * PK查询，返回ArrayList类型，包装Form对象
     */
    public ArrayList getWfDataVerifyById(String id) throws
            WfDataVerifyException {
        try {
            // The id is passed to the DAO unchanged; the DAO decides how it is matched and how the
            // list is built.
            return getDAO().getWfDataVerifyById(id);
        }
        catch (WfDataVerifyDAOException te) {
            throw new WfDataVerifyException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new WfDataVerifyException(ce, "0002");
        }
    }

    /**
     * 查询所有信息
     */
    public ArrayList getAllWfDataVerify() throws WfDataVerifyException {
        try {
            return getDAO().getAllWfDataVerify();
        }
        catch (WfDataVerifyDAOException te) {
            throw new WfDataVerifyException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new WfDataVerifyException(ce, "0002");
        }
    }
    
    /**
     * 查询所有信息数量
     */
    public String getAllWfDataVerifyCount() throws WfDataVerifyException {
    	// Counts all records through the condition-based count with an empty condition, so no
    	// filter is added. The initial empty string is never returned, because each path either
    	// assigns the count or throws.
    	String count = "";
        try {
            count = getDAO().getCountByCond("");
        }
        catch (WfDataVerifyDAOException te) {
            throw new WfDataVerifyException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new WfDataVerifyException(ce, "0002");
        }
        return count;
    }

    /**
     * 查询所有信息数量
     */
    public String getCount() throws WfDataVerifyException {
    	// Uses the DAO's own count query instead of a condition string.
    	String count = "";
        try {
            count = getDAO().getCount();
        }
        catch (WfDataVerifyDAOException te) {
            throw new WfDataVerifyException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new WfDataVerifyException(ce, "0002");
        }
        return count;
    }

}
