/*
 * Serializable holder for one log record: id, level, time, message, operator and session id, all
 * kept as strings, including the time. Accessors store and return values as given, with no checks
 * or conversion.
 */
package org.solvelor.application.epb.log.bean;

import java.io.Serializable;

public class LogBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized copies readable while the fields stay the same.
	 */
	private static final long serialVersionUID = 1748677741L;

	private String logId;
	private String logLevel;
	private String logTime;
	private String msg;
	private String operId;
	private String sessionId;

	public void setLogId(String logId) {
		this.logId = logId;
	}

	public String getLogId() {
		return logId;
	}

	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}

	public String getLogLevel() {
		return logLevel;
	}

	public void setLogTime(String logTime) {
		this.logTime = logTime;
	}

	public String getLogTime() {
		return logTime;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getOperId() {
		return operId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getSessionId() {
		return sessionId;
	}
}
