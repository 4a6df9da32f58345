/*
 * Business object for workflow postil records that passes each operation to a WfPostilDAO built
 * from its form and turns DAO failures into WfPostilException. The DAO is created on first use and
 * then kept, so every later call on the same instance works against the same form. Connection
 * failures are reported with code 0002 and other DAO failures with code 0004, both inside getDAO
 * and in each operation.
 */
package org.solvelor.application.console.wfpostil;

import java.util.ArrayList;

import org.solvelor.application.console.wfpostil.bean.WfPostilForm;
import org.solvelor.application.console.wfpostil.dao.WfPostilDAO;
import org.solvelor.application.console.wfpostil.dao.WfPostilDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseWfPostil extends AbstractBO {
	/**
	 * Model模型类
	 */
	protected WfPostilForm form = null;
	/**
	 * DAO类
	 */
	private WfPostilDAO dao = null;

	/**
	 * <p>缺省构造函数.
	 */
	public BaseWfPostil() {
		form = new WfPostilForm();
	}

	/**
	 * <p>构造函数.
	 * @param form
	 */
	public BaseWfPostil(WfPostilForm form) {
		this.form = form;
	}

	/**
	 * <p>获取DAO类
	 * @return DAO
	 * @throws WfPostilException
	 */
	protected WfPostilDAO getDAO() throws WfPostilException {
		// Lazy creation: a failed construction leaves dao null, so the next call tries again with
		// the same form.
		if( dao == null ) {
			try {
				dao = new WfPostilDAO( form );
			} catch( ConnectionDAOException ce ) {
				throw new WfPostilException( ce, "0002" );
			}
		}

		return( dao );
	}

	/**
	 * <p>创建
	 * @throws WfPostilException
	 */
	public void create() throws WfPostilException {
		try {
			// Connection errors caught here come from the DAO call itself, since getDAO already
			// wraps its own connection failure before it returns.
			getDAO().create();
		} catch( WfPostilDAOException te ) {
			throw new WfPostilException( te, "0004" );
		} catch( ConnectionDAOException ce ) {
			throw new WfPostilException( ce, "0002" );
		}

	}

	/**
	 * <p>修改
	 * @throws WfPostilException
	 */
	public void store() throws WfPostilException {
		try {
			getDAO().store();
		} catch( WfPostilDAOException te ) {
			throw new WfPostilException( te, "0004" );
		} catch( ConnectionDAOException ce ) {
			throw new WfPostilException( ce, "0002" );
		}
	}

	/**
	 * <p>删除
	 * @throws WfPostilException
	 */
	public void remove() throws WfPostilException {
		try {
			getDAO().remove();
		} catch( WfPostilDAOException te ) {
			throw new WfPostilException( te, "0004" );
		} catch( ConnectionDAOException ce ) {
			throw new WfPostilException( ce, "0002" );
		}
	}

	/**
	 * <p>获取流程活动节点从表
	 * @param id 流程活动节点ID
	 * @return ID为id的结果
	 * @throws WfPostilException
	 */
	public ArrayList getWfPostilById( String id ) throws WfPostilException {
		try {
			// The DAO's list is returned as is; the id is passed on unchanged.
			return getDAO().getWfPostilById( id );

		} catch( WfPostilDAOException te ) {
			throw new WfPostilException( te, "0004" );
		} catch( ConnectionDAOException ce ) {
			throw new WfPostilException( ce, "0002" );
		}
	}

	/**
	 * <p>获取全部流程活动节点从表
	 * @return ArrayList
	 * @throws WfPostilException
	 */	
	public ArrayList getAllWfPostil() throws WfPostilException {
		try {
			return getDAO().getAllWfPostil();

		} catch( WfPostilDAOException te ) {
			throw new WfPostilException( te, "0004" );
		} catch( ConnectionDAOException ce ) {
			throw new WfPostilException( ce, "0002" );
		}
	}

	/**
	 * <p>获取所有流程活动节点从表个数
	 * @return String
	 * @throws WfPostilException
	 */
	public String getAllWfPostilCount() throws WfPostilException {
		String count = "";
		try {
			// Counts through the conditional query with an empty condition string, whereas
			// getCount asks the DAO for its count without passing any condition.
			count = getDAO().getCountByCond( "" );
			return count;

		} catch( WfPostilDAOException te ) {
			throw new WfPostilException( te, "0004" );
		} catch( ConnectionDAOException ce ) {
			throw new WfPostilException( ce, "0002" );
		}
	}

	/**
	 * <p>获取当前流程活动节点从表个数
	 * @return String
	 * @throws WfPostilException
	 */
	public String getCount() throws WfPostilException {
		String count = "";
		try {
			count = getDAO().getCount();
			return count;

		} catch( WfPostilDAOException te ) {
			throw new WfPostilException( te, "0004" );
		} catch( ConnectionDAOException ce ) {
			throw new WfPostilException( ce, "0002" );
		}
	}
}
