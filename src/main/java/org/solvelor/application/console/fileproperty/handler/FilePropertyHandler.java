/*
 * Handles a console request that creates, updates or removes a file property record.
 * processRequest copies the action, forward, param and fileId parameters into fields, builds a
 * FilePropertyForm from the request, hands it to FileProperty, and then records the page to go to
 * next. getNextPage joins that page to the context path, so its result depends on a prior
 * processRequest call on the same instance. State is held in fields, so each call overwrites what
 * the previous one set.
 */
package org.solvelor.application.console.fileproperty.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.fileproperty.FileProperty;
import org.solvelor.application.epb.fileproperty.bean.FilePropertyForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class FilePropertyHandler implements RequestHandler {
	
	// the next page after the action
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String fileId = "";

	// externally accessible methods
	public Object processRequest(HttpServletRequest request) throws FilePropertyHandlerException {
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		fileId = request.getParameter("fileId");
		
		// A missing param becomes empty. Otherwise each backquote becomes '&', so
		// "`page=2`size=10" is appended as "&page=2&size=10" after the message codes.
		if (param == null) {
			param = "";
		}else {
			param = param.replace('`', '&');
		}
		// A missing or non-local forward falls back to the empty string, so nextPage then starts
		// directly with the query string.
		if (forward == null || !isLocalPath(forward)) {
			forward = "";
		}
		// A missing action raises NullPointerException rather than FilePropertyHandlerException,
		// before any record is touched.
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}
		// this is the create action
		if (action.equals("create")) {
			// nextPage is set before the exception is rethrown, so a caller that catches it can
			// still read the failure page through getNextPage.
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (FilePropertyHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}
		// this is the update action
		if (action.equals("update")) {
			try {
				updateRecord(request);
				// Both update outcomes keep fileId in the query. A missing fileId appears as the
				// text "null" through string concatenation.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&fileId=" + fileId + "";
			} catch (FilePropertyHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&fileId=" + fileId + "";
				throw ree;
			}
		}
		// this is the remove action
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				// A successful removal leaves fileId out of the query, while a failed one keeps
				// it.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (FilePropertyHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&fileId=" + fileId + "";
				throw ree;
			}
		}
		// Always returns null, and the outcome is read through getNextPage. An action other than
		// create, update or remove leaves nextPage as the previous call left it.
		return null;
	}
	// create Fileproperty record
	private void createRecord(HttpServletRequest request) throws FilePropertyHandlerException {
		// Missing parameters reach the form as null. Any exception while building or saving is
		// wrapped, keeping only its toString text.
		try {
			FilePropertyForm form = new FilePropertyForm();
			form.setFileId(request.getParameter("fileId"));
			form.setUserId(request.getParameter("userId"));
			form.setUploadDate(request.getParameter("uploadDate"));
			form.setFileName(request.getParameter("fileName"));
			form.setFileStore(request.getParameter("fileStore"));
			form.setFileType(request.getParameter("fileType"));
			form.setKeyWord(request.getParameter("keyWord"));
			form.setFilePath(request.getParameter("filePath"));
			form.setFsize(request.getParameter("fsize"));
			form.setFilepropid(request.getParameter("filepropid"));
			FileProperty fileproperty = new FileProperty(form);
			fileproperty.create();
		} catch (Exception e) {
			throw new FilePropertyHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
	// update Fileproperty record
	private void updateRecord(HttpServletRequest request) throws FilePropertyHandlerException {
		// Same field mapping as createRecord, but FileProperty.store is called instead of create.
		try {
			FilePropertyForm form = new FilePropertyForm();
			form.setFileId(request.getParameter("fileId"));
			form.setUserId(request.getParameter("userId"));
			form.setUploadDate(request.getParameter("uploadDate"));
			form.setFileName(request.getParameter("fileName"));
			form.setFileStore(request.getParameter("fileStore"));
			form.setFileType(request.getParameter("fileType"));
			form.setKeyWord(request.getParameter("keyWord"));
			form.setFilePath(request.getParameter("filePath"));
			form.setFsize(request.getParameter("fsize"));
			form.setFilepropid(request.getParameter("filepropid"));
			FileProperty fileproperty = new FileProperty(form);
			fileproperty.store();
		} catch (Exception e) {
			throw new FilePropertyHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
	// delete Fileproperty record by id
	private void removeRecord(HttpServletRequest request) throws FilePropertyHandlerException {
		try {
			// Only fileId is copied into the form; the other fields stay as a new FilePropertyForm
			// leaves them.
			FilePropertyForm form = new FilePropertyForm();
			form.setFileId(request.getParameter("fileId"));
			FileProperty fileproperty = new FileProperty(form);
			fileproperty.remove();
		} catch (Exception e) {
			throw new FilePropertyHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
	public String getNextPage() {
		// For example, "/app" + "/list.jsp?msg=0&msgd=0001" gives the full path. Before any
		// processRequest call, both fields are empty and the result is "".
		return contextPath + nextPage;
	}
	// a forward target must be a path within this application, not a URL to another host
	private static boolean isLocalPath(String path) {
		// Paths starting with "//" and any path containing a backslash are refused outright.
		if (path.startsWith("//") || path.indexOf('\\') >= 0) {
			return false;
		}
		// Any character below space, such as a tab or newline, rejects the path.
		for (int i = 0; i < path.length(); i++) {
			if (path.charAt(i) < ' ') {
				return false;
			}
		}
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c == ':') {
				return false;
			}
			if (c == '/' || c == '?' || c == '#') {
				break;
			}
		}
		return true;
	}
}
