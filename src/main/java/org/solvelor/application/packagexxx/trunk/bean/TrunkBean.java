/*
 * Holds the id, name and value of one trunk row as text, each read and written through a plain
 * getter and setter with no checks.
 */
package org.solvelor.application.packagexxx.trunk.bean;

/**
 * One APP_TRUNK row.
 */
public class TrunkBean {
	private String trunkId;
	private String trunkName;
	private String trunkValue;

	public String getTrunkId() {
		return trunkId;
	}

	public void setTrunkId(String trunkId) {
		this.trunkId = trunkId;
	}

	public String getTrunkName() {
		return trunkName;
	}

	public void setTrunkName(String trunkName) {
		this.trunkName = trunkName;
	}

	public String getTrunkValue() {
		return trunkValue;
	}

	public void setTrunkValue(String trunkValue) {
		this.trunkValue = trunkValue;
	}
}
