/*
 * Holds one data-role record as four string values (data id, role id, resource type and operation
 * permission) with plain getters and setters, and implements Serializable so instances can be
 * serialized with Java's built-in mechanism.
 */
package org.solvelor.application.console.datarole.bean;

import java.io.Serializable;

public class DataroleBean implements Serializable{
	/**
	 * id
	 */
	private String dataId;
	/**
	 * 角色ID
	 */
	private String roleId;
	/**
	 * 资源类型
	 */
	private String sourceType;
	/**
	 * 操作权限
	 */
	private String funpri;
	
	
	public void setDataId(String dataId){
		this.dataId = dataId;
	}
	public String getDataId(){
		return this.dataId;
	}
	
	public void setRoleId(String roleId){
		this.roleId = roleId;
	}
	public String getRoleId(){
		return this.roleId;
	}
	
	public void setSourceType(String sourceType){
		this.sourceType = sourceType;
	}
	public String getSourceType(){
		return this.sourceType;
	}
	
	public void setFunpri(String funpri){
		this.funpri = funpri;
	}
	public String getFunpri(){
		return this.funpri;
	}
	
}
