/*
 * Business object for BPEL records that delegates to a BpelDAO bound to its form. Each public
 * method calls the DAO and turns its two exception types into BpelException.
 * ConnectionDAOException gets message code "0002" and BpelDAOException gets "0004", so callers can
 * tell connection problems from data errors. The DAO is created on first use and then reused for
 * the object's lifetime.
 */
package org.solvelor.application.console.bpel;

import java.util.ArrayList;

import org.solvelor.application.console.bpel.bean.BpelForm;
import org.solvelor.application.console.bpel.dao.BpelDAO;
import org.solvelor.application.console.bpel.dao.BpelDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseBpel extends AbstractBO{
	/**
	 * Form that the DAO is built from; the no-argument constructor supplies an empty one.
	 */
	protected BpelForm form = null;
	private BpelDAO dao = null;

	public BaseBpel(){
		this.form=new BpelForm();
	}

	public BaseBpel(BpelForm form){
		this.form=form;
	}

	/**
	 * Creates the DAO lazily from the current form. Replacing `form` after the first call does not
	 * affect the cached DAO.
	 */
	protected BpelDAO getDAO()throws BpelException {
		if (dao == null){
			try{
				dao = new BpelDAO(form);
			}catch(ConnectionDAOException ce)
			{
				throw new BpelException(ce,"0002");
			}
		}
		return dao;
	}

	public void create() throws BpelException {
		try{
			this.getDAO().create();
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}
	}

	public void store() throws BpelException {
		try{
			this.getDAO().store();
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}

	}
	public void remove() throws BpelException {
		try{
			this.getDAO().remove();
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}

	}



	public ArrayList getBpelById(String id)throws BpelException {
		ArrayList al;
		try{
			al = this.getDAO().getBpelById(id);
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}
		return al;
	}



	public ArrayList getAllBpel() throws BpelException {
		ArrayList al;
		try{
			al= this.getDAO().getAllBpel();
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}
		return al;
	}
	
	/**
	 * The empty condition asks the DAO to count every row.
	 */
	public String getAllBpelCount() throws BpelException {
		String count = "";
		try{
			count = this.getDAO().getCountByCond("");
		}catch(BpelDAOException  te ){
			throw new BpelException(te,"0004");
		}catch(ConnectionDAOException ce )
		{
			throw new BpelException(ce,"0002");
		}
		return count;
	}
	
}
