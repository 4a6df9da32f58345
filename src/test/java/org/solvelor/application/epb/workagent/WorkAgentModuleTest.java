/*
 * Tests the work agent module on ADM_WORKAGENT through three routes: form posts to both handler
 * families, calls to the DWR handler, and an XML round trip. AGENTID is set by the database on
 * create, so each test looks it up by the fixed OPERID before updating or removing. The cleanup
 * deletes every row for that operator.
 */
package org.solvelor.application.epb.workagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.workagent.WorkAgent;
import org.solvelor.application.console.workagent.bean.WorkAgentXMLForm;
import org.solvelor.test.WebApp;

public class WorkAgentModuleTest {
	/**
	 * Operator id whose rows the tests create, find and clean up.
	 */
	private static final String OPER = "9728";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_WORKAGENT WHERE OPERID = ?", OPER);
	}

	/**
	 * Returns the generated AGENTID for the operator, or null once no row remains; it assumes at
	 * most one row exists at a time.
	 */
	private static String id() throws Exception {
		return WebApp.value("SELECT AGENTID FROM ADM_WORKAGENT WHERE OPERID = ?", OPER);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveInBothFamilies() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/workagent/WorkAgentHandler.do";
			// Dates are posted as plain dates, and enabled starts at 1.
			assertTrue(WebApp.post(handler, "action", "create", "operid", OPER, "agentoperid", "7", "agentseq", "1", "begintime", "2026-01-01",
					"endtime", "2026-02-01", "enabled", "1", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			// Update and remove are keyed by agentid, so the generated id has to be read before
			// they can run.
			String id = id();
			assertTrue(WebApp.post(handler, "action", "update", "agentid", id, "operid", OPER, "agentoperid", "8", "agentseq", "1",
					"begintime", "2026-01-01", "endtime", "2026-02-01", "enabled", "0", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			// The update changed agentoperid from 7 to 8, so reading 8 proves the row was
			// rewritten.
			assertEquals("8", WebApp.value("SELECT AGENTOPERID FROM ADM_WORKAGENT WHERE AGENTID = ?", id));
			assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "agentid", id, "forward", "/x.jsp"));
			// After the remove, the lookup by operator finds nothing, leaving the table empty for
			// the console pass of the loop.
			assertNull(id());
		}
	}

	@Test
	public void dwrCallsCreateStoreAndRemove() throws Exception {
		// dwrObject builds an Object_Object parameter of string fields, and the DWR handler is
		// called by its script name and method.
		String reply = WebApp.dwr("epb_WorkAgentDWRHandler", "create", WebApp.dwrObject("operid", OPER, "agentoperid", "7", "agentseq", "1",
				"begintime", "2026-01-01", "endtime", "2026-02-01", "enabled", "1"));
		// The reply body is the assertion message, so a failed call shows what DWR returned.
		assertTrue(reply, reply.contains("true"));
		String id = id();
		// Store updates by agentid; the agent operator moves from 7 to 9.
		WebApp.dwr("epb_WorkAgentDWRHandler", "store", WebApp.dwrObject("agentid", id, "operid", OPER, "agentoperid", "9", "agentseq", "1",
				"begintime", "2026-01-01", "endtime", "2026-02-01", "enabled", "1"));
		assertEquals("9", WebApp.value("SELECT AGENTOPERID FROM ADM_WORKAGENT WHERE AGENTID = ?", id));
		WebApp.dwr("epb_WorkAgentDWRHandler", "remove", WebApp.dwrObject("agentid", id));
		assertNull(id());
	}

	@Test
	public void roundTripsTheRowsThroughXmlCheckedAgainstItsSchema() throws Exception {
		// Inserts the minimum columns needed for the XML form to hold at least one row.
		WebApp.update("INSERT INTO ADM_WORKAGENT (OPERID, AGENTOPERID, BEGINTIME, ENABLED) VALUES (?, ?, ?, ?)", OPER, "7", "2026-01-01", "1");
		WorkAgentXMLForm xml = new WorkAgentXMLForm(new WorkAgent().getAllWorkAgent());
		// The text is encoded as GBK before being parsed back into a form.
		WorkAgentXMLForm back = new WorkAgentXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
	}
}
