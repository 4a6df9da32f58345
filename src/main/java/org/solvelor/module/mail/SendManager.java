/*
 * Sends HTML mails through one account's SMTP server with JavaMail. getInstance picks the manager
 * class by reflection from the account's className, makes a new instance on every call and
 * attaches the account to it. send then builds a fresh Session from the account's host, port,
 * authentication and debug settings and sends one message. setDebug can be called between creation
 * and sending, and JavaMail and encoding failures come out as SendManagerException.
 */
package org.solvelor.module.mail;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends mails through the SMTP server of one account with JavaMail. This class is also the
 * default manager.
 */
public class SendManager {

	/** Account this manager sends from. */
	protected MailServerBean bean;

	/** JavaMail session trace; also on when the account's isDebug is "true". */
	protected boolean debug;

	protected SendManager() {
	}

	/**
	 * A new manager for this account: the class named by className when it is a concrete
	 * subclass, else this default one.
	 */
	public static SendManager getInstance(MailServerBean bean) throws SendManagerException {
		if (bean == null) {
			throw new SendManagerException("The mail server bean is null!");
		}
		SendManager sm = create(bean.getClassName());
		// The account is set only after construction, so a subclass constructor cannot read bean
		// yet.
		sm.bean = bean;
		return sm;
	}

	private static SendManager create(String className) throws SendManagerException {
		// A blank name, a missing class, or a class that is not a concrete SendManager subclass
		// all fall back to the default manager; only a failed construction throws.
		if (className == null || className.trim().length() == 0) {
			return new SendManager();
		}
		Class<?> c;
		try {
			c = Class.forName(className.trim());
		} catch (ClassNotFoundException e) {
			System.err.println("SendManager: class " + className + " not found, using the default manager");
			return new SendManager();
		}
		if (!SendManager.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) {
			return new SendManager();
		}
		try {
			Constructor<?> ctor = c.getDeclaredConstructor();
			ctor.setAccessible(true);
			return (SendManager) ctor.newInstance();
		} catch (Exception e) {
			throw new SendManagerException("Cannot create " + className + ": " + e.toString());
		}
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/** Sends one HTML mail in UTF-8 from the account's address to the mail's receiver(s). */
	public void send(MailBean mail) throws SendManagerException {
		if (mail == null || mail.getReceiver() == null || mail.getReceiver().trim().length() == 0) {
			throw new SendManagerException("The mail has no receiver!");
		}
		Properties props = new Properties();
		props.put("mail.transport.protocol", "smtp");
		props.put("mail.smtp.host", bean.getSmtp().trim());
		if (bean.getSmtpPort() != null && bean.getSmtpPort().trim().length() > 0) {
			props.put("mail.smtp.port", bean.getSmtpPort().trim());
		}
		Authenticator auth = null;
		// Authentication is on only when the trimmed ifAuth is "true" in any case, and a null
		// password is sent as an empty one.
		if ("true".equalsIgnoreCase(trim(bean.getIfAuth()))) {
			props.put("mail.smtp.auth", "true");
			final String user = bean.getUsername();
			final String password = bean.getPassword() == null ? "" : bean.getPassword();
			auth = new Authenticator() {
				protected PasswordAuthentication getPasswordAuthentication() {
					return new PasswordAuthentication(user, password);
				}
			};
		}
		// Session.getInstance, unlike getDefaultInstance, gives each send its own session with
		// exactly these properties.
		Session session = Session.getInstance(props, auth);
		// The trace is on when setDebug(true) was called or the account's isDebug is "true".
		session.setDebug(debug || "true".equalsIgnoreCase(trim(bean.getIsDebug())));
		try {
			MimeMessage msg = new MimeMessage(session);
			String name = bean.getDisplayName();
			if (name == null || name.trim().length() == 0) {
				msg.setFrom(new InternetAddress(bean.getMailAddr().trim()));
			} else {
				// Encodes the display name as UTF-8 in the From header; this constructor can throw
				// UnsupportedEncodingException, which is caught below.
				msg.setFrom(new InternetAddress(bean.getMailAddr().trim(), name, "UTF-8"));
			}
			// Semicolons become commas so InternetAddress.parse splits on both, and "a@x;b@y"
			// gives two TO recipients.
			msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(mail.getReceiver().replace(';', ',')));
			// A null subject or content is sent as empty text.
			msg.setSubject(mail.getSubject() == null ? "" : mail.getSubject(), "UTF-8");
			msg.setContent(mail.getContent() == null ? "" : mail.getContent(), "text/html;charset=UTF-8");
			msg.setSentDate(new Date());
			Transport.send(msg);
		} catch (MessagingException e) {
			// Both exception kinds are wrapped with the receiver and the cause's text.
			throw new SendManagerException("Fail to send mail to " + mail.getReceiver() + ": " + e.toString());
		} catch (java.io.UnsupportedEncodingException e) {
			throw new SendManagerException("Fail to send mail to " + mail.getReceiver() + ": " + e.toString());
		}
	}

	private static String trim(String s) {
		return s == null ? null : s.trim();
	}
}
