/*
 * Wraps each TableDAO operation (create, store, remove, lookups and counts) in a business-object
 * method. Every method gets the DAO through getDAO, which builds it from the form only once, and
 * turns the two DAO exception types into a TableException with a message code. A TableDAOException
 * maps to "0004" and a ConnectionDAOException to "0002", so callers can tell a data error from a
 * connection error.
 */
package org.solvelor.application.ora9i.table;

import java.util.ArrayList;

import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.table.bean.TableForm;
import org.solvelor.application.ora9i.table.dao.TableDAO;
import org.solvelor.application.ora9i.table.dao.TableDAOException;

/**
 * 该类为对象级别的控制类
 * 将DAO内所有的方法引出。
 *
 */
public class BaseTable extends AbstractBO {

    /**
     * This form is handed to the DAO when the DAO is first built in getDAO.
     */
    protected TableForm form = null;

    private TableDAO dao     = null;

    /**
     * The no-argument constructor starts with an empty TableForm, so getDAO never receives a null
     * form from this path.
     */
    public BaseTable() {
        form = new TableForm();
    }

    public BaseTable(TableForm form) {
        this.form = form;
    }

    /**
     * The DAO is created lazily and then reused. If construction fails, dao stays null, so the
     * next call tries again. Connection failures here get code "0002", the same as in the
     * operation methods.
     */
    protected TableDAO getDAO() throws TableException {
        if (dao == null) {
            try {
                dao = new TableDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new TableException(ce, "0002");
            }
        }
        return dao;
    }

    /**
     * 添加
     * 
     */
    public void create() throws TableException {
        try {
            getDAO().create();
        } catch (TableDAOException te) {
            throw new TableException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new TableException(ce, "0002");
        }
    }

    /**
     * 修改
     * 
     */
    public void store() throws TableException {
        try {
            getDAO().store();
        } catch (TableDAOException te) {
            throw new TableException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new TableException(ce, "0002");
        }
    }

    /**
     * 删除
     * 
     */
    public void remove() throws TableException {
        try {
            getDAO().remove();
        } catch (TableDAOException te) {
            throw new TableException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new TableException(ce, "0002");
        }
    }

    /**
     * 按编号查询
     * 
     * @param id
     * @return
     * @throws TableException
     */
    public ArrayList getTableById(String id) throws TableException {

        // The list is passed through exactly as the DAO returns it.
        ArrayList al = null;
        try {
            al = getDAO().getTableById(id);
        } catch (TableDAOException te) {
            throw new TableException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new TableException(ce, "0002");
        }
        return al;
    }

    /**
     * 查询所有
     * 
     * @return
     * @throws TableException
     */
    public ArrayList getAllTable() throws TableException {
        ArrayList al = null;
        try {
            al = getDAO().getAllTable();
        } catch (TableDAOException te) {
            throw new TableException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new TableException(ce, "0002");
        }
        return al;
    }

    /**
     * Counts all rows by passing an empty condition to getCountByCond. getCount uses a separate
     * DAO method.
     */
    public String getAllTableCount() throws TableException {
        String count = "";
        try {
            count = getDAO().getCountByCond("");
        } catch (TableDAOException te) {
            throw new TableException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new TableException(ce, "0002");
        }
        return count;
    }
    
    public String getCount() throws TableException {
        String count = "";
        try {
            count = getDAO().getCount();
        } catch (TableDAOException te) {
            throw new TableException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new TableException(ce, "0002");
        }
        return count;
    }


}
