/*
 * Serializable holder for one navigation-role link: navigation id, role id and source type. It has
 * plain getters and setters and does no checks or conversion.
 */
package org.solvelor.application.epb.navigationrole.bean;

import java.io.Serializable;

public class NavigationRoleBean implements Serializable{
    /**
     * Fixed serial id, so serialized instances keep matching this class while its fields stay the
     * same.
     */
    private static final long serialVersionUID = -1779406385L;
    private String navigationId;
    private String roleId;
    private String sourceType;

    public void setNavigationId(String navigationId) {
        this.navigationId = navigationId;
    }

    public String getNavigationId() {
        return this.navigationId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return this.roleId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return this.sourceType;
    }
}
