/*
 * Handles one servlet request that creates, updates or removes a database date record, chosen by
 * the "action" parameter, and works out where to redirect afterwards. processRequest copies the
 * request values into instance fields, clears an unsafe "forward" path, fills a DBDateForm in the
 * matching private method and hands it to DBDate. It then builds nextPage with msg and msgd codes,
 * and getNextPage adds the context path to it. Each call overwrites these fields, so getNextPage
 * must be read on the same instance right after processRequest.
 */
package org.solvelor.application.ora9i.dbdate.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.ora9i.dbdate.DBDate;
import org.solvelor.application.ora9i.dbdate.DBDateException;
import org.solvelor.application.ora9i.dbdate.bean.DBDateForm;

/**
 * processRequest always returns null; its real result is nextPage, read through getNextPage.
 */
public class DBDateHandler implements RequestHandler {

	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = ""; //上下文路径

	public DBDateHandler() {
	}

	public Object processRequest(HttpServletRequest request)
			throws DBDateHandlerException {
		action = request.getParameter("action"); // 操作名
		forward = request.getParameter("forward"); // 传入的路径
		param = request.getParameter("param");
		contextPath = request.getContextPath();

		// A backtick in "param" stands for '&', so extra query pairs can travel in one parameter:
		// "`page=2" becomes "&page=2" and is appended after msgd.
		if (param == null)
			param = "";
		else
			param = param.replace('`', '&'); // 取参

		// A missing or non-local forward becomes "", so the redirect falls back to "?msg=..."
		// directly under the context path.
		if (forward == null || !isLocalPath(forward))
			forward = "";

		/*** 选择事件 start ***/
		if (action == null)
			throw new NullPointerException("No action parameter!");

		// The three action checks are separate ifs, but at most one matches. An unknown action
		// leaves nextPage unchanged.
		if (action.equals("create")) {
			try {
				createRecord(request);
				// With forward "/list.jsp" and param "&page=2", success gives
				// "/list.jsp?msg=0&msgd=0001&page=2".
				nextPage = forward + "?msg=0&msgd=0001" + param + ""; // 设置跳转页面
			} catch (DBDateHandlerException ree) {
				// nextPage is set before the exception is rethrown, so the caller can still
				// redirect with the failure code.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
						+ ""; // 由于操作失败，因此重定向到原页面
				throw ree;
			}
		}

		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + ""; // 设置跳转页面
			} catch (DBDateHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
						+ ""; // 由于操作失败，因此重定向到原页面
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param; // 设置跳转页面
			} catch (DBDateHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param; // 设置跳转页面
				throw ree;
			}
		}
		/*** 选择事件 end ***/

		return null;
	}

	/*** create处理程序 ***/
	private void createRecord(HttpServletRequest request)
			throws DBDateHandlerException {
		try {
			DBDateForm form = new DBDateForm();
			form.setDBDateName(request.getParameter("dbdateName"));
			form.setDBDateValue(request.getParameter("dbdateValue"));

			DBDate dbdate = new DBDate(
					form);
			dbdate.create();

		} catch (DBDateException e) {
			// The DBDateException message code is passed on so that processRequest can place it in
			// msgd.
			throw new DBDateHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/*** update处理程序 ***/
	private void updateRecord(HttpServletRequest request)
			throws DBDateHandlerException {
		try {
			DBDateForm form = new DBDateForm();
			form.setDBDateId(request.getParameter("dbdateId"));
			form.setDBDateName(request.getParameter("dbdateName"));
			form.setDBDateValue(request.getParameter("dbdateValue"));

			DBDate dbdate = new DBDate(
					form);
			dbdate.store();

		} catch (DBDateException e) {
			throw new DBDateHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/*** remove处理程序 ***/
	private void removeRecord(HttpServletRequest request)
			throws DBDateHandlerException {
		try {
			DBDateForm form = new DBDateForm();
			form.setDBDateId(request.getParameter("dbdateId"));

			DBDate dbdate = new DBDate(
					form);
			dbdate.remove();

		} catch (DBDateException e) {
			throw new DBDateHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/*** 返回跳转的url ***/
	public String getNextPage() {
		// With context "/app", this gives "/app/list.jsp?msg=0&msgd=0001".
		return contextPath + nextPage;
	}

	/*** 判断路径是否为站内路径 ***/
	private static boolean isLocalPath(String path) {
		// Any control character or DEL makes the path non-local.
		for (int i = 0; i < path.length(); i++) {
			if (path.charAt(i) < 0x20 || path.charAt(i) == 0x7f)
				return false;
		}
		// Paths starting with "//", "/\" or "\" are rejected, because browsers can read these as a
		// different host.
		if (path.startsWith("//") || path.startsWith("/\\")
				|| path.startsWith("\\"))
			return false;
		int colon = path.indexOf(':');
		if (colon < 0)
			return true;
		int slash = path.indexOf('/');
		return slash >= 0 && slash < colon;
	}
}
