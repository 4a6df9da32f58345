/*
 * Turns a navigation-role request into one create, update or remove call on NavigationRole, and
 * works out the follow-up page address. processRequest copies the request parameters into instance
 * fields, cleans param and forward, and runs the branch whose name equals action. Each branch
 * calls one private method that builds NavigationRoleForm objects and hands them to
 * NavigationRole. Every branch sets nextPage with msg=0 on success or msg=1 on failure, and does
 * so before any exception goes back to the caller. getNextPage reads that field afterwards, so it
 * must be called after processRequest on the same instance.
 */
package org.solvelor.application.console.navigationrole.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.navigationrole.NavigationRole;
import org.solvelor.application.console.navigationrole.bean.NavigationRoleForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * 该类描述: NavigationRole处理类
 *
 */
public class NavigationRoleHandler implements RequestHandler {

	/**
	 * Relative target built by processRequest. An action that matches no branch leaves it at its
	 * value from an earlier call, or "" on a fresh instance.
	 */
	private String nextPage="";
	private String action="";
	private String param="";
	private String forward="";
	private String contextPath="";
	private String navigationId="";
	private String roleId="";
	private String sourceType="";

	/**
	 * Always returns null, so the outcome is read through getNextPage. A missing action throws
	 * NullPointerException. A failing branch sets nextPage first and then rethrows its handler
	 * exception.
	 */
	public Object processRequest(HttpServletRequest request) throws NavigationRoleHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		navigationId = request.getParameter("navigationId");
		roleId = request.getParameter("roleId");
		sourceType = request.getParameter("sourceType");

		if(param == null) {
			param = "";
		} else {
			// Backticks stand for ampersands so extra query pairs can travel in one parameter:
			// "`page=2`size=10" becomes "&page=2&size=10" and is appended after the message code.
			param = param.replace('`','&');
		}
		// The check runs on the context path joined with forward. A missing forward, or one that
		// isLocalPath rejects, becomes "", so nextPage is just the query string under the context
		// path.
		if(forward == null || !isLocalPath(contextPath + forward)) {
			forward = "";
		}
		if(action == null) {
			throw new NullPointerException("No action parameter!");
		}

		// The action names are distinct, so at most one of the following branches runs. An unknown
		// action falls through to return null without touching nextPage.
		if (action.equals("create_role2nav")) {
			try {
				create_role2nav(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&roleId="+roleId;
			} catch (NavigationRoleHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&roleId="+roleId;
				throw ree;
			}
		}

		if (action.equals("create_nav2role")) {
			try {
				create_nav2role(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&navigationId="+navigationId;
			} catch (NavigationRoleHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&navigationId="+navigationId;
				throw ree;
			}
		}

		if (action.equals("remove_role2nav")) {
			try {
				remove_role2nav(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&navigationId="+navigationId+"&roleId="+roleId+"";
			} catch (NavigationRoleHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&navigationId="+navigationId+"&roleId="+roleId+"";
				throw ree;
			}
		}

		if (action.equals("remove_nav2role")) {
			try {
				remove_nav2role(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&navigationId="+navigationId+"&roleId="+roleId+"";
			} catch (NavigationRoleHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&navigationId="+navigationId+"&roleId="+roleId+"";
				throw ree;
			}
		}

		if(action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (NavigationRoleHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if(action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&navigationId="+navigationId+"&roleId="+roleId+"&sourceType="+sourceType+"";
			} catch (NavigationRoleHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&navigationId="+navigationId+"&roleId="+roleId+"&sourceType="+sourceType+"";
				throw ree;
			}
		}

		if(action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&navigationId="+navigationId+"&roleId="+roleId+"&sourceType="+sourceType+"";
			} catch (NavigationRoleHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&navigationId="+navigationId+"&roleId="+roleId+"&sourceType="+sourceType+"";
				throw ree;
			}
		}

		return null;
	}

	private void createRecord(HttpServletRequest request) throws NavigationRoleHandlerException {
		try {
			NavigationRoleForm form = new NavigationRoleForm();
			form.setNavigationId(request.getParameter("navigationId"));
			form.setRoleId(request.getParameter("roleId"));
			form.setSourceType(request.getParameter("sourceType"));
			NavigationRole navigationrole = new NavigationRole(form);
			navigationrole.create();
		} catch(Exception e) {
			throw new NavigationRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Links one role to many navigation entries. navigationIds is split on backticks and each
	 * trimmed token becomes its own record with sourceType "0": "3` 5`7" creates records for ids
	 * 3, 5 and 7. An empty string creates nothing and succeeds.
	 */
	private void create_role2nav(HttpServletRequest request) throws NavigationRoleHandlerException {
		try {
			NavigationRoleForm form = new NavigationRoleForm();
			NavigationRole navigationRole = new NavigationRole();
			String roleId = request.getParameter("roleId");

			String navigationIds = request.getParameter("navigationIds");
			StringTokenizer navigationIdSt = new StringTokenizer(navigationIds,"`");
			String navigationId = "";
			Exception failed = null;
			while(navigationIdSt.hasMoreTokens()) {
				navigationId = navigationIdSt.nextToken().trim();
				form = new NavigationRoleForm();
				form.setRoleId(roleId);
				form.setSourceType("0");
				form.setNavigationId(navigationId);
				navigationRole = new NavigationRole(form);
				try {
					navigationRole.create();
				} catch (Exception e) {
					// A failed create does not stop the loop, so the remaining ids are still
					// tried. Only the last exception is kept, and it is rethrown after the loop.
					failed = e;
				}
			}
			if (failed != null) throw failed;
		} catch(Exception e) {
			throw new NavigationRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Mirror of create_role2nav with the roles varying instead. It writes one record per
	 * backtick-separated id in roleIds, all sharing the single navigationId, and follows the same
	 * keep-going, rethrow-last failure rule.
	 */
	private void create_nav2role(HttpServletRequest request) throws NavigationRoleHandlerException {
		try {
			NavigationRoleForm form = new NavigationRoleForm();
			NavigationRole navigationRole = new NavigationRole();
			String navigationId = request.getParameter("navigationId");

			String roleIds = request.getParameter("roleIds");
			StringTokenizer roleIdSt = new StringTokenizer(roleIds,"`");
			String roleId = "";
			Exception failed = null;
			while(roleIdSt.hasMoreTokens()) {
				roleId = roleIdSt.nextToken().trim();
				form = new NavigationRoleForm();
				form.setRoleId(roleId);
				form.setSourceType("0");
				form.setNavigationId(navigationId);
				navigationRole = new NavigationRole(form);
				try {
					navigationRole.create();
				} catch (Exception e) {
					failed = e;
				}
			}
			if (failed != null) throw failed;
		} catch(Exception e) {
			throw new NavigationRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	private void updateRecord(HttpServletRequest request) throws NavigationRoleHandlerException {
		try {
			NavigationRoleForm form = new NavigationRoleForm();
			form.setNavigationId(request.getParameter("navigationId"));
			form.setRoleId(request.getParameter("roleId"));
			form.setSourceType(request.getParameter("sourceType"));
			NavigationRole navigationrole = new NavigationRole(form);
			navigationrole.store();
		} catch(Exception e) {
			throw new NavigationRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	private void removeRecord(HttpServletRequest request) throws NavigationRoleHandlerException {
		try {
			NavigationRoleForm form = new NavigationRoleForm();
			form.setNavigationId(request.getParameter("navigationId"));
			form.setRoleId(request.getParameter("roleId"));
			form.setSourceType(request.getParameter("sourceType"));
			NavigationRole navigationrole = new NavigationRole(form);
			navigationrole.remove();
		} catch(Exception e) {
			throw new NavigationRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Removes one record per backtick-separated id in navigationIds for the given role. Unlike the
	 * create loops, the first failing remove ends the loop and the remaining ids are not
	 * attempted. Removals called before the failure are not undone here.
	 */
	private void remove_role2nav(HttpServletRequest request) throws NavigationRoleHandlerException {
		try {
			NavigationRoleForm form = new NavigationRoleForm();
			NavigationRole navigationRole = new NavigationRole();
			String roleId = request.getParameter("roleId");
			String navigationIds = request.getParameter("navigationIds");
			StringTokenizer navigationIdSt = new StringTokenizer(navigationIds,"`");
			String navigationId = "";			
			while(navigationIdSt.hasMoreTokens()) {
				navigationId = navigationIdSt.nextToken().trim();
				form = new NavigationRoleForm();
				form.setRoleId(roleId);
				form.setSourceType("0");
				form.setNavigationId(navigationId);
				navigationRole = new NavigationRole(form);
				navigationRole.remove();
			}
		} catch(Exception e) {
			throw new NavigationRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Same as remove_role2nav with roleIds varying and navigationId fixed, and it also stops at
	 * the first failure.
	 */
	private void remove_nav2role(HttpServletRequest request) throws NavigationRoleHandlerException {
		try {
			NavigationRoleForm form = new NavigationRoleForm();
			NavigationRole navigationRole = new NavigationRole();
			String navigationId = request.getParameter("navigationId");
			String roleIds = request.getParameter("roleIds");
			StringTokenizer roleIdSt = new StringTokenizer(roleIds,"`");
			String roleId = "";			
			while(roleIdSt.hasMoreTokens()) {
				roleId = roleIdSt.nextToken().trim();
				form = new NavigationRoleForm();
				form.setRoleId(roleId);
				form.setSourceType("0");
				form.setNavigationId(navigationId);
				navigationRole = new NavigationRole(form);
				navigationRole.remove();
			}
		} catch(Exception e) {
			throw new NavigationRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * The context path is prepended here rather than in processRequest, so nextPage itself stays
	 * relative.
	 */
	public String getNextPage() {
		return contextPath + nextPage;
	}

	private static boolean isLocalPath(String path) {
		String p = path.trim().replace('\\', '/');
		if (p.startsWith("//")) {
			return false;
		}
		int colon = p.indexOf(':');
		if (colon < 0) {
			return true;
		}
		int end = p.length();
		int slash = p.indexOf('/');
		int query = p.indexOf('?');
		int hash = p.indexOf('#');
		if (slash >= 0) end = Math.min(end, slash);
		if (query >= 0) end = Math.min(end, query);
		if (hash >= 0) end = Math.min(end, hash);
		return colon > end;
	}

}
