/*
 * Holds four string values for one temporary query display entry. Each value is set and returned
 * unchanged, with no checks. No constructor sets them, so a field that was never set reads as
 * null.
 */
package org.solvelor.application.console.tmpshowdisplay.bean;

import java.io.Serializable;

public class TmpShowDisplayBean implements Serializable {
	
	private String tshowmodeid;
	private String colid;
	private String dismk;
	private String disseq;
	
	
	
	public void setTshowmodeid(String tshowmodeid) {
		this.tshowmodeid = tshowmodeid;
	}
	
	
	public String getTshowmodeid() {
		return this.tshowmodeid;
	}


	public void setColid(String colid) {
		this.colid = colid;
	}
	
	
	public String getColid() {
		return this.colid;
	}


	public void setDismk(String dismk) {
		this.dismk = dismk;
	}
	
	
	public String getDismk() {
		return this.dismk;
	}


	public void setDisseq(String disseq) {
		this.disseq = disseq;
	}
	
	
	public String getDisseq() {
		return this.disseq;
	}
}
