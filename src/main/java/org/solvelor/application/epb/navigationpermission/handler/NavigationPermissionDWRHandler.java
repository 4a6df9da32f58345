/*
 * Entry points that take a filled NavigationPermissionForm, wrap it in a fresh
 * NavigationPermission and call its create, store or remove method. Each method either returns
 * true or throws. Any exception is rewrapped as a NavigationPermissionHandlerException carrying
 * only the exception's text and no message code. Removal also writes an audit record for the
 * ADM_NAV row before the delete itself runs.
 */
package org.solvelor.application.epb.navigationpermission.handler;

import org.solvelor.application.epb.logadtdelete.LogAdtDelete;
import org.solvelor.application.epb.navigationpermission.NavigationPermission;
import org.solvelor.application.epb.navigationpermission.bean.NavigationPermissionForm;

/**
 * 包名称 org.solvelor.application.epb.navigationpermission.handler
 * <p/>
 * 项目名称 EPB
 * <p/>
 * 描述 NavigationPermission的DWRHandler管理类
 */
public class NavigationPermissionDWRHandler {

    protected NavigationPermissionForm form = null;

    /**
     * Overwritten on every call through getBO, so it only ever refers to the object built for the
     * most recent request on this instance.
     */
    private NavigationPermission bo = null;

    public NavigationPermissionDWRHandler() {
    }
    
    /**
     * Builds a new business object around the given form each time and stores it in bo, so no
     * state carries over from one call to the next.
     */
    private NavigationPermission getBO(NavigationPermissionForm form) {
        bo = new NavigationPermission(form);
        return bo;
    }

    /**
     * @description 在NavigationPermission表中插入一个新的记录
     * @param form NavigationPermissionForm
     * @return 返回是否插入成功
     * @throws NavigationPermissionHandlerException
     * @see org.solvelor.application.epb.navigationpermission.bean.NavigationPermissionForm
     */
    public boolean create(NavigationPermissionForm form) throws NavigationPermissionHandlerException {
        // The flag is set only after the call succeeds, and every failure leaves by throwing, so
        // the method never actually returns false.
        boolean flag = false;
        try {        	
        	getBO(form).create();            
            flag = true;
        } catch (Exception e) {
            // Only the text of e is kept; no message code is passed on, unlike the request-based
            // handler.
            throw new NavigationPermissionHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * @description 更新NavigationPermission表中该主键的记录
     * @param form NavigationPermissionForm
     * @return 返回是否更新成功
     * @throws NavigationPermissionHandlerException
     * @see org.solvelor.application.epb.navigationpermission.bean.NavigationPermissionForm
     */
    public boolean store(NavigationPermissionForm form) throws NavigationPermissionHandlerException {
        boolean flag = false;
        try {
            getBO(form).store();
            flag = true;
        } catch (Exception e) {
            throw new NavigationPermissionHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * @description 删除NavigationPermission表中该主键的记录
     * @param form NavigationPermissionForm
     * @return 返回是否删除成功
     * @throws NavigationPermissionHandlerException
     * @see org.solvelor.application.epb.navigationpermission.bean.NavigationPermissionForm
     */
    public boolean remove(NavigationPermissionForm form) throws NavigationPermissionHandlerException {
        boolean flag = false;
        try {
            //写删除记录
            LogAdtDelete.writeAdtDelete("ADM_NAV", form.getLstchgopersessid(), 
            		    form.getNavigationId());
            // The audit record is written first, so if this remove fails, the delete log entry
            // already exists.
            getBO(form).remove();
            flag = true;
        } catch (Exception e) {
            throw new NavigationPermissionHandlerException(e.toString());
        }
        return flag;
    }

}
