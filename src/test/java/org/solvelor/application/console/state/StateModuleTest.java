/*
 * Covers application data states for both the console and the epb families. The states are kept in
 * APP_APPDATASTAT, keyed by APPDATAID, STATTYPEID and STATID. One test runs a controller create,
 * update and remove cycle. Another checks that a remove given comma-separated lists deletes only
 * the paired rows. The last checks that setAppDataStat keeps a single state per category. cleanUp
 * removes states whose APPDATAID starts with test- and the test-cat codes.
 */
package org.solvelor.application.console.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.state.bean.StateXMLForm;
import org.solvelor.test.WebApp;

public class StateModuleTest {
	/**
	 * Reads one state value by its full three-part key.
	 */
	private static final String VAL = "SELECT STATVAL FROM APP_APPDATASTAT WHERE APPDATAID = ? AND STATTYPEID = ? AND STATID = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_APPDATASTAT WHERE APPDATAID LIKE ?", "test-%");
		WebApp.update("DELETE FROM BAS_CODE WHERE CATEGORY_CD = ?", "test-cat");
	}

	/**
	 * Runs one cycle against the given handler. The create and update redirects are checked by
	 * prefix only, while the remove redirect must match exactly.
	 */
	private static void createUpdateRemove(String handler, String appdataid) throws Exception {
		String tail = "&appdataid=" + appdataid + "&stattypeid=990010&statid=990011";
		assertTrue(WebApp.post(handler, "action", "create", "appdataid", appdataid, "stattypeid", "990010", "statid", "990011",
				"statval", "A", "stattypename", "t", "forward", "/s.jsp").startsWith("/app/s.jsp?msg=0&msgd=0001"));
		assertEquals("A", WebApp.value(VAL, appdataid, 990010, 990011));
		assertTrue(WebApp.post(handler, "action", "update", "appdataid", appdataid, "stattypeid", "990010", "statid", "990011",
				"statval", "B", "stattypename", "t", "forward", "/s.jsp").startsWith("/app/s.jsp?msg=0&msgd=0001"));
		assertEquals("B", WebApp.value(VAL, appdataid, 990010, 990011));
		assertEquals("/app/s.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "appdataid", appdataid,
				"stattypeid", "990010", "statid", "990011", "forward", "/s.jsp"));
		assertNull(WebApp.value(VAL, appdataid, 990010, 990011));
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveAStateThroughTheController() throws Exception {
		createUpdateRemove("/epb/state/StateHandler.do", "test-e");
		createUpdateRemove("/console/state/StateHandler.do", "test-c");
	}

	/** Removing (a, 990010) and (b, 990020) with one statid leaves (a, 990020) and (b, 990010). */
	private static void removeTheGivenRowsOnly(String handler, String a, String b) throws Exception {
		// Seeds four rows: a and b, each with types 990010 and 990020, all with statid 990011 and
		// value A.
		for (String id : new String[] { a, b })
			for (int type : new int[] { 990010, 990020 })
				WebApp.update("INSERT INTO APP_APPDATASTAT (APPDATAID, STATTYPEID, STATID, STATVAL) VALUES (?, ?, ?, ?)", id, type, 990011, "A");
		assertEquals("/app/s.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "appdataid", a + "," + b,
				"stattypeid", "990010,990020", "statid", "990011", "forward", "/s.jsp"));
		// Each of the four checks covers one seeded row: two must be gone and two must still hold
		// A.
		assertNull(WebApp.value(VAL, a, 990010, 990011));
		assertEquals("A", WebApp.value(VAL, a, 990020, 990011));
		assertEquals("A", WebApp.value(VAL, b, 990010, 990011));
		assertNull(WebApp.value(VAL, b, 990020, 990011));
	}

	@Test
	public void removeDeletesTheGivenRowsNotEveryPairingOfTheLists() throws Exception {
		removeTheGivenRowsOnly("/console/state/StateHandler.do", "test-c1", "test-c2");
		removeTheGivenRowsOnly("/epb/state/StateHandler.do", "test-e1", "test-e2");
	}

	@Test
	public void setAppDataStatKeepsOneStateACategoryAndTheRowsRoundTripThroughXml() throws Exception {
		// Two codes in category test-cat make both A and B states of that category.
		WebApp.update("INSERT INTO BAS_CODE (CODE_ID, CATEGORY_ID, CATEGORY_CD, VALUE) VALUES (?, ?, ?, ?)", 990011, 990010, "test-cat", "A");
		WebApp.update("INSERT INTO BAS_CODE (CODE_ID, CATEGORY_ID, CATEGORY_CD, VALUE) VALUES (?, ?, ?, ?)", 990012, 990010, "test-cat", "B");
		State state = new State(new org.solvelor.application.console.state.bean.StateForm());
		// The console sets A, then the epb State sets B for the same data id and category. The
		// checks below show one row with B, not two rows.
		state.setAppDataStat("test-s", "test-cat", "A");
		new org.solvelor.application.epb.state.State().setAppDataStat("test-s", "test-cat", "B");
		assertEquals("B", state.getStateValue("test-s", "test-cat"));
		assertEquals("1", WebApp.value("SELECT COUNT(1) FROM APP_APPDATASTAT WHERE APPDATAID = ?", "test-s"));
		// A DWR create on a second data id, test-d; the reply text must contain true.
		String reply = WebApp.dwr("console_StateDWRHandler", "create", WebApp.dwrObject("appdataid", "test-d", "stattypeid", "990010", "statid", "990011", "statval", "A"));
		assertTrue(reply, reply.contains("true"));
		// The rows include at least test-s and test-d, which is why the round trip must hold two
		// or more.
		StateXMLForm xml = new StateXMLForm(state.getAllState());
		StateXMLForm back = new StateXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 2);
	}
}
