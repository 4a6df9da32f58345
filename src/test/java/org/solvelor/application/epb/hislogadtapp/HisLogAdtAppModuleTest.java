/*
 * Covers the audit-history handlers. The DWR create and the controller create both store the
 * description, update changes the action name and the description, and remove deletes by record
 * id. The rows also round-trip through GBK XML. Every record id starts with test- so cleanUp
 * deletes it, and the second test builds its own row so it does not depend on the first.
 */
package org.solvelor.application.epb.hislogadtapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.hislogadtapp.bean.HisLogAdtAppXMLForm;
import org.solvelor.test.WebApp;

/** create (DWR and controller) writes ACTIONDESC through its oracle.sql.CLOB; update and remove go through the controller. */
public class HisLogAdtAppModuleTest {
	/**
	 * Only the epb controller is exercised in this class.
	 */
	private static final String HANDLER = "/epb/hislogadtapp/HisLogAdtAppHandler.do";
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM HIS_LOG_ADT_APP WHERE RCDID LIKE ?", "test-%");
	}

	@Test
	public void createStoresTheClobAndUpdateAndRemoveAndTheRowsRoundTripThroughXml() throws Exception {
		// The DWR create's reply must carry '0',true. Reading the description back from the table
		// then shows that the text itself was written, not just the row.
		assertTrue(WebApp.dwr("epb_HisLogAdtAppDWRHandler", "create", WebApp.dwrObject("rcdid", "test-h", "logadtid", "L", "myqryid", "M",
				"actionName", "a", "actiontime", "2026-01-01 09:00:00", "actiondesc", "what was done")).contains("'0',true"));
		assertEquals("what was done", WebApp.value("SELECT ACTIONDESC FROM HIS_LOG_ADT_APP WHERE RCDID = ?", "test-h"));
		// The controller create stores its own description under a separate record id.
		assertTrue(WebApp.post(HANDLER, "action", "create", "rcdid", "test-p", "logadtid", "L", "myqryid", "P", "actionName", "a", "actiondesc", "posted",
				"actiontime", "2026-01-01 09:00:00", "forward", "/x.jsp").startsWith(OK));
		assertEquals("posted", WebApp.value("SELECT ACTIONDESC FROM HIS_LOG_ADT_APP WHERE RCDID = ?", "test-p"));
		// This update sends no description, and the check reads the new action name through the
		// view.
		assertTrue(WebApp.post(HANDLER, "action", "update", "rcdid", "test-h", "logadtid", "L", "myqryid", "M", "actionName", "b", "actiontime", "2026-01-01 10:00:00", "forward", "/x.jsp").startsWith(OK));
		assertEquals("b", WebApp.value("SELECT ACTIONNM FROM V_HIS_LOG_ADT_APP WHERE RCDID = ?", "test-h"));
		// The round trip runs before the remove, so test-h is still among the serialised rows.
		HisLogAdtAppXMLForm xml = new HisLogAdtAppXMLForm(new HisLogAdtApp().getAllHisLogAdtApp());
		HisLogAdtAppXMLForm back = new HisLogAdtAppXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.toArrayList().size());
		assertEquals(OK, WebApp.post(HANDLER, "action", "remove", "rcdid", "test-h", "forward", "/x.jsp"));
		assertNull(WebApp.value("SELECT RCDID FROM HIS_LOG_ADT_APP WHERE RCDID = ?", "test-h"));
	}

	@Test
	public void updateWritesTheNewDescription() throws Exception {
		// Creates with one description and updates with another. Reading back "changed" shows that
		// update rewrites the description, not only the plain columns.
		WebApp.post(HANDLER, "action", "create", "rcdid", "test-d", "logadtid", "L", "myqryid", "D", "actionName", "a", "actiondesc", "posted",
				"actiontime", "2026-01-01 09:00:00", "forward", "/x.jsp");
		assertTrue(WebApp.post(HANDLER, "action", "update", "rcdid", "test-d", "logadtid", "L", "myqryid", "D", "actionName", "a", "actiondesc", "changed",
				"actiontime", "2026-01-01 09:00:00", "forward", "/x.jsp").startsWith(OK));
		assertEquals("changed", WebApp.value("SELECT ACTIONDESC FROM HIS_LOG_ADT_APP WHERE RCDID = ?", "test-d"));
	}
}
