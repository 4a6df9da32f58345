/*
 * Serializable holder for the three string values that link a navigation entry to a role with a
 * source type. Each field is set and read through plain accessors, with no checks.
 */
package org.solvelor.application.console.navigationrole.bean;

import java.io.Serializable;

/**
 * 角色导航关联数据Bean
 */
public class NavigationRoleBean implements Serializable{
    /**
     * All three fields stay null until their setter runs, because the no-argument constructor
     * assigns nothing.
     */
    private String navigationId;
    private String roleId;
    private String sourceType;
    
    public NavigationRoleBean(){
    }

	public void setNavigationId(String navigationId) {
		this.navigationId = navigationId;
	}
	
	public String getNavigationId() {
		return navigationId;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	
	public String getRoleId() {
		return roleId;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
	
	public String getSourceType() {
		return sourceType;
	}
}
