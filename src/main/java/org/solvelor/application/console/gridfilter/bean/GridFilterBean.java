package org.solvelor.application.console.gridfilter.bean;

import java.io.Serializable;

/**
 * Plain serializable holder for one grid filter row. Every field is kept as a String and stored as
 * given, with no trimming, parsing or null check, so null and empty values pass straight through.
 */
public class GridFilterBean implements Serializable {
	private String filterId;
	private String gid;
	private String filternm;
	private String filtercd;
	private String filterbody;
	private String chooseseq;

	/**
	 * set method, 过滤器ID: filterId<br/>
	 * @param filterId the filterId to set
	 */
	public void setFilterId(String filterId) {
		this.filterId = filterId;
	}

	/**
	 * get method, 过滤器ID : filterId<br/>
	 * @return the filterId
	 */
	public String getFilterId() {
		return filterId;
	}

	/**
	 * set method, 表格ID: gid<br/>
	 * @param gid the gid to set
	 */
	public void setGid(String gid) {
		this.gid = gid;
	}

	/**
	 * get method, 表格ID : gid<br/>
	 * @return the gid
	 */
	public String getGid() {
		return gid;
	}

	/**
	 * set method, 过滤器名称: filternm<br/>
	 * @param filternm the filternm to set
	 */
	public void setFilternm(String filternm) {
		this.filternm = filternm;
	}

	/**
	 * get method, 过滤器名称 : filternm<br/>
	 * @return the filternm
	 */
	public String getFilternm() {
		return filternm;
	}

	/**
	 * set method, 过滤器代码: filtercd<br/>
	 * @param filtercd the filtercd to set
	 */
	public void setFiltercd(String filtercd) {
		this.filtercd = filtercd;
	}

	/**
	 * get method, 过滤器代码 : filtercd<br/>
	 * @return the filtercd
	 */
	public String getFiltercd() {
		return filtercd;
	}

	/**
	 * set method, 过滤器: filterbody<br/>
	 * @param filterbody the filterbody to set
	 */
	public void setFilterbody(String filterbody) {
		this.filterbody = filterbody;
	}

	/**
	 * get method, 过滤器 : filterbody<br/>
	 * @return the filterbody
	 */
	public String getFilterbody() {
		return filterbody;
	}

	/**
	 * set method, 权重: chooseseq<br/>
	 * @param chooseseq the chooseseq to set
	 */
	public void setChooseseq(String chooseseq) {
		// The weight is held as text, so any ordering on the raw value is lexical: "10" sorts
		// before "9".
		this.chooseseq = chooseseq;
	}

	/**
	 * get method, 权重 : chooseseq<br/>
	 * @return the chooseseq
	 */
	public String getChooseseq() {
		return chooseseq;
	}

}
