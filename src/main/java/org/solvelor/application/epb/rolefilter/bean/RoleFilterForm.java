/*
 * Backs a page about role–filter links by showing fields from four beans as one flat set of string
 * properties. Each setter writes into the bean that owns the field: link IDs go into
 * RoleFilterBean, role name, code and comment into RoleBean, filter fields into GridFilterBean,
 * and grid fields into GridBean. Each getter reads from the same bean and passes the value through
 * the inherited format method. A separate list property carries rows for a list view. toString
 * prints every field through those getters, and isValid accepts the form whatever its contents.
 */
package org.solvelor.application.epb.rolefilter.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.grid.bean.GridBean;
import org.solvelor.application.epb.gridfilter.bean.GridFilterBean;
import org.solvelor.application.epb.role.bean.RoleBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 過濾器角色關係表Form
 * 
 *
 */
public class RoleFilterForm extends AbstractForm { 

	/**
	 * Each bean starts as a fresh instance, so setters can run before any bean is supplied;
	 * setbean replaces only this first one.
	 */
	private RoleFilterBean bean = new RoleFilterBean();
	private RoleBean roleBean = new RoleBean();
	private GridFilterBean gridFilterBean = new GridFilterBean();
	private GridBean gridBean = new GridBean();
	/**
	 * Raw, untyped list; setRoleFilterList stores the caller's reference itself, so later changes
	 * the caller makes to that list show through this form.
	 */
	private ArrayList al = new ArrayList();

	public void setRoleFilterList(ArrayList al){
		this.al = al;
	}

	public ArrayList getRoleFilterList(){
		return al;
	}

	/**
	 * 把RoleFilterBean轉存入此RoleFilterForm
	 * 
	 * @param bean
	 *            RoleFilterBean
	 */
	public void setbean(RoleFilterBean bean){
		// After this call, setFilterId and setRoleId write into the passed object, so the caller
		// and the form share it, and IDs set earlier on the old bean are no longer seen.
		this.bean = bean;
	}

	public RoleFilterBean getbean(){
		return this.bean;
	}

	public void setFilterId(String filterId){
		// Writes to whichever RoleFilterBean is held at call time, which may be one supplied
		// through setbean.
		bean.setFilterId(filterId);
	}

	/**
	 * 獲取界面中文字符串： 過濾器ID
	 * 
	 * @return 過濾器ID
	 */
	public String getFilterId(){
		// Returns what format makes of the stored value rather than the raw value, and every
		// getter below follows the same pattern.
		return this.format(bean.getFilterId());
	}
	
	public void setRoleId(String roleId){
		bean.setRoleId(roleId);
	}

	/**
	 * 獲取界面中文字符串： 角色ID
	 * 
	 * @return 角色ID
	 */
	public String getRoleId(){
		return this.format(bean.getRoleId());
	}
	
	public void setRoleName(String roleName){
		// Role fields live in roleBean, which no method replaces, so they can only be filled
		// through these setters.
		roleBean.setRoleName(roleName);
	}

	/**
	 * 獲取界面中文字符串： 角色名稱
	 * 
	 * @return 角色名稱
	 */
	public String getRoleName(){
		return this.format(roleBean.getRoleName());
	}
	
	public void setRoleCode(String roleCode){
		roleBean.setRoleCode(roleCode);
	}

	/**
	 * 獲取界面中文字符串： 角色代碼
	 * 
	 * @return 角色代碼
	 */
	public String getRoleCode(){
		return this.format(roleBean.getRoleCode());
	}
	
	public void setComm(String comm){
		roleBean.setComm(comm);
	}

	/**
	 * 獲取界面中文字符串： 備註
	 * 
	 * @return 備註
	 */
	public String getComm(){
		return this.format(roleBean.getComm());
	}
	
	public void setGid(String gid){
		// Stored apart from filterId in bean, so setting one of the two IDs does not change the
		// other.
		gridFilterBean.setGid(gid);
	}

	/**
	 * 獲取界面中文字符串： 表格ID
	 * 
	 * @return 表格ID
	 */
	public String getGid(){
		return this.format(gridFilterBean.getGid());
	}
	
	public void setFilternm(String filternm){
		gridFilterBean.setFilternm(filternm);
	}

	/**
	 * 獲取界面中文字符串： 過濾器名稱
	 * 
	 * @return 過濾器名稱
	 */
	public String getFilternm(){
		return this.format(gridFilterBean.getFilternm());
	}
	
	public void setFiltercd(String filtercd){
		gridFilterBean.setFiltercd(filtercd);
	}

	/**
	 * 獲取界面中文字符串： 過濾器代碼
	 * 
	 * @return 過濾器代碼
	 */
	public String getFiltercd(){
		return this.format(gridFilterBean.getFiltercd());
	}
	
	public void setFilterbody(String filterbody){
		gridFilterBean.setFilterbody(filterbody);
	}

	/**
	 * 獲取界面中文字符串： 過濾器
	 * 
	 * @return 過濾器
	 */
	public String getFilterbody(){
		return this.format(gridFilterBean.getFilterbody());
	}
	
	public void setChooseseq(String chooseseq){
		// The weight is kept as a string, and nothing here checks that it is numeric.
		gridFilterBean.setChooseseq(chooseseq);
	}

	/**
	 * 獲取界面中文字符串： 權重
	 * 
	 * @return 權重
	 */
	public String getChooseseq(){
		return this.format(gridFilterBean.getChooseseq());
	}
	
	public void setEntityName(String entityName){
		// Grid fields go into gridBean, which, like roleBean and gridFilterBean, no method
		// replaces.
		gridBean.setEntityName(entityName);
	}

	/**
	 * 獲取界面中文字符串： 實體名稱
	 * 
	 * @return 實體名稱
	 */
	public String getEntityName(){
		return this.format(gridBean.getEntityName());
	}
	
	public void setGridCode(String gridCode){
		gridBean.setGridCode(gridCode);
	}

	/**
	 * 獲取界面中文字符串： 表格代碼
	 * 
	 * @return 表格代碼
	 */
	public String getGridCode(){
		return this.format(gridBean.getGridCode());
	}
	
	public void setGridName(String gridName){
		gridBean.setGridName(gridName);
	}

	/**
	 * 獲取界面中文字符串： 表格名稱
	 * 
	 * @return 表格名稱
	 */
	public String getGridName(){
		return this.format(gridBean.getGridName());
	}
	
	public void setDefaultOrderStr(String defaultOrderStr){
		gridBean.setDefaultOrderStr(defaultOrderStr);
	}

	/**
	 * 獲取界面中文字符串： 默認排序
	 * 
	 * @return 默認排序
	 */
	public String getDefaultOrderStr(){
		return this.format(gridBean.getDefaultOrderStr());
	}
	
	public void setDefaultWhereStr(String defaultWhereStr){
		gridBean.setDefaultWhereStr(defaultWhereStr);
	}

	/**
	 * 獲取界面中文字符串： 默認查詢條件
	 * 
	 * @return 默認查詢條件
	 */
	public String getDefaultWhereStr(){
		return this.format(gridBean.getDefaultWhereStr());
	}
	
	
    public String toString(){
        // Each line has the form "name : label = [value]" followed by a newline, so the result
        // ends with a newline, and the values come from the formatted getters rather than the raw
        // bean fields.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("filterId : 过滤器ID = ["+this.getFilterId()+"]" + nStr);
        sb.append("roleId : 角色ID = ["+this.getRoleId()+"]" + nStr);
        sb.append("roleName : 角色名称 = ["+this.getRoleName()+"]" + nStr);
        sb.append("roleCode : 角色代码 = ["+this.getRoleCode()+"]" + nStr);
        sb.append("comm : 备注 = ["+this.getComm()+"]" + nStr);
        sb.append("gid : 表格ID = ["+this.getGid()+"]" + nStr);
        sb.append("filternm : 过滤器名称 = ["+this.getFilternm()+"]" + nStr);
        sb.append("filtercd : 过滤器代码 = ["+this.getFiltercd()+"]" + nStr);
        sb.append("filterbody : 过滤器 = ["+this.getFilterbody()+"]" + nStr);
        sb.append("chooseseq : 权重 = ["+this.getChooseseq()+"]" + nStr);
        sb.append("entityName : 实体名称 = ["+this.getEntityName()+"]" + nStr);
        sb.append("gridCode : 表格代码 = ["+this.getGridCode()+"]" + nStr);
        sb.append("gridName : 表格名称 = ["+this.getGridName()+"]" + nStr);
        sb.append("defaultOrderStr : 默认排序 = ["+this.getDefaultOrderStr()+"]" + nStr);
        sb.append("defaultWhereStr : 默认查询条件 = ["+this.getDefaultWhereStr()+"]" + nStr);
        return sb.toString();
    }

    /**
     * 該函數用於判斷該Form是否有效
     * 有效：返回true
     * 無效：返回false
     * @return boolean 返回值
     */
    public boolean isValid()
    {
        // Always returns true without looking at any field, so a check through this method never
        // rejects the form.
        return true;
    }

}
