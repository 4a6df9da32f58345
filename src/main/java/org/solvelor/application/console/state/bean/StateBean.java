/*
 * Holds one state record as seven plain string properties with matching getters and setters. No
 * value is checked, trimmed or converted, so nulls and any text pass through unchanged.
 */
package org.solvelor.application.console.state.bean;

/**
 * Serializable, so the fixed serialVersionUID below must stay the same for stored or sent
 * instances to keep reading back.
 */
public class StateBean implements java.io.Serializable{
	/**
	 * 生成serialVersionUID
	 */
	private static final long serialVersionUID = -26872756L;
	/**
	 * Every field starts null until its setter runs; StateForm reads these fields back through its
	 * format call.
	 */
	private String appdataid;
	private String stattypeid;
	private String statid;
	private String statval;
	private String statchgtime;
	private String stattypename;
	private String statkind;

	public void setAppdataid(String appdataid) {
		this.appdataid = appdataid;
	}
	public String getAppdataid() {
		return appdataid;
	}
	public void setStattypeid(String stattypeid) {
		this.stattypeid = stattypeid;
	}
	public String getStattypeid() {
		return stattypeid;
	}
	public void setStatid(String statid) {
		this.statid = statid;
	}
	public String getStatid() {
		return statid;
	}
	public void setStatval(String statval) {
		this.statval = statval;
	}
	public String getStatval() {
		return statval;
	}
	public void setStatchgtime(String statchgtime) {
		this.statchgtime = statchgtime;
	}
	public String getStatchgtime() {
		return statchgtime;
	}
	public void setStattypename(String stattypename) {
		this.stattypename = stattypename;
	}
	public String getStattypename() {
		return stattypename;
	}
	public void setStatkind(String statkind) {
		this.statkind = statkind;
	}
	public String getStatkind() {
		return statkind;
	}

}
