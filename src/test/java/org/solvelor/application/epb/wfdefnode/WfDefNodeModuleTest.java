/*
 * Tests workflow node definitions through both controller families and DWR, including lookup of a
 * node's code, the jump-mark name shown in the XML, and the XML round trip. Nodes use codes
 * starting with "test-" and all belong to flow 990001. After each test those nodes are deleted,
 * along with code row 990031.
 */
package org.solvelor.application.epb.wfdefnode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.wfdefnode.bean.WfDefNodeXMLForm;
import org.solvelor.test.WebApp;

public class WfDefNodeModuleTest {
	/**
	 * Finds a node's WFNODEID by its code, since the create request sends no id.
	 */
	private static final String ID = "SELECT WFNODEID FROM WF_DEFNODE WHERE NODECD = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_DEFNODE WHERE NODECD LIKE ?", "test-%");
		WebApp.update("DELETE FROM BAS_CODE WHERE CODE_ID = ?", 990031);
	}

	/**
	 * Create with name a and sort order 1, update to name b and sort order 2, then remove. The
	 * jump mark refers to code id 990031 in both families.
	 */
	private static void createUpdateRemove(String handler, String code) throws Exception {
		assertTrue(WebApp.post(handler, "action", "create", "wfid", "990001", "wfnodename", "a", "nodecd", code, "sortseq", "1",
				"jumpmark", "990031", "forward", "/n.jsp").startsWith("/app/n.jsp?msg=0&msgd=0001"));
		String id = WebApp.value(ID, code);
		assertTrue(WebApp.post(handler, "action", "update", "wfnodeid", id, "wfid", "990001", "wfnodename", "b", "nodecd", code,
				"sortseq", "2", "jumpmark", "990031", "forward", "/n.jsp").startsWith("/app/n.jsp?msg=0&msgd=0001"));
		// Read through the V_WF_DEFNODE view.
		assertEquals("b", WebApp.value("SELECT WFNODENAME FROM V_WF_DEFNODE WHERE WFNODEID = ?", id));
		assertEquals("/app/n.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "wfnodeid", id, "forward", "/n.jsp"));
		assertNull(WebApp.value(ID, code));
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveANodeThroughTheController() throws Exception {
		createUpdateRemove("/epb/wfdefnode/WfDefNodeHandler.do", "test-e");
		createUpdateRemove("/console/wfdefnode/WfDefNodeHandler.do", "test-c");
	}

	@Test
	public void aNodeShowsItsMarkNamesAndTheNodesOfAFlowRoundTripThroughXml() throws Exception {
		// A code row that gives the jump mark 990031 its name.
		WebApp.update("INSERT INTO BAS_CODE (CODE_ID, NAME, VALUE) VALUES (?, ?, ?)", 990031, "test-jump", "1");
		String reply = WebApp.dwr("epb_WfDefNodeDWRHandler", "create", WebApp.dwrObject("wfid", "990001", "wfnodename", "d",
				"nodecd", "test-d", "sortseq", "1", "jumpmark", "990031"));
		assertTrue(reply, reply.contains("true"));
		// Looking the node up by its id returns the code it was created with.
		assertEquals("test-d", new org.solvelor.application.console.wfdefnode.WfDefNode().getNodeCodeByID(WebApp.value(ID, "test-d")));
		// The nodes of flow 990001 are turned into XML, encoded as GBK, and parsed back. The one
		// node must show its jump mark by the code row's name.
		WfDefNodeXMLForm xml = new WfDefNodeXMLForm(new org.solvelor.application.console.wfdefnode.WfDefNode().getNodesByWfId("990001"));
		WfDefNodeXMLForm back = new WfDefNodeXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(1, back.getSize());
		assertEquals("test-jump", back.getJumpmarkName(0));
	}
}
