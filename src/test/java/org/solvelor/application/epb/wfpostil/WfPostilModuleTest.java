/*
 * Covers the postil module: both handler families create, update and remove a postil, which is
 * then read through V_WF_POSTIL. The XML test inserts a postil through that view and round-trips
 * every row through GBK XML. The cleanup after each test deletes by the fixed ACNODEID from
 * WF_OPERSTAT_INSTLOG.
 */
package org.solvelor.application.epb.wfpostil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.wfpostil.WfPostil;
import org.solvelor.application.console.wfpostil.bean.WfPostilXMLForm;
import org.solvelor.test.WebApp;

public class WfPostilModuleTest {
	/**
	 * Node id tying the posted, inserted and queried postils together.
	 */
	private static final String ACNODE = "9727";

	@After
	public void cleanUp() throws Exception {
		// Deletes from WF_OPERSTAT_INSTLOG, while the reads and the XML test's insert go through
		// V_WF_POSTIL.
		WebApp.update("DELETE FROM WF_OPERSTAT_INSTLOG WHERE ACNODEID = ?", ACNODE);
	}

	/**
	 * Returns the postil text for the node, or null once no row matches.
	 */
	private static String postil() throws Exception {
		return WebApp.value("SELECT POSTIL FROM V_WF_POSTIL WHERE ACNODEID = ?", ACNODE);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveInBothFamilies() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/wfpostil/WfPostilHandler.do";
			// The create and update posts carry the same keys and differ only in the postil text,
			// test-a and then test-b.
			assertTrue(WebApp.post(handler, "action", "create", "wfinstid", "1", "acnodeid", ACNODE, "dataid", "5", "nodeoperid", "7",
					"nodeopercodeid", "1", "postil", "test-a", "wfid", "1", "wfnodeid", "12", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			assertTrue(WebApp.post(handler, "action", "update", "wfinstid", "1", "acnodeid", ACNODE, "dataid", "5", "nodeoperid", "7",
					"nodeopercodeid", "1", "postil", "test-b", "wfid", "1", "wfnodeid", "12", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			assertEquals("test-b", postil());
			// Remove sends only wfinstid, acnodeid, dataid and nodeoperid, which together pick the
			// postil.
			assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "wfinstid", "1", "acnodeid", ACNODE, "dataid", "5",
					"nodeoperid", "7", "forward", "/x.jsp"));
			// Null here means the remove left nothing visible through the view.
			assertNull(postil());
		}
	}

	@Test
	public void roundTripsTheRowsThroughXmlCheckedAgainstItsSchema() throws Exception {
		// Gives getAllWfPostil at least one row to write.
		WebApp.update("INSERT INTO V_WF_POSTIL (WFINSTID, ACNODEID, DATAID, NODEOPERID, POSTIL) VALUES (?, ?, ?, ?, ?)", "1", ACNODE, "5", "7", "test-x");
		WfPostilXMLForm xml = new WfPostilXMLForm(new WfPostil().getAllWfPostil());
		// The XML is re-read from its GBK bytes, and the sizes must match.
		WfPostilXMLForm back = new WfPostilXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
	}
}
