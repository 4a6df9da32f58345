/*
 * Handles one servlet request that edits WfDefNodeOper records, keyed by wfnodeid, operclasstype
 * and dataid, and then works out the page to redirect to. processRequest reads action, forward,
 * param and nodeoperclassid into instance fields. It then hands off to one private method per
 * action; each method fills a WfDefNodeOperForm and calls WfDefNodeOper, and processRequest
 * records a success or failure query string in nextPage. getNextPage only reads those fields, so
 * it must be called on the same instance after processRequest. Because the state lives in fields,
 * one instance cannot serve concurrent requests.
 */
package org.solvelor.application.console.wfdefnodeoper.handler;

import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfdefnodeoper.WfDefNodeOper;
import org.solvelor.application.epb.wfdefnodeoper.bean.WfDefNodeOperForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WfDefNodeOperHandler implements RequestHandler {

	/**
	 * Relative redirect target. On a fresh instance it stays empty when action matches none of the
	 * five names, and getNextPage then returns only the context path.
	 */
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";
	
	private String nodeoperclassid = "";
	
	public WfDefNodeOperHandler() {

	}

	public Object processRequest(HttpServletRequest request) throws WfDefNodeOperHandlerException {
		// Always returns null; the outcome is read through getNextPage. On failure nextPage is set
		// to the msg=1 page before the exception is rethrown, so a caller that catches it can
		// still redirect. A missing action throws NullPointerException after param and forward
		// have already been stored.
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		
		nodeoperclassid = request.getParameter("nodeoperclassid");

		if (param == null) {
			param = "";
		} else {
			try {
				// Treats the value as ISO-8859-1 bytes and decodes those bytes again as GBK, which
				// restores GBK text that was first read as ISO-8859-1.
				param = new String(param.getBytes("ISO8859-1"), "GBK");
			} catch (UnsupportedEncodingException ue) {
				throw new NullPointerException(ue.getMessage());
			}
			// Backticks stand for ampersands, so one parameter can carry extra query pairs:
			// "`page=2`q=x" becomes "&page=2&q=x" and is appended after msgd=0001.
			param = param.replace('`', '&');
		}

		// A forward that FormUtil.isLocalPath does not accept is dropped, leaving a redirect made
		// of the context path and query string alone.
		if (forward == null || !FormUtil.isLocalPath(forward)) {
			forward = "";
		}

		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}

		// The action checks are separate ifs rather than else-ifs, but the names are distinct, so
		// at most one branch runs.
		if (action.equals("create_class2node")) {
			try {
				create_class2node(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfDefNodeOperHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}
		
		if (action.equals("remove_class2node")) {
			try {
				remove_class2node(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfDefNodeOperHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if (action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfDefNodeOperHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if (action.equals("update")) {
			try {
				updateRecord(request);
				// update adds nodeoperclassid on both outcomes; with an empty param and id 7 the
				// success page is forward + "?msg=0&msgd=0001&nodeoperclassid=7".
				nextPage = forward + "?msg=0&msgd=0001" + param + "&nodeoperclassid="+nodeoperclassid+"";
			} catch (WfDefNodeOperHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&nodeoperclassid="+nodeoperclassid+"";
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfDefNodeOperHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&nodeoperclassid="+nodeoperclassid+"";
				throw ree;
			}
		}
		return null;
	}
	
	private void create_class2node(HttpServletRequest request) throws WfDefNodeOperHandlerException {
		// Creates one record per backtick-separated id in dataids, all sharing wfnodeid and
		// operclasstype. A failing create does not stop the loop: only the last exception is kept
		// and rethrown after every id was tried, so other ids may already be stored.
		// StringTokenizer skips empty tokens, so "a``b`" yields a and b. An empty dataids creates
		// nothing, and a missing one fails in the StringTokenizer constructor and is wrapped.
		try {
			WfDefNodeOperForm form = new WfDefNodeOperForm();
			WfDefNodeOper wfDefNodeOper = new WfDefNodeOper();
			String dataids = request.getParameter("dataids");
			String wfnodeid = request.getParameter("wfnodeid");
			String operclasstype = request.getParameter("operclasstype");
			
			StringTokenizer dataSt = new StringTokenizer(dataids,"`");
			String dataid = "";
			Exception failed = null;
			while(dataSt.hasMoreTokens()){
				dataid = dataSt.nextToken();
				form = new WfDefNodeOperForm();
				form.setWfnodeid(wfnodeid);	
				form.setOperclasstype(operclasstype);	
				form.setDataid(dataid);
				wfDefNodeOper = new WfDefNodeOper(form);
				try{
					wfDefNodeOper.create();
				}
				catch(Exception e){
					failed = e;
				}
			}
			if (failed != null) throw failed;
		} catch (Exception e) {
			throw new WfDefNodeOperHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
   
	private void remove_class2node(HttpServletRequest request) throws WfDefNodeOperHandlerException {
		// Removes the record for each backtick-separated id under wfnodeid. Unlike creation, the
		// first failure ends the loop, so ids before it stay removed and those after it are not
		// tried.
		try {
			WfDefNodeOperForm form = new WfDefNodeOperForm();
			WfDefNodeOper wfDefNodeOper = new WfDefNodeOper();
			String dataids = request.getParameter("dataids");
			String wfnodeid = request.getParameter("wfnodeid");
			
			StringTokenizer dataidsSt = new StringTokenizer(dataids,"`");
			String dataid = "";
			while(dataidsSt.hasMoreTokens()){
				dataid = dataidsSt.nextToken();
				wfDefNodeOper.removeByWfnodeIdAndDataId(wfnodeid,dataid);
			}
		} catch (Exception e) {
			throw new WfDefNodeOperHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
   
	
	private void createRecord(HttpServletRequest request) throws WfDefNodeOperHandlerException {
		// Builds a single record from request parameters, including filterstr, which the
		// class2node path never sets. Any failure is rethrown with its toString text as the
		// message.
		try {
			WfDefNodeOperForm form = new WfDefNodeOperForm();
			form.setWfnodeid(request.getParameter("wfnodeid"));
			form.setOperclasstype(request.getParameter("operclasstype"));
			form.setDataid(request.getParameter("dataid"));
			form.setFilterstr(request.getParameter("filterstr"));
			WfDefNodeOper wfdefnodeoper = new WfDefNodeOper(form);
			wfdefnodeoper.create();
		} catch (Exception e) {
			throw new WfDefNodeOperHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	private void updateRecord(HttpServletRequest request) throws WfDefNodeOperHandlerException {
		// Takes the same fields as createRecord plus nodeoperclassid, and calls store instead of
		// create.
		try {
			WfDefNodeOperForm form = new WfDefNodeOperForm();
			form.setNodeoperclassid(request.getParameter("nodeoperclassid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			form.setOperclasstype(request.getParameter("operclasstype"));
			form.setDataid(request.getParameter("dataid"));
			form.setFilterstr(request.getParameter("filterstr"));
			WfDefNodeOper wfdefnodeoper = new WfDefNodeOper(form);
			wfdefnodeoper.store();
		} catch (Exception e) {
			throw new WfDefNodeOperHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	private void removeRecord(HttpServletRequest request) throws WfDefNodeOperHandlerException {
		try {
			// Only nodeoperclassid is set on the form before remove is called.
			WfDefNodeOperForm form = new WfDefNodeOperForm();
			form.setNodeoperclassid(request.getParameter("nodeoperclassid"));
			WfDefNodeOper wfdefnodeoper = new WfDefNodeOper(form);
			wfdefnodeoper.remove();
		} catch (Exception e) {
			throw new WfDefNodeOperHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	public String getNextPage() {
		// Prefixes the context path, for example "/app" + "/list.jsp?msg=0&msgd=0001". Before
		// processRequest runs, both parts are empty strings.
		return contextPath + nextPage;
	}
}
