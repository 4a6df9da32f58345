/*
 * Checks the framework pieces without a module of their own. It covers settings read through
 * SystemGlobals, the console Logger's level filter and the database logger. It also covers request
 * parsing and validation by RequestEventFactory, using a proxied HttpServletRequest, and mail
 * delivery to a GreenMail SMTP server started within the test.
 */
package org.solvelor.application.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.mail.internet.MimeMessage;
import javax.servlet.http.HttpServletRequest;

import org.junit.Test;
import org.solvelor.application.framework.component.event.RequestEventException;
import org.solvelor.application.framework.component.event.RequestEventFactory;
import org.solvelor.application.framework.component.event.RequestEventFormException;
import org.solvelor.application.framework.conf.SystemGlobals;
import org.solvelor.application.framework.log.DBLogger;
import org.solvelor.application.framework.log.Logger;
import org.solvelor.application.framework.mail.SendService;
import org.solvelor.module.mail.MailBean;
import org.solvelor.test.WebApp;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

public class FrameworkTest {

	@Test
	public void settingsAreReadAndTheLicenceIsRefused() {
		// Each settings group is looked up by the name "default"; the expected values are those
		// the test configuration supplies.
		Properties jdbc = SystemGlobals.getJdbcProps("default");
		assertEquals("127.0.0.1", jdbc.getProperty("server"));
		assertEquals("127.0.0.1", SystemGlobals.getMailProps("default").getProperty("smtp"));
		assertEquals("1", SystemGlobals.getLogProps("default").getProperty("level"));
		assertFalse(SystemGlobals.hasLicense());
	}

	@Test
	public void loggerWritesAtOrAboveTheConfiguredLevel() {
		// Keeps the real System.out so it can be put back after capturing the log output.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			// INFO is expected to pass the configured level and CORE to be filtered out, so only
			// "shown" reaches the buffer.
			Logger.write(Logger.LOG_LEVEL_INFO, "shown");
			Logger.write(Logger.LOG_LEVEL_CORE, "dropped");
		} finally {
			// Restoring in finally keeps later tests printing to the real console even if a write
			// throws.
			System.setOut(out);
		}
		assertTrue(buffer.toString().contains("==INFO==shown"));
		assertFalse(buffer.toString().contains("dropped"));
	}

	@Test
	public void dbLoggerStoresTheMessageInTheClob() throws Exception {
		// The message text is read back from ADM_LOG's MSG column by the session id passed as the
		// first argument.
		try {
			new DBLogger().writeLog("test-lob", "o", Logger.LOG_LEVEL_INFO, "logged text");
			assertEquals("logged text", WebApp.value("SELECT MSG FROM ADM_LOG WHERE SESSIONID = ?", "test-lob"));
		} finally {
			// Deletes the log row whether or not the assertion passed.
			WebApp.update("DELETE FROM ADM_LOG WHERE SESSIONID = ?", "test-lob");
		}
	}

	/**
	 * A dynamic proxy stands in for the servlet request and answers only getParameterNames and
	 * getParameter from the map.
	 */
	private static HttpServletRequest request(final Map params) {
		return (HttpServletRequest) Proxy.newProxyInstance(FrameworkTest.class.getClassLoader(), new Class[] { HttpServletRequest.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getParameterNames"))
						return Collections.enumeration(params.keySet());
					if (method.getName().equals("getParameter"))
						return params.get(args[0]);
					// Every other request method returns null, so processRequest is expected to
					// use only the parameter methods.
					return null;
				});
	}

	/**
	 * Turns name and value pairs into a map; an odd count would index past the end of the array.
	 */
	private static Map form(String... pairs) {
		Map map = new HashMap();
		for (int i = 0; i < pairs.length; i += 2)
			map.put(pairs[i], pairs[i + 1]);
		return map;
	}

	@Test
	public void formPostsAreTrimmedAndCheckedAgainstTheTableSchema() throws Exception {
		// Leading and trailing spaces are trimmed, so "  a name " comes back as "a name".
		Map params = (Map) RequestEventFactory.getInstance().processRequest(
				request(form("tableName", "APP_TRUNK", "trunkName", "  a name ", "trunkValue", "")));
		assertEquals("a name", params.get("trunkName"));
		try {
			RequestEventFactory.getInstance().processRequest(request(form("tableName", "APP_TRUNK",
					"trunkName", "", "trunkValue", new String(new char[101]).replace('\0', 'x'), "trunkId", "x")));
			fail();
		} catch (RequestEventFormException e) {
			// All failures are gathered into one exception, with a reason text keyed by each field
			// name.
			assertEquals("This field is required.", e.getReasons().getProperty("trunkName"));
			assertEquals("This text is too long.", e.getReasons().getProperty("trunkValue"));
			assertEquals("This field must be a whole number.", e.getReasons().getProperty("trunkId"));
		}
		try {
			// A tableName containing a path is refused with a RequestEventException rather than
			// being treated as a table.
			RequestEventFactory.getInstance().processRequest(request(form("tableName", "../conf/config")));
			fail();
		} catch (RequestEventException e) {
			assertTrue(e.toString().contains("Invalid tableName"));
		}
	}

	@Test
	public void mailIsDeliveredToTheSmtpServer() throws Exception {
		GreenMail smtp = new GreenMail(new ServerSetup(Integer.getInteger("mail.port", 3025), "127.0.0.1", "smtp"));
		smtp.start();
		try {
			MailBean mail = new MailBean();
			mail.setReceiver("user@localhost");
			mail.setSubject("hello");
			mail.setContent("body");
			SendService.getInstance("default").send(mail);
			MimeMessage[] received = smtp.getReceivedMessages();
			// Exactly one message must arrive, and its subject must match the one set on the
			// MailBean.
			assertEquals(1, received.length);
			assertEquals("hello", received[0].getSubject());
		} finally {
			// Stopping in finally frees the port even when sending or an assertion fails.
			smtp.stop();
		}
	}
}
