/*
 * Business object over CfginstDAO: each operation obtains the DAO through getDAO and forwards the
 * call. DAO errors become CfginstException with message code "0004", and connection errors with
 * "0002", so callers see a single exception type. The DAO is built from the form that is current
 * at the first getDAO call and is reused afterwards. The form must therefore be set before any
 * operation runs.
 */
package org.solvelor.application.console.cfginst;

import java.util.ArrayList;

import org.solvelor.application.console.cfginst.bean.CfginstForm;
import org.solvelor.application.console.cfginst.dao.CfginstDAO;
import org.solvelor.application.console.cfginst.dao.CfginstDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseCfginst extends AbstractBO
{
	/**
	 * Shared with subclasses; the no-argument constructor starts it as an empty form, and the
	 * other constructor takes the caller's form.
	 */
	protected CfginstForm form = null ;

	private CfginstDAO dao = null ;

	/**
	 * Constructor
	 */
	public BaseCfginst()
	{
		super() ;
		form = new CfginstForm() ;
	}

	/**
	 * Constructor
	 * @param form
	 */
	public BaseCfginst(CfginstForm form)
	{
		super() ;
		this.form = form ;
	}

	/**
	 * The first call builds the DAO from form, and later calls return the same instance. A
	 * connection failure while building it becomes code "0002" and leaves dao null, so the next
	 * call tries again.
	 */
	protected CfginstDAO getDAO() throws CfginstException
	{
		if( dao == null )
		{
			try
			{
				dao = new CfginstDAO(form) ;
			}
			catch(ConnectionDAOException ce)
			{
				throw new CfginstException(ce,"0002") ;
			}
		}
		return dao ;
	}

	/*
	 * @see org.solvelor.application.framework.base.AbstractBO#create()
	 */
	public void create() throws CfginstException
	{
		try
		{
			getDAO().create() ;
		}
		catch(CfginstDAOException te)
		{
			throw new CfginstException(te,"0004") ;
		}
		catch(ConnectionDAOException ce)
		{
			throw new CfginstException(ce,"0002") ;
		}
	}

	/**
	 * @see org.solvelor.application.framework.base.AbstractBO#store()
	 */
	public void store() throws CfginstException
	{
		try
		{
			getDAO().store() ;
		}
		catch(CfginstDAOException te)
		{
			throw new CfginstException(te,"0004") ;
		}
		catch(ConnectionDAOException ce)
		{
			throw new CfginstException(ce,"0002") ;
		}
	}

	/**
	 * @see org.solvelor.application.framework.base.AbstractBO#remove()
	 */
	public void remove() throws CfginstException
	{
		try
		{
			getDAO().remove() ;
		}
		catch(CfginstDAOException te)
		{
			throw new CfginstException(te,"0004") ;
		}
		catch(ConnectionDAOException ce)
		{
			throw new CfginstException(ce,"0002") ;
		}
	}

		/**
		 * Returns the DAO's list as is; only the exceptions are translated.
		 */
		public ArrayList getCfginstById(String id) throws CfginstException
	{
		try
		{
			return getDAO().getCfginstById(id);
		}
		catch(CfginstDAOException te)
		{
			throw new CfginstException(te,"0004") ;
		}
		catch(ConnectionDAOException ce)
		{
			throw new CfginstException(ce,"0002") ;
		}
	}

	public ArrayList getAllCfginst() throws CfginstException
	{
		try
		{
			return getDAO().getAllCfginst();
		}
		catch(CfginstDAOException te)
		{
			throw new CfginstException(te,"0004") ;
		}
		catch(ConnectionDAOException ce)
		{
			throw new CfginstException(ce,"0002") ;
		}
	}

	/**
	 * gets the count of all CfginstBean
	 */
	public String getAllCfginstCount() throws CfginstException
	{
		String count = "" ;
		try
		{
			// An empty condition string asks the DAO for a count with no filter, unlike getCount,
			// which calls a separate DAO method.
			count = getDAO().getCountByCond("") ;
		}
		catch(CfginstDAOException te)
		{
			throw new CfginstException(te,"0004") ;
		}
		catch(ConnectionDAOException ce)
		{
			throw new CfginstException(ce,"0002") ;
		}
		return count ;
	}

	public String getCount() throws CfginstException
	{
		String count = "" ;
		try
		{
			count =  getDAO().getCount() ;
		}
		catch(CfginstDAOException te)
		{
			throw new CfginstException(te,"0004") ;
		}
		catch(ConnectionDAOException ce)
		{
			throw new CfginstException(ce,"0002") ;
		}
		return count ;
	}
}
