/*
 * Runs create, store and remove for system single sign-on registrations through a SysregssoDAO
 * bound to the held form. It also runs SQL queries built here against v_adm_sysregsso and
 * ADM_SYSREGSSO. getDAO creates the DAO on first use and every later call reuses it. Each DAO or
 * connection exception is rethrown as a SysregssoException carrying its text.
 */
package org.solvelor.application.console.sysregsso;

import java.util.ArrayList;

import org.solvelor.application.console.sysregsso.bean.SysregssoForm;
import org.solvelor.application.console.sysregsso.dao.SysregssoDAO;
import org.solvelor.application.console.sysregsso.dao.SysregssoDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>标题: 显示层处理类</p>
 * 提供Sysregsso层基本的方法处理，包括增加、修改、删除，根据ID查询，查询全部<br>
 * 将数据处理交给SysregssoDAO处理
 */
public class Sysregsso
{
	/**
	 * SysregssoForm类的引用
	 */
	private SysregssoForm form = null;
	/**
	 * 数据处理类DAO对象的引用
	 */
	private SysregssoDAO dao = null;
	/**
	 * 构造子
	 */	
    public Sysregsso()
    {
		// Starts with an empty form, which suits the query methods that do not read form fields.
		form = new SysregssoForm();
    }
	/**
	 * 构造子
	 * @param form SysregssoForm类的引用
	 */
    public Sysregsso(SysregssoForm form)
    {
		// The form is stored as given, and getDAO later passes this same object to the DAO.
		this.form = form;
    }
	/**
	 * 获得SysregssoDAO对象的唯一实例
	 * @throws SysregssoException 包装处理异常
	 * @return 返回SysregssoDAO对象的唯一实例
	 */
	protected SysregssoDAO getDAO() throws SysregssoException
	{
		// The DAO is built once, from the form held at first use. The create, store, remove and
		// query calls all go through this instance.
		if (dao == null)
		{
			try
			{
				dao = new SysregssoDAO(form);
			}
			catch (ConnectionDAOException ce)
			{
				// A connection failure while building the DAO is kept only as its toString text.
				throw new SysregssoException(ce.toString());
			}
		}
		return dao;
	}
	/**
	 * 增加Sysregsso的实例，将其信息写入数据库中
	 * @throws SysregssoException 包装处理异常
	 */
	public void create() throws SysregssoException
	{
		try
		{
			getDAO().create();
		}
		catch (SysregssoDAOException te)
		{
			throw new SysregssoException(te);
		}
		catch (ConnectionDAOException ce)
		{
			throw new SysregssoException(ce);
		}
	}
	/**
	 * 修改Sysregsso的实例，所有信息都将根据对象的属性值进行修改<br>
	 * 若需修改部分数据，请使用DAO中相关的方法
	 * @throws SysregssoException 包装处理异常
	 */
	public void store() throws SysregssoException
	{
		try
		{
			getDAO().store();
		}
		catch (SysregssoDAOException te)
		{
			throw new SysregssoException(te);
		}
		catch (ConnectionDAOException ce)
		{
			throw new SysregssoException(ce);
		}
	}
	/**
	 * 删除Sysregsso的实例，其对应的所有信息都将删除<br>
	 * @throws SysregssoException 包装处理异常
	 */
	public void remove() throws SysregssoException
	{
		try
		{
			getDAO().remove();
		}
		catch (SysregssoDAOException te)
		{
			throw new SysregssoException(te);
		}
		catch (ConnectionDAOException ce)
		{
			throw new SysregssoException(ce);
		}
	}
	/**
	 * 查询选中Sysregsso的记录数<br>
	 * @param enabled 是否有效
	 * @throws SysregssoException 包装处理异常
	 * @return 返回查询结果总数大小
	 */
	public String getRegCountString(String enabled) throws SysregssoException
	{
		// Stays "0" when the count query returns no rows. Otherwise the first element is cast to
		// String.
		String count = "0";
		try
		{
			ArrayList al = getRegCount(enabled);
			if(al.size()>0)
				count = (String)al.get(0);
		}
		catch (SysregssoException te)
		{
			// Rethrows the same exception unchanged.
			throw te;
		}
		return count;
	}
	/**
	 * 查询全部系统单点登录情况<br>
	 * 直接返回SysregssoForm的集合
	 * @throws SysregssoException 包装处理异常
	 * @return 返回查询的SysregssoForm的集合
	 */
	public ArrayList getAllSysregsso() throws SysregssoException
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// Selects every row of the view, ordered by syscd.
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_sysregsso ");
		sb.append(" ORDER BY ");
		sb.append(" syscd ");
		try
		{
			al = getDAO().runQuerySql(sb.toString());
		}
		catch (SysregssoDAOException te)
		{
			throw new SysregssoException(te);
		}
		catch (ConnectionDAOException ce)
		{
			throw new SysregssoException(ce);
		}
		return al;
	}
	/**
	 * 根据传入登录系统ID查询系统单点登录信息<br>
	 * 直接返回SysregssoForm的集合
	 * @param sysid 登录系统ID
	 * @throws SysregssoException 包装处理异常
	 * @return 返回查询的SysregssoForm的集合
	 */
	public ArrayList getSysregssoByID(String sysid) throws SysregssoException
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_sysregsso ");
		sb.append(" WHERE 1 = 1 ");
		// 单引号转义，防止SQL注入
		sb.append(" AND sysid = '");sb.append(sysid == null ? null : sysid.replace("'", "''"));sb.append("'");
		try
		{
			al = getDAO().runQuerySql(sb.toString());
		}
		catch (SysregssoDAOException te)
		{
			throw new SysregssoException(te);
		}
		catch (ConnectionDAOException ce)
		{
			throw new SysregssoException(ce);
		}
		return al;
	}
	/**
	 * 查询选中Sysregsso的记录数<br>
	 * @param enabled 是否有效
	 * @throws SysregssoException 包装处理异常
	 * @return 返回查询结果总数大小
	 */
	public ArrayList getRegCount(String enabled) throws SysregssoException
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// With enabled null or "", no filter is added and every row is counted. Otherwise only
		// rows whose enabled equals the value are counted.
		sb.append(" select count(sysid) from ADM_SYSREGSSO ");
		sb.append(" WHERE 1 = 1 ");
		if(enabled!=null && !enabled.equals(""))
		{
			// 单引号转义，防止SQL注入
			sb.append(" AND enabled = '");sb.append(enabled.replace("'", "''"));sb.append("'");
		}
		try
		{
			// Returns the list from simplexResult as is. getRegCountString reads element 0 of it
			// as the count.
			al = getDAO().simplexResult(sb.toString());
		}
		catch (SysregssoDAOException te)
		{
			throw new SysregssoException(te);
		}
		catch (ConnectionDAOException ce)
		{
			throw new SysregssoException(ce);
		}
		return al;
	}
}
