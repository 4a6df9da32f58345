/*
 * Builds a MailServerBean from the named mail settings in SystemGlobals and returns the
 * SendManager made from it, wrapping failures with the requested name. Callers must handle a null
 * result: when the bean reports itself invalid, no manager is requested and null is returned
 * instead of an exception.
 */
package org.solvelor.application.framework.mail;

import java.util.Properties;

import org.solvelor.application.framework.conf.SystemGlobals;
import org.solvelor.module.mail.MailServerBean;
import org.solvelor.module.mail.SendManager;
import org.solvelor.module.mail.SendManagerException;

public abstract class SendService extends SendManager {
	
	public synchronized static SendManager getInstance(String cmName) throws SendManagerException {
		if (cmName == null) {
			throw new SendManagerException("The send manager name param is null!");
		}
		SendManager sm = null;
		try {
			Properties mailProps = SystemGlobals.getMailProps(cmName);
			MailServerBean msBean = new MailServerBean();
			// Values are copied as read, so a missing key leaves that bean field null.
			msBean.setClassName(mailProps.getProperty("sendClassName"));
			msBean.setDisplayName(mailProps.getProperty("displayName"));
			msBean.setMailAddr(mailProps.getProperty("mailAddr"));
			msBean.setUsername(mailProps.getProperty("username"));
			msBean.setPassword(mailProps.getProperty("password"));
			msBean.setPop3(mailProps.getProperty("pop3"));
			msBean.setSmtp(mailProps.getProperty("smtp"));
			msBean.setIfAuth(mailProps.getProperty("ifAuth"));
			msBean.setPop3Port(mailProps.getProperty("pop3Port"));
			msBean.setSmtpPort(mailProps.getProperty("smtpPort"));
			msBean.setIsDebug(mailProps.getProperty("isDebug"));
			if (msBean.isValid()) {
				sm = SendManager.getInstance(msBean);
			}
		} catch (SendManagerException e) {
			throw new SendManagerException("Fail to get " + cmName + " send manager instance! " + e.toString());
		}
		return sm;
	}
	
}
