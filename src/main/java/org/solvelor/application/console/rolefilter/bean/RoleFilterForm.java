/*
 * Flattens four beans into one form: the filter-to-role link, a grid filter, a role and a grid,
 * each created eagerly so no setter meets a null target. Each setter writes straight into its
 * backing bean. Each getter reads from that bean and passes the value through the inherited format
 * method before returning it. A raw list of role-filter rows travels alongside these single-record
 * fields. toString dumps every flattened property one per line, and isValid accepts any state.
 */
package org.solvelor.application.console.rolefilter.bean;

import java.util.ArrayList;

import org.solvelor.application.console.grid.bean.GridBean;
import org.solvelor.application.console.gridfilter.bean.GridFilterBean;
import org.solvelor.application.epb.role.bean.RoleBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class RoleFilterForm extends AbstractForm {

    /**
     * Backs filterId and roleId; setbean replaces it wholesale, after which those accessors act on
     * the new instance.
     */
    private RoleFilterBean bean=new RoleFilterBean();
    private GridFilterBean gridFilterBean=new GridFilterBean();
    private RoleBean roleBean=new RoleBean();
    private GridBean gridBean=new GridBean();

    /**
     * Raw list, so element types are not checked; it starts empty rather than null.
     */
    private ArrayList roleFilterList = new ArrayList();


    /**
     * Keeps the caller's list reference as given; a null argument is stored and returned by the
     * getter.
     */
    public void setRoleFilterList(ArrayList roleFilterList) {
        this.roleFilterList = roleFilterList;;
    }

    public ArrayList getRoleFilterList() {
        return roleFilterList;
    }



    /**
     * Swaps the backing bean; passing null makes later calls to setFilterId, getFilterId,
     * setRoleId and getRoleId throw NullPointerException.
     */
    public void setbean(RoleFilterBean bean) {
        this.bean = bean;
    }

    public RoleFilterBean getbean() {
        return bean;
    }


    public void setFilterId(String filterId) {
        this.bean.setFilterId(filterId);
    }

    /**
     * Every getter on this form routes through the inherited format, so callers see its output
     * rather than the raw stored field.
     */
    public String getFilterId() {
        return format(this.bean.getFilterId());
    }

    public void setRoleId(String roleId) {
        this.bean.setRoleId(roleId);
    }

    public String getRoleId() {
        return format(this.bean.getRoleId());
    }


    /**
     * Grid-filter properties below share gridFilterBean; setting one leaves the others unchanged.
     */
    public void setGid(String gid) {
        this.gridFilterBean.setGid(gid);
    }

    public String getGid() {
        return format(this.gridFilterBean.getGid());
    }

    public void setFilternm(String filternm) {
        this.gridFilterBean.setFilternm(filternm);
    }

    public String getFilternm() {
        return format(this.gridFilterBean.getFilternm());
    }

    public void setFiltercd(String filtercd) {
        this.gridFilterBean.setFiltercd(filtercd);
    }

    public String getFiltercd() {
        return format(this.gridFilterBean.getFiltercd());
    }

    public void setFilterbody(String filterbody) {
        this.gridFilterBean.setFilterbody(filterbody);
    }

    public String getFilterbody() {
        return format(this.gridFilterBean.getFilterbody());
    }

    public void setChooseseq(String chooseseq) {
        this.gridFilterBean.setChooseseq(chooseseq);
    }

    public String getChooseseq() {
        return format(this.gridFilterBean.getChooseseq());
    }


    /**
     * Role properties delegate to roleBean, separate from the roleId held in bean, so setRoleId
     * and setRoleCode write different objects.
     */
    public void setRoleName(String roleName) {
        this.roleBean.setRoleName(roleName);
    }

    public String getRoleName() {
        return format(this.roleBean.getRoleName());
    }

    public void setRoleCode(String roleCode) {
        this.roleBean.setRoleCode(roleCode);
    }

    public String getRoleCode() {
        return format(this.roleBean.getRoleCode());
    }

    public void setComm(String comm) {
        this.roleBean.setComm(comm);
    }

    public String getComm() {
        return format(this.roleBean.getComm());
    }


    /**
     * Grid properties delegate to gridBean, separate from the gid on gridFilterBean, so setGid
     * changes no gridBean value.
     */
    public void setEntityName(String entityName) {
        this.gridBean.setEntityName(entityName);
    }

    public String getEntityName() {
        return format(this.gridBean.getEntityName());
    }

    public void setGridCode(String gridCode) {
        this.gridBean.setGridCode(gridCode);
    }

    public String getGridCode() {
        return format(this.gridBean.getGridCode());
    }

    public void setGridName(String gridName) {
        this.gridBean.setGridName(gridName);
    }

    public String getGridName() {
        return format(this.gridBean.getGridName());
    }

    public void setDefaultOrderStr(String defaultOrderStr) {
        this.gridBean.setDefaultOrderStr(defaultOrderStr);
    }

    public String getDefaultOrderStr() {
        return format(this.gridBean.getDefaultOrderStr());
    }

    public void setDefaultWhereStr(String defaultWhereStr) {
        this.gridBean.setDefaultWhereStr(defaultWhereStr);
    }

    public String getDefaultWhereStr() {
        return format(this.gridBean.getDefaultWhereStr());
    }

    /**
     * Reads through the formatting getters, so it shows formatted values, each as "name : label =
     * [value]" followed by a newline, the last included; roleFilterList is left out.
     */
    public String toString(){
        StringBuffer sb=new StringBuffer();
        String nStr="\n";
        sb.append("filterId : 过滤器ID = [" + getFilterId() + "]"+ nStr);
        sb.append("roleId : 角色ID = [" + getRoleId() + "]"+ nStr);
        sb.append("gid : 表格ID = [" + getGid() + "]"+ nStr);
        sb.append("filternm : 过滤器名称 = [" + getFilternm() + "]"+ nStr);
        sb.append("filtercd : 过滤器代码 = [" + getFiltercd() + "]"+ nStr);
        sb.append("filterbody : 过滤器 = [" + getFilterbody() + "]"+ nStr);
        sb.append("chooseseq : 权重 = [" + getChooseseq() + "]"+ nStr);
        sb.append("roleName : 角色名称 = [" + getRoleName() + "]"+ nStr);
        sb.append("roleCode : 角色代码 = [" + getRoleCode() + "]"+ nStr);
        sb.append("comm : 备注 = [" + getComm() + "]"+ nStr);
        sb.append("entityName : 实体名称 = [" + getEntityName() + "]"+ nStr);
        sb.append("gridCode : 表格代码 = [" + getGridCode() + "]"+ nStr);
        sb.append("gridName : 表格名称 = [" + getGridName() + "]"+ nStr);
        sb.append("defaultOrderStr : 默认排序 = [" + getDefaultOrderStr() + "]"+ nStr);
        sb.append("defaultWhereStr : 默认查询条件 = [" + getDefaultWhereStr() + "]"+ nStr);
        return sb.toString();
    }
    /**
     * Returns true for any combination of fields, unset ones included, so this form never fails
     * validation here.
     */
    public boolean isValid() {
        return true;
    }
}
