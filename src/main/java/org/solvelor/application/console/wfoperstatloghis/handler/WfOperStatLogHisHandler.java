/*
 * Handles one web request that creates, updates or removes a row of the workflow operation history
 * log, then works out which page to redirect to. processRequest reads the action, the return path
 * and extra query text, and checks the path with isLocalPath. It then copies the request fields
 * into a form and hands it to the domain object's create, store or remove. The outcome is stored
 * in nextPage as msg=0 or msg=1 plus a message code, and getNextPage adds the context path, so it
 * is meaningful only after processRequest. All request values live in instance fields that each
 * call overwrites.
 */
package org.solvelor.application.console.wfoperstatloghis.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfoperstatloghis.WfOperStatLogHis;
import org.solvelor.application.console.wfoperstatloghis.WfOperStatLogHisException;
import org.solvelor.application.console.wfoperstatloghis.bean.WfOperStatLogHisForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * WEB处理请求类
 */
public class WfOperStatLogHisHandler implements RequestHandler {


	/**
	 * Stays "" unless create, update or remove runs, so for any other action getNextPage returns
	 * just the context path.
	 */
	private String nextPage = "";           
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";

	private String wfinstid = "";
	private String acnodeid = "";
	private String dataid = "";
	private String nodeoperid = "";

	public Object processRequest(HttpServletRequest request) 
		throws WfOperStatLogHisHandlerException{

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();

		wfinstid = request.getParameter("wfinstid");
		// Only acnodeid is encoded, and only this copy goes into the redirect query; the record
		// methods re-read the raw parameter.
		acnodeid = FormUtil.encode(request.getParameter("acnodeid"));
		dataid = request.getParameter("dataid");
		nodeoperid = request.getParameter("nodeoperid");

			// Backticks stand in for ampersands so several extra query pairs fit in one parameter,
			// e.g. "`page=2`size=10" becomes "&page=2&size=10".
			if (param == null) param = "";
			else param = param.replace('`','&');

		if (forward == null) forward = "";
		// The check is run on contextPath plus forward; on failure forward is cleared and the
		// redirect falls back to the bare context path.
		if (!isLocalPath(contextPath + forward)) forward = "";
		// A missing action fails with NullPointerException rather than the handler exception, so
		// no nextPage is set.
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}
		
		//处理创建记录的请求
		if (action.equals("create")) {
			try {
				createRecord(request);
				// Success always reports msgd=0001 and repeats the four key values so the target
				// page can show the same record.
				nextPage = forward + "?msg=0&msgd=0001" + param+
					  "&wfinstid="+wfinstid+"&acnodeid="+acnodeid+"&dataid="+dataid+"&nodeoperid="+nodeoperid+
					  "";
			}catch(WfOperStatLogHisHandlerException ree){
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+
					  "&wfinstid="+wfinstid+"&acnodeid="+acnodeid+"&dataid="+dataid+"&nodeoperid="+nodeoperid+
					  "";
				// nextPage is set before the rethrow, so a caller that catches the exception can
				// still redirect with the error code.
				throw ree;
			}
		}
		//处理修改记录的请求
		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+
					  "&wfinstid="+wfinstid+"&acnodeid="+acnodeid+"&dataid="+dataid+"&nodeoperid="+nodeoperid+
					  "";
			}catch(WfOperStatLogHisHandlerException ree){
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+
					  "&wfinstid="+wfinstid+"&acnodeid="+acnodeid+"&dataid="+dataid+"&nodeoperid="+nodeoperid+
					  "";
				throw ree;
			}
		}
		//处理删除记录的请求
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				// Unlike create and update, the remove redirect carries no key parameters.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			}catch(WfOperStatLogHisHandlerException ree){
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}
		
		// The return value is always null; callers read the result through getNextPage.
		return null;
	}
	
	/**
	 * 创建记录
	 * @param request
	 */
	private void createRecord(HttpServletRequest request) throws WfOperStatLogHisHandlerException {
		
		// Fills all eight columns used by INSERT_WFOPERSTATLOGHIS; a domain failure is rewrapped,
		// keeping its message code for the redirect.
		try {
			 WfOperStatLogHisForm form = new WfOperStatLogHisForm();
			 form.setWfinstid(request.getParameter("wfinstid"));
			 form.setAcnodeid(request.getParameter("acnodeid"));
			 form.setDataid(request.getParameter("dataid"));
			 form.setNodeoperid(request.getParameter("nodeoperid"));
			 form.setNodeopercodeid(request.getParameter("nodeopercodeid"));
			 form.setPostil(request.getParameter("postil"));
			 form.setWfid(request.getParameter("wfid"));
			 form.setWfnodeid(request.getParameter("wfnodeid"));

		     WfOperStatLogHis wfoperstatloghis = new WfOperStatLogHis(form);
		     wfoperstatloghis.create();
		}catch(WfOperStatLogHisException e){
		     throw new WfOperStatLogHisHandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	/**
	 * 修改记录
	 * @param request
	 */
	private void updateRecord(HttpServletRequest request) throws WfOperStatLogHisHandlerException {
		
		try {
			 WfOperStatLogHisForm form = new WfOperStatLogHisForm();
			 form.setWfinstid(request.getParameter("wfinstid"));
			 form.setAcnodeid(request.getParameter("acnodeid"));
			 form.setDataid(request.getParameter("dataid"));
			 form.setNodeoperid(request.getParameter("nodeoperid"));
			 form.setNodeopercodeid(request.getParameter("nodeopercodeid"));
			 form.setPostil(request.getParameter("postil"));
			 form.setWfid(request.getParameter("wfid"));
			 form.setWfnodeid(request.getParameter("wfnodeid"));

		     WfOperStatLogHis wfoperstatloghis = new WfOperStatLogHis(form);
		     wfoperstatloghis.store();
		}catch(WfOperStatLogHisException e){
		     throw new WfOperStatLogHisHandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	/**
	 * 删除记录
	 * @param request
	 */
	private void removeRecord(HttpServletRequest request) throws WfOperStatLogHisHandlerException {
		
		// Only the four key fields are set, matching the WHERE clause of DELETE_WFOPERSTATLOGHIS.
		try {
			 WfOperStatLogHisForm form = new WfOperStatLogHisForm();
			 form.setWfinstid(request.getParameter("wfinstid"));
			 form.setAcnodeid(request.getParameter("acnodeid"));
			 form.setDataid(request.getParameter("dataid"));
			 form.setNodeoperid(request.getParameter("nodeoperid"));

		     WfOperStatLogHis wfoperstatloghis = new WfOperStatLogHis(form);
		     wfoperstatloghis.remove();
		}catch(WfOperStatLogHisException e){
		     throw new WfOperStatLogHisHandlerException(e.toString(),e.getMsgcd());
		}

	}


	public String getNextPage() {
		return contextPath + nextPage;
	}

	/**
	 * Rejects control characters below space, leading "//", "/\" or "\" (which browsers read as
	 * another host), and any colon before the first '/', '?' or '#', which would mark a scheme
	 * such as "http:".
	 */
	private static boolean isLocalPath(String path) {
		for (int i = 0; i < path.length(); i++) {
			if (path.charAt(i) < ' ') return false;
		}
		if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")) return false;
		int end = path.length();
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c == '/' || c == '?' || c == '#') {
				end = i;
				break;
			}
		}
		// E.g. "/app/list.jsp?t=a:b" passes because the colon comes after '?', while
		// "javascript:x" fails.
		return path.substring(0, end).indexOf(':') < 0;
	}
}
