/*
 * Presents one grid record as a form object. Every property setter writes straight into the held
 * GridBean, and every getter reads from it and passes the value through the format method
 * inherited from AbstractForm. toString goes through the same getters, so it shows the formatted
 * values. GridXMLForm builds one of these forms per ITEM element and reads them back through the
 * getters when writing XML.
 */
package org.solvelor.application.epb.grid.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class GridForm extends AbstractForm
{
	/**
	 * Starts as an empty bean so the setters can be used before setbean is called; after setbean,
	 * later setters write into the caller's instance instead.
	 */
	private GridBean bean = new GridBean();
	/**
	 * Separate list exposed as the grid list; it is stored and returned by reference, with no
	 * copy.
	 */
	private ArrayList al = new ArrayList();

  public GridForm(){};	
	
	public void setGridList(ArrayList al)
	{
		this.al = al;
	}

	public ArrayList getGridList()
	{
		return this.al;
	}

	public void setbean(GridBean bean)
	{
		this.bean = bean;
	}

	public GridBean getbean()
	{
		return bean;
	}

	public void setComm(String comm)
	{
		bean.setComm(comm);
	}

	public String getComm()
	{
		return format(bean.getComm());
	}

	public void setDefaultOrderStr(String defaultOrderStr)
	{
		bean.setDefaultOrderStr(defaultOrderStr);
	}

	public String getDefaultOrderStr()
	{
		return format(bean.getDefaultOrderStr());
	}

	public void setDefaultWhereStr(String defaultWhereStr)
	{
		bean.setDefaultWhereStr(defaultWhereStr);
	}

	public String getDefaultWhereStr()
	{
		return format(bean.getDefaultWhereStr());
	}

	public void setEntityName(String entityName)
	{
		bean.setEntityName(entityName);
	}

	public String getEntityName()
	{
		return format(bean.getEntityName());
	}

	public void setGridCode(String gridCode)
	{
		bean.setGridCode(gridCode);
	}

	public String getGridCode()
	{
		return format(bean.getGridCode());
	}

	public void setGridId(String gridId)
	{
		bean.setGridId(gridId);
	}

	public String getGridId()
	{
		return format(bean.getGridId());
	}

	public void setGridName(String gridName)
	{
		bean.setGridName(gridName);
	}

	public String getGridName()
	{
		return format(bean.getGridName());
	}

	public void setDefSlt(String defSlt)
	{
		bean.setDefSlt(defSlt);
	}

	public String getDefSlt()
	{
		return format(bean.getDefSlt());
	}

	/**
	 * Writes one line per property in field order, each labelled with the property name and a
	 * caption, with the formatted value in brackets.
	 */
	public String toString()
	{
          StringBuffer sb = new StringBuffer();
          String nStr = "\n" ;

	sb.append("comm : 注释 = [" + getComm() + "]" + nStr) ;
	sb.append("defaultOrderStr : 默认排序 = [" + getDefaultOrderStr() + "]" + nStr) ;
	sb.append("defaultWhereStr : 默认查询条件 = [" + getDefaultWhereStr() + "]" + nStr) ;
	sb.append("entityName : 实体名称 = [" + getEntityName() + "]" + nStr) ;
	sb.append("gridCode : 表格代码 = [" + getGridCode() + "]" + nStr) ;
	sb.append("gridId : ID = [" + getGridId() + "]" + nStr) ;
	sb.append("gridName : 表格名称 = [" + getGridName() + "]" + nStr) ;
	sb.append("defSlt : 默认查询字段 = [" + getDefSlt() + "]" + nStr) ;
          return sb.toString();
	}

	/**
	 * Always reports the form as valid, because no property is checked here.
	 */
	public boolean isValid(){
		return true;
		// used for validate the form.
	}
}
