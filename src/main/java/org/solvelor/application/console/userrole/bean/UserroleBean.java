package org.solvelor.application.console.userrole.bean;

import java.io.Serializable;

/**
 * Plain serializable record of one ADM_OPER_ROLE_PRI row; every field is a String, starts null and is
 * stored exactly as set.
 */
public class UserroleBean implements Serializable {
    /**
     * default constructor
     */
    public UserroleBean() {
    }

/**
* userId:用户ID (column operId)
*/
private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getUserId() {
        return this.userId;
    }


/**
* roleId:角色ID
*/
private String roleId;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
    public String getRoleId() {
        return this.roleId;
    }


/**
* rolesourceid:角色来源ID
*/
private String rolesourceid;

    public void setRolesourceid(String rolesourceid) {
        this.rolesourceid = rolesourceid;
    }
    public String getRolesourceid() {
        return this.rolesourceid;
    }

}
