/*
 * Holds one row of the user display-mode table as four string fields: operator ID, query mode ID,
 * held mode ID and default mode ID. Each field has a plain getter and setter with no checks, and
 * the class is Serializable.
 */
package org.solvelor.application.console.myshow.bean;

import java.io.Serializable;

/**
* 用户显示方式
* 数据库表(APP_MYSHOW)
*/
public class MyShowBean implements Serializable{
 	private String operid;//用户ID
 	private String myqryid;//查询方式ID
 	private String holdID;//拥有方式ID
 	private String defaultmode;//默认方式ID

	public void setOperid(String operid){
 		this.operid = operid ;
	}

 	public String getOperid(){
 		return operid ;
 	}

	public void setMyqryid(String myqryid){
 		this.myqryid = myqryid ;
	}

 	public String getMyqryid(){
 		return myqryid ;
 	}

	public void setHoldID(String holdID){
 		this.holdID = holdID ;
	}

 	public String getHoldID(){
 		return holdID ;
 	}

	public void setDefaultmode(String defaultmode){
 		this.defaultmode = defaultmode ;
	}

 	public String getDefaultmode(){
 		return defaultmode ;
 	}

}
