/*
 * Tests visit records in ADT_VISIT through the console VisitHandler and the XML form. Rows are
 * identified by a SESSIONID starting with test-, which is what cleanUp deletes by. The generated
 * RCDID is read back and used to address update and remove.
 */
package org.solvelor.application.console.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.visit.bean.VisitXMLForm;
import org.solvelor.test.WebApp;

public class VisitModuleTest {
	private static final String HANDLER = "/console/visit/VisitHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADT_VISIT WHERE SESSIONID LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveAVisit() throws Exception {
		// The form field is SessionId in mixed case, while the column is SESSIONID.
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "ipaddress", "127.0.0.1",
				"osname", "linux", "operid", "1", "opername", "test-op", "SessionId", "test-cv", "logontime", "2026-12-01 10:00:00", "forward", "/o.jsp"));
		String id = WebApp.value("SELECT RCDID FROM ADT_VISIT WHERE SESSIONID = ?", "test-cv");
		// The update posts every field again and adds logouttime, but changes only the IP address,
		// which is then checked.
		assertEquals("/app/o.jsp?msg=0&msgd=0001&rcdid=" + id, WebApp.post(HANDLER, "action", "update", "rcdid", id, "ipaddress", "127.0.0.2",
				"osname", "linux", "operid", "1", "opername", "test-op", "SessionId", "test-cv", "logontime", "2026-12-01 10:00:00",
				"logouttime", "2026-12-01 11:00:00", "forward", "/o.jsp"));
		assertEquals("127.0.0.2", WebApp.value("SELECT IPADDRESS FROM ADT_VISIT WHERE RCDID = ?", id));
		WebApp.post(HANDLER, "action", "remove", "rcdid", id, "forward", "/o.jsp");
		assertNull(WebApp.value("SELECT RCDID FROM ADT_VISIT WHERE RCDID = ?", id));
	}

	@Test
	public void visitsRoundTripThroughXml() throws Exception {
		// Inserted directly so the XML round trip has a known session id to look for.
		WebApp.update("INSERT INTO ADT_VISIT (SESSIONID, IPADDRESS, LOGONTIME) VALUES (?, ?, ?)", "test-cx", "127.0.0.3", "2026-12-01 12:00:00");
		VisitTest.main(new String[0]);
		VisitXMLForm xml = new VisitXMLForm(new Visit().getAllVisit());
		VisitXMLForm back = new VisitXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(xml.toString().contains("test-cx"));
	}
}
