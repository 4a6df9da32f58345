/*
 * Handles a form post for action permissions. processRequest reads the action, forward target and
 * extra params, runs one of create, update, remove or reset-all-home-pages, and records a redirect
 * URL; getNextPage returns that URL with the context path in front. Each record method copies
 * request parameters into an ActionPermissionForm and calls the matching ActionPermission
 * operation, wrapping any failure with its message code kept. State lives in instance fields
 * between processRequest and getNextPage, so getNextPage must be called after processRequest on
 * the same instance.
 */
package org.solvelor.application.epb.actionpermission.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.actionpermission.ActionPermission;
import org.solvelor.application.epb.actionpermission.ActionPermissionException;
import org.solvelor.application.epb.actionpermission.bean.ActionPermissionForm;
import org.solvelor.application.epb.user.User;
import org.solvelor.application.epb.user.UserException;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * 处理http请求
 * Title: ActionPermission
 */
public class ActionPermissionHandler implements RequestHandler {

    /**
     * Set per request and read back later by getNextPage; nextPage is not cleared at the start of
     * processRequest.
     */
    private String nextPage = "",action="",param="",forward="";
    private String contextPath="",actionId="";

    public ActionPermissionHandler() {
    }
    
    
    /**
     * 根据请求处理信息
     * @param webRequest HttpServletRequest
     * @throws ActionPermissionHandlerException
     * @return Object
     */
    public Object processRequest(HttpServletRequest webRequest) throws ActionPermissionHandlerException {
        //取得HTML页面传递过来的action，forward和param
        action = webRequest.getParameter("action");
        forward = webRequest.getParameter("forward");
        param = webRequest.getParameter("param");
        contextPath=webRequest.getContextPath();
        actionId = webRequest.getParameter("actionId");
        if(param==null){
            param ="";
        }else{
        	// Backticks stand for ampersands so param can carry extra query pairs:
        	// "`page=2`size=10" becomes "&page=2&size=10", which is appended right after the msgd
        	// value.
        	param = param.replace('`','&');	
        }
        // A forward that FormUtil.isLocalPath rejects is dropped, so the URL starts with the query
        // string alone.
        if(forward==null || !FormUtil.isLocalPath(forward)){
            forward ="";
        }
        if (action == null) {
        	// A missing action fails with NullPointerException rather than with the handler
        	// exception.
        	throw new NullPointerException("No action parameter!");
        }
        //新增操作
        if(action.equals("create")){
        	try{
        		this.createRecord(webRequest);
        		// With forward "/list.jsp", param "" and actionId "7" this gives
        		// "/list.jsp?msg=0&msgd=0001&actionId=7".
        		nextPage = forward + "?msg=0&msgd=0001"+param+"&actionId="+actionId+"";
        	}catch(ActionPermissionHandlerException ree){
        		// nextPage is set with the failure's message code before the rethrow, so the error
        		// URL is already available from getNextPage even though the exception propagates.
        		nextPage = forward + "?msg=1&msgd="+ree.getMsgcd()+param+"&actionId="+actionId+"";
                throw ree;
        	}
        }

        //更新操作
        if(action.equals("update")){
        	try{
        		this.updateRecord(webRequest);
        		nextPage = forward + "?msg=0&msgd=0001"+param+"&actionId="+actionId+"";
        	}catch(ActionPermissionHandlerException ree){
        		nextPage = forward + "?msg=1&msgd="+ree.getMsgcd()+param+"&actionId="+actionId+"";
                throw ree;
        	}
        }

        //删除操作
        if(action.equals("remove")){
        	try{
        		this.removeRecord(webRequest);
        		// Remove and reset URLs carry no actionId.
        		nextPage = forward + "?msg=0&msgd=0001"+param;
        	}catch(ActionPermissionHandlerException ree){
        		nextPage = forward + "?msg=1&msgd="+ree.getMsgcd()+param;
                throw ree;
        	}
        }

        //复位所有用户的用户主页
        if(action.equals("setAllUserHomePage")){
        	try{
        		this.setAllUserHomePage(webRequest);
        		nextPage = forward + "?msg=0&msgd=0001"+param;
        	}catch(ActionPermissionHandlerException ree){
        		nextPage = forward + "?msg=1&msgd="+ree.getMsgcd()+param;
                throw ree;
        	}
        }

        // Always null; the outcome is held in the nextPage field.
        return null;

    }


	/**复位所有用户的用户主页
	* @param request HttpServletRequest
	*/
	private void setAllUserHomePage(HttpServletRequest request)throws ActionPermissionHandlerException {
		try {
			new User().resetAllUsersHomePage();
		}
		catch(UserException dd){
			// The UserException's message code is kept for the msgd parameter.
			throw new ActionPermissionHandlerException(dd.toString(),dd.getMsgcd());
		}
	}

	/**
	 * 新增记录
	 * @param request HttpServletRequest
	 * @throws ActionPermissionHandlerException
	 */
    private void createRecord(HttpServletRequest request)throws ActionPermissionHandlerException {
		try {
			// No actionId is copied here, unlike updateRecord, so create gets none from the
			// request.
			ActionPermissionForm form = new ActionPermissionForm();

			// Each field takes the request parameter of the same name; an absent parameter is
			// passed as null.
			form.setAccessCount(request.getParameter("accessCount"));
			form.setActionCode(request.getParameter("actionCode"));
			form.setActionCreator(request.getParameter("actionCreator"));
			form.setActionDes(request.getParameter("actionDes"));
			form.setActionName(request.getParameter("actionName"));
			form.setCrtoperid(request.getParameter("crtoperid"));
			form.setCrtopernm(request.getParameter("crtopernm"));
			form.setCrtopersessid(request.getParameter("crtopersessid"));
			form.setCrttime(request.getParameter("crttime"));
			form.setCurrentAccessCount(request.getParameter("currentAccessCount"));
			form.setLstchgoperid(request.getParameter("lstchgoperid"));
			form.setLstchgopernm(request.getParameter("lstchgopernm"));
			form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
			form.setLstchgtime(request.getParameter("lstchgtime"));

			ActionPermission actionpermission = new ActionPermission(form);
			actionpermission.create();

		}
		catch(ActionPermissionException dd){
			throw new ActionPermissionHandlerException(dd.toString(),dd.getMsgcd());
		}
    }

	/**
	 * 更新记录
	 * @param request HttpServletRequest
	 * @throws ActionPermissionHandlerException
	 */
    private void updateRecord(HttpServletRequest request)throws ActionPermissionHandlerException {
		try {
			ActionPermissionForm form = new ActionPermissionForm();
			//设置bo

			form.setAccessCount(request.getParameter("accessCount"));
			form.setActionCode(request.getParameter("actionCode"));
			form.setActionCreator(request.getParameter("actionCreator"));
			form.setActionDes(request.getParameter("actionDes"));
			form.setActionId(request.getParameter("actionId"));
			form.setActionName(request.getParameter("actionName"));
			form.setCrtoperid(request.getParameter("crtoperid"));
			form.setCrtopernm(request.getParameter("crtopernm"));
			form.setCrtopersessid(request.getParameter("crtopersessid"));
			form.setCrttime(request.getParameter("crttime"));
			form.setCurrentAccessCount(request.getParameter("currentAccessCount"));
			form.setLstchgoperid(request.getParameter("lstchgoperid"));
			form.setLstchgopernm(request.getParameter("lstchgopernm"));
			form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
			form.setLstchgtime(request.getParameter("lstchgtime"));

			ActionPermission actionpermission = new ActionPermission(form);
			actionpermission.store();

		}
		catch(ActionPermissionException dd){
			throw new ActionPermissionHandlerException(dd.toString(),dd.getMsgcd());
		}
    }

	/**
	 * 删除记录
	 * @param request HttpServletRequest
	 * @throws ActionPermissionHandlerException
	 */
    private void removeRecord(HttpServletRequest request)throws ActionPermissionHandlerException {
		try {
			ActionPermissionForm form = new ActionPermissionForm();

			// Only the id is filled in; remove gets no other field.
			form.setActionId(request.getParameter("actionId"));
			ActionPermission actionpermission = new ActionPermission(form);
			actionpermission.remove();

		}
		catch(ActionPermissionException dd){
			throw new ActionPermissionHandlerException(dd.toString(),dd.getMsgcd());
		}
    }

    /**
     * 得到下一步
     * @return String
     */
    public String getNextPage() {

        // With contextPath "/app" and the earlier example, the result is
        // "/app/list.jsp?msg=0&msgd=0001&actionId=7".
        return contextPath+nextPage;

    }

}
