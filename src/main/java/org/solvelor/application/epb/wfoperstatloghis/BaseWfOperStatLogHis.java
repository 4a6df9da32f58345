/*
 * Wraps WfOperStatLogHisDAO for one form, offering create, store, remove, lookups by id or of all
 * rows, and counts. Each call goes through getDAO, which builds the DAO from the form on first use
 * and reuses it afterwards. DAO failures become a WfOperStatLogHisException with code "0004", and
 * connection failures one with code "0002".
 */
package org.solvelor.application.epb.wfoperstatloghis;

import java.util.ArrayList;

import org.solvelor.application.console.wfoperstatloghis.bean.WfOperStatLogHisForm;
import org.solvelor.application.epb.wfoperstatloghis.dao.WfOperStatLogHisDAO;
import org.solvelor.application.epb.wfoperstatloghis.dao.WfOperStatLogHisDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseWfOperStatLogHis extends AbstractBO
{

	protected WfOperStatLogHisForm form = null;
	
	/**
	 * Built lazily by getDAO and kept for this object's life, so the DAO stays bound to whatever
	 * form this.form held at first use.
	 */
	private WfOperStatLogHisDAO dao = null;

	public BaseWfOperStatLogHis()
	{
		this.form = new WfOperStatLogHisForm();
	}
	
	public BaseWfOperStatLogHis(WfOperStatLogHisForm form)
	{
		this.form = form;
	}
	
	protected WfOperStatLogHisDAO getDAO() throws WfOperStatLogHisException
	{
		if (this.dao == null)
		{
			try
			{
				// Connection setup can fail here, so every public method may report "0002" even
				// before its own operation runs.
				this.dao = new WfOperStatLogHisDAO(this.form);
			}
			catch (ConnectionDAOException ce)
			{
				throw new WfOperStatLogHisException(ce, "0002");
			}
		}
		return dao;
	}

	public void create() throws WfOperStatLogHisException
	{
		try
		{
			getDAO().create();
		}
		catch (WfOperStatLogHisDAOException te)
		{
			throw new WfOperStatLogHisException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfOperStatLogHisException(ce, "0002");
		}
	}

	public void store() throws WfOperStatLogHisException
	{
		try
		{
			// store and remove differ from create only in the DAO method called; the error codes
			// are the same.
			getDAO().store();
		}
		catch (WfOperStatLogHisDAOException te)
		{
			throw new WfOperStatLogHisException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfOperStatLogHisException(ce, "0002");
		}
	}

	public void remove() throws WfOperStatLogHisException
	{
		try
		{
			getDAO().remove();
		}
		catch (WfOperStatLogHisDAOException te)
		{
			throw new WfOperStatLogHisException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfOperStatLogHisException(ce, "0002");
		}
	}
	
	/**
	 * 根据ID查询WfOperStatLogHis对象
	 * @param id ID
	 * @return ArrayList:WfOperStatLogHis对象数组
	 * @throws WfOperStatLogHisException
	 */
	public ArrayList getWfOperStatLogHisById(String id)
		throws WfOperStatLogHisException
	{
		try
		{
			// The list comes straight from the DAO, and the id is passed on unchanged.
			return getDAO().getWfOperStatLogHisById(id);
		}
		catch (WfOperStatLogHisDAOException te)
		{
			throw new WfOperStatLogHisException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfOperStatLogHisException(ce, "0002");
		}
	}

	/**
	 * 获得所有的WfOperStatLogHis信息
	 * @return ArrayList:WfOperStatLogHis对象数组
	 * @throws WfOperStatLogHisException
	 */
	public ArrayList getAllWfOperStatLogHis() throws WfOperStatLogHisException
	{
		try
		{
			return getDAO().getAllWfOperStatLogHis();
		}
		catch (WfOperStatLogHisDAOException te)
		{
			throw new WfOperStatLogHisException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfOperStatLogHisException(ce, "0002");
		}
	}
	
	public String getAllWfOperStatLogHisCount() throws WfOperStatLogHisException
	{
		String count = "";		
		try
		{
			// An empty condition string is passed, so the count is not narrowed by any clause
			// built here, unlike getCount, which relies on the DAO's own counting.
			count = getDAO().getCountByCond("");
		}
		catch (WfOperStatLogHisDAOException te)
		{
			throw new WfOperStatLogHisException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfOperStatLogHisException(ce, "0002");
		}		
		return count;
	}

	public String getCount() throws WfOperStatLogHisException
	{
		String count = "";		
		try
		{
			count = getDAO().getCount();
		}
		catch (WfOperStatLogHisDAOException te)
		{
			throw new WfOperStatLogHisException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfOperStatLogHisException(ce, "0002");
		}		
		return count;
	}
}
