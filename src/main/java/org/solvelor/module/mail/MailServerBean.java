package org.solvelor.module.mail;

/**
 * Settings of one mail account, as read from a MailService entry of the config. Only the SMTP
 * side is used for sending; pop3 and pop3Port are kept as given.
 */
public class MailServerBean {
	private String className;
	private String displayName;
	private String mailAddr;
	private String username;
	private String password;
	private String pop3;
	private String smtp;
	private String ifAuth;
	private String pop3Port;
	private String smtpPort;
	private String isDebug;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/** Sender address. */
	public String getMailAddr() {
		return mailAddr;
	}

	public void setMailAddr(String mailAddr) {
		this.mailAddr = mailAddr;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPop3(String pop3) {
		this.pop3 = pop3;
	}

	public String getSmtp() {
		return smtp;
	}

	public void setSmtp(String smtp) {
		this.smtp = smtp;
	}

	/** "true" when the SMTP server wants username and password. */
	public String getIfAuth() {
		return ifAuth;
	}

	public void setIfAuth(String ifAuth) {
		this.ifAuth = ifAuth;
	}

	public void setPop3Port(String pop3Port) {
		this.pop3Port = pop3Port;
	}

	public String getSmtpPort() {
		return smtpPort;
	}

	public void setSmtpPort(String smtpPort) {
		this.smtpPort = smtpPort;
	}

	/** "true" turns on the JavaMail session trace. */
	public String getIsDebug() {
		return isDebug;
	}

	public void setIsDebug(String isDebug) {
		this.isDebug = isDebug;
	}

	/**
	 * True when a mail can be sent: smtp host and sender address are set, the ports are numbers
	 * when given, and a username is set when ifAuth is "true".
	 */
	public boolean isValid() {
		if (isBlank(smtp) || isBlank(mailAddr)) {
			return false;
		}
		if (!isPort(smtpPort) || !isPort(pop3Port)) {
			return false;
		}
		return !"true".equalsIgnoreCase(trim(ifAuth)) || !isBlank(username);
	}

	private static boolean isPort(String port) {
		if (isBlank(port)) {
			return true;
		}
		try {
			int p = Integer.parseInt(port.trim());
			return p > 0 && p < 65536;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	private static String trim(String s) {
		return s == null ? null : s.trim();
	}
}
