/*
 * Form object that exposes two records, a ShowDisplayBean and a GridColumnBean, as one flat set of
 * properties so a form layer can fill and read them by name. Each setter stores its value
 * unchanged in one of the two beans. Each getter reads from that bean and passes the value through
 * the inherited format method before returning it. The form also holds a separate list reference,
 * and a toString dump of every property. Validation is a stub that accepts everything.
 */
package org.solvelor.application.console.showdisplay.bean;

import java.util.ArrayList;

import org.solvelor.application.console.gridcolumn.bean.GridColumnBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class ShowDisplayForm extends AbstractForm
{
	/**
	 * myqryid, colid, dismk and disseq are forwarded to whatever instance this field holds at the
	 * time of the call.
	 */
	private ShowDisplayBean bean = new ShowDisplayBean(); //包含数据库直接映射Bean

	/**
	 * queryType through lovDataType live here instead; the two beans share no fields, so each
	 * property reaches exactly one of them.
	 */
	private GridColumnBean gridColumnBean = new GridColumnBean();
	/**
	 * Starts as an empty raw list; setShowDisplayList replaces the reference without copying, so
	 * later changes the caller makes to its list show through here.
	 */
	private ArrayList al = new ArrayList();

	public ShowDisplayForm()
	{
		super();
	}

	public void setShowDisplayList(ArrayList al)
	{
		this.al = al;
	}

	public ArrayList getShowDisplayList()
	{
		return al;
	}

	/**
	 * Swaps the whole backing record: values set earlier through setMyqryid and the other three
	 * setters stay on the old instance and are no longer returned.
	 */
	public void setbean(ShowDisplayBean bean)
	{
		this.bean = bean;
	}

	public ShowDisplayBean getbean()
	{
		return bean;
	}

	public void setMyqryid(String myqryid)
	{
		bean.setMyqryid(myqryid);
	}
	/**
	 * The value returned goes through format, so it can differ from the string that was set.
	 */
	public String getMyqryid()
	{
		return format(bean.getMyqryid());
	}
	public void setColid(String colid)
	{
		bean.setColid(colid);
	}
	public String getColid()
	{
		return format(bean.getColid());
	}
	public void setDismk(String dismk)
	{
		bean.setDismk(dismk);
	}
	public String getDismk()
	{
		return format(bean.getDismk());
	}
	public void setDisseq(String disseq)
	{
		bean.setDisseq(disseq);
	}
	public String getDisseq()
	{
		return format(bean.getDisseq());
	}

	/**
	 * From here on each pair delegates to gridColumnBean, storing raw and returning formatted,
	 * just like the four properties above.
	 */
	public void setQueryType(String queryType)
	{
		gridColumnBean.setQueryType(queryType);
	}

	public String getQueryType()
	{
		return format(gridColumnBean.getQueryType());
	}

	public void setGridId(String gridId)
	{
		gridColumnBean.setGridId(gridId);
	}

	public String getGridId()
	{
		return format(gridColumnBean.getGridId());
	}

	public void setColumnName(String columnName)
	{
		gridColumnBean.setColumnName(columnName);
	}

	public String getColumnName()
	{
		return format(gridColumnBean.getColumnName());
	}

	public void setColumnLabel(String columnLabel)
	{
		gridColumnBean.setColumnLabel(columnLabel);
	}

	public String getColumnLabel()
	{
		return format(gridColumnBean.getColumnLabel());
	}

	public void setColumnDataType(String columnDataType)
	{
		gridColumnBean.setColumnDataType(columnDataType);
	}

	public String getColumnDataType()
	{
		return format(gridColumnBean.getColumnDataType());
	}

	public void setDisplayMark(String displayMark)
	{
		gridColumnBean.setDisplayMark(displayMark);
	}

	public String getDisplayMark()
	{
		return format(gridColumnBean.getDisplayMark());
	}

	public void setQueryMark(String queryMark)
	{
		gridColumnBean.setQueryMark(queryMark);
	}

	public String getQueryMark()
	{
		return format(gridColumnBean.getQueryMark());
	}

	public void setSortMark(String sortMark)
	{
		gridColumnBean.setSortMark(sortMark);
	}

	public String getSortMark()
	{
		return format(gridColumnBean.getSortMark());
	}

	public void setComm(String comm)
	{
		gridColumnBean.setComm(comm);
	}

	public String getComm()
	{
		return format(gridColumnBean.getComm());
	}

	public void setCategoryId(String categoryId)
	{
		gridColumnBean.setCategoryId(categoryId);
	}

	public String getCategoryId()
	{
		return format(gridColumnBean.getCategoryId());
	}

	public void setOrderSequence(String orderSequence)
	{
		gridColumnBean.setOrderSequence(orderSequence);
	}

	public String getOrderSequence()
	{
		return format(gridColumnBean.getOrderSequence());
	}

	public void setPk(String pk)
	{
		gridColumnBean.setPk(pk);
	}

	public String getPk()
	{
		return format(gridColumnBean.getPk());
	}

	public void setLovDataType(String lovDataType)
	{
		gridColumnBean.setLovDataType(lovDataType);
	}

	public String getLovDataType()
	{
		return format(gridColumnBean.getLovDataType());
	}

	/**
	 * Builds one "name : label = [value]" line per property, seventeen in all, each ending in a
	 * newline; values are fetched through the getters, so they appear formatted.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("myqryid : 查询方式ID = [" + this.getMyqryid() + "]" + nStr);
		sb.append("colid : 字段ID = [" + this.getColid() + "]" + nStr);
		sb.append("dismk : 是否显示标记 = [" + this.getDismk() + "]" + nStr);
		sb.append("disseq : 显示顺序 = [" + this.getDisseq() + "]" + nStr);

		sb.append("queryType : 查询类型 = [" + this.getQueryType() + "]" + nStr);
		sb.append("gridId : 表格ID = [" + this.getGridId() + "]" + nStr);
		sb.append("columnName : 字段名称 = [" + this.getColumnName() + "]" + nStr);
		sb.append("columnLabel : 字段标签 = [" + this.getColumnLabel() + "]" + nStr);
		sb.append("columnDataType : 数据类型 = [" + this.getColumnDataType() + "]" + nStr);
		sb.append("displayMark : 显示标记 = [" + this.getDisplayMark() + "]" + nStr);
		sb.append("queryMark : 查询标记 = [" + this.getQueryMark() + "]" + nStr);
		sb.append("sortMark : 排序标记 = [" + this.getSortMark() + "]" + nStr);
		sb.append("comm : 备注 = [" + this.getComm() + "]" + nStr);
		sb.append("categoryId : 字典类型ID = [" + this.getCategoryId() + "]" + nStr);
		sb.append("orderSequence : 排序序号 = [" + this.getOrderSequence() + "]" + nStr);
		sb.append("pk : 是否主键 = [" + this.getPk() + "]" + nStr);
		sb.append("lovDataType : LOV数据类型 = [" + this.getLovDataType() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Always returns true; no property is checked, so empty or unset values pass.
	 */
	public boolean isValid()
	{
		return true;
	}
}
