/*
 * Serializable holder for one record's two string fields, a query-mode ID and a data-structure ID,
 * each with a plain getter and setter.
 */
package org.solvelor.application.console.showmodedataprop.bean;

import java.io.Serializable;

public class ShowModeDataPropBean implements Serializable {

	//查询方式ID
	private String myqryid;
	//数据结构ID
	private String infostrdataid;


	public void setMyqryid(String myqryid) {
		this.myqryid = myqryid;
	}

	public String getMyqryid() {
		return myqryid;
	}
	public void setInfostrdataid(String infostrdataid) {
		this.infostrdataid = infostrdataid;
	}

	public String getInfostrdataid() {
		return infostrdataid;
	}
}
