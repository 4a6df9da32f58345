package org.solvelor.application.console.classdetailrole.bean;

import java.io.Serializable;

/**
 * <p>
 * Title:ClassDetailRoleBean
 * </p>
 */
public class ClassDetailRoleBean implements Serializable {
	/**
	 * Both IDs start null and are stored exactly as given, with no checks or trimming.
	 */
	private String classdtlid;

	private String roleid;

	/**
	 * 设置分类明细ID
	 * 
	 * @param classdtlid
	 *            String
	 */
	public void setClassdtlid(String classdtlid) {
		this.classdtlid = classdtlid;
	}

	/**
	 * 获取分类明细ID
	 * 
	 * @return String
	 */
	public String getClassdtlid() {
		return classdtlid;
	}

	/**
	 * 设置角色ID
	 * 
	 * @param roleid
	 *            String
	 */
	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	/**
	 * 获取角色ID
	 * 
	 * @return String
	 */
	public String getRoleid() {
		return roleid;
	}
}
