/*
 * A form bean holding one extended property as nine String fields, where setters keep raw values
 * and getters hand them out through the inherited format. toString builds a bracketed multi-line
 * dump from those getters, so it shows formatted values, not raw fields. isValid accepts every
 * instance, so any checks happen outside this class.
 */
package org.solvelor.application.console.dataprop.bean;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * One extended property of an info-structure detail (ADM_INFOSTRDTL_DATAPROP, read through the
 * view V_ADM_INFOSTRDTL_DATAPROP, which adds strdtlnm, calfun_name and calfunValue).
 * Getters pass the values through the inherited format, setters store them unchanged.
 */
public class DatapropForm extends AbstractForm {

	/**
	 * Key of this property row; the toString dump lists it first.
	 */
	private String infostrdataid;

	private String strdtlid;

	private String propnm;

	private String propval;

	private String calfunid;

	private String comm;

	private String strdtlnm;

	private String calfunName;

	private String calfunValue;

	public DatapropForm(){
	}

	public void setInfostrdataid(String infostrdataid){
		this.infostrdataid = infostrdataid;
	}

	public String getInfostrdataid(){
		return format(infostrdataid);
	}

	public void setStrdtlid(String strdtlid){
		this.strdtlid = strdtlid;
	}

	public String getStrdtlid(){
		return format(strdtlid);
	}

	public void setPropnm(String propnm){
		this.propnm = propnm;
	}

	public String getPropnm(){
		return format(propnm);
	}

	public void setPropval(String propval){
		this.propval = propval;
	}

	public String getPropval(){
		return format(propval);
	}

	public void setCalfunid(String calfunid){
		this.calfunid = calfunid;
	}

	public String getCalfunid(){
		return format(calfunid);
	}

	public void setComm(String comm){
		this.comm = comm;
	}

	public String getComm(){
		return format(comm);
	}

	/**
	 * 信息结构明细名称 (view column strdtlnm)
	 */
	public void setStrdtlnm(String strdtlnm){
		this.strdtlnm = strdtlnm;
	}

	public String getStrdtlnm(){
		return format(strdtlnm);
	}

	/**
	 * 计算函数名称 (view column calfun_name)
	 */
	public void setCalfunName(String calfunName){
		this.calfunName = calfunName;
	}

	public String getCalfunName(){
		return format(calfunName);
	}

	/**
	 * 计算函数值 (view column calfunValue)
	 */
	public void setCalfunValue(String calfunValue){
		this.calfunValue = calfunValue;
	}

	public String getCalfunValue(){
		return format(calfunValue);
	}

	/**
	 * Each field goes on its own line as name = [value]. Because the values are read through the
	 * getters, a null field appears however format renders it, not as the literal null.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("infostrdataid = [" + getInfostrdataid() + "]\n");
		sb.append("strdtlid = [" + getStrdtlid() + "]\n");
		sb.append("propnm = [" + getPropnm() + "]\n");
		sb.append("propval = [" + getPropval() + "]\n");
		sb.append("calfunid = [" + getCalfunid() + "]\n");
		sb.append("comm = [" + getComm() + "]\n");
		sb.append("strdtlnm = [" + getStrdtlnm() + "]\n");
		sb.append("calfunName = [" + getCalfunName() + "]\n");
		sb.append("calfunValue = [" + getCalfunValue() + "]\n");
		return sb.toString();
	}

	/**
	 * Returns true with no checks, so an instance with empty or null fields passes validation.
	 */
	public boolean isValid(){
		return true;
	}

}
