package org.solvelor.application.epb.logadtdelete.bean;

import java.io.Serializable;

/**
 * Serializable holder for one log-audit deletion record. Every field is a String, accepts null,
 * and is never checked.
 */
public class LogAdtDeleteBean implements Serializable  {
    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = -1103718825L;
    
	/**
	 * Maps to LOGADTDELID in LogAdtDeleteXMLForm. The other six fields map the same way,
	 * upper-cased.
	 */
	private String logadtdelid; // 日志审计删除ID
	private String operid; // 操作人ID
	private String ipaddress; // IP地址
	private String sessionid; // SESSIONID
	private String rescd; // 资源代码
	private String keyworddesc; // 关键字描述
	private String rcdid; // 记录ID
	/** 
	 * 设置日志审计删除ID的值
	 * @param String logadtdelid. 
	 */
	public void setLogadtdelid(String logadtdelid){
		this.logadtdelid = logadtdelid;
	}

	/** 
	 * 获得属性日志审计删除ID的值
	 * @return String
	 */
	public String getLogadtdelid(){
		return this.logadtdelid;
	}
	/** 
	 * 设置操作人ID的值
	 * @param String operid. 
	 */
	public void setOperid(String operid){
		this.operid = operid;
	}

	/** 
	 * 获得属性操作人ID的值
	 * @return String
	 */
	public String getOperid(){
		return this.operid;
	}
	/** 
	 * 设置IP地址的值
	 * @param String ipaddress. 
	 */
	public void setIpaddress(String ipaddress){
		this.ipaddress = ipaddress;
	}

	/** 
	 * 获得属性IP地址的值
	 * @return String
	 */
	public String getIpaddress(){
		return this.ipaddress;
	}
	/** 
	 * 设置SESSIONID的值
	 * @param String sessionid. 
	 */
	public void setSessionid(String sessionid){
		this.sessionid = sessionid;
	}

	/** 
	 * 获得属性SESSIONID的值
	 * @return String
	 */
	public String getSessionid(){
		return this.sessionid;
	}
	/** 
	 * 设置资源代码的值
	 * @param String rescd. 
	 */
	public void setRescd(String rescd){
		this.rescd = rescd;
	}

	/** 
	 * 获得属性资源代码的值
	 * @return String
	 */
	public String getRescd(){
		return this.rescd;
	}
	/** 
	 * 设置关键字描述的值
	 * @param String keyworddesc. 
	 */
	public void setKeyworddesc(String keyworddesc){
		this.keyworddesc = keyworddesc;
	}

	/** 
	 * 获得属性关键字描述的值
	 * @return String
	 */
	public String getKeyworddesc(){
		return this.keyworddesc;
	}
	/** 
	 * 设置记录ID的值
	 * @param String rcdid. 
	 */
	public void setRcdid(String rcdid){
		this.rcdid = rcdid;
	}

	/** 
	 * 获得属性记录ID的值
	 * @return String
	 */
	public String getRcdid(){
		return this.rcdid;
	}
}
