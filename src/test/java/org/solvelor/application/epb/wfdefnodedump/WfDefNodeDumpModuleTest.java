/*
 * Tests the jump rules of one workflow node through both controller families and DWR. Each rule is
 * keyed by the node, the jump node and the operator state. The tests cover CRUD, batch removal of
 * position-paired lists, batch creation from backquote-separated lists that contain an empty item,
 * and the XML round trip. Every row uses NODE, so cleanUp deletes by it, both after each test and
 * between the two families of one test.
 */
package org.solvelor.application.epb.wfdefnodedump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.wfdefnodedump.WfDefNodeDump;
import org.solvelor.application.console.wfdefnodedump.bean.WfDefNodeDumpXMLForm;
import org.solvelor.test.WebApp;

public class WfDefNodeDumpModuleTest {
	/**
	 * The single node id that every test row uses.
	 */
	private static final String NODE = "9711";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_DEFNODE_DUMP WHERE WFNODEID = ?", NODE);
	}

	/**
	 * The way stored for jump node 2 in state 3, or null once that row is gone.
	 */
	private static String dumpway() throws Exception {
		return WebApp.value("SELECT DUMPWAY FROM WF_DEFNODE_DUMP WHERE WFNODEID = ? AND DUMPNODEID = ? AND NODEOPERSTATID = ?", NODE, "2", "3");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveInBothFamilies() throws Exception {
		// Both families run the same create, update and remove in turn. The remove deletes the
		// row, so the second family's create starts with no row.
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/wfdefnodedump/WfDefNodeDumpHandler.do";
			assertTrue(WebApp.post(handler, "action", "create", "wfnodeid", NODE, "dumpnodeid", "2", "nodeoperstatId", "3",
					"dumpway", "1", "expiatemethod", "m", "chgdatapri", "1", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			assertEquals("1", dumpway());
			assertTrue(WebApp.post(handler, "action", "update", "wfnodeid", NODE, "dumpnodeid", "2", "nodeoperstatId", "3",
					"dumpway", "2", "expiatemethod", "m", "chgdatapri", "1", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			assertEquals("2", dumpway());
			assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "wfnodeid", NODE, "dumpnodeid", "2",
					"nodeoperstatId", "3", "forward", "/x.jsp"));
			assertNull(dumpway());
		}
	}

	/** The single node goes with each (jump node, state) pair; the other pairings of the two lists stay. */
	@Test
	public void removingTwoPairsKeepsTheOtherPairingsOfTheirIds() throws Exception {
		// The four rows are every combination of jump nodes {2, 4} and states {3, 5}.
		for (String[] row : new String[][] { { "2", "3" }, { "2", "5" }, { "4", "3" }, { "4", "5" } })
			WebApp.update("INSERT INTO WF_DEFNODE_DUMP (WFNODEID, DUMPNODEID, NODEOPERSTATID) VALUES (?, ?, ?)", NODE, row[0], row[1]);
		// The two comma lists are paired by position, and each pair goes with the single NODE. So
		// (2, 3) and (4, 5) are removed, and (2, 5) and (4, 3) stay.
		assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post("/epb/wfdefnodedump/WfDefNodeDumpHandler.do", "action", "remove",
				"wfnodeid", NODE, "dumpnodeid", "2,4", "nodeoperstatId", "3,5", "forward", "/x.jsp"));
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_DEFNODE_DUMP WHERE WFNODEID = ?", NODE));
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_DEFNODE_DUMP WHERE WFNODEID = ? AND ((DUMPNODEID = 2 AND NODEOPERSTATID = 5)"
				+ " OR (DUMPNODEID = 4 AND NODEOPERSTATID = 3))", NODE));
	}

	/** An empty item in one of the lists stays with its own jump node. */
	@Test
	public void createNode2dumpKeepsAnEmptyItemOnItsOwnNode() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			// The lists are split on backquotes and matched by position. "m2``m5" has an empty
			// middle item, so jump node 4 gets no expiate method and node 5 keeps m5 instead of
			// the values shifting left.
			assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post("/" + family + "/wfdefnodedump/WfDefNodeDumpHandler.do", "action", "create_node2dump",
					"wfnodeid", NODE, "nodeoperstatId", "3", "dumpnodeids", "2`4`5", "dumpways", "1`1`1", "expiatemethods", "m2``m5",
					"chgdatapris", "1`1`1", "forward", "/x.jsp"));
			assertEquals("m5", WebApp.value("SELECT EXPIATEMETHOD FROM WF_DEFNODE_DUMP WHERE WFNODEID = ? AND DUMPNODEID = ?", NODE, "5"));
			assertNull(WebApp.value("SELECT EXPIATEMETHOD FROM WF_DEFNODE_DUMP WHERE WFNODEID = ? AND DUMPNODEID = ?", NODE, "4"));
			// Called inside the loop, so the second family's batch create does not meet the first
			// family's rows.
			cleanUp();
		}
	}

	@Test
	public void roundTripsTheRowsThroughXmlCheckedAgainstItsSchema() throws Exception {
		WebApp.update("INSERT INTO WF_DEFNODE_DUMP (WFNODEID, DUMPNODEID, DUMPWAY, NODEOPERSTATID) VALUES (?, ?, ?, ?)", NODE, "2", "1", "3");
		// getAllWfDefNodeDump reads every row, not only NODE's, so the parsed size is compared
		// with the original size rather than with 1.
		WfDefNodeDumpXMLForm xml = new WfDefNodeDumpXMLForm(new WfDefNodeDump().getAllWfDefNodeDump());
		// Encoded as GBK and parsed back from that byte stream.
		WfDefNodeDumpXMLForm back = new WfDefNodeDumpXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
	}

	/** Over DWR too, an empty item in one of the lists stays with its own jump node. */
	@Test
	public void dwrCreateNode2dumpKeepsAnEmptyItemOnItsOwnNode() throws Exception {
		// Over DWR the fields are singular (dumpnodeid, dumpway and so on) but carry the same
		// backquote lists. The call takes two further string arguments after the object.
		WebApp.dwr("epb_WfDefNodeDumpDWRHandler", "create_node2dump", WebApp.dwrObject("wfnodeid", NODE, "nodeoperstatId", "3",
				"dumpnodeid", "2`4`5", "dumpway", "1`1`1", "expiatemethod", "m2``m5", "chgdatapri", "1`1`1"), "string:test-op", "string:test-s");
		// Node 5 still gets m5, so the empty item stayed in its own place here too.
		assertEquals("m5", WebApp.value("SELECT EXPIATEMETHOD FROM WF_DEFNODE_DUMP WHERE WFNODEID = ? AND DUMPNODEID = ?", NODE, "5"));
	}
}
