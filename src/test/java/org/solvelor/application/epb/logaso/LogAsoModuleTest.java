/*
 * Drives the APP_LOG module through its controller with the caller-chosen logid test-1. It checks
 * that update replaced MSG and remove deleted the row, then runs the main of LogAsoTest.
 */
package org.solvelor.application.epb.logaso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.logaso.test.LogAsoTest;
import org.solvelor.test.WebApp;

public class LogAsoModuleTest {
	private static final String HANDLER = "/epb/logaso/LogAsoHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_LOG WHERE LOGID LIKE ?", "test-%");
	}

	@Test
	public void createUpdateAndRemoveThroughTheController() throws Exception {
		// The id is supplied by the caller, so the create reply already ends with logid=test-1,
		// exactly like the update reply that follows.
		assertEquals("/app/l.jsp?msg=0&msgd=0001&logid=test-1", WebApp.post(HANDLER, "action", "create", "logid", "test-1",
				"actionName", "a", "msg", "m1", "username", "u", "forward", "/l.jsp"));
		assertEquals("/app/l.jsp?msg=0&msgd=0001&logid=test-1", WebApp.post(HANDLER, "action", "update", "logid", "test-1",
				"actionName", "a", "msg", "m2", "username", "u", "forward", "/l.jsp"));
		assertEquals("m2", WebApp.value("SELECT MSG FROM APP_LOG WHERE LOGID = ?", "test-1"));
		WebApp.post(HANDLER, "action", "remove", "logid", "test-1", "forward", "/l.jsp");
		assertNull(WebApp.value("SELECT LOGID FROM APP_LOG WHERE LOGID = ?", "test-1"));
		LogAsoTest.main(new String[0]);
	}
}
