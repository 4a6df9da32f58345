/*
 * Holds eight string fields of one log row, each with a plain setter and getter. Nothing is
 * validated or converted, so null stays null and any string, empty included, is stored exactly as
 * given.
 */
package org.solvelor.application.console.wfdataoperstatlog.bean;

import java.io.Serializable;

/**
 * Every field is a String, so instances can be serialized without extra handling.
 */
public class WfDataOperStatLogBean implements Serializable {

	/**
	 * Each field stays null until its setter is called.
	 */
	private String wfinstid;
	private String acnodeid;
	private String dataid;
	private String nodeoperid;
	private String nodeopercodeid;
	private String postil;
	private String wfid;
	private String wfnodeid;

	public void setWfinstid(String wfinstid){
		this.wfinstid = wfinstid;
	}

	public String getWfinstid(){
		return this.wfinstid;
	}

	public void setAcnodeid(String acnodeid){
		this.acnodeid = acnodeid;
	}

	public String getAcnodeid(){
		return this.acnodeid;
	}

	public void setDataid(String dataid){
		this.dataid = dataid;
	}

	public String getDataid(){
		return this.dataid;
	}

	public void setNodeoperid(String nodeoperid){
		this.nodeoperid = nodeoperid;
	}

	public String getNodeoperid(){
		return this.nodeoperid;
	}

	public void setNodeopercodeid(String nodeopercodeid){
		this.nodeopercodeid = nodeopercodeid;
	}

	public String getNodeopercodeid(){
		return this.nodeopercodeid;
	}

	public void setPostil(String postil){
		this.postil = postil;
	}

	public String getPostil(){
		return this.postil;
	}

	public void setWfid(String wfid){
		this.wfid = wfid;
	}

	public String getWfid(){
		return this.wfid;
	}

	public void setWfnodeid(String wfnodeid){
		this.wfnodeid = wfnodeid;
	}

	public String getWfnodeid(){
		return this.wfnodeid;
	}

}
