/*
 * Form wrapper around a GridBean: setters write straight into the bean, while getters read from it
 * and pass each value through format, inherited from AbstractForm. Callers therefore see formatted
 * values, not raw ones. A separate list holds several rows, toString prints all eight fields one
 * per line through the getters, and isValid accepts every form.
 */
package org.solvelor.application.console.grid.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class GridForm extends AbstractForm
{
	/**
	 * Created eagerly, so the field setters work on a new form without setbean being called first.
	 */
	private GridBean bean = new GridBean();
	/**
	 * Row list that starts empty. setGridList stores the given reference, so later changes made
	 * through either holder are seen by both.
	 */
	private ArrayList al = new ArrayList();

	public void setGridList(ArrayList al)
	{
		this.al = al;
	}
	public ArrayList getGridList()
	{
		return this.al;
	}
	/**
	 * Stores the given bean itself, not a copy, so later setters on this form change the caller's
	 * bean object.
	 */
	public void setbean(GridBean bean)
	{
		this.bean = bean;
	}
	public GridBean getbean()
	{
		return this.bean;
	}
	public void setGridId(String gridId)
	{
		this.bean.setGridId(gridId);
	}
	public String getGridId()
	{
		return format(this.bean.getGridId());
	}
	public void setEntityName(String entityName)
	{
		this.bean.setEntityName(entityName);
	}
	public String getEntityName()
	{
		return format(this.bean.getEntityName());
	}
	public void setGridCode(String gridCode)
	{
		this.bean.setGridCode(gridCode);
	}
	public String getGridCode()
	{
		return format(this.bean.getGridCode());
	}
	public void setGridName(String gridName)
	{
		this.bean.setGridName(gridName);
	}
	public String getGridName()
	{
		return format(this.bean.getGridName());
	}
	public void setComm(String comm)
	{
		this.bean.setComm(comm);
	}
	public String getComm()
	{
		return format(this.bean.getComm());
	}
	public void setDefaultOrderStr(String defaultOrderStr)
	{
		this.bean.setDefaultOrderStr(defaultOrderStr);
	}
	public String getDefaultOrderStr()
	{
		return format(this.bean.getDefaultOrderStr());
	}
	public void setDefaultWhereStr(String defaultWhereStr)
	{
		this.bean.setDefaultWhereStr(defaultWhereStr);
	}
	public String getDefaultWhereStr()
	{
		return format(this.bean.getDefaultWhereStr());
	}
	public void setDefSlt(String defSlt)
	{
		this.bean.setDefSlt(defSlt);
	}
	public String getDefSlt()
	{
		return format(this.bean.getDefSlt());
	}
	@Override
	public String toString()
	{
		// Each line has the form "name : label = [value]", using the formatted getter value, so
		// what is printed may differ from the raw bean field.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("gridId : ID = [" + this.getGridId() + "]" +nStr);
		sb.append("entityName : 实体名称 = [" + this.getEntityName() + "]" +nStr);
		sb.append("gridCode : 表格代码 = [" + this.getGridCode() + "]" +nStr);
		sb.append("gridName : 表格名称 = [" + this.getGridName() + "]" +nStr);
		sb.append("comm : 注释 = [" + this.getComm() + "]" +nStr);
		sb.append("defaultOrderStr : 默认排序 = [" + this.getDefaultOrderStr() + "]" +nStr);
		sb.append("defaultWhereStr : 默认查询条件 = [" + this.getDefaultWhereStr() + "]" +nStr);
		sb.append("defSlt : 默认查询字段 = [" + this.getDefSlt() + "]" +nStr);

		return sb.toString();
	}
	public boolean isValid()
	{
		return true;
	}
}
