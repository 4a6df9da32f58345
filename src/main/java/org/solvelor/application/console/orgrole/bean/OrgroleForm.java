/*
 * Flattens one organization-role record, spread over several backing beans, into a single set of
 * string properties for a form. Each setter writes straight into the bean that owns the value.
 * Each getter reads the value back through the inherited format call, so reads always reflect the
 * current bean instances. The replaceable OrgroleBean holds orgId and roleId. Role details, org
 * details, the two enabled-name codes and the class code each live in their own bean, created with
 * the form. A separate list carries orgrole rows alongside the single record.
 */
package org.solvelor.application.console.orgrole.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.org.bean.OrgBean;
import org.solvelor.application.epb.role.bean.RoleBean;
import org.solvelor.application.console.userclass.bean.UserClassBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class OrgroleForm extends AbstractForm {
	/**
	 * Created up front so property setters can run before setbean is called; replacing it through
	 * setbean changes where orgId and roleId are read from and written to.
	 */
	private OrgroleBean bean = new OrgroleBean();
	/**
	 * Kept apart from orgEnabledBean so the role and org enabled names do not overwrite each
	 * other, although both are CodeBean instances.
	 */
	private CodeBean roleEnabledBean = new CodeBean();
	private RoleBean roleBean = new RoleBean();
	private CodeBean orgEnabledBean = new CodeBean();
	private UserClassBean userClassBean = new UserClassBean();
	private OrgBean orgBean = new OrgBean();
	
	/**
	 * Holds the very list reference passed to setOrgroleList, not a copy, and starts out empty
	 * rather than null.
	 */
	private ArrayList al = new ArrayList();
	public void setOrgroleList(ArrayList al) {
		this.al = al;
	}
	public ArrayList getOrgroleList() {
		return this.al;
	}

	public void setbean(OrgroleBean bean) {
		this.bean = bean;
	}
	public OrgroleBean getbean() {
		return this.bean;
	}
		
	public void setOrgId(String orgId) {
		bean.setOrgId(orgId);
	}
	public String getOrgId() {
		return format(bean.getOrgId());
	}

	public void setRoleId(String roleId) {
		bean.setRoleId(roleId);
	}
	public String getRoleId() {
		return format(bean.getRoleId());
	}

	public void setRoleEnabledName(String roleEnabledName) {
		roleEnabledBean.setName(roleEnabledName);
	}
	public String getRoleEnabledName() {
		return format(roleEnabledBean.getName());
	}

	public void setRoleName(String roleName) {
		roleBean.setRoleName(roleName);
	}
	public String getRoleName() {
		return format(roleBean.getRoleName());
	}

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
	 * Writes to roleBean, not roleEnabledBean, which only carries the display name.
	 */
	public void setRoleEnabled(String roleEnabled) {
		roleBean.setEnabled(roleEnabled);
	}
	public String getRoleEnabled() {
		return format(roleBean.getEnabled());
	}

	public void setOrgEnabledName(String orgEnabledName) {
		orgEnabledBean.setName(orgEnabledName);
	}
	public String getOrgEnabledName() {
		return format(orgEnabledBean.getName());
	}

	public void setOperclasscd(String operclasscd) {
		userClassBean.setOperclasscd(operclasscd);
	}
	public String getOperclasscd() {
		return format(userClassBean.getOperclasscd());
	}

	public void setOrgName(String orgName) {
		orgBean.setOrgName(orgName);
	}
	public String getOrgName() {
		return format(orgBean.getOrgName());
	}

	public void setPOrgId(String pOrgId) {
		orgBean.setPOrgId(pOrgId);
	}
	public String getPOrgId() {
		return format(orgBean.getPOrgId());
	}

	public void setOrgEnabled(String orgEnabled) {
		orgBean.setEnabled(orgEnabled);
	}
	public String getOrgEnabled() {
		return format(orgBean.getEnabled());
	}

	public void setOrgCode(String orgCode) {
		orgBean.setOrgCode(orgCode);
	}
	public String getOrgCode() {
		return format(orgBean.getOrgCode());
	}

	public void setSortseq(String sortseq) {
		orgBean.setSortseq(sortseq);
	}
	public String getSortseq() {
		return format(orgBean.getSortseq());
	}
	public String toString() {
		// Each value goes through its getter, so the dump shows formatted values, one line per
		// property with its name and label.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("orgId : 组织机构ID = [" + getOrgId() + "]" + nStr);
		sb.append("roleId : 角色ID = [" + getRoleId() + "]" + nStr);
		sb.append("roleEnabledName : 有效性名称 = [" + getRoleEnabledName() + "]" + nStr);
		sb.append("roleName : 角色名称 = [" + getRoleName() + "]" + nStr);
		sb.append("roleComm : 角色备注 = [" + getRoleComm() + "]" + nStr);
		sb.append("roleCode : 角色代码 = [" + getRoleCode() + "]" + nStr);
		sb.append("roleEnabled : 有效性 = [" + getRoleEnabled() + "]" + nStr);
		sb.append("orgEnabledName : 组织机构有效性名称 = [" + getOrgEnabledName() + "]" + nStr);
		sb.append("operclasscd : 分类代码 = [" + getOperclasscd() + "]" + nStr);
		sb.append("orgName : 组织机构名称 = [" + getOrgName() + "]" + nStr);
		sb.append("pOrgId : 父级id = [" + getPOrgId() + "]" + nStr);
		sb.append("orgEnabled : 有效性 = [" + getOrgEnabled() + "]" + nStr);
		sb.append("orgCode : 机构代码 = [" + getOrgCode() + "]" + nStr);
		sb.append("sortseq : 排序序号 = [" + getSortseq() + "]" + nStr);
		return sb.toString();
	}
	
	/**
	 * Returns true whatever the fields hold.
	 */
	public boolean isValid(){
		return true;
	}
	
}
