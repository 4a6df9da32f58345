package org.solvelor.application.console.gridfilter.bean;

import java.util.ArrayList;

import org.solvelor.application.console.grid.bean.GridBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * Filter fields are delegated to bean and grid fields to gridBean, so setting a form field writes
 * straight into those beans. Every getter returns the value passed through the inherited format,
 * while setters store input unchanged.
 */
public class GridFilterForm extends AbstractForm {

	//查询过滤器
	private GridFilterBean bean = new GridFilterBean();
	//表格
	private GridBean gridBean = new GridBean();
	//增加过滤器数组
	private ArrayList gridFilterList = new ArrayList();

	/**
	 * set method, FilterList<br/>
	 * @param gridFilterList the gridFilterList to set
	 */
	public void setGridFilterList(ArrayList gridFilterList) {
		// Keeps the given list itself, not a copy. A null list is returned as is by the getter.
		this.gridFilterList = gridFilterList;
	}

	/**
	 * get method, FilterList<br/>
	 * @return the gridFilterList
	 */
	public ArrayList getGridFilterList() {
		// Raw ArrayList with no element type enforced. Callers get the live list.
		return gridFilterList;
	}

	/**
	 * set method, GridFilterBean: bean<br/>
	 * @param bean the bean to set
	 */
	public void setbean(GridFilterBean bean) {
		// Replaces the whole bean, and values set earlier through the form stay in the old one. A
		// null bean makes every filter getter and setter below throw NullPointerException.
		this.bean = bean;
	}

	/**
	 * get method, GridFilterBean : bean<br/>
	 * @return the bean
	 */
	public GridFilterBean getbean() {
		// Returns the held object itself, so changes made through it show in the form getters. Use
		// it to read a stored value before format is applied.
		return bean;
	}

	/**
	 * set method, 过滤器ID: filterId<br/>
	 * @param filterId the filterId to set
	 */
	public void setFilterId(String filterId) {
		bean.setFilterId(filterId);
	}

	/**
	 * get method, 过滤器ID : filterId<br/>
	 * @return the filterId
	 */
	public String getFilterId() {
		return format(bean.getFilterId());
	}

	/**
	 * set method, 表格ID: gid<br/>
	 * @param gid the gid to set
	 */
	public void setGid(String gid) {
		bean.setGid(gid);
	}

	/**
	 * get method, 表格ID : gid<br/>
	 * @return the gid
	 */
	public String getGid() {
		return format(bean.getGid());
	}

	/**
	 * set method, 过滤器名称: filternm<br/>
	 * @param filternm the filternm to set
	 */
	public void setFilternm(String filternm) {
		bean.setFilternm(filternm);
	}

	/**
	 * get method, 过滤器名称 : filternm<br/>
	 * @return the filternm
	 */
	public String getFilternm() {
		return format(bean.getFilternm());
	}

	/**
	 * set method, 过滤器代码: filtercd<br/>
	 * @param filtercd the filtercd to set
	 */
	public void setFiltercd(String filtercd) {
		bean.setFiltercd(filtercd);
	}

	/**
	 * get method, 过滤器代码 : filtercd<br/>
	 * @return the filtercd
	 */
	public String getFiltercd() {
		return format(bean.getFiltercd());
	}

	/**
	 * set method, 过滤器: filterbody<br/>
	 * @param filterbody the filterbody to set
	 */
	public void setFilterbody(String filterbody) {
		bean.setFilterbody(filterbody);
	}

	/**
	 * get method, 过滤器 : filterbody<br/>
	 * @return the filterbody
	 */
	public String getFilterbody() {
		return format(bean.getFilterbody());
	}

	/**
	 * set method, 权重: chooseseq<br/>
	 * @param chooseseq the chooseseq to set
	 */
	public void setChooseseq(String chooseseq) {
		bean.setChooseseq(chooseseq);
	}

	/**
	 * get method, 权重 : chooseseq<br/>
	 * @return the chooseseq
	 */
	public String getChooseseq() {
		return format(bean.getChooseseq());
	}

	/**
	 * set method, 实体名称: entityName<br/>
	 * @param entityName the entityName to set
	 */
	public void setEntityName(String entityName) {
		// gridBean is private and never reassigned here, so grid fields always land in the
		// instance created with the form.
		gridBean.setEntityName(entityName);
	}

	/**
	 * get method, 实体名称 : entityName<br/>
	 * @return the entityName
	 */
	public String getEntityName() {
		return format(gridBean.getEntityName());
	}

	/**
	 * set method, 表格代码: gridCode<br/>
	 * @param gridCode the gridCode to set
	 */
	public void setGridCode(String gridCode) {
		gridBean.setGridCode(gridCode);
	}

	/**
	 * get method, 表格代码 : gridCode<br/>
	 * @return the gridCode
	 */
	public String getGridCode() {
		return format(gridBean.getGridCode());
	}

	/**
	 * set method, 表格名称: gridName<br/>
	 * @param gridName the gridName to set
	 */
	public void setGridName(String gridName) {
		gridBean.setGridName(gridName);
	}

	/**
	 * get method, 表格名称 : gridName<br/>
	 * @return the gridName
	 */
	public String getGridName() {
		return format(gridBean.getGridName());
	}

	/**
	 * set method, 注释: comm<br/>
	 * @param comm the comm to set
	 */
	public void setComm(String comm) {
		gridBean.setComm(comm);
	}

	/**
	 * get method, 注释 : comm<br/>
	 * @return the comm
	 */
	public String getComm() {
		return format(gridBean.getComm());
	}

	/**
	 * set method, 默认排序: defaultOrderStr<br/>
	 * @param defaultOrderStr the defaultOrderStr to set
	 */
	public void setDefaultOrderStr(String defaultOrderStr) {
		gridBean.setDefaultOrderStr(defaultOrderStr);
	}

	/**
	 * get method, 默认排序 : defaultOrderStr<br/>
	 * @return the defaultOrderStr
	 */
	public String getDefaultOrderStr() {
		return format(gridBean.getDefaultOrderStr());
	}

	/**
	 * set method, 默认查询条件: defaultWhereStr<br/>
	 * @param defaultWhereStr the defaultWhereStr to set
	 */
	public void setDefaultWhereStr(String defaultWhereStr) {
		gridBean.setDefaultWhereStr(defaultWhereStr);
	}

	/**
	 * get method, 默认查询条件 : defaultWhereStr<br/>
	 * @return the defaultWhereStr
	 */
	public String getDefaultWhereStr() {
		return format(gridBean.getDefaultWhereStr());
	}

	//打印信息
	@Override
	public String toString() {
		// Built from the formatted getters, not the raw fields. It writes one "name : label =
		// [value]" line per field, each ending in a newline, and leaves out gridFilterList.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("filterId : 过滤器ID = [" + this.getFilterId() + "]" + nStr);
		sb.append("gid : 表格ID = [" + this.getGid() + "]" + nStr);
		sb.append("filternm : 过滤器名称 = [" + this.getFilternm() + "]" + nStr);
		sb.append("filtercd : 过滤器代码 = [" + this.getFiltercd() + "]" + nStr);
		sb.append("filterbody : 过滤器 = [" + this.getFilterbody() + "]" + nStr);
		sb.append("chooseseq : 权重 = [" + this.getChooseseq() + "]" + nStr);
		sb.append("entityName : 实体名称 = [" + this.getEntityName() + "]" + nStr);
		sb.append("gridCode : 表格代码 = [" + this.getGridCode() + "]" + nStr);
		sb.append("gridName : 表格名称 = [" + this.getGridName() + "]" + nStr);
		sb.append("comm : 注释 = [" + this.getComm() + "]" + nStr);
		sb.append("defaultOrderStr : 默认排序 = [" + this.getDefaultOrderStr() + "]" + nStr);
		sb.append("defaultWhereStr : 默认查询条件 = [" + this.getDefaultWhereStr() + "]" + nStr);
		return sb.toString();
	}
	//检查表单
	public boolean isValid() {
		// Returns true for every input, so no field is checked here.
		return true;
	}
}
