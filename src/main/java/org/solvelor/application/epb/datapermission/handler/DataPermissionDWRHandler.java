/*
 * Wraps DataPermission's create, update and delete for a remote caller. Each public method builds
 * a fresh DataPermission from the given form and runs one operation. Any exception becomes a
 * DataPermissionHandlerException that carries only the exception's text, so a normal return is
 * always true.
 */
package org.solvelor.application.epb.datapermission.handler;

import org.solvelor.application.epb.datapermission.DataPermission;
import org.solvelor.application.console.datapermission.bean.DatapermissionForm;

public class DataPermissionDWRHandler {
	
    protected DatapermissionForm form = null;

    /**
     * Replaced on every getBO call, so it only holds the business object built for the most recent
     * call.
     */
    private DataPermission bo = null;
    
    private DataPermission getBO(DatapermissionForm form){
    	
    	bo = new DataPermission(form);
    	
        return bo;
    }
	
	//创建
	public boolean create(DatapermissionForm form) throws DataPermissionHandlerException {
		boolean flag = false;
		
		try {
			getBO(form).create();
			
			flag = true;
		} catch (Exception e) {
			throw new DataPermissionHandlerException(e.toString());
		}
		
		return flag;
	}
	
	//更新
	public boolean store(DatapermissionForm form) throws DataPermissionHandlerException {
		boolean flag = false;
		
		try {
			getBO(form).store();
			
			flag = true;
		} catch (Exception e) {
			throw new DataPermissionHandlerException(e.toString());
		}
		
		return flag;
	}
	
	//删除
	public boolean remove(DatapermissionForm form) throws DataPermissionHandlerException {
		boolean flag = false;
		
		try {
			getBO(form).remove();
			
			flag = true;
		} catch (Exception e) {
			throw new DataPermissionHandlerException(e.toString());
		}
		
		return flag;
	}
	
}
