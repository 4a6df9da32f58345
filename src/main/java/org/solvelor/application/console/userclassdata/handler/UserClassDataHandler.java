/*
 * Dispatches a servlet request by its action parameter to create, update or remove a UserClassData
 * record, then stores a redirect target that the caller reads through getNextPage. The request
 * values (action, forward, param, context path, classdtlid) are copied into instance fields, so
 * processRequest must run before getNextPage, and one instance serves one request at a time.
 * Creation derives the record's tree path from its parent id. Removal first clears the
 * employee-class, class-user and class-role links to the id before removing the record. A failure
 * in any step becomes a UserClassDataHandlerException.
 */
package org.solvelor.application.console.userclassdata.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.classdetailrole.ClassDetailRole;
import org.solvelor.application.console.classuser.ClassUser;
import org.solvelor.application.console.employeeclass.EmployeeClass;
import org.solvelor.application.console.userclassdata.UserClassData;
import org.solvelor.application.console.userclassdata.bean.UserClassDataForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * Handler to all Requests to UserClassData Business Object.
 * <p>Title: UserClassDataHandler</p>
 */
public class UserClassDataHandler implements RequestHandler {

	// Action target page
	private String nextPage = "";

	/**
	 * Operation name from the request; only "create", "update" and "remove" trigger any work.
	 */
	private String action = "";

	/**
	 * Extra query text appended after the message codes; it is either empty or starts with an
	 * ampersand produced from a backtick.
	 */
	private String param = "";

	/**
	 * Redirect path; it is cleared unless FormUtil.isLocalPath accepts it, in which case the
	 * redirect becomes a bare query string after the context path.
	 */
	private String forward = "";

	/**
	 * Prefixed to nextPage by getNextPage.
	 */
	private String contextPath = "";

	/**
	 * Echoed into the update redirect and the failed-remove redirect so the page can reopen the
	 * same record.
	 */
	private String classdtlid = "";

	/**
	 * Method handles all events from jsp page and send back the action target
	 * page after action done.
	 *
	 * @param request
	 *            接收到来自jsp页面的参数
	 * @return Object
	 * @throws UserClassDataHandlerException
	 */
	public Object processRequest(HttpServletRequest request)
			throws UserClassDataHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");

		contextPath = request.getContextPath();
		classdtlid = request.getParameter("classdtlid");

		// Backticks let several parameters travel inside one: "`a=1`b=2" becomes "&a=1&b=2",
		// giving "?msg=0&msgd=0001&a=1&b=2" after a successful create.
		if (param == null)
			param = "";
		else
			param = param.replace('`', '&');
		if (forward == null || !FormUtil.isLocalPath(forward))
			forward = "";
		// The fields above are already overwritten by the time a missing action throws here.
		if (action == null)
			throw new NullPointerException("No action parameter!");

		// 新增数据处理
		if (action.equals("create")) {
			// On failure the error target is stored before the exception is rethrown, so a caller
			// that catches it can still read getNextPage for the error page.
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			}

			catch (UserClassDataHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		// 修改数据处理
		if (action.equals("update")) {

			try {
				updateRecord(request);
				// A successful update keeps classdtlid in the target so the edited record can be
				// shown again.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&classdtlid="
						+ classdtlid + "";

			}

			catch (UserClassDataHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param
						+ "&classdtlid=" + classdtlid + "";
				throw ree;
			}
		}

		// 删除数据处理
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				// A successful remove leaves out classdtlid because the record is gone; the
				// failure target below keeps it.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			}

			catch (UserClassDataHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param
						+ "&classdtlid=" + classdtlid + "";
				throw ree;
			}
		}

		// Always returns null; the outcome is delivered through nextPage. An action other than the
		// three leaves nextPage as it was after the previous call on this instance, or empty on a
		// new instance.
		return null;
	}

	/**
	 * 新增数据处理
	 *
	 * @param request
	 *            接收到来自jsp页面的参数
	 * @throws UserClassDataHandlerException
	 */
	private void createRecord(HttpServletRequest request)
			throws UserClassDataHandlerException {
		try {
			UserClassDataForm form = new UserClassDataForm();
			// Used only for the parent-path lookup; it is replaced by an instance built from the
			// completed form.
			UserClassData userclassdata = new UserClassData();

			// 将JSP页面的各种参数值赋给 form
			form.setOperclassid(request.getParameter("operclassid"));
			form.setClassdtlname(request.getParameter("classdtlname"));
			form.setClassdtlvalue(request.getParameter("classdtlvalue"));
			form.setClassdtlcd(request.getParameter("classdtlcd"));
			form.setSortseq(request.getParameter("sortseq"));
			form.setEnabled(request.getParameter("enabled"));
			form.setComm(request.getParameter("comm"));
			form.setClasstpath(request.getParameter("classtpath"));
			form.setPClassdtlid(request.getParameter("pClassdtlid"));
			form.setDefinestr(request.getParameter("definestr"));
			form.setAttribute1(request.getParameter("attribute1"));
			form.setAttribute2(request.getParameter("attribute2"));
			form.setAttribute3(request.getParameter("attribute3"));
			form.setAttribute4(request.getParameter("attribute4"));
			form.setAttribute5(request.getParameter("attribute5"));
			form.setAttribute6(request.getParameter("attribute6"));
			form.setAttribute7(request.getParameter("attribute7"));
			form.setAttribute8(request.getParameter("attribute8"));
			form.setAttribute9(request.getParameter("attribute9"));
			form.setAttribute10(request.getParameter("attribute10"));
			form.setDataLevel(request.getParameter("dataLevel"));

			form.setCalfunid(request.getParameter("calfunid"));

			// 通过父Id得到classtpath
			String treepath = userclassdata.getTreePathById(form
					.getPClassdtlid());
			// Overwrites the classtpath read from the request, so on create the stored path
			// depends on pClassdtlid alone and the client's value is discarded.
			form.setClasstpath(treepath);

			// Built only after every form field is set, because the business object receives the
			// form at construction.
			userclassdata = new UserClassData(form);
			userclassdata.create();
		} catch (Exception e) {
			throw new UserClassDataHandlerException("Errors when Handler :\n "
					+ e.toString());
		}

	}

	/**
	 * 修改数据处理
	 *
	 * @param request
	 *            接收到来自jsp页面的参数
	 * @throws UserClassDataHandlerException
	 */
	private void updateRecord(HttpServletRequest request)
			throws UserClassDataHandlerException {
		try {
			// Same field mapping as create, plus classdtlid, which create does not read.
			UserClassDataForm form = new UserClassDataForm();

			// 将JSP页面的各种参数值赋给 form
			form.setClassdtlid(request.getParameter("classdtlid"));

			form.setOperclassid(request.getParameter("operclassid"));
			form.setClassdtlname(request.getParameter("classdtlname"));
			form.setClassdtlvalue(request.getParameter("classdtlvalue"));
			form.setClassdtlcd(request.getParameter("classdtlcd"));
			form.setSortseq(request.getParameter("sortseq"));
			form.setEnabled(request.getParameter("enabled"));
			form.setComm(request.getParameter("comm"));
			// The path is stored as the request sends it; unlike create, it is not recomputed from
			// pClassdtlid.
			form.setClasstpath(request.getParameter("classtpath"));
			form.setPClassdtlid(request.getParameter("pClassdtlid"));
			form.setDefinestr(request.getParameter("definestr"));
			form.setAttribute1(request.getParameter("attribute1"));
			form.setAttribute2(request.getParameter("attribute2"));
			form.setAttribute3(request.getParameter("attribute3"));
			form.setAttribute4(request.getParameter("attribute4"));
			form.setAttribute5(request.getParameter("attribute5"));
			form.setAttribute6(request.getParameter("attribute6"));
			form.setAttribute7(request.getParameter("attribute7"));
			form.setAttribute8(request.getParameter("attribute8"));
			form.setAttribute9(request.getParameter("attribute9"));
			form.setAttribute10(request.getParameter("attribute10"));
			form.setDataLevel(request.getParameter("dataLevel"));

			form.setCalfunid(request.getParameter("calfunid"));

			UserClassData userclassdata = new UserClassData(form);
			userclassdata.store();
		} catch (Exception e) {
			throw new UserClassDataHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	/**
	 * 删除数据处理
	 *
	 * @param request
	 *            接收到来自jsp页面的参数
	 * @throws UserClassDataHandlerException
	 */
	private void removeRecord(HttpServletRequest request)
			throws UserClassDataHandlerException {
		try {
			// Only classdtlid is set on this form; the removal steps need nothing else.
			UserClassDataForm form = new UserClassDataForm();

			// 将JSP页面的各种参数值赋给 form
			form.setClassdtlid(request.getParameter("classdtlid"));

			// The steps below run in order; if one throws, the later ones are skipped and the
			// earlier removals are not undone by this method.
			UserClassData userclassdata = new UserClassData(form);
			// 同时删除员工分类中与此classdtlid关联的数据
			new EmployeeClass().removeConnectByClassId(form.getClassdtlid());
			// 同时删除分类用户中与此classdtlid关联的数据
			new ClassUser().removeConnectByClassDetailId(form.getClassdtlid());
			// 同时删除分类角色中与此classdtlid关联的数据
			new ClassDetailRole().removeConnectByClassDetailId(form
					.getClassdtlid());
			// 删除此classdtlid的数据及其关联数据 (last: the links above are found through its tree)
			userclassdata.removeConnectByClassDetailId(form.getClassdtlid());
		} catch (Exception e) {
			throw new UserClassDataHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	/**
	 * 给前台传页面跳转的地址和跳转时传的参数
	 *
	 * @return String 页面跳转的地址
	 */
	public String getNextPage() {
		// For example, "/app" plus "/list.jsp?msg=0&msgd=0001" gives
		// "/app/list.jsp?msg=0&msgd=0001"; before any processRequest call the result is the empty
		// string.
		return contextPath + nextPage;
	}

}
