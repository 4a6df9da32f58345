/*
 * A serializable holder of six string fields that describe one filter attached to a grid: its
 * weight, ID, body, code, name and the ID of its grid. Each setter stores the value exactly as
 * given and each getter returns it unchanged, so a null that is set is read back as null.
 */
package org.solvelor.application.epb.gridfilter.bean;

import java.io.Serializable;

public class GridFilterBean implements Serializable {
	/**
	 * Fixed version ID: changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -156051093L;
	/**
	 * 权重
	 */
	private String chooseseq;
	/**
	 * 过滤器ID
	 */
	private String filterId;
	/**
	 * 过滤器内容
	 */
	private String filterbody;
	/**
	 * 编码
	 */
	private String filtercd;
	/**
	 * 名称
	 */
	private String filternm;
	/**
	 * 表格ID
	 */
	private String gid;
	
	public void setChooseseq(String chooseseq){
		this.chooseseq = chooseseq;
	}
	
	/**
	 * 权重
	 */
	public String getChooseseq(){
		return chooseseq;
	}
		
	public void setFilterId(String filterId){
		this.filterId = filterId;
	}
	
	/**
	 * 过滤器ID
	 */
	public String getFilterId(){
		return filterId;
	}
		
	public void setFilterbody(String filterbody){
		this.filterbody = filterbody;
	}
	
	/**
	 * 过滤器内容
	 */
	public String getFilterbody(){
		return filterbody;
	}
		
	public void setFiltercd(String filtercd){
		this.filtercd = filtercd;
	}
	
	/**
	 * 编码
	 */
	public String getFiltercd(){
		return filtercd;
	}
		
	public void setFilternm(String filternm){
		this.filternm = filternm;
	}
	
	/**
	 * 名称
	 */
	public String getFilternm(){
		return filternm;
	}
		
	public void setGid(String gid){
		this.gid = gid;
	}
	
	/**
	 * 表格ID
	 */
	public String getGid(){
		return gid;
	}
	
}
