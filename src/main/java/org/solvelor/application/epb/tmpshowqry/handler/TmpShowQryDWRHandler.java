package org.solvelor.application.epb.tmpshowqry.handler;

import org.solvelor.application.console.tmpshowqry.TmpShowQry;
import org.solvelor.application.console.tmpshowqry.bean.TmpShowQryForm;

/*--------------------------------------------------------------------------------
 * Description:  
 *   This Handler Class for the data table : TMP_SHOW_QRY
 -------------------------------------------------------------------------------*/

public class TmpShowQryDWRHandler {


	protected TmpShowQryForm form = null;
       
    private TmpShowQry bo = null;
    
	/**
	 * The business object is built from the form passed to each call.
	 */
	private  TmpShowQry getBO(TmpShowQryForm form){
		bo = new TmpShowQry(form);
		return bo;
	}
	//create a tmpshowqry record
	public boolean create(TmpShowQryForm form)
				throws TmpShowQryHandlerException {
		// Returns true on success; any failure is rethrown carrying only the cause's text, so
		// false is never returned.
		boolean flag = false;
		
		try {
			getBO(form).create();
			flag = true;
		}
		catch(Exception e) { 
			throw new TmpShowQryHandlerException(e.toString());
		}
		
		return flag;
		
	}
	
	//store a tmpshowqry record
	public boolean store(TmpShowQryForm form)
				throws TmpShowQryHandlerException{
		boolean flag = false;
		
		try {
			getBO(form).store();
			flag = true;
		}
		catch(Exception e) { 
			throw new TmpShowQryHandlerException(e.toString());
		}
		
		return flag;		
		
	}
	
	//remove a tmpshowqry record
	public boolean remove(TmpShowQryForm form)
			throws TmpShowQryHandlerException{
	
		boolean flag = false;

		try {
	    	getBO(form).remove();
	    	flag = true;
		}
		catch(Exception e) { 
			throw new TmpShowQryHandlerException(e.toString());
		}
		
		return flag;		
		
	}
	
}
