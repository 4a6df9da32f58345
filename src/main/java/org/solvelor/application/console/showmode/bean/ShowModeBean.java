/*
 * Holds one display-mode record as thirteen String fields, each reached only through a plain
 * setter and getter pair with no checks or conversion, so null and empty values pass through
 * unchanged. It implements Serializable so an instance can be serialized with Java serialization.
 * ShowModeForm wraps one instance and forwards its record accessors to it.
 */
package org.solvelor.application.console.showmode.bean;

import java.io.Serializable;

/**
 * <b>Application development framework </b>
 * <p>
 * 显示方式表实体类——ShowModeBean。
 * </p>
 * ====================================
 * <p>
 * solvelor
 * </p>
 */
public class ShowModeBean implements Serializable{

	/**
	 * 查询方式ID
	 */
	private String myqryid;

	/**
	 * 方式名称
	 */
	private String modenm;

	/**
	 * 默认方式标识
	 */
	private String defaultmode;

	/**
	 * 备注
	 */
	private String comm;

	/**
	 * 查询条件
	 */
	private String wherestr;

	/**
	 * 显示字段及顺序
	 */
	private String displaystr;

	/**
	 * 排序
	 */
	private String orderstr;

	/**
	 * 表格ID
	 */
	private String gid;

	/**
	 * 是否模版
	 */
	private String templatemark;

	/**
	 * 是否公用
	 */
	private String publicmark;

	/**
	 * 创建者ID
	 */
	private String crterid;

	/**
	 * 创建时间
	 */
	private String crttime;

	/**
	 * 源模版ID
	 */
	private String frommyqryid;

	
	
	public void setMyqryid(String myqryid){
		this.myqryid = myqryid;
	}
	
	public String getMyqryid(){
		return this.myqryid;
	}
	
	public void setModenm(String modenm){
		this.modenm = modenm;
	}
	
	public String getModenm(){
		return this.modenm;
	}
	
	public void setDefaultmode(String defaultmode){
		this.defaultmode = defaultmode;
	}
	
	public String getDefaultmode(){
		return this.defaultmode;
	}
	
	public void setComm(String comm){
		this.comm = comm;
	}
	
	public String getComm(){
		return this.comm;
	}
	
	/**
	 * Stores the query condition text exactly as given; nothing in this class parses or checks it,
	 * so a later getWherestr returns the same string.
	 */
	public void setWherestr(String wherestr){
		this.wherestr = wherestr;
	}
	
	public String getWherestr(){
		return this.wherestr;
	}
	
	/**
	 * The displayed fields and their order are kept together in one String whose layout this class
	 * never reads or enforces.
	 */
	public void setDisplaystr(String displaystr){
		this.displaystr = displaystr;
	}
	
	public String getDisplaystr(){
		return this.displaystr;
	}
	
	public void setOrderstr(String orderstr){
		this.orderstr = orderstr;
	}
	
	public String getOrderstr(){
		return this.orderstr;
	}
	
	public void setGid(String gid){
		this.gid = gid;
	}
	
	public String getGid(){
		return this.gid;
	}
	
	/**
	 * The template and public marks are Strings rather than booleans, so callers set and compare
	 * any flag values as text.
	 */
	public void setTemplatemark(String templatemark){
		this.templatemark = templatemark;
	}
	
	public String getTemplatemark(){
		return this.templatemark;
	}
	
	public void setPublicmark(String publicmark){
		this.publicmark = publicmark;
	}
	
	public String getPublicmark(){
		return this.publicmark;
	}
	
	public void setCrterid(String crterid){
		this.crterid = crterid;
	}
	
	public String getCrterid(){
		return this.crterid;
	}
	
	public void setCrttime(String crttime){
		this.crttime = crttime;
	}
	
	public String getCrttime(){
		return this.crttime;
	}
	
	/**
	 * The source template ID is held apart from myqryid, so one record can carry both its own ID
	 * and the ID it came from.
	 */
	public void setFrommyqryid(String frommyqryid){
		this.frommyqryid = frommyqryid;
	}
	
	public String getFrommyqryid(){
		return this.frommyqryid;
	}
	
	
}
