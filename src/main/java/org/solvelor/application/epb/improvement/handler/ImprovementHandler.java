/*
 * Handles a servlet request that creates, updates or removes an Improvement record according to
 * the action parameter, then records where the browser should go next. processRequest copies
 * request parameters into fields and calls createRecord, updateRecord or removeRecord. Each of
 * these fills a new ImprovementForm and calls the matching Improvement method, after which
 * nextPage is set to the forward target plus a status query. getNextPage is called afterwards and
 * prefixes the context path. Per-request values live in instance fields, so calls on one instance
 * overwrite each other's state.
 */
package org.solvelor.application.epb.improvement.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.improvement.Improvement;
import org.solvelor.application.epb.improvement.bean.ImprovementForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class ImprovementHandler implements RequestHandler {
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";
	
	private String id = "" ;

	public ImprovementHandler() {
	}

	public Object processRequest(HttpServletRequest request) throws ImprovementHandlerException {
		this.action = request.getParameter("action");
		this.forward = request.getParameter("forward");
		this.param = request.getParameter("param");
		this.contextPath = request.getContextPath();
		this.id = request.getParameter("id");
		
		if (param == null) {
			param = "";
		} else {
			// Backticks in param stand for ampersands, so extra query pairs can travel inside one
			// parameter: for example, param `a=1`b=2 becomes &a=1&b=2, which is appended after the
			// status pairs.
			param = param.replace('`', '&');
		}
		if (forward == null) {
			forward = "";
		} else {
			// A forward that is not a local path becomes empty, and nextPage then holds only the
			// query string.
			forward = toLocalPath(forward);
		}
		if (action == null) {
			// A missing action is an error, but an unknown one is not: it stores nothing and
			// leaves nextPage as it was.
			throw new NullPointerException("No action parameter!");
		}

 		// create1, create2, create3 and create all go through createRecord and build the same
 		// nextPage.
 		if (action.equals("create1")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ImprovementHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}	

 		if (action.equals("create2")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ImprovementHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}	

 		if (action.equals("create3")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ImprovementHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}	
		if (action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ImprovementHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if (action.equals("update")) {
			try {
				updateRecord(request);
				// The update result keeps the record id in the query: for forward list.jsp, an
				// empty param and id 7, nextPage becomes list.jsp?msg=0&msgd=0001&id=7.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&id=" + id + "";
			} catch (ImprovementHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+ "&id=" + id + "";
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ImprovementHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+ "";
				throw ree;
			}
		}

		return null;
	}

	private void createRecord(HttpServletRequest request) throws ImprovementHandlerException {	

		try {
			ImprovementForm form = new ImprovementForm();

			form.setContent(request.getParameter("content"));
			form.setCreateTime(request.getParameter("createTime"));
			form.setEmotion(request.getParameter("emotion"));
			form.setFinish(request.getParameter("finish"));
			form.setLastChangeTime(request.getParameter("lastChangeTime"));
			form.setOperId(request.getParameter("operId"));
			form.setPId(request.getParameter("pId"));
			form.setTitle(request.getParameter("title"));		

			Improvement improvement = new Improvement(form);
			improvement.create();
		} catch (Exception e) {
			throw new ImprovementHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	private void updateRecord(HttpServletRequest request) throws ImprovementHandlerException {

		try {
			ImprovementForm form = new ImprovementForm();

			form.setContent(request.getParameter("content"));
			form.setCreateTime(request.getParameter("createTime"));
			form.setEmotion(request.getParameter("emotion"));
			form.setFinish(request.getParameter("finish"));
			form.setId(request.getParameter("id"));
			form.setLastChangeTime(request.getParameter("lastChangeTime"));
			form.setOperId(request.getParameter("operId"));
			form.setPId(request.getParameter("pId"));
			form.setTitle(request.getParameter("title"));

			Improvement improvement = new Improvement(form);
			improvement.store();
		} catch (Exception e) {
			throw new ImprovementHandlerException("Errors when Handler :\n " + e.toString());
		}

	}

	private void removeRecord(HttpServletRequest request) throws ImprovementHandlerException {

		try {
			ImprovementForm form = new ImprovementForm();

			form.setId(request.getParameter("id"));

			Improvement improvement = new Improvement(form);
			improvement.remove();
		} catch (Exception e) {
			throw new ImprovementHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	public String getNextPage() {
		return contextPath + nextPage;
	}

	// Keeps the forward target a path within this application; anything naming another host or scheme becomes empty.
	private static String toLocalPath(String path) {
		// The checks run on the trimmed, slash-normalized copy p, but the method returns the
		// original, untrimmed path.
		String p = path.trim().replace('\\', '/');
		for (int i = 0; i < p.length(); i++) {
			if (Character.isISOControl(p.charAt(i))) {
				return "";
			}
		}
		int colon = p.indexOf(':');
		int slash = p.indexOf('/');
		int query = p.indexOf('?');
		boolean hasScheme = colon >= 0 && (slash < 0 || colon < slash) && (query < 0 || colon < query);
		// A path starting with // is a protocol-relative reference to another host.
		if (p.startsWith("//") || hasScheme) {
			return "";
		}
		return path;
	}
}
