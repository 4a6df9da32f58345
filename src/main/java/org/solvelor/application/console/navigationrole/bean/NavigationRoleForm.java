/*
 * Form that joins a navigation-role link with role, navigation and code display data for one
 * screen, plus a list of rows. Each setter writes into whichever of the four beans owns that
 * field. Each getter reads back through format, which is inherited from AbstractForm. The only way
 * to swap a whole bean is setbean, and it applies to the link bean alone.
 */
package org.solvelor.application.console.navigationrole.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.navigationpermission.bean.NavigationpermissionBean;
import org.solvelor.application.epb.role.bean.RoleBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 角色导航关联表单类
 */
public class NavigationRoleForm extends AbstractForm {
	/**
	 * setbean replaces this instance, so values given to the link setters before a swap are lost;
	 * call setbean first when loading a stored record.
	 */
	private NavigationRoleBean bean = new NavigationRoleBean();
	private RoleBean roleBean = new RoleBean();
	private NavigationpermissionBean navBean = new NavigationpermissionBean();
	/**
	 * Only the name of this CodeBean is used, exposed as sourceTypeName, separate from the
	 * sourceType value kept in bean.
	 */
	private CodeBean sourceTypeBean = new CodeBean();
	/**
	 * Raw list; the getter hands back the same reference that was set, and a null passed in comes
	 * back as null.
	 */
	private ArrayList al=new ArrayList();
	
	public void setNavigationRoleList(ArrayList al){
		this.al=al;
	}
	
	public ArrayList getNavigationRoleList(){
		return this.al;
	}
	
    public void setbean(NavigationRoleBean bean) {
        this.bean = bean;
    }
    
    public NavigationRoleBean getbean() {
        return this.bean;
    }

	public void setNavigationId(String navigationId) {
		bean.setNavigationId(navigationId);
	}
	
	/**
	 * Like every getter here, this passes the stored value through the inherited format before
	 * returning it.
	 */
	public String getNavigationId() {
		return format(bean.getNavigationId());
	}
	public void setRoleId(String roleId) {
		bean.setRoleId(roleId);
	}
	public String getRoleId() {
		return format(bean.getRoleId());
	}
	public void setSourceType(String sourceType) {
		bean.setSourceType(sourceType);
	}
	public String getSourceType() {
		return format(bean.getSourceType());
	}
	
	/**
	 * Role display fields go to roleBean, while setRoleId writes the link bean, so the two can
	 * hold different roles.
	 */
	public void setRoleName(String roleName){
		roleBean.setRoleName(roleName);
	}
	
	public String getRoleName(){
		return format(roleBean.getRoleName());
	}
	
	public void setComm(String comm){
		roleBean.setComm(comm);
	}
	
	public String getComm(){
		return format(roleBean.getComm());
	}
	
	public void setRoleCode(String roleCode){
		roleBean.setRoleCode(roleCode);
	}
	
	public String getRoleCode(){
		return format(roleBean.getRoleCode());
	}
	
	public void setNavigationName(String navigationName){
		navBean.setNavigationName(navigationName);
	}
	
	public String getNavigationName(){
		return format(navBean.getNavigationName());
	}
	
	public void setUrl(String url){
		navBean.setUrl(url);
	}
	
	public String getUrl(){
		return format(navBean.getUrl());
	}
	
	public void setTarget(String target){
		navBean.setTarget(target);
	}
	
	public String getTarget(){
		return format(navBean.getTarget());
	}
	
	public void setNavigationCode(String navigationCode){
		navBean.setNavigationCode(navigationCode);
	}
	
	public String getNavigationCode(){
		return format(navBean.getNavigationCode());
	}
	
	public void setSourceTypeName(String sourceTypeName){
		sourceTypeBean.setName(sourceTypeName);
	}
	
	public String getSourceTypeName(){
		return format(sourceTypeBean.getName());
	}
	
	/**
	 * Accepts any contents; no field is checked before use.
	 */
	public boolean isValid(){
		return true;
	}
	/**
	 * Builds eleven newline-ended "name : label = [value]" lines from the formatted getters, so
	 * the output ends with a newline.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("navigationId : ID = ["+this.getNavigationId()+"]"+nStr);
        sb.append("roleId : 角色ID = ["+this.getRoleId()+"]"+nStr);
        sb.append("sourceType : 资源类型 = ["+this.getSourceType()+"]"+nStr);
        sb.append("roleName : 角色名称 = ["+this.getRoleName()+"]"+nStr);
        sb.append("comm : 角色备注 = ["+this.getComm()+"]"+nStr);
        sb.append("roleCode : 角色代码 = ["+this.getRoleCode()+"]"+nStr);
        sb.append("navigationName : 导航名称 = ["+this.getNavigationName()+"]"+nStr);
        sb.append("url : 地址 = ["+this.getUrl()+"]"+nStr);
        sb.append("target : 导航目标 = ["+this.getTarget()+"]"+nStr);
        sb.append("navigationCode : 导航代码 = ["+this.getNavigationCode()+"]"+nStr);
        sb.append("sourceTypeName : 资源类型名称 = ["+this.getSourceTypeName()+"]"+nStr);

		return sb.toString();
	}
}
