/*
 * Exposes create, update and delete of an audit resource record as methods that browser-side Ajax
 * calls can invoke. Each method builds an AdtResource from the given form through getBO, calls the
 * matching operation, and returns true. Any exception becomes an AdtResourceHandlerException that
 * carries only the exception text. The bo field is replaced on every call, so it holds the object
 * from the latest call. Only remove writes an audit log entry, and it does so after the delete
 * succeeds.
 */
package org.solvelor.application.epb.adtresource.handler;

import org.solvelor.application.epb.adtresource.AdtResource;
import org.solvelor.application.epb.adtresource.bean.AdtResourceForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.role.Role;

/**
 * <p>Title: AdtResourceDWRHandler</p>
 * <p>Description: 实现DWR服务端调用接口,供客户端直接在JSP页面发起Ajax请求时调用</p>
 * <p>审计资源处理DWR服务器端类</p>
 */
public class AdtResourceDWRHandler
{

    protected AdtResourceForm form = null;

    // BO实体
    private AdtResource bo = null;

    //取得BO实体方法
    private AdtResource getBO(AdtResourceForm form)
    {

        // Replaces the shared bo field on each call, so the returned object is always the one just
        // built from the given form.
        bo = new AdtResource(form);

        return bo;
    }

    /**
     * 新增一条审计资源记录
     * @param  form AdtResourceForm 新增实体
     * @return boolean true 为成功
     * @throws AdtResourceHandlerException
     */
    public boolean create(AdtResourceForm form) throws AdtResourceHandlerException
    {

    	boolean flag = false;

        try
        {
        	getBO(form).create();

            
            
            flag = true;
        }
        catch (Exception e)
        {

            // Only the exception text is kept; no message code is passed on, even when the cause
            // carried one.
            throw new AdtResourceHandlerException(e.toString());
        }

        // Reached only when create succeeds, so the method returns true or throws and never
        // returns false.
        return flag;

    }

    /**
     * 更新一条审计资源记录
     * @param  form AdtResourceForm 更新实体
     * @return boolean true 为成功
     * @throws AdtResourceHandlerException
     */
    public boolean store(AdtResourceForm form) throws AdtResourceHandlerException
    {

    	boolean flag = false;

        try
        {
        	getBO(form).store();
        	flag = true;
        }
        catch (Exception e)
        {

            throw new AdtResourceHandlerException(e.toString());
        }

        return flag;

    }

    /**
     * 删除一条审计资源记录
     * @param  form AdtResourceForm 删除实体
     * @return boolean true 为成功
     * @throws AdtResourceHandlerException
     */
    public boolean remove(AdtResourceForm form) throws AdtResourceHandlerException
    {

    	boolean flag = false;

        try
        {
        	getBO(form).remove();
        	
        	StringBuffer msgSb = new StringBuffer();
            msgSb.append("[审计数据项:] 审计资源ID");
            msgSb.append("[值域:] ");
            msgSb.append(form.getAdtresid());


            // Runs only after remove succeeds, so a failed delete writes no log. The session id
            // comes from the form's last-change field rather than an HTTP session, and the role id
            // is looked up from the resource id.
            LogAdtApp.writeLog(msgSb.toString(), "ADT_RESOURCE", form.getLstchgopersessid(), "ADT_DELETE", "[数据项:]审计资源ID    [值域:]" + form.getAdtresid(), new Role().getSingleRoleId(form.getAdtresid()));
        	
        	flag = true;
        }
        catch (Exception e)
        {

            throw new AdtResourceHandlerException(e.toString());
        }

        return flag;

    }
}
