/*
 * Flattens one user-role link and its related role, user, employee and code data into a single set
 * of string properties. Each setter writes into one of seven beans, and each getter reads that
 * bean back through the inherited format() call. The three link fields live in the replaceable
 * UserroleBean, while names, codes, passwords and emails sit in the other beans. toString prints
 * all sixteen properties, one labelled line each.
 */
package org.solvelor.application.console.userrole.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.employee.bean.EmployeeBean;
import org.solvelor.application.epb.role.bean.RoleBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class UserroleForm extends  AbstractForm{

	/**
	 * Holds userId, roleId and rolesourceid; after setbean, those getters and setters work on the
	 * new bean instead.
	 */
	private UserroleBean  bean=new UserroleBean();
	/**
	 * roleEnabledBean, userEnabledBean and sexBean are separate CodeBean instances, so each of the
	 * three names is stored on its own.
	 */
	private CodeBean roleEnabledBean=new CodeBean();
	private RoleBean roleBean=new RoleBean();
	private UserBean userBean=new UserBean();
	private CodeBean userEnabledBean=new CodeBean();
	private EmployeeBean employeeBean=new EmployeeBean();
	private CodeBean sexBean=new CodeBean();

	/**
	 * Starts empty; setUserroleList stores the given reference itself, so later changes to that
	 * list show up here.
	 */
	private ArrayList al=new ArrayList();

	public void setUserroleList(ArrayList al){
	 	this.al=al;
	 }

	 public ArrayList getUserroleList(){
	 	return al;
	 }

	/**
	 * Passing null here makes the next userId, roleId or rolesourceid call throw
	 * NullPointerException.
	 */
	public  void setbean(UserroleBean userroleBean) {
		this.bean = userroleBean;
	}
	
	

	public  UserroleBean getbean() {
		return bean;
	}
	public void setUserId(String userId){
		bean.setUserId(userId);
	}
	
	public String getUserId(){
		return format(bean.getUserId());
	}
	public void setRoleId(String roleId){
		bean.setRoleId(roleId);
	}
	
	public String getRoleId(){
		return format(bean.getRoleId());
	}
	public void setRolesourceid(String rolesourceid){
		bean.setRolesourceid(rolesourceid);
	}
	
	public String getRolesourceid(){
		return format(bean.getRolesourceid());
	}
	public void setRoleEnabledName(String roleEnabledName){
		roleEnabledBean.setName(roleEnabledName);
	}
	
	public String getRoleEnabledName(){
		return format(roleEnabledBean.getName());
	}
	public void setRoleName(String roleName){
		roleBean.setRoleName(roleName);
	}
	
	public String getRoleName(){
		return format(roleBean.getRoleName());
	}
	public void setRoleComm(String comm){
		roleBean.setComm(comm);
	}
	
	public String getRoleComm(){
		return format(roleBean.getComm());
	}
	public void setRoleCode(String roleCode){
		roleBean.setRoleCode(roleCode);
	}
	
	public String getRoleCode(){
		return format(roleBean.getRoleCode());
	}
	/**
	 * The enabled value goes to roleBean, while setRoleEnabledName writes a different bean, so
	 * setting one leaves the other unchanged.
	 */
	public void setRoleEnabled(String enabled){
		roleBean.setEnabled(enabled);
	}
	
	public String getRoleEnabled(){
		return format(roleBean.getEnabled());
	}
	public void setUserName(String userName){
		userBean.setUserName(userName);
	}
	
	public String getUserName(){
		return format(userBean.getUserName());
	}
	/**
	 * The password is kept in userBean and is printed in full by toString.
	 */
	public void setPassword(String password){
		userBean.setPassword(password);
	}
	
	public String getPassword(){
		return format(userBean.getPassword());
	}
	public void setUserEnabled(String enabled){
		userBean.setEnabled(enabled);
	}
	
	public String getUserEnabled(){
		return format(userBean.getEnabled());
	}
	public void setRealName(String realName){
		userBean.setRealName(realName);
	}
	
	public String getRealName(){
		return format(userBean.getRealName());
	}
	public void setUserEnabledName(String userEnabledName){
		userEnabledBean.setName(userEnabledName);
	}
	
	public String getUserEnabledName(){
		return format(userEnabledBean.getName());
	}
	public void setOemail(String oemail){
		employeeBean.setOemail(oemail);
	}
	
	public String getOemail(){
		return format(employeeBean.getOemail());
	}
	public void setGender(String gender){
		employeeBean.setGender(gender);
	}
	
	public String getGender(){
		return format(employeeBean.getGender());
	}
	public void setGenderName(String genderName){
		sexBean.setName(genderName);
	}
	
	public String getGenderName(){
		return format(sexBean.getName());
	}
	
	
	/**
	 * Returns true whatever the fields hold; no field is checked.
	 */
	public boolean isValid() {

		return true;
	}

	/**
	 * Reads every value through its getter, so each printed value has passed through format()
	 * first.
	 */
	public String toString() {

		StringBuffer sb = new StringBuffer();

		String nStr = "\n";

		sb.append("userId : 用户ID = [" + getUserId() + "]" + nStr);
		sb.append("roleId : 角色ID = [" + getRoleId() + "]" + nStr);
		sb.append("rolesourceid : 角色来源ID = [" + getRolesourceid() + "]" + nStr);
		sb.append("roleEnabledName : 有效性名称 = [" + getRoleEnabledName() + "]" + nStr);
		sb.append("roleName : 角色名称 = [" + getRoleName() + "]" + nStr);
		sb.append("roleComm : 角色备注 = [" + getRoleComm() + "]" + nStr);
		sb.append("roleCode : 角色代码 = [" + getRoleCode() + "]" + nStr);
		sb.append("roleEnabled : 有效性 = [" + getRoleEnabled() + "]" + nStr);
		sb.append("userName : 登陆名称 = [" + getUserName() + "]" + nStr);
		sb.append("password : 密码 = [" + getPassword() + "]" + nStr);
		sb.append("userEnabled : 有效性 = [" + getUserEnabled() + "]" + nStr);
		sb.append("realName : 用户真实姓名 = [" + getRealName() + "]" + nStr);
		sb.append("userEnabledName : 有效性名称 = [" + getUserEnabledName() + "]" + nStr);
		sb.append("oemail : 办公邮件地址 = [" + getOemail() + "]" + nStr);
		sb.append("gender : 人员性别 = [" + getGender() + "]" + nStr);
		sb.append("genderName : 性别名称 = [" + getGenderName() + "]" + nStr);

		return sb.toString();
	}


}
