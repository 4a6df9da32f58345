/*
 * Presents the DataRoleBean fields, plus display fields kept in four other beans, as one flat set
 * of properties. There are two DatapermissionBean instances, a RoleBean and a CodeBean, and each
 * setter writes straight into one of them. Every getter returns the stored value through the
 * inherited format helper, not the raw value. The form also carries a list of rows, a
 * line-per-field toString dump, and a validity check that accepts everything.
 */
package org.solvelor.application.epb.datarole.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class DataRoleForm extends AbstractForm {

	/**
	 * The four data-role properties read and write this instance, so after setbean replaces it,
	 * setDataId and the other three setters write into the new bean.
	 */
	private DataRoleBean bean = new DataRoleBean();
	private org.solvelor.application.console.datapermission.bean.DatapermissionBean datapermissionBean = new org.solvelor.application.console.datapermission.bean.DatapermissionBean();
	/**
	 * This is a second, separate DatapermissionBean: code and type live here, while name and
	 * parent id live in datapermissionBean, so neither instance holds all four values.
	 */
	private org.solvelor.application.console.datapermission.bean.DatapermissionBean dataBean = new org.solvelor.application.console.datapermission.bean.DatapermissionBean();
	private org.solvelor.application.epb.role.bean.RoleBean roleBean = new org.solvelor.application.epb.role.bean.RoleBean();
	private org.solvelor.application.epb.code.bean.CodeBean sourceTypeBean = new org.solvelor.application.epb.code.bean.CodeBean();

	/**
	 * A raw ArrayList exposed as the DataRoleList property; its element type is not fixed here,
	 * and the setter stores the given list itself.
	 */
	private ArrayList al = new ArrayList();

	public void setDataRoleList (ArrayList al) {
		this.al = al;
	}

	public ArrayList getDataRoleList() {
		return this.al;
	}

	public void setbean (DataRoleBean bean) {
		this.bean = bean;
	}

	public DataRoleBean getbean() {
		return this.bean;
	}

	public void setDataId (String dataId) {
		bean.setDataId(dataId);
	}

	public String getDataId() {
		// Like every getter below, this returns the stored value through format, inherited from
		// AbstractForm, so the value read back is not taken straight from the bean.
		return format(bean.getDataId());
	}

	public void setFunpri (String funpri) {
		bean.setFunpri(funpri);
	}

	public String getFunpri() {
		return format(bean.getFunpri());
	}

	public void setRoleId (String roleId) {
		bean.setRoleId(roleId);
	}

	public String getRoleId() {
		return format(bean.getRoleId());
	}

	public void setSourceType (String sourceType) {
		bean.setSourceType(sourceType);
	}

	public String getSourceType() {
		return format(bean.getSourceType());
	}

	public void setDataName (String dataName) {
		datapermissionBean.setDataName(dataName);
	}

	public String getDataName() {
		return format(datapermissionBean.getDataName());
	}

	public void setPDataid (String pDataid) {
		datapermissionBean.setPDataid(pDataid);
	}

	public String getPDataid() {
		return format(datapermissionBean.getPDataid());
	}

	public void setDataCode (String dataCode) {
		dataBean.setDataCode(dataCode);
	}

	public String getDataCode() {
		return format(dataBean.getDataCode());
	}

	public void setDataType (String dataType) {
		dataBean.setDataType(dataType);
	}

	public String getDataType() {
		return format(dataBean.getDataType());
	}

	public void setRoleName (String roleName) {
		roleBean.setRoleName(roleName);
	}

	public String getRoleName() {
		return format(roleBean.getRoleName());
	}

	public void setComm (String comm) {
		roleBean.setComm(comm);
	}

	public String getComm() {
		return format(roleBean.getComm());
	}

	public void setRoleCode (String roleCode) {
		roleBean.setRoleCode(roleCode);
	}

	public String getRoleCode() {
		return format(roleBean.getRoleCode());
	}

	public void setSourceTypeName (String sourceTypeName) {
		sourceTypeBean.setName(sourceTypeName);
	}

	public String getSourceTypeName() {
		return format(sourceTypeBean.getName());
	}

	/**
	 * Builds one line per property in a fixed order, written as the property name, a label, and
	 * the value in brackets. Each value comes from its getter, so the formatting applies to the
	 * dump as well.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String n_Str = "\n";
		sb.append("dataId : ID = [" + getDataId() + "]" + n_Str);
		sb.append("funpri : 操作权限 = [" + getFunpri() + "]" + n_Str);
		sb.append("roleId : 角色ID = [" + getRoleId() + "]" + n_Str);
		sb.append("sourceType : 资源类型 = [" + getSourceType() + "]" + n_Str);
		sb.append("dataName : 数据名称 = [" + getDataName() + "]" + n_Str);
		sb.append("pDataid : 父级数据ID = [" + getPDataid() + "]" + n_Str);
		sb.append("dataCode : 数据权限 = [" + getDataCode() + "]" + n_Str);
		sb.append("dataType : 数据类型 = [" + getDataType() + "]" + n_Str);
		sb.append("roleName : 角色名称 = [" + getRoleName() + "]" + n_Str);
		sb.append("comm : 角色备注 = [" + getComm() + "]" + n_Str);
		sb.append("roleCode : 角色代码 = [" + getRoleCode() + "]" + n_Str);
		sb.append("sourceTypeName : 资源类型名称 = [" + getSourceTypeName() + "]" + n_Str);
		return sb.toString();
	}

	/**
	 * Always returns true, so this form performs no field checks of its own.
	 */
	public boolean isValid() {
		return true;
	}

}
