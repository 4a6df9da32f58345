/*
 * Business wrapper over StateDAO for state records. Each operation obtains one lazily created
 * StateDAO built from the held StateForm and converts its checked failures into StateException.
 * Connection failures map to code "0002" and DAO failures to "0004" throughout, so callers see a
 * single exception type.
 */
package org.solvelor.application.console.state;

import java.util.ArrayList;

import org.solvelor.application.console.state.bean.StateForm;
import org.solvelor.application.console.state.dao.StateDAO;
import org.solvelor.application.console.state.dao.StateDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseState extends AbstractBO {

    /**
     * Protected so subclasses can read it; the no-argument constructor supplies an empty
     * StateForm.
     */
    protected StateForm form = null;

    /**
     * Created on first use by getDAO and reused afterwards, so reassigning form later does not
     * change the DAO already built.
     */
    private StateDAO dao = null;

    public BaseState() {
        this.form = new StateForm();
    }

    public BaseState(StateForm form) {
        this.form = form;
    }

    protected StateDAO getDAO() throws StateException {
        // If construction fails, dao stays null and the next call tries again.
        if (dao == null) {
            try {
                dao = new StateDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new StateException(ce, "0002");
            }
        }
        return dao;
    }

    public void create() throws StateException {
        try {
            getDAO().create();
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }
    }

    public void store() throws StateException {
        try {
            getDAO().store();
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }
    }

    public void remove() throws StateException {
        try {
            getDAO().remove();
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }
    }

    public ArrayList getStateById(String id) throws StateException {
        try {
            return getDAO().getStateById(id);
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }
    }

    public ArrayList getAllState() throws StateException {
        try {
            return getDAO().getAllState();
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }
    }

    public String getAllStateCount() throws StateException {
        String count = "";
        try {
            // Passes an empty condition to getCountByCond and returns its string result unchanged.
            count = getDAO().getCountByCond("");
            return count;
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }
    }

    public String getCount() throws StateException {
        String count = "";
        try {
            // Uses the DAO's separate getCount method rather than a condition.
            count = getDAO().getCount();
            return count;
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }
    }
}
