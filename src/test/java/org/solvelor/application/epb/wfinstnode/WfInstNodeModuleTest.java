/*
 * Drives the handlers that keep WF_INSTDEF_NODE rows, keyed by instance and node id, through form
 * posts on the epb and console paths. The tests use instances 9721, 97211 and 97212, which cleanUp
 * deletes after every test.
 */
package org.solvelor.application.epb.wfinstnode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class WfInstNodeModuleTest {
	private static final String INST = "9721";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_INSTDEF_NODE WHERE WFINSTID IN (?, ?, ?)", INST, INST + "1", INST + "2");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveInBothFamilies() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/wfinstnode/WfInstNodeHandler.do";
			assertTrue(WebApp.post(handler, "action", "create", "wfinstid", INST, "wfnodeid", "12", "jumpmark", "0", "routermark", "0",
					"sortseq", "1", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			// Update keeps the key and changes jumpmark and sortseq, and the SORTSEQ check shows
			// it took effect.
			assertTrue(WebApp.post(handler, "action", "update", "wfinstid", INST, "wfnodeid", "12", "jumpmark", "1", "routermark", "0",
					"sortseq", "2", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			assertEquals("2", WebApp.value("SELECT SORTSEQ FROM WF_INSTDEF_NODE WHERE WFINSTID = ? AND WFNODEID = ?", INST, "12"));
			assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "wfinstid", INST, "wfnodeid", "12", "forward", "/x.jsp"));
			assertNull(WebApp.value("SELECT SORTSEQ FROM WF_INSTDEF_NODE WHERE WFINSTID = ?", INST));
		}
	}

	/** Removing two rows removes those two pairs only, not the rows that pair one's instance with the other's node. */
	@Test
	public void removingTwoRowsLeavesTheCrossedPairs() throws Exception {
		for (String pair : new String[] { "11", "12", "21", "22" }) {
			// The first digit of each pair picks instance 97211 or 97212 and the second is the
			// node id, giving all four combinations.
			WebApp.update("INSERT INTO WF_INSTDEF_NODE (WFINSTID, WFNODEID) VALUES (?, ?)", INST + pair.charAt(0), pair.substring(1));
		}
		// Removes by position-paired lists, 97211 with node 1 and 97212 with node 2. The reply is
		// not checked, only the rows.
		WebApp.post("/epb/wfinstnode/WfInstNodeHandler.do", "action", "remove", "wfinstid", INST + "1," + INST + "2", "wfnodeid", "1,2", "forward", "/x.jsp");
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_INSTDEF_NODE WHERE WFINSTID IN (?, ?)", INST + "1", INST + "2"));
		// Instance 97211 keeps only node 2, its crossed pair.
		assertEquals("2", WebApp.value("SELECT WFNODEID FROM WF_INSTDEF_NODE WHERE WFINSTID = ?", INST + "1"));
	}
}
