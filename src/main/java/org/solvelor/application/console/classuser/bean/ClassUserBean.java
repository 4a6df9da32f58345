package org.solvelor.application.console.classuser.bean;

import java.io.Serializable;

/**
 * Holds one link between a class detail id and a user id, with its kindsource. The fields are
 * plain strings that start null and are neither checked nor copied.
 */
public class ClassUserBean implements Serializable{
	private String classdtlid;
	private String userId;
	private String kindsource;
	/**
	 * @param classdtlid
	 *            The classdtlid to set.
	 */
	public void setClassdtlid(String classdtlid) {
		this.classdtlid = classdtlid;
	}

	/**
	 * @return Returns the classdtlid.
	 */
	public String getClassdtlid() {
		return classdtlid;
	}
	/**
	 * @param userId
	 *            The userId to set.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * @return Returns the userId.
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param kindsource
	 *            The kindsource to set.
	 */
	public void setKindsource(String kindsource) {
		this.kindsource = kindsource;
	}
	/**
	 * @return Returns the kindsource.
	 */
	public String getKindsource() {
		return kindsource;
	}

}
