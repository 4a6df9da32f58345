/*
 * Drives the workflow node entry handlers, which keep WF_DEFNODE_ENTRY rows pairing a node id with
 * a data id. It posts forms on the epb and console paths, makes a DWR call, and checks the table
 * with a direct query after each step. Rows use node ids 9712 and 9713, which cleanUp deletes
 * after every test.
 */
package org.solvelor.application.epb.wfdefnodeentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class WfDefNodeEntryModuleTest {
	private static final String NODE = "9712";

	@After
	public void cleanUp() throws Exception {
		// Runs after each test, passing or failing, and also covers 9713 because the two-entry
		// removal test inserts rows for it.
		WebApp.update("DELETE FROM WF_DEFNODE_ENTRY WHERE WFNODEID = ?", NODE);
		WebApp.update("DELETE FROM WF_DEFNODE_ENTRY WHERE WFNODEID = ?", "9713");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveInBothFamilies() throws Exception {
		// Both families write the same table with the same node id, so the second pass depends on
		// the first pass's remove having cleared the row.
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/wfdefnodeentry/WfDefNodeEntryHandler.do";
			assertTrue(WebApp.post(handler, "action", "create", "wfnodeid", NODE, "dataid", "5", "forward", "/x.jsp")
					.startsWith("/app/x.jsp?msg=0&msgd=0001"));
			assertEquals("5", WebApp.value("SELECT DATAID FROM WF_DEFNODE_ENTRY WHERE WFNODEID = ?", NODE));
			assertTrue(WebApp.post(handler, "action", "update", "wfnodeid", NODE, "dataid", "5", "forward", "/x.jsp")
					.startsWith("/app/x.jsp?msg=0&msgd=0001"));
			// Update is posted with unchanged values, and a count of one shows it rewrote the row
			// rather than adding another.
			assertEquals("1", WebApp.value("SELECT COUNT(1) FROM WF_DEFNODE_ENTRY WHERE WFNODEID = ?", NODE));
			assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "wfnodeid", NODE, "dataid", "5", "forward", "/x.jsp"));
			assertNull(WebApp.value("SELECT DATAID FROM WF_DEFNODE_ENTRY WHERE WFNODEID = ?", NODE));
		}
	}

	@Test
	public void removingTwoEntriesKeepsTheOtherPairingsOfTheirIds() throws Exception {
		for (String[] row : new String[][] { { NODE, "5" }, { NODE, "6" }, { "9713", "5" }, { "9713", "6" } })
			WebApp.update("INSERT INTO WF_DEFNODE_ENTRY (WFNODEID, DATAID) VALUES (?, ?)", row[0], row[1]);
		// The comma lists are paired by position, so only 9712 with 5 and 9713 with 6 are to go.
		assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post("/epb/wfdefnodeentry/WfDefNodeEntryHandler.do", "action", "remove",
				"wfnodeid", NODE + ",9713", "dataid", "5,6", "forward", "/x.jsp"));
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_DEFNODE_ENTRY WHERE WFNODEID IN (?, 9713)", NODE));
		// The two rows left are exactly the crossed pairs, which removing every combination of the
		// listed ids would also have deleted.
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_DEFNODE_ENTRY WHERE (WFNODEID = ? AND DATAID = 6) OR (WFNODEID = 9713 AND DATAID = 5)", NODE));
	}

	@Test
	public void dwrCreatesAndRemovesAnEntry() throws Exception {
		String reply = WebApp.dwr("epb_WfDefNodeEntryDWRHandler", "create", WebApp.dwrObject("wfnodeid", NODE, "dataid", "6"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("6", WebApp.value("SELECT DATAID FROM WF_DEFNODE_ENTRY WHERE WFNODEID = ?", NODE));
		WebApp.dwr("epb_WfDefNodeEntryDWRHandler", "remove", WebApp.dwrObject("wfnodeid", NODE, "dataid", "6"));
		assertNull(WebApp.value("SELECT DATAID FROM WF_DEFNODE_ENTRY WHERE WFNODEID = ?", NODE));
	}
}
