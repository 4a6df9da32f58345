package org.solvelor.application.epb.employeeclassdata;

import java.util.ArrayList;

import org.solvelor.application.epb.employeeclassdata.bean.EmployeeClassDataForm;
import org.solvelor.application.epb.employeeclassdata.dao.EmployeeClassDataDAO;
import org.solvelor.application.epb.employeeclassdata.dao.EmployeeClassDataDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 功能 : 表 adm_emp_classdtl的SQL操作.
 *
 * See Also : AbstractBO
 */

public class BaseEmployeeClassData extends AbstractBO {
	
	/**
	 * data object of BO
	 */
	protected EmployeeClassDataForm form = null;

	/**
	 * data access object of BO
	 */
	private EmployeeClassDataDAO dao = null;

	/**
	 * constructor(no arg)
	 */
	public BaseEmployeeClassData() {

		// The no-arg form gives the DAO, which getDAO builds from this field, a fresh empty form
		// to read from.
		form = new EmployeeClassDataForm();

	}

	/**
	 * constructor(with arg)
	 * 
	 * @param _form EmployeeClassDataForm
	 * 
	 * @see EmployeeClassDataForm
	 */
	public BaseEmployeeClassData(EmployeeClassDataForm _form) {

		// The given form is kept by reference, and the DAO built by getDAO reads from this same
		// object.
		this.form = _form;

	}

	/**
	 * get DAO:EmployeeClassData DAO
	 * 
	 * @return EmployeeClassDataDAO DAO
	 * 
	 * @exception EmployeeClassDataException
	 * 
	 * @see EmployeeClassDataDAO
	 */
	protected EmployeeClassDataDAO getDAO() throws EmployeeClassDataException {

		// The DAO is created on first use and then reused. It stays bound to the form held at that
		// moment, so reassigning form afterwards does not reach it.
		if (dao == null) {
			try {
				dao = new EmployeeClassDataDAO(form);
			} catch (ConnectionDAOException ce) {
				// If creation fails, dao stays null and the next call tries again. Connection
				// failures map to code "0002" here and in every wrapper below.
				throw new EmployeeClassDataException(ce,"0002");
			}
		}

		return this.dao;
	}

	/**
	 * insert action
	 * 
	 * @exception EmployeeClassDataException
	 */
	public void create() throws EmployeeClassDataException {

		try {
			getDAO().create();
		} catch (EmployeeClassDataDAOException te) {
			// DAO errors map to code "0004" and connection errors to "0002". Every wrapper in this
			// class keeps that pairing.
			throw new EmployeeClassDataException(te,"0004");
		} catch (ConnectionDAOException ce) {
			throw new EmployeeClassDataException(ce,"0002");
		}

	}

	/**
	 * update action
	 * 
	 * @exception EmployeeClassDataException
	 */
	public void store() throws EmployeeClassDataException {

		try {
			getDAO().store();
		} catch (EmployeeClassDataDAOException te) {
			throw new EmployeeClassDataException(te,"0004");
		} catch (ConnectionDAOException ce) {
			throw new EmployeeClassDataException(ce,"0002");
		}

	}

	/**
	 * delete action
	 * 
	 * @exception EmployeeClassDataException
	 */
	public void remove() throws EmployeeClassDataException {

		try {
			getDAO().remove();
		} catch (EmployeeClassDataDAOException te) {
			throw new EmployeeClassDataException(te,"0004");
		} catch (ConnectionDAOException ce) {
			throw new EmployeeClassDataException(ce,"0002");
		}

	}

	/**
	 * get employeeclassdata by primary key
	 * 
	 * @return ArrayList 
	 * @exception EmployeeClassDataException
	 */
	public ArrayList getEmployeeClassDataById(String id) throws EmployeeClassDataException {

		try {
			return getDAO().getEmployeeClassDataById(id);
		} catch (EmployeeClassDataDAOException te) {
			throw new EmployeeClassDataException(te,"0004");
		} catch (ConnectionDAOException ce) {
			throw new EmployeeClassDataException(ce,"0002");
		}

	}

	/**
	 * get all employeeclassdatas info from database
	 * @return ArrayList
	 * @exception EmployeeClassDataException
	 */
	public ArrayList getAllEmployeeClassData() throws EmployeeClassDataException {

		try {
			return getDAO().getAllEmployeeClassData();
		} catch (EmployeeClassDataDAOException te) {
			throw new EmployeeClassDataException(te,"0004");
		} catch (ConnectionDAOException ce) {
			throw new EmployeeClassDataException(ce,"0002");
		}

	}

	/**
	 * get employeeclassdata all data count
	 * 
	 * @return String 
	 * 
	 * @exception EmployeeClassDataException
	 */
	public String getAllEmployeeClassDataCount() throws EmployeeClassDataException {

		String count = "";

		try {
			// This passes an empty condition string to the conditional count, whereas getCount
			// uses the DAO's no-argument count.
			count = getDAO().getCountByCond("");

			return count;
		} catch (EmployeeClassDataDAOException te) {
			throw new EmployeeClassDataException(te,"0004");
		} catch (ConnectionDAOException ce) {
			throw new EmployeeClassDataException(ce,"0002");
		}

	}

	/**
	 * get employeeclassdata count
	 * 
	 * @return String
	 * @exception EmployeeClassDataException
	 */
	public String getCount() throws EmployeeClassDataException {

		String count = "";

		try {
			count = getDAO().getCount();

			return count;
		} catch (EmployeeClassDataDAOException te) {
			throw new EmployeeClassDataException(te,"0004");
		} catch (ConnectionDAOException ce) {
			throw new EmployeeClassDataException(ce,"0002");
		}

	}

}
