/*
 * Business layer over WfInstAppDataDAO for the pairs linking application data ids to workflow
 * instance ids. Each data operation goes through the lazily created DAO and maps its two failure
 * kinds to WfInstAppDataException codes: "0002" for a ConnectionDAOException and "0004" for a
 * WfInstAppDataDAOException. The lookups by id bind their value as the single parameter of a fixed
 * query through queryBy.
 */
package org.solvelor.application.epb.wfinstappdata;

import java.util.ArrayList;

import org.solvelor.application.console.wfinstappdata.bean.WfInstAppDataForm;
import org.solvelor.application.epb.wfinstappdata.dao.WfInstAppDataDAO;
import org.solvelor.application.epb.wfinstappdata.dao.WfInstAppDataDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 流程实例应用数据业务法则处理类 (表 wf_inst_appdata)
 */
public class WfInstAppData extends AbstractBO
{
	private WfInstAppDataForm form = null;

	/**
	 * Null until the first getDAO call; after that the same DAO, built from form, serves every
	 * operation of this object.
	 */
	private WfInstAppDataDAO dao = null;

	/**
	 * 以空的form对象建立业务对象
	 */
	public WfInstAppData()
	{
		form = new WfInstAppDataForm();
	}

	/**
	 * 根据提供的form对象建立业务对象
	 */
	public WfInstAppData(WfInstAppDataForm form)
	{
		this.form = form;
	}

	/**
	 * 获得和form对象相关联的dao对象
	 * @throws WfInstAppDataException 如果建立dao对象时连接出错
	 */
	protected WfInstAppDataDAO getDAO() throws WfInstAppDataException
	{
		if (dao == null)
		{
			try
			{
				dao = new WfInstAppDataDAO(form);
			}
			catch (ConnectionDAOException ce)
			{
				// A connection failure while building the DAO gets code "0002", the same code the
				// operations use for connection errors.
				throw new WfInstAppDataException(ce, "0002");
			}
		}
		return dao;
	}

	/**
	 * 创建新记录
	 */
	public void create() throws WfInstAppDataException
	{
		try
		{
			getDAO().create();
		}
		catch (WfInstAppDataDAOException te)
		{
			throw new WfInstAppDataException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfInstAppDataException(ce, "0002");
		}
	}

	/**
	 * 更新记录
	 */
	public void store() throws WfInstAppDataException
	{
		try
		{
			getDAO().store();
		}
		catch (WfInstAppDataDAOException te)
		{
			throw new WfInstAppDataException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfInstAppDataException(ce, "0002");
		}
	}

	/**
	 * 删除记录
	 */
	public void remove() throws WfInstAppDataException
	{
		try
		{
			getDAO().remove();
		}
		catch (WfInstAppDataDAOException te)
		{
			throw new WfInstAppDataException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfInstAppDataException(ce, "0002");
		}
	}

	/**
	 * 取得所有流程实例应用数据
	 */
	public ArrayList getAllWfInstAppData() throws WfInstAppDataException
	{
		try
		{
			return getDAO().getAllWfInstAppData();
		}
		catch (WfInstAppDataDAOException te)
		{
			throw new WfInstAppDataException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfInstAppDataException(ce, "0002");
		}
	}

	/**
	 * 取出所有流程实例应用数据的个数
	 */
	public String getAllWfInstAppDataCount() throws WfInstAppDataException
	{
		try
		{
			// An empty condition counts the whole table; the count comes back as a string, empty
			// when the query returns no row.
			return getDAO().getCountByCond("");
		}
		catch (WfInstAppDataDAOException te)
		{
			throw new WfInstAppDataException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfInstAppDataException(ce, "0002");
		}
	}

	/**
	 * 通过流程实例ID得到应用数据
	 * @param wfinstid 流程实例ID
	 */
	public ArrayList getDataByWfInstId(String wfinstid) throws WfInstAppDataException
	{
		// The ? is bound to wfinstid by queryBy, not spliced into the SQL text.
		return queryBy(" SELECT * FROM wf_inst_appdata WHERE wfinstid = ?", wfinstid);
	}

	/**
	 * 通过应用数据ID得到流程实例
	 * @param dataId 应用数据ID
	 */
	public ArrayList getWfinstByDataId(String dataId) throws WfInstAppDataException
	{
		return queryBy(" SELECT * FROM wf_inst_appdata WHERE dataId = ?", dataId);
	}

	/**
	 * 通过应用数据ID得到流程实例ID; 没有时为空串
	 * @param dataId 应用数据ID
	 */
	public String getWfinstIdByDataId(String dataId) throws WfInstAppDataException
	{
		String id = "";
		// Only the first matching row is used; if a dataId appears with several instances, the
		// others are ignored.
		ArrayList al = getWfinstByDataId(dataId);
		if (al.size() > 0)
		{
			id = ((WfInstAppDataForm) al.get(0)).getWfinstid();
		}
		return id;
	}

	private ArrayList queryBy(String sql, String value) throws WfInstAppDataException
	{
		try
		{
			// The single value is wrapped in a one-element array, matching the one ? in each query
			// passed here.
			return getDAO().runQuerySql(sql, new String[] { value });
		}
		catch (WfInstAppDataDAOException te)
		{
			throw new WfInstAppDataException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfInstAppDataException(ce, "0002");
		}
	}
}
