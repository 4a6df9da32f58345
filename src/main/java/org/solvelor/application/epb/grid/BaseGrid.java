/*
 * Business object for grid records. It holds a GridForm, lazily creates one GridDAO from it, and
 * forwards create, store, remove, lookup and count calls to that DAO. Each call converts DAO
 * errors into GridException with message code "0004" and connection errors with code "0002". The
 * DAO is built from whatever form the field holds at the first getDAO call and is reused for the
 * object's lifetime, so later changes to the form field do not reach it.
 */
package org.solvelor.application.epb.grid;

import java.util.ArrayList;

import org.solvelor.application.epb.grid.bean.GridForm;
import org.solvelor.application.epb.grid.dao.GridDAO;
import org.solvelor.application.epb.grid.dao.GridDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseGrid extends AbstractBO {
    protected GridForm form = null;
    private GridDAO dao = null;

    /**
     * Constructor
     */
    public BaseGrid() {
        // The no-argument path still gets a fresh form to hand to the DAO.
        form = new GridForm();
    }

    /**
     * Constructor
     */
    public BaseGrid(GridForm form) {
        this.form = form;
    }

    /**
     * DAO Usage
     */
    protected GridDAO getDAO() throws GridException {
        // A failed connection throws before the assignment, so dao stays null and the next call
        // tries again.
        if (dao == null) {
            try {
                dao = new GridDAO(form);
            } catch (ConnectionDAOException ce) {
                // Connection failures get message code "0002", the same code the public methods
                // use for them.
                throw new GridException(ce, "0002");
            }
        }
        return dao;
    }

    /**
     * DAO Usage
     */
    public void create() throws GridException {
        try {
            getDAO().create();
        } catch (GridDAOException te) {
            // DAO failures are reported as "0004" and connection failures as "0002", and every
            // public method here follows this split.
            throw new GridException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new GridException(ce, "0002");
        }
    }

    /**
     * DAO Usage
     */
    public void store() throws GridException {
        try {
            getDAO().store();
        } catch (GridDAOException te) {
            throw new GridException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new GridException(ce, "0002");
        }
    }

    /**
     * DAO Usage
     */
    public void remove() throws GridException {
        try {
            getDAO().remove();
        } catch (GridDAOException te) {
            throw new GridException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new GridException(ce, "0002");
        }
    }

    /**
     * DAO Usage
     */
    public ArrayList getGridById(String id) throws GridException {
        try {
            // Returns the DAO's list as is, with no copying or filtering here.
            return getDAO().getGridById(id);
        } catch (GridDAOException te) {
            throw new GridException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new GridException(ce, "0002");
        }
    }


    /**
     * DAO Usage
     */
    public ArrayList getAllGrid() throws GridException {
        try {
            return getDAO().getAllGrid();
        } catch (GridDAOException te) {
            throw new GridException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new GridException(ce, "0002");
        }
    }

    /**
     * DAO Usage
     */
    public String getAllGridCount() throws GridException {
        try {
            // Passes an empty condition to getCountByCond, unlike getCount, which calls the DAO's
            // argument-free count.
            return getDAO().getCountByCond("");
        } catch (GridDAOException te) {
            throw new GridException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new GridException(ce, "0002");
        }
    }

    /**
     * DAO Usage
     */
    public String getCount() throws GridException {
        try {
            return getDAO().getCount();
        } catch (GridDAOException te) {
            throw new GridException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new GridException(ce, "0002");
        }
    }

}
