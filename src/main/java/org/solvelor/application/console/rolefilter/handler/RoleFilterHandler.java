/*
 * Handles a console request that creates, updates or removes role-filter associations, choosing
 * the operation from the "action" parameter. processRequest copies request parameters into
 * instance fields and cleans up param and forward. It then calls one private worker, which fills
 * RoleFilterForm objects and calls create, store or remove on RoleFilter. Finally it records in
 * nextPage where to redirect, with a success or failure message code. These fields are overwritten
 * by every call, so getNextPage must be read from the same instance after processRequest.
 */
package org.solvelor.application.console.rolefilter.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.rolefilter.RoleFilter;
import org.solvelor.application.console.rolefilter.bean.RoleFilterForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class RoleFilterHandler implements RequestHandler
{

    /**
     * Redirect target relative to the context path, built by processRequest. An unrecognised
     * action leaves it unchanged, so it keeps its previous value, or "" on a fresh instance.
     */
    private String nextPage = "";
    private String action = "";
    /**
     * Extra query-string text appended after the message codes. Backquotes in the incoming value
     * become '&', so "`page=2`size=10" turns into "&page=2&size=10".
     */
    private String param = "";
    /**
     * Page to redirect back to. It is emptied unless isLocalPath accepts it.
     */
    private String forward = "";
    private String contextPath = "";
    private String filterId = "";
    private String roleId = "";

    public RoleFilterHandler()
    {
    }

    /**
     * 处理动作
     *
     * @param request 请求
     * @return null
     * @throws RoleFilterHandlerException 处理时的异常
     */
    public Object processRequest(HttpServletRequest request)
            throws RoleFilterHandlerException
    {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        filterId = request.getParameter("filterId");
        roleId = request.getParameter("roleId");

        // A missing param becomes "" so the concatenations below never insert the text "null".
        if (param == null)
            param = "";
        else
            param = param.replace('`', '&');
        if (forward == null || !isLocalPath(forward))
            forward = "";

        if (action == null)
        {
            // This is an unchecked NullPointerException rather than the declared
            // RoleFilterHandlerException, so callers that catch only the declared type will not
            // handle it.
            throw new NullPointerException("No action parameter!");
        }

        // Each action has its own independent if, and at most one can match. msg=0&msgd=0001 marks
        // success and msg=1&msgd=0002 marks failure.
        if (action.equals("create"))
        {
            try
            {
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (RoleFilterHandlerException ree)
            {
                // nextPage is set before rethrowing, so a caller that catches the exception can
                // still redirect with the failure codes.
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }

        }

        if (action.equals("update"))
        {
            try
            {
                updateRecord(request);
                // Update and remove also echo filterId and roleId unencoded. For example, forward
                // "list.jsp", param "&p=1", filterId 3 and roleId 7 give
                // "list.jsp?msg=0&msgd=0001&p=1&filterId=3&roleId=7".
                nextPage = forward + "?msg=0&msgd=0001" + param +
                        "&filterId=" + filterId + "&roleId=" + roleId + "";
            }
            catch (RoleFilterHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=0002" + param
                        + "&filterId=" + filterId + "&roleId=" + roleId + "";
                throw ree;
            }

        }

        if (action.equals("remove"))
        {
            try
            {
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param
                        + "&filterId=" + filterId + "&roleId=" + roleId + "";
            }
            catch (RoleFilterHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=0002" + param
                        + "&filterId=" + filterId + "&roleId=" + roleId + "";
                throw ree;
            }

        }

        if (action.equals("create_role2filter"))
        {
            try
            {
                create_role2filter(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (RoleFilterHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }

        }

        if (action.equals("create_filter2role"))
        {
            try
            {
                create_filter2role(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (RoleFilterHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }

        }

        if (action.equals("remove_role2filter"))
        {
            try
            {
                remove_role2filter(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (RoleFilterHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }

        }

        if (action.equals("remove_filter2role"))
        {
            try
            {
                remove_filter2role(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (RoleFilterHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }

        }

        // The result is always null; the outcome reaches the caller only through getNextPage or
        // the thrown exception.
        return null;

    }

    /***************************************************************************
     * 创建由Role至Filter的关联
     *
     * @param request :请求
     * @throws RoleFilterHandlerException : 处理错误
     **************************************************************************/
    private void create_role2filter(HttpServletRequest request)
            throws RoleFilterHandlerException
    {
        try
        {
            RoleFilterForm form = new RoleFilterForm();
            RoleFilter rolefilter = new RoleFilter();
            String roleId = request.getParameter("roleId");
            String filterIds = request.getParameter("filterIds");
            // filterIds is a backquote-separated list, so "3`5` 8" yields ids 3, 5 and 8 after
            // trimming. A null filterIds makes the StringTokenizer constructor throw
            // NullPointerException, which the outer catch wraps.
            StringTokenizer filterIdSt = new StringTokenizer(filterIds, "`");
            String filterId = "";
            Exception failed = null;
            while (filterIdSt.hasMoreTokens())
            {
                filterId = filterIdSt.nextToken().trim();
                form = new RoleFilterForm();
                form.setRoleId(roleId);
                form.setFilterId(filterId);
                rolefilter = new RoleFilter(form);
                // A failure on one pair does not stop the remaining ids; it is reported after
                // the loop.
                try
                {
                    rolefilter.create();
                }
                catch (Exception e)
                {
                    failed = e;
                }

            }
            // Only the last failure is rethrown and earlier ones are lost. Pairs that were created
            // successfully stay in place, and an empty list creates nothing without error.
            if (failed != null) throw failed;
        }
        catch (Exception e)
        {
            // Every failure, including one rethrown from the loop, reaches the caller as a
            // RoleFilterHandlerException carrying only the original exception's text.
            throw new RoleFilterHandlerException(
                    "Errors when Handler :\n " + e.toString());
        }
    }

    /***************************************************************************
     * 创建由Filter至Role的关联
     *
     * @param request :请求
     * @throws RoleFilterHandlerException : 处理错误
     **************************************************************************/
    private void create_filter2role(HttpServletRequest request)
            throws RoleFilterHandlerException
    {
        try
        {
            RoleFilterForm form = new RoleFilterForm();
            RoleFilter rolefilter = new RoleFilter();
            String filterId = request.getParameter("filterId");
            String roleIds = request.getParameter("roleIds");
            // Mirror of create_role2filter: one filterId with a backquote-separated list of
            // roleIds, and per-item failures are reported after the loop.
            StringTokenizer roleIdSt = new StringTokenizer(roleIds, "`");
            String roleId = "";
            Exception failed = null;
            while (roleIdSt.hasMoreTokens())
            {
                roleId = roleIdSt.nextToken().trim();
                form = new RoleFilterForm();
                form.setRoleId(roleId);
                form.setFilterId(filterId);
                rolefilter = new RoleFilter(form);
                try
                {
                    rolefilter.create();
                }
                catch (Exception e)
                {
                    failed = e;
                }

            }
            if (failed != null) throw failed;
        }
        catch (Exception e)
        {
            throw new RoleFilterHandlerException(
                    "Errors when Handler :\n " + e.toString());
        }
    }

    /***************************************************************************
     * 删除由Role至Filter的关联
     *
     * @param request :请求
     * @throws RoleFilterHandlerException : 处理错误
     **************************************************************************/
    private void remove_role2filter(HttpServletRequest request)
            throws RoleFilterHandlerException
    {
        try
        {
            RoleFilterForm form = new RoleFilterForm();
            RoleFilter rolefilter = new RoleFilter();
            String roleId = request.getParameter("roleId");
            String filterIds = request.getParameter("filterIds");
            StringTokenizer filterIdSt = new StringTokenizer(filterIds, "`");
            String filterId = "";
            // Unlike the create variants, the first failing remove ends the loop. Ids after it are
            // not processed, while earlier removals stay done.
            while (filterIdSt.hasMoreTokens())
            {
                filterId = filterIdSt.nextToken().trim();
                form = new RoleFilterForm();
                form.setRoleId(roleId);
                form.setFilterId(filterId);
                rolefilter = new RoleFilter(form);
                rolefilter.remove();

            }
        }
        catch (Exception e)
        {
            throw new RoleFilterHandlerException(
                    "Errors when Handler :\n " + e.toString());
        }
    }

    /***************************************************************************
     * 删除由Filter至Role的关联
     *
     * @param request :请求
     * @throws RoleFilterHandlerException : 处理错误
     **************************************************************************/
    private void remove_filter2role(HttpServletRequest request)
            throws RoleFilterHandlerException
    {
        try
        {
            RoleFilterForm form = new RoleFilterForm();
            RoleFilter rolefilter = new RoleFilter();
            String filterId = request.getParameter("filterId");
            String roleIds = request.getParameter("roleIds");
            StringTokenizer roleIdSt = new StringTokenizer(roleIds, "`");
            String roleId = "";
            // Same as remove_role2filter with the roles reversed: one filterId and a
            // backquote-separated list of roleIds.
            while (roleIdSt.hasMoreTokens())
            {
                roleId = roleIdSt.nextToken().trim();
                form = new RoleFilterForm();
                form.setRoleId(roleId);
                form.setFilterId(filterId);
                rolefilter = new RoleFilter(form);
                rolefilter.remove();

            }
        }
        catch (Exception e)
        {
            throw new RoleFilterHandlerException(
                    "Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * 创建记录
     *
     * @param request 请求
     * @throws RoleFilterHandlerException 处理时发生异常
     */
    private void createRecord(HttpServletRequest request)
            throws RoleFilterHandlerException
    {
        try
        {
            RoleFilterForm form = new RoleFilterForm();
            // A single pair is built from the filterId and roleId parameters, which are passed to
            // the form as received, even if null.
            form.setFilterId(request.getParameter("filterId"));
            form.setRoleId(request.getParameter("roleId"));

            RoleFilter rolefilter = new RoleFilter(form);
            rolefilter.create();
        }
        catch (Exception e)
        {
            throw new RoleFilterHandlerException(
                    "Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * 更新记录
     *
     * @param request 请求
     * @throws RoleFilterHandlerException 处理时发生异常
     */
    private void updateRecord(HttpServletRequest request)
            throws RoleFilterHandlerException
    {
        try
        {
            RoleFilterForm form = new RoleFilterForm();
            form.setFilterId(request.getParameter("filterId"));
            form.setRoleId(request.getParameter("roleId"));

            RoleFilter rolefilter = new RoleFilter(form);
            // updateRecord differs from createRecord only in calling store instead of create on
            // the same filled form.
            rolefilter.store();
        }
        catch (Exception e)
        {
            throw new RoleFilterHandlerException(
                    "Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * 删除记录
     *
     * @param request 请求
     * @throws RoleFilterHandlerException 处理时发生异常
     */
    private void removeRecord(HttpServletRequest request)
            throws RoleFilterHandlerException
    {
        try
        {
            RoleFilterForm form = new RoleFilterForm();
            form.setFilterId(request.getParameter("filterId"));
            form.setRoleId(request.getParameter("roleId"));

            RoleFilter rolefilter = new RoleFilter(form);
            rolefilter.remove();
        }
        catch (Exception e)
        {
            throw new RoleFilterHandlerException(
                    "Errors when Handler :\n " + e.toString());
        }
    }

    public String getNextPage()
    {
        // The context path comes from the last processRequest. Before any call, both parts are ""
        // and the result is "".
        return contextPath + nextPage;
    }

    /**
     * A target is accepted only if it has no control characters or DEL, does not start with "//",
     * "/\" or "\", and has no ':' before its first '/', '?' or '#'. So "list.jsp?a=b:c" passes,
     * while "javascript:x" fails.
     */
    private static boolean isLocalPath(String target)
    {
        for (int i = 0; i < target.length(); i++)
        {
            if (target.charAt(i) < 0x20 || target.charAt(i) == 0x7f)
                return false;
        }
        if (target.startsWith("//") || target.startsWith("/\\")
                || target.startsWith("\\"))
            return false;
        int end = target.length();
        for (int i = 0; i < target.length(); i++)
        {
            char c = target.charAt(i);
            // Only the part before the first '/', '?' or '#' is checked for a colon, so colons in
            // a later path segment or in the query do not cause rejection.
            if (c == '/' || c == '?' || c == '#')
            {
                end = i;
                break;
            }
        }
        return target.substring(0, end).indexOf(':') < 0;
    }

}
