package org.solvelor.application.console.log.bean;

import java.io.Serializable;

/**
 * 功能：记录Log信息的Bean类
 */
public class LogBean implements Serializable {

	/**
	 * 日志ID
	 */
	private String logId;
	/**
	 * 事件等级
	 */
	private String logLevel;
	/**
	 * 事件内容
	 */
	private String msg;
	/**
	 * 事件记录时间
	 */
	private String logTime;
	/**
	 * 访问者,操作者
	 */
	private String operId;

	/**
	 * 系统SessionID
	 */
	private String sessionId;

	/**
	 * 设置logId
	 * 
	 * @param strId
	 *            String
	 */
	public void setLogId(String strId) {
		// Values are stored exactly as given. Null and empty strings are accepted, and nothing is
		// trimmed or checked.
		this.logId = strId;
	}

	/**
	 * 获取logId
	 * 
	 * @return String logId
	 */
	public String getLogId() {
		return logId;
	}

	/**
	 * 设置logLevel
	 * 
	 * @param strLevel
	 *            String
	 */
	public void setLogLevel(String strLevel) {
		this.logLevel = strLevel;
	}

	/**
	 * 获取logLevel
	 * 
	 * @return String logLevel
	 */
	public String getLogLevel() {
		return logLevel;
	}

	/**
	 * 设置msg
	 * 
	 * @param strMsg
	 *            String
	 */
	public void setMsg(String strMsg) {
		this.msg = strMsg;
	}

	/**
	 * 获取msg
	 * 
	 * @return String msg
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * 设置logTime
	 * 
	 * @param strTime
	 *            String
	 */
	public void setLogTime(String strTime) {
		// logTime is held as text with no enforced date format, so callers decide its layout.
		this.logTime = strTime;
	}

	/**
	 * 获取logTime
	 * 
	 * @return String logTime
	 */
	public String getLogTime() {
		return logTime;
	}

	/**
	 * 设置operId
	 * 
	 * @param strOper
	 *            String
	 */
	public void setOperId(String strOper) {
		this.operId = strOper;
	}

	/**
	 * 获取operId
	 * 
	 * @return String operId
	 */
	public String getOperId() {
		return operId;
	}

	/**
	 * 设置sessionId
	 * 
	 * @param strSessionId
	 *            String
	 */
	public void setSessionId(String strSessionId) {
		this.sessionId = strSessionId;
	}

	/**
	 * 获取sessionId
	 * 
	 * @return String sessionId
	 */
	public String getSessionId() {
		return sessionId;
	}

}
