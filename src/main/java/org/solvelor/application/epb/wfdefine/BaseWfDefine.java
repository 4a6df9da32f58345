/*
 * Business object for custom workflow definitions that routes each operation through one
 * WfDefineDAO bound to its form. getDAO creates that DAO lazily on first use and caches it, so the
 * form held at that moment is the one the DAO works with. Each public method turns a
 * WfDefineDAOException into a WfDefineException with code "0004" and a ConnectionDAOException into
 * one with code "0002". Subclasses build condition strings and pass them to the same cached DAO.
 */
package org.solvelor.application.epb.wfdefine;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefine.bean.WfDefineForm;
import org.solvelor.application.epb.wfdefine.dao.WfDefineDAO;
import org.solvelor.application.epb.wfdefine.dao.WfDefineDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 自定义流程基础业务类
 */
public class BaseWfDefine extends AbstractBO
{
	/**
	 * Shared with subclasses; the default constructor supplies an empty form.
	 */
	protected WfDefineForm 	form = null; // 业务表单
	private WfDefineDAO 	dao	 = null;

	/**
	 * 缺省构造函数
	 */
	public BaseWfDefine()
	{
		form = new WfDefineForm();
	}

	/**
	 * 构造函数
	 */
	public BaseWfDefine( WfDefineForm form )
	{
		this.form = form;
	}

	/**
	 * 获取数据库映像
	 */
	protected WfDefineDAO getDAO() throws WfDefineException
	{
		// Later calls reuse this DAO, so replacing form after the first call does not reach the
		// DAO.
		if( dao == null )
		{
			try
			{
				dao = new WfDefineDAO( form ) ;
			}
			catch(ConnectionDAOException ce)
			{
	           // A failure to open the connection maps to code "0002", the same code the other
	           // methods use for connection errors.
	           throw new WfDefineException( ce, "0002" );
			}
		}
		return dao;
	}

	/**
	 * 新增记录
	 * @throws WfDefineException
	 */
	public void create() throws WfDefineException
	{
		try
		{
			this.getDAO().create();
		}
		catch(WfDefineDAOException te)
		{
           // DAO failures map to "0004", connection failures below to "0002"; the next four
           // methods follow the same mapping.
           throw new WfDefineException( te, "0004" );
		}
		catch(ConnectionDAOException ce)
		{
		   throw new WfDefineException( ce, "0002" );
		}
	}

	/**
	 * 修改记录
	 */
	public void store() throws WfDefineException
	{
		try
		{
			this.getDAO().store();
		}
		catch(WfDefineDAOException te)
		{
           throw new WfDefineException( te, "0004" );
		}
		catch(ConnectionDAOException ce)
		{
		   throw new WfDefineException( ce, "0002" );
		}
	}
	/**
	 * 删除记录
	 */
	public void remove() throws WfDefineException
	{
		try
		{
			this.getDAO().remove();
		}
		catch(WfDefineDAOException te)
		{
           throw new WfDefineException( te, "0004" );
		}
		catch(ConnectionDAOException ce)
		{
		   throw new WfDefineException( ce, "0002" );
		}
	}
	/**
	 * 根据ID查询对应记录内容
	 */
	public ArrayList getWfDefineById( String id ) throws WfDefineException
	{
		try
		{
			return this.getDAO().getWfDefineById( id );
		}
		catch(WfDefineDAOException te)
		{
           throw new WfDefineException( te, "0004" );
		}
		catch(ConnectionDAOException ce)
		{
		   throw new WfDefineException( ce, "0002" );
		}			
	}
	/**
	 * 获取所有自定义流程信息
	 */
	public ArrayList getAllWfDefine() throws WfDefineException
	{
		try
		{
			return this.getDAO().getAllWfDefine();
		}
		catch(WfDefineDAOException te)
		{
           throw new WfDefineException( te,"0004" );
		}
		catch(ConnectionDAOException ce)
		{
		   throw new WfDefineException( ce, "0002" );
		}
	}
	/**
	 * 查询记录总数
	 */	
	public String getAllWfDefineCount() throws WfDefineException
	{
		String count = "";
		try
		{
			// An empty condition string counts with no filter.
			count = this.getDAO().getCountByCond("");
		}
		catch(WfDefineDAOException te)
		{
	       throw new WfDefineException( te, "0004" );
		}
		catch(ConnectionDAOException ce)
		{
		   throw new WfDefineException( ce, "0002" );
		}
		// count stays "" only if the DAO returns nothing else; any failure throws instead.
		return count;
	}
	/**
	 * 取表格记录总数
	 */	
	public String getCount() throws WfDefineException
	{
		String count = "";
		try
		{
			// Uses the DAO's own table count rather than a condition string.
			count = this.getDAO().getCount();
		}
		catch(WfDefineDAOException te)
		{
	       throw new WfDefineException( te, "0004" );
		}
		catch(ConnectionDAOException ce)
		{
		   throw new WfDefineException( ce, "0002" );
		}
		return count;
	}
}
