/*
 * Business object for InfoStruct records that passes create, store, remove, lookup and count calls
 * to an InfoStructDAO built from its form. The DAO is created on first use and then kept. Each DAO
 * failure is rethrown as an InfoStructException with a message code: 0004 for
 * InfoStructDAOException and 0002 for ConnectionDAOException.
 */
package org.solvelor.application.epb.infostruct;

import java.util.ArrayList;

import org.solvelor.application.console.infostruct.bean.InfoStructForm;
import org.solvelor.application.epb.infostruct.dao.InfoStructDAO;
import org.solvelor.application.epb.infostruct.dao.InfoStructDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class  BaseInfoStruct extends AbstractBO {
	protected InfoStructForm form = null ;
	private InfoStructDAO dao = null ;
	/**
	 * Constructor of BaseInfoStruct.
	 */
	public BaseInfoStruct(){
		// With no form argument, an empty form is created so the DAO has a form to bind to.
		this.form = new InfoStructForm();
	}

	/**
	 * @param form
	 * Constructor of BaseInfoStruct.
	 */
	public BaseInfoStruct(InfoStructForm form) {
		this.form = form;
	}

	protected InfoStructDAO getDAO() throws InfoStructException {
		// Once built, the DAO is reused even if a subclass later reassigns the protected form
		// field.
		if (dao == null) {
			try {
				dao = new InfoStructDAO(this.form);
			} catch (ConnectionDAOException ce) {
				throw new InfoStructException(ce,"0002");
			}
		}
		return dao ;
	}
	
	 
	
	/**
	 * @throws InfoStructException
	 */
	public void create() throws InfoStructException{		
		// An InfoStructException thrown by getDAO passes through unchanged; only errors from the
		// DAO call itself are wrapped here.
		try {
			(this.getDAO()).create();
		} catch (InfoStructDAOException te) {
		    throw new InfoStructException(te,"0004");
		} catch (ConnectionDAOException ce) {
			 throw new InfoStructException(ce,"0002");
		}
	}
	
	/**
	 * @throws InfoStructException
	 */
	public void store() throws InfoStructException{		
		try {
			(this.getDAO()).store();
		} catch (InfoStructDAOException te) {
		    throw new InfoStructException(te,"0004");
		} catch (ConnectionDAOException ce) {
			 throw new InfoStructException(ce,"0002");
		}
	}
	
	/**
	 * @throws InfoStructException
	 */
	public void remove() throws InfoStructException{		
		try {
			(this.getDAO()).remove();
		} catch (InfoStructDAOException te) {
		    throw new InfoStructException(te,"0004");
		} catch (ConnectionDAOException ce) {
			 throw new InfoStructException(ce,"0002");
		}
	}
	
	//according to the priKey(s),getInfoStructById 
	/**
	 * @param strid
	 * 
	 * @throws InfoStructException
	 */
	public ArrayList getInfoStructById(String strid) throws InfoStructException {
		// al stays null only when the DAO call throws, and in that case an exception leaves the
		// method instead of a return.
		ArrayList al = null;	
		try {
			al = (this.getDAO()).getInfoStructById(strid);
		} catch (InfoStructDAOException te) {
		    throw new InfoStructException(te,"0004");
		} catch (ConnectionDAOException ce) {
			 throw new InfoStructException(ce,"0002");
		}
		return al;
	}
	
	//getAllInfoStruct
	/**
	 * @throws InfoStructException
	 */	
	public ArrayList getAllInfoStruct() throws InfoStructException {
		ArrayList al = null;
		try {
			al = (this.getDAO()).getAllInfoStruct();
		} catch (InfoStructDAOException te) {
		    throw new InfoStructException(te,"0004");
		} catch (ConnectionDAOException ce) {
			 throw new InfoStructException(ce,"0002");
		}
		return al;
	}
	
	/**
	 * @throws InfoStructException
	 */	
	public String getAllInfoStructCount() throws InfoStructException {
		String count = "";
		try {
			// An empty condition is passed to getCountByCond, whereas getCount calls the DAO's own
			// count method.
			count = (this.getDAO()).getCountByCond(""); 
		} catch (InfoStructDAOException te) {
		    throw new InfoStructException(te,"0004");
		} catch (ConnectionDAOException ce) {
			 throw new InfoStructException(ce,"0002");
		}
		return count;
	}
	
	public String getCount() throws InfoStructException {
		String count = "";
		try {
			count = (this.getDAO()).getCount(); 
		} catch (InfoStructDAOException te) {
		    throw new InfoStructException(te,"0004");
		} catch (ConnectionDAOException ce) {
			 throw new InfoStructException(ce,"0002");
		}
		return count;
	}
	
	
	
}
