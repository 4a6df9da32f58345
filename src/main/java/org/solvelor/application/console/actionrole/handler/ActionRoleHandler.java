/*
 * Turns a form post into creates, updates or removals of links between actions and roles, then
 * works out the page to go to next. processRequest copies the request parameters into instance
 * fields and picks an operation by the action parameter. The chosen private method fills
 * ActionRoleForm objects and hands each one to a new ActionRole to create, store or remove. The
 * outcome is kept only in nextPage, as a query string on the forward page. getNextPage adds the
 * context path in front, so it must be called after processRequest on the same instance.
 */
package org.solvelor.application.console.actionrole.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.actionrole.ActionRole;
import org.solvelor.application.console.actionrole.bean.ActionRoleForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 *  <strong>模块名: </strong>ActionRole <br><br>
 *  <strong>功能描述: </strong>
 *  处理由Form发送来的请求，并调用相应的ActionRole类方法进行业务处理 <br><br>
 */

public class ActionRoleHandler implements RequestHandler{

	/**
	 * Holds the result of the last processRequest call; an action that matches no branch leaves
	 * the earlier value as it was.
	 */
	private String nextPage = "";		//forward page(success or failure)
	private String action = "";			//request action
	private String param = "";			//url param, sample: ?&a=123&b=456
	private String forward = "";		//forward page in success or failure
	private String contextPath = "";	//context path
	private String actionId = "";		//actionId
	private String roleId = "";			//roleId
	private String sourceType = "";		//sourceType

	public ActionRoleHandler() {
	}

	/**
	 * Handles the HTTP request (and response).
	 * @param request A HttpServletRequest.
	 * @return null
	 * @throws ActionRoleHandlerException if an exception occor.
	 */
	public Object processRequest(HttpServletRequest request) throws ActionRoleHandlerException {
		// Any parameter read here may be null. forward and param are normalised below, but
		// actionId, roleId and sourceType go into the page URL as they are, so a missing one
		// appears there as the text null.
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		actionId = request.getParameter("actionId");
		roleId = request.getParameter("roleId");
		sourceType = request.getParameter("sourceType");

		if (param == null) {
			param = "";
		} else {
			// Backquotes in param stand for ampersands, so `page=2`size=20 becomes &page=2&size=20
			// and is appended straight after the msgd pair.
			param = param.replace('`','&');
		}
		// A forward value that is missing or fails isLocalPath becomes empty, so the next page is
		// then only the context path plus the query string.
		if (forward == null || !isLocalPath(forward)) {
			forward = "";
		}

		// A missing action is the only input that fails before any work, and this
		// NullPointerException is not wrapped in ActionRoleHandlerException.
		if (action == null)
			throw new NullPointerException("No action parameter!");

		// The branches are separate if statements, but the action names differ, so at most one
		// runs. msg=0 marks success and msg=1 failure. On failure nextPage is set before the
		// exception is rethrown, so getNextPage still gives the failure page afterwards. Example:
		// forward /list.jsp, empty param and roleId R1 give /list.jsp?msg=0&msgd=0001&roleId=R1.
		if (action.equals("create_role2fun")) {
			try {
				create_role2fun(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&roleId=" + roleId;
			} catch (ActionRoleHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002" + param + "&roleId=" + roleId;
				throw ree;
			}
		}

		// Here the single id echoed back is actionId, because create_fun2role adds one action to
		// many roles.
		if (action.equals("create_fun2role")) {
			try {
				create_fun2role(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&actionId=" + actionId;
			} catch (ActionRoleHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002" + param + "&actionId=" + actionId;
				throw ree;
			}
		}

		// createInRole echoes no id back, only the extra param pairs.
		if (action.equals("createInRole")) {
			try {
				createInRole(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ActionRoleHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if (action.equals("remove_role2fun")) {
			try {
				remove_role2fun(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&actionId=" + actionId + "&roleId=" + roleId + "";
			} catch (ActionRoleHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002" + param + "&actionId=" + actionId + "&roleId=" + roleId + "";
				throw ree;
			}
		}

		if (action.equals("remove_fun2role")) {
			try {
				remove_fun2role(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&actionId=" + actionId + "&roleId=" + roleId + "";
			} catch (ActionRoleHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002" + param + "&actionId=" + actionId + "&roleId=" + roleId + "";
				throw ree;
			}
		}

		if (action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ActionRoleHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		// update and remove echo all three key values, sourceType included, exactly as they were
		// read from the request.
		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&actionId=" + actionId + "&roleId=" + roleId + "&sourceType=" + sourceType + "";
			} catch (ActionRoleHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002" + param + "&actionId=" + actionId + "&roleId=" + roleId + "&sourceType=" + sourceType + "";
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&actionId=" + actionId + "&roleId=" + roleId + "&sourceType=" + sourceType + "";
			} catch (ActionRoleHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002" + param + "&actionId=" + actionId + "&roleId=" + roleId + "&sourceType=" + sourceType + "";
				throw ree;
			}
		}

		return null;
	}

	/**
	 * 从Form接收参数,并调用ActionRole类的create方法创建一条新记录
	 * @param request A HttpServletRequest.
	 * @throws ActionRoleHandlerException if an exception occor.
	 */
	private void createRecord(HttpServletRequest request) throws ActionRoleHandlerException {
		// Builds one link from the actionId and roleId parameters.
		try {
			ActionRoleForm form = new ActionRoleForm();
			form.setActionId(request.getParameter("actionId"));
			form.setRoleId(request.getParameter("roleId"));
			form.setSourceType(request.getParameter("sourceType"));
			// The stored sourceType is always 1, because this call overwrites the value read from
			// the request on the line above.
			form.setSourceType("1");

			ActionRole actionrole = new ActionRole(form);
			actionrole.create();
		} catch (Exception e) {
			// Any failure, including a null pointer or other runtime error, is reduced to the
			// message text of an ActionRoleHandlerException; the original exception object is not
			// kept.
			throw new ActionRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 从Form接收参数,并调用ActionRole类的create方法创建一条新记录
	 * @param request A HttpServletRequest.
	 * @throws ActionRoleHandlerException if an exception occor.
	 */
	private void createInRole(HttpServletRequest request) throws ActionRoleHandlerException {
		try {
			ActionRoleForm form = new ActionRoleForm();

			form.setRoleId(request.getParameter("roleId"));
			form.setSourceType("1");

			// Here actionId may hold several ids separated by backquotes. Each token is trimmed
			// and blank ones are skipped, so " A1 ``A2" creates links for A1 and A2 only.
			String actionIds = request.getParameter("actionId");
			StringTokenizer actionSt = new StringTokenizer(actionIds,"`");
			String actionId = "";
			while (actionSt.hasMoreTokens()){
				actionId = actionSt.nextToken().trim();
				if (!actionId.equals("")) {
					// One form object is reused, with its actionId changed before each new
					// ActionRole is built.
					form.setActionId(actionId);

					ActionRole actionrole = new ActionRole(form);
					// The first failing create ends the loop, and links already created for
					// earlier ids stay in place.
					actionrole.create();
				}
			}
		} catch (Exception e) {
			throw new ActionRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 从Form接收参数,并调用ActionRole类的create方法创建一条新记录
	 * @param request A HttpServletRequest.
	 * @throws ActionRoleHandlerException if an exception occor.
	 */
	private void create_role2fun(HttpServletRequest request) throws ActionRoleHandlerException {
		try {
			ActionRoleForm form = new ActionRoleForm();
			ActionRole actionrole = new ActionRole();

			String roleId = request.getParameter("roleId");
			// Unlike createInRole, this reads the plural actionIds parameter. A null value makes
			// the StringTokenizer constructor throw, and that reaches the caller as an
			// ActionRoleHandlerException.
			String actionIds = request.getParameter("actionIds");
			StringTokenizer actionSt = new StringTokenizer(actionIds,"`");
			String actionId = "";
			// Only the last failure is kept; when several creates fail, the earlier exceptions are
			// overwritten.
			Exception failed = null;
			while (actionSt.hasMoreTokens()){
				actionId = actionSt.nextToken().trim();
				// A fresh form and ActionRole for each token, so each create sees only its own
				// roleId and actionId.
				form = new ActionRoleForm();
				form.setRoleId(roleId);
				form.setSourceType("1");
				form.setActionId(actionId);
				actionrole = new ActionRole(form);

				// A failing create for one item does not stop the rest of the list; it is
				// reported after the loop.
				try {
					actionrole.create();
				} catch (Exception e) {
					failed = e;
				}
			}
			// Thrown only after every token has been tried, so one failing id does not block the
			// others.
			if (failed != null) throw failed;
		} catch (Exception e) {
			throw new ActionRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 从Form接收参数,并调用ActionRole类的create方法创建一条新记录
	 * @param request A HttpServletRequest.
	 * @throws ActionRoleHandlerException if an exception occor.
	 */
	private void create_fun2role(HttpServletRequest request) throws ActionRoleHandlerException {
		try {
			ActionRoleForm form = new ActionRoleForm();
			ActionRole actionrole = new ActionRole();

			String actionId = request.getParameter("actionId");
			// Mirrors create_role2fun with the roles fanned out: one actionId, many
			// backquote-separated roleIds, and the same try-all-then-report-last-failure handling.
			String roleIds = request.getParameter("roleIds");
			StringTokenizer roleIdSt = new StringTokenizer(roleIds,"`");
			String roleId = "";
			Exception failed = null;
			while (roleIdSt.hasMoreTokens()){
				roleId = roleIdSt.nextToken().trim();
				form = new ActionRoleForm();
				form.setRoleId(roleId);
				form.setSourceType("1");
				form.setActionId(actionId);
				actionrole = new ActionRole(form);

				try {
					actionrole.create();
				} catch (Exception e) {
					failed = e;
				}
			}
			if (failed != null) throw failed;
		} catch (Exception e) {
			throw new ActionRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 从Form接收参数,并调用ActionRole类的remove方法删除一条记录
	 * @param request A HttpServletRequest.
	 * @throws ActionRoleHandlerException if an exception occor.
	 */
	private void remove_role2fun(HttpServletRequest request) throws ActionRoleHandlerException {
		try {
			ActionRoleForm form = new ActionRoleForm();
			ActionRole actionrole = new ActionRole();

			String roleId = request.getParameter("roleId");
			String actionIds = request.getParameter("actionIds");
			StringTokenizer actionIdSt = new StringTokenizer(actionIds,"`");
			String actionId = "";
			while (actionIdSt.hasMoreTokens()){
				actionId = actionIdSt.nextToken().trim();
				form = new ActionRoleForm();
				form.setRoleId(roleId);
				form.setSourceType("1");
				form.setActionId(actionId);
				actionrole = new ActionRole(form);

				// Unlike the create fan-outs, the first failing remove stops the loop at once. Ids
				// before it are already removed, and later ones are not tried.
				actionrole.remove();
			}
		} catch (Exception e) {
			throw new ActionRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 从Form接收参数,并调用ActionRole类的remove方法删除一条记录
	 * @param request A HttpServletRequest.
	 * @throws ActionRoleHandlerException if an exception occor.
	 */
	private void remove_fun2role(HttpServletRequest request) throws ActionRoleHandlerException {
		try {
			ActionRoleForm form = new ActionRoleForm();
			ActionRole actionrole = new ActionRole();

			String actionId = request.getParameter("actionId");
			// Same as remove_role2fun, with the list holding roles and a single actionId.
			String roleIds = request.getParameter("roleIds");
			StringTokenizer roleIdSt = new StringTokenizer(roleIds,"`");
			String roleId = "";
			while (roleIdSt.hasMoreTokens()){
				roleId = roleIdSt.nextToken().trim();
				form = new ActionRoleForm();
				form.setRoleId(roleId);
				form.setSourceType("1");
				form.setActionId(actionId);
				actionrole = new ActionRole(form);

				actionrole.remove();
			}
		} catch (Exception e) {
			throw new ActionRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 从Form接收参数,并调用ActionRole类的store方法更新一条记录
	 * @param request A HttpServletRequest.
	 * @throws ActionRoleHandlerException if an exception occor.
	 */
	private void updateRecord(HttpServletRequest request) throws ActionRoleHandlerException {
		try {
			ActionRoleForm form = new ActionRoleForm();
			form.setActionId(request.getParameter("actionId"));
			form.setRoleId(request.getParameter("roleId"));
			// Unlike createRecord, store receives sourceType exactly as sent, null included.
			form.setSourceType(request.getParameter("sourceType"));

			ActionRole actionrole = new ActionRole(form);
			actionrole.store();
		} catch (Exception e) {
			throw new ActionRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 从Form接收参数,并调用ActionRole类的remove方法删除一条记录
	 * @param request A HttpServletRequest.
	 * @throws ActionRoleHandlerException if an exception occor.
	 */
	private void removeRecord(HttpServletRequest request) throws ActionRoleHandlerException {
		try {
			ActionRoleForm form = new ActionRoleForm();
			// All three request values go into the form passed to remove, sourceType as sent.
			form.setActionId(request.getParameter("actionId"));
			form.setRoleId(request.getParameter("roleId"));
			form.setSourceType(request.getParameter("sourceType"));

			ActionRole actionrole = new ActionRole(form);
			actionrole.remove();
		} catch (Exception e) {
			throw new ActionRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 判断页面路径是否为本应用内的相对路径.
	 * @param path 页面路径.
	 * @return 不含协议与主机时返回true.
	 */
	private static boolean isLocalPath(String path) {
		// A browser reads a leading // as another host under the current scheme, so such a path is
		// rejected first.
		if (path.startsWith("//")) {
			return false;
		}
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c < 0x20 || c == 0x7f || c == '\\') {
				return false;
			}
			if (c == '/' || c == '?' || c == '#') {
				break;
			}
			if (c == ':') {
				return false;
			}
		}
		// The second scan covers the whole string because the first one stops early, so a control
		// character, DEL or backslash after the first slash, as in /a\b, still rejects the path.
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c < 0x20 || c == 0x7f || c == '\\') {
				return false;
			}
		}
		return true;
	}

	/**
	 * 返回相应于该Handler的成功或者失败的页面.
	 * @returns nextPage.
	 */
	public String getNextPage(){
		// Joined with no separator, so a forward of /list.jsp under context /app gives
		// /app/list.jsp?msg=...; before processRequest runs, both parts are empty.
		return contextPath + nextPage;
	}
}
