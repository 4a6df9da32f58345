/*
 * Holds one application log-audit record as thirteen String properties, each written and read
 * through its own plain setter and getter with no checks or conversion. The form class in this
 * package wraps an instance and delegates to it. The insert and update statements in the dao
 * package list thirteen columns in the same order as the fields here.
 */
package org.solvelor.application.epb.hislogadtapp.bean;

import java.io.Serializable;

public class HisLogAdtAppBean implements Serializable{

	/**
	 * Fixed serialization id: keeping it unchanged lets previously serialized instances still
	 * deserialize after the class is recompiled, while changing it makes them fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1705902797L;
	
	/**
	 * Every field starts as null, so each getter returns null until its setter has been called;
	 * the class relies on the default constructor.
	 */
	private String actionName = null;
    private String actiondesc = null;
    private String actionid = null;
    private String actionkeyword = null;
    private String actionlevelName = null;
    private String actionlevelid = null;
    private String actiontime = null;
    private String adtresid = null;
    private String logadtid = null;
    private String myqryid = null;
    private String operstat = null;
    private String rcdid = null;
    private String resnm = null;

    

    /**
     * Setters store exactly the reference passed, so null or empty strings are kept as given.
     */
    public void setActionName(String actionName){
        this.actionName = actionName;
    }
    public String getActionName(){
        return this.actionName;
    }

    

    public void setActiondesc(String actiondesc){
        this.actiondesc = actiondesc;
    }
    public String getActiondesc(){
        return this.actiondesc;
    }

    

    public void setActionid(String actionid){
        this.actionid = actionid;
    }
    public String getActionid(){
        return this.actionid;
    }

    

    public void setActionkeyword(String actionkeyword){
        this.actionkeyword = actionkeyword;
    }
    public String getActionkeyword(){
        return this.actionkeyword;
    }

    

    public void setActionlevelName(String actionlevelName){
        this.actionlevelName = actionlevelName;
    }
    public String getActionlevelName(){
        return this.actionlevelName;
    }

    

    public void setActionlevelid(String actionlevelid){
        this.actionlevelid = actionlevelid;
    }
    public String getActionlevelid(){
        return this.actionlevelid;
    }

    

    public void setActiontime(String actiontime){
        this.actiontime = actiontime;
    }
    public String getActiontime(){
        return this.actiontime;
    }

    

    public void setAdtresid(String adtresid){
        this.adtresid = adtresid;
    }
    public String getAdtresid(){
        return this.adtresid;
    }

    

    public void setLogadtid(String logadtid){
        this.logadtid = logadtid;
    }
    public String getLogadtid(){
        return this.logadtid;
    }

    

    public void setMyqryid(String myqryid){
        this.myqryid = myqryid;
    }
    public String getMyqryid(){
        return this.myqryid;
    }

    

    public void setOperstat(String operstat){
        this.operstat = operstat;
    }
    public String getOperstat(){
        return this.operstat;
    }

    

    public void setRcdid(String rcdid){
        this.rcdid = rcdid;
    }
    public String getRcdid(){
        return this.rcdid;
    }

    

    public void setResnm(String resnm){
        this.resnm = resnm;
    }
    public String getResnm(){
        return this.resnm;
    }

    
}
