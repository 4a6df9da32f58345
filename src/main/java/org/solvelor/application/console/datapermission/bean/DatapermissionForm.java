/*
 * Form-level view of one data-permission record, built and read by the XML wrapper. The six record
 * fields live in an embedded DatapermissionBean and the isExist flag lives in the name of an
 * embedded CodeBean. Setters write straight through to them, and getters read back through the
 * inherited format method. A separate list field carries rows for listing.
 */
package org.solvelor.application.console.datapermission.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 
 * 说明：数据权限功能的FORM类
 *
 */

public class DatapermissionForm extends AbstractForm{
	
	/**
	 * Created eagerly so the field setters work on a fresh form. setbean swaps in the caller's
	 * object itself, so later setters write into that object.
	 */
	private DatapermissionBean bean = new DatapermissionBean();
	
	private org.solvelor.application.console.code.bean.CodeBean codeBean = new CodeBean();
	
	/**
	 * Unrelated to bean; it is only replaced or read through the list accessors.
	 */
	private ArrayList al = new ArrayList();
	
	public void setDatapermissionList(ArrayList al){
		this.al = al;
	}
	public ArrayList getDatapermissionList(){
		return this.al;
	}
	public void setbean(DatapermissionBean bean){
		this.bean = bean;
	}
	public DatapermissionBean getbean(){
		return this.bean;
	}
	
			 
	public void setDataId(String data_id){
		this.bean.setDataId(data_id);
	}
	public String getDataId(){
		return this.format(this.bean.getDataId());
	}
	
			 
	public void setDataCode(String data_cd){
		this.bean.setDataCode(data_cd);
	}
	public String getDataCode(){
		return this.format(this.bean.getDataCode());
	}
	
			 
	public void setDataType(String datatype){
		this.bean.setDataType(datatype);
	}
	public String getDataType(){
		return this.format(this.bean.getDataType());
	}
	
			 
	public void setResourceType(String restp){
		this.bean.setResourceType(restp);
	}
	public String getResourceType(){
		return this.format(this.bean.getResourceType());
	}
	
			 
	public void setDataName(String data_nm){
		this.bean.setDataName(data_nm);
	}
	public String getDataName(){
		return this.format(this.bean.getDataName());
	}
	
			 
	public void setPDataid(String p_dataid){
		this.bean.setPDataid(p_dataid);
	}
	public String getPDataid(){
		return this.format(this.bean.getPDataid());
	}
	
	public void setIsExist(String isExist){
		this.codeBean.setName(isExist);
	}
	public String getIsExist(){
		return this.format(this.codeBean.getName());
	}
	
	/**
	 * Builds one labelled line per getter, seven in all, each ending in a newline, so the values
	 * shown are the ones after format has been applied.
	 */
	public java.lang.String toString(){
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("dataId : ID = [" + this.getDataId() + "]" + nStr);
		sb.append("dataCode : 数据权限 = [" + this.getDataCode() + "]" + nStr);
		sb.append("dataType : 数据类型 = [" + this.getDataType() + "]" + nStr);
		sb.append("resourceType : 资源类型 = [" + this.getResourceType() + "]" + nStr);
		sb.append("dataName : 数据名称 = [" + this.getDataName() + "]" + nStr);
		sb.append("pDataid : 父级数据ID = [" + this.getPDataid() + "]" + nStr);
		sb.append("isExist : 是否存在于查询条件中 = [" + this.getIsExist() + "]" + nStr);
		return sb.toString();
	}
	/**
	 * Always true; no field is checked.
	 */
	public boolean isValid(){
		return true;
	}
}
