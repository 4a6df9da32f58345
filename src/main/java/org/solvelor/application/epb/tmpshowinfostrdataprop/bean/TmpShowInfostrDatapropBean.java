/*
 * Holds eleven string values with no logic of their own: each setter stores its argument unchanged
 * and each getter returns it, so a null set stays null. It implements Serializable, and the form
 * class in this package keeps one instance, forwarding its own property setters here and
 * formatting the values on the way out.
 */
package org.solvelor.application.epb.tmpshowinfostrdataprop.bean;

import java.io.Serializable;

public class TmpShowInfostrDatapropBean implements Serializable
{
	/**
	 * Leaves every field null until its setter runs, so a freshly built bean returns null from
	 * each getter.
	 */
	public TmpShowInfostrDatapropBean()
	{
	}
	
	public void setCalfunid(String calfunid)
	{
		this.calfunid = calfunid;
	}
	public String getCalfunid()
	{
		return calfunid;
	}
	public void setCalfunval(String calfunval)
	{
		this.calfunval = calfunval;
	}
	public String getCalfunval()
	{
		return calfunval;
	}
	public void setComm(String comm)
	{
		this.comm = comm;
	}
	public String getComm()
	{
		return comm;
	}
	public void setInfostrdataid(String infostrdataid)
	{
		this.infostrdataid = infostrdataid;
	}
	public String getInfostrdataid()
	{
		return infostrdataid;
	}
	public void setPropnm(String propnm)
	{
		this.propnm = propnm;
	}
	public String getPropnm()
	{
		return propnm;
	}
	public void setPropval(String propval)
	{
		this.propval = propval;
	}
	public String getPropval()
	{
		return propval;
	}
	public void setStrcd(String strcd)
	{
		this.strcd = strcd;
	}
	public String getStrcd()
	{
		return strcd;
	}
	public void setStrdtlcomm(String strdtlcomm)
	{
		this.strdtlcomm = strdtlcomm;
	}
	public String getStrdtlcomm()
	{
		return strdtlcomm;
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
	public void setTshowmodeid(String tshowmodeid)
	{
		this.tshowmodeid = tshowmodeid;
	}
	public String getTshowmodeid()
	{
		return tshowmodeid;
	}

	/**
	 * Fixed serial version, so serialized instances stay readable while this value is unchanged;
	 * altering it makes Java reject previously serialized copies with an InvalidClassException.
	 */
	private static final long serialVersionUID = -876411410L;
	/**
	 * Every field is a plain String with no default, validation or trimming applied by this class.
	 */
	private String calfunid;

	private String calfunval;
	
	private String comm;
	private String infostrdataid;
	private String propnm;
	private String propval;
	private String strcd;
	private String strdtlcomm;
	private String strdtlid;
	private String strdtlnm;
	private String tshowmodeid;

	
}
