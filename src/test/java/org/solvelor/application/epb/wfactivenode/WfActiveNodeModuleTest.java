/*
 * Tests active workflow-node rows through the controller handlers of both the epb and console
 * families, and through DWR. Each row carries a CHGDATAPRI marker starting with "test-". The
 * marker is used to find the row's id, and after each test every such row is deleted, along with
 * the test node definition.
 */
package org.solvelor.application.epb.wfactivenode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class WfActiveNodeModuleTest {
	/**
	 * Finds a row's ACNODEID by its marker, since the create request sends no id.
	 */
	private static final String ID = "SELECT ACNODEID FROM WF_ACNODE WHERE CHGDATAPRI = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_ACNODE WHERE CHGDATAPRI LIKE ?", "test-%");
		WebApp.update("DELETE FROM WF_DEFNODE WHERE NODECD = ?", "test-n");
	}

	/**
	 * Runs create, update of the state from 1 to 2, and remove against one handler. The create
	 * reply is checked only by prefix, while the update reply must echo acnodeid.
	 */
	private static void createUpdateRemove(String handler, String marker) throws Exception {
		assertTrue(WebApp.post(handler, "action", "create", "wfinstid", "990001", "wfnodeid", "990002", "nodestatId", "1",
				"chgdatapri", marker, "forward", "/a.jsp").startsWith("/app/a.jsp?msg=0&msgd=0001"));
		String id = WebApp.value(ID, marker);
		assertEquals("/app/a.jsp?msg=0&msgd=0001&acnodeid=" + id, WebApp.post(handler, "action", "update", "acnodeid", id,
				"wfinstid", "990001", "wfnodeid", "990002", "nodestatId", "2", "chgdatapri", marker, "forward", "/a.jsp"));
		// Read through the V_WF_ACNODE view.
		assertEquals("2", WebApp.value("SELECT NODESTATID FROM V_WF_ACNODE WHERE ACNODEID = ?", id));
		assertEquals("/app/a.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "acnodeid", id, "forward", "/a.jsp"));
		assertNull(WebApp.value(ID, marker));
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveAnActiveNodeThroughTheController() throws Exception {
		createUpdateRemove("/epb/wfactivenode/WfActiveNodeHandler.do", "test-e");
		createUpdateRemove("/console/wfactivenode/WfActiveNodeHandler.do", "test-c");
	}

	@Test
	public void dwrCreatesAnActiveNodeThatShowsItsDefinedNode() throws Exception {
		// A defined node, so that the active node created over DWR has a name to show through the
		// view.
		WebApp.update("INSERT INTO WF_DEFNODE (WFID, WFNODENAME, NODECD) VALUES (?, ?, ?)", "990001", "test-node", "test-n");
		String node = WebApp.value("SELECT WFNODEID FROM WF_DEFNODE WHERE NODECD = ?", "test-n");
		String reply = WebApp.dwr("epb_WfActiveNodeDWRHandler", "create", WebApp.dwrObject("wfinstid", "990001", "wfnodeid", node,
				"nodestatId", "1", "chgdatapri", "test-d"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("test-node", WebApp.value("SELECT WFNODENAME FROM V_WF_ACNODE WHERE CHGDATAPRI = ?", "test-d"));
		// Looking the row up by its id returns exactly one row.
		assertEquals(1, new WfActiveNode().getWfActiveNodeById(WebApp.value(ID, "test-d")).size());
	}
}
