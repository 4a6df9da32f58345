/*
 * Backs a user-role screen by flattening fields from several beans into one set of String
 * properties: the UserRoleBean record, a RoleBean, a UserBean, an EmployeeBean, and three
 * CodeBeans that each hold only a display name. Each setter writes into its target bean, and each
 * getter reads from that bean and passes the value through the inherited format method.
 * userRoleList is a separate list that none of the flat properties touch. toString dumps every
 * flat property, and isValid accepts everything.
 */
package org.solvelor.application.epb.userrole.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.employee.bean.EmployeeBean;
import org.solvelor.application.epb.role.bean.RoleBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class UserRoleForm extends AbstractForm{
	/**
	 * Every audit and ID property below reads and writes through this object, so replacing it via
	 * setbean changes what all of them return.
	 */
	private UserRoleBean bean = new UserRoleBean();
	/**
	 * Only the name of each CodeBean is used; the gender code itself lives in employeeBean, so
	 * genderName and gender are stored independently and never kept in step.
	 */
	private CodeBean sexBean = new CodeBean();
	private CodeBean userEnabledBean = new CodeBean();
	private RoleBean roleBean = new RoleBean();
	private UserBean userBean = new UserBean();
	private CodeBean roleEnabledBean = new CodeBean();
	private EmployeeBean employeeBean = new EmployeeBean();
	/**
	 * 用户角色list
	 */
	private ArrayList userRoleList = new ArrayList();
	/**
	 * Stores the caller's list reference directly, so later changes made through either reference
	 * are seen by both.
	 */
	public void setUserRoleList(ArrayList userRoleList) {
		this.userRoleList = userRoleList;
	}


	public ArrayList getUserRoleList() {
		return userRoleList;
	}

	
	public void setbean(UserRoleBean bean){
		this.bean = bean;
	}

	
	/**
	 * Returns the live bean, so changes made through it show up in this form's getters.
	 */
	public UserRoleBean getbean(){
		return bean;
	}
	
	
	public void setCrtoperid(String crtoperid) {
	    bean.setCrtoperid(crtoperid);
	}

	/**
	 * Getters return format(...) of the stored value rather than the raw field, so what a getter
	 * yields depends on the inherited format method.
	 */
	public String getCrtoperid() {
	    return format(bean.getCrtoperid());
	}


	public void setCrtopernm(String crtopernm) {
	    bean.setCrtopernm(crtopernm);
	}

	public String getCrtopernm() {
	    return format(bean.getCrtopernm());
	}


	public void setCrtopersessid(String crtopersessid) {
	    bean.setCrtopersessid(crtopersessid);
	}

	public String getCrtopersessid() {
	    return format(bean.getCrtopersessid());
	}


	public void setCrttime(String crttime) {
	    bean.setCrttime(crttime);
	}

	public String getCrttime() {
	    return format(bean.getCrttime());
	}


	public void setLstchgoperid(String lstchgoperid) {
	    bean.setLstchgoperid(lstchgoperid);
	}

	public String getLstchgoperid() {
	    return format(bean.getLstchgoperid());
	}


	public void setLstchgopernm(String lstchgopernm) {
	    bean.setLstchgopernm(lstchgopernm);
	}

	public String getLstchgopernm() {
	    return format(bean.getLstchgopernm());
	}


	public void setLstchgopersessid(String lstchgopersessid) {
	    bean.setLstchgopersessid(lstchgopersessid);
	}

	public String getLstchgopersessid() {
	    return format(bean.getLstchgopersessid());
	}


	public void setLstchgtime(String lstchgtime) {
	    bean.setLstchgtime(lstchgtime);
	}

	public String getLstchgtime() {
	    return format(bean.getLstchgtime());
	}


	public void setRoleId(String roleId) {
	    bean.setRoleId(roleId);
	}

	public String getRoleId() {
	    return format(bean.getRoleId());
	}


	public void setRolesourceid(String rolesourceid) {
	    bean.setRolesourceid(rolesourceid);
	}

	public String getRolesourceid() {
	    return format(bean.getRolesourceid());
	}


	public void setUserId(String userId) {
	    bean.setUserId(userId);
	}

	public String getUserId() {
	    return format(bean.getUserId());
	}


	/**
	 * The display name goes to sexBean, while setGender writes the code to employeeBean; setting
	 * one does not update the other.
	 */
	public void setGenderName(String genderName) {
	    sexBean.setName(genderName);
	}

	public String getGenderName() {
	    return format(sexBean.getName());
	}


	public void setUserEnabledName(String userEnabledName) {
	    userEnabledBean.setName(userEnabledName);
	}

	public String getUserEnabledName() {
	    return format(userEnabledBean.getName());
	}


	public void setRoleName(String roleName) {
	    roleBean.setRoleName(roleName);
	}

	public String getRoleName() {
	    return format(roleBean.getRoleName());
	}


	/**
	 * The roleComm property maps onto RoleBean's comm field.
	 */
	public void setRoleComm(String roleComm) {
	    roleBean.setComm(roleComm);
	}

	public String getRoleComm() {
	    return format(roleBean.getComm());
	}


	public void setRoleCode(String roleCode) {
	    roleBean.setRoleCode(roleCode);
	}

	public String getRoleCode() {
	    return format(roleBean.getRoleCode());
	}


	/**
	 * roleEnabled and userEnabled write to the enabled fields of different beans, and their
	 * display names go to two further CodeBeans, so all four values are independent.
	 */
	public void setRoleEnabled(String roleEnabled) {
	    roleBean.setEnabled(roleEnabled);
	}

	public String getRoleEnabled() {
	    return format(roleBean.getEnabled());
	}


	public void setUserName(String userName) {
	    userBean.setUserName(userName);
	}

	public String getUserName() {
	    return format(userBean.getUserName());
	}


	public void setPassword(String password) {
	    userBean.setPassword(password);
	}

	public String getPassword() {
	    return format(userBean.getPassword());
	}


	public void setUserEnabled(String userEnabled) {
	    userBean.setEnabled(userEnabled);
	}

	public String getUserEnabled() {
	    return format(userBean.getEnabled());
	}


	public void setRealName(String realName) {
	    userBean.setRealName(realName);
	}

	public String getRealName() {
	    return format(userBean.getRealName());
	}


	public void setRoleEnabledName(String roleEnabledName) {
	    roleEnabledBean.setName(roleEnabledName);
	}

	public String getRoleEnabledName() {
	    return format(roleEnabledBean.getName());
	}


	public void setOemail(String oemail) {
	    employeeBean.setOemail(oemail);
	}

	public String getOemail() {
	    return format(employeeBean.getOemail());
	}


	public void setGender(String gender) {
	    employeeBean.setGender(gender);
	}

	public String getGender() {
	    return format(employeeBean.getGender());
	}


	  /**
	   * Builds one line per flat property, 24 in all, in the form "name : label = [value]\n",
	   * using the getters so each value appears as format returns it. userRoleList is not
	   * included. userEnabled and roleEnabled share one label, as do userEnabledName and
	   * roleEnabledName, so only the field name before the colon tells those lines apart.
	   */
	  public String toString() {
	    StringBuffer sb = new StringBuffer();
	    String nStr = "\n";
	    sb.append("crtoperid : " + "创建人ID" + " = " + "[" + getCrtoperid() + "]" + nStr);
	    sb.append("crtopernm : " + "创建人名称" + " = " + "[" + getCrtopernm() + "]" + nStr);
	    sb.append("crtopersessid : " + "创建人SESSIONID" + " = " + "[" + getCrtopersessid() + "]" + nStr);
	    sb.append("crttime : " + "创建时间" + " = " + "[" + getCrttime() + "]" + nStr);
	    sb.append("lstchgoperid : " + "最后修改人ID" + " = " + "[" + getLstchgoperid() + "]" + nStr);
	    sb.append("lstchgopernm : " + "最后修改人名称" + " = " + "[" + getLstchgopernm() + "]" + nStr);
	    sb.append("lstchgopersessid : " + "最后修改人SESSIONID" + " = " + "[" + getLstchgopersessid() + "]" + nStr);
	    sb.append("lstchgtime : " + "最后修改时间" + " = " + "[" + getLstchgtime() + "]" + nStr);
	    sb.append("roleId : " + "角色ID" + " = " + "[" + getRoleId() + "]" + nStr);
	    sb.append("rolesourceid : " + "角色来源ID" + " = " + "[" + getRolesourceid() + "]" + nStr);
	    sb.append("userId : " + "用户ID" + " = " + "[" + getUserId() + "]" + nStr);
	    sb.append("genderName : " + "性别名称" + " = " + "[" + getGenderName() + "]" + nStr);
	    sb.append("userEnabledName : " + "有效性名称" + " = " + "[" + getUserEnabledName() + "]" + nStr);
	    sb.append("roleName : " + "角色名称" + " = " + "[" + getRoleName() + "]" + nStr);
	    sb.append("roleComm : " + "角色备注" + " = " + "[" + getRoleComm() + "]" + nStr);
	    sb.append("roleCode : " + "角色代码" + " = " + "[" + getRoleCode() + "]" + nStr);
	    sb.append("roleEnabled : " + "有效性" + " = " + "[" + getRoleEnabled() + "]" + nStr);
	    sb.append("userName : " + "登陆名称" + " = " + "[" + getUserName() + "]" + nStr);
	    sb.append("password : " + "密码" + " = " + "[" + getPassword() + "]" + nStr);
	    sb.append("userEnabled : " + "有效性" + " = " + "[" + getUserEnabled() + "]" + nStr);
	    sb.append("realName : " + "用户真实姓名" + " = " + "[" + getRealName() + "]" + nStr);
	    sb.append("roleEnabledName : " + "有效性名称" + " = " + "[" + getRoleEnabledName() + "]" + nStr);
	    sb.append("oemail : " + "办公邮件地址" + " = " + "[" + getOemail() + "]" + nStr);
	    sb.append("gender : " + "人员性别" + " = " + "[" + getGender() + "]" + nStr);
	    return sb.toString();
	  }


	/**
	 * Always returns true, so no field is rejected at this level.
	 */
	public boolean isValid() {
		return true;
	}

}
