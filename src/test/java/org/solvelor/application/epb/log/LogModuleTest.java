/*
 * Tests the ADM_LOG module end to end. For both the epb and console handler paths it posts create,
 * update and remove and checks the table after each step. It then runs the console LogTest main
 * and round-trips every log row through the XML text of LogXMLForm.
 */
package org.solvelor.application.epb.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.log.LogTest;
import org.solvelor.application.console.log.bean.LogXMLForm;
import org.solvelor.test.WebApp;

public class LogModuleTest {
	@After
	public void cleanUp() throws Exception {
		// Test rows carry a level starting with test-. The literal level logLevel is matched
		// separately because the test- pattern does not cover it.
		WebApp.update("DELETE FROM ADM_LOG WHERE LOG_LEVEL LIKE ? OR LOG_LEVEL = ?", "test-%", "logLevel");
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveThroughTheController() throws Exception {
		for (String family : new String[] {"epb", "console"}) {
			String handler = "/" + family + "/log/LogHandler.do", level = "test-" + family;
			assertEquals("/app/l.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "create", "logLevel", level,
					"operId", "o1", "sessionId", "s1", "logTime", "2024-01-01", "forward", "/l.jsp"));
			// The create reply carries no id, so the generated LOGID is looked up by the level,
			// which differs per family. The update reply then ends with that logId.
			String id = WebApp.value("SELECT LOGID FROM ADM_LOG WHERE LOG_LEVEL = ?", level);
			assertEquals("/app/l.jsp?msg=0&msgd=0001&logId=" + id, WebApp.post(handler, "action", "update", "logId", id,
					"logLevel", level, "operId", "o2", "sessionId", "s1", "logTime", "2024-01-02", "forward", "/l.jsp"));
			assertEquals("o2", WebApp.value("SELECT OPERID FROM ADM_LOG WHERE LOGID = ?", id));
			WebApp.post(handler, "action", "remove", "logId", id, "forward", "/l.jsp");
			assertNull(WebApp.value("SELECT LOGID FROM ADM_LOG WHERE LOGID = ?", id));
		}
	}

	@Test
	public void mainRunsAndRowsRoundTripThroughXml() throws Exception {
		LogTest.main(new String[0]);
		WebApp.update("INSERT INTO ADM_LOG (LOG_LEVEL, OPERID) VALUES (?, ?)", "test-x", "o");
		LogXMLForm xml = new LogXMLForm(new org.solvelor.application.console.log.Log().getAllLog());
		LogXMLForm back = new LogXMLForm(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.getSize());
	}
}
