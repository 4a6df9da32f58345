/*
 * Form for the log screens that stores record fields in a LogBean and shows them through getters
 * that pass values through the inherited format(). Display-only values live in separate beans:
 * user name and real name in two UserBean instances, level name in a CodeBean. A result list is
 * held alongside, and toString dumps every field through the getters.
 */
package org.solvelor.application.epb.log.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class LogForm extends AbstractForm {

	/**
	 * Target of the record setters below; replacing it through setbean drops values set earlier.
	 */
	private LogBean bean = new LogBean();
	/**
	 * Only its user name is used; the real name goes to the separate realnameBean, so the two
	 * never share one object.
	 */
	private UserBean usernameBean = new UserBean();
	/**
	 * Only its name is used, holding the level's display name.
	 */
	private CodeBean codeBean = new CodeBean();
	/**
	 * Only its real name is used.
	 */
	private UserBean realnameBean = new UserBean();
	/**
	 * Search results; starts empty and becomes null only if setLogList(null) is called.
	 */
	private ArrayList al = new ArrayList( );

	public void setLogList( ArrayList al )
	{
		this.al = al;
	}

	public ArrayList getLogList()
	{
		return this.al;
	}

	/**
	 * Swaps the whole record; later setLogId and the like write into the new bean.
	 */
	public void setbean(LogBean bean) {
		this.bean = bean;
	}

	public LogBean getbean() {
		return this.bean;
	}

	/** 日志ID */
	public void setLogId(String logId) {
		this.bean.setLogId(logId);
	}
	public String getLogId() {
		return this.format(this.bean.getLogId());
	}

	/** 等级 */
	public void setLogLevel(String logLevel) {
		this.bean.setLogLevel(logLevel);
	}
	public String getLogLevel() {
		return this.format(this.bean.getLogLevel());
	}

	/** 记录时间 */
	public void setLogTime(String logTime) {
		this.bean.setLogTime(logTime);
	}
	public String getLogTime() {
		return this.format(this.bean.getLogTime());
	}

	/** 内容 */
	public void setMsg(String msg) {
		this.bean.setMsg(msg);
	}
	/**
	 * The only record getter that returns the raw value without format().
	 */
	public String getMsg() {
		return this.bean.getMsg();
	}

	/** 访问者 */
	public void setOperId(String operId) {
		this.bean.setOperId(operId);
	}
	public String getOperId() {
		return this.format(this.bean.getOperId());
	}

	/** 系统SessionID */
	public void setSessionId(String sessionId) {
		this.bean.setSessionId(sessionId);
	}
	public String getSessionId() {
		return this.format(this.bean.getSessionId());
	}

	public void setUserName( String userName )
	{
		this.usernameBean.setUserName(userName);
	}

	public String getUserName()
	{
		return this.format( this.usernameBean.getUserName() );
	}

	public void setLogLevelName( String logLevelName )
	{
		this.codeBean.setName(logLevelName);
	}

	public String getLogLevelName()
	{
		return this.format( this.codeBean.getName() );
	}

	public void setRealName( String realName )
	{
		this.realnameBean.setRealName(realName);
	}

	public String getRealName()
	{
		return this.format( this.realnameBean.getRealName() );
	}

	/**
	 * Reads through the getters, so the dump shows formatted values, except msg, which is raw.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";

		sb.append("logId : 日志ID = [" + this.getLogId() + "]" + nStr);
		sb.append("logLevel : 等级 = [" + this.getLogLevel() + "]" + nStr);
		sb.append("logTime : 记录时间 = [" + this.getLogTime() + "]" + nStr);
		sb.append("msg : 内容 = [" + this.getMsg() + "]" + nStr);
		sb.append("operId : 访问者 = [" + this.getOperId() + "]" + nStr);
		sb.append("sessionId : 系统SessionID = [" + this.getSessionId() + "]" + nStr);
		sb.append("userName : 登录用户名 = [" + this.getUserName() + "]" + nStr);
		sb.append("logLevelName : 等级 = [" + this.getLogLevelName() + "]" + nStr);
		sb.append("realName : 用户真实姓名 = [" + this.getRealName() + "]" + nStr);
		return sb.toString();
	}

	// 输入项检查
	public boolean isValid(){
		return true;
	}
}
