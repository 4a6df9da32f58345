/*
 * Holds one TMP_MYQRY record as fifteen string fields, in the same order as the column lists of
 * the insert and update statements. Each field has a plain getter and setter that store and return
 * the value as given, so null and empty strings pass through unchanged. Since every field is a
 * String, the whole object can be serialized as it stands.
 */
package org.solvelor.application.console.tmpmyqry.bean;

import java.io.Serializable;

public class TmpMyQryBean implements Serializable{

	/**
	 * Key of the record; the update, delete and select-by-id statements all find rows by this
	 * value.
	 */
	private String tshowmodeid;
	private String myqryid;
	/**
	 * Creation time is kept as text, so no date parsing or format check happens here.
	 */
	private String createtime;
	private String modenm;
	private String defaultmode;
	private String comm;
	/**
	 * Query condition and, below it, sort text are held as raw strings that the class itself never
	 * parses.
	 */
	private String wherestr;
	private String orderstr;
	/**
	 * Grid id; the form's labels call this the table ID, tying the saved query to one grid.
	 */
	private String gid;
	private String templatemark;
	private String publicmark;
	private String holdid;
	private String frommyqryid;
	private String crterid;
	private String sessionid;
	
	public void setTshowmodeid(String tshowmodeid){
		this.tshowmodeid = tshowmodeid;
	}

	public String getTshowmodeid(){
		return tshowmodeid;
	}
	public void setMyqryid(String myqryid){
		this.myqryid = myqryid;
	}

	public String getMyqryid(){
		return myqryid;
	}
	public void setCreatetime(String createtime){
		this.createtime = createtime;
	}

	public String getCreatetime(){
		return createtime;
	}
	public void setModenm(String modenm){
		this.modenm = modenm;
	}

	public String getModenm(){
		return modenm;
	}
	public void setDefaultmode(String defaultmode){
		this.defaultmode = defaultmode;
	}

	public String getDefaultmode(){
		return defaultmode;
	}
	public void setComm(String comm){
		this.comm = comm;
	}

	public String getComm(){
		return comm;
	}
	public void setWherestr(String wherestr){
		this.wherestr = wherestr;
	}

	public String getWherestr(){
		return wherestr;
	}
	public void setOrderstr(String orderstr){
		this.orderstr = orderstr;
	}

	public String getOrderstr(){
		return orderstr;
	}
	public void setGid(String gid){
		this.gid = gid;
	}

	public String getGid(){
		return gid;
	}
	public void setTemplatemark(String templatemark){
		this.templatemark = templatemark;
	}

	public String getTemplatemark(){
		return templatemark;
	}
	public void setPublicmark(String publicmark){
		this.publicmark = publicmark;
	}

	public String getPublicmark(){
		return publicmark;
	}
	public void setHoldid(String holdid){
		this.holdid = holdid;
	}

	public String getHoldid(){
		return holdid;
	}
	public void setFrommyqryid(String frommyqryid){
		this.frommyqryid = frommyqryid;
	}

	public String getFrommyqryid(){
		return frommyqryid;
	}
	public void setCrterid(String crterid){
		this.crterid = crterid;
	}

	public String getCrterid(){
		return crterid;
	}
	public void setSessionid(String sessionid){
		this.sessionid = sessionid;
	}

	public String getSessionid(){
		return sessionid;
	}
}
