package org.solvelor.application.epb.pkgenerater.handler;

import org.solvelor.application.epb.pkgenerater.PkGenerater;
import org.solvelor.application.epb.pkgenerater.bean.PkGeneraterForm;

/**
 * Entry point for remote calls. Each method reports success by returning true and reports failure
 * only by throwing.
 */
public class PkGeneraterDWRHandler 
{
	protected PkGeneraterForm form  = null;		/* PkGeneraterForm */ 
	
	
	private PkGenerater bo = null;				/* PkGenerater */



	
	/**
	 * 获取 PkGenerater
	 * @param form
	 * @return
	 */
	private PkGenerater getBO(PkGeneraterForm form)
	{
		// Built from the given form, and reused by later calls on this handler that pass
		// the same form.
		if(this.bo==null || this.form!=form)
		{
			this.form = form;
			this.bo = new PkGenerater(form);
		}
		return this.bo;
	}

	
	
	/**
	 * 创建记录
	 * @param form
	 * @throws PkGeneraterHandlerException
	 */
	public boolean create(PkGeneraterForm form) throws PkGeneraterHandlerException
	{
		boolean flag = false;
		
		try 
		{
			this.getBO(form).create();
			flag = true;
		} 
		catch (Exception e) 
		{
			// Only the exception text is passed on, so the exception carries no message code.
			throw new PkGeneraterHandlerException(e.toString());
		} 
		
		return flag;
	}
	
	/**
	 * 更新记录
	 * @param form
	 * @throws PkGeneraterHandlerException
	 */
	public boolean store(PkGeneraterForm form) throws PkGeneraterHandlerException
	{
		boolean flag = false;
		try {
			this.getBO(form).store();
			flag = true;
		} 
		catch (Exception e) 
		{
			throw new PkGeneraterHandlerException(e.toString());
		} 
		
		return flag;
	}
	

	/**
	 * 删除记录
	 * @param form
	 * @throws PkGeneraterHandlerException
	 */
	public boolean remove(PkGeneraterForm form) throws PkGeneraterHandlerException
	{
		boolean flag = false;
		try {
			this.getBO(form).remove();
			flag = true;
		} 
		catch (Exception e) 
		{
			throw new PkGeneraterHandlerException(e.toString());
		} 
		
		return flag;
	}
	
}
