/*
 * Wraps PostilDAO calls for postil records behind one exception type: each method delegates to a
 * DAO built from the held form and maps DAO failures to code 0004 and connection failures to code
 * 0002. The DAO is created lazily by getDAO on first use and reused for later calls on the same
 * instance, so subclasses reach the database through getDAO as well.
 */
package org.solvelor.application.epb.postil;

import java.util.ArrayList;

import org.solvelor.application.epb.postil.bean.PostilForm;
import org.solvelor.application.epb.postil.dao.PostilDAO;
import org.solvelor.application.epb.postil.dao.PostilDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BasePostil extends AbstractBO {

    /**
     * Form that record operations act on; the no-argument constructor starts with an empty one.
     */
    protected PostilForm form = null;
    private PostilDAO dao = null;

    public BasePostil() {
        form = new PostilForm();
    }

    public BasePostil(PostilForm form) {
        this.form = form;
    }

    /**
     * The DAO is built once from the form held at that moment; reassigning the form field
     * afterwards does not change the cached DAO, which keeps the earlier object.
     */
    protected PostilDAO getDAO() throws PostilException {
        if (dao == null) {
            try {
                dao = new PostilDAO(form);
            } catch (ConnectionDAOException ce) {
                // A connection failure here gets the same code 0002 as one raised during a DAO
                // call.
                throw new PostilException(ce, "0002");
            }
        }
        return dao;
    }

    public void create() throws PostilException {
        try {
            this.getDAO().create();
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
    }

    public void store() throws PostilException {
        try {
            this.getDAO().store();
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
    }

    public void remove() throws PostilException {
        try {
            this.getDAO().remove();
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
    }

    public ArrayList getPostilById(String id) throws PostilException {
        try {
            return this.getDAO().getPostilById(id);
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
    }

    public ArrayList getAllPostil() throws PostilException {
        try {
            return this.getDAO().getAllPostil();
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
    }

    public String getAllPostilCount() throws PostilException {
        String count = "";
        try {
            // An empty condition asks the DAO for a count with no filter, unlike getCount, which
            // calls a separate DAO method.
            count = this.getDAO().getCountByCond("");
            return count;
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
    }

    public String getCount() throws PostilException {
        String count = "";
        try {
            count = this.getDAO().getCount();
            return count;
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
    }
}
