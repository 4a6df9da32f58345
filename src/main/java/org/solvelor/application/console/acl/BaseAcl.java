/*
 * Base business object for ACL rows. It holds an AclForm and forwards create, store, remove,
 * lookup and count calls to a lazily built AclDAO that reads the same form. Every method converts
 * ConnectionDAOException to AclException "0002" and AclDAOException to "0004", so callers see only
 * AclException. Acl builds its procedure calls on the same getDAO.
 */
package org.solvelor.application.console.acl;

import java.util.ArrayList;

import org.solvelor.application.console.acl.bean.AclForm;
import org.solvelor.application.console.acl.dao.AclDAO;
import org.solvelor.application.console.acl.dao.AclDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseAcl extends AbstractBO {

    protected AclForm form = null;

    /**
     * Default Constructor
     */
    public BaseAcl() {
        form = new AclForm();
    }
    /**
     * Custom Constructor
     */
    public BaseAcl(AclForm form) {
        this.form = form;
    }

    private AclDAO dao = null;

    /**
     * Get the DAO for this bean
     */
    protected AclDAO getDAO() throws AclException {
        // Created once per object on first use and then reused. It is bound to the form held at
        // that moment, so assigning a new form afterwards does not reach the DAO.
        if (dao == null) {
            try {
                dao = new AclDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new AclException(ce, "0002");
            }
        }
        return dao;
    }

    public void create() throws AclException {
        try {
            getDAO().create();
        } catch (AclDAOException te) {
            throw new AclException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AclException(ce, "0002");
        }
    }

    public void store() throws AclException {
        try {
            getDAO().store();
        } catch (AclDAOException te) {
            throw new AclException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AclException(ce, "0002");
        }
    }

    public void remove() throws AclException {
        try {
            getDAO().remove();
        } catch (AclDAOException te) {
            throw new AclException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AclException(ce, "0002");
        }
    }

    /**
     * Besides id, the DAO binds this form's acltypenm and acldataid as the second and third
     * parameters, so those form fields take part in the lookup.
     */
    public ArrayList getAclById(String id) throws AclException {
        try {
            return getDAO().getAclById(id);
        } catch (AclDAOException te) {
            throw new AclException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AclException(ce, "0002");
        }
    }

    public ArrayList getAllAcl() throws AclException {
        try {
            return getDAO().getAllAcl();
        } catch (AclDAOException te) {
            throw new AclException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AclException(ce, "0002");
        }
    }

    public String getAllAclCount() throws AclException {
        String count = "";
        try {
            // An empty condition runs COUNT_ALL_ACL unchanged; the DAO returns "" if that query
            // yields no row.
            count = getDAO().getCountByCond("");
            return count;
        } catch (AclDAOException te) {
            throw new AclException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AclException(ce, "0002");
        }
    }

    public String getCount() throws AclException {
        String count = "";
        try {
            // Returns "0" when the inherited getCountSQL gives no statement.
            count = getDAO().getCount();
            return count;
        } catch (AclDAOException te) {
            throw new AclException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AclException(ce, "0002");
        }
    }
}
