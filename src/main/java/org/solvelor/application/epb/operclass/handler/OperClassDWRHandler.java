/*
 * Wraps the OperClass create, store and remove calls for a caller that already holds an
 * OperClassForm, building a fresh OperClass from the given form through getBO each time. Each
 * method returns true when the call completes and turns any exception into an
 * OperClassHandlerException that carries only the exception's text. remove also writes a delete
 * audit entry first.
 */
package org.solvelor.application.epb.operclass.handler;

import org.solvelor.application.epb.logadtdelete.LogAdtDelete;
import org.solvelor.application.epb.operclass.OperClass;
import org.solvelor.application.epb.operclass.bean.OperClassForm;

public class OperClassDWRHandler
{
	
	protected OperClassForm form = null;
	
	private OperClass bo = null;
	
	/**
	 * 初始化该业务对象
	 */
	private OperClass getBO( OperClassForm form )
	{
		// Replaces the bo field on every call, so it holds the object from the most recent
		// operation only.
		bo = new OperClass( form );
		return bo;
	}
	
	/**
	 *	Create a OperClass record
	 *
	 */
	public boolean create(
		OperClassForm form )
		throws OperClassHandlerException
	{
		boolean flag = false;
		try
		{
			getBO( form ).create();
			flag = true;
		}
		catch( Exception e )
		{
			// Only the text of the cause is kept; no message code is passed, unlike the
			// conversions in OperClassHandler.
			throw new OperClassHandlerException( e.toString() );
		}
		return flag;
	}

	/**
	 *	Store a OperClass record
	 *
	 */
	public boolean store(
		OperClassForm form )
		throws OperClassHandlerException
	{
		boolean flag = false;
		try
		{
			getBO( form ).store();
			flag = true;
		}
		catch( Exception e )
		{
			throw new OperClassHandlerException( e.toString() );
		}
		return flag;
	}
	
	/**
	 *	Remove a OperClass record, according to primary key
	 *
	 */
	public boolean remove(
		OperClassForm form )
		throws OperClassHandlerException
	{
		boolean flag = false;
		try
		{
			// The audit entry is written before the removal; if writing it throws, the record is
			// not removed and the exception is rethrown.
			LogAdtDelete.writeAdtDelete("ADM_OPERCLASS",form.getLstchgopersessid(),form.getOperclassid());	
			getBO( form ).remove();
			flag = true;
		}
		catch (Exception e)
		{
			throw new OperClassHandlerException( e.toString() );
		
		}
		return flag;
	}

}
