/*
 * Wraps one AdtResourcePropDAO behind create, store, remove and query methods for
 * adt_resource_prop data, and turns each DAO failure into an AdtResourcePropException. The form
 * given to the constructor, or a fresh empty one, is passed to the DAO when getDAO first runs, so
 * the form and the DAO share that object for the life of this instance. Each method has the same
 * shape: get the DAO, call one method, then map AdtResourcePropDAOException to code "0004" and
 * ConnectionDAOException to code "0002".
 */
package org.solvelor.application.epb.adtresourceprop;

import java.util.ArrayList;

import org.solvelor.application.epb.adtresourceprop.bean.AdtResourcePropForm;
import org.solvelor.application.epb.adtresourceprop.dao.AdtResourcePropDAO;
import org.solvelor.application.epb.adtresourceprop.dao.AdtResourcePropDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseAdtResourceProp extends AbstractBO {

	/**
	 * Protected so subclasses can read values from it when building SQL, as updateActionstr does.
	 */
	protected AdtResourcePropForm form = null;

	private AdtResourcePropDAO dao = null;

    public BaseAdtResourceProp() {
		this.form = new AdtResourcePropForm();
	}

    /**
     * The given form is kept by reference, and a null form is stored as is and later passed to the
     * DAO.
     */
    public BaseAdtResourceProp(AdtResourcePropForm form) {
        this.form = form;
    }

    /**
     * Creates the DAO on first use and reuses it afterwards. If building it fails, the error is
     * reported with code "0002" and dao stays null, so the next call tries again.
     */
    protected AdtResourcePropDAO getDAO() throws AdtResourcePropException {
        if (dao == null) {
            try {
                dao = new AdtResourcePropDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new AdtResourcePropException(ce, "0002");
            }
        }
        return dao;
    }

    public void create() throws AdtResourcePropException {
        try {
            getDAO().create();
        } catch (AdtResourcePropDAOException te) {
            throw new AdtResourcePropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtResourcePropException(ce, "0002");
        }
    }

    public void store() throws  AdtResourcePropException {
        try {
            getDAO().store();
        } catch (AdtResourcePropDAOException te) {
            throw new AdtResourcePropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtResourcePropException(ce, "0002");
        }
    }

    public void remove() throws AdtResourcePropException {
        try {
            getDAO().remove();
        } catch (AdtResourcePropDAOException te) {
            throw new AdtResourcePropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtResourcePropException(ce, "0002");
        }
    }

    public ArrayList getAdtResourcePropById(String id) throws AdtResourcePropException {
        ArrayList al = null;
        try {
            al = getDAO().getAdtResourcePropById(id);
            return al;
        } catch (AdtResourcePropDAOException te) {
            throw new AdtResourcePropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtResourcePropException(ce, "0002");
        }
    }

    public ArrayList getAllAdtResourceProp() throws AdtResourcePropException {
        ArrayList al = null;
        try {
            al = getDAO().getAllAdtResourceProp();
            return al;
        } catch (AdtResourcePropDAOException te) {
            throw new AdtResourcePropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtResourcePropException(ce, "0002");
        }
    }

    /**
     * Passes an empty condition to getCountByCond, unlike getCount, which calls the DAO's own
     * getCount.
     */
    public String getAllAdtResourcePropCount() throws AdtResourcePropException {
        String count = "";
        try {
            count = getDAO().getCountByCond("");
            return count;
        } catch (AdtResourcePropDAOException te) {
            throw new AdtResourcePropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtResourcePropException(ce, "0002");
        }
    }

    public String getCount() throws AdtResourcePropException {
        String count = "";
        try {
            count = getDAO().getCount();
            return count;
        } catch (AdtResourcePropDAOException te) {
            throw new AdtResourcePropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtResourcePropException(ce, "0002");
        }
    }

}
