/*
 * Tests the data columns joined to workflow nodes through both controller families, the batch join
 * and removal actions, and DWR removal. Rows are keyed by node and column, all on nodes 990001 or
 * 990002. After each test, rows for both nodes are deleted, along with grid column 990013.
 */
package org.solvelor.application.epb.wfdefnodedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class WfDefnodeDataModuleTest {
	/**
	 * Rows have no single id, so a row's write mark is read by its node and column pair.
	 */
	private static final String WRITE = "SELECT WRITEMARK FROM WF_DEFNODE_DATA WHERE WFNODEID = ? AND COLID = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_DEFNODE_DATA WHERE WFNODEID = ?", "990001");
		WebApp.update("DELETE FROM WF_DEFNODE_DATA WHERE WFNODEID = ?", "990002");
		// The grid column inserted by the batch test.
		WebApp.update("DELETE FROM ADM_GRIDCOLUMN WHERE COLID = ?", 990013);
	}

	/**
	 * Here the form field is colid, unlike columnId in the column-rule handler. Only the write
	 * mark changes, from 0 to 1, and every reply is checked only by its prefix.
	 */
	private static void createUpdateRemove(String handler, String colid) throws Exception {
		assertTrue(WebApp.post(handler, "action", "create", "wfnodeid", "990001", "colid", colid, "visible", "0", "writemark", "0",
				"notnullmark", "0", "forward", "/d.jsp").startsWith("/app/d.jsp?msg=0&msgd=0001"));
		assertTrue(WebApp.post(handler, "action", "update", "wfnodeid", "990001", "colid", colid, "visible", "0", "writemark", "1",
				"notnullmark", "0", "forward", "/d.jsp").startsWith("/app/d.jsp?msg=0&msgd=0001"));
		assertEquals("1", WebApp.value(WRITE, "990001", colid));
		assertTrue(WebApp.post(handler, "action", "remove", "wfnodeid", "990001", "colid", colid, "forward", "/d.jsp")
				.startsWith("/app/d.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value(WRITE, "990001", colid));
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveNodeDataThroughTheController() throws Exception {
		createUpdateRemove("/epb/wfdefnodedata/WfDefnodeDataHandler.do", "990011");
		createUpdateRemove("/console/wfdefnodedata/WfDefnodeDataHandler.do", "990012");
	}

	@Test
	public void columnsAreJoinedToANodeByTheBatchActionAndShowTheirGridColumn() throws Exception {
		// Only 990013 gets a grid column row; 990014 is joined below without one.
		WebApp.update("INSERT INTO ADM_GRIDCOLUMN (COLID, COLNM) VALUES (?, ?)", 990013, "test-col");
		String handler = "/console/wfdefnodedata/WfDefnodeDataHandler.do";
		// create_node2data joins one row for each backquote-separated id in ids, and its redirect
		// echoes no keys.
		assertEquals("/app/d.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "create_node2data", "wfnodeid", "990001",
				"ids", "990013`990014", "forward", "/d.jsp"));
		// The V_WF_DEFNODE_DATA view shows the joined row with its grid column's name.
		assertEquals("test-col", WebApp.value("SELECT COLNM FROM V_WF_DEFNODE_DATA WHERE WFNODEID = ? AND COLID = ?", "990001", "990013"));
		// One row is removed over DWR and the other by remove_node2data, which leaves node 990001
		// with none.
		String reply = WebApp.dwr("epb_WfDefnodeDataDWRHandler", "remove", WebApp.dwrObject("wfnodeid", "990001", "colid", "990013"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("/app/d.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove_node2data", "wfnodeid", "990001",
				"ids", "990014", "forward", "/d.jsp"));
		assertEquals("0", WebApp.value("SELECT COUNT(1) FROM WF_DEFNODE_DATA WHERE WFNODEID = ?", "990001"));
	}

	@Test
	public void removingTwoRowsKeepsTheOtherPairingsOfTheirIds() throws Exception {
		// The four rows are every combination of nodes {990001, 990002} and columns {990011,
		// 990012}.
		for (String[] row : new String[][] { { "990001", "990011" }, { "990001", "990012" }, { "990002", "990011" }, { "990002", "990012" } })
			WebApp.update("INSERT INTO WF_DEFNODE_DATA (WFNODEID, COLID) VALUES (?, ?)", row[0], row[1]);
		// The two comma lists are paired by position, so only (990001, 990011) and (990002,
		// 990012) are removed.
		assertTrue(WebApp.post("/epb/wfdefnodedata/WfDefnodeDataHandler.do", "action", "remove", "wfnodeid", "990001,990002",
				"colid", "990011,990012", "forward", "/d.jsp").startsWith("/app/d.jsp?msg=0&msgd=0001"));
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_DEFNODE_DATA WHERE WFNODEID IN ('990001', '990002')"));
		// Both survivors are the crossed pairings.
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_DEFNODE_DATA WHERE (WFNODEID = '990001' AND COLID = '990012')"
				+ " OR (WFNODEID = '990002' AND COLID = '990011')"));
	}
}
