/*
 * Forwards each improvement operation to an ImprovementDAO built from this object's form. DAO
 * failures turn into ImprovementException with a message code: "0004" for ImprovementDAOException
 * and "0002" for ConnectionDAOException. The DAO is created on the first call and reused by every
 * later call on the same instance, so every operation shares one DAO.
 */
package org.solvelor.application.epb.improvement;

import java.util.ArrayList;

import org.solvelor.application.epb.improvement.bean.ImprovementForm;
import org.solvelor.application.epb.improvement.dao.ImprovementDAO;
import org.solvelor.application.epb.improvement.dao.ImprovementDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseImprovement extends AbstractBO {

	protected ImprovementForm form=null;

	private ImprovementDAO dao=null;

	/**
	 * Starts from an empty ImprovementForm, so a DAO built later reads blank form values.
	 */
	public BaseImprovement() {
		form = new ImprovementForm();
	}

	public BaseImprovement(ImprovementForm form) {
		this.form = form;
	}

	/**
	 * If the DAO constructor fails with a connection error, dao stays null and the next call tries
	 * again; the error is reported with code "0002".
	 */
	protected ImprovementDAO getDAO() throws ImprovementException{
		if(dao==null){
			try{
				dao = new ImprovementDAO(form);
			} catch(ConnectionDAOException ce) {
				throw new ImprovementException(ce,"0002");
			}
		}
		return dao;
	}

	/**
	 * Every public operation has the same shape: call the DAO, then map the two DAO exception
	 * types to codes "0004" and "0002".
	 */
	public void create() throws ImprovementException{
		try{
			getDAO().create();
		} catch(ImprovementDAOException te){
			throw new ImprovementException(te,"0004");
		} catch(ConnectionDAOException ce){
			throw new ImprovementException(ce,"0002");
		}
	}

	public void store() throws ImprovementException{
		try{
			getDAO().store();
		} catch(ImprovementDAOException te){
			throw new ImprovementException(te,"0004");
		} catch(ConnectionDAOException ce){
			throw new ImprovementException(ce,"0002");
		}
	}

	public void remove() throws ImprovementException{
		try{
			getDAO().remove();
		} catch(ImprovementDAOException te){
			throw new ImprovementException(te,"0004");
		} catch(ConnectionDAOException ce){
			throw new ImprovementException(ce,"0002");
		}
	}
	
	public ArrayList getImprovementById(String id) throws ImprovementException{
		try{
			return getDAO().getImprovementById(id);
		} catch(ImprovementDAOException te){
			throw new ImprovementException(te,"0004");
		} catch(ConnectionDAOException ce){
			throw new ImprovementException(ce,"0002");
		}
	}
	
    public ArrayList getAllImprovement() throws ImprovementException {
        try {
            return getDAO().getAllImprovement();    
        } catch(ImprovementDAOException te){
        	throw new ImprovementException(te,"0004");
        } catch(ConnectionDAOException ce){
        	throw new ImprovementException(ce,"0002");
        }
    }
    
    public String getAllImprovementCount() throws ImprovementException {
    	try {
    		// Counts through getCountByCond with an empty condition string, unlike getCount below,
    		// which calls the DAO's own count method.
    		return getDAO().getCountByCond("");
    	} catch(ImprovementDAOException te){
        	throw new ImprovementException(te,"0004");
        } catch(ConnectionDAOException ce){
        	throw new ImprovementException(ce,"0002");
        }
    }
    
    public String getCount() throws ImprovementException {
    	try {
    		return getDAO().getCount();
    	} catch(ImprovementDAOException te){
        	throw new ImprovementException(te,"0004");
        } catch(ConnectionDAOException ce){
        	throw new ImprovementException(ce,"0002");
        }
    }

}
