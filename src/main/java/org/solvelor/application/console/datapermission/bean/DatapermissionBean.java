/*
 * Serializable value holder for one data-permission record: six String fields, each set and read
 * through a matching accessor pair that stores and returns the value unchanged, with no checks,
 * defaults or conversion, so any field may be null.
 */
package org.solvelor.application.console.datapermission.bean;

import java.io.Serializable;

/**
 * 
 * 说明：数据权限功能的BEAN类
 *
 */

public class DatapermissionBean implements Serializable{
	
	private String data_id;
	 
	private String data_cd;
	 
	private String datatype;
	 
	private String restp;
	 
	private String data_nm;
	 
	private String p_dataid;
	 
	/**
	 * Accessor names differ from the field names, for example setDataCode writes data_cd and
	 * setPDataid writes p_dataid.
	 */
	public void setDataId(String data_id){
		this.data_id = data_id;
	}
	public String getDataId(){
		return data_id;
	}
	public void setDataCode(String data_cd){
		this.data_cd = data_cd;
	}
	public String getDataCode(){
		return data_cd;
	}
	public void setDataType(String datatype){
		this.datatype = datatype;
	}
	public String getDataType(){
		return datatype;
	}
	public void setResourceType(String restp){
		this.restp = restp;
	}
	public String getResourceType(){
		return restp;
	}
	public void setDataName(String data_nm){
		this.data_nm = data_nm;
	}
	public String getDataName(){
		return data_nm;
	}
	public void setPDataid(String p_dataid){
		this.p_dataid = p_dataid;
	}
	public String getPDataid(){
		return p_dataid;
	}
}
