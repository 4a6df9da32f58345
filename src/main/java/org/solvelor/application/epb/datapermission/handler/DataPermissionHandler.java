/*
 * Handles a servlet request that creates, updates or removes a data permission. processRequest
 * reads action, forward, param and dataId, then calls the matching record method. That method
 * copies request parameters into a DatapermissionForm and runs the DataPermission business object.
 * processRequest then builds the redirect target in nextPage. getNextPage is meant to be read
 * after processRequest, which also stores the context path it prefixes. All values live in
 * instance fields, so each request overwrites the previous one's.
 */
package org.solvelor.application.epb.datapermission.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.datapermission.DataPermission;
import org.solvelor.application.epb.datapermission.DataPermissionException;
import org.solvelor.application.console.datapermission.bean.DatapermissionForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class DataPermissionHandler implements RequestHandler{
	private String nextPage = "";	
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
    private String dataId = "";
	
	public Object processRequest(HttpServletRequest request) throws DataPermissionHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        dataId = request.getParameter("dataId");
		// Backquotes in param stand for ampersands, so extra query pairs can travel inside one
		// parameter. For example, "`page=2`size=10" becomes "&page=2&size=10" and is appended
		// after msgd.
		if(param == null) param = "";
		else param = param.replace('`','&');
        // A forward that FormUtil.isLocalPath rejects becomes an empty string, so the redirect
        // then begins directly with "?msg=".
        if(forward == null || !FormUtil.isLocalPath(forward)) forward = "";
		if(action == null){
            throw new NullPointerException("No action parameter!");
		}
	
        //新建记录，提交给业务层，并且跳转转向
		if(action.equals("create")) {
			try {
				createRecord(request);
				// On success msg is 0 and the message code is 0001. For example, forward
				// "/list.jsp", empty param and dataId "5" give
				// "/list.jsp?msg=0&msgd=0001&dataId=5".
				nextPage = forward+"?msg=0&msgd=0001"+param+"&dataId="+dataId+"";
			}
			catch(DataPermissionHandlerException ree) {
				// nextPage is set before the rethrow, so a caller that catches the exception can
				// still read getNextPage. It then gets the error redirect with msg=1 and the
				// business layer's message code.
				nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&dataId="+dataId+"";
				throw ree;
			}
		}
        //修改记录，提交给业务层，并且跳转转向
		if(action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward+"?msg=0&msgd=0001"+param+"&dataId="+dataId+"";
			}
			catch(DataPermissionHandlerException ree) {
				nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&dataId="+dataId+"";
				throw ree;
			}
		}
        //删除记录，提交给业务层，并且跳转转向
		if(action.equals("remove")) {
			try {
				removeRecord(request);
				// Unlike create and update, remove redirects carry no dataId.
				nextPage = forward+"?msg=0&msgd=0001"+param;
			}
				catch(DataPermissionHandlerException ree) {
				nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param;
				throw ree;
			}
		}
		
		return null;
	}

    
	//新建记录，由业务层创建记录
	private void createRecord(HttpServletRequest request) throws DataPermissionHandlerException {
		try {
			DatapermissionForm form =  new DatapermissionForm();

			form.setDataCode(request.getParameter("dataCode"));
			form.setDataName(request.getParameter("dataName"));
			form.setDataType(request.getParameter("dataType"));
			form.setPDataid(request.getParameter("pDataid"));
			form.setResourceType(request.getParameter("resourceType"));

			DataPermission datapermission = new DataPermission(form);
			datapermission.create();
		
        }
        catch(DataPermissionException e) {
            // Keeps the business layer's message code so processRequest can put it into the msgd
            // parameter.
            throw new DataPermissionHandlerException(e.toString(), e.getMsgcd());
		}
	}
	
	//修改记录，由业务层更新记录
	private void updateRecord(HttpServletRequest request) throws DataPermissionHandlerException {
		try {
			
			DatapermissionForm form =  new DatapermissionForm();
			form.setDataCode(request.getParameter("dataCode"));
			form.setDataId(request.getParameter("dataId"));
			form.setDataName(request.getParameter("dataName"));
			form.setDataType(request.getParameter("dataType"));
			form.setPDataid(request.getParameter("pDataid"));
			form.setResourceType(request.getParameter("resourceType"));
			
			DataPermission datapermission = new DataPermission(form);
			datapermission.store();
			
		}
        catch(DataPermissionException e) {
            throw new DataPermissionHandlerException(e.toString(), e.getMsgcd());
		}
	}
	
	//删除记录，由业务层删除该记录
	private void removeRecord(HttpServletRequest request) throws DataPermissionHandlerException {
		try {
			
			DatapermissionForm form =  new DatapermissionForm();
			form.setDataId(request.getParameter("dataId"));
			
			DataPermission datapermission = new DataPermission(form);
			datapermission.remove();

		}
        catch(DataPermissionException e) {
            throw new DataPermissionHandlerException(e.toString(), e.getMsgcd());
		}
	}
	
	
	public String getNextPage(){
		// Joins the context path captured by processRequest with nextPage. For example, "/app" and
		// "/list.jsp?msg=0&msgd=0001" give "/app/list.jsp?msg=0&msgd=0001".
		return contextPath + nextPage;
	}
}
