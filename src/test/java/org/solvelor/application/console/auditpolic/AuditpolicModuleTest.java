/*
 * Drives the audit-policy handler with form posts and checks the ADM_AUDITPOLIC table directly
 * through WebApp. Each post returns its redirect target, and "msg=0&msgd=0001" after the forward
 * page counts as success. The first test creates, updates and removes one policy, and round-trips
 * all policies through XML in between. The second shows that a policy whose METADATA is '0'
 * survives a remove, with an error code in the redirect.
 */
package org.solvelor.application.console.auditpolic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.auditpolic.bean.AuditpolicXMLForm;
import org.solvelor.test.WebApp;

public class AuditpolicModuleTest {
	private static final String HANDLER = "/console/auditpolic/AuditpolicHandler.do";

	@After
	public void cleanUp() throws Exception {
		// The "test-%" pattern clears rows from either test, including rows left behind when an
		// assertion fails midway.
		WebApp.update("DELETE FROM ADM_AUDITPOLIC WHERE APNAME LIKE ?", "test-%");
	}

	/**
	 * Gives null when no policy has that name, which the final assertNull relies on to confirm the
	 * removal.
	 */
	private static String id(String name) throws Exception {
		return WebApp.value("SELECT APID FROM ADM_AUDITPOLIC WHERE APNAME = ?", name);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveThroughTheControllerAndXmlRoundTrips() throws Exception {
		assertTrue(WebApp.post(HANDLER, "action", "create", "apname", "test-a", "enabled", "0", "metadata", "1",
				"forward", "/ap.jsp").startsWith("/app/ap.jsp?msg=0&msgd=0001"));
		String id = id("test-a");
		assertTrue(WebApp.post(HANDLER, "action", "update", "apid", id, "apname", "test-a", "enabled", "1", "metadata", "1",
				"forward", "/ap.jsp").startsWith("/app/ap.jsp?msg=0&msgd=0001"));
		assertEquals("1", WebApp.value("SELECT ENABLED FROM ADM_AUDITPOLIC WHERE APID = ?", id));
		AuditpolicXMLForm xml = new AuditpolicXMLForm(new Auditpolic().getAllAuditpolic());
		// Re-parses the serialized XML from its GBK bytes; only the entry counts are compared, not
		// field values.
		AuditpolicXMLForm back = new AuditpolicXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(WebApp.post(HANDLER, "action", "remove", "apid", id, "forward", "/ap.jsp").startsWith("/app/ap.jsp?msg=0&msgd=0001"));
		assertNull(id("test-a"));
	}

	@Test
	public void aPolicyMarkedAsMetadataIsNotRemoved() throws Exception {
		WebApp.update("INSERT INTO ADM_AUDITPOLIC (APNAME, METADATA) VALUES (?, '0')", "test-m");
		// A metadata-marked policy makes remove answer msg=1 with msgd=1003, and the next line
		// shows the row is still there.
		assertTrue(WebApp.post(HANDLER, "action", "remove", "apid", id("test-m"), "forward", "/ap.jsp").startsWith("/app/ap.jsp?msg=1&msgd=1003"));
		assertEquals("test-m", WebApp.value("SELECT APNAME FROM ADM_AUDITPOLIC WHERE APID = ?", id("test-m")));
	}
}
