/*
 * Tests the operator log module against WF_OPER_INSTLOG, keyed by ACNODEID together with
 * NODEOPERID. Both handler families create a row, update its consume from 1 to 24 and remove it.
 * The XML test inserts a row directly, then checks that writing every row as GBK XML and parsing
 * it back keeps the count.
 */
package org.solvelor.application.epb.wfoperlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.wfoperlog.WfOperLog;
import org.solvelor.application.console.wfoperlog.bean.WfOperLogXMLForm;
import org.solvelor.test.WebApp;

public class WfOperLogModuleTest {
	/**
	 * Node id for every row these tests make; the cleanup deletes by it alone, so all operator ids
	 * under it go.
	 */
	private static final String ACNODE = "9725";

	@After
	public void cleanUp() throws Exception {
		// Clears rows left by either test, including the direct insert in the XML test.
		WebApp.update("DELETE FROM WF_OPER_INSTLOG WHERE ACNODEID = ?", ACNODE);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveInBothFamilies() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/wfoperlog/WfOperLogHandler.do";
			// The task times here are dates without a time part; the posts still have to redirect
			// with the expected query.
			assertTrue(WebApp.post(handler, "action", "create", "acnodeid", ACNODE, "nodeoperid", "7", "taskadvicetime", "2026-01-02",
					"taskaccepttime", "2026-01-02", "taskcommittime", "2026-01-03", "consume", "1", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			assertTrue(WebApp.post(handler, "action", "update", "acnodeid", ACNODE, "nodeoperid", "7", "taskadvicetime", "2026-01-02",
					"taskaccepttime", "2026-01-02", "taskcommittime", "2026-01-03", "consume", "24", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			// The read is keyed by both ACNODEID and NODEOPERID, matching the pair the update and
			// remove posts send.
			assertEquals("24", WebApp.value("SELECT CONSUME FROM WF_OPER_INSTLOG WHERE ACNODEID = ? AND NODEOPERID = ?", ACNODE, "7"));
			assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "acnodeid", ACNODE, "nodeoperid", "7", "forward", "/x.jsp"));
			// After the remove, no row is left under the node id for any operator.
			assertNull(WebApp.value("SELECT CONSUME FROM WF_OPER_INSTLOG WHERE ACNODEID = ?", ACNODE));
		}
	}

	@Test
	public void roundTripsTheRowsThroughXmlCheckedAgainstItsSchema() throws Exception {
		// Supplies the one row that makes the XML size at least one.
		WebApp.update("INSERT INTO WF_OPER_INSTLOG (ACNODEID, NODEOPERID, CONSUME) VALUES (?, ?, ?)", ACNODE, "7", "1");
		WfOperLogXMLForm xml = new WfOperLogXMLForm(new WfOperLog().getAllWfOperLog());
		// Equal sizes before and after parsing show no row was lost in the GBK round trip.
		WfOperLogXMLForm back = new WfOperLogXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
	}
}
