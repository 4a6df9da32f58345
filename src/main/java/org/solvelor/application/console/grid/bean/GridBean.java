/*
 * Serializable holder for the eight String fields of one grid definition, with a plain getter and
 * setter for each. No value is checked, converted or defaulted, so each field stays null until it
 * is set. GridForm keeps one of these and passes its setters straight through to it.
 */
package org.solvelor.application.console.grid.bean;

import java.io.Serializable;

public class GridBean implements Serializable
{
	private String gridId;	//ID
	private String entityName;	//实体名称
	private String gridCode;	//表格代码
	private String gridName;	//表格名称
	private String comm;	//注释
	private String defaultOrderStr;	//默认排序
	private String defaultWhereStr;	//默认查询条件
	private String defSlt;	//默认查询字段

	/**
	 * Each setter overwrites its field exactly as given, so null and empty strings are stored
	 * unchanged.
	 */
	public void setGridId(String gridId)
	{
		this.gridId = gridId;
	}
	public String getGridId()
	{
		return this.gridId;
	}
	public void setEntityName(String entityName)
	{
		this.entityName = entityName;
	}
	public String getEntityName()
	{
		return this.entityName;
	}
	public void setGridCode(String gridCode)
	{
		this.gridCode = gridCode;
	}
	public String getGridCode()
	{
		return this.gridCode;
	}
	public void setGridName(String gridName)
	{
		this.gridName = gridName;
	}
	public String getGridName()
	{
		return this.gridName;
	}
	public void setComm(String comm)
	{
		this.comm = comm;
	}
	public String getComm()
	{
		return this.comm;
	}
	public void setDefaultOrderStr(String defaultOrderStr)
	{
		this.defaultOrderStr = defaultOrderStr;
	}
	public String getDefaultOrderStr()
	{
		return this.defaultOrderStr;
	}
	public void setDefaultWhereStr(String defaultWhereStr)
	{
		this.defaultWhereStr = defaultWhereStr;
	}
	public String getDefaultWhereStr()
	{
		return this.defaultWhereStr;
	}
	public void setDefSlt(String defSlt)
	{
		this.defSlt = defSlt;
	}
	public String getDefSlt()
	{
		return this.defSlt;
	}
}
