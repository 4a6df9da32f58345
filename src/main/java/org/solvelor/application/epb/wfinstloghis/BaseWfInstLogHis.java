/*
 * Business object for workflow instance log history. It wraps a WfInstLogHisForm and sends each
 * operation to a WfInstLogHisDAO that is created lazily. DAO errors are translated into
 * WfInstLogHisException with message code "0004", and connection errors with "0002". The DAO is
 * built once from the form held at that moment and is reused by every later call on the same
 * instance.
 */
package org.solvelor.application.epb.wfinstloghis;

import java.util.ArrayList;

import org.solvelor.application.epb.wfinstloghis.bean.WfInstLogHisForm;
import org.solvelor.application.epb.wfinstloghis.dao.WfInstLogHisDAO;
import org.solvelor.application.epb.wfinstloghis.dao.WfInstLogHisDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseWfInstLogHis extends AbstractBO {

    /**
     * Protected so that subclasses can reach it. It is read only when the DAO is first created.
     */
    protected WfInstLogHisForm form = null;

    /**
     * Stays null until the first getDAO call, and is then reused for the life of this object.
     */
    private WfInstLogHisDAO dao = null;

    /**
     * The no-argument form starts from an empty WfInstLogHisForm, which is enough for the query
     * methods.
     */
    public BaseWfInstLogHis() {
        this.form = new WfInstLogHisForm();
    }

    public BaseWfInstLogHis(WfInstLogHisForm form) {
        this.form = form;
    }

    /**
     * If the DAO constructor fails, dao stays null and the next call tries again. Replacing form
     * after the first call has no effect on the cached DAO.
     */
    protected WfInstLogHisDAO getDAO() throws WfInstLogHisException {
        if (dao == null) {
            try {
                dao = new WfInstLogHisDAO(this.form);
            } catch (ConnectionDAOException ce) {
                throw new WfInstLogHisException(ce,"0002");
            }
        }
        return dao;
    }

    /**
     * create, store and remove act on the form given at construction, and each uses the same
     * error-code mapping.
     */
    public void create() throws WfInstLogHisException {
        try {
            this.getDAO().create();
        } catch (WfInstLogHisDAOException te) {
            throw new WfInstLogHisException(te,"0004");
        } catch (ConnectionDAOException ce) {
            throw new WfInstLogHisException(ce,"0002");
        }
    }

    public void store() throws WfInstLogHisException {
        try {
            this.getDAO().store();
        } catch (WfInstLogHisDAOException te) {
            throw new WfInstLogHisException(te,"0004");
        } catch (ConnectionDAOException ce) {
            throw new WfInstLogHisException(ce,"0002");
        }
    }

    public void remove() throws WfInstLogHisException {
        try {
            this.getDAO().remove();
        } catch (WfInstLogHisDAOException te) {
            throw new WfInstLogHisException(te,"0004");
        } catch (ConnectionDAOException ce) {
            throw new WfInstLogHisException(ce,"0002");
        }
    }



    /**
     * Returns the DAO's list directly, without copying or changing it.
     */
    public ArrayList getWfInstLogHisById(String id) throws WfInstLogHisException {
        try {
            return this.getDAO().getWfInstLogHisById(id);
        } catch (WfInstLogHisDAOException te) {
            throw new WfInstLogHisException(te,"0004");
        } catch (ConnectionDAOException ce) {
            throw new WfInstLogHisException(ce,"0002");
        }
    }

    	public ArrayList getAllWfInstLogHis() throws WfInstLogHisException {
            try {
                return this.getDAO().getAllWfInstLogHis();
            } catch (WfInstLogHisDAOException te) {
                throw new WfInstLogHisException(te,"0004");
            } catch (ConnectionDAOException ce) {
                throw new WfInstLogHisException(ce,"0002");
            }
        }

	/**
	 * Goes through getCountByCond with an empty condition string, whereas getCount below calls the
	 * DAO's getCount directly.
	 */
	public String getAllWfInstLogHisCount() throws WfInstLogHisException {
        String count = "";
        try {
        count = this.getDAO().getCountByCond("");
        return count;
    } catch (WfInstLogHisDAOException te) {
        throw new WfInstLogHisException(te,"0004");
    } catch (ConnectionDAOException ce) {
        throw new WfInstLogHisException(ce,"0002");
    }
	}


	/**
	 * Declares a local count only to hold the DAO result before returning it. Failures map to the
	 * same codes as the other methods.
	 */
	public String getCount() throws WfInstLogHisException {
		String count = "";
		try {
		 count = this.getDAO().getCount();
		return count;
	} catch (WfInstLogHisDAOException te) {
	    throw new WfInstLogHisException(te,"0004");
	} catch (ConnectionDAOException ce) {
	    throw new WfInstLogHisException(ce,"0002");
	}
	}
}
