/*
 * Base business object for wf_defnode_dump. It holds a WfDefNodeDumpForm and, on first use, builds
 * one WfDefNodeDumpDAO from it. It forwards create, store, remove, the lookups and the counts to
 * that DAO. Every method maps failures the same way: ConnectionDAOException becomes
 * WfDefNodeDumpException with code "0002", and WfDefNodeDumpDAOException gets code "0004". Because
 * the DAO is cached, assigning another form after the first getDAO call does not change the DAO in
 * use.
 */
package org.solvelor.application.epb.wfdefnodedump;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodedump.bean.WfDefNodeDumpForm;
import org.solvelor.application.epb.wfdefnodedump.dao.WfDefNodeDumpDAO;
import org.solvelor.application.epb.wfdefnodedump.dao.WfDefNodeDumpDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * wf_defnode_dump表的业务逻辑处理基类
 * 
 */
public class  BaseWfDefNodeDump extends AbstractBO {
	/**
	 * wf_defnode_dump表的Form实例
	 */
	protected WfDefNodeDumpForm form = null;
	/**
	 * wf_defnode_dump表的Dao实例
	 */	
	private WfDefNodeDumpDAO dao = null;

	/**
	 * wf_defnode_dump表的业务逻辑的构造函数
	 * 
	 */
	public BaseWfDefNodeDump() {
		// Gives getDAO a non-null form when the caller only runs queries.
		form = new WfDefNodeDumpForm();
	}
	
	/**
	 * wf_defnode_dump表的业务逻辑的构造函数
	 * @param form wf_defnode_dump表的Form实例
	 */
	public BaseWfDefNodeDump(WfDefNodeDumpForm form) {
		this.form = form;
	}
	
	/**
	 * 取得WfDefNodeDumpDAO的实例
	 * 
	 * @return WfDefNodeDumpDAO的实例
	 * @throws WfDefNodeDumpException
	 */
	protected WfDefNodeDumpDAO getDAO() throws WfDefNodeDumpException {
		// Creates the DAO once per instance; later calls reuse it together with the form it was
		// given.
		if (dao == null) {
			try {
				dao = new WfDefNodeDumpDAO(form);
			} catch (ConnectionDAOException ce) {
				// A connection failure while building the DAO gets the same "0002" code as one
				// raised during a later DAO call.
				throw new WfDefNodeDumpException(ce, "0002");
			}
		}

		return dao;
	}
	
	/**
	 * 创建记录
	 * 
	 * @throws WfDefNodeDumpException
	 */
	public void create() throws WfDefNodeDumpException {
		try {
			// A WfDefNodeDumpException from getDAO is not caught below, so it propagates with its
			// own "0002" code.
			getDAO().create();
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}
	
	/**
	 * 更新记录
	 * 
	 * @throws WfDefNodeDumpException
	 */
	public void store() throws WfDefNodeDumpException {
		try {
			getDAO().store();
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}
	
	/**
	 * 删除记录
	 * 
	 * @throws WfDefNodeDumpException
	 */
	public void remove() throws WfDefNodeDumpException {
		try {
			getDAO().remove();
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}

	/**
	 * 根据id取得wf_defnode_dump表的实体
	 * 
	 * @param id 主键
	 * @return ArrayList 结果集
	 * @throws WfDefNodeDumpException
	 */
	public ArrayList getWfDefNodeDumpById(String id)
			throws WfDefNodeDumpException {
		try {
			// The DAO's list is returned as is.
			return getDAO().getWfDefNodeDumpById(id);
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}
	
	/**
	 * 取得所有wf_defnode_dump表的实体
	 * 
	 * @return ArrayList wf_defnode_dump表的实体集合
	 * @throws WfDefNodeDumpException
	 */
	public ArrayList getAllWfDefNodeDump()throws WfDefNodeDumpException {
		try {
			return getDAO().getAllWfDefNodeDump();
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}	

	/**
	 * 取得当前此实体的数目
	 * 
	 * @return String 此实体的数目
	 * @throws WfDefNodeDumpException
	 */
	public String getAllWfDefNodeDumpCount() throws WfDefNodeDumpException {
		String count = "";

		try {
			// Counts through getCountByCond with an empty condition, whereas getCount below relies
			// on the DAO's own getCount.
			count = getDAO().getCountByCond("");
			return count;
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}	
	
	/**
	 * 统计数据的数目
	 * 
	 * @return String 数据项的数目
	 * @throws WfDefNodeDumpException
	 */
	public String getCount() throws WfDefNodeDumpException {
		String count = "";

		try {
			count = getDAO().getCount();
			return count;
		} catch (WfDefNodeDumpDAOException te) {
			throw new WfDefNodeDumpException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new WfDefNodeDumpException(ce, "0002");
		}
	}	
	
}
