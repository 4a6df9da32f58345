/*
 * Gives business-level create, store, remove, lookup and count operations on file attachments by
 * forwarding each call to one FileAttachDAO built from the form. Each operation turns DAO errors
 * into FileAttachException with message code "0004" and connection errors into one with code
 * "0002". The DAO is created on the first operation and reused for the rest of the object's life.
 */
package org.solvelor.application.epb.fileattach;

import java.util.ArrayList;

import org.solvelor.application.epb.fileattach.bean.FileAttachForm;
import org.solvelor.application.epb.fileattach.dao.FileAttachDAO;
import org.solvelor.application.epb.fileattach.dao.FileAttachDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseFileAttach extends AbstractBO{
	/**
	 * Form passed to the DAO when it is first built; the no-argument constructor starts with an
	 * empty one.
	 */
	protected FileAttachForm form = null;
	private FileAttachDAO dao = null;
	/**
	 * default constructor
	 */
	public BaseFileAttach(){
		form = new FileAttachForm();
	}
	/**
	 * constructor
	 * @param form transfer form
	 */
	public BaseFileAttach(FileAttachForm form){
		this.form = form;
	}
	/**
	 * get basic query dao
	 * @return
	 * @throws FileAttachException
	 */
	protected FileAttachDAO getDAO() throws FileAttachException{
		// Lazy creation happens only once, so reassigning form after the first operation does not
		// reach the DAO already built.
		if(dao==null){
			try{
				dao = new FileAttachDAO(form);
			}catch(ConnectionDAOException ce){
				// Code "0002" marks a connection failure, here raised while opening the DAO.
				throw new FileAttachException(ce, "0002");
			}
		}
		return dao;
	}
	public void create() throws FileAttachException{
		try{
			getDAO().create();
		}catch(FileAttachDAOException te){
			// The same two-way mapping is repeated in every operation below: DAO failure gives
			// "0004", connection failure gives "0002".
			throw new FileAttachException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new FileAttachException(ce, "0002");
		}
	}
	public void store() throws FileAttachException{
		try{
			getDAO().store();
		}catch(FileAttachDAOException te){
			throw new FileAttachException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new FileAttachException(ce, "0002");
		}
	}
	public void remove() throws FileAttachException{
		try{
			getDAO().remove();
		}catch(FileAttachDAOException te){
			throw new FileAttachException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new FileAttachException(ce, "0002");
		}
	}
	public ArrayList getFileAttachById(String id) throws FileAttachException{
		try{
			return getDAO().getFileAttachById(id);
		}catch(FileAttachDAOException te){
			throw new FileAttachException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new FileAttachException(ce, "0002");
		}
	}
	public ArrayList getAllFileAttach() throws FileAttachException{
		try{
			return getDAO().getAllFileAttach();
		}catch(FileAttachDAOException te){
			throw new FileAttachException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new FileAttachException(ce, "0002");
		}
	}
	public String getAllFileAttachCount() throws FileAttachException{
		try{
			// Uses the condition-based count with an empty condition string and returns the DAO's
			// String result unchanged.
			return getDAO().getCountByCond("");
		}catch(FileAttachDAOException te){
			throw new FileAttachException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new FileAttachException(ce, "0002");
		}
	}

	public String getCount() throws FileAttachException{
		try{
			return getDAO().getCount();
		}catch(FileAttachDAOException te){
			throw new FileAttachException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new FileAttachException(ce, "0002");
		}
	}
}
