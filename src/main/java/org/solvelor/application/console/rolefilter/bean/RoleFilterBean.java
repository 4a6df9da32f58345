/*
 * Holds one pairing of a filter id with a role id as plain strings, and is Serializable so whole
 * instances can be stored or transferred.
 */
package org.solvelor.application.console.rolefilter.bean;

import java.io.Serializable;

public class RoleFilterBean implements Serializable{
    private String filterId;
    private String roleId;
    
    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }
    
    public String getFilterId() {
        return filterId;
    }
    
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
    
    public String getRoleId() {
        return roleId;
    }
}
