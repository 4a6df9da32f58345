/*
 * Holds the four string fields of one ACL entry (appdataid, acltypenm, acldataid, pristr) with
 * plain getters and setters and no checks. It is Serializable with a fixed serialVersionUID, so
 * changing the fields can break reading previously serialized instances.
 */
package org.solvelor.application.console.acl.bean;

import java.io.Serializable;

public class AclBean implements Serializable
{
	private static final long serialVersionUID = 1479294466L;

	private String appdataid;
	private String acltypenm;
	private String acldataid;
	private String pristr;
	
	public AclBean()
	{
		
	}
	
	public void setAppdataid(String appdataid)
	{
		this.appdataid = appdataid;
	}
	
	public String getAppdataid()
	{
		return appdataid;
	}
	
	public void setAcltypenm(String acltypenm)
	{
		this.acltypenm = acltypenm;
	}
	
	public String getAcltypenm()
	{
		return acltypenm;
	}
	
	public void setAcldataid(String acldataid)
	{
		this.acldataid = acldataid;
	}
	
	public String getAcldataid()
	{
		return acldataid;
	}
	
	public void setPristr(String pristr)
	{
		this.pristr = pristr;
	}
	
	public String getPristr()
	{
		return pristr;
	}
}
