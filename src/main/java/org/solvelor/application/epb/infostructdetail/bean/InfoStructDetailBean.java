/*
 * Holds one structure detail record as eleven string fields, each with a plain getter and setter
 * that do no checks, so null and empty values are stored as given. The class is serializable and
 * is the record that the form class wraps and delegates to.
 */
package org.solvelor.application.epb.infostructdetail.bean;

import java.io.Serializable;

public class InfoStructDetailBean implements Serializable 
{
	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -1616622399L;
	
	private String calfunid; //计算方法
	private String comm; //备注
	private String enabled; //记录有效性
	private String pStrdtlid; //上级明细ID
	private String sortseq; //排序序号
	private String strdtlTpach; //结构TreePath
	private String strdtlcd; //明细代码
	private String strdtlid; //明细ID
	private String strdtlnm; //明细名称
	private String strdtlval; //明细值
	private String strid; //结构ID
 
	/**
	 * Leaves every field null until a setter runs.
	 */
	public InfoStructDetailBean()
	{
		super();
	}

	public void setCalfunid(String calfunid)
	{
		this.calfunid = calfunid;
	}

	public String getCalfunid()
	{
		return calfunid;
	}

	public void setComm(String comm)
	{
		this.comm = comm;
	}

	public String getComm()
	{
		return comm;
	}

	public void setEnabled(String enabled)
	{
		this.enabled = enabled;
	}

	public String getEnabled()
	{
		return enabled;
	}

	/**
	 * The accessor names keep the capital P, so JavaBeans introspection sees the property as
	 * PStrdtlid, not pStrdtlid.
	 */
	public void setPStrdtlid(String pStrdtlid)
	{
		this.pStrdtlid = pStrdtlid;
	}

	public String getPStrdtlid()
	{
		return pStrdtlid;
	}

	public void setSortseq(String sortseq)
	{
		this.sortseq = sortseq;
	}

	public String getSortseq()
	{
		return sortseq;
	}

	public void setStrdtlTpach(String strdtlTpach)
	{
		this.strdtlTpach = strdtlTpach;
	}

	public String getStrdtlTpach()
	{
		return strdtlTpach;
	}

	public void setStrdtlcd(String strdtlcd)
	{
		this.strdtlcd = strdtlcd;
	}

	public String getStrdtlcd()
	{
		return strdtlcd;
	}

	public void setStrdtlid(String strdtlid)
	{
		this.strdtlid = strdtlid;
	}

	public String getStrdtlid()
	{
		return strdtlid;
	}

	public void setStrdtlnm(String strdtlnm)
	{
		this.strdtlnm = strdtlnm;
	}

	public String getStrdtlnm()
	{
		return strdtlnm;
	}

	public void setStrdtlval(String strdtlval)
	{
		this.strdtlval = strdtlval;
	}

	public String getStrdtlval()
	{
		return strdtlval;
	}

	public void setStrid(String strid)
	{
		this.strid = strid;
	}

	public String getStrid()
	{
		return strid;
	}

}
