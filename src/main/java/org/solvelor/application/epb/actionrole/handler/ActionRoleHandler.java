/*
 * Turns an HTTP request into a create, update or remove of an action-role record and works out the
 * page to go to afterwards. processRequest reads the request parameters into instance fields,
 * calls one helper chosen by the action parameter, and stores the redirect target in nextPage.
 * getNextPage, called afterwards, adds the context path in front of that target. Each helper fills
 * an ActionRoleForm from the request, passes it to ActionRole, and rethrows ActionRoleException as
 * ActionRoleHandlerException with the same message code.
 */
package org.solvelor.application.epb.actionrole.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.actionrole.ActionRole;
import org.solvelor.application.epb.actionrole.ActionRoleException;
import org.solvelor.application.epb.actionrole.bean.ActionRoleForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * @Description: 操作资源授权事件处理器
 */

public class ActionRoleHandler implements RequestHandler {

    /**
     * Holds the last target built, without the context path. An action other than create, update
     * or remove leaves it as an earlier call set it.
     */
    private String nextPage = "";

    private String action = "";

    private String param = "";

    private String forward = "";

    private String contextPath = "";

    private String actionId = "";

    private String roleId = "";

    private String sourceType = "";

    public Object processRequest(HttpServletRequest request)
            throws ActionRoleHandlerException {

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
            // Backticks stand in for ampersands, so a param of "`page=2`size=10" becomes
            // "&page=2&size=10" and is appended as extra query pairs.
            param = param.replace('`', '&');
        }

        // A forward that FormUtil.isLocalPath rejects is dropped, so the target then starts with
        // the query string alone.
        if (forward == null || !FormUtil.isLocalPath(forward)) {
            forward = "";
        }

        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }
        if (action.equals("create")) {
            try {
                createRecord(request);
                // For example, forward "/list.jsp", param "&page=2", actionId "A1", roleId "R1"
                // and sourceType "0" give
                // "/list.jsp?msg=0&msgd=0001&page=2&actionId=A1&roleId=R1&sourceType=0". A missing
                // parameter appears as the text null.
                nextPage = forward + "?msg=0&msgd=0001" + param + "&actionId="
                        + actionId + "&roleId=" + roleId + "&sourceType="
                        + sourceType + "";
            } catch (ActionRoleHandlerException ree) {
                // The error target is set before the rethrow, so a caller that catches the
                // exception can still use getNextPage, which then carries msg=1 and the failure's
                // message code.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
                        + "&actionId=" + actionId + "&roleId=" + roleId
                        + "&sourceType=" + sourceType + "";
                throw ree;
            }
        }

        if (action.equals("update")) {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&actionId="
                        + actionId + "&roleId=" + roleId + "&sourceType="
                        + sourceType + "";
            } catch (ActionRoleHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
                        + "&actionId=" + actionId + "&roleId=" + roleId
                        + "&sourceType=" + sourceType + "";
                throw ree;
            }
        }

        if (action.equals("remove")) {
            try {
                removeRecord(request);
                // Unlike create and update, the remove target carries no id parameters.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (ActionRoleHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }
        // The result is always null. The outcome shows only through nextPage or the thrown
        // exception.
        return null;
    }

    /**
     * 创建记录
     */
    private void createRecord(HttpServletRequest request)
            throws ActionRoleHandlerException {
        try {
            ActionRoleForm form = new ActionRoleForm();
            form.setActionId(request.getParameter("actionId"));
            form.setRoleId(request.getParameter("roleId"));
            form.setSourceType(request.getParameter("sourceType"));
            // This replaces the value taken from the request on the line before, so a created
            // record always gets sourceType "1".
            form.setSourceType("1");
            ActionRole actionrole = new ActionRole(form);
            actionrole.create();
        } catch (ActionRoleException e) {
            throw new ActionRoleHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * 更新记录
     */
    private void updateRecord(HttpServletRequest request)
            throws ActionRoleHandlerException {
        try {
            ActionRoleForm form = new ActionRoleForm();
            form.setActionId(request.getParameter("actionId"));
            form.setRoleId(request.getParameter("roleId"));
            form.setSourceType(request.getParameter("sourceType"));
            //BO更新
            ActionRole actionrole = new ActionRole(form);
            actionrole.store();
        } catch (ActionRoleException e) {
            throw new ActionRoleHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * 删除记录
     */
    private void removeRecord(HttpServletRequest request)
            throws ActionRoleHandlerException {
        try {
            ActionRoleForm form = new ActionRoleForm();
            form.setActionId(request.getParameter("actionId"));
            form.setRoleId(request.getParameter("roleId"));
            form.setSourceType(request.getParameter("sourceType"));
            ActionRole actionrole = new ActionRole(form);
            actionrole.remove();
        } catch (ActionRoleException e) {
            throw new ActionRoleHandlerException(e.toString(), e.getMsgcd());
        }
    }

    public String getNextPage() {
        // With context path "/app" and nextPage "/list.jsp?msg=0&msgd=0001", this returns
        // "/app/list.jsp?msg=0&msgd=0001". It is only meaningful after processRequest has run.
        return contextPath + nextPage;
    }
}
