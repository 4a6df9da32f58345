/*
 * Business object for state records that hands each operation to a lazily created StateDAO and
 * turns its checked failures into StateException. getDAO builds the DAO once per instance from the
 * form. Every public method goes through getDAO rather than the field, so a subclass that
 * overrides getDAO controls the DAO for all of them. In each method, connection failures become
 * message code "0002" and DAO failures become "0004".
 */
package org.solvelor.application.epb.state;

import java.util.ArrayList;

import org.solvelor.application.epb.state.bean.StateForm;
import org.solvelor.application.epb.state.dao.StateDAO;
import org.solvelor.application.epb.state.dao.StateDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseState extends AbstractBO {
    /**
     * Form handed to the DAO; the no-argument constructor makes an empty one, and the other
     * constructor keeps whatever is passed. It is protected so subclasses can build their own DAO
     * from it.
     */
    protected StateForm form = null;
    private StateDAO dao = null;
    
    public BaseState(){
        form = new StateForm();
    }

    public BaseState(StateForm form) {
        this.form = form;
    }

    /**
     * Creates the DAO on the first call and reuses it afterwards; a failed connection throws
     * before assignment, leaving dao null, so the next call tries again.
     */
    protected StateDAO getDAO() throws StateException {
        if (dao == null) {
            try {
                dao = new StateDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new StateException(ce,"0002");
            }
        }
        return dao;
    }

    /**
     * Like each wrapper below, this calls getDAO first, so a connection failure while building the
     * DAO surfaces from getDAO itself, while failures inside the DAO call map to 0004 or 0002 by
     * exception type.
     */
    public void create() throws StateException {
        try {
            getDAO().create();
        } catch (StateDAOException te) {
            throw new StateException(te,"0004");
        } catch (ConnectionDAOException ce) {
          throw new StateException(ce,"0002");
        }
    }

    public void store() throws StateException {
        try {
            getDAO().store();
        } catch (StateDAOException te) {
            throw new StateException(te,"0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce,"0002");
        }
    }

    public void remove() throws StateException {
        try {
            getDAO().remove();
        } catch (StateDAOException te) {
            throw new StateException(te,"0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce,"0002");
        }
    }

    public ArrayList getStateById(String id) throws StateException {
        try {
            return getDAO().getStateById(id);
        } catch (StateDAOException te) {
            throw new StateException(te,"0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce,"0002");
        }
    }

    public ArrayList getAllState() throws StateException {
        try {
            return getDAO().getAllState();
        } catch (StateDAOException te) {
            throw new StateException(te,"0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce,"0002");
        }
    }

    /**
     * Counts through getCountByCond with an empty condition, unlike getCount below, which calls
     * the DAO's own count method; both return the count as text.
     */
    public String getAllStateCount() throws StateException {
        String count = "";
        try {
            count = getDAO().getCountByCond("");
        } catch (StateDAOException te) {
            throw new StateException(te,"0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce,"0002");
        }
        return count;
    }

    public String getCount() throws StateException {
        String count = "";
        try {
            count = getDAO().getCount();
        } catch (StateDAOException te) {
            throw new StateException(te,"0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce,"0002");
        }
        return count;
    }

}
