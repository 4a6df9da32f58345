/*
 * Gives callers visit-record operations by handing each one to a single VisitDAO, which it builds
 * on first use from the form held in this object. Every operation goes through getDAO, so the form
 * should be set before the first call. The DAO is created only once, and later changes to the form
 * field are not passed to it. DAO errors are rethrown as VisitException with code 0004 and
 * connection errors with code 0002, so callers see a single exception type.
 */
package org.solvelor.application.epb.visit;

import java.util.ArrayList;

import org.solvelor.application.epb.visit.bean.VisitForm;
import org.solvelor.application.epb.visit.dao.VisitDAO;
import org.solvelor.application.epb.visit.dao.VisitDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseVisit extends AbstractBO{
	/**
	 * 定义一个VisitForm的实例
	 */
	protected VisitForm form = null;

	/**
	 * 定义一个VisitDAO的实例
	 */
	private VisitDAO dao = null;

	/**
	 * 定义BaseVisit的缺省构造函数,实例化一个VisitForm
	 */
	public BaseVisit() {
		// The no-argument constructor starts with an empty VisitForm, so the DAO built later is
		// given a form object rather than null.
		this.form = new VisitForm();
	}

	/**
	 * 定义BaseVisit的构造函数
	 */
	public BaseVisit(VisitForm form) {
		this.form = form;
	}

	/**
	 * 取得VisitDAO的实例
	 */
	protected VisitDAO getDAO() throws VisitException {
		// Lazy creation: the first call builds the DAO with the current form, and every later call
		// reuses it.
		if (this.dao == null) {
			try {
				this.dao = new VisitDAO(this.form);				
			} catch (ConnectionDAOException ce) {
				throw new VisitException(ce, "0002");
			}
		}
		return this.dao;
	}

	/**
	 * 保存访问记录信息
	 */
	public void create() throws VisitException {
		try {
			// A VisitException thrown by getDAO itself is not caught here and reaches the caller
			// unchanged.
			this.getDAO().create();
		} catch (VisitDAOException te) {
			throw new VisitException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce, "0002");
		}
	}

	/**
	 * 更新访问记录信息
	 */
	public void store() throws VisitException {
		try {
			this.getDAO().store();
		} catch (VisitDAOException te) {
			throw new VisitException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce, "0002");
		}
	}

	/**
	 * 删除访问记录信息
	 */
	public void remove() throws VisitException {
		try {
			this.getDAO().remove();
		} catch (VisitDAOException te) {
			throw new VisitException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce, "0002");
		}
	}

	/**
	 * 根据访问记录ID查询访问记录信息
	 */
	public ArrayList getVisitById(String id) throws VisitException {
		try {
			return this.getDAO().getVisitById(id);
		} catch (VisitDAOException te) {
			throw new VisitException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce, "0002");
		}
	}

	/**
	 * 查询出所有访问记录信息
	 */
	public ArrayList getAllVisit() throws VisitException {
		try {
			return this.getDAO().getAllVisit();
		} catch (VisitDAOException te) {
			throw new VisitException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce, "0002");
		}
	}

	/**
	 * 取得所有访问记录的总数
	 */
	public String getAllVisitCount() throws VisitException {
		String count = "";
		try {
			// Passes an empty condition string to getCountByCond, so no condition is added here;
			// getCount below calls the DAO's own getCount instead.
			count = this.getDAO().getCountByCond("");
		} catch (VisitDAOException te) {
			throw new VisitException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce, "0002");
		}
		return count;
	}

	/**
	 * 取得条件下的访问记录的总数,条件保存在Form里
	 */
	public String getCount() throws VisitException {
		String count = "";
		try {
			count = this.getDAO().getCount();
		} catch (VisitDAOException te) {
			throw new VisitException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce, "0002");
		}
		return count;
	}
}
