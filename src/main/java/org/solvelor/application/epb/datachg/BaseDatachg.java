/*
 * Business object for Datachg records that forwards create, update, delete, lookup and count calls
 * to a DatachgDAO bound to its form. The DAO is built lazily on first use and kept for the life of
 * the object, so every operation on one instance goes through the same DAO. DAO failures become
 * DatachgException with a message code: "0004" for DatachgDAOException and "0002" for
 * ConnectionDAOException, including a failure to build the DAO.
 */
package org.solvelor.application.epb.datachg;

import java.util.ArrayList;

import org.solvelor.application.epb.datachg.bean.DatachgForm;
import org.solvelor.application.epb.datachg.dao.DatachgDAO;
import org.solvelor.application.epb.datachg.dao.DatachgDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * @description Datachg BO
 *
 */

public class BaseDatachg extends AbstractBO {

    /**
     * The DAO receives this form reference when it is first built, so reassigning the field later
     * does not change the form an existing DAO holds.
     */
    protected DatachgForm form = null;

    private DatachgDAO dao = null;

    public BaseDatachg() {

        // The no-argument constructor starts from an empty form.
        this.form = new DatachgForm();
    }

    public BaseDatachg(DatachgForm form) {

        this.form = form;
    }

    protected DatachgDAO getDAO() throws DatachgException {

        // The DAO is built once and reused; a failed attempt leaves dao null, so the next call
        // tries again.
        if (this.dao == null) {
            try {
                this.dao = new DatachgDAO(this.form);
            } catch (ConnectionDAOException ce) {
                // A connection failure while building the DAO maps to "0002", the same code as
                // connection failures during operations.
                throw new DatachgException(ce, "0002");
            }
        }
        return dao;
    }

    /**
     * Add Datachg
     */
    public void create() throws DatachgException {

        try {
            this.getDAO().create();
        } catch (DatachgDAOException te) {
            // Data-access errors map to "0004" and connection errors to "0002"; every operation
            // below uses this same mapping.
            throw new DatachgException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatachgException(ce, "0002");
        }
    }

    /**
     * Update Datachg
     */
    public void store() throws DatachgException {

        try {
            this.getDAO().store();
        } catch (DatachgDAOException te) {
            throw new DatachgException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatachgException(ce, "0002");
        }
    }

    /**
     * Remove Datachg
     */
    public void remove() throws DatachgException {

        try {
            this.getDAO().remove();
        } catch (DatachgDAOException te) {
            throw new DatachgException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatachgException(ce, "0002");
        }
    }

    /**
     * 根据id查找Datachg
     *
     * @param id
     * @return ArrayList
     */
    public ArrayList getDatachgById(String id) throws DatachgException {
        ArrayList al;
        try {
            al = this.getDAO().getDatachgById(id);
        } catch (DatachgDAOException te) {
            throw new DatachgException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatachgException(ce, "0002");
        }

        return al;
    }

    /**
     * 全部查找Datachg
     *
     * @return ArrayList
     */
    public ArrayList getAllDatachg() throws DatachgException {
        ArrayList al;
        try {
            al = this.getDAO().getAllDatachg();
        } catch (DatachgDAOException te) {
            throw new DatachgException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatachgException(ce, "0002");
        }
        return al;
    }

    /**
     * 获取全部Datachg的个数
     *
     * @return String
     */
    public String getAllDatachgCount() throws DatachgException {
        // The initial "" is never returned, because the DAO call either replaces it or an
        // exception is thrown.
        String count = "";
        try {
            // An empty condition is passed to getCountByCond, so this class adds no filter clause.
            count = this.getDAO().getCountByCond("");
        } catch (DatachgDAOException te) {
            throw new DatachgException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatachgException(ce, "0002");
        }
        return count;
    }

    /**
     * 获取Datachg的个数
     *
     * @return String
     */
    public String getCount() throws DatachgException {
        String count = "";
        try {
            count = this.getDAO().getCount();
        } catch (DatachgDAOException te) {
            throw new DatachgException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatachgException(ce, "0002");
        }
        return count;
    }
}
