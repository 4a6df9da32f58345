/*
 * Checks the workflow state kept in ADM_BPELSTAT and ADM_BPELWAITER: moving a data id from one
 * node to the next, and archiving a whole flow. Both tables are cleaned by appdataid after each
 * test.
 */
package org.solvelor.application.epb.bpel;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

/** epb bpel has no handler: its business object drives the flow through the Oracle package. */
public class BpelModuleTest {
	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_BPELSTAT WHERE APPDATAID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_BPELWAITER WHERE APPDATAID LIKE ?", "test-%");
	}

	@Test
	public void setNodeMovesTheDataToTheNextNodeAndItsWaiterThroughTheOraclePackage() throws Exception {
		// Seeds flow test-f with data test-e active at node n1, with TRANSSTAT 1.
		WebApp.update("INSERT INTO ADM_BPELSTAT (BPELID, APPDATAID, BPELNODEID, TRANSSTAT) VALUES ('test-f', ?, 'n1', '1')", "test-e");
		new Bpel().setNode("u1", "test-e`", "test-cat", "n1", "n2", "w1");
		// After setNode the n1 row reads 0 and an n2 row reads 1, with waiter w1 recorded for the
		// data.
		assertEquals("0", WebApp.value("SELECT TRANSSTAT FROM ADM_BPELSTAT WHERE APPDATAID = ? AND BPELNODEID = 'n1'", "test-e"));
		assertEquals("1", WebApp.value("SELECT TRANSSTAT FROM ADM_BPELSTAT WHERE APPDATAID = ? AND BPELNODEID = 'n2'", "test-e"));
		assertEquals("w1", WebApp.value("SELECT WAITERID FROM ADM_BPELWAITER WHERE APPDATAID = ?", "test-e"));
		new Bpel().bpelArch("test-f");
		// COUNT(FINISHTIME) counts only non-null values, so 2 means archiving set a finish time on
		// both rows, n1 and n2.
		assertEquals("2", WebApp.value("SELECT COUNT(FINISHTIME) FROM ADM_BPELSTAT WHERE BPELID = ?", "test-f"));
	}
}
