/*
 * Handles log audit deletion records by forwarding create, store, remove, lookup and count calls
 * to a LogAdtDeleteDAO built lazily from the held form. Every operation maps failures the same
 * way: DAO errors become LogAdtDeleteException with code "0004", and connection failures get code
 * "0002". Callers therefore see one exception type plus a code. The DAO is built from the form
 * held at the first call and reused for all later calls on this object.
 */
package org.solvelor.application.epb.logadtdelete;

import java.util.ArrayList;

import org.solvelor.application.epb.logadtdelete.bean.LogAdtDeleteForm;
import org.solvelor.application.epb.logadtdelete.dao.LogAdtDeleteDAO;
import org.solvelor.application.epb.logadtdelete.dao.LogAdtDeleteDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: BaseLogAdtDelete.java </p>
 */
public class BaseLogAdtDelete extends AbstractBO {

    /**
     * This is the record the DAO works on; the no-argument constructor supplies an empty form,
     * while the other constructor uses the caller's form.
     */
    protected LogAdtDeleteForm form = null;
    private LogAdtDeleteDAO dao = null;

    public BaseLogAdtDelete() {
        form = new LogAdtDeleteForm();
    }

    public BaseLogAdtDelete(LogAdtDeleteForm form) {
        this.form = form;
    }

    /**
     * Creates the DAO once and caches it in dao. If construction fails with a connection error,
     * the cache stays null, so the next call tries again.
     */
    protected LogAdtDeleteDAO getDAO() throws
            LogAdtDeleteException {
        if (dao == null) {
            try {
                dao = new LogAdtDeleteDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new LogAdtDeleteException(ce, "0002");
            }
        }
        return dao;
    }

    /**
     * 创建新记录
     * @throws LogAdtDeleteException
     */
    public void create() throws
            LogAdtDeleteException {
        try {
            // A connection failure inside getDAO already arrives wrapped with "0002"; this catch
            // handles a ConnectionDAOException raised by the operation itself.
            getDAO().create();
        } catch (LogAdtDeleteDAOException te) {
            throw new LogAdtDeleteException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new LogAdtDeleteException(ce, "0002");
        }
    }

    /**
     * 保存记录
     * @throws LogAdtDeleteException
     */
    public void store() throws
            LogAdtDeleteException {
        try {
            getDAO().store();
        } catch (LogAdtDeleteDAOException te) {
            throw new LogAdtDeleteException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new LogAdtDeleteException(ce, "0002");
        }
    }

    /**
     * 删除记录
     * @throws LogAdtDeleteException
     */
    public void remove() throws
            LogAdtDeleteException {
        try {
            getDAO().remove();
        } catch (LogAdtDeleteDAOException te) {
            throw new LogAdtDeleteException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new LogAdtDeleteException(ce, "0002");
        }
    }

    /**
     * 根据编号获得记录对象的集合
     * @param id
     * @return ArrayList
     * @throws LogAdtDeleteException
     */
    public ArrayList getLogAdtDeleteById(String id) throws
            LogAdtDeleteException {
        try {
            return getDAO().getLogAdtDeleteById(id);
        } catch (LogAdtDeleteDAOException te) {
            throw new LogAdtDeleteException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new LogAdtDeleteException(ce, "0002");
        }
    }

    /**
     * 返回所有记录对象
     * @return ArrayList
     * @throws LogAdtDeleteException
     */
    public ArrayList getAllLogAdtDelete() throws
            LogAdtDeleteException {
        try {
            return getDAO().getAllLogAdtDelete();
        } catch (LogAdtDeleteDAOException te) {
            throw new LogAdtDeleteException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new LogAdtDeleteException(ce, "0002");
        }
    }

    /**
     * 返回所有记录结果总数
     * @return String
     * @throws LogAdtDeleteException
     */
    public String getAllLogAdtDeleteCount() throws
            LogAdtDeleteException {
        try {
            return getDAO().getCountByCond("");
        } catch (LogAdtDeleteDAOException te) {
            throw new LogAdtDeleteException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new LogAdtDeleteException(ce, "0002");
        }
    }

    /**
     * 返回符合条件的记录的总数
     * @return String
     * @throws LogAdtDeleteException
     */
    public String getCount() throws LogAdtDeleteException {
        try {
            // Both count methods return the count as a String, exactly as the DAO gives it.
            return getDAO().getCount();
        } catch (LogAdtDeleteDAOException te) {
            throw new LogAdtDeleteException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new LogAdtDeleteException(ce, "0002");
        }
    }

}
