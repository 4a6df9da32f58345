/*
 * Covers the BPEL state handler in two ways. Form posts create, update and remove an ADM_BPELSTAT
 * row keyed by BPELID. Direct calls to Bpel.setNode and Bpel.bpelArch are checked by reading
 * ADM_BPELSTAT and ADM_BPELWAITER. Cleanup deletes the rows of both tables whose APPDATAID begins
 * with "test-".
 */
package org.solvelor.application.console.bpel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class BpelModuleTest {
	private static final String HANDLER = "/console/bpel/BpelHandler.do";

	@After
	public void cleanUp() throws Exception {
		// Both tables are cleared because setNode writes a waiter row as well as state rows.
		WebApp.update("DELETE FROM ADM_BPELSTAT WHERE APPDATAID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_BPELWAITER WHERE APPDATAID LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveThroughTheController() throws Exception {
		// The forward "/bpel.jsp" comes back prefixed with "/app" and followed by the success
		// codes.
		assertTrue(WebApp.post(HANDLER, "action", "create", "bpelid", "test-b", "appdataid", "test-d", "bpelnodeid", "n1",
				"transstat", "0", "forward", "/bpel.jsp").startsWith("/app/bpel.jsp?msg=0&msgd=0001"));
		assertTrue(WebApp.post(HANDLER, "action", "update", "bpelid", "test-b", "appdataid", "test-d", "bpelnodeid", "n2",
				"transstat", "1", "forward", "/bpel.jsp").startsWith("/app/bpel.jsp?msg=0&msgd=0001"));
		assertEquals("n2", WebApp.value("SELECT BPELNODEID FROM ADM_BPELSTAT WHERE BPELID = ?", "test-b"));
		assertTrue(WebApp.post(HANDLER, "action", "remove", "bpelid", "test-b", "forward", "/bpel.jsp").startsWith("/app/bpel.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value("SELECT BPELID FROM ADM_BPELSTAT WHERE BPELID = ?", "test-b"));
	}

	@Test
	public void setNodeMovesTheDataToTheNextNodeAndItsWaiterThroughTheOraclePackage() throws Exception {
		// Seeds one row at node n1 with TRANSSTAT '1', so setNode has a current node to move from.
		WebApp.update("INSERT INTO ADM_BPELSTAT (BPELID, APPDATAID, BPELNODEID, TRANSSTAT) VALUES ('test-f', ?, 'n1', '1')", "test-e");
		new Bpel().setNode("u1", "test-e`", "test-cat", "n1", "n2", "w1");
		// After setNode, the n1 row is expected at TRANSSTAT '0' and a new n2 row at '1', with
		// waiter w1 recorded for the same data.
		assertEquals("0", WebApp.value("SELECT TRANSSTAT FROM ADM_BPELSTAT WHERE APPDATAID = ? AND BPELNODEID = 'n1'", "test-e"));
		assertEquals("1", WebApp.value("SELECT TRANSSTAT FROM ADM_BPELSTAT WHERE APPDATAID = ? AND BPELNODEID = 'n2'", "test-e"));
		assertEquals("w1", WebApp.value("SELECT WAITERID FROM ADM_BPELWAITER WHERE APPDATAID = ?", "test-e"));
		new Bpel().bpelArch("test-f");
		// COUNT(FINISHTIME) counts only non-null finish times, so "2" means bpelArch stamped both
		// state rows of flow test-f.
		assertEquals("2", WebApp.value("SELECT COUNT(FINISHTIME) FROM ADM_BPELSTAT WHERE BPELID = ?", "test-f"));
	}
}
