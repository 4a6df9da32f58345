package org.solvelor.application.console.orgrole.bean;

import java.io.Serializable;

/**
 * One row of adm_classdtl_role: an organisation (CLASSDTLID) and a role.
 */
public class OrgroleBean implements Serializable {

	//组织ID (CLASSDTLID)
	private String orgId;
	//角色ID
	private String roleId;

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public String getOrgId() {
		return orgId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public String getRoleId() {
		return roleId;
	}
}
