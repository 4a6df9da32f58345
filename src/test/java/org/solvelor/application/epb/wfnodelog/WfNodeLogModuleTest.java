/*
 * Runs one create, update and remove cycle against the node log handlers of both the epb and
 * console families. WF_NODE_INSTLOG is checked directly by the fixed ACNODEID. row supplies the
 * shared field list and with puts the action in front, so create and update differ only in
 * consume.
 */
package org.solvelor.application.epb.wfnodelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class WfNodeLogModuleTest {
	private static final String ACNODE = "9723";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_NODE_INSTLOG WHERE ACNODEID = ?", ACNODE);
	}

	/**
	 * Name and value pairs in the order WebApp.post expects; only consume changes, so the update
	 * shows up as a new CONSUME value.
	 */
	private static String[] row(String consume) {
		return new String[] { "acnodeid", ACNODE, "wfinstid", "1", "wfnodeid", "12", "upnodeid", "11", "upnodeacid", "1", "taskadvicetime",
				"2026-01-02 03:04:05", "taskaccepttime", "2026-01-02 03:04:05", "taskcommittime", "2026-01-02 04:04:05", "consume", consume,
				"chgdatapri", "1", "forward", "/x.jsp" };
	}

	/**
	 * Returns an array two longer with "action" and its value first, then the fields copied in
	 * order; the 22 entries from row become 24.
	 */
	private static String[] with(String action, String[] fields) {
		String[] all = new String[fields.length + 2];
		all[0] = "action";
		all[1] = action;
		System.arraycopy(fields, 0, all, 2, fields.length);
		return all;
	}

	@Test
	public void formPostsCreateUpdateAndRemoveInBothFamilies() throws Exception {
		// Both passes reuse the same ACNODEID, so the first family's remove must leave no row
		// before the second family's create.
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/wfnodelog/WfNodeLogHandler.do";
			assertTrue(WebApp.post(handler, with("create", row("1"))).startsWith("/app/x.jsp?msg=0&msgd=0001"));
			assertTrue(WebApp.post(handler, with("update", row("60"))).startsWith("/app/x.jsp?msg=0&msgd=0001"));
			assertEquals("60", WebApp.value("SELECT CONSUME FROM WF_NODE_INSTLOG WHERE ACNODEID = ?", ACNODE));
			assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "acnodeid", ACNODE, "forward", "/x.jsp"));
			// value yields null when no row matches, which shows the remove deleted the row.
			assertNull(WebApp.value("SELECT CONSUME FROM WF_NODE_INSTLOG WHERE ACNODEID = ?", ACNODE));
		}
	}
}
