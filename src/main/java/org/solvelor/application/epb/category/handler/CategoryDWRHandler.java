/*
 * Exposes category create, store and remove operations to DWR calls. Each call builds a new
 * Category from the submitted CategoryForm and runs the matching operation. On success it returns
 * true; any exception is rethrown as CategoryHandlerException carrying only the original
 * exception's toString text. The four-argument remove also writes an audit log entry after the
 * delete.
 */
package org.solvelor.application.epb.category.handler;

import org.solvelor.application.epb.category.Category;
import org.solvelor.application.epb.category.bean.CategoryForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.role.Role;

/**
 * DWR Handler.
 */
public class CategoryDWRHandler
{

	protected CategoryForm form = null;

	private Category bo = null;

	/**
	 * Each call replaces bo, so it holds only the Category built from the most recent form.
	 */
	private Category getBO( CategoryForm form )
	{
		bo = new Category( form );

		return bo;
	}

	/**
	 * Creates the category via DWR.
	 * 
	 * @param form
	 * @return boolean
	 * @throws CategoryHandlerException
	 */
	public boolean create( CategoryForm form ) throws CategoryHandlerException
	{
		boolean flag = false;
		try
		{
			getBO( form ).create();
			// flag becomes true only after create() returns; any failure throws instead, so false
			// is never returned.
			flag = true;
		}
		catch ( Exception e )
		{
			throw new CategoryHandlerException( e.toString() );
		}
		return flag;
	}

	/**
	 * Stores the category via DWR.
	 * 
	 * @param form
	 * @return boolean
	 * @throws CategoryHandlerException
	 */
	public boolean store( CategoryForm form ) throws CategoryHandlerException
	{
		boolean flag = false;
		try
		{
			getBO( form ).store();
			flag = true;
		}
		catch ( Exception e )
		{
			throw new CategoryHandlerException( e.toString() );
		}
		return flag;
	}

	/**
	 * Removes the category via DWR.
	 * 
	 * @param form
	 * @return boolean
	 * @throws CategoryHandlerException
	 */
	public boolean remove( CategoryForm form ) throws CategoryHandlerException
	{

		boolean flag = false;
		try
		{
			getBO( form ).remove();
			flag = true;
		}
		catch ( Exception e )
		{
			throw new CategoryHandlerException( e.toString() );
		}
		return flag;
	}
	
	
	public boolean remove( CategoryForm form, String lstchgopernm, String lstchgopersessid ) throws CategoryHandlerException
	{
		boolean flag = false;
		try
		{
			getBO( form ).remove();
			flag = true;	
			
			StringBuffer msgSb = new StringBuffer();
			msgSb.append( "[\u5ba1\u8ba1\u6570\u636e\u9879:] \u79cd\u7c7bID" );
			msgSb.append( "[\u503c\u57df:] " );
			msgSb.append( form.getCategoryId() );			
			// Runs only after remove() succeeds, and a failure here is still rethrown even though
			// the delete has already happened. The role id argument is looked up from the category
			// id, and lstchgopernm is not passed on.
			LogAdtApp.writeLog( msgSb.toString(), "BAS_CODE", lstchgopersessid, "ADT_DELETE", "[\u6570\u636e\u9879:]\u79cd\u7c7bID    [\u503c\u57df:]" + form.getCategoryId(), new Role().getSingleRoleId(form.getCategoryId()) );
		}
		catch ( Exception e )
		{
			throw new CategoryHandlerException( e.toString() );
		}

		return flag; 
	}

}
