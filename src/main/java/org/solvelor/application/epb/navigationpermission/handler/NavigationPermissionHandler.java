/*
 * Servlet request handler for navigation records. processRequest reads the action, forward, param
 * and navigationId parameters and cleans forward and param. It then dispatches create, update or
 * remove to a private method, which copies request parameters into a NavigationPermissionForm and
 * calls NavigationPermission. On success or failure, it builds the relative redirect string
 * nextPage, with msg=0 or msg=1 and a message code. getNextPage prefixes the context path, so it
 * is only meaningful after processRequest has run on the same instance, whose fields hold that
 * request's state.
 */
package org.solvelor.application.epb.navigationpermission.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.navigationpermission.NavigationPermission;
import org.solvelor.application.epb.navigationpermission.NavigationPermissionException;
import org.solvelor.application.epb.navigationpermission.bean.NavigationPermissionForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * 包名称 org.solvelor.application.epb.navigationpermission.handler
 * <p/>
 * 项目名称 EPB
 * <p/>
 * 描述 NavigationPermission的Handler管理类.
 */
public class NavigationPermissionHandler implements RequestHandler {

    /**
     * Stays at its previous value (initially "") when the action matches none of the three known
     * values.
     */
    private String nextPage = "";

    private String action = "";

    private String param = "";

    private String forward = "";

    private String contextPath = "";

    /**
     * Read straight from the request and echoed into the redirect after a create or update; if the
     * parameter is absent, string concatenation writes "navigationId=null".
     */
    private String navigationId = "";
    
    ///////////////////////////////////////////////////////////////////////////

    public NavigationPermissionHandler() {
    }


    /* (non-Javadoc)
      * @see org.solvelor.application.framework.component.handler.RequestHandler#processRequest(javax.servlet.http.HttpServletRequest)
      */
    public Object processRequest(HttpServletRequest request)
        throws NavigationPermissionHandlerException {

        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");

        contextPath = request.getContextPath();
        navigationId = request.getParameter("navigationId");

        if (param == null) {
            param = "";
        } else {
            // Backticks become ampersands so extra query pairs can travel inside one parameter;
            // for example, "`page=2`q=a" becomes "&page=2&q=a" and is appended after msgd.
            param = param.replace('`', '&');
        }
        // A missing or non-local forward is blanked, so the redirect becomes the context path
        // followed directly by "?msg=...".
        if (forward == null || !isLocalPath(forward)) {
            forward = "";
        }
        if (action == null) {
            // This is an unchecked exception, not the declared handler exception.
            throw new NullPointerException("No action parameter!");
        }

        //===========================================================================
        // 新增
        //===========================================================================
        if (action.equals("create")) {
            try {
                createRecord(request);
                // Example: with forward "/nav/list.jsp", param "&page=2" and navigationId "12",
                // the result is "/nav/list.jsp?msg=0&msgd=0001&page=2&navigationId=12".
                nextPage = forward + "?msg=0&msgd=0001" + param + "&navigationId=" + navigationId + "";
            } catch (NavigationPermissionHandlerException ree) {
                // nextPage is set before rethrowing, so getNextPage still yields the error page
                // carrying the code from getMsgcd().
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&navigationId=" + navigationId +
                    "";
                throw ree;
            }
        }
        //===========================================================================
        // 更新
        //===========================================================================
        if (action.equals("update")) {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&navigationId=" + navigationId + "";
            } catch (NavigationPermissionHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&navigationId=" + navigationId +
                    "";
                throw ree;
            }
        }

        //===========================================================================
        // 删除
        //===========================================================================
        if (action.equals("remove")) {
            try {
                removeRecord(request);
                // Unlike create and update, no navigationId is appended here.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (NavigationPermissionHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }

        return null;
    }


   /** 
     * @desp 插入记录
     * @param request
     * @throws NavigationPermissionHandlerException
     */
    private void createRecord(HttpServletRequest request)
        throws NavigationPermissionHandlerException {
        try {
            // navigationId is not copied on create; parameters missing from the request reach the
            // setters as null.
            NavigationPermissionForm form = new NavigationPermissionForm();
            form.setCrtoperid(request.getParameter("crtoperid"));
            form.setCrtopernm(request.getParameter("crtopernm"));
            form.setCrtopersessid(request.getParameter("crtopersessid"));
            form.setCrttime(request.getParameter("crttime"));
            form.setDefaultHomePageMark(request.getParameter("defaultHomePageMark"));
            form.setFavoritesMark(request.getParameter("favoritesMark"));
            form.setLstchgoperid(request.getParameter("lstchgoperid"));
            form.setLstchgopernm(request.getParameter("lstchgopernm"));
            form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
            form.setLstchgtime(request.getParameter("lstchgtime"));
            form.setNavigationCode(request.getParameter("navigationCode"));
            form.setNavigationName(request.getParameter("navigationName"));
            form.setTarget(request.getParameter("target"));
            form.setUrl(request.getParameter("url"));

            NavigationPermission navigationpermission = new NavigationPermission(form);
            navigationpermission.create();

        } catch (NavigationPermissionException e) {
            // Both the text and the message code are kept, so processRequest can place the code in
            // the msgd parameter.
            throw new NavigationPermissionHandlerException(e.toString(), e.getMsgcd());
        }

    }

 
    /** 
     * @desp 更新记录
     * @param request
     * @throws NavigationPermissionHandlerException
     */
    private void updateRecord(HttpServletRequest request)
        throws NavigationPermissionHandlerException {
        try {
            NavigationPermissionForm form = new NavigationPermissionForm();
            form.setCrtoperid(request.getParameter("crtoperid"));
            form.setCrtopernm(request.getParameter("crtopernm"));
            form.setCrtopersessid(request.getParameter("crtopersessid"));
            form.setCrttime(request.getParameter("crttime"));
            form.setDefaultHomePageMark(request.getParameter("defaultHomePageMark"));
            form.setFavoritesMark(request.getParameter("favoritesMark"));
            form.setLstchgoperid(request.getParameter("lstchgoperid"));
            form.setLstchgopernm(request.getParameter("lstchgopernm"));
            form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
            form.setLstchgtime(request.getParameter("lstchgtime"));
            form.setNavigationCode(request.getParameter("navigationCode"));
            // Update is the only path that copies every field including navigationId, which serves
            // as the key for the row being stored.
            form.setNavigationId(request.getParameter("navigationId"));
            form.setNavigationName(request.getParameter("navigationName"));
            form.setTarget(request.getParameter("target"));
            form.setUrl(request.getParameter("url"));

            NavigationPermission navigationpermission = new NavigationPermission(form);
            navigationpermission.store();

        } catch (NavigationPermissionException e) {
            throw new NavigationPermissionHandlerException(e.toString(), e.getMsgcd());
        }

    }

    
    /** 
     * @desp 删除记录
     * @param request
     * @throws NavigationPermissionHandlerException
     */
    private void removeRecord(HttpServletRequest request)
        throws NavigationPermissionHandlerException {
        try {
            NavigationPermissionForm form = new NavigationPermissionForm();

            // Only the key is set; every other form field stays at its default.
            form.setNavigationId(request.getParameter("navigationId"));
            NavigationPermission navigationpermission = new NavigationPermission(form);
            navigationpermission.remove();

        } catch (NavigationPermissionException e) {
            throw new NavigationPermissionHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private static boolean isLocalPath(String path) {
        for (int i = 0; i < path.length(); i++) {
            if (path.charAt(i) < ' ') {
                return false;
            }
        }
        if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")) {
            return false;
        }
        int colon = path.indexOf(':');
        int slash = path.indexOf('/');
        return colon < 0 || (slash >= 0 && slash < colon);
    }

    /* (non-Javadoc)
     * @see org.solvelor.application.framework.component.handler.RequestHandler#getNextPage()
     */
    public String getNextPage() {
        // With context path "/epb" and a blank forward, this gives "/epb?msg=0&msgd=0001...".
        return contextPath + nextPage;
    }
}
