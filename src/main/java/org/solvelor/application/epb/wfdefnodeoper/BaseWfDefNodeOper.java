/*
 * Business object for WfDefNodeOper records. It holds a form and creates a WfDefNodeOperDAO from
 * that form on first use. Each public operation then delegates to that DAO and converts its errors
 * into WfDefNodeOperException: DAO errors get code "0004" and connection errors get code "0002".
 * The DAO is built from whatever form is set when the first operation runs.
 */
package org.solvelor.application.epb.wfdefnodeoper;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodeoper.bean.WfDefNodeOperForm;
import org.solvelor.application.epb.wfdefnodeoper.dao.WfDefNodeOperDAO;
import org.solvelor.application.epb.wfdefnodeoper.dao.WfDefNodeOperDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseWfDefNodeOper extends AbstractBO
{
	/**
	 * Protected so subclasses can read or replace it, but the DAO gets this reference only once,
	 * when it is first created. Assigning a new form after that does not affect the existing DAO.
	 */
	protected WfDefNodeOperForm form = null;

	/**
	 * Stays null until getDAO runs and is then reused for the life of this object, so every
	 * operation works through one DAO instance.
	 */
	private WfDefNodeOperDAO dao = null;

	/**
	 *  创建一个形体， 以便后续操作
	 *  
	 */
	public BaseWfDefNodeOper()
	{
		form = new WfDefNodeOperForm();
	}

	/**
	 *  处理一个既有的形体
	 *  @param form 外界传入的实体 
	 */
	public BaseWfDefNodeOper( WfDefNodeOperForm form )
	{
		this.form = form;
	}

	/**
	 *  取得 DAO 操作
	 *  @return 基于用户需求的 DAO 操作
	 *  @throws WfDefNodeOperException 
	 */
	protected WfDefNodeOperDAO getDAO() throws WfDefNodeOperException
	{
		// Only the first call builds the DAO. If the constructor fails, dao stays null and the
		// next call tries again.
		if ( dao == null )
		{
			try
			{
				dao = new WfDefNodeOperDAO( form );
			}
			catch ( ConnectionDAOException ce )
			{
				// A failed DAO construction gets the same code, "0002", as a connection failure
				// inside an operation.
				throw new WfDefNodeOperException( ce, "0002" );
			}
		}
		return dao;
	}

	/**
	 *  创建一个新记录，此时以 form 数据为依据
	 *  @throws WfDefNodeOperException  
	 */
	public void create() throws WfDefNodeOperException
	{
		try
		{
			getDAO().create();
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te, "0004" );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce, "0002" );
		}
	}

	/**
	 *  新增或修改现有记录
	 *  
	 */
	public void store() throws WfDefNodeOperException
	{
		try
		{
			getDAO().store();
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te, "0004" );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce, "0002" );
		}
	}

	public void remove() throws WfDefNodeOperException
	{
		try
		{
			getDAO().remove();
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te, "0004" );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce, "0002" );
		}
	}

	public ArrayList getWfDefNodeOperById( String id )
			throws WfDefNodeOperException
	{
		try
		{
			return getDAO().getWfDefNodeOperById( id );
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te, "0004" );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce, "0002" );
		}
	}

	public ArrayList getAllWfDefNodeOper() throws WfDefNodeOperException
	{
		try
		{
			return getDAO().getAllWfDefNodeOper();
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te, "0004" );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce, "0002" );
		}
	}

	public String getAllWfDefNodeOperCount() throws WfDefNodeOperException
	{
		// The empty initial value is never returned: the method either returns the DAO's result or
		// throws.
		String count = "";
		try
		{
			// Passes an empty condition string, whereas getCount calls the DAO's separate getCount
			// method.
			count = getDAO().getCountByCond( "" );
			return count;
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te, "0004" );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce, "0002" );
		}
	}

	public String getCount() throws WfDefNodeOperException
	{
		String count = "";
		try
		{
			count = getDAO().getCount();
			return count;
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te, "0004" );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce, "0002" );
		}
	}

}
