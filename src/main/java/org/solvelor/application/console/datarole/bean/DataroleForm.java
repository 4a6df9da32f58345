/*
 * Gathers the fields of a data-role screen into one form object that extends AbstractForm. It does
 * this by delegating to five beans: the data-role record itself, a role, two separate
 * data-permission beans and a code bean for the resource-type name. Each setter writes straight
 * into its bean, and each getter reads from it and passes the value through the inherited format
 * method. A separate list carries data-role rows, and toString builds a labelled dump of every
 * delegated value.
 */
package org.solvelor.application.console.datarole.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.datapermission.bean.DatapermissionBean;
import org.solvelor.application.epb.role.bean.RoleBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class DataroleForm extends AbstractForm {

	/**
	 * All beans are created up front, so any setter or getter can be called first without a null
	 * bean.
	 */
	private DataroleBean bean = new DataroleBean();
	private RoleBean roleBean = new RoleBean();
	private DatapermissionBean datapermissionBean = new DatapermissionBean();
	/**
	 * dataCode and dataType are stored in this bean, while dataName and pDataid are stored in
	 * datapermissionBean, so the four values never end up in the same DatapermissionBean instance.
	 */
	private DatapermissionBean dataBean = new DatapermissionBean();
	private CodeBean sourceTypeBean = new CodeBean();
	
	/**
	 * This list is only stored and returned; setDataroleList swaps in the caller's list rather
	 * than copying its elements.
	 */
	private ArrayList al = new ArrayList();
	
	public void setDataroleList(ArrayList al) {
		this.al = al;
	}

	public ArrayList getDataroleList() {
		return this.al;
	}

	/**
	 * Replacing the bean drops any dataId, roleId, sourceType or funpri already set through this
	 * form, because those setters write into the current bean.
	 */
	public void setbean(DataroleBean bean) {
		this.bean = bean;
	}

	public DataroleBean getbean() {
		return this.bean;
	}
	
	public void setDataId(String dataId){
		this.bean.setDataId(dataId);
	}
	public String getDataId(){
		// Reads the value from the bean as it is now, so a bean swapped in through setbean is
		// reflected at once.
		return format(this.bean.getDataId());
	}
	
	public void setRoleId(String roleId){
		this.bean.setRoleId(roleId);
	}
	public String getRoleId(){
		return format(this.bean.getRoleId());
	}
	
	public void setSourceType(String sourceType){
		this.bean.setSourceType(sourceType);
	}
	public String getSourceType(){
		return format(this.bean.getSourceType());
	}
	
	public void setFunpri(String funpri){
		this.bean.setFunpri(funpri);
	}
	public String getFunpri(){
		return format(this.bean.getFunpri());
	}
	
	public void setRoleName(String roleName){
		this.roleBean.setRoleName(roleName);
	}
	public String getRoleName(){
		return format(this.roleBean.getRoleName());
	}
	
	public void setComm(String comm){
		this.roleBean.setComm(comm);
	}
	public String getComm(){
		return format(this.roleBean.getComm());
	}
	
	public void setRoleCode(String roleCode){
		this.roleBean.setRoleCode(roleCode);
	}
	public String getRoleCode(){
		return format(this.roleBean.getRoleCode());
	}
	
	public void setDataName(String dataName){
		this.datapermissionBean.setDataName(dataName);
	}
	public String getDataName(){
		return format(this.datapermissionBean.getDataName());
	}
	
	public void setPDataid(String pDataid){
		this.datapermissionBean.setPDataid(pDataid);
	}
	public String getPDataid(){
		return format(this.datapermissionBean.getPDataid());
	}
	
	public void setDataCode(String dataCode){
		this.dataBean.setDataCode(dataCode);
	}
	public String getDataCode(){
		return format(this.dataBean.getDataCode());
	}
	
	public void setDataType(String dataType){
		this.dataBean.setDataType(dataType);
	}
	public String getDataType(){
		return format(this.dataBean.getDataType());
	}
	
	public void setSourceTypeName(String sourceTypeName){
		// The resource-type name is kept as the name of a CodeBean, not in the data-role bean.
		this.sourceTypeBean.setName(sourceTypeName);
	}
	public String getSourceTypeName(){
		return format(this.sourceTypeBean.getName());
	}
	
	@Override
	public String toString() {
		// Builds the dump from the public getters, so every value shows in its formatted form, one
		// "name : label = [value]" line each.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("dataId : ID = [" + this.getDataId() + "]" + nStr);
		sb.append("roleId : 角色ID = [" + this.getRoleId() + "]" + nStr);
		sb.append("sourceType : 资源类型 = [" + this.getSourceType() + "]" + nStr);
		sb.append("funpri : 操作权限 = [" + this.getFunpri() + "]" + nStr);
		sb.append("roleName : 角色名称 = [" + this.getRoleName() + "]" + nStr);
		sb.append("comm : 角色备注 = [" + this.getComm() + "]" + nStr);
		sb.append("roleCode : 角色代码 = [" + this.getRoleCode() + "]" + nStr);
		sb.append("dataName : 数据名称 = [" + this.getDataName() + "]" + nStr);
		sb.append("pDataid : 父级数据ID = [" + this.getPDataid() + "]" + nStr);
		sb.append("dataCode : 数据权限 = [" + this.getDataCode() + "]" + nStr);
		sb.append("dataType : 数据类型 = [" + this.getDataType() + "]" + nStr);
		sb.append("sourceTypeName : 资源类型名称 = [" + this.getSourceTypeName() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Always returns true, so callers that check validity pass every form whatever its fields
	 * hold.
	 */
	public boolean isValid(){
	  return true;
	}
}
