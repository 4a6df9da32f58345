/*
 * Business-level access to operation class records, built on a data-access object that is created
 * lazily. Every public method forwards to that object and turns its failures into
 * OperClassException. Data-access failures get message code "0004" and connection failures get
 * "0002". The object is built from the form held when getDAO() first succeeds, and reassigning
 * form afterwards does not rebuild it. Subclasses use getDAO() to run their own conditioned
 * queries.
 */
package org.solvelor.application.epb.operclass;

import java.util.ArrayList;

import org.solvelor.application.epb.operclass.bean.OperClassForm;
import org.solvelor.application.epb.operclass.dao.OperClassDAO;
import org.solvelor.application.epb.operclass.dao.OperClassDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseOperClass extends AbstractBO {

	/**
	 * Shared with subclasses; this is the form passed to the data-access object when that object
	 * is created.
	 */
	protected OperClassForm form = null;
	
	/**
	 * Null until getDAO() first succeeds; from then on the same instance serves every call on this
	 * object.
	 */
	private OperClassDAO dao = null;
	
	public BaseOperClass() {
		this.form = new OperClassForm();
	}
	
	public BaseOperClass(OperClassForm form) {
		this.form = form;
	}
	
	/**
	 * Builds the data-access object only when none exists yet, passing the current form. If
	 * building fails with a connection error, the field stays null, so the next call tries again,
	 * and this call throws code "0002".
	 */
	protected OperClassDAO getDAO() throws OperClassException {
		if(dao == null) {
			try {
				dao = new OperClassDAO(this.form);
			} catch(ConnectionDAOException ce) {
				throw new OperClassException(ce, "0002");
			}
		}
		return dao;
	}
	
	/**
	 * 创建一个新的对象
	 *
	 */
	public void create() throws OperClassException {
		try {
			// An OperClassException thrown by getDAO() itself passes straight through; the catches
			// below only cover failures from the create call.
			getDAO().create();
		} catch(OperClassDAOException te) {
			throw new OperClassException(te, "0004");
		} catch(ConnectionDAOException ce) {
			throw new OperClassException(ce, "0002");
		}
	}
	
	/**
	 * 保存对象
	 *
	 */
	public void store() throws OperClassException {
		try {
			getDAO().store();
		} catch(OperClassDAOException te) {
			throw new OperClassException(te, "0004");
		} catch(ConnectionDAOException ce) {
			throw new OperClassException(ce, "0002");
		}
	}
	
	/**
	 * 删除指定对象
	 *
	 */
	public void remove() throws OperClassException {
		try {
			getDAO().remove();
		} catch(OperClassDAOException te) {
			throw new OperClassException(te, "0004");
		} catch(ConnectionDAOException ce) {
			throw new OperClassException(ce, "0002");
		}
	}
	
	/**
	 * 获得指定企业组织信息
	 * 
	 * @param operclassid
	 * @return ArrayList
	 */
	public ArrayList getOperClassById(String operclassid) throws OperClassException {
		try {
			// OperClass casts the elements of this list to OperClassForm and reads only the first
			// one.
			return getDAO().getOperClassById(operclassid);
		} catch(OperClassDAOException te) {
			throw new OperClassException(te, "0004");
		} catch(ConnectionDAOException ce) {
			throw new OperClassException(ce, "0002");
		}
	}
	
	public ArrayList getAllOperClass() throws OperClassException {
		try {
			return getDAO().getAllOperClass();
		} catch(OperClassDAOException te) {
			throw new OperClassException(te, "0004");
		} catch(ConnectionDAOException ce) {
			throw new OperClassException(ce, "0002");
		}
	}
	
	public String getAllOperClassCount() throws OperClassException {
		
		// The empty default is returned only if the call below yields it, because any failure
		// throws instead of falling through.
		String count = "";
		
		try {
        	
			// Passes an empty condition string, so this method adds no filter text of its own.
			count = getDAO().getCountByCond("");
		
        } catch (OperClassDAOException te) {
                throw new OperClassException(te, "0004");
        } catch (ConnectionDAOException ce) {
                throw new OperClassException(ce, "0002");
        }

        return count;
	}
	
	public String getCount() throws OperClassException {
		
		String count = "";
		
		try {
        	
			// Unlike getAllOperClassCount(), this call gives no condition text at all, so the
			// data-access object decides what is counted.
			count = getDAO().getCount();
		
        } catch (OperClassDAOException te) {
                throw new OperClassException(te, "0004");
        } catch (ConnectionDAOException ce) {
                throw new OperClassException(ce, "0002");
        }

        return count;
	}
	
}
