/*
 * Tests operator states of workflow data, rows of WF_APPDATA_OPERSTAT. It covers the console
 * controller and the updatePostil method of both the console and the epb WfDataOperStat. Every row
 * uses WFINSTID 990001, which cleanUp deletes after each test. POSTIL is read back with the query
 * kept in the POSTIL constant.
 */
package org.solvelor.application.console.wfdataoperstat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class WfDataOperStatModuleTest {
	private static final String HANDLER = "/console/wfdataoperstat/WfDataOperStatHandler.do";
	private static final String POSTIL = "SELECT POSTIL FROM WF_APPDATA_OPERSTAT WHERE WFINSTID = ? AND DATAID = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_APPDATA_OPERSTAT WHERE WFINSTID = ?", "990001");
	}

	@Test
	public void createUpdateAndRemoveAnOperatorStateThroughTheController() throws Exception {
		// This handler forwards to /s.jsp. The update redirect appends all four key fields:
		// wfinstid, acnodeid, dataid and nodeoperid.
		assertEquals("/app/s.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "wfinstid", "990001", "acnodeid", "990002",
				"dataid", "990003", "nodeoperid", "990004", "nodeopercodeid", "1", "postil", "test-a", "forward", "/s.jsp"));
		assertEquals("/app/s.jsp?msg=0&msgd=0001&wfinstid=990001&acnodeid=990002&dataid=990003&nodeoperid=990004", WebApp.post(HANDLER,
				"action", "update", "wfinstid", "990001", "acnodeid", "990002", "dataid", "990003", "nodeoperid", "990004",
				"nodeopercodeid", "2", "postil", "test-b", "forward", "/s.jsp"));
		assertEquals("test-b", WebApp.value(POSTIL, "990001", "990003"));
		assertEquals("/app/s.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "wfinstid", "990001", "acnodeid", "990002",
				"dataid", "990003", "nodeoperid", "990004", "forward", "/s.jsp"));
		assertNull(WebApp.value(POSTIL, "990001", "990003"));
	}

	@Test
	public void updatePostilWritesTheOpinionOfTheUserOnEveryDataOfTheNode() throws Exception {
		// Two data rows share the same instance, node and operator, so one updatePostil call must
		// reach both.
		for (String data : new String[] { "990003", "990005" })
			WebApp.update("INSERT INTO WF_APPDATA_OPERSTAT (WFINSTID, ACNODEID, DATAID, NODEOPERID) VALUES (?, ?, ?, ?)", "990001", "990002", data, "990004");
		// The console call runs first and the epb call overwrites it. Counting test-ok2 therefore
		// checks that the epb version wrote both rows.
		new WfDataOperStat().updatePostil("990001", "990002", "990004", "test-ok");
		new org.solvelor.application.epb.wfdataoperstat.WfDataOperStat().updatePostil("990001", "990002", "990004", "test-ok2");
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_APPDATA_OPERSTAT WHERE WFINSTID = ? AND POSTIL = ?", "990001", "test-ok2"));
	}

	/** A null opinion clears the column rather than storing the text null. */
	@Test
	public void updatePostilWithNullClearsTheOpinion() throws Exception {
		WebApp.update("INSERT INTO WF_APPDATA_OPERSTAT (WFINSTID, ACNODEID, DATAID, NODEOPERID, POSTIL) VALUES (?, ?, ?, ?, ?)", "990001", "990002", "990003", "990004", "test-a");
		// Checked once for the epb version. The column is then refilled and checked again for the
		// console version.
		new org.solvelor.application.epb.wfdataoperstat.WfDataOperStat().updatePostil("990001", "990002", "990004", null);
		assertNull(WebApp.value(POSTIL, "990001", "990003"));
		WebApp.update("UPDATE WF_APPDATA_OPERSTAT SET POSTIL = ? WHERE WFINSTID = ?", "test-a", "990001");
		new WfDataOperStat().updatePostil("990001", "990002", "990004", null);
		assertNull(WebApp.value(POSTIL, "990001", "990003"));
	}
}
