/*
 * Wraps a RoleDAO built lazily from the held RoleForm and turns each DAO call into a
 * RoleException. Every public operation goes through getDAO, so the DAO is created on first use
 * and reused afterwards. DAO failures map to message code "0004" and connection failures to
 * "0002". Subclasses build SQL condition fragments for the DAO and quote their values with
 * escapeSql.
 */
package org.solvelor.application.epb.role;

import java.util.ArrayList;

import org.solvelor.application.epb.role.bean.RoleForm;
import org.solvelor.application.epb.role.dao.RoleDAO;
import org.solvelor.application.epb.role.dao.RoleDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseRole extends AbstractBO {

    /**
     * Form handed to the DAO when it is first built; reassigning this field afterwards does not
     * change the form the cached DAO already holds.
     */
    protected RoleForm form = null;
    private RoleDAO dao = null;

    public BaseRole() {
        form = new RoleForm();
    }

    public BaseRole(RoleForm form) {
        this.form = form;
    }

    // Doubles single quotes so a value can be placed inside a quoted SQL literal.
    protected static String escapeSql(String value) {
        // For example O'Brien becomes O''Brien, and a null value passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    protected RoleDAO getDAO() throws RoleException {
        // Built once per instance on first call and then cached; if construction fails, dao stays
        // null, so the next call tries again.
        if (this.dao == null) {
            try {
                dao = new RoleDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new RoleException(ce, "0002");
            }
        }
        return dao;
    }

    /**
     * Create, store and remove act through the cached DAO, which was given the form at the time it
     * was first built.
     */
    public void create() throws RoleException {
        try {
            getDAO().create();
        } catch (RoleDAOException te) {
            throw new RoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new RoleException(ce, "0002");
        }
    }

    public void store() throws RoleException {
        try {
            getDAO().store();
        } catch (RoleDAOException te) {
            throw new RoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new RoleException(ce, "0002");
        }
    }

    public void remove() throws RoleException {
        try {
            getDAO().remove();
        } catch (RoleDAOException te) {
            throw new RoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new RoleException(ce, "0002");
        }
    }


    /**
     * The list comes straight from the DAO, which decides its element type.
     */
    public ArrayList getRoleById(String id) throws RoleException {

        ArrayList al = null;
        try {
            al = getDAO().getRoleById(id);
        } catch (RoleDAOException te) {
            throw new RoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new RoleException(ce, "0002");
        }
        return al;
    }

    public ArrayList getAllRole() throws RoleException {

        ArrayList al = null;
        try {
            al = getDAO().getAllRole();
        } catch (RoleDAOException te) {
            throw new RoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new RoleException(ce, "0002");
        }
        return al;
    }

    public String getAllRoleCount() throws RoleException {

        String count = "";
        try {
            // Passes an empty condition to getCountByCond, the same method that subclasses call
            // with their own WHERE fragments.
            count = getDAO().getCountByCond("");
        } catch (RoleDAOException te) {
            throw new RoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new RoleException(ce, "0002");
        }
        return count;
    }

    public String getCount() throws RoleException {

        String count = "";
        try {
            count = getDAO().getCount();
        } catch (RoleDAOException te) {
            throw new RoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new RoleException(ce, "0002");
        }
        return count;
    }

}
