/*
 * Wraps a DAO for WfDefnodeData records behind business methods that each delegate one call and
 * translate its failures. A single DAO is built lazily from the form and then reused by every
 * method, so all operations work on that form's values. Connection failures surface as
 * WfDefnodeDataException with code "0002" and DAO failures with code "0004", with the original
 * exception's text as the message.
 */
package org.solvelor.application.epb.wfdefnodedata;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodedata.bean.WfDefnodeDataForm;
import org.solvelor.application.epb.wfdefnodedata.dao.WfDefnodeDataDAO;
import org.solvelor.application.epb.wfdefnodedata.dao.WfDefnodeDataDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseWfDefnodeData extends AbstractBO{

	/**
	 * Read by getDAO when the DAO is first built; the no-argument constructor supplies a fresh
	 * form, while the other constructor takes the caller's form as given, which may be null.
	 */
	protected WfDefnodeDataForm form = null;
	private WfDefnodeDataDAO dao = null;
	
	public BaseWfDefnodeData(){
		form = new WfDefnodeDataForm();
	}

	public BaseWfDefnodeData( WfDefnodeDataForm form ){
		this.form = form;
	}

	/**
	 * Builds the DAO on the first call only, so assigning a different form afterwards does not
	 * rebuild it. If construction fails, dao stays null and the next call tries again.
	 */
	protected WfDefnodeDataDAO getDAO() throws WfDefnodeDataException{
		if (dao == null) {
			try {
				dao = new WfDefnodeDataDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new WfDefnodeDataException(ce,"0002");
			}
		}
		return dao;
	}

	public void create() throws WfDefnodeDataException{
		try{
			getDAO().create();
		}catch(WfDefnodeDataDAOException te){
			throw new WfDefnodeDataException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new WfDefnodeDataException(ce,"0002");
		}
	}
	public void store() throws WfDefnodeDataException{
		try{
			getDAO().store();
		}catch(WfDefnodeDataDAOException te){
			throw new WfDefnodeDataException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new WfDefnodeDataException(ce,"0002");
		}
	}
	public void remove() throws WfDefnodeDataException{
		try{
			getDAO().remove();
		}catch(WfDefnodeDataDAOException te){
			throw new WfDefnodeDataException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new WfDefnodeDataException(ce,"0002");
		}
	}
	public ArrayList getWfDefnodeDataById (String id) throws WfDefnodeDataException{
		try{
			return getDAO().getWfDefnodeDataById(id);
		}catch(WfDefnodeDataDAOException te){
			throw new WfDefnodeDataException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new WfDefnodeDataException(ce,"0002");
		}
	}

	public ArrayList getAllWfDefnodeData () throws WfDefnodeDataException{
		try{
			return getDAO().getAllWfDefnodeData();
		}catch(WfDefnodeDataDAOException te){
			throw new WfDefnodeDataException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new WfDefnodeDataException(ce,"0002");
		}
	}

	public String getAllWfDefnodeDataCount () throws WfDefnodeDataException{
		String count = "";
		try{
			// Passes an empty condition string to the DAO's conditional count, whereas getCount
			// calls a separate DAO method; both return the count as a string.
			count = getDAO().getCountByCond("");
			return count;
		}catch(WfDefnodeDataDAOException te){
			throw new WfDefnodeDataException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new WfDefnodeDataException(ce,"0002");
		}
	}

	public String getCount() throws WfDefnodeDataException{
		String count = "";
		try{
			count = getDAO().getCount();
			return count;
		}catch(WfDefnodeDataDAOException te){
			throw new WfDefnodeDataException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new WfDefnodeDataException(ce,"0002");
		}
	}
}
