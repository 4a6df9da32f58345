/*
 * Exposes create, store and remove of a WfOperLog record as calls that take a WfOperLogForm. Each
 * call builds a fresh WfOperLog through getBO and wraps any failure in a WfOperLogHandlerException
 * that carries only the cause's text.
 */
package org.solvelor.application.epb.wfoperlog.handler;

import org.solvelor.application.console.wfoperlog.WfOperLog;
import org.solvelor.application.console.wfoperlog.bean.WfOperLogForm;

public class WfOperLogDWRHandler {

	protected WfOperLogForm form = null;
	
	private WfOperLog bo = null;
	/**
	 * Builds the WfOperLog from the form passed to each call.
	 */
	private WfOperLog getBO(WfOperLogForm form)
	{
		// bo is replaced on every call, so it always holds the object built for the latest form.
		bo = new WfOperLog(form);
		return bo;
	}

	public boolean create(WfOperLogForm form) throws WfOperLogHandlerException
	{
		// flag only ever comes back true, because failure leaves by exception; callers need not
		// test for false.
		boolean flag = false;
		try
		{
			getBO(form).create();
			flag = true;
		}
		catch (Exception e)
		{
			throw new WfOperLogHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean store(WfOperLogForm form) throws WfOperLogHandlerException
	{
		boolean flag = false;
		try
		{
			getBO(form).store();
			flag = true;
		}
		catch (Exception e)
		{
			throw new WfOperLogHandlerException(e.toString());
		}
		return flag;
	}
	
	public boolean remove(WfOperLogForm form) throws WfOperLogHandlerException
	{
		boolean flag = false;
		try
		{
			getBO(form).remove();
			flag = true;
		}
		catch (Exception e)
		{
			throw new WfOperLogHandlerException(e.toString());
		}
		return flag;
	}
}
