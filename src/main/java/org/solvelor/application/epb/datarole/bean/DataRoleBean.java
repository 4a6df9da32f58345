/*
 * Holds one data-role link as four string fields (data id, funpri, role id, source type), each
 * with a plain getter and setter. It implements Serializable with a fixed serialVersionUID, and
 * keeping that number lets stored instances still deserialize.
 */
package org.solvelor.application.epb.datarole.bean;

import java.io.Serializable;

public class DataRoleBean implements Serializable {

	private static final long serialVersionUID = 1779945859L;

	private String dataId;

	public void setDataId (String dataId) {
		this.dataId = dataId;
	}

	public String getDataId() {
		return dataId;
	}

	private String funpri;

	public void setFunpri (String funpri) {
		this.funpri = funpri;
	}

	public String getFunpri() {
		return funpri;
	}

	private String roleId;

	public void setRoleId (String roleId) {
		this.roleId = roleId;
	}

	public String getRoleId() {
		return roleId;
	}

	private String sourceType;

	public void setSourceType (String sourceType) {
		this.sourceType = sourceType;
	}

	public String getSourceType() {
		return sourceType;
	}

}
