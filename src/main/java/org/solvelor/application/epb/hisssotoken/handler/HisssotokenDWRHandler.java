/*
 * Runs one persistence operation on a Hisssotoken business object for a caller that passes a
 * filled HisssotokenForm. Each public method builds a fresh Hisssotoken from that form, calls
 * create, store or remove, and returns true. Any exception is rethrown as
 * HisssotokenHandlerException, which carries only the original exception's toString text.
 */
package org.solvelor.application.epb.hisssotoken.handler;

import org.solvelor.application.epb.hisssotoken.Hisssotoken;
import org.solvelor.application.epb.hisssotoken.bean.HisssotokenForm;

public class HisssotokenDWRHandler {
	protected HisssotokenForm form = null;
	private Hisssotoken bo = null; 
	/**
	 * Replaces bo on every call, so the field only holds the object built by the most recent call,
	 * and calls on one shared instance overwrite each other's value.
	 */
	private Hisssotoken getBO(HisssotokenForm form){
		bo = new Hisssotoken(form);
		return bo;
	}
	//create
	public boolean create(HisssotokenForm form)
	         throws HisssotokenHandlerException
	{
		// The method never returns false: a failure leaves by the throw in the catch block, so
		// true is the only value a caller can receive.
		boolean flag = false;
		try
		{
			getBO(form).create();
			flag =  true;
		}
		catch(Exception e)
		{
			throw new HisssotokenHandlerException(e.toString());
		}
		return flag;
	}
	//store
	public boolean store(HisssotokenForm form)
	         throws HisssotokenHandlerException
	{
		boolean flag = false;
		try
		{
			getBO(form).store();
			flag =  true;
		}
		catch(Exception e)
		{
			throw new HisssotokenHandlerException(e.toString());
		}
		return flag;
	}
	//remove
	public boolean remove(HisssotokenForm form)
	         throws HisssotokenHandlerException
	{
		boolean flag = false;
		try
		{
			getBO(form).remove();
			flag =  true;
		}
		catch(Exception e)
		{
			throw new HisssotokenHandlerException(e.toString());
		}
		return flag;
	}
}
