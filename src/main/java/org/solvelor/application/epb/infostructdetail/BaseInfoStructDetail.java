/*
 * Business-object layer for info structure details: every operation goes through one lazily
 * created InfoStructDetailDAO, built from the form this object holds. Failures are rewrapped as
 * InfoStructDetailException with a message code: InfoStructDetailDAOException becomes "0004" and
 * ConnectionDAOException becomes "0002". The DAO is created once, with the form referenced at that
 * moment, and kept; reassigning the form field after the first call does not change which form the
 * cached DAO was given.
 */
package org.solvelor.application.epb.infostructdetail;

import java.util.ArrayList;

import org.solvelor.application.epb.infostructdetail.bean.InfoStructDetailForm;
import org.solvelor.application.epb.infostructdetail.dao.InfoStructDetailDAO;
import org.solvelor.application.epb.infostructdetail.dao.InfoStructDetailDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseInfoStructDetail extends AbstractBO {

    protected InfoStructDetailForm form = null;
    
    private InfoStructDetailDAO dao = null;

    public BaseInfoStructDetail() {
        // The default constructor supplies an empty form, so on this path the DAO is not built
        // from a null form.
        form = new InfoStructDetailForm();
    }

    public BaseInfoStructDetail(InfoStructDetailForm form) {
        this.form = form;
    }

    protected InfoStructDetailDAO getDAO() throws InfoStructDetailException {
        // Built on first use and reused afterwards; a failed construction leaves dao null, so the
        // next call tries again.
        if (dao == null) {
            try {
                dao = new InfoStructDetailDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new InfoStructDetailException(ce, "0002");
            }
        }
        return dao;
    }

    public void create() throws InfoStructDetailException {
        try {
            // Each method below repeats the same mapping: the DAO's own exception becomes code
            // "0004" and ConnectionDAOException becomes "0002", the same code getDAO uses when
            // construction fails.
            getDAO().create();
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce, "0002");
        }
    }

    public void store() throws InfoStructDetailException {
        try {
            getDAO().store();
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce, "0002");
        }
    }

    public void remove() throws InfoStructDetailException {
        try {
            getDAO().remove();
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce, "0002");
        }
    }

    public ArrayList getInfoStructDetailById(String id)
        throws InfoStructDetailException {
        try {
            return getDAO().getInfoStructDetailById(id);
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce, "0002");
        }
    }

    public ArrayList getAllInfoStructDetail()
        throws InfoStructDetailException {
        try {
            return getDAO().getAllInfoStructDetail();
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce, "0002");
        }
    }

    public String getAllInfoStructDetailCount()
        throws InfoStructDetailException {
        try {
            // Passes an empty condition to getCountByCond, whereas getCount calls the DAO's
            // getCount with no argument; both return their result as a String.
            return getDAO().getCountByCond("");
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce, "0002");
        }
    }

    public String getCount() throws InfoStructDetailException {
        try {
            return getDAO().getCount();
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce, "0002");
        }
    }
}
