/*
 * Serializable value holder for one Gatcherobj record: card id, record status and source id, all
 * plain strings with no checks or defaults.
 */
package org.solvelor.application.console.gatcherobj.bean;

import java.io.Serializable;

public class GatcherobjBean implements Serializable {
	private static final long serialVersionUID = -846015081L;
	private String cardId; // data id
	private String rcdstat; // status dictionary id
	private String sourceid; // source id
	public void setCardId(String cardId) {
		this.cardId = cardId;
	}
	public String getCardId() {
		return cardId;
	}
	public void setRcdstat(String rcdstat) {
		this.rcdstat = rcdstat;
	}
	public String getRcdstat() {
		return rcdstat;
	}
	public void setSourceid(String sourceid) {
		this.sourceid = sourceid;
	}
	public String getSourceid() {
		return sourceid;
	}
}
