/*
 * Holds one workflow instance node's values as plain strings: the node and instance IDs, the skip
 * and router marks, and the sort order. Each value is read and written through a matching getter
 * and setter.
 */
package org.solvelor.application.console.wfinstnode.bean;

import java.io.Serializable;

/**
 * 流程实例节点对象
 *
 */
public class WfInstNodeBean implements Serializable{
	private String wfnodeid;//流程节点ID
	private String jumpmark;//是否被跳过
	private String routermark;//是否路由节点
	/**
	 * Stored as text, not a number, and no parsing or range check is done here.
	 */
	private String sortseq;//节点顺序
	private String wfinstid;//流程实例化ID
	public void setWfnodeid(String wfnodeid){
		this.wfnodeid=wfnodeid;
	}
	
	public String getWfnodeid(){
		return wfnodeid;
	}
	public void setJumpmark(String jumpmark){
		this.jumpmark=jumpmark;
	}
	
	public String getJumpmark(){
		return jumpmark;
	}
	public void setRoutermark(String routermark){
		this.routermark=routermark;
	}
	
	public String getRoutermark(){
		return routermark;
	}
	public void setSortseq(String sortseq){
		this.sortseq=sortseq;
	}
	
	public String getSortseq(){
		return sortseq;
	}
	public void setWfinstid(String wfinstid){
		this.wfinstid=wfinstid;
	}
	
	public String getWfinstid(){
		return wfinstid;
	}
	
}
