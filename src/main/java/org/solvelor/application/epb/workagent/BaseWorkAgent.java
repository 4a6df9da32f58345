/*
 * Business object for work agent records that forwards each operation to a WorkAgentDAO built from
 * its form. The DAO is created on first use and then reused for every later call on the same
 * object, so the form should be set before the first operation. DAO errors are rethrown as
 * WorkAgentException with code 0004 and connection errors with code 0002, with the exception text
 * kept as the message.
 */
package org.solvelor.application.epb.workagent;

import java.util.ArrayList;

import org.solvelor.application.epb.workagent.bean.WorkAgentForm;
import org.solvelor.application.epb.workagent.dao.WorkAgentDAO;
import org.solvelor.application.epb.workagent.dao.WorkAgentDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseWorkAgent extends AbstractBO {
	/**
	 * Shared with subclasses; the DAO receives this form once, so replacing the field after the
	 * first call does not change what the DAO holds.
	 */
	protected WorkAgentForm form = null;

	private WorkAgentDAO dao;

	/**
	 * 构造函数。
	 * 
	 */
	public BaseWorkAgent() {
		// The default constructor starts from an empty form rather than null, so getDAO has a form
		// to pass.
		form = new WorkAgentForm();
	}

	public BaseWorkAgent(WorkAgentForm form) {
		this.form = form;
	}

	protected WorkAgentDAO getDAO() throws WorkAgentException {
		// Lazy creation: a failed construction leaves dao null, so the next call tries again.
		if (this.dao == null) {
			try {
				this.dao = new WorkAgentDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new WorkAgentException(ce, "0002");
			}
		}
		return this.dao;
	}

	/**
	 * 建立表单数据
	 * 
	 * @throws WorkAgentException
	 */
	public void create() throws WorkAgentException {
		try {
			this.getDAO().create();
		} catch (WorkAgentDAOException te) {
			throw new WorkAgentException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WorkAgentException(ce, "0002");
		}
	}

	/**
	 * 保存WorkAgent记录
	 * 
	 * @throws WorkAgentException
	 */
	public void store() throws WorkAgentException {
		try {
			this.getDAO().store();
		} catch (WorkAgentDAOException te) {
			throw new WorkAgentException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WorkAgentException(ce, "0002");
		}
	}

	/**
	 * 删除WorkAgent记录
	 * 
	 * @throws WorkAgentException
	 */
	public void remove() throws WorkAgentException {
		try {
			this.getDAO().remove();
		} catch (WorkAgentDAOException te) {
			throw new WorkAgentException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WorkAgentException(ce, "0002");
		}
	}

	/**
	 * 获得所有的WorkAgent
	 * 
	 * @return
	 * @throws WorkAgentException
	 */
	public ArrayList getAllWorkAgent() throws WorkAgentException {
		try {
			return this.getDAO().getAllWorkAgent();
		} catch (WorkAgentDAOException te) {
			throw new WorkAgentException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WorkAgentException(ce, "0002");
		}
	}

	/**
	 * 获得所有委托信息的数量
	 * 
	 * @return String
	 * @throws WorkAgentException
	 */
	public String getAllWorkAgentCount() throws WorkAgentException {
		String count = "";
		try {
			// Passes an empty condition, unlike WorkAgent's filtered queries that pass a WHERE
			// clause; the count comes back as a String.
			count = this.getDAO().getCountByCond("");
			return count;
		} catch (WorkAgentDAOException te) {
			throw new WorkAgentException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WorkAgentException(ce, "0002");
		}
	}

	/**
	 * 根据ID获得一条WorkAgent
	 * 
	 * @param id
	 * @return
	 * @throws WorkAgentException
	 */
	public ArrayList getWorkAgentById(String id) throws WorkAgentException {
		try {
			return this.getDAO().getWorkAgentById(id);
		} catch (WorkAgentDAOException te) {
			throw new WorkAgentException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WorkAgentException(ce, "0002");
		}
	}
	
	public String getCount()
	throws WorkAgentException
	{
		String count = "";
		try {
			// Delegates to the DAO's own getCount, separate from the condition-based count above.
			count = this.getDAO().getCount();
			return count;
		} catch (WorkAgentDAOException te) {
			throw new WorkAgentException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WorkAgentException(ce, "0002");
		}
	}
}
