/*
 * Handles an HTTP request on operator security records: reads action, forward, param and asoid,
 * cleans them up, then runs create, update or remove by filling an OperAsoForm from request
 * parameters and calling the matching OperAso method. After the call it builds nextPage from
 * forward plus a query string, msg=0&msgd=0001 on success or msg=1 with the exception's message
 * code on failure, followed by param and, for create and update, asoid. All state sits in instance
 * fields, so processRequest must run before getNextPage, which prefixes the context path.
 */
package org.solvelor.application.epb.operaso.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.operaso.OperAso;
import org.solvelor.application.epb.operaso.OperAsoException;
import org.solvelor.application.epb.operaso.bean.OperAsoForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class OperAsoHandler implements RequestHandler {

	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String asoid = "";

	public OperAsoHandler() {
	}

	public Object processRequest(HttpServletRequest request)
			throws OperAsoHandlerException {

		/** 取请求参数 */
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();

		/** 取表达主键 */
		asoid = request.getParameter("asoid");

		if (param == null) {
			param = "";
		} else {
			// Each backquote becomes '&', letting one parameter carry several query pairs; e.g.
			// "`page=2`size=10" becomes "&page=2&size=10", appended after msgd.
			param = param.replace('`', '&');
		}
		// forward survives only if FormUtil.isLocalPath accepts it; otherwise it is blank and
		// nextPage starts with "?".
		if (forward == null || !FormUtil.isLocalPath(forward)) {
			forward = "";
		}
		// A missing action fails with NullPointerException rather than OperAsoHandlerException.
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}

		/** 调用实体的相关方法 */
		if (action.equals("create")) {
			try {
				createRecord(request);
				// E.g. forward "/op/list.jsp", param "&p=1" and asoid "9" give
				// "/op/list.jsp?msg=0&msgd=0001&p=1&asoid=9".
				nextPage = forward + "?msg=0&msgd=0001" + param + "&asoid="+asoid+"";
			} catch (OperAsoHandlerException ree) {
				// nextPage is set before rethrowing, so a caller that catches the exception can
				// still redirect with the error code.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param +  "&asoid="+asoid+"";
				throw ree;
			}
		}
		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param +  "&asoid="+asoid+"";
			} catch (OperAsoHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param +  "&asoid="+asoid+"";
				throw ree;
			}
		}
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				// Unlike create and update, remove leaves asoid off the result page.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (OperAsoHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}
		return null;
	}

	/** add operaso */
	private void createRecord(HttpServletRequest request)
			throws OperAsoHandlerException {
		// Only OperAsoException is converted, keeping its message code for msgd; runtime
		// exceptions pass through unchanged.
		try {
			OperAsoForm form = new OperAsoForm();
			form.setAsoid(request.getParameter("asoid"));
			form.setIslocked(request.getParameter("islocked"));
			form.setOperid(request.getParameter("operid"));
			form.setPasswdltchgtime(request.getParameter("passwdltchgtime"));
			OperAso operaso = new OperAso(form);
			operaso.create();
		} catch (OperAsoException e) {
			throw new OperAsoHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/** update operaso */
	private void updateRecord(HttpServletRequest request)
			throws OperAsoHandlerException {
		try {
			OperAsoForm form = new OperAsoForm();
			form.setAsoid(request.getParameter("asoid"));
			form.setIslocked(request.getParameter("islocked"));
			form.setOperid(request.getParameter("operid"));
			form.setPasswdltchgtime(request.getParameter("passwdltchgtime"));
			OperAso operaso = new OperAso(form);
			operaso.store();
		} catch (OperAsoException e) {
			throw new OperAsoHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/** remove operaso */
	private void removeRecord(HttpServletRequest request)
			throws OperAsoHandlerException {
		try {
			// Removal fills in only the asoid key; no other field is read from the request.
			OperAsoForm form = new OperAsoForm();
			form.setAsoid(request.getParameter("asoid"));
			OperAso operaso = new OperAso(form);
			operaso.remove();
		} catch (OperAsoException e) {
			throw new OperAsoHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/** 寻址JSP页面 */
	public String getNextPage() {
		return contextPath + nextPage;
	}

}
