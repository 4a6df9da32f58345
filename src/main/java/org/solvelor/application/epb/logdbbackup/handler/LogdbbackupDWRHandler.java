/*
 * Exposes create, store and remove on a Logdbbackup built from the caller's form, and reuses one
 * business object across calls until a different form instance arrives. Any failure becomes a
 * LogdbbackupHandlerException that carries only the original exception's text, with no message
 * code.
 */
package org.solvelor.application.epb.logdbbackup.handler;

import org.solvelor.application.epb.logdbbackup.Logdbbackup;
import org.solvelor.application.epb.logdbbackup.bean.LogdbbackupForm;

public class LogdbbackupDWRHandler
{
	protected LogdbbackupForm form = null;
	private Logdbbackup bo = null;

	private Logdbbackup getBO(LogdbbackupForm form)
	{
		// Forms are compared by reference, so passing the same form object again reuses the cached
		// object even if its fields have changed since the last call.
		if(bo == null || this.form != form)
		{
			bo = new Logdbbackup(form);
			this.form = form;
		}
		return bo;
	}

	public boolean create(LogdbbackupForm form) throws LogdbbackupHandlerException
	{
		boolean flag = false;
		try
		{
			getBO(form).create();
			flag = true;
		}
		catch(Exception e)
		{
			throw new LogdbbackupHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean store(LogdbbackupForm form) throws LogdbbackupHandlerException
	{
		boolean flag = false;
		try
		{
			getBO(form).store();
			flag = true;
		}
		catch(Exception e)
		{
			throw new LogdbbackupHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean remove(LogdbbackupForm form) throws LogdbbackupHandlerException
	{
		boolean flag = false;
		try
		{
			getBO(form).remove();
			flag = true;
		}
		catch(Exception e)
		{
			throw new LogdbbackupHandlerException(e.toString());
		}
		return flag;
	}
	

}
