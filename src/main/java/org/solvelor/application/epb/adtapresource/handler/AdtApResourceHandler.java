/*
 * Dispatches an HTTP request to create, update or remove an audit-policy resource, based on its
 * action parameter. processRequest reads the request parameters into instance fields, cleans up
 * forward and param, runs the matching private method, and stores the redirect target in nextPage.
 * Callers then read that target with getNextPage, which prefixes the context path. Each private
 * method builds an AdtApResourceForm from request parameters and calls the matching AdtApResource
 * operation. isLocalPath and encodeParam guard the values that go into the redirect URL.
 */
package org.solvelor.application.epb.adtapresource.handler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.adtapresource.AdtApResource;
import org.solvelor.application.epb.adtapresource.AdtApResourceException;
import org.solvelor.application.epb.adtapresource.bean.AdtApResourceForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * 审计策略资源系统基本事件处理实现类 <p>
 * 提供处理方法 processRequest.<br>
 * 方法的incoming参数request是一个需要进行处理的HttpServletRequest<br>
 */

public class AdtApResourceHandler implements RequestHandler
{

    /**
     * nextPage is an instance field that keeps its value between calls on the same handler.
     */
    private String nextPage=""; // 下一页面
    private String action="";  // 动作参数
    private String param="";  // 需要的参数
    private String forward="";  // 处理后跳转的页面

    private String contextPath="";

    private String apResid = "";


    public AdtApResourceHandler()
    {
    }

    /**
     * 请求处理方法<br>
     * 处理HttpServletRequest请求，取得其中的动作参数action，根据不同的\
     * 动作调用不同的业务类实现类来完成服务。处理后的页面通过getNextPage取得。<br>
     * @param request 需要处理的HttpServletRequest<br>
     * @return Object 始终返回null
     */
    public Object processRequest(HttpServletRequest request)
        throws AdtApResourceHandlerException
    {

        // The request parameters are copied into fields, so one handler instance carries one
        // request's state until the next processRequest call.
        this.action = request.getParameter("action");
        this.forward = request.getParameter("forward");
        this.param = request.getParameter("param");
        this.contextPath =request.getContextPath();
        this.apResid = request.getParameter("apResid");


        if (param == null){
            this.param = "";
        }else{
            // Backticks stand in for ampersands. For example, "`a=1`b=2" becomes "&a=1&b=2", which
            // is appended right after the msgd value.
            this.param = param.replace('`', '&');
        }

        // A missing or non-local forward becomes "", so the resulting page starts directly with
        // "?msg=".
        if (forward == null || !isLocalPath(forward))
            this.forward = "";

        // String.valueOf turns a null apResid into the text "null", so a missing apResid is sent
        // as apResid=null.
        String apResidParam = encodeParam(apResid);


        //
        // Verifies the request arguments
        //
        if (action == null) {
            // A missing action is rejected before any branch runs, and nextPage is left untouched.
            throw new NullPointerException("No action parameter!");
        }


        /********取得具体执行的任务********/
        if (action.equals("create"))
        {
            try{
                createRecord(request);  //调接口执行
                // Example: forward "/list.jsp", param "&p=1" and apResid "7" give
                // "/list.jsp?msg=0&msgd=0001&p=1&apResid=7".
                nextPage =forward+"?msg=0&msgd=0001"+param+"&apResid="+apResidParam+"";
            }catch(AdtApResourceHandlerException ree){
                // nextPage is set before rethrowing, so a caller that catches the exception can
                // still redirect to the error page carrying msg=1 and the exception's message
                // code.
                nextPage =forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&apResid="+apResidParam+"";

                throw ree;
            }


        }
        else if (action.equals("update"))
        {
            try{
                updateRecord(request);
                nextPage =forward+"?msg=0&msgd=0001"+param+"&apResid="+apResidParam+"";
            }catch(AdtApResourceHandlerException ree){
                nextPage =forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&apResid="+apResidParam+"";
                throw ree;
            }
        }
        else if (action.equals("remove"))
        {
            try{
                removeRecord(request);
                // Unlike create and update, the remove result page carries no apResid.
                nextPage =forward+"?msg=0&msgd=0001"+param;
            }catch(AdtApResourceHandlerException ree){
                nextPage =forward+"?msg=1&msgd="+ree.getMsgcd()+param;
                throw ree;
            }
        }

        // If no branch matches the action, nextPage keeps its earlier value, and processRequest
        // returns null in every case.
        return null;
    }

    private void createRecord(HttpServletRequest request)
        throws AdtApResourceHandlerException
    {
        try{
            AdtApResourceForm form = new AdtApResourceForm();
            form.setAdtresid(request.getParameter("adtresid"));

            form.setApid(request.getParameter("apid"));

            AdtApResource adtapresource = new AdtApResource(form);
            adtapresource.create();
        }catch( AdtApResourceException e ){
            // Only AdtApResourceException is translated here, with its message code kept; any
            // other exception propagates unchanged.
            throw new AdtApResourceHandlerException(e.toString(),e.getMsgcd());
        }
    }

    private void updateRecord(HttpServletRequest request)
        throws AdtApResourceHandlerException
    {
        try{
            AdtApResourceForm form = new AdtApResourceForm();
            form.setAdtresid(request.getParameter("adtresid"));
            // Update sends apResid together with adtresid and apid, while removeRecord sets only
            // apResid.
            form.setApResid(request.getParameter("apResid"));
            form.setApid(request.getParameter("apid"));
            AdtApResource adtapresource = new AdtApResource(form);
            adtapresource.store();
        }catch( AdtApResourceException e ){
            throw new AdtApResourceHandlerException(e.toString(),e.getMsgcd());
        }
    }

    private void removeRecord(HttpServletRequest request)
        throws AdtApResourceHandlerException
    {
        try{
            AdtApResourceForm form = new AdtApResourceForm();
            form.setApResid(request.getParameter("apResid"));
            AdtApResource adtapresource = new AdtApResource(form);
            adtapresource.remove();
        }catch( AdtApResourceException e ){
            throw new AdtApResourceHandlerException(e.toString(),e.getMsgcd());
        }
    }

    public String  getNextPage(){

        return contextPath+this.nextPage;
    }

    private static boolean isLocalPath(String path) {
        if (path.startsWith("//") || path.startsWith("\\") || path.startsWith("/\\")) {
            return false;
        }
        int colon = path.indexOf(':');
        if (colon < 0) {
            return true;
        }
        for (int i = 0; i < colon; i++) {
            char c = path.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                return true;
            }
        }
        return false;
    }

    private static String encodeParam(String value) {
        try {
            // If UTF-8 is reported unsupported, the unencoded text is returned instead.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }


}
