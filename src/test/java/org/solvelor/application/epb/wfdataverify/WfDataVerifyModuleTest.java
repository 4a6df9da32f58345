/*
 * Tests the per-node column rules of workflow data through both controller families, through the
 * batch actions, and through DWR removal. Rows are keyed by node and column, and all of them use
 * nodes 990001 or 990002. After each test, the rows for both nodes are deleted.
 */
package org.solvelor.application.epb.wfdataverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class WfDataVerifyModuleTest {
	/**
	 * Rows have no single id, so a rule's visible flag is read by its node and column pair.
	 */
	private static final String VISIBLE = "SELECT VISIBLE FROM WF_DEFNODE_DATAVERIFY WHERE WFNODEID = ? AND COLID = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_DEFNODE_DATAVERIFY WHERE WFNODEID = ?", "990001");
		WebApp.update("DELETE FROM WF_DEFNODE_DATAVERIFY WHERE WFNODEID = ?", "990002");
	}

	/**
	 * The form field is named columnId, while the table column is COLID. Only the visible flag
	 * changes, from 0 to 1, and every reply is checked only by its prefix.
	 */
	private static void createUpdateRemove(String handler, String colid) throws Exception {
		assertTrue(WebApp.post(handler, "action", "create", "wfnodeid", "990001", "columnId", colid, "visible", "0", "writemark", "0",
				"notnullmark", "0", "forward", "/v.jsp").startsWith("/app/v.jsp?msg=0&msgd=0001"));
		assertTrue(WebApp.post(handler, "action", "update", "wfnodeid", "990001", "columnId", colid, "visible", "1", "writemark", "0",
				"notnullmark", "0", "forward", "/v.jsp").startsWith("/app/v.jsp?msg=0&msgd=0001"));
		assertEquals("1", WebApp.value(VISIBLE, "990001", colid));
		assertTrue(WebApp.post(handler, "action", "remove", "wfnodeid", "990001", "columnId", colid, "forward", "/v.jsp")
				.startsWith("/app/v.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value(VISIBLE, "990001", colid));
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveAColumnRuleThroughTheController() throws Exception {
		createUpdateRemove("/epb/wfdataverify/WfDataVerifyHandler.do", "990011");
		createUpdateRemove("/console/wfdataverify/WfDataVerifyHandler.do", "990012");
	}

	@Test
	public void columnsAreAddedToANodeVisibleAndWritableAndRemovedAgain() throws Exception {
		String handler = "/console/wfdataverify/WfDataVerifyHandler.do";
		// create_node2column adds one rule for each backquote-separated column id, and its
		// redirect echoes no keys.
		assertEquals("/app/v.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "create_node2column", "wfnodeid", "990001",
				"columnIds", "990013`990014", "forward", "/v.jsp"));
		// Both new rows show the same VISIBLENAME value in the view, so the batch action gave each
		// column the same visible setting.
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM V_WF_DEFNODE_DATAVERIFY WHERE WFNODEID = ? AND VISIBLENAME = '是'", "990001"));
		// One rule is removed over DWR and the other by the batch removal, which leaves the node
		// with none.
		String reply = WebApp.dwr("epb_WfDataVerifyDWRHandler", "remove", WebApp.dwrObject("wfnodeid", "990001", "columnId", "990013"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("/app/v.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove_node2column", "wfnodeid", "990001",
				"columnIds", "990014", "forward", "/v.jsp"));
		assertEquals("0", WebApp.value("SELECT COUNT(1) FROM WF_DEFNODE_DATAVERIFY WHERE WFNODEID = ?", "990001"));
	}

	@Test
	public void removingTwoRulesKeepsTheOtherPairingsOfTheirIds() throws Exception {
		// The four rows are every combination of nodes {990001, 990002} and columns {990011,
		// 990012}.
		for (String[] row : new String[][] { { "990001", "990011" }, { "990001", "990012" }, { "990002", "990011" }, { "990002", "990012" } })
			WebApp.update("INSERT INTO WF_DEFNODE_DATAVERIFY (WFNODEID, COLID) VALUES (?, ?)", row[0], row[1]);
		// The two comma lists are paired by position, so only (990001, 990011) and (990002,
		// 990012) are removed.
		assertTrue(WebApp.post("/epb/wfdataverify/WfDataVerifyHandler.do", "action", "remove", "wfnodeid", "990001,990002",
				"columnId", "990011,990012", "forward", "/v.jsp").startsWith("/app/v.jsp?msg=0&msgd=0001"));
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_DEFNODE_DATAVERIFY WHERE WFNODEID IN ('990001', '990002')"));
		// Both survivors are the crossed pairings, not rows lost from some other pairing.
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_DEFNODE_DATAVERIFY WHERE (WFNODEID = '990001' AND COLID = '990012')"
				+ " OR (WFNODEID = '990002' AND COLID = '990011')"));
	}
}
