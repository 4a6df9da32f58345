/*
 * Gathers one action-role link and its display data into a single form by holding four beans: the
 * link itself (action, role, source type), the action's details, the role's details and the source
 * type's name. Each setter writes straight into one of these beans, and each getter reads from it
 * and returns the value passed through the inherited format method rather than the raw field.
 * toString builds a per-property report from those same getters, and isValid accepts every state.
 * The list property is separate and holds whatever list the caller supplies.
 */
package org.solvelor.application.epb.actionrole.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.actionpermission.bean.ActionPermissionBean;
import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.role.bean.RoleBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 操作权限Form
 */
public class ActionRoleForm extends AbstractForm {
    /**
     * 操作权限
     */
    private ActionRoleBean bean = new ActionRoleBean();
    /**
     * 操作权限Bean
     */
    private ActionPermissionBean actionBean = new ActionPermissionBean();
    /**
     * 角色Bean
     */
    private RoleBean roleBean = new RoleBean();
    /**
     * 资源类型名称Bean
     */
    private CodeBean sourceTypeBean = new CodeBean();
    /**
     * 操作权限列表
     */
    private ArrayList actionRoleList = new ArrayList();

    /**
     * 设置操作权限列表
     *
     * @param actionRoleList 操作权限列表
     */
    public void setActionRoleList(ArrayList actionRoleList) {
        // The caller's list reference is kept as is, not copied, and being a raw ArrayList its
        // element types are not checked here.
        this.actionRoleList = actionRoleList;
    }

    /**
     * 获取操作权限列表
     *
     * @return 操作权限列表
     */
    public ArrayList getActionRoleList() {
        return actionRoleList;
    }

    /**
     * setbean
     *
     * @param bean actionRole
     */
    public void setbean(ActionRoleBean bean) {
        // Replacing the bean changes where setActionId, setRoleId and setSourceType write; values
        // set on the previous bean are not carried over.
        this.bean = bean;
    }

    /**
     * getbean
     *
     * @return actionRole
     */
    public ActionRoleBean getbean() {
        return bean;
    }

    /**
     * 设置操作ID
     *
     * @param actionId 操作ID
     */
    public void setActionId(String actionId) {
        // The raw value is stored, but getActionId returns format applied to it, so a value read
        // back is the formatted one, not necessarily the input string.
        bean.setActionId(actionId);
    }

    /**
     * 获取操作ID
     *
     * @return 操作ID
     */
    public String getActionId() {
        // The same pattern holds for every getter in this form: read the bean field, then return
        // what format gives for it.
        return format(bean.getActionId());
    }

    /**
     * 设置角色ID
     *
     * @param roleId 角色ID
     */
    public void setRoleId(String roleId) {
        bean.setRoleId(roleId);
    }

    /**
     * 获取角色ID
     *
     * @return 角色ID
     */
    public String getRoleId() {
        return format(bean.getRoleId());
    }

    /**
     * 设置资源类型
     *
     * @param sourceType 资源类型
     */
    public void setSourceType(String sourceType) {
        bean.setSourceType(sourceType);
    }

    /**
     * 获取资源类型
     *
     * @return 资源类型
     */
    public String getSourceType() {
        return format(bean.getSourceType());
    }

    /**
     * 设置操作名称
     *
     * @param actionName 操作名称
     */
    public void setActionName(String actionName) {
        // Action fields go into actionBean, which has no setter of its own, so the same instance
        // serves the form for its whole life.
        actionBean.setActionName(actionName);
    }

    /**
     * 获取操作名称
     *
     * @return 操作名称
     */
    public String getActionName() {
        return format(actionBean.getActionName());
    }

    /**
     * 设置操作描述
     *
     * @param actionDes 操作描述
     */
    public void setActionDes(String actionDes) {
        actionBean.setActionDes(actionDes);
    }

    /**
     * 获取操作描述
     *
     * @return 操作描述
     */
    public String getActionDes() {
        return format(actionBean.getActionDes());
    }

    /**
     * 设置访问量
     *
     * @param accessCount 访问量
     */
    public void setAccessCount(String accessCount) {
        // The count is kept as a String and nothing here parses it, so any text is accepted.
        actionBean.setAccessCount(accessCount);
    }

    /**
     * 获取访问量
     *
     * @return 访问量
     */
    public String getAccessCount() {
        return format(actionBean.getAccessCount());
    }

    /**
     * 设置操作创建者
     *
     * @param actionCreator 操作创建者
     */
    public void setActionCreator(String actionCreator) {
        actionBean.setActionCreator(actionCreator);
    }

    /**
     * 获取操作创建者
     *
     * @return 操作创建者
     */
    public String getActionCreator() {
        return format(actionBean.getActionCreator());
    }

    /**
     * 设置当前访问次数
     *
     * @param currentAccessCount 当前访问次数
     */
    public void setCurrentAccessCount(String currentAccessCount) {
        // Like accessCount, this is passed through as text with no numeric check.
        actionBean.setCurrentAccessCount(currentAccessCount);
    }

    /**
     * 获取当前访问次数
     *
     * @return 当前访问次数
     */
    public String getCurrentAccessCount() {
        return format(actionBean.getCurrentAccessCount());
    }

    /**
     * 设置方法代码
     *
     * @param actionCode 方法代码
     */
    public void setActionCode(String actionCode) {
        actionBean.setActionCode(actionCode);
    }

    /**
     * 获取方法代码
     *
     * @return 方法代码
     */
    public String getActionCode() {
        return format(actionBean.getActionCode());
    }

    /**
     * 设置角色名称
     *
     * @param roleName 角色名称
     */
    public void setRoleName(String roleName) {
        // Role name, remark and code live in roleBean, while the role ID lives in bean; nothing
        // here links the two, so they only match if the caller sets them consistently.
        roleBean.setRoleName(roleName);
    }

    /**
     * 获取角色名称
     *
     * @return 角色名称
     */
    public String getRoleName() {
        return format(roleBean.getRoleName());
    }

    /**
     * 设置角色备注
     *
     * @param comm 角色备注
     */
    public void setComm(String comm) {
        roleBean.setComm(comm);
    }

    /**
     * 获取角色备注
     *
     * @return 角色备注
     */
    public String getComm() {
        return format(roleBean.getComm());
    }

    /**
     * 设置角色代码
     *
     * @param roleCode 角色代码
     */
    public void setRoleCode(String roleCode) {
        roleBean.setRoleCode(roleCode);
    }

    /**
     * 获取角色代码
     *
     * @return 角色代码
     */
    public String getRoleCode() {
        return format(roleBean.getRoleCode());
    }

    /**
     * 设置资源类型名称
     *
     * @param sourceTypeName 资源类型名称
     */
    public void setSourceTypeName(String sourceTypeName) {
        // The source type name is stored as the CodeBean's name, apart from the source type code
        // held in bean.
        sourceTypeBean.setName(sourceTypeName);
    }

    /**
     * 获取资源类型名称
     *
     * @return 资源类型名称
     */
    public String getSourceTypeName() {
        return format(sourceTypeBean.getName());
    }

    /**
     * 列出所有字段及其值
     *
     * @return String
     */
    @Override
    public String toString() {
        // Each property becomes one line of the form "name : label = [value]" ending in a newline.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";

        // Values come from the getters, so the report shows formatted values; for example an
        // actionId of A1 appears as "actionId : 操作ID = [" followed by format's result for A1 and
        // "]".
        sb.append("actionId : 操作ID = [" + getActionId() + "]"
                        + nStr);
        sb.append("roleId : 角色ID = [" + getRoleId() + "]" + nStr);
        sb.append("sourceType : 资源类型 = [" + getSourceType()
                        + "]" + nStr);
        sb.append("actionName : 操作名称 = [" + getActionName()
                        + "]" + nStr);
        sb.append("actionDes : 操作描述 = [" + getActionDes()
                        + "]" + nStr);
        sb.append("accessCount : 访问量 = [" + getAccessCount()
                        + "]" + nStr);
        sb.append("actionCreator : 操作创建者 = [" + getActionCreator()
                        + "]" + nStr);
        sb.append("currentAccessCount : 当前访问次数 = ["
                        + getCurrentAccessCount() + "]" + nStr);
        sb.append("actionCode : 方法代码 = [" + getActionCode()
                        + "]" + nStr);
        sb.append("roleName : 角色名称 = [" + getRoleName() + "]"
                        + nStr);
        sb.append("comm : 角色备注 = [" + getComm() + "]" + nStr);
        sb.append("roleCode : 角色代码 = [" + getRoleCode() + "]"
                        + nStr);
        // The last entry also ends with the newline, so the returned text ends with a line break.
        sb.append("sourceTypeName : 资源类型名称 = ["
                        + getSourceTypeName() + "]" + nStr);

        // Only the twelve bean-backed properties are reported; actionRoleList is not included.
        return sb.toString();
    }

    /**
     * isValid
     *
     * @return boolean
     */
    public boolean isValid() {
        // No field is inspected, so any caller that checks validity always proceeds, whatever the
        // form holds.
        return true;
    }

}
