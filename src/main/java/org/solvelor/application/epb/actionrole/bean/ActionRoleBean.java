package org.solvelor.application.epb.actionrole.bean;

import java.io.Serializable;

/**
 * 操作权限Bean
 */
public class ActionRoleBean implements Serializable {
    /**
     * 序列化
     */
    private static final long serialVersionUID = -936791405L;
    /**
     * 可访问操作ID
     */
    private String actionId;
    /**
     * 角色ID
     */
    private String roleId;
    /**
     * 资源类型
     */
    private String sourceType;

    /**
     * setActionId
     *
     * @param actionId actionId
     */
    public void setActionId(String actionId) {
        // Stored as given with no check, so null or an empty string is kept and returned unchanged
        // by the getter.
        this.actionId = actionId;
    }

    /**
     * getActionId
     *
     * @return actionId
     */
    public String getActionId() {
        // All three fields start null, so a fresh bean returns null from every getter until its
        // setter runs.
        return actionId;
    }

    /**
     * setRoleId
     *
     * @param roleId roleId
     */
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * getRoleId
     *
     * @return roleId
     */
    public String getRoleId() {
        return roleId;
    }

    /**
     * setSourceType
     *
     * @param sourceType sourceType
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * getSourceType
     *
     * @return sourceType
     */
    public String getSourceType() {
        return sourceType;
    }

}
