/*
 * Wraps WfOperStatLogHisDAO in business operations. Each operation fetches the DAO through getDAO,
 * delegates a single call, and turns the DAO's two checked exception types into
 * WfOperStatLogHisException carrying a code. The held form is handed to the DAO only once, on
 * first use, so it must be filled in before the first operation runs; later operations reuse that
 * DAO and its form reference.
 */
package org.solvelor.application.console.wfoperstatloghis;

import java.util.ArrayList;

import org.solvelor.application.console.wfoperstatloghis.bean.WfOperStatLogHisForm;
import org.solvelor.application.console.wfoperstatloghis.dao.WfOperStatLogHisDAO;
import org.solvelor.application.console.wfoperstatloghis.dao.WfOperStatLogHisDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Module: BaseWfOperStatLogHis</p>
 * <p>Description:基本业对象</p>
 */

public class BaseWfOperStatLogHis extends AbstractBO {

    /**
     * Protected so subclasses can read it. Reassigning this field after getDAO has run does not
     * reach the DAO, which keeps the object it was given; changing that object's fields does.
     */
    protected WfOperStatLogHisForm form = null;
    private WfOperStatLogHisDAO dao = null;

    /**
     * Starts with an empty form, so getDAO never passes null from this constructor.
     */
    public BaseWfOperStatLogHis() {
        this.form = new WfOperStatLogHisForm();
    }

    /**
     * The form is used as given, and a null form reaches the DAO unchanged.
     */
    public BaseWfOperStatLogHis(WfOperStatLogHisForm form) {
        this.form = form;
    }

    /**
     * 获取DAO实例
     */
    protected WfOperStatLogHisDAO getDAO() throws WfOperStatLogHisException {
        // Created on first use and reused, bound to the form held at that moment. Connection
        // failures map to code "0002", DAO operation failures to "0004".
        if (dao == null) {
            try {
                dao = new WfOperStatLogHisDAO(form);
            }
            catch (ConnectionDAOException ce) {
                throw new WfOperStatLogHisException(ce, "0002");
            }
        }
        return dao;
    }

    /**
     * 增加操作
     */
    public void create() throws WfOperStatLogHisException {

        try {
            getDAO().create();
        }
        catch (WfOperStatLogHisDAOException te) {
            throw new WfOperStatLogHisException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            // This catch covers connection errors raised during the operation itself. Connection
            // errors raised while creating the DAO are already mapped inside getDAO.
            throw new WfOperStatLogHisException(ce, "0002");
        }
    }

    /**
     * 保存操作
     */
    public void store() throws WfOperStatLogHisException {

        try {
            getDAO().store();
        }
        catch (WfOperStatLogHisDAOException te) {
            throw new WfOperStatLogHisException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new WfOperStatLogHisException(ce, "0002");
        }
    }

    /**
     * 删除操作
     */
    public void remove() throws WfOperStatLogHisException {

        try {
            getDAO().remove();
        }
        catch (WfOperStatLogHisDAOException te) {
            throw new WfOperStatLogHisException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new WfOperStatLogHisException(ce, "0002");
        }
    }

    /**
     * id becomes the wfinstid key, while acnodeid, dataid and nodeoperid come from the held form,
     * so those must be set first. Returns a list, which is empty when nothing matches.
     */
    public ArrayList getWfOperStatLogHisById(String id) throws WfOperStatLogHisException {

        try {
            return getDAO().getWfOperStatLogHisById(id);
        }
        catch (WfOperStatLogHisDAOException te) {
            throw new WfOperStatLogHisException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new WfOperStatLogHisException(ce, "0002");
        }
    }

    /**
     * Returns every row of the history view as forms, with no paging or ordering applied.
     */
    public ArrayList getAllWfOperStatLogHis() throws WfOperStatLogHisException {

        try {
            return getDAO().getAllWfOperStatLogHis();
        }
        catch (WfOperStatLogHisDAOException te) {
            throw new WfOperStatLogHisException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new WfOperStatLogHisException(ce, "0002");
        }
    }

    /**
     * An empty condition counts every row. The count comes back as a String, not a number.
     */
    public String getAllWfOperStatLogHisCount() throws WfOperStatLogHisException {

        // The empty initial value is never returned: the method either returns the DAO's count or
        // throws.
        String count = "";
        try {
            count = getDAO().getCountByCond("");
            return count;
        }
        catch (WfOperStatLogHisDAOException te) {
            throw new WfOperStatLogHisException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new WfOperStatLogHisException(ce, "0002");
        }
    }
}
