/*
 * Tests the operator-state log of workflow data through both controller families, and the
 * postil-log XML round trip. Every row uses instance 990001, so after each test all rows for that
 * instance are deleted. Rows have no single id, so the full key set is sent on create, update and
 * remove.
 */
package org.solvelor.application.epb.wfdataoperstatlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.wfdataoperstatlog.WfDataOperStatLog;
import org.solvelor.application.console.wfdataoperstatlog.bean.WfDataOperStatLogXMLForm;
import org.solvelor.test.WebApp;

public class WfDataOperStatLogModuleTest {
	/**
	 * Reads a row's postil by instance and operator, which is all the rows in these tests need to
	 * tell them apart.
	 */
	private static final String POSTIL = "SELECT POSTIL FROM WF_APPDATA_OPERSTAT_INSTLOG WHERE WFINSTID = ? AND NODEOPERID = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_APPDATA_OPERSTAT_INSTLOG WHERE WFINSTID = ?", "990001");
	}

	/**
	 * Create with postil test-a, update to test-b, then remove. Each family uses its own operator
	 * id, so the two runs never share a row. All three replies are checked only by their prefix.
	 */
	private static void createUpdateRemove(String handler, String operid) throws Exception {
		assertTrue(WebApp.post(handler, "action", "create", "wfinstid", "990001", "acnodeid", "990002", "dataid", "990003",
				"nodeoperid", operid, "wfid", "990005", "wfnodeid", "990006", "postil", "test-a", "forward", "/l.jsp")
				.startsWith("/app/l.jsp?msg=0&msgd=0001"));
		assertTrue(WebApp.post(handler, "action", "update", "wfinstid", "990001", "acnodeid", "990002", "dataid", "990003",
				"nodeoperid", operid, "wfid", "990005", "wfnodeid", "990006", "postil", "test-b", "forward", "/l.jsp")
				.startsWith("/app/l.jsp?msg=0&msgd=0001"));
		assertEquals("test-b", WebApp.value(POSTIL, "990001", operid));
		assertTrue(WebApp.post(handler, "action", "remove", "wfinstid", "990001", "acnodeid", "990002", "dataid", "990003",
				"nodeoperid", operid, "forward", "/l.jsp").startsWith("/app/l.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value(POSTIL, "990001", operid));
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveALogRowThroughTheController() throws Exception {
		createUpdateRemove("/epb/wfdataoperstatlog/WfDataOperStatLogHandler.do", "990007");
		createUpdateRemove("/console/wfdataoperstatlog/WfDataOperStatLogHandler.do", "990008");
	}

	@Test
	public void thePostilLogOfANodeRoundTripsThroughXml() throws Exception {
		String reply = WebApp.dwr("epb_WfDataOperStatLogDWRHandler", "create", WebApp.dwrObject("wfinstid", "990001", "acnodeid", "990002",
				"dataid", "990003", "nodeoperid", "990009", "wfid", "990005", "wfnodeid", "990006", "postil", "test-d"));
		assertTrue(reply, reply.contains("true"));
		// The three arguments equal the row's wfinstid, wfnodeid and nodeoperid, so the lookup
		// matches the row created over DWR.
		WfDataOperStatLogXMLForm xml = new WfDataOperStatLogXMLForm(new WfDataOperStatLog().getPostilLog("990001", "990006", "990009"));
		// The XML is encoded as GBK and parsed back, and the one row must keep its postil.
		WfDataOperStatLogXMLForm back = new WfDataOperStatLogXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(1, back.getSize());
		assertEquals("test-d", back.getPostil(0));
	}
}
