package org.solvelor.application.epb.actionpermission.bean;

import java.io.Serializable;

/**
 * @类别：Data Object
 * @功能说明：组通权限数据对象类
 */
public class ActionPermissionBean implements Serializable 
{
	/**
	 * Fixed so that instances serialized earlier still deserialize. Changing it makes those stored
	 * copies unreadable.
	 */
	private static final long serialVersionUID = -1183920085L;
	
	/**
	 * Every field is held as text, counts and times included. Nothing here parses or checks them,
	 * so null, empty or non-numeric values pass through unchanged.
	 */
	private String accessCount;               //访问量
	private String actionCode;                //方法代码
	private String actionCreator;             //操作创建者
	private String actionDes;                 //操作描述
	private String actionId;                  //ID
	private String actionName;                //操作名称
	private String crtoperid;                 //创建人ID
	private String crtopernm;                 //创建人名称
	private String crtopersessid;             //创建人SESSIONID
	/**
	 * crttime and lstchgtime are plain strings in whatever format the caller supplies. No order
	 * between them is enforced here.
	 */
	private String crttime;                   //创建时间
	/**
	 * Kept separate from accessCount. This class never relates the two, so any comparison between
	 * them is left to callers.
	 */
	private String currentAccessCount;        //当前访问次数
	private String lstchgoperid;              //最后修改人ID
	private String lstchgopernm;              //最后修改人名称
	private String lstchgopersessid;          //最后修改人SESSIONID
	private String lstchgtime;                //最后修改时间
	
	/**
	* 设置访问量
	* @param accessCount	访问量
	*/
	public void setAccessCount(String accessCount) {
		// Setters store the argument as given, with no trimming or null check. The same holds for
		// every setter below.
		this.accessCount=accessCount;
		
	}

	/**
	* 返回访问量
	* @return	String 访问量
	*/
	public String getAccessCount() {
		// Returns null until the setter has been called, since no field has a starting value.
		return this.accessCount;
		
	}
		
	/**
	* 设置方法代码
	* @param actionCode	方法代码
	*/
	public void setActionCode(String actionCode) {
		this.actionCode=actionCode;
		
	}

	/**
	* 返回方法代码
	* @return	String 方法代码
	*/
	public String getActionCode() {
		return this.actionCode;
		
	}
		
	/**
	* 设置操作创建者
	* @param actionCreator	操作创建者
	*/
	public void setActionCreator(String actionCreator) {
		this.actionCreator=actionCreator;
		
	}

	/**
	* 返回操作创建者
	* @return	String 操作创建者
	*/
	public String getActionCreator() {
		return this.actionCreator;
		
	}
		
	/**
	* 设置操作描述
	* @param actionDes	操作描述
	*/
	public void setActionDes(String actionDes) {
		this.actionDes=actionDes;
		
	}

	/**
	* 返回操作描述
	* @return	String 操作描述
	*/
	public String getActionDes() {
		return this.actionDes;
		
	}
		
	/**
	* 设置ID
	* @param actionId	ID
	*/
	public void setActionId(String actionId) {
		this.actionId=actionId;
		
	}

	/**
	* 返回ID
	* @return	String ID
	*/
	public String getActionId() {
		return this.actionId;
		
	}
		
	/**
	* 设置操作名称
	* @param actionName	操作名称
	*/
	public void setActionName(String actionName) {
		this.actionName=actionName;
		
	}

	/**
	* 返回操作名称
	* @return	String 操作名称
	*/
	public String getActionName() {
		return this.actionName;
		
	}
		
	/**
	* 设置创建人ID
	* @param crtoperid	创建人ID
	*/
	public void setCrtoperid(String crtoperid) {
		this.crtoperid=crtoperid;
		
	}

	/**
	* 返回创建人ID
	* @return	String 创建人ID
	*/
	public String getCrtoperid() {
		return this.crtoperid;
		
	}
		
	/**
	* 设置创建人名称
	* @param crtopernm	创建人名称
	*/
	public void setCrtopernm(String crtopernm) {
		this.crtopernm=crtopernm;
		
	}

	/**
	* 返回创建人名称
	* @return	String 创建人名称
	*/
	public String getCrtopernm() {
		return this.crtopernm;
		
	}
		
	/**
	* 设置创建人SESSIONID
	* @param crtopersessid	创建人SESSIONID
	*/
	public void setCrtopersessid(String crtopersessid) {
		this.crtopersessid=crtopersessid;
		
	}

	/**
	* 返回创建人SESSIONID
	* @return	String 创建人SESSIONID
	*/
	public String getCrtopersessid() {
		return this.crtopersessid;
		
	}
		
	/**
	* 设置创建时间
	* @param crttime	创建时间
	*/
	public void setCrttime(String crttime) {
		this.crttime=crttime;
		
	}

	/**
	* 返回创建时间
	* @return	String 创建时间
	*/
	public String getCrttime() {
		return this.crttime;
		
	}
		
	/**
	* 设置当前访问次数
	* @param currentAccessCount	当前访问次数
	*/
	public void setCurrentAccessCount(String currentAccessCount) {
		this.currentAccessCount=currentAccessCount;
		
	}

	/**
	* 返回当前访问次数
	* @return	String 当前访问次数
	*/
	public String getCurrentAccessCount() {
		return this.currentAccessCount;
		
	}
		
	/**
	* 设置最后修改人ID
	* @param lstchgoperid	最后修改人ID
	*/
	public void setLstchgoperid(String lstchgoperid) {
		this.lstchgoperid=lstchgoperid;
		
	}

	/**
	* 返回最后修改人ID
	* @return	String 最后修改人ID
	*/
	public String getLstchgoperid() {
		return this.lstchgoperid;
		
	}
		
	/**
	* 设置最后修改人名称
	* @param lstchgopernm	最后修改人名称
	*/
	public void setLstchgopernm(String lstchgopernm) {
		this.lstchgopernm=lstchgopernm;
		
	}

	/**
	* 返回最后修改人名称
	* @return	String 最后修改人名称
	*/
	public String getLstchgopernm() {
		return this.lstchgopernm;
		
	}
		
	/**
	* 设置最后修改人SESSIONID
	* @param lstchgopersessid	最后修改人SESSIONID
	*/
	public void setLstchgopersessid(String lstchgopersessid) {
		this.lstchgopersessid=lstchgopersessid;
		
	}

	/**
	* 返回最后修改人SESSIONID
	* @return	String 最后修改人SESSIONID
	*/
	public String getLstchgopersessid() {
		return this.lstchgopersessid;
		
	}
		
	/**
	* 设置最后修改时间
	* @param lstchgtime	最后修改时间
	*/
	public void setLstchgtime(String lstchgtime) {
		this.lstchgtime=lstchgtime;
		
	}

	/**
	* 返回最后修改时间
	* @return	String 最后修改时间
	*/
	public String getLstchgtime() {
		return this.lstchgtime;
		
	}
		
}
