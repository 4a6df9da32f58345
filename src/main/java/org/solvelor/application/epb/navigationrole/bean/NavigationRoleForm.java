/*
 * Request form that gathers the fields of one navigation-role link and the display fields of the
 * linked navigation, role and source type. Link ids go into a NavigationRoleBean. Navigation, role
 * and source-type-name values go into their own beans, and a result list is held separately. Every
 * string getter returns the stored value passed through the inherited format(). NavigationRole
 * builds its SQL from getNavigationId() and getRoleId(), so it receives the formatted values.
 */
package org.solvelor.application.epb.navigationrole.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.navigationpermission.bean.NavigationPermissionBean;
import org.solvelor.application.epb.role.bean.RoleBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class NavigationRoleForm extends AbstractForm {
    /**
     * Target of setNavigationId, setRoleId and setSourceType; setbean can replace it, and the link
     * getters then read the new object.
     */
    private NavigationRoleBean bean = new NavigationRoleBean();
    private NavigationPermissionBean navBean = new NavigationPermissionBean();
    private RoleBean roleBean = new RoleBean();
    private CodeBean sourceTypeBean = new CodeBean();
    /**
     * Result list set and read by callers, separate from the single-record beans above.
     */
    private ArrayList al = new ArrayList();

    public void setNavigationRoleList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getNavigationRoleList() {
        return this.al;
    }

    /**
     * Replaces only the link bean; navBean, roleBean and sourceTypeBean keep their values.
     */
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
     * Returns format() of the stored id rather than the raw value. For roleAddNavs this may be a
     * comma-separated list of ids.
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
     * Navigation display fields are kept in navBean, not in the link bean.
     */
    public void setNavigationName(String navigationName) {
        navBean.setNavigationName(navigationName);
    }

    public String getNavigationName() {
        return format(navBean.getNavigationName());

    }

    public void setUrl(String url) {
        navBean.setUrl(url);
    }

    public String getUrl() {
        return format(navBean.getUrl());

    }

    public void setTarget(String target) {
        navBean.setTarget(target);
    }

    public String getTarget() {
        return format(navBean.getTarget());

    }

    public void setNavigationCode(String navigationCode) {
        navBean.setNavigationCode(navigationCode);
    }

    public String getNavigationCode() {
        return format(navBean.getNavigationCode());
    }

    /**
     * Role display fields are kept in roleBean.
     */
    public void setRoleName(String roleName) {
        roleBean.setRoleName(roleName);
    }

    public String getRoleName() {
        return format(roleBean.getRoleName());
    }

    public void setComm(String comm) {
        roleBean.setComm(comm);
    }

    public String getComm() {
        return format(roleBean.getComm());
    }

    public void setRoleCode(String roleCode) {
        roleBean.setRoleCode(roleCode);
    }

    public String getRoleCode() {
        return format(roleBean.getRoleCode());

    }

    /**
     * The source type name is kept as the name of a CodeBean.
     */
    public void setSourceTypeName(String sourceTypeName) {
        sourceTypeBean.setName(sourceTypeName);
    }

    public String getSourceTypeName() {
        return format(sourceTypeBean.getName());
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("navigationId : ID = [" + getNavigationId() + "]" + nStr);
        sb.append("roleId : 角色ID = [" + getRoleId() + "]" + nStr);
        sb.append("sourceType : 资源类型 = [" + getSourceType() + "]" + nStr);
        sb.append("navigationName : 导航名称 = [" + getNavigationName() + "]" + nStr);
        sb.append("url : 地址 = [" + getUrl() + "]" + nStr);
        sb.append("target : 导航目标 = [" + getTarget() + "]" + nStr);
        sb.append("navigationCode : 导航代码 = [" + getNavigationCode() + "]" + nStr);
        sb.append("roleName : 角色名称 = [" + getRoleName() + "]" + nStr);
        sb.append("comm : 角色备注 = [" + getComm() + "]" + nStr);
        sb.append("roleCode : 角色代码 = [" + getRoleCode() + "]" + nStr);
        sb.append("sourceTypeName : 资源类型名称 = [" + getSourceTypeName() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Returns true for every form, so no field is checked here.
     */
    public boolean isValid() {
        return true;
    }
}
