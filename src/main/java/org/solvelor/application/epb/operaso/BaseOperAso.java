/*
 * Wraps a single OperAsoDAO so callers can create, store, remove, list and count OperAso rows. The
 * constructors set the form, getDAO builds the DAO from it on first use, and each public method
 * makes one DAO call and converts its checked exceptions. All methods share the one cached DAO, so
 * the form in place at the first call is the one used from then on.
 */
package org.solvelor.application.epb.operaso;

import java.util.ArrayList;

import org.solvelor.application.epb.operaso.bean.OperAsoForm;
import org.solvelor.application.epb.operaso.dao.OperAsoDAO;
import org.solvelor.application.epb.operaso.dao.OperAsoDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Basic operations on OperAso rows through OperAsoDAO. Failures are rethrown as OperAsoException
 * with code "0004" for DAO errors and "0002" for connection errors.
 */
public class BaseOperAso extends AbstractBO {

    /*
     * the form for OperAso var
     */
    protected OperAsoForm form = null;

    /**
     * Null until getDAO succeeds. After that it is reused by every later call on this object.
     */
    private OperAsoDAO dao = null;

    public BaseOperAso() {
        // A new form is created, so the DAO built from this constructor never receives a null
        // form.
        form = new OperAsoForm();
    }

    public BaseOperAso(OperAsoForm form) {
        // The form is kept by reference. Changes the caller makes to it before the first getDAO
        // call are visible to the DAO.
        this.form = form;
    }

    /**
     * The DAO is built once, on first use, from the form held at that moment; assigning a new form
     * afterwards does not change the form this DAO was given.
     */
    protected OperAsoDAO getDAO() throws OperAsoException {
        if (dao == null) {
            try {
                // If this constructor throws, dao stays null, so the next call tries to build the
                // DAO again.
                dao = new OperAsoDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new OperAsoException(ce, "0002");
            }
        }
        return dao;
    }

    public void create() throws OperAsoException {
        try {
            // Any OperAsoException thrown by getDAO itself (code "0002") passes straight through,
            // because only DAO and connection exceptions are caught here.
            getDAO().create();
        } catch (OperAsoDAOException te) {
            throw new OperAsoException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperAsoException(ce, "0002");
        }
    }

    public void store() throws OperAsoException {
        try {
            getDAO().store();
        } catch (OperAsoDAOException te) {
            throw new OperAsoException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperAsoException(ce, "0002");
        }
    }

    public void remove() throws OperAsoException {
        try {
            getDAO().remove();
        } catch (OperAsoDAOException te) {
            throw new OperAsoException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperAsoException(ce, "0002");
        }
    }

    public ArrayList getOperAsoById(String id) throws OperAsoException {
        try {
            return getDAO().getOperAsoById(id);
        } catch (OperAsoDAOException te) {
            throw new OperAsoException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperAsoException(ce, "0002");
        }
    }

    public ArrayList getAllOperAso() throws OperAsoException {
        try {
            return getDAO().getAllOperAso();
        } catch (OperAsoDAOException te) {
            throw new OperAsoException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperAsoException(ce, "0002");
        }

    }

    public String getAllOperAsoCount() throws OperAsoException {
        // The "" start value is never returned: the try block either returns the DAO result or
        // throws.
        String count = "";
        try {
            // Passes an empty condition, so no filter is added here.
            count = getDAO().getCountByCond("");
            return count;
        } catch (OperAsoDAOException te) {
            throw new OperAsoException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperAsoException(ce, "0002");
        }

    }

    public String getCount() throws OperAsoException {
        String count = "";
        try {
            count = getDAO().getCount();
            return count;
        } catch (OperAsoDAOException te) {
            throw new OperAsoException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperAsoException(ce, "0002");
        }
    }
}
