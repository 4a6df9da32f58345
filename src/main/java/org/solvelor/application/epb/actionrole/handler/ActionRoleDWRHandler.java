/*
 * Exposes handler methods that create, store and remove action–role links and bulk-assign actions
 * to roles or roles to actions, each delegating to a new ActionRole built from the supplied form.
 * The removal and both assignment methods then resolve the action and role names from the form's
 * ids through ActionPermission and Role and write an audit entry with LogAdtApp. Every method
 * either returns true or throws ActionRoleHandlerException, which carries only the original
 * exception's toString text. The only state kept between calls is the last business object.
 */
package org.solvelor.application.epb.actionrole.handler;

import java.util.ArrayList;

import org.solvelor.application.epb.actionpermission.ActionPermission;
import org.solvelor.application.epb.actionpermission.bean.ActionPermissionForm;
import org.solvelor.application.epb.actionrole.ActionRole;
import org.solvelor.application.epb.actionrole.bean.ActionRoleForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.epb.role.bean.RoleForm;

public class ActionRoleDWRHandler {

    protected ActionRoleForm form = null;

    /**
     * Replaced on every call by getBO, so it only ever refers to the business object of the most
     * recent request; calls running at the same time on one instance overwrite it.
     */
    private ActionRole bo = null;

    /**
     * Builds a new ActionRole around the given form on each call, so every operation acts on
     * exactly the data of the form passed in.
     */
    private ActionRole getBO(ActionRoleForm form) {
        bo = new ActionRole(form);
        return bo;
    }

    /**
     * The result is true once create returns; any exception is wrapped and rethrown, so false is
     * never returned.
     */
    public boolean create(ActionRoleForm form)
            throws ActionRoleHandlerException {
        boolean flag = false;
        try {
            getBO(form).create();
            flag = true;
        } catch (Exception e) {
            throw new ActionRoleHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * Same contract as create: true after store completes, otherwise a wrapped exception carrying
     * only the original's toString text.
     */
    public boolean store(ActionRoleForm form)
            throws ActionRoleHandlerException {

        boolean flag = false;
        try {
            getBO(form).store();
            flag = true;
        } catch (Exception e) {
            throw new ActionRoleHandlerException(e.toString());
        }
        return flag;
    }

    public boolean remove(ActionRoleForm form, String lstchgopernm,
                          String lstchgopersessid) throws ActionRoleHandlerException {
        boolean flag = false;
        try {
            // The removal runs before the names are looked up and logged, so if a lookup or
            // writeLog throws, the links are already removed even though the caller receives an
            // exception.
            getBO(form).remove();
            // Auditing depends only on a role id being present; with a null role id the removal
            // still happens and nothing is logged.
            if (form.getRoleId() != null) {
                StringBuffer actionNamesSb = new StringBuffer();
                ArrayList actionList = new ActionPermission().getActionByIds(form
                        .getActionId());
                String actionName = "";
                ActionPermissionForm actionform;
                // Joins the action names with "、" placed only between items: actions named X, Y
                // and Z give "X、Y、Z", a single action gives just its name, and an empty list gives
                // an empty string.
                for (int i = 0; i < actionList.size(); i++) {
                    actionform = (ActionPermissionForm) actionList.get(i);
                    actionName = actionform.getActionName();
                    actionNamesSb.append(actionName);

                    if (i < actionList.size() - 1)
                        actionNamesSb.append("、");
                }
                StringBuffer rolenamesSb = new StringBuffer();
                ArrayList rolenamesList = new Role()
                        .getRoleByIds(form.getRoleId());
                RoleForm roleform;
                // Role names are joined the same way, so two roles R1 and R2 give "R1、R2".
                for (int i = 0; i < rolenamesList.size(); i++) {
                    roleform = (RoleForm) rolenamesList.get(i);
                    rolenamesSb.append(roleform.getRoleName());
                    if (i < rolenamesList.size() - 1)
                        rolenamesSb.append("、");
                }
                String actionNames = actionNamesSb.toString();
                String rolenames = rolenamesSb.toString();
                // The readable message puts the operator name in brackets, then the joined role
                // names, then the joined action names, each bracketed.
                StringBuffer msgSb = new StringBuffer();
                msgSb.append("[");
                msgSb.append(lstchgopernm);
                msgSb.append("]为角色[");
                msgSb.append(rolenames);
                msgSb.append("]移除了[");
                msgSb.append(actionNames);
                msgSb.append("]等操作资源");
                // Passes the message, the fixed codes "ADM_RES_ROLE" and "ADT_DELETE", the
                // operator's session id, a detail string pairing the action names with the role
                // names, and one role id resolved from the form's role id.
                LogAdtApp.writeLog(msgSb.toString(), "ADM_RES_ROLE",
                        lstchgopersessid, "ADT_DELETE",
                        "[数据项:]操作资源名称    [值域:]" + actionNames
                                + "    [数据项:]角色名称    [值域:]" + rolenames,
                        new Role().getSingleRoleId(form.getRoleId()));
            }
            flag = true;
        } catch (Exception e) {
            throw new ActionRoleHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * Same flow as remove, but the business object adds actions to the role and the audit entry
     * uses "ADT_CREATE" with the added wording instead of the removed one.
     */
    public boolean roleAddActions(ActionRoleForm form, String lstchgopernm,
                                  String lstchgopersessid) throws ActionRoleHandlerException {
        boolean flag = false;
        try {
            getBO(form).roleAddActions();
            // As in remove, a null role id skips the name lookups and the audit entry, while the
            // assignment itself has already been done.
            if (form.getRoleId() != null) {
                StringBuffer actionNamesSb = new StringBuffer();
                ArrayList actionList = new ActionPermission().getActionByIds(form
                        .getActionId());
                String actionName = "";
                ActionPermissionForm actionform;
                for (int i = 0; i < actionList.size(); i++) {
                    actionform = (ActionPermissionForm) actionList.get(i);
                    actionName = actionform.getActionName();
                    actionNamesSb.append(actionName);

                    if (i < actionList.size() - 1)
                        actionNamesSb.append("、");
                }
                StringBuffer rolenamesSb = new StringBuffer();
                ArrayList rolenamesList = new Role()
                        .getRoleByIds(form.getRoleId());
                RoleForm roleform;
                for (int i = 0; i < rolenamesList.size(); i++) {
                    roleform = (RoleForm) rolenamesList.get(i);
                    rolenamesSb.append(roleform.getRoleName());
                    if (i < rolenamesList.size() - 1)
                        rolenamesSb.append("、");
                }
                String actionNames = actionNamesSb.toString();
                String rolenames = rolenamesSb.toString();
                StringBuffer msgSb = new StringBuffer();
                msgSb.append("[");
                msgSb.append(lstchgopernm);
                msgSb.append("]为角色[");
                msgSb.append(rolenames);
                msgSb.append("]添加了[");
                msgSb.append(actionNames);
                msgSb.append("]等操作资源");
                LogAdtApp.writeLog(msgSb.toString(), "ADM_RES_ROLE",
                        lstchgopersessid, "ADT_CREATE",
                        "[数据项:]操作资源名称    [值域:]" + actionNames
                                + "    [数据项:]角色名称    [值域:]" + rolenames,
                        new Role().getSingleRoleId(form.getRoleId()));
            }

            flag = true;
        } catch (Exception e) {
            throw new ActionRoleHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * Delegates to the business object's actionAddRoles, then runs the same name lookups as
     * roleAddActions.
     */
    public boolean actionAddRoles(ActionRoleForm form, String lstchgopernm,
                                  String lstchgopersessid) throws ActionRoleHandlerException {
        boolean flag = false;
        try {
            getBO(form).actionAddRoles();
            if (form.getRoleId() != null) {
                StringBuffer actionNamesSb = new StringBuffer();
                ArrayList actionList = new ActionPermission().getActionByIds(form
                        .getActionId());
                String actionName = "";
                ActionPermissionForm actionform;
                for (int i = 0; i < actionList.size(); i++) {
                    actionform = (ActionPermissionForm) actionList.get(i);
                    actionName = actionform.getActionName();
                    actionNamesSb.append(actionName);

                    if (i < actionList.size() - 1)
                        actionNamesSb.append("、");
                }
                StringBuffer rolenamesSb = new StringBuffer();
                ArrayList rolenamesList = new Role()
                        .getRoleByIds(form.getRoleId());
                RoleForm roleform;
                for (int i = 0; i < rolenamesList.size(); i++) {
                    roleform = (RoleForm) rolenamesList.get(i);
                    rolenamesSb.append(roleform.getRoleName());
                    if (i < rolenamesList.size() - 1)
                        rolenamesSb.append("、");
                }
                String actionNames = actionNamesSb.toString();
                String rolenames = rolenamesSb.toString();
                StringBuffer msgSb = new StringBuffer();
                msgSb.append("[");
                msgSb.append(lstchgopernm);
                msgSb.append("]为角色[");
                msgSb.append(rolenames);
                msgSb.append("]添加了[");
                msgSb.append(actionNames);
                msgSb.append("]等操作资源");
                // This audit entry has the same codes and message text as the one in
                // roleAddActions, so the log does not tell the two assignment directions apart.
                LogAdtApp.writeLog(msgSb.toString(), "ADM_RES_ROLE",
                        lstchgopersessid, "ADT_CREATE",
                        "[数据项:]操作资源名称    [值域:]" + actionNames
                                + "    [数据项:]角色名称    [值域:]" + rolenames,
                        new Role().getSingleRoleId(form.getRoleId()));
            }
            // Reached only after the assignment and any logging have completed without an
            // exception.
            flag = true;
        } catch (Exception e) {
            throw new ActionRoleHandlerException(e.toString());
        }
        return flag;
    }
}
