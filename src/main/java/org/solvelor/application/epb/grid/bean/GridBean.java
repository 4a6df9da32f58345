/*
 * Holds the eight string settings of one grid record as plain properties. Each setter stores its
 * argument as given and each getter returns it unchanged, so every field stays null until it is
 * set. GridForm wraps one instance and writes through to it, and GridXMLForm fills such forms from
 * the ITEM elements of its document.
 */
package org.solvelor.application.epb.grid.bean;

import java.io.Serializable;

public class GridBean implements Serializable
{
	/**
	 * Fixed serial version, so adding or changing fields without updating it can break reading of
	 * previously serialized instances.
	 */
	private static final long serialVersionUID = 756167314;

	private String comm ;
	private String defaultOrderStr ;
	private String defaultWhereStr ;
	private String entityName ;
	private String gridCode ;
	private String gridId ;
	private String gridName ;
	private String defSlt ;
 
	public void setComm(String comm)
	{
		this.comm = comm ;
	}

	public String getComm()
	{
		return comm ;
	}

	public void setDefaultOrderStr(String defaultOrderStr)
	{
		this.defaultOrderStr = defaultOrderStr ;
	}

	public String getDefaultOrderStr()
	{
		return defaultOrderStr ;
	}

	public void setDefaultWhereStr(String defaultWhereStr)
	{
		this.defaultWhereStr = defaultWhereStr ;
	}

	public String getDefaultWhereStr()
	{
		return defaultWhereStr ;
	}

	public void setEntityName(String entityName)
	{
		this.entityName = entityName ;
	}

	public String getEntityName()
	{
		return entityName ;
	}

	public void setGridCode(String gridCode)
	{
		this.gridCode = gridCode ;
	}

	public String getGridCode()
	{
		return gridCode ;
	}

	public void setGridId(String gridId)
	{
		this.gridId = gridId ;
	}

	public String getGridId()
	{
		return gridId ;
	}

	public void setGridName(String gridName)
	{
		this.gridName = gridName ;
	}

	public String getGridName()
	{
		return gridName ;
	}

	public void setDefSlt(String defSlt)
	{
		this.defSlt = defSlt ;
	}

	public String getDefSlt()
	{
		return defSlt ;
	}

}
