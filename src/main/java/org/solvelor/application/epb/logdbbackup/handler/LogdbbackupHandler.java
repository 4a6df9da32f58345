/*
 * Dispatches a servlet request by its action parameter to create, update or remove a
 * log-database-backup record, or to run a backup. processRequest reads the request into instance
 * fields and validates forward through isLocalPath. It then builds nextPage from forward, a
 * msg/msgd status query and the extra param text, and getNextPage later prefixes the context path.
 * Each call overwrites the previous request's values, so processRequest must run before
 * getNextPage.
 */
package org.solvelor.application.epb.logdbbackup.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.logdbbackup.Logdbbackup;
import org.solvelor.application.epb.logdbbackup.LogdbbackupException;
import org.solvelor.application.epb.logdbbackup.bean.LogdbbackupForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class LogdbbackupHandler implements RequestHandler {
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";

	public Object processRequest(HttpServletRequest request)
			throws LogdbbackupHandlerException {
		// Get Param...
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");

		contextPath = request.getContextPath();

		if (param == null) {
			param = "";
		} else {
			// Backquotes carry ampersands, so extra query parameters fit in one value: "`id=5"
			// becomes "&id=5" and is appended after msgd.
			param = param.replace('`', '&');
		}

		// The check sees the full context-relative URL. With context "/app" and forward
		// "/list.jsp" it tests "/app/list.jsp" and passes. A rejected or absent forward leaves
		// nextPage starting at the bare query string.
		if (forward == null || !isLocalPath(contextPath + forward)) {
			forward = "";
		}

		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}

		// 记录创建
		if (action.equals("create")) {
			try {
				createRecord(request);
				// Success always reports msg=0 and code 0001. On failure the code comes from the
				// exception, and nextPage is set before rethrowing so the caller can still
				// redirect.
				nextPage = forward + "?msg=0&msgd=0001" + param + "";
			} catch (LogdbbackupHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
						+ "";
				throw ree;
			}
		}

		// 记录更新
		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "";
			} catch (LogdbbackupHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
						+ "";
				throw ree;
			}
		}

		// 记录删除
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (LogdbbackupHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}

		// 执行数据库备份
		if (action.equals("execdbback")) {
			try {
				execdbback(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (LogdbbackupHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}

		// An unknown action matches no branch and leaves nextPage as it was after the previous
		// call.
		return null;
	}

	private void createRecord(HttpServletRequest request)
			throws LogdbbackupHandlerException {
		try {
			// Every value comes straight from request parameters, so a missing parameter is set as
			// null.
			LogdbbackupForm form = new LogdbbackupForm();
			form.setBkbeginTime(request.getParameter("bkbeginTime"));
			form.setBkendTime(request.getParameter("bkendTime"));
			form.setBkfilenm(request.getParameter("bkfilenm"));
			form.setBkfilepath(request.getParameter("bkfilepath"));
			form.setBktype(request.getParameter("bktype"));
			form.setOperid(request.getParameter("operid"));
			form.setUsername(request.getParameter("username"));
			form.setExpstatus(request.getParameter("expstatus"));

			Logdbbackup logdbbackup = new Logdbbackup(form);
			logdbbackup.create();
		} catch (LogdbbackupException e) {
			// Keeps the business exception's message code, which processRequest puts into msgd.
			throw new LogdbbackupHandlerException(e.toString(), e.getMsgcd());
		}
	}

	private void updateRecord(HttpServletRequest request)
			throws LogdbbackupHandlerException {
		try {
			LogdbbackupForm form = new LogdbbackupForm();
			form.setBkbeginTime(request.getParameter("bkbeginTime"));
			form.setBkendTime(request.getParameter("bkendTime"));
			form.setBkfilenm(request.getParameter("bkfilenm"));
			form.setBkfilepath(request.getParameter("bkfilepath"));
			form.setBktype(request.getParameter("bktype"));
			form.setOperid(request.getParameter("operid"));
			form.setUsername(request.getParameter("username"));
			form.setExpstatus(request.getParameter("expstatus"));

			Logdbbackup logdbbackup = new Logdbbackup(form);
			logdbbackup.store();
		} catch (LogdbbackupException e) {
			throw new LogdbbackupHandlerException(e.toString(), e.getMsgcd());
		}
	}

	private void removeRecord(HttpServletRequest request)
			throws LogdbbackupHandlerException {
		try {
			LogdbbackupForm form = new LogdbbackupForm();
			// Only bkfilenm is copied; every other form field keeps its default.
			form.setBkfilenm(request.getParameter("bkfilenm"));
			Logdbbackup logdbbackup = new Logdbbackup(form);
			logdbbackup.remove();
		} catch (LogdbbackupException e) {
			throw new LogdbbackupHandlerException(e.toString(), e.getMsgcd());
		}
	}

	private void execdbback(HttpServletRequest request)
			throws LogdbbackupHandlerException {
		try {
			// The backup run receives only the operid parameter; no form is built.
			Logdbbackup logdbbackup = new Logdbbackup();
			logdbbackup.execdbback(request.getParameter("operid"));
		} catch (LogdbbackupException e) {
			throw new LogdbbackupHandlerException(e.toString(), e.getMsgcd());
		}
	}

	public String getNextPage() {
		return contextPath + nextPage;
	}

	private static boolean isLocalPath(String path) {
		for (int i = 0; i < path.length(); i++) {
			if (path.charAt(i) < 0x20 || path.charAt(i) == '\\') {
				return false;
			}
		}
		if (path.startsWith("//")) {
			return false;
		}
		int colon = path.indexOf(':');
		int slash = path.indexOf('/');
		return colon < 0 || (slash >= 0 && slash < colon);
	}

}
