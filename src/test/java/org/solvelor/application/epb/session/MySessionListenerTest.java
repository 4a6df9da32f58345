/*
 * Checks that MySessionListener is declared in web.xml, and that ending a session stamps
 * LOGOUTTIME on the ADT_VISIT row whose SESSIONID equals the session's SESSION_ID attribute. The
 * test seeds that row and fakes the session with a dynamic proxy. It then calls sessionDestroyed
 * directly, with no servlet container involved.
 */
package org.solvelor.application.epb.session;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class MySessionListenerTest {
	@After
	public void cleanUp() throws Exception {
		// Deletes every visit row whose session id starts with test-, so the seeded row does not
		// carry over into a later run.
		WebApp.update("DELETE FROM ADT_VISIT WHERE SESSIONID LIKE ?", "test-%");
	}

	@Test
	public void isRegisteredAndStampsTheLogoutTimeWhenASessionEnds() throws Exception {
		String webXml = new String(Files.readAllBytes(Paths.get("src/main/webapp/WEB-INF/web.xml")), "UTF-8");
		// This is a plain text search, so the element must appear exactly as written, with no
		// whitespace inside the tags.
		assertTrue(webXml.contains("<listener-class>" + MySessionListener.class.getName() + "</listener-class>"));
		WebApp.update("INSERT INTO ADT_VISIT (SESSIONID, OPERID, LOGONTIME) VALUES (?, ?, ?)", "test-s", "7", "2026-01-01 10:00:00");
		HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { HttpSession.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						// The proxy answers only getAttribute("SESSION_ID"). Every other call
						// returns null, which would fail with a NullPointerException if the
						// listener called a method that returns a primitive.
						return "getAttribute".equals(method.getName()) && "SESSION_ID".equals(args[0]) ? "test-s" : null;
					}
				});
		new MySessionListener().sessionDestroyed(new HttpSessionEvent(session));
		// The seeded row had no LOGOUTTIME, so a non-null value here must have been written by
		// sessionDestroyed.
		assertNotNull(WebApp.value("SELECT LOGOUTTIME FROM ADT_VISIT WHERE SESSIONID = ?", "test-s"));
	}
}
