/*
 * Handles a servlet request for a workflow instance node record. processRequest reads the request
 * parameters into fields, cleans up param and forward, and runs createRecord, updateRecord or
 * removeRecord according to action. It then builds a redirect URL in nextPage with a success or
 * failure code. That state lives in the instance fields, so getNextPage gives a meaningful result
 * only after processRequest has run on the same object.
 */
package org.solvelor.application.epb.wfinstnode.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.wfinstnode.WfInstNode;
import org.solvelor.application.epb.wfinstnode.WfInstNodeException;
import org.solvelor.application.console.wfinstnode.bean.WfInstNodeForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class WfInstNodeHandler implements RequestHandler {

	private String nextPage = "";

	private String action = "";   
	private String param = ""; 
	private String forward = "";	
	private String contextPath = "";
	private String wfinstid="";
	private String wfnodeid="";

	public WfInstNodeHandler(){
		
	}
	
	public Object processRequest(HttpServletRequest request) throws WfInstNodeHandlerException{
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		wfinstid=request.getParameter("wfinstid");
		 wfnodeid=request.getParameter("wfnodeid");
		// extra query arguments arrive with '`' in place of '&'
		if(param == null)
			param = "";
		else
			param = param.replace('`', '&');
		// A forward value that isLocalPath rejects is blanked, so the redirect becomes just the
		// query string under the context path.
		if(forward == null || !isLocalPath(forward))
			forward = "";
		
		// A missing action fails before any record work, leaving nextPage unchanged.
		if(action == null)
			throw new NullPointerException("No action parameter!");
		
		// The checks are separate ifs, but the action strings are distinct, so at most one branch
		// runs. An unknown action does nothing and still returns null.
		if(action.equals("create")){
			try{
				this.createRecord(request);
				// For example, forward "/list.jsp", param "`p=1", wfinstid "5" and wfnodeid "7"
				// give "/list.jsp?msg=0&msgd=0001&p=1&wfinstid=5&wfnodeid=7".
				nextPage = forward + "?msg=0&msgd=0001" + param+"&wfinstid="+wfinstid+"&wfnodeid="+wfnodeid+"";
				
			}catch(WfInstNodeHandlerException ree){
				// nextPage is set before rethrowing so a caller catching the exception can still
				// redirect, with msgd taken from the exception's message code.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+"&wfinstid="+wfinstid+"&wfnodeid="+wfnodeid+"";
				throw ree;
			}
		}
		
		if(action.equals("update")){
			try{
				this.updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&wfinstid="+wfinstid+"&wfnodeid="+wfnodeid+"";
			}catch(WfInstNodeHandlerException ree){
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+"&wfinstid="+wfinstid+"&wfnodeid="+wfnodeid+"";
				throw ree;
			}
		}	
		
		if(action.equals("remove")){
			try{
				removeRecord(request);
				// Unlike create and update, the remove redirect carries no wfinstid or wfnodeid.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			}catch(WfInstNodeHandlerException ree){
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}
		return null;
	}
	
	private void createRecord(HttpServletRequest request) throws WfInstNodeHandlerException{
		try{
			WfInstNodeForm form = new WfInstNodeForm();
			form.setJumpmark(request.getParameter("jumpmark"));
			form.setRoutermark(request.getParameter("routermark"));
			form.setSortseq(request.getParameter("sortseq"));
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			WfInstNode wfinstnode = new WfInstNode(form);
	        wfinstnode.create();
		}catch(WfInstNodeException e){
			throw new WfInstNodeHandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	private void updateRecord(HttpServletRequest request) throws WfInstNodeHandlerException{
		try{
			WfInstNodeForm form = new WfInstNodeForm();
			form.setJumpmark(request.getParameter("jumpmark"));
			form.setRoutermark(request.getParameter("routermark"));
			form.setSortseq(request.getParameter("sortseq"));
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			WfInstNode wfinstnode = new WfInstNode(form);
			wfinstnode.store();
		}catch(WfInstNodeException e){
			throw new WfInstNodeHandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	private void removeRecord(HttpServletRequest request) throws WfInstNodeHandlerException{
		try{
			WfInstNodeForm form = new WfInstNodeForm();
			// Only the two key fields are filled for removal; the other form fields are left at
			// their defaults.
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			WfInstNode wfinstnode = new WfInstNode(form);
        	wfinstnode.remove();
		}catch(WfInstNodeException e){
			throw new WfInstNodeHandlerException(e.toString(),e.getMsgcd());
		}
	}

	public String getNextPage(){
		return contextPath + nextPage;
	}

	/**
	 * Rejects control characters and leading "//", "\\" or "/\\". A colon is then accepted only if
	 * it comes after the first '/', '?' or '#'.
	 */
	private static boolean isLocalPath(String path){
		for(int i = 0; i < path.length(); i++){
			if(path.charAt(i) < 0x20 || path.charAt(i) == 0x7f)
				return false;
		}
		if(path.startsWith("//") || path.startsWith("\\") || path.startsWith("/\\"))
			return false;
		int colon = path.indexOf(':');
		if(colon < 0)
			return true;
		int end = path.length();
		String delims = "/?#";
		for(int i = 0; i < delims.length(); i++){
			int idx = path.indexOf(delims.charAt(i));
			if(idx >= 0 && idx < end)
				end = idx;
		}
		// end defaults to the full length, so "javascript:x" (colon 10, end 12) fails, while
		// "page.jsp?t=1:2" (colon 12, end 8 at '?') passes.
		return colon > end;
	}

}
