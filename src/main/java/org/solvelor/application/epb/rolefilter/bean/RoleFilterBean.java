/*
 * Holds one role-to-filter link as two string IDs, a filter ID and a role ID, set and read through
 * plain accessors, and is serializable.
 */
package org.solvelor.application.epb.rolefilter.bean;

import java.io.Serializable;

public class RoleFilterBean implements Serializable{

	private static final long serialVersionUID = 1213970594L;

	private String filterId;
	private String roleId;

	public void setFilterId(String filterId){
		this.filterId=filterId;
	}
	public String getFilterId(){
		return this.filterId;
	}

	public void setRoleId(String roleId){
		this.roleId=roleId;
	}
	public String getRoleId(){
		return this.roleId;
	}

}
