/*
 * Business object for show-order records, delegating every operation to a ShowOrderDAO built from
 * the held ShowOrderForm. The DAO is created lazily on first use and reused for later calls on the
 * same instance. Each public method calls one DAO method and translates its two exception types
 * into ShowOrderException. ShowOrderDAOException is tagged "0004" and ConnectionDAOException is
 * tagged "0002", so callers see a single exception type carrying a code.
 */
package org.solvelor.application.epb.showorder;

import java.util.ArrayList;

import org.solvelor.application.epb.showorder.bean.ShowOrderForm;
import org.solvelor.application.epb.showorder.dao.ShowOrderDAO;
import org.solvelor.application.epb.showorder.dao.ShowOrderDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *<p> Title: Base显示次序 Business Object</p>
 *<p> Description: This class exists for ShowOrder.</p>
**/
public class BaseShowOrder extends AbstractBO {

	/**
	 * Protected so subclasses can read it; it is handed to the DAO only when the DAO is first
	 * built.
	 */
	protected ShowOrderForm form = null;

	/**
	 * Stays null until getDAO runs.
	 */
	private ShowOrderDAO dao = null;

	public BaseShowOrder() {
		form = new ShowOrderForm();
	}

	public BaseShowOrder(ShowOrderForm form) {
		this.form = form;
	}

	protected ShowOrderDAO getDAO() throws ShowOrderException{
		// The DAO is built once from the form held at that moment; assigning a new form afterwards
		// does not rebuild it.
		if(dao == null){
			try{
				dao = new ShowOrderDAO(form);
			}catch(ConnectionDAOException ce){
				// Connection setup failures surface here with code "0002", before any DAO method
				// runs.
				throw new ShowOrderException(ce,"0002");
			}
		}
		return dao;
	}

    /**
      *<p>Create a ShowOrder</p>
      *@throws ShowOrderException
      **/
	public void create() throws ShowOrderException{
		try{
			// getDAO may throw ShowOrderException directly, which passes through untranslated
			// because it is not caught below.
			this.getDAO().create();
		}catch(ShowOrderDAOException te){
			throw new ShowOrderException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new ShowOrderException(ce,"0002");
		}
    }


    public void store() throws ShowOrderException{
		try{
			this.getDAO().store();
		}catch(ShowOrderDAOException te){
			throw new ShowOrderException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new ShowOrderException(ce,"0002");
		}
	}


    public void remove() throws ShowOrderException{
		try{
			this.getDAO().remove();
		}catch(ShowOrderDAOException te){
			throw new ShowOrderException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new ShowOrderException(ce,"0002");
		}
	}
    /**
	  *<p>Get a ShowOrder by id</p>
	  *@param id             String
	  *@return                 ArrayList
	  *@throws ShowOrderException
	  **/
	public ArrayList getShowOrderById(String id) throws ShowOrderException{
		try{
			// Returns the DAO's list as is, with no copying or filtering here.
			return this.getDAO().getShowOrderById(id);
		}catch(ShowOrderDAOException te){
			throw new ShowOrderException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new ShowOrderException(ce,"0002");
		}
	}
	/**
	  *<p>Get all ShowOrder</p>
	  *@return                 ArrayList
	  *@throws ShowOrderException
	  **/
	public ArrayList getAllShowOrder() throws ShowOrderException{
		try{
			return this.getDAO().getAllShowOrder();
		}catch(ShowOrderDAOException te){
			throw new ShowOrderException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new ShowOrderException(ce,"0002");
		}
	}

	/**
	  *<p>Get the count of all ShowOrder</p>
	  *@return                 String
	  *@throws ShowOrderException
	  **/
	public String getAllShowOrderCount() throws ShowOrderException{
		String count = "";
		try{
			 // An empty condition string asks the DAO for the count without extra filtering,
			 // unlike getCount, which uses the DAO's own criteria.
			 count = this.getDAO().getCountByCond("");
		}catch(ShowOrderDAOException te){
			throw new ShowOrderException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new ShowOrderException(ce,"0002");
		}
		// Stays "" only if the DAO returns it; on failure an exception is thrown instead.
		return count;
	}

	/**
	  *<p>Get the count of ShowOrder</p>
	  *@return                 String
	  *@throws ShowOrderException
	  **/
	public String getCount() throws ShowOrderException{
		String count = "";
		try{
			 count = this.getDAO().getCount();
		}catch(ShowOrderDAOException te){
			throw new ShowOrderException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new ShowOrderException(ce,"0002");
		}
		return count;
	}
}
