/*
 * Handles one workflow node log request. processRequest reads action, forward, param and acnodeid,
 * runs the create, update or remove path that action names, and leaves the redirect target in
 * instance fields. The three record methods copy request parameters into a WfNodeLogForm and hand
 * it to WfNodeLog. getNextPage reads what processRequest stored, so it must be called after
 * processRequest on the same instance, and an instance holds one request's state at a time.
 */
package org.solvelor.application.console.wfnodelog.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfnodelog.WfNodeLog;
import org.solvelor.application.console.wfnodelog.bean.WfNodeLogForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WfNodeLogHandler implements RequestHandler {

	/**
	 * Query-string redirect target set by processRequest, without the context path; getNextPage
	 * adds that prefix.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String acnodeid = "";
		
	public Object processRequest(HttpServletRequest request) throws WfNodeLogHandlerException{				
		action = request.getParameter("action");
		forward =  request.getParameter("forward");
		param = request.getParameter("param");
		contextPath =  request.getContextPath();
		acnodeid = FormUtil.encode(request.getParameter("acnodeid"));

		//还原参数中以'`'代替的'&'
		if (param == null){
			param = "";
		}else{
			// Example: param "`page=2`size=10" becomes "&page=2&size=10", ready to follow
			// "?msg=0&msgd=0001" directly.
			param = param.replace('`', '&');			
		}

		// A missing forward, or one isLocalPath rejects, becomes empty, so the redirect falls back
		// to the context path alone.
		if (forward == null || !isLocalPath(forward)){
			forward = "";
		} 		
			
		// Checked before any record work, so a request without action changes nothing in the
		// store.
		if(action==null){
			throw new NullPointerException("No action parameter!");
		}
			
		//****************************保存节点日志信息
		if(action.equals("create")){
			try{
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;										
			} catch(WfNodeLogHandlerException ree){
				// Set before rethrowing so the msg=1 page is ready if the caller still asks
				// getNextPage after the exception.
				nextPage = forward + "?msg=1&msgd=0002" + param;				
				throw ree;
			}
		}
			
		//****************************修改节点日志信息
		if(action.equals("update")){
			try{
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&acnodeid=" + acnodeid + "" ;				
			}catch(WfNodeLogHandlerException ree){			
				nextPage = forward + "?msg=1&msgd=0002" + param + "&acnodeid=" + acnodeid + "";				
				throw ree;
			}
		}
			
		//****************************删除节点日志信息
		if(action.equals("remove")){
			try{
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;				
			}catch(WfNodeLogHandlerException ree){						
				nextPage = forward + "?msg=1&msgd=0002" + param + "&acnodeid=" + acnodeid + "";				
				throw ree;
			}
		}	
			
		return null;
	}
    
	/**
	 * Copies ten request parameters unchanged into a form and inserts it through WfNodeLog.create;
	 * any exception becomes a WfNodeLogHandlerException holding only its toString text.
	 */
	private void createRecord(HttpServletRequest request) throws WfNodeLogHandlerException{		
		try{
			WfNodeLogForm form = new WfNodeLogForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			form.setUpnodeid(request.getParameter("upnodeid"));
			form.setUpnodeacid(request.getParameter("upnodeacid"));
			form.setTaskadvicetime(request.getParameter("taskadvicetime"));
			form.setTaskaccepttime(request.getParameter("taskaccepttime"));
			form.setTaskcommittime(request.getParameter("taskcommittime"));
			form.setConsume(request.getParameter("consume"));
			form.setChgdatapri(request.getParameter("chgdatapri"));
			
			WfNodeLog wfnodelog = new WfNodeLog(form);
			wfnodelog.create();
		} catch (Exception e){
			throw new WfNodeLogHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
    
	private void updateRecord(HttpServletRequest request) throws WfNodeLogHandlerException{		
		try{
			WfNodeLogForm form = new WfNodeLogForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			form.setUpnodeid(request.getParameter("upnodeid"));
			form.setUpnodeacid(request.getParameter("upnodeacid"));
			form.setTaskadvicetime(request.getParameter("taskadvicetime"));
			form.setTaskaccepttime(request.getParameter("taskaccepttime"));
			form.setTaskcommittime(request.getParameter("taskcommittime"));
			form.setConsume(request.getParameter("consume"));
			form.setChgdatapri(request.getParameter("chgdatapri"));
			
						
			WfNodeLog wfnodelog = new WfNodeLog(form);
			wfnodelog.store();
		} catch (Exception e){
			throw new WfNodeLogHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
    
	private void removeRecord(HttpServletRequest request) throws WfNodeLogHandlerException{		
		try{
			WfNodeLogForm form = new WfNodeLogForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			
			WfNodeLog wfnodelog = new WfNodeLog(form);
			wfnodelog.remove();
		} catch (Exception e){
			throw new WfNodeLogHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Example: context path "/app", forward "/wf/list.jsp", empty param and a successful create
	 * give "/app/wf/list.jsp?msg=0&msgd=0001".
	 */
	public String getNextPage() {							
		return contextPath + nextPage;
	}

	private static boolean isLocalPath(String path) {
		if (path.startsWith("//") || path.indexOf('\\') >= 0 || path.indexOf(':') >= 0) {
			return false;
		}
		for (int i = 0; i < path.length(); i++) {
			if (Character.isISOControl(path.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
