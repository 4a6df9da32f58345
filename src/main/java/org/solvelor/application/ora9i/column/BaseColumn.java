/*
 * Gives column records a business-object layer over ColumnDAO, where create, store, remove, lookup
 * by ID, listing and counting each delegate to one DAO call. The DAO is created lazily from the
 * ColumnForm held at first use and then reused, so all operations on an instance act through that
 * form. DAO failures are rewrapped as ColumnException: a ColumnDAOException is tagged with message
 * code 0004 and a ConnectionDAOException with 0002.
 */
package org.solvelor.application.ora9i.column;

import java.util.ArrayList;

import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.column.bean.ColumnForm;
import org.solvelor.application.ora9i.column.dao.ColumnDAO;
import org.solvelor.application.ora9i.column.dao.ColumnDAOException;

public class BaseColumn extends AbstractBO {

	/**
	 * Protected so subclasses can read it; the no-argument constructor fills it with a fresh
	 * ColumnForm.
	 */
	protected ColumnForm form = null;

	/**
	 * Null until getDAO first succeeds, and never replaced afterwards, so reassigning form later
	 * does not change which form the DAO was built with.
	 */
	private ColumnDAO dao = null;

	// -------------------------------------------------------------------------
	// 构造函数
	// -------------------------------------------------------------------------
	public BaseColumn() {
		form = new ColumnForm();
	}

	public BaseColumn(ColumnForm form) {
		this.form = form;
	}

	//--------------------------------------------------------------------------
	// 基本方法
	//--------------------------------------------------------------------------
	/**
	 * 取得ColumnDAO
	 */
	protected ColumnDAO getDAO() throws ColumnException {

		// Creation happens only on first use; if the ColumnDAO constructor throws, dao stays null
		// and the next call tries again.
		if (dao == null) {
			try {
				dao = new ColumnDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new ColumnException(ce, "0002");
			}
		}

		return dao;
	}

	// -------------------------------------------------------------------------
	/**
	 * 创建记录
	 */
	public void create() throws ColumnException {
		try {
			getDAO().create();
		} catch (ColumnDAOException te) {
			throw new ColumnException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new ColumnException(ce, "0002");
		}
	}

	// -------------------------------------------------------------------------
	/**
	 * 修改
	 */
	public void store() throws ColumnException {
		try {
			getDAO().store();
		} catch (ColumnDAOException te) {
			throw new ColumnException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new ColumnException(ce, "0002");
		}
	}

	// -------------------------------------------------------------------------
	/**
	 * 删除
	 */
	public void remove() throws ColumnException {
		try {
			getDAO().remove();
		} catch (ColumnDAOException te) {
			throw new ColumnException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new ColumnException(ce, "0002");
		}
	}

	// --------------------------------------------------------------------------
	/**
	 * 通过ID查询所有对象
	 */
	public ArrayList getColumnById(String id) throws ColumnException {
		try {
			return getDAO().getColumnById(id);
		} catch (ColumnDAOException te) {
			throw new ColumnException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new ColumnException(ce, "0002");
		}
	}

	// -------------------------------------------------------------------------
	/**
	 * 取得所有字段Column列表（ArrayList）
	 */
	public ArrayList getAllColumn() throws ColumnException {

		try {
			return getDAO().getAllColumn();
		} catch (ColumnDAOException te) {
			throw new ColumnException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new ColumnException(ce, "0002");
		}
	}

	// -------------------------------------------------------------------------
	/**
	 * 统计所有字段Column记录
	 */
	public String getAllColumnCount() throws ColumnException {

		// Initialised to an empty string, but any failure throws, so a returned value always comes
		// from the DAO.
		String count = "";

		try {
			// Unlike getCount, which asks the DAO's own getCount, this goes through getCountByCond
			// with a fixed empty argument; both return the count as a String.
			count = getDAO().getCountByCond("");

		} catch (ColumnDAOException te) {
			throw new ColumnException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new ColumnException(ce, "0002");
		}

		return count;
	}

	// -------------------------------------------------------------------------
	/**
	 * 统计字段Column记录
	 */
	public String getCount() throws ColumnException {

		String count = "";

		try {
			count = getDAO().getCount();

		} catch (ColumnDAOException te) {
			throw new ColumnException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new ColumnException(ce, "0002");
		}

		return count;
	}
}
