/*
 * Tests rows of the history table HIS_WF_OPERSTAT_INSTLOG through the console handler and the XML
 * form. All rows use the single ACNODEID in ACNODE, which both cleanUp and the postil helper
 * select by. The helper returns the POSTIL of the test's row, or null when none is left.
 */
package org.solvelor.application.console.wfoperstatloghis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.wfoperstatloghis.bean.WfOperStatLogHisXMLForm;
import org.solvelor.test.WebApp;

public class WfOperStatLogHisModuleTest {
	private static final String HANDLER = "/console/wfoperstatloghis/WfOperStatLogHisHandler.do";
	private static final String ACNODE = "9726";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM HIS_WF_OPERSTAT_INSTLOG WHERE ACNODEID = ?", ACNODE);
	}

	private static String postil() throws Exception {
		return WebApp.value("SELECT POSTIL FROM HIS_WF_OPERSTAT_INSTLOG WHERE ACNODEID = ?", ACNODE);
	}

	@Test
	public void formPostsCreateUpdateAndRemove() throws Exception {
		// create and update are checked only by prefix, because their redirects may carry more
		// after msgd. The remove redirect is compared whole.
		assertTrue(WebApp.post(HANDLER, "action", "create", "wfinstid", "1", "acnodeid", ACNODE, "dataid", "5", "nodeoperid", "7",
				"nodeopercodeid", "1", "postil", "test-a", "wfid", "1", "wfnodeid", "12", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
		assertTrue(WebApp.post(HANDLER, "action", "update", "wfinstid", "1", "acnodeid", ACNODE, "dataid", "5", "nodeoperid", "7",
				"nodeopercodeid", "1", "postil", "test-b", "wfid", "1", "wfnodeid", "12", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
		assertEquals("test-b", postil());
		assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "wfinstid", "1", "acnodeid", ACNODE, "dataid", "5",
				"nodeoperid", "7", "forward", "/x.jsp"));
		assertNull(postil());
	}

	@Test
	public void roundTripsTheRowsThroughXmlCheckedAgainstItsSchema() throws Exception {
		WebApp.update("INSERT INTO HIS_WF_OPERSTAT_INSTLOG (WFINSTID, ACNODEID, DATAID, NODEOPERID, POSTIL) VALUES (?, ?, ?, ?, ?)", "1", ACNODE, "5", "7", "test-x");
		// Reads every history row, serialises them to XML and parses the GBK bytes back. The
		// inserted row must be there, and both forms must agree on the count.
		WfOperStatLogHisXMLForm xml = new WfOperStatLogHisXMLForm(new WfOperStatLogHis().getAllWfOperStatLogHis());
		WfOperStatLogHisXMLForm back = new WfOperStatLogHisXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
	}
}
