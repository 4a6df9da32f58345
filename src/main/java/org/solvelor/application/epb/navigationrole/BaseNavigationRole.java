/*
 * Business object that wraps NavigationRoleDAO for one NavigationRoleForm. Every operation first
 * calls getDAO(), then delegates the call to the DAO. It turns DAO failures into
 * NavigationRoleException with code "0004" and connection failures with code "0002". The DAO is
 * built once, from the form held at the first getDAO() call, and is then reused. If the form field
 * is reassigned later, the cached DAO does not see the new object.
 */
package org.solvelor.application.epb.navigationrole;

import java.util.ArrayList;

import org.solvelor.application.epb.navigationrole.bean.NavigationRoleForm;
import org.solvelor.application.epb.navigationrole.dao.NavigationRoleDAO;
import org.solvelor.application.epb.navigationrole.dao.NavigationRoleDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseNavigationRole extends AbstractBO {
    /**
     * Protected so that subclasses can read the request values, such as ids, when they build their
     * own SQL.
     */
    protected NavigationRoleForm form = null;
    /**
     * Created lazily by getDAO() and kept for the life of this object.
     */
    private NavigationRoleDAO dao = null;
    public BaseNavigationRole() {
        this.form = new NavigationRoleForm();
    }

    public BaseNavigationRole(NavigationRoleForm form) {
        this.form = form;
    }

    /**
     * 获取DAO。
     * 
     * @return NavigationRoleDAO
     * @throws NavigationRoleException
     */
    protected NavigationRoleDAO getDAO() throws NavigationRoleException {
        // Only the first call constructs the DAO; later calls return the same instance.
        if (dao == null) {
            try {
                dao = new NavigationRoleDAO(form);
            } catch (ConnectionDAOException ce) {
                // If building the DAO fails with a connection error, the error is reported with
                // code "0002", the same code the delegating methods use.
                throw new NavigationRoleException(ce, "0002");
            }

        }
        return dao;
    }

    /**
     * Delegates to the DAO's create(); each delegating method below uses the same two-code
     * exception mapping.
     */
    public void create() throws NavigationRoleException {
        try {
            getDAO().create();
        } catch (NavigationRoleDAOException te) {
            throw new NavigationRoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new NavigationRoleException(ce, "0002");
        }
    }

    public void store() throws NavigationRoleException {
        try {
            getDAO().store();
        } catch (NavigationRoleDAOException te) {
            throw new NavigationRoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new NavigationRoleException(ce, "0002");
        }
    }

    public void remove() throws NavigationRoleException {
        try {
            getDAO().remove();
        } catch (NavigationRoleDAOException te) {
            throw new NavigationRoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new NavigationRoleException(ce, "0002");
        }
    }

    public ArrayList getNavigationRoleById(String id) throws NavigationRoleException {
        try {
            return getDAO().getNavigationRoleById(id);
        } catch (NavigationRoleDAOException te) {
            throw new NavigationRoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new NavigationRoleException(ce, "0002");
        }
    }

    public ArrayList getAllNavigationRole() throws NavigationRoleException {
        try {
            return getDAO().getAllNavigationRole();
        } catch (NavigationRoleDAOException te) {
            throw new NavigationRoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new NavigationRoleException(ce, "0002");
        }
    }

    /**
     * Passes an empty condition string to getCountByCond, so the count is not narrowed by any
     * condition from this class.
     */
    public String getAllNavigationRoleCount() throws NavigationRoleException {
        String count = "";

        try {

            count = getDAO().getCountByCond("");
            return count;

        } catch (NavigationRoleDAOException te) {

            throw new NavigationRoleException(te, "0004");
        } catch (ConnectionDAOException ce) {

            throw new NavigationRoleException(ce, "0002");
        }
    }

    /**
     * Unlike getAllNavigationRoleCount, this asks the DAO's own getCount() rather than a count by
     * condition.
     */
    public String getCount() throws NavigationRoleException {
        String count = "";

        try {

            count = getDAO().getCount();
            return count;

        } catch (NavigationRoleDAOException te) {

            throw new NavigationRoleException(te, "0004");
        } catch (ConnectionDAOException ce) {

            throw new NavigationRoleException(ce, "0002");
        }
    }

}
