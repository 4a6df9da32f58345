/*
 * Dispatches a servlet request on its action parameter to one of seven navigation-role operations
 * and records in nextPage where to redirect on success or failure. processRequest first normalises
 * param and forward, then calls one private worker. createRecord, updateRecord and removeRecord
 * act on a single row built from the request. The four batch workers split a backtick-separated id
 * list and act on one row per id. The request values are kept in instance fields that getNextPage
 * reads afterwards, so getNextPage must be called on the same instance after processRequest.
 */
package org.solvelor.application.epb.navigationrole.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.navigationrole.NavigationRole;
import org.solvelor.application.epb.navigationrole.NavigationRoleException;
import org.solvelor.application.epb.navigationrole.bean.NavigationRoleForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * Handler for NavigationRole
 */
public class NavigationRoleHandler implements RequestHandler
{
	/**
	 * Redirect target built by processRequest, without the context path that getNextPage adds.
	 * Each branch assigns it before rethrowing, so it also holds the failure page when
	 * processRequest throws.
	 */
	private String nextPage = "";
	private String action = "";
	/**
	 * Extra query text appended right after msgd; backticks in the raw parameter stand for
	 * ampersands.
	 */
	private String param = "";
	/**
	 * Page to redirect to. It is cleared unless FormUtil.isLocalPath accepts it, and nextPage then
	 * begins with the bare query string.
	 */
	private String forward = "";
	private String contextPath = "";
	private String navigationId = "";
	private String roleId = "";
	private String sourceType = "";

	/**
	 * Performs the requested action and sets nextPage accordingly.
	 */
	public Object processRequest(HttpServletRequest request) throws NavigationRoleHandlerException
	{
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		navigationId = request.getParameter("navigationId");
		roleId = request.getParameter("roleId");
		sourceType = request.getParameter("sourceType");
		// A missing param becomes empty so the concatenations add nothing. For example,
		// `page=2`size=10 becomes &page=2&size=10.
		if (param == null)
		{
			param = "";
		}
		else
		{
			param = param.replace('`', '&');
		}
		// Checked before any branch runs, so every nextPage built below starts with an accepted
		// path or with nothing.
		if (forward == null || !FormUtil.isLocalPath(forward))
		{
			forward = "";
		}
		// Thrown before any dispatch, so nextPage keeps whatever value it already had.
		if (action == null)
		{
			throw new NullPointerException("No action parameter!");
		}

		// Action names are compared exactly and case-sensitively; an unmatched action runs no
		// worker and leaves nextPage as it was. Example: forward /nav/list.jsp, param `page=2 and
		// roleId R1 give /nav/list.jsp?msg=0&msgd=0001&page=2&roleId=R1 on success.
		if (action.equals("create_role2nav"))
		{
			try
			{
				create_role2nav(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&roleId=" + roleId;
			}
			catch (NavigationRoleHandlerException ree)
			{
				// The batch workers throw exceptions built without a message code, so their
				// failure page uses the fixed code 0002.
				nextPage = forward + "?msg=1&msgd=0002" + param + "&roleId=" + roleId;
				throw ree;
			}
		}
		if (action.equals("create_nav2role"))
		{
			try
			{
				create_nav2role(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&navigationId=" + navigationId;
			}
			catch (NavigationRoleHandlerException ree)
			{
				nextPage = forward + "?msg=1&msgd=0002" + param + "&navigationId=" + navigationId;
				throw ree;
			}
		}
		if (action.equals("remove_role2nav"))
		{
			try
			{
				remove_role2nav(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&navigationId=" + navigationId + "&roleId=" + roleId
						+ "";

			}
			catch (NavigationRoleHandlerException ree)
			{
				nextPage = forward + "?msg=1&msgd=0002" + param + "&navigationId=" + navigationId + "&roleId=" + roleId
						+ "";
				throw ree;
			}
		}
		if (action.equals("remove_nav2role"))
		{
			try
			{
				remove_nav2role(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&navigationId=" + navigationId + "&roleId=" + roleId
						+ "";

			}
			catch (NavigationRoleHandlerException ree)
			{
				nextPage = forward + "?msg=1&msgd=0002" + param + "&navigationId=" + navigationId + "&roleId=" + roleId
						+ "";
				throw ree;
			}
		}
		if (action.equals("create"))
		{
			try
			{
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&navigationId=" + navigationId + "&roleId=" + roleId
						+ "&sourceType=" + sourceType + "";

			}
			catch (NavigationRoleHandlerException ree)
			{
				// createRecord carries over the code from NavigationRoleException, so msgd holds
				// that domain failure code here.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&navigationId=" + navigationId
						+ "&roleId=" + roleId + "&sourceType=" + sourceType + "";
				throw ree;
			}
		}
		if (action.equals("update"))
		{
			try
			{
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&navigationId=" + navigationId + "&roleId=" + roleId
						+ "&sourceType=" + sourceType + "";

			}
			catch (NavigationRoleHandlerException ree)
			{
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&navigationId=" + navigationId
						+ "&roleId=" + roleId + "&sourceType=" + sourceType + "";
				throw ree;
			}
		}
		if (action.equals("remove"))
		{
			try
			{
				removeRecord(request);
				// Unlike the other branches, this redirect carries no id parameters.
				nextPage = forward + "?msg=0&msgd=0001" + param;

			}
			catch (NavigationRoleHandlerException ree)
			{
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}
		// The return value is always null; callers read the outcome through getNextPage.
		return null;
	}

	/**
	 * Creates a navigation role from the request parameters.
	 */
	private void createRecord(HttpServletRequest request) throws NavigationRoleHandlerException
	{
		// The form is filled from navigationId, roleId and sourceType and handed to
		// NavigationRole, whose create is called. NavigationRoleException is rewrapped with its
		// message code so processRequest can place that code in msgd.
		try
		{
			// form
			NavigationRoleForm form = new NavigationRoleForm();
			// assign values
			form.setNavigationId(request.getParameter("navigationId"));
			form.setRoleId(request.getParameter("roleId"));
			form.setSourceType(request.getParameter("sourceType"));

			NavigationRole navigationrole = new NavigationRole(form);
			navigationrole.create();
		}
		catch (NavigationRoleException e)
		{
			throw new NavigationRoleHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * Updates a navigation role from the request parameters.
	 */
	private void updateRecord(HttpServletRequest request) throws NavigationRoleHandlerException
	{
		// Builds the same three-field form as createRecord but calls NavigationRole.store.
		try
		{
			// form
			NavigationRoleForm form = new NavigationRoleForm();
			// assign values
			form.setNavigationId(request.getParameter("navigationId"));
			form.setRoleId(request.getParameter("roleId"));
			form.setSourceType(request.getParameter("sourceType"));

			NavigationRole navigationrole = new NavigationRole(form);
			navigationrole.store();
		}
		catch (NavigationRoleException e)
		{
			throw new NavigationRoleHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * Removes a navigation role given by the request parameters.
	 */
	private void removeRecord(HttpServletRequest request) throws NavigationRoleHandlerException
	{
		// Builds the same three-field form and calls NavigationRole.remove.
		try
		{
			// form
			NavigationRoleForm form = new NavigationRoleForm();
			// assign values
			form.setNavigationId(request.getParameter("navigationId"));
			form.setRoleId(request.getParameter("roleId"));
			form.setSourceType(request.getParameter("sourceType"));

			NavigationRole navigationrole = new NavigationRole(form);
			navigationrole.remove();
		}
		catch (NavigationRoleException e)
		{
			throw new NavigationRoleHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * Assigns the backtick-separated navigationIds to one role.
	 */
	private void create_role2nav(HttpServletRequest request) throws NavigationRoleHandlerException
	{
		try
		{
			NavigationRoleForm form = new NavigationRoleForm();
			NavigationRole navigationRole = new NavigationRole();

			String roleId = request.getParameter("roleId");
			String navigationIds = request.getParameter("navigationIds");

			// A null navigationIds makes this constructor throw NullPointerException, which the
			// outer catch wraps. Tokens are trimmed and empty ones never appear: N1` N2``N3 yields
			// N1, N2 and N3.
			StringTokenizer navigationIdSt = new StringTokenizer(navigationIds, "`");
			String navigationId = "";

			// Holds the most recent failure. The loop keeps creating the remaining pairs and
			// throws only after it ends, so earlier failures are discarded and pairs already
			// created are not undone here.
			Exception failed = null;
			// loop,set form property
			while (navigationIdSt.hasMoreTokens())
			{
				navigationId = navigationIdSt.nextToken().trim();

				// new & set form,bean
				form = new NavigationRoleForm();
				form.setRoleId(roleId);
				// Every pair created by this batch gets source type 0.
				form.setSourceType("0");
				form.setNavigationId(navigationId);
				navigationRole = new NavigationRole(form);
				try
				{
					navigationRole.create();
				}
				catch (Exception e)
				{
					failed = e;
				}
			}
			// Thrown inside the try so the catch below wraps it in a message-only
			// NavigationRoleHandlerException.
			if (failed != null) throw failed;
			return;

		}
		catch (Exception e)
		{
			// catch overall exception.
			throw new NavigationRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Assigns the backtick-separated roleIds to one navigation.
	 */
	private void create_nav2role(HttpServletRequest request) throws NavigationRoleHandlerException
	{
		try
		{
			NavigationRoleForm form = new NavigationRoleForm();
			NavigationRole navigationRole = new NavigationRole();

			String navigationId = request.getParameter("navigationId");
			String roleIds = request.getParameter("roleIds");

			StringTokenizer roleIdSt = new StringTokenizer(roleIds, "`");
			String roleId = "";

			Exception failed = null;
			// loop,set form property
			while (roleIdSt.hasMoreTokens())
			{
				// Mirror of create_role2nav, with the roles varying and navigationId fixed.
				roleId = roleIdSt.nextToken().trim();

				// new & set form,bean
				form = new NavigationRoleForm();
				form.setRoleId(roleId);
				form.setSourceType("0");
				form.setNavigationId(navigationId);
				navigationRole = new NavigationRole(form);
				try
				{
					navigationRole.create();
				}
				catch (Exception e)
				{
					failed = e;
				}
			}
			if (failed != null) throw failed;
			return;

		}
		catch (Exception e)
		{
			// catch overall exception.
			throw new NavigationRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Removes the backtick-separated navigationIds from one role.
	 */
	private void remove_role2nav(HttpServletRequest request) throws NavigationRoleHandlerException
	{
		try
		{
			NavigationRoleForm form = new NavigationRoleForm();
			NavigationRole navigationRole = new NavigationRole();

			String roleId = request.getParameter("roleId");
			String navigationIds = request.getParameter("navigationIds");

			StringTokenizer navigationIdSt = new StringTokenizer(navigationIds, "`");
			String navigationId = "";

			// loop,set form property
			while (navigationIdSt.hasMoreTokens())
			{
				navigationId = navigationIdSt.nextToken().trim();

				// new & set form,bean
				form = new NavigationRoleForm();
				form.setRoleId(roleId);
				form.setSourceType("0");
				form.setNavigationId(navigationId);
				navigationRole = new NavigationRole(form);
				// Unlike the create loops, a failed removal ends the loop at once, so ids after
				// the failing one are not processed.
				navigationRole.remove();
			}
			return;

		}
		catch (Exception e)
		{
			// catch overall exception.
			throw new NavigationRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Removes the backtick-separated roleIds from one navigation.
	 */
	private void remove_nav2role(HttpServletRequest request) throws NavigationRoleHandlerException
	{
		try
		{
			NavigationRoleForm form = new NavigationRoleForm();
			NavigationRole navigationRole = new NavigationRole();

			String navigationId = request.getParameter("navigationId");
			String roleIds = request.getParameter("roleIds");

			StringTokenizer roleIdSt = new StringTokenizer(roleIds, "`");
			String roleId = "";

			// loop,set form property
			while (roleIdSt.hasMoreTokens())
			{
				roleId = roleIdSt.nextToken().trim();

				// new & set form,bean
				form = new NavigationRoleForm();
				form.setRoleId(roleId);
				form.setSourceType("0");
				form.setNavigationId(navigationId);
				navigationRole = new NavigationRole(form);
				// Same stop-at-first-failure behaviour as remove_role2nav.
				navigationRole.remove();
			}
			return;

		}
		catch (Exception e)
		{
			// catch overall exception.
			throw new NavigationRoleHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * get nextPage
	 * 
	 * @return nextPage
	 */
	public String getNextPage()
	{
		// Before any processRequest call both parts are empty, so this returns an empty string.
		return this.contextPath + nextPage;
	}

}
