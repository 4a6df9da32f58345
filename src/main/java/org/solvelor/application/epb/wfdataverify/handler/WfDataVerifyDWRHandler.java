/*
 * Exposes creating, updating and deleting a WfDataVerify record to remote callers. Each method
 * builds a new WfDataVerify from the passed form, runs one operation on it, and rethrows any
 * exception as a WfDataVerifyHandlerException carrying the cause's text.
 */
package org.solvelor.application.epb.wfdataverify.handler;

import org.solvelor.application.epb.wfdataverify.WfDataVerify;
import org.solvelor.application.epb.wfdataverify.bean.WfDataVerifyForm;

/**
 * DWR的Handler类
 */
public class WfDataVerifyDWRHandler
{
	protected WfDataVerifyForm form = null;
	/**
	 * Holds the business object from the latest call. Each getBO call replaces it, so nothing
	 * carries over between calls.
	 */
	private WfDataVerify bo = null;
	
	/**
	 * 获取WfDataVerify业务类
	 */
	private WfDataVerify getBO( WfDataVerifyForm form )
	{
		bo = new WfDataVerify( form );
		return bo;
	}
	/**
	 * 增加记录的实现
	 */
	public boolean create( WfDataVerifyForm form ) throws WfDataVerifyHandlerException
	{
		boolean flag = false;
		try
		{
			getBO( form ).create();
			// The flag is set only after the operation returns. On failure the method throws
			// instead, so false is never returned.
			flag = true;
		}
		catch(Exception e)
		{
			// Only the cause's text is passed on; this exception carries no message code.
			throw new WfDataVerifyHandlerException(e.toString());
		}
		return flag;
	}
	/**
	 * 更新记录的实现
	 */
	public boolean store( WfDataVerifyForm form ) throws WfDataVerifyHandlerException
	{
		boolean flag = false;
		try
		{
			getBO( form ).store();
			flag = true;
		}
		catch(Exception e)
		{
			throw new WfDataVerifyHandlerException(e.toString());
		}
		return flag;
	}
	/**
	 * 删除记录的实现
	 */
	public boolean remove( WfDataVerifyForm form ) throws WfDataVerifyHandlerException
	{
		boolean flag = false;
		try
		{
			getBO( form ).remove();
			flag = true;
		}
		catch(Exception e)
		{
			throw new WfDataVerifyHandlerException(e.toString());
		}
		return flag;
	}
}
