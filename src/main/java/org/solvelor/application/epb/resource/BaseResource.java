/*
 * Business object for resource records that passes each operation to a ResourceDAO built from its
 * ResourceForm. The DAO is created lazily on first use and then reused. Every method converts DAO
 * failures into ResourceException with code "0004" and connection failures with code "0002", so
 * callers see one exception type. Subclasses such as Resource reach the same DAO through getDAO.
 */
package org.solvelor.application.epb.resource;

import java.util.ArrayList;

import org.solvelor.application.epb.resource.bean.ResourceForm;
import org.solvelor.application.epb.resource.dao.ResourceDAO;
import org.solvelor.application.epb.resource.dao.ResourceDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseResource extends AbstractBO 
{
	protected ResourceForm form = null;
	
	private ResourceDAO dao = null;
	
	public BaseResource()
	{
		this.form = new ResourceForm();
	}
	
	public BaseResource(ResourceForm form)
	{
		this.form = form;
	}
	
	/**
	 * Built once from the form held at the first call; replacing the form field later does not
	 * produce a new DAO. A connection failure while constructing is reported with code "0002" and
	 * leaves dao null, so the next call tries again.
	 */
	protected ResourceDAO getDAO() throws ResourceException
	{
		if(this.dao==null)
		{
			try
			{
				this.dao = new ResourceDAO(this.form);
			}
			catch(ConnectionDAOException ce)
			{
				throw new ResourceException(ce,"0002");
			}
		}
		return this.dao;
	}
	
	
	/**
	 * 创建
	 * @throws ResourceException
	 */
	public void create() throws ResourceException
	{
		try
		{
			// Takes no arguments; the record data comes from the form the DAO was built with.
			this.getDAO().create();
		}
		catch (ResourceDAOException te) 
		{
			throw new ResourceException(te,"0004");
		} 
		catch (ConnectionDAOException ce) 
		{
			throw new ResourceException(ce,"0002");
		} 
	
	}
	
	/**
	 * 更新
	 * @throws ResourceException
	 */
	public void store() throws ResourceException
	{
		try
		{
			this.getDAO().store();
		}
		catch (ResourceDAOException te) 
		{
			throw new ResourceException(te,"0004");
		} 
		catch (ConnectionDAOException ce) 
		{
			throw new ResourceException(ce,"0002");
		} 
	}
	
	/**
	 * 删除
	 * @throws ResourceException
	 */
	public void remove() throws ResourceException
	{
		try
		{
			this.getDAO().remove();
		}
		catch (ResourceDAOException te) 
		{
			throw new ResourceException(te,"0004");
		} 
		catch (ConnectionDAOException ce) 
		{
			throw new ResourceException(ce,"0002");
		} 
	}
	
	/**
	 * 通过根据系统ID查询记录
	 * @throws ResourceException
	 */
	public ArrayList getResourceById(String id) throws ResourceException
	{
		ArrayList al = null;
		try
		{
			// Resource overrides this method with its own query, so this DAO path runs only for
			// BaseResource itself and subclasses that don't override it.
			al = this.getDAO().getResourceById(id);
		}
		catch (ResourceDAOException te) 
		{
			throw new ResourceException(te,"0004");
		} 
		catch (ConnectionDAOException ce) 
		{
			throw new ResourceException(ce,"0002");
		} 
		return al;
	}


	/**
	 * 查询全部记录
	 * @throws ResourceException
	 */
	public ArrayList getAllResource() throws ResourceException
	{
		ArrayList al = null;
		try
		{
			al = this.getDAO().getAllResource();
		}
		catch (ResourceDAOException te) 
		{
			throw new ResourceException(te,"0004");
		} 
		catch (ConnectionDAOException ce) 
		{
			throw new ResourceException(ce,"0002");
		} 
		return al;
	}
	
	/**
	 * 查询全部记录个数
	 * @return String
	 * @throws ResourceException
	 */
	public String getAllResourceCount() throws ResourceException
	{
		String count = "";
		try
		{
			// Passes an empty condition to getCountByCond, whereas getCount below calls the DAO's
			// getCount with no argument.
			count = this.getDAO().getCountByCond("");
		}
		catch (ResourceDAOException te) 
		{
			throw new ResourceException(te,"0004");
		} 
		catch (ConnectionDAOException ce) 
		{
			throw new ResourceException(ce,"0002");
		} 
		
		return count;
	}
	
	
	
	/**
	 * 查询记录个数
	 * @return String
	 * @throws ResourceException
	 */
	public String getCount() throws ResourceException
	{
		String count = "";
		try
		{
			count = this.getDAO().getCount();
		}
		catch (ResourceDAOException te) 
		{
			throw new ResourceException(te,"0004");
		} 
		catch (ConnectionDAOException ce) 
		{
			throw new ResourceException(ce,"0002");
		} 
		
		return count;
	}
	
	
}
