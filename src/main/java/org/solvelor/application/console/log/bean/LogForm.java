/*
 * Form wrapper for one log row. The log fields are kept in a LogBean, while the level name, login
 * user name and real name are kept in separate CodeBean and UserBean instances. Each getter reads
 * back through the bean that its setter wrote to, and all except getMsg pass the value through the
 * inherited format call. toString prints all nine values, and isValid accepts every form.
 */
package org.solvelor.application.console.log.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 功能：记录Log信息的FormBean类
 */

public class LogForm extends AbstractForm {

	/**
	 * Created eagerly so the delegating setters work on a new form. After setbean replaces it,
	 * later field setters write into the supplied bean.
	 */
	private LogBean bean = new LogBean();
	private CodeBean codeBean = new CodeBean();
	/**
	 * There are two distinct UserBean objects: the user name is set on one and the real name on
	 * the other, so neither getter sees the other's value.
	 */
	private UserBean usernameBean = new UserBean();
	private UserBean realnameBean = new UserBean();

	private ArrayList al = new ArrayList();

	public LogForm() {
	}

	public void setLogList(ArrayList list) {
		this.al = list;
	}

	public ArrayList getLogList() {
		return this.al;
	}

	public void setbean(LogBean bean) {
		this.bean = bean;
	}

	public LogBean getbean() {
		return this.bean;
	}

	public void setLogId(String strId) {
		bean.setLogId(strId);
	}

	public String getLogId() {
		return format(bean.getLogId());
	}

	public void setLogLevel(String strLevel) {
		bean.setLogLevel(strLevel);
	}

	public String getLogLevel() {
		return format(bean.getLogLevel());
	}

	public void setMsg(String strMsg) {
		bean.setMsg(strMsg);
	}

	/**
	 * Returns the message as stored, without the format call that the other getters apply.
	 */
	public String getMsg() {
		return bean.getMsg();
	}

	public void setLogTime(String strTime) {
		bean.setLogTime(strTime);
	}

	public String getLogTime() {
		return format(bean.getLogTime());
	}

	public void setOperId(String strOper) {
		bean.setOperId(strOper);
	}

	public String getOperId() {
		return format(bean.getOperId());
	}

	public void setSessionId(String strSessionId) {
		bean.setSessionId(strSessionId);
	}

	public String getSessionId() {
		return format(bean.getSessionId());
	}

	public void setLogLevelName(String strName) {
		codeBean.setName(strName);
	}

	public String getLogLevelName() {
		return format(codeBean.getName());
	}

	public void setUserName(String strName) {
		usernameBean.setUserName(strName);
	}

	public String getUserName() {
		return format(usernameBean.getUserName());
	}

	public void setRealName(String strName) {
		realnameBean.setRealName(strName);
	}

	public String getRealName() {
		return format(realnameBean.getRealName());
	}

	/**
	 * toString方法
	 * 
	 * @return String
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("logId : 日志ID = [" + getLogId() + "]" + nStr);
		sb.append("logLevel : 等级 = [" + getLogLevel() + "]" + nStr);
		sb.append("msg : 内容 = [" + getMsg() + "]" + nStr);
		sb.append("logTime : 记录时间 = [" + getLogTime() + "]" + nStr);
		sb.append("operId : 访问者 = [" + getOperId() + "]" + nStr);
		sb.append("sessionId : 系统SessionID = [" + getSessionId() + "]" + nStr);
		sb.append("logLevelName : 等级 = [" + getLogLevelName() + "]" + nStr);
		sb.append("userName : 登录用户名 = [" + getUserName() + "]" + nStr);
		sb.append("realName : 用户真实姓名 = [" + getRealName() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * 检查bean的业务规则
	 * 
	 * @return boolean
	 */
	public boolean isValid() {
		// No business rule is checked, so every form is reported as valid.
		return true;
	}

}
