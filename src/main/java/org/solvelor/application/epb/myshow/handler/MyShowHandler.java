/*
 * Dispatches one console request, chosen by its action parameter, to an operation on query
 * templates, share modes or show records, each built from MyShow, MyShowForm or TmpMyQry objects
 * and request parameters. processRequest first copies the request parameters into instance fields,
 * then runs the matching private method and builds the redirect target in nextPage. Success is
 * marked with msg=0 and failure with msg=1, after which the failure is rethrown. getNextPage reads
 * the state the last processRequest left behind, so it has to be called afterwards on the same
 * instance.
 */
package org.solvelor.application.epb.myshow.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.myshow.MyShow;
import org.solvelor.application.console.myshow.bean.MyShowForm;
import org.solvelor.application.console.tmpmyqry.TmpMyQry;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class MyShowHandler implements RequestHandler {
	/**
	 * Relative redirect target built by processRequest; an action that matches no branch leaves it
	 * as the previous call set it.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath="";
	private String operid="";
	private String myqryid="";

	public MyShowHandler() {
	}

	public Object processRequest(HttpServletRequest request)
			throws MyShowHandlerException {
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		operid = request.getParameter("operid");
		myqryid = request.getParameter("myqryid");

		// The backtick carries '&' through a single parameter, so "`page=2`size=10" becomes
		// "&page=2&size=10" and is appended after the msg flags.
		if (param == null)
			param = "";
		else 
			param=param.replace('`', '&');

		// A forward that is missing or that FormUtil.isLocalPath rejects becomes "", so the
		// redirect then starts with "?msg=".
		if (forward == null || !FormUtil.isLocalPath(forward))
			forward = "";
		if (action == null)
			throw new NullPointerException("No action parameter!");

		// The action names differ, so at most one branch runs. Example: forward "/list.jsp" and
		// param "&page=2" give "/list.jsp?msg=0&page=2" on success and "/list.jsp?msg=1&page=2" on
		// failure.
		if (action.equals("removeTemplate")) {
			try {
				this.removeTemplate(request);
				nextPage = forward + "?msg=0"
							+ param;
			} catch (MyShowHandlerException ree) {
				nextPage = forward + "?msg=1"
							+ param;
				throw ree;
			}
		}
		if (action.equals("removeShareMode")) {
			try {
				this.removeShareMode(request);
				nextPage = forward + "?msg=0"
				+ param;
			} catch (MyShowHandlerException ree) {
				nextPage = forward + "?msg=1"
							+ param;
				throw ree;
			}	
		}
		if (action.equals("shareMode")) {
			try {
				this.shareMode(request);
				nextPage = forward + "?msg=0"
				+ param;
			} catch (MyShowHandlerException ree) {
				nextPage = forward + "?msg=1"
							+ param;
				throw ree;
			}	
		}
		if (action.equals("setDefaultMode")) {
			try {
				this.setDefaultMode(request);
				nextPage = forward + "?msg=0"
				+ param;
			} catch (MyShowHandlerException ree) {
				nextPage = forward + "?msg=1"
							+ param;
				throw ree;
			}	
		}
		
		if (action.equals("create")) {
			try {
				this.createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001"
							+ param;
			} catch (MyShowHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002"
							+ param;
				throw ree;
			}
		}
		// update and remove also echo operid and myqryid into the redirect; a missing one is
		// concatenated as the text "null".
		if (action.equals("update")) {
			try {
				this.updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001"
						+ param+"&operid="+operid+"&myqryid="+myqryid+"";
			} catch (MyShowHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002"
						+ param+"&operid="+operid+"&myqryid="+myqryid+"";
				throw ree;
			}
		}
		if (action.equals("remove")) {
			try {
				this.removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001"
						+ param+"&operid="+operid+"&myqryid="+myqryid+"";
			} catch (MyShowHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002"
						+ param+"&operid="+operid+"&myqryid="+myqryid+"";
				throw ree;
			}
		}
		return null;
	}

	private void removeTemplate(HttpServletRequest request)
			throws MyShowHandlerException {
		try {
			MyShow myshow = new MyShow();
			String userId = request.getParameter("userId");
			String myqryid = request.getParameter("myqryid");
			
			TmpMyQry tmpmyqry = new TmpMyQry();
			tmpmyqry.removeTemplate(userId,myqryid);
		} catch (Exception e) {
			throw new MyShowHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}
	
	private void removeShareMode(HttpServletRequest request)
		throws MyShowHandlerException {
		try {
			MyShow myshow = new MyShow();
			String operids = request.getParameter("operids");
			String myqryid = request.getParameter("myqryid");
			
			// operids holds backtick-separated operator ids, each trimmed before use. A missing
			// operids makes the tokenizer throw, and that is wrapped like any other failure. The
			// first failing removal ends the loop, so earlier ids stay removed and later ones are
			// not tried.
			StringTokenizer operidSt = new StringTokenizer(operids,"`");
			String operid = "";
			while(operidSt.hasMoreTokens()){
				operid = operidSt.nextToken().trim();
				myshow.removeByOperIdAndMyQryId(operid,myqryid);
			}

		}catch(Exception e){
			throw new MyShowHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}
	
	private void shareMode(HttpServletRequest request)throws MyShowHandlerException {
		try {
			MyShow myshow = new MyShow();
			String operids = request.getParameter("operids");
			String myqryid = request.getParameter("myqryid");
			StringTokenizer operidSt = new StringTokenizer(operids,"`");
			String operid = "";
			// Unlike removeShareMode, a failure does not stop the loop. Every id is tried, only
			// the last failure is rethrown afterwards, and the shares that succeeded stay in
			// place.
			Exception failed = null;
			while(operidSt.hasMoreTokens()){
				operid = operidSt.nextToken().trim();
				try{
					myshow.shareMode(operid,myqryid);
				}catch (Exception e) {failed = e;}
			}
			if (failed != null) throw failed;
		}catch(Exception e){
			throw new MyShowHandlerException("Errors when Handler :\n "
					+ e.toString());
		}		
	}
	
	private void setDefaultMode(HttpServletRequest request)throws MyShowHandlerException {
		try{
			String operid = request.getParameter("operid");
			String myqryid = request.getParameter("myqryid");
			MyShow myshow = new MyShow();
			myshow.setDefaultMode(operid,myqryid);
		}catch (Exception e) {
			throw new MyShowHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}
	
	private void createRecord(HttpServletRequest request)
			throws MyShowHandlerException {
		try {
			// Copies the four record fields from the request; updateRecord fills the same fields
			// but calls store instead of create.
			MyShowForm form = new MyShowForm();
			        
			form.setOperid(request.getParameter("operid"));
			form.setMyqryid(request.getParameter("myqryid"));
			form.setHoldID(request.getParameter("holdID"));
			form.setDefaultmode(request.getParameter("defaultmode"));
			
			MyShow myshow = new MyShow(form);
			myshow.create();

		} catch (Exception e) {
			throw new MyShowHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	private void updateRecord(HttpServletRequest request)
			throws MyShowHandlerException {
		try {
			MyShowForm form = new MyShowForm();
			        
			form.setOperid(request.getParameter("operid"));
			form.setMyqryid(request.getParameter("myqryid"));
			form.setHoldID(request.getParameter("holdID"));
			form.setDefaultmode(request.getParameter("defaultmode"));
			
			MyShow myshow = new MyShow(form);
			myshow.store();

		} catch (Exception e) {
			throw new MyShowHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	private void removeRecord(HttpServletRequest request)
			throws MyShowHandlerException {
		try {
			// Only the two key fields are set, and they are all that MyShow.remove gets for this
			// record.
			MyShowForm form = new MyShowForm();
		        
			form.setOperid(request.getParameter("operid"));
			form.setMyqryid(request.getParameter("myqryid"));
			
			MyShow myshow = new MyShow(form);
			myshow.remove();

		} catch (Exception e) {
			throw new MyShowHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	/**
	 * Prefixes the context path, so "/app" and "/list.jsp?msg=0" give "/app/list.jsp?msg=0";
	 * before any request both parts are "".
	 */
	public String getNextPage() {
		return contextPath + nextPage;
	}
}
