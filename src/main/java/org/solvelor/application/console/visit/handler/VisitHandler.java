/*
 * Handles a console request for visit records: processRequest reads action, forward, param, rcdid
 * and the context path into fields. It then runs create, update or remove through a Visit built
 * from a VisitForm filled with request parameters, and records the page to show next. getNextPage
 * joins the context path to that page, so it must be called after processRequest on the same
 * instance. Failures from the Visit call are wrapped in VisitHandlerException, and the failure
 * page is set before the exception is rethrown.
 */
package org.solvelor.application.console.visit.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.visit.Visit;
import org.solvelor.application.console.visit.bean.VisitForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * 文件名：VisitHandler.java
 * 功能说明：
 * Handler类，响应与Java+应用相关的请求，调用相应的逻辑部件处理
 */

public class VisitHandler implements RequestHandler{

    /**
     * Per-request state kept between processRequest and getNextPage; an action other than create,
     * update or remove leaves nextPage as the previous call set it.
     */
    private String nextPage="";
    private String action="";
    private String param="";
    private String forward="";
    private String contextPath="";
    private String rcdid="";
    
   
    /**
     * 处理请求，根据action参数调用相应的记录操作，并设置下一页面
     *
     *
     * request:HTTP请求
     *
     *
     * @exception VisitHandlerException
     */
     public Object processRequest(HttpServletRequest request) throws VisitHandlerException {

        action=request.getParameter("action");
        forward=request.getParameter("forward");
        param=request.getParameter("param");
        contextPath=request.getContextPath();
        rcdid=request.getParameter("rcdid");
       
        // param is appended raw to the query string with each backtick turned into '&', e.g.
        // "`page=2`size=10" becomes "&page=2&size=10"; a null param becomes empty.
        if (param==null) { param="";}
        else{param=param.replace('`','&');}

        // A forward that is null or fails isLocalPath becomes empty, so the next page is only a
        // query string after the context path, e.g. "?msg=0&msgd=0001".
        if (forward==null || !isLocalPath(forward)) { forward="";}

        if (action==null) {
           throw new NullPointerException("No action parameter!");
        }
        else {
           if (action.equals("create")) {
              try {
                 createRecord(request);
                 // Trace: forward "/list.jsp" and param "&page=2" give
                 // "/list.jsp?msg=0&msgd=0001&page=2".
                 nextPage=forward + "?msg=0&msgd=0001" + param;
              }
              catch (VisitHandlerException ree) {
                 // The failure page is stored before rethrowing, so a caller that catches the
                 // exception can still read it through getNextPage.
                 nextPage=forward + "?msg=1&msgd=0002" + param;
                 throw ree;
              }
           }

           if (action.equals("update")) {
              try {
                 updateRecord(request);
                 // Update and remove also append rcdid; a missing rcdid is concatenated as the
                 // text "null".
                 nextPage=forward + "?msg=0&msgd=0001" + param+"&rcdid="+rcdid+"";
              }
              catch (VisitHandlerException ree) {
                 nextPage=forward + "?msg=1&msgd=0002" + param+"&rcdid="+rcdid+"";
                 throw ree;
              }
           }

           if (action.equals("remove")) {
              try {
                 removeRecord(request);
                 nextPage=forward + "?msg=0&msgd=0001" + param+"&rcdid="+rcdid+"";
              }
              catch (VisitHandlerException ree) {
                 nextPage=forward + "?msg=1&msgd=0002" + param+"&rcdid="+rcdid+"";
                 throw ree;
              }
           }
        }
        return null;
     }

     /**
      * Accepts a path only if it has no character below space, does not start with "//", "/\" or
      * "\", and has either no colon or a colon after the first '/', '?' or '#'.
      */
     private static boolean isLocalPath(String path) {
        for (int i=0; i<path.length(); i++) {
           if (path.charAt(i) < ' ') { return false; }
        }
        if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")) {
           return false;
        }
        int colon=path.indexOf(':');
        if (colon<0) { return true; }
        int end=path.length();
        int slash=path.indexOf('/');
        int query=path.indexOf('?');
        int hash=path.indexOf('#');
        if (slash>=0 && slash<end) { end=slash; }
        if (query>=0 && query<end) { end=query; }
        if (hash>=0 && hash<end) { end=hash; }
        return colon>end;
     }

     /**
      * Copies the visit fields from same-named request parameters, whose names are case-sensitive
      * (e.g. "SessionId"), and passes the form to Visit.create; any exception, checked or not, is
      * rewrapped with its toString text.
      */
     private void createRecord(HttpServletRequest request) throws VisitHandlerException
     {
        try {
           VisitForm form=new VisitForm();
           form.setIpaddress(request.getParameter("ipaddress"));
           form.setOsname(request.getParameter("osname"));
           form.setBroswerinfo(request.getParameter("broswerinfo"));
           form.setOperid(request.getParameter("operid"));
           form.setOpername(request.getParameter("opername"));
           form.setSessionId(request.getParameter("SessionId"));
           form.setLogontime(request.getParameter("logontime"));
           form.setLogouttime(request.getParameter("logouttime"));
           
           Visit visit=new Visit(form);
           visit.create();
        }
        catch (Exception e) {
           throw new VisitHandlerException("Errors when Handler :\n " + e.toString());
        }
     }

     /**
      * Same as createRecord, but it also sets rcdid and calls Visit.store.
      */
     private void updateRecord(HttpServletRequest request) throws VisitHandlerException
     {
        try {
           VisitForm form=new VisitForm();
           form.setRcdid(request.getParameter("rcdid"));
           form.setIpaddress(request.getParameter("ipaddress"));
           form.setOsname(request.getParameter("osname"));
           form.setBroswerinfo(request.getParameter("broswerinfo"));
           form.setOperid(request.getParameter("operid"));
           form.setOpername(request.getParameter("opername"));
           form.setSessionId(request.getParameter("SessionId"));
           form.setLogontime(request.getParameter("logontime"));
           form.setLogouttime(request.getParameter("logouttime"));
           
           Visit visit=new Visit(form);
           visit.store();
        }
        catch (Exception e) {
           throw new VisitHandlerException("Errors when Handler :\n " + e.toString());
        }
     }

     /**
      * Only rcdid is read, so Visit.remove gets a form with no other field set.
      */
     private void removeRecord(HttpServletRequest request) throws VisitHandlerException
     {
        try {
           VisitForm form=new VisitForm();
           form.setRcdid(request.getParameter("rcdid"));
           
           Visit visit=new Visit(form);
           visit.remove();
        }
        catch (Exception e) {
           throw new VisitHandlerException("Errors when Handler :\n " + e.toString());
        }
     }


     /**
      * Return the nextPage.
      */
     public String getNextPage() {
        // Prefixes the context path, e.g. "/app" plus "/list.jsp?msg=0&msgd=0001"; before any
        // processRequest call both fields are empty and so is the result.
        return contextPath + nextPage;
     }
}
