/*
 * Tests LOG_ADT_DELETE in two ways: through the create, update and remove actions of its
 * controller, and through an XML round trip of all rows via LogAdtDeleteXMLForm. Test rows carry
 * an OPERID starting with test-, so the @After hook can delete them.
 */
package org.solvelor.application.epb.logadtdelete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.logadtdelete.bean.LogAdtDeleteXMLForm;
import org.solvelor.test.WebApp;

public class LogAdtDeleteModuleTest {
	private static final String HANDLER = "/epb/logadtdelete/LogAdtDeleteHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM LOG_ADT_DELETE WHERE OPERID LIKE ?", "test-%");
	}

	@Test
	public void createUpdateAndRemoveThroughTheController() throws Exception {
		// Only the prefix of the create reply is compared. The generated LOGADTDELID is then
		// looked up by operid for the update and remove steps.
		assertTrue(WebApp.post(HANDLER, "action", "create", "operid", "test-o", "ipaddress", "127.0.0.1", "sessionid", "s1",
				"rescd", "R", "keyworddesc", "k", "rcdid", "r1", "forward", "/d.jsp").startsWith("/app/d.jsp?msg=0&msgd=0001"));
		String id = WebApp.value("SELECT LOGADTDELID FROM LOG_ADT_DELETE WHERE OPERID = ?", "test-o");
		assertEquals("/app/d.jsp?msg=0&msgd=0001&logadtdelid=" + id, WebApp.post(HANDLER, "action", "update", "logadtdelid", id,
				"operid", "test-o", "ipaddress", "127.0.0.2", "sessionid", "s1", "rescd", "R", "keyworddesc", "k", "rcdid", "r1", "forward", "/d.jsp"));
		assertEquals("127.0.0.2", WebApp.value("SELECT IPADDRESS FROM LOG_ADT_DELETE WHERE LOGADTDELID = ?", id));
		WebApp.post(HANDLER, "action", "remove", "logadtdelid", id, "forward", "/d.jsp");
		assertNull(WebApp.value("SELECT LOGADTDELID FROM LOG_ADT_DELETE WHERE LOGADTDELID = ?", id));
	}

	@Test
	public void rowsRoundTripThroughXml() throws Exception {
		WebApp.update("INSERT INTO LOG_ADT_DELETE (OPERID, RESCD) VALUES (?, ?)", "test-x", "R");
		// Serialising every row and parsing the text back must give the same row count. The
		// inserted row guarantees a count of at least one.
		LogAdtDeleteXMLForm xml = new LogAdtDeleteXMLForm(new LogAdtDelete().getAllLogAdtDelete());
		LogAdtDeleteXMLForm back = new LogAdtDeleteXMLForm(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.getSize());
	}
}
