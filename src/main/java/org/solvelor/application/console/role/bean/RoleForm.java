/*
 * Form wrapper around a RoleBean: the five role field setters write straight into the bean, and
 * the getters read back through format inherited from AbstractForm. The isExist and enabledName
 * display values live in two separate CodeBean objects, and a role list is held as a plain
 * reference. toString prints all seven values one per line, and isValid accepts every form.
 */
package org.solvelor.application.console.role.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.epb.role.bean.RoleBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 角色表单元素封装类
 * 
 */

public class RoleForm extends AbstractForm {

	// 角色表业务类
    private RoleBean bean = new RoleBean();
    
    // 是否存在于查询条件中的代码表对象
    private CodeBean isExistBean = new CodeBean();
    // 可用性代码表对象
    private CodeBean enabledBean = new CodeBean();
    
    /**
     * Starts as an empty list, so getRoleList returns a list rather than null until setRoleList is
     * called; setRoleList stores the caller's list itself, not a copy.
     */
    private ArrayList al = new ArrayList();
    
    public void setRoleList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getRoleList() {
        return this.al;
    }
    
    /**
     * Replacing the bean drops values set earlier through the field setters; later getters read
     * only the new bean.
     */
    public void setbean(RoleBean bean) {
        this.bean = bean;
    }

    public RoleBean getbean() {
        return this.bean;
    }

  /** ID : ID 字段 **/
  public void setRoleId(String roleId) {bean.setRoleId(roleId);}
  public String getRoleId() {return format(bean.getRoleId());}
  
  /** roleName : 角色名称 字段 **/
  public void setRoleName(String roleName) {bean.setRoleName(roleName);}
  public String getRoleName() {return format(bean.getRoleName());}
  
  /** comm : 备注 字段 **/
  public void setComm(String comm) {bean.setComm(comm);}
  public String getComm() {return format(bean.getComm());}
  
  /** roleCode : 角色代码 字段 **/
  public void setRoleCode(String roleCode) {bean.setRoleCode(roleCode);}
  public String getRoleCode() {return format(bean.getRoleCode());}
  
  /** enabled : 有效性 字段 **/
  public void setEnabled(String enabled) {bean.setEnabled(enabled);}
  public String getEnabled() {return format(bean.getEnabled());}
  
    /** isExist : 是否存在于查询条件中 **/
  public void setIsExist(String isExist) {
  	// isExist is kept as the name of its own CodeBean, apart from the role bean, so setbean does
  	// not change it.
  	isExistBean.setName(isExist);
  }
  public String getIsExist() {
  	return format(isExistBean.getName());
  }

  
	/** enabledName : 可用性名称 **/
  public void setEnabledName(String enabledName) {
  	enabledBean.setName(enabledName);
  }
  public String getEnabledName() {
  	return format(enabledBean.getName());
  }
  
    @Override
    public String toString() {
        // Calls the formatting getters rather than reading the beans directly, so the printed
        // values match what a caller of the getters would see.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        
        sb.append("roleId : ID = [" + getRoleId() + "]" + nStr);
        sb.append("roleName : 角色名称 = [" + getRoleName() + "]" + nStr);
        sb.append("comm : 备注 = [" + getComm() + "]" + nStr);
        sb.append("roleCode : 角色代码 = [" + getRoleCode() + "]" + nStr);
        sb.append("enabled : 有效性 = [" + getEnabled() + "]" + nStr);
      sb.append("isExist : 是否存在于查询条件中 = [" + getIsExist() + "]" + nStr);
      sb.append("enabledName : 可用性名称 = [" + getEnabledName() + "]" + nStr);
      
        return sb.toString();
    }

	/**
	 * Accepts every form without checking any field.
	 */
	public boolean isValid(){
        return true;
    }
}
