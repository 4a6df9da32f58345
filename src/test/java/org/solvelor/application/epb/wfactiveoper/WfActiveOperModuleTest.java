/*
 * Tests the operators of active workflow nodes through both controller families and through DWR,
 * including the XML form round trip and batch removal. Rows are keyed by the pair of node id and
 * operator id, and all of them use nodes 990001 or 990002. After each test, rows for those two
 * nodes are deleted, along with operator 990009.
 */
package org.solvelor.application.epb.wfactiveoper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.wfactiveoper.bean.WfActiveOperXMLForm;
import org.solvelor.test.WebApp;

public class WfActiveOperModuleTest {
	/**
	 * Rows have no single id, so the postil is read by the node and operator pair.
	 */
	private static final String POSTIL = "SELECT POSTIL FROM WF_AC_OPER WHERE ACNODEID = ? AND NODEOPERID = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_AC_OPER WHERE ACNODEID IN (?, ?)", "990001", "990002");
		// The operator inserted by the XML round-trip test.
		WebApp.update("DELETE FROM ADM_OPERATOR WHERE OPERID = ?", 990009);
	}

	/**
	 * Create with postil test-a, update to test-b, then remove. The update reply echoes both keys,
	 * while create is checked only by prefix.
	 */
	private static void createUpdateRemove(String handler, String operid) throws Exception {
		assertTrue(WebApp.post(handler, "action", "create", "acnodeid", "990001", "nodeoperid", operid, "nodestatId", "1",
				"postil", "test-a", "forward", "/o.jsp").startsWith("/app/o.jsp?msg=0&msgd=0001"));
		// The same node is used with a different operator in each family, so the two runs never
		// share a row.
		assertEquals("/app/o.jsp?msg=0&msgd=0001&acnodeid=990001&nodeoperid=" + operid, WebApp.post(handler, "action", "update",
				"acnodeid", "990001", "nodeoperid", operid, "nodestatId", "2", "postil", "test-b", "forward", "/o.jsp"));
		assertEquals("test-b", WebApp.value(POSTIL, "990001", operid));
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "acnodeid", "990001",
				"nodeoperid", operid, "forward", "/o.jsp"));
		assertNull(WebApp.value(POSTIL, "990001", operid));
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveAnOperatorOfANodeThroughTheController() throws Exception {
		createUpdateRemove("/epb/wfactiveoper/WfActiveOperHandler.do", "990007");
		createUpdateRemove("/console/wfactiveoper/WfActiveOperHandler.do", "990008");
	}

	@Test
	public void theOperatorsOfANodeCarryTheirUserNameAndRoundTripThroughXml() throws Exception {
		// An operator row gives the node's operators a user name to carry.
		WebApp.update("INSERT INTO ADM_OPERATOR (OPERID, USERNAME) VALUES (?, ?)", 990009, "test-user");
		String reply = WebApp.dwr("epb_WfActiveOperDWRHandler", "create", WebApp.dwrObject("acnodeid", "990001", "nodeoperid", "990009",
				"nodestatId", "1", "postil", "test-d"));
		assertTrue(reply, reply.contains("true"));
		// Rows read from the console family are turned into XML, encoded as GBK, and parsed back.
		// The parsed form must hold the one row with the operator's user name.
		WfActiveOperXMLForm xml = new WfActiveOperXMLForm(new org.solvelor.application.console.wfactiveoper.WfActiveOper().getWfActiveOperByID("990001"));
		WfActiveOperXMLForm back = new WfActiveOperXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(1, back.getSize());
		assertEquals("test-user", back.getRealName(0));
	}

	/** Removing two rows removes those two pairs only, not the rows that cross their ids. */
	@Test
	public void removingTwoRowsLeavesTheCrossedPairs() throws Exception {
		// Each two-character pair is split into a node suffix and an operator suffix: "17" becomes
		// node 990001 with operator 990007. The four rows are every combination of nodes {1, 2}
		// and operators {7, 8}.
		for (String pair : new String[] { "17", "18", "27", "28" }) {
			WebApp.update("INSERT INTO WF_AC_OPER (ACNODEID, NODEOPERID) VALUES (?, ?)", "99000" + pair.charAt(0), "99000" + pair.charAt(1));
		}
		// The two comma lists are paired by position, so only (990001, 990007) and (990002,
		// 990008) are removed.
		WebApp.post("/epb/wfactiveoper/WfActiveOperHandler.do", "action", "remove", "acnodeid", "990001,990002", "nodeoperid", "990007,990008", "forward", "/o.jsp");
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_AC_OPER WHERE ACNODEID IN (?, ?)", "990001", "990002"));
		// Node 990001 keeps only its crossed operator, 990008.
		assertEquals("990008", WebApp.value("SELECT NODEOPERID FROM WF_AC_OPER WHERE ACNODEID = ?", "990001"));
	}
}
