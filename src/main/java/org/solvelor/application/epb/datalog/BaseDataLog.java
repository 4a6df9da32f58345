/*
 * Wraps DataLogDAO for DataLogForm records. Every operation goes through a lazily built DAO and
 * turns the DAO's two checked failures into DataLogException with a code. DataLogDAOException
 * becomes "0004" and ConnectionDAOException becomes "0002". The DAO is built once per instance
 * from the form held at that moment, so reassigning form later does not change the object the DAO
 * was given. DataLog extends this class and reuses getDAO.
 */
package org.solvelor.application.epb.datalog;

import java.util.ArrayList;

import org.solvelor.application.epb.datalog.bean.DataLogForm;
import org.solvelor.application.epb.datalog.dao.DataLogDAO;
import org.solvelor.application.epb.datalog.dao.DataLogDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseDataLog extends AbstractBO {

    /**
     * Protected so subclasses can fill it in; the default constructor gives an empty form.
     */
    protected DataLogForm form = null;

    private DataLogDAO dao = null;

    /**
     * 构造函数
     */
    public BaseDataLog() {
        form = new DataLogForm();
    }

    /**
     * 以DataLogForm构造
     */
    public BaseDataLog(DataLogForm form) {
        // The form is stored as given and is handed to the DAO on first use.
        this.form = form;
    }

    /**
     * 获得DAO
     */
    protected DataLogDAO getDAO() throws DataLogException {
        // If construction fails, dao stays null and the next call tries again.
        if (dao == null) {
            try {
                dao = new DataLogDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new DataLogException(ce, "0002");
            }
        }
        return dao;
    }

    /**
     * create
     */
    public void create() throws DataLogException {
        try {
            // The DAO works on the form given at construction, so fill the form before calling
            // this.
            getDAO().create();
        } catch (DataLogDAOException te) {
            throw new DataLogException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DataLogException(ce, "0002");
        }
    }

    /**
     * store
     */
    public void store() throws DataLogException {
        try {
            getDAO().store();
        } catch (DataLogDAOException te) {
            throw new DataLogException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DataLogException(ce, "0002");
        }
    }

    /**
     * remove
     */
    public void remove() throws DataLogException {
        try {
            getDAO().remove();
        } catch (DataLogDAOException te) {
            throw new DataLogException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DataLogException(ce, "0002");
        }
    }

    /**
     * 以id得到datalog实体
     */
    public ArrayList getDataLogById(String id) throws DataLogException {
        try {
            // id is passed through unchanged; the DAO decides the row type in the list.
            return getDAO().getDataLogById(id);
        } catch (DataLogDAOException te) {
            throw new DataLogException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DataLogException(ce, "0002");
        }
    }

    /**
     * 得到所有datalog实体
     */
    public ArrayList getAllDataLog() throws DataLogException {
        try {
            return getDAO().getAllDataLog();
        } catch (DataLogDAOException te) {
            throw new DataLogException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DataLogException(ce, "0002");
        }
    }

    /**
     * 得到所有datalog记录数
     */
    public String getAllDataLogCount() throws DataLogException {
        String count = "";
        try {
            // An empty condition asks the DAO for the count over all records, returned as the
            // string it produces.
            count = getDAO().getCountByCond("");
            return count;
        } catch (DataLogDAOException te) {
            throw new DataLogException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DataLogException(ce, "0002");
        }
    }
}
