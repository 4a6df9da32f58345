/*
 * Handles form posts for audit resource records. It reads action, forward, param and adtresid from
 * the request, dispatches to create, update or remove, and builds the redirect URL that
 * getNextPage returns. processRequest must run before getNextPage, because nextPage and
 * contextPath are instance fields set there. Create generates a new primary key and writes an
 * audit log, update writes an audit log, and remove only deletes. When a helper fails, nextPage is
 * set to an error URL carrying the exception's message code, and then the exception is rethrown.
 */
package org.solvelor.application.epb.adtresource.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.adtresource.AdtResource;
import org.solvelor.application.epb.adtresource.AdtResourceException;
import org.solvelor.application.epb.adtresource.bean.AdtResourceForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.pkgenerater.PkGenerater;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * <p>Title: AdtResourceHandler</p>
 * <p>Description: 请求事件处理器类</p>
 * <p>审计资源处理类</p>
 */
public class AdtResourceHandler implements RequestHandler
{
    //跳转地址
    private String nextPage = "";
    /**
     * These fields hold values from the latest processRequest call, and getNextPage reads them
     * afterwards.
     */
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    /**
     * createRecord overwrites this with the generated key, so the success URL after a create
     * carries the new id rather than the submitted one.
     */
    private String adtresid = "";

    /*
     * <p>Title: processRequest</p>
     * <p>Description: 处理请求的方法</p>
     * return Object 一定要返回null值给调用方、代表不做处理
     */
    public Object processRequest(HttpServletRequest request) throws AdtResourceHandlerException
    {

        //取得参数名
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        // Extra query text for the return page, written with backquotes instead of '&'. For
        // example, `page=2`size=10 becomes &page=2&size=10 below.
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        adtresid = request.getParameter("adtresid");
        //空判断
        if(param == null)
        {
            // A missing param adds nothing to the redirect URL.
            param = "";
        }
      	else
        {

        	//将分割用的反引号“`”转换成“&”
        	//此处作为参数在JSP中使用
        	param = param.replace('`','&');
       	}

        // A missing forward, or one that FormUtil.isLocalPath rejects, becomes empty, so the
        // redirect is the context path followed by the query string alone.
        if(forward == null || !FormUtil.isLocalPath(forward))
        {
            forward = "";
        }

        if(action == null)
        {
            // A missing action aborts with an unchecked exception instead of
            // AdtResourceHandlerException, and nextPage is left unchanged.
            throw new NullPointerException("No action parameter!");
        }
        //创建操作的处理
        if(action.equals("create"))
        {
            try
            {

            	createRecord(request);
                // Example: forward /list.jsp, param &page=2 and new id 15 give
                // /list.jsp?msg=0&msgd=0001&page=2&adtresid=15.
                nextPage = forward + "?msg=0&msgd=0001" + param +"&adtresid=" + adtresid + "";
            }
            catch(AdtResourceHandlerException ree)
            {
                // nextPage is set before rethrowing, so a caller that catches the exception can
                // still send the user to the error URL through getNextPage.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param +"&adtresid=" + adtresid + "";
                throw ree;
            }

        }
        //修改操作的处理
        if(action.equals("update"))
        {
            try
            {

                updateRecord(request);
                // Here adtresid is the submitted value, because updateRecord leaves the field
                // unchanged.
                nextPage = forward + "?msg=0&msgd=0001" + param +"&adtresid=" + adtresid + "";
            }
            catch(AdtResourceHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param +"&adtresid=" + adtresid + "";
                throw ree;
            }

        }
        //删除操作的处理
        if(action.equals("remove"))
        {
            try
            {

                removeRecord(request);
                // Unlike create and update, the success and error URLs for remove carry no
                // adtresid.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch(AdtResourceHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }

        }

        // The three checks are independent ifs. An action matching none of them leaves nextPage as
        // the previous call set it, and the result is read through getNextPage, not this return
        // value.
        return null;
    }

    /*
     * <p>Title: createRecord</p>
     * <p>Description: 创建审计资源记录方法</p>
     * param request HttpServletRequest 
     * return void 不返回值
     */
    private void createRecord(HttpServletRequest request) throws AdtResourceHandlerException
    {
        try
        {
            //表单实体
            AdtResourceForm form = new AdtResourceForm();
            //将页面上审计资源集合设置到表单实体中
            form.setAdtresid(request.getParameter("adtresid"));
            form.setCrtoperid(request.getParameter("crtoperid"));
            form.setCrtopernm(request.getParameter("crtopernm"));
            form.setCrtopersessid(request.getParameter("crtopersessid"));
            form.setCrttime(request.getParameter("crttime"));
            form.setLstchgoperid(request.getParameter("lstchgoperid"));
            form.setLstchgopernm(request.getParameter("lstchgopernm"));
            form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
            form.setLstchgtime(request.getParameter("lstchgtime"));
            form.setRescd(request.getParameter("rescd"));
            form.setResnm(request.getParameter("resnm"));



            // The submitted adtresid set above is discarded. A key from PkGenerater for
            // ADT_RESOURCE replaces it and is also stored in the adtresid field for the redirect
            // URL.
            PkGenerater pkgenerater = new PkGenerater();
            adtresid = pkgenerater.getNextOtherPK("ADT_RESOURCE");
            form.setAdtresid(adtresid);
            AdtResource adtresource = new AdtResource(form);
            //调用BO的创建方法
            adtresource.create();
            
            // The log is built only after create succeeds. This detail text includes the resource
            // code, while the shorter summary passed below lists only id and name.
            StringBuffer msgSb = new StringBuffer();
            msgSb.append("[审计数据项:] 审计资源ID");
            msgSb.append("[值域:] ");
            msgSb.append(form.getAdtresid());
	        msgSb.append("[审计数据项:] 资源名称");
            msgSb.append("[值域:] ");
            msgSb.append(form.getResnm());
	        msgSb.append("[审计数据项:] 资源代码");
            msgSb.append("[值域:] ");
            msgSb.append(form.getRescd());

            // The session id comes from the HTTP session attribute SESSION_ID, and the role id is
            // looked up from the resource id.
            LogAdtApp.writeLog(msgSb.toString(), "ADT_RESOURCE", (String)request.getSession().getAttribute("SESSION_ID"), "ADT_CREATE", "[数据项:]审计资源ID    [值域:]" + form.getAdtresid() + "    [数据项:]资源名称    [值域:]" + form.getResnm(), new Role().getSingleRoleId(form.getAdtresid()));

        }
        catch(AdtResourceException e)
        {
            // An AdtResourceException keeps its message code, which becomes msgd in the error URL.
            // Every other exception, including a failure in logging, is wrapped with its text
            // only.
            throw new AdtResourceHandlerException(e.toString(), e.getMsgcd());
        }
        catch(Exception e)
        {
            throw new AdtResourceHandlerException(e.toString());
        }

    }

    /*
     * <p>Title: updateRecord</p>
     * <p>Description: 修改审计资源记录方法</p>
     * param request HttpServletRequest
     * return void 不返回值
     */
    private void updateRecord(HttpServletRequest request) throws AdtResourceHandlerException
    {
        try
        {
            //表单实体
            AdtResourceForm form = new AdtResourceForm();
            //将页面上审计资源集合设置到表单实体中
            form.setAdtresid(request.getParameter("adtresid"));
            form.setCrtoperid(request.getParameter("crtoperid"));
            form.setCrtopernm(request.getParameter("crtopernm"));
            form.setCrtopersessid(request.getParameter("crtopersessid"));
            form.setCrttime(request.getParameter("crttime"));
            form.setLstchgoperid(request.getParameter("lstchgoperid"));
            form.setLstchgopernm(request.getParameter("lstchgopernm"));
            form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
            form.setLstchgtime(request.getParameter("lstchgtime"));
            form.setRescd(request.getParameter("rescd"));
            form.setResnm(request.getParameter("resnm"));


            // Unlike create, the submitted adtresid is kept and decides which record store
            // changes.
            AdtResource adtresource = new AdtResource(form);
            //调用BO的修改方法
            adtresource.store();
            
            StringBuffer msgSb = new StringBuffer();
            msgSb.append("[审计数据项:] 审计资源ID");
            msgSb.append("[值域:] ");
            msgSb.append(form.getAdtresid());
	        msgSb.append("[审计数据项:] 资源名称");
            msgSb.append("[值域:] ");
            msgSb.append(form.getResnm());
	        msgSb.append("[审计数据项:] 资源代码");
            msgSb.append("[值域:] ");
            msgSb.append(form.getRescd());

            LogAdtApp.writeLog(msgSb.toString(), "ADT_RESOURCE", (String)request.getSession().getAttribute("SESSION_ID"), "ADT_UPDATE", "[数据项:]审计资源ID    [值域:]" + form.getAdtresid() + "    [数据项:]资源名称    [值域:]" + form.getResnm(), new Role().getSingleRoleId(form.getAdtresid()));

        }
        catch(AdtResourceException e)
        {
            throw new AdtResourceHandlerException(e.toString(), e.getMsgcd());
        }
        catch(Exception e)
        {
            throw new AdtResourceHandlerException(e.toString());
        }
    }

    /*
     * <p>Title: removeRecord</p>
     * <p>Description: 删除审计资源记录方法</p>
     * param request HttpServletRequest
     * return void 不返回值
     */
    private void removeRecord(HttpServletRequest request) throws AdtResourceHandlerException
    {
        try
        {
            AdtResourceForm form = new AdtResourceForm();
            // Deletion reads only the id from the request.
            form.setAdtresid(request.getParameter("adtresid"));

            AdtResource adtresource = new AdtResource(form);
            //调用BO的删除方法

            adtresource.remove();
        }
        catch(AdtResourceException e)
        {
            // Only AdtResourceException is converted here, and unlike create and update no audit
            // log is written.
            throw new AdtResourceHandlerException(e.toString(), e.getMsgcd());
        }

    }

    /*
     * <p>Title: getNextPage</p>
     * <p>Description: 取得界面上跳转参数</p>
     * return String 跳转地址+跳转参数
     */
    public String getNextPage()
    {
        // contextPath prefixes the relative URL. Before processRequest runs, both fields are empty
        // strings, so this returns an empty string.
        return contextPath + nextPage;
    }


}
