/*
 * Handles a file-attachment request by reading the action, forward target and extra query text,
 * running a create, update or remove through FileAttach with the fileId and dataId parameters, and
 * storing a result URL in nextPage. All request values live in instance fields, so getNextPage
 * must follow processRequest and reflects only its most recent call. A failing action sets the
 * error URL before rethrowing, so a caller can still redirect.
 */
package org.solvelor.application.console.fileattach.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.fileattach.FileAttach;
import org.solvelor.application.console.fileattach.bean.FileAttachForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class FileAttachHandler implements RequestHandler {

	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String fileId = "";
	private String dataId = "";

	/**
	 * Example: forward=/list.jsp and param=`page=2 turn param into &page=2, and a successful
	 * create sets nextPage to /list.jsp?msg=0&msgd=0001&page=2; any action other than the three
	 * handled leaves nextPage as it was, and the method always returns null or throws.
	 */
	public Object processRequest(HttpServletRequest request)
			throws FileAttachHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();

		fileId = request.getParameter("fileId");
		dataId = request.getParameter("dataId");

		if (param == null)
			param = "";
		else
			param = param.replace('`', '&');

		// A forward that FormUtil.isLocalPath rejects becomes an empty string, so the result URL
		// then starts directly with ?msg.
		if (forward == null || !FormUtil.isLocalPath(forward))
			forward = "";

		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}

		if (action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (FileAttachHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if (action.equals("update")) {
			try {
				updateRecord(request);
				// String concatenation writes a missing fileId or dataId into the URL as the text
				// null.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&fileId=" + fileId + "&dataId=" + dataId + "" ;
			} catch (FileAttachHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&fileId=" + fileId + "&dataId=" + dataId + "" ;
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);
				// The success URL after a remove omits fileId and dataId, while the failure URL
				// keeps them.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (FileAttachHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&fileId=" + fileId + "&dataId=" + dataId + "" ;
				throw ree;
			}
		}



		return null;
	}

	/**
	 * Any exception from building the form or calling FileAttach is rewrapped with its toString
	 * text, so processRequest only has to catch one type; updateRecord and removeRecord follow the
	 * same pattern with store and remove.
	 */
	private void createRecord(HttpServletRequest request)
	throws FileAttachHandlerException {
		try {
			FileAttachForm form = new FileAttachForm();
			form.setFileId(request.getParameter("fileId"));
			form.setDataId(request.getParameter("dataId"));

			FileAttach fileattach = new FileAttach(form);
			fileattach.create();
		} catch (Exception e) {
			throw new FileAttachHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	private void updateRecord(HttpServletRequest request)
	throws FileAttachHandlerException {
		try {
			FileAttachForm form = new FileAttachForm();
			form.setFileId(request.getParameter("fileId"));
			form.setDataId(request.getParameter("dataId"));

			FileAttach fileattach = new FileAttach(form);
			fileattach.store();
		} catch (Exception e) {
			throw new FileAttachHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	private void removeRecord(HttpServletRequest request)
	throws FileAttachHandlerException {
		try {
			FileAttachForm form = new FileAttachForm();
			form.setFileId(request.getParameter("fileId"));
			form.setDataId(request.getParameter("dataId"));

			FileAttach fileattach = new FileAttach(form);
			fileattach.remove();
		} catch (Exception e) {
			throw new FileAttachHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Before processRequest has run, both parts are empty strings.
	 */
	public String getNextPage() {
		return contextPath + nextPage;
	}
}
