/*
 * Business object for code relations that hands each data operation to one CodeRelationDAO,
 * created on first use from the form this object holds. The form is shared: callers or subclasses
 * fill it and the DAO is built around it, so the form must be in place before the first operation
 * runs. Each data method maps failures the same way: a CodeRelationDAOException becomes a
 * CodeRelationException with message code "0004", and a ConnectionDAOException becomes one with
 * "0002".
 */
package org.solvelor.application.epb.coderelation;

import java.util.ArrayList;

import org.solvelor.application.epb.coderelation.bean.CodeRelationForm;
import org.solvelor.application.epb.coderelation.dao.CodeRelationDAO;
import org.solvelor.application.console.coderelation.dao.CodeRelationDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseCodeRelation extends AbstractBO {

    /**
     * Protected so subclasses can read request values from it when building SQL; the DAO receives
     * this same object when it is created.
     */
    protected CodeRelationForm form = null;

    /**
     * Cached after the first successful getDAO call; because it is built with the form current at
     * that moment, assigning a new form afterwards does not reach the DAO.
     */
    private CodeRelationDAO dao = null;

    public BaseCodeRelation() {
        // The DAO is built from this empty form unless a caller fills or replaces it before the
        // first operation.
        form = new CodeRelationForm();
    }

    public BaseCodeRelation(CodeRelationForm form) {
        this.form = form;
    }

    /**
     * Builds the DAO only when none is cached; a connection failure during construction throws
     * code "0002" and leaves dao null, so the next call tries again.
     */
    protected CodeRelationDAO getDAO() throws CodeRelationException {
        if (dao == null) {
            try {
                dao = new CodeRelationDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new CodeRelationException(ce, "0002");
            }
        }
        return dao;
    }

    /**
     * 创建一条记录
     * @throws CodeRelationException
     */
    public void create() throws CodeRelationException {
        try {
            getDAO().create();
        } catch (CodeRelationDAOException te) {
            throw new CodeRelationException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new CodeRelationException(ce, "0002");
        }
    }

    /**
     * 保存一条记录
     * @throws CodeRelationException
     */
    public void store() throws CodeRelationException {
        try {
            getDAO().store();
        } catch (CodeRelationDAOException te) {
            throw new CodeRelationException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new CodeRelationException(ce, "0002");
        }
    }

    /**
     * 删除一条记录
     * @throws CodeRelationException
     */
    public void remove() throws CodeRelationException {
        try {
            getDAO().remove();
        } catch (CodeRelationDAOException te) {
            throw new CodeRelationException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new CodeRelationException(ce, "0002");
        }
    }

    /**
     * 根据ID获取记录
     * @throws CodeRelationException
     */
    public ArrayList getCodeRelationById(String id) throws CodeRelationException {
        try {
            // Returns the DAO's ArrayList as is; what its elements are is decided by the DAO.
            return getDAO().getCodeRelationById(id);
        } catch (CodeRelationDAOException te) {
            throw new CodeRelationException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new CodeRelationException(ce, "0002");
        }
    }

    /**
     * 获得所有的连接信息
     * @return
     * @throws CodeRelationException
     */
    public ArrayList getAllCodeRelation() throws CodeRelationException {
        try {
            return getDAO().getAllCodeRelation();
        } catch (CodeRelationDAOException te) {
            throw new CodeRelationException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new CodeRelationException(ce, "0002");
        }

    }

    /**
     * 获得所有连接数
     * @return count
     * @throws CodeRelationException
     */
    public String getAllCodeRelationCount() throws CodeRelationException {
        String count = "";
        try {
            // getCountByCond is called with an empty condition string, while getCount below uses
            // the DAO's own count method; both results come back as Strings, not numbers.
            count = getDAO().getCountByCond("");
            return count;
        } catch (CodeRelationDAOException te) {
            throw new CodeRelationException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new CodeRelationException(ce, "0002");
        }
    }
    
    /**
     * 获得该键值下的所有值个数
     * @return
     * @throws CodeRelationException
     */
    public String getCount() throws CodeRelationException {
        String count = "";
        try {
            // The empty initial value of count is never returned: this path either returns the DAO
            // result or throws.
            count = getDAO().getCount();
            return count;
        } catch (CodeRelationDAOException te) {
            throw new CodeRelationException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new CodeRelationException(ce, "0002");
        }
    }

}
