/*
 * Handles requests on role-filter links: processRequest reads the action, redirect and id
 * parameters and runs the matching private method. That method builds a RoleFilterForm holding
 * only filterId and roleId and calls create, store or remove on a RoleFilter. A failure arrives as
 * RoleFilterHandlerException with the RoleFilterException's message code, which goes into the
 * redirect's msgd before it is rethrown. getNextPage returns the context path plus the redirect
 * from the last processRequest call on this instance.
 */
package org.solvelor.application.epb.rolefilter.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.rolefilter.RoleFilter;
import org.solvelor.application.epb.rolefilter.RoleFilterException;
import org.solvelor.application.epb.rolefilter.bean.RoleFilterForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
* 角色过滤器关系请求信息处理。
*/

public class RoleFilterHandler implements RequestHandler {
        
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "" ;
    private String contextPath = "";
    /**
     * Echoed into the create and update redirects exactly as received; a missing parameter appears
     * there as the text "null".
     */
    private String filterId="";
	private String roleId="";
    
    public RoleFilterHandler(){}
    
    public Object processRequest(HttpServletRequest request) throws RoleFilterHandlerException{       
        action = request.getParameter("action");
        forward = request.getParameter("forward") ;
        // Backticks become '&', so "`p=2" adds "&p=2" to the redirect query after msgd.
        param = request.getParameter("param");
        contextPath = request.getContextPath() ;
        filterId=request.getParameter("filterId");
        roleId=request.getParameter("roleId");
        
        if(param == null) {
            param = "";
        } else {
            param = param.replace('`', '&');
        }
      
        // A forward rejected by FormUtil.isLocalPath, or missing, is blanked, and the redirect
        // starts with "?msg=".
        if (forward == null || !FormUtil.isLocalPath(forward)) {
            forward = "";
        }
      
        // Checked only after the other fields are set; no branch runs without an action.
        if(action == null)
            throw new NullPointerException("No action parameter!") ;
      
        if(action.equals("create")){
            try {
                createRecord(request);
                // With forward "/rf.jsp", param "&p=2", filterId "f1" and roleId "r1", this gives
                // "/rf.jsp?msg=0&msgd=0001&p=2&filterId=f1&roleId=r1".
                nextPage = forward + "?msg=0&msgd=0001" + param + "&filterId=" +filterId+ "&roleId=" + roleId + "";
            } 
            catch(RoleFilterHandlerException ree) {
                // The failure code goes into msgd and the exception is rethrown, so the caller
                // gets both the error and a redirect.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&filterId=" +filterId+ "&roleId=" + roleId + "";
                throw ree;
            }
        }
        if(action.equals("update")){
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&filterId=" +filterId+ "&roleId=" + roleId + "";
            } 
            catch(RoleFilterHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&filterId=" +filterId+ "&roleId=" + roleId + "";              
                throw ree;
            }
        }
        if(action.equals("remove")){
            try {
                removeRecord(request);
                // The remove redirect carries only msg, msgd and param, without the ids.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } 
            catch(RoleFilterHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;  
                throw ree;          
            }
        }
      
        // Always null; the outcome is nextPage or a thrown exception.
        return null;
    }

    private void createRecord(HttpServletRequest request) throws RoleFilterHandlerException{
        try {
            // Only filterId and roleId are copied from the request, the same two parameters that
            // update and remove use.
            RoleFilterForm form = new RoleFilterForm();
            form.setFilterId(request.getParameter("filterId"));
            form.setRoleId(request.getParameter("roleId"));
            RoleFilter rolefilter = new RoleFilter(form);
            rolefilter.create();
            return ;
        }    
        catch(RoleFilterException e) {
            // Only RoleFilterException is converted; unchecked exceptions pass through
            // processRequest unwrapped.
            throw new RoleFilterHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void updateRecord(HttpServletRequest request) throws RoleFilterHandlerException{
        try {
            RoleFilterForm form = new RoleFilterForm();
            form.setFilterId(request.getParameter("filterId"));
            form.setRoleId(request.getParameter("roleId"));
            RoleFilter rolefilter = new RoleFilter(form);
            // store receives the same id pair the form was built from.
            rolefilter.store();
            return ;
        }        
        catch (RoleFilterException e){
               throw new RoleFilterHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void removeRecord(HttpServletRequest request) throws RoleFilterHandlerException{
        try {
            RoleFilterForm form = new RoleFilterForm();
            form.setFilterId(request.getParameter("filterId"));
            form.setRoleId(request.getParameter("roleId"));
            RoleFilter rolefilter = new RoleFilter(form);
            // The ids are passed to RoleFilter exactly as they came in the request.
            rolefilter.remove();
            return ;
        }        
        catch (RoleFilterException e){
            throw new RoleFilterHandlerException(e.toString(), e.getMsgcd());
        }
    }

    public String getNextPage(){
        // Prefixes the redirect from the last processRequest call with that request's context
        // path.
        return contextPath + nextPage;
    }
}
