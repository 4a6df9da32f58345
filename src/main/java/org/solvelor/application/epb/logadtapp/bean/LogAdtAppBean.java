/*
 * Holds one audit log entry as twelve String fields, each with a plain getter and setter and no
 * checks. Ids, level and time are all kept as text, so any parsing or formatting happens outside
 * this class. The field set matches the log_adt_app columns used by the SQL constants, with
 * actionName and actionlevelName standing for actionnm and actionlevelnm.
 */
package org.solvelor.application.epb.logadtapp.bean;

import java.io.Serializable;

public class LogAdtAppBean implements Serializable {
	  /**
	   * A fixed serialization id lets previously serialized instances still be read after
	   * compatible changes to the class.
	   */
	  private static final long serialVersionUID = -1263175826L;
	  private String actionName;
	  /**
	   * Backs the actiondesc column, which the insert and update statements set to an empty CLOB
	   * instead of binding this value.
	   */
	  private String actiondesc;
	  private String actionid;
	  private String actionkeyword;
	  private String actionlevelName;
	  private String actionlevelid;
	  private String actiontime;
	  private String adtresid;
	  /**
	   * Used as the key in the update and by-id select statements.
	   */
	  private String logadtid;
	  private String operstat;
	  private String rcdid;
	  private String resnm;
	  
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}
	public String getActionName() {
		return this.actionName;
	}
	public void setActiondesc(String actiondesc) {
		this.actiondesc = actiondesc;
	}
	public String getActiondesc() {
		return this.actiondesc;
	}
	public void setActionid(String actionid) {
		this.actionid = actionid;
	}
	public String getActionid() {
		return this.actionid;
	}
	public void setActionkeyword(String actionkeyword) {
		this.actionkeyword = actionkeyword;
	}
	public String getActionkeyword() {
		return this.actionkeyword;
	}
	public void setActionlevelName(String actionlevelName) {
		this.actionlevelName = actionlevelName;
	}
	public String getActionlevelName() {
		return this.actionlevelName;
	}
	public void setActionlevelid(String actionlevelid) {
		this.actionlevelid = actionlevelid;
	}
	public String getActionlevelid() {
		return this.actionlevelid;
	}
	public void setActiontime(String actiontime) {
		this.actiontime = actiontime;
	}
	public String getActiontime() {
		return this.actiontime;
	}
	public void setAdtresid(String adtresid) {
		this.adtresid = adtresid;
	}
	public String getAdtresid() {
		return this.adtresid;
	}
	public void setLogadtid(String logadtid) {
		this.logadtid = logadtid;
	}
	public String getLogadtid() {
		return this.logadtid;
	}
	public void setOperstat(String operstat) {
		this.operstat = operstat;
	}
	public String getOperstat() {
		return this.operstat;
	}
	public void setRcdid(String rcdid) {
		this.rcdid = rcdid;
	}
	public String getRcdid() {
		return this.rcdid;
	}
	public void setResnm(String resnm) {
		this.resnm = resnm;
	}
	public String getResnm() {
		return this.resnm;
	}
}
