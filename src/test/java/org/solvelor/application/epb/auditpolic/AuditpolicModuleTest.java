/*
 * Checks ADM_AUDITPOLIC rows through the handler with a create, an update, an XML round trip and a
 * remove. It also covers a failed update whose redirect carries an error code and the row's id.
 * Rows are named test-, so a rename from test-a to test-b is still removed by the cleanup.
 */
package org.solvelor.application.epb.auditpolic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.auditpolic.bean.AuditpolicXMLForm;
import org.solvelor.test.WebApp;

public class AuditpolicModuleTest {
	private static final String HANDLER = "/epb/auditpolic/AuditpolicHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_AUDITPOLIC WHERE APNAME LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveThroughTheControllerAndXmlRoundTrips() throws Exception {
		assertTrue(WebApp.post(HANDLER, "action", "create", "apname", "test-a", "enabled", "0", "begintime", "2026-01-01",
				"endtime", "2026-12-31", "forward", "/ap.jsp").startsWith("/app/ap.jsp?msg=0&msgd=0001"));
		// APID is generated and stays the same across the rename.
		String id = WebApp.value("SELECT APID FROM ADM_AUDITPOLIC WHERE APNAME = ?", "test-a");
		assertTrue(WebApp.post(HANDLER, "action", "update", "apid", id, "apname", "test-b", "enabled", "1", "begintime", "2026-01-01",
				"endtime", "2026-12-31", "forward", "/ap.jsp").startsWith("/app/ap.jsp?msg=0&msgd=0001"));
		assertEquals("1", WebApp.value("SELECT ENABLED FROM ADM_AUDITPOLIC WHERE APNAME = ?", "test-b"));
		AuditpolicXMLForm xml = new AuditpolicXMLForm(new Auditpolic().getAllAuditpolic());
		AuditpolicXMLForm back = new AuditpolicXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(WebApp.post(HANDLER, "action", "remove", "apid", id, "forward", "/ap.jsp").startsWith("/app/ap.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value("SELECT APID FROM ADM_AUDITPOLIC WHERE APNAME = ?", "test-b"));
	}

	@Test
	public void failedUpdateRedirectsWithTheDatabaseErrorCode() throws Exception {
		// The row is created without begin or end time; only the outcome of the following update
		// is checked.
		WebApp.post(HANDLER, "action", "create", "apname", "test-c", "enabled", "0", "forward", "/ap.jsp");
		String id = WebApp.value("SELECT APID FROM ADM_AUDITPOLIC WHERE APNAME = ?", "test-c");
		// An enabled value of 10 is expected to fail in the database. The redirect then reads
		// msg=1&msgd=0004 in place of the success pair, followed by &apid and the id.
		assertEquals("/app/ap.jsp?msg=1&msgd=0004&apid=" + id, WebApp.post(HANDLER, "action", "update", "apid", id, "apname", "test-c",
				"enabled", "10", "forward", "/ap.jsp"));
	}
}
