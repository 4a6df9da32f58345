package org.solvelor.application.epb.wfactiveoper.handler;

import org.solvelor.application.epb.wfactiveoper.WfActiveOper;
import org.solvelor.application.console.wfactiveoper.bean.WfActiveOperForm;

/**
 * Wraps WfActiveOper create, store and remove for DWR calls, turning any exception into a
 * WfActiveOperHandlerException built from its text alone.
 */
public class WfActiveOperDWRHandler 
{
	/**
	 * The WfActiveOperForm object.
	 */
	protected WfActiveOperForm form = null;
	/**
	 * The WfActiveOper object.
	 */
	private WfActiveOper bo = null;
	/**
	 * Constructor WfActiveOperDWRHandler.
	 */
	public WfActiveOperDWRHandler() 
	{
	}
	/**
	 * Get WfActiveOper BO object.
	 *
	 * @param form WfActiveOperForm object.
	 * @return WfActiveOper object which is BO component.
	 */
	private WfActiveOper getBO(WfActiveOperForm form) 
	{
		bo = new WfActiveOper(form);
		return bo;
	}
	/**
	 * Create record.
	 *
	 * @param form WfActiveOperForm object.
	 * @throws Exception one WfActiveOperHandlerException.
	 */
	public boolean create(WfActiveOperForm form)
		throws WfActiveOperHandlerException 
	{
		// Returns true whenever it returns; failures arrive only as the thrown exception.
		boolean flag = false;
	
		try {
			getBO(form).create();
			flag = true;
			
		}
		catch (Exception e) {
			throw new WfActiveOperHandlerException(e.toString());
		}
		
		return flag;
	}
	
	/**
	 * Update record.
	 *
	 * @param form WfActiveOperForm object.
	 * @throws Exception one WfActiveOperHandlerException.
	 */
	public boolean store(WfActiveOperForm form)throws WfActiveOperHandlerException 
	{
		boolean flag = false;
	
		
		try {
			
			getBO(form).store();
			flag = true;
			
		}
		catch (Exception e) {
			throw new WfActiveOperHandlerException(e.toString());
		}
		
			return flag;
	}
	
	/**
	 * Remove record.
	 *
	 * @param form WfActiveOperForm object.
	 * @throws Exception one WfActiveOperHandlerException.
	 */
	public boolean remove(WfActiveOperForm form)
		throws WfActiveOperHandlerException 
	{
		boolean flag = false;
		
		try {

			getBO(form).remove();
			flag = true;
			
		}
		catch (Exception e) {
			throw new WfActiveOperHandlerException(e.toString());
		}
		
		return flag;
	}
}
