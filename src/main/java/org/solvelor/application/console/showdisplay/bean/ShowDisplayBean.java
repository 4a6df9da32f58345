/*
 * Serializable holder for one display-setting record: four string fields, each read and written
 * through a matching getter and setter with no checks or conversion.
 */
package org.solvelor.application.console.showdisplay.bean;

import java.io.Serializable;

public class ShowDisplayBean implements Serializable
{
	private String myqryid;		//查询方式ID
	private String colid;		//字段ID
	private String dismk;		//是否显示标记
	/**
	 * Held as a String, so comparing two values orders them as text, not as numbers.
	 */
	private String disseq;		//显示顺序

	public ShowDisplayBean()
	{
		super();
	}

	public void setMyqryid(String myqryid)
	{
		this.myqryid = myqryid;
	}
	public String getMyqryid()
	{
		return myqryid;
	}
	public void setColid(String colid)
	{
		this.colid = colid;
	}
	public String getColid()
	{
		return colid;
	}
	public void setDismk(String dismk)
	{
		this.dismk = dismk;
	}
	public String getDismk()
	{
		return dismk;
	}
	public void setDisseq(String disseq)
	{
		this.disseq = disseq;
	}
	public String getDisseq()
	{
		return disseq;
	}
}
