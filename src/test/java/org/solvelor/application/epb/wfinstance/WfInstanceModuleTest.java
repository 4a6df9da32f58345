package org.solvelor.application.epb.wfinstance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class WfInstanceModuleTest {
	private static final String CONTEXT = "test-wfinstance";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_OPERSTAT_INSTLOG WHERE POSTIL = ?", CONTEXT);
		WebApp.update("DELETE FROM WF_NODE_INSTLOG WHERE WFINSTID IN (SELECT WFINSTID FROM WF_INSTANCE WHERE WFINSTCONTEXT LIKE ?)", CONTEXT + "%");
		WebApp.update("DELETE FROM WF_INSTANCE WHERE WFINSTCONTEXT LIKE ?", CONTEXT + "%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveInBothFamilies() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/wfinstance/WfInstanceHandler.do";
			assertTrue(WebApp.post(handler, "action", "create", "wfid", "1", "wfinstdefid", "1", "initoperid", "2", "begintime",
					"2026-01-02 03:04:05", "gearend", "0", "wfinstcontext", CONTEXT, "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			String id = WebApp.value("SELECT WFINSTID FROM WF_INSTANCE WHERE WFINSTCONTEXT = ?", CONTEXT);
			assertTrue(WebApp.post(handler, "action", "update", "wfinstid", id, "wfid", "1", "wfinstdefid", "1", "initoperid", "2", "begintime",
					"2026-01-02 03:04:05", "gearend", "1", "wfinstcontext", CONTEXT + "-b", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			assertEquals("1", WebApp.value("SELECT GEAREND FROM WF_INSTANCE WHERE WFINSTID = ?", id));
			assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "wfinstid", id, "forward", "/x.jsp"));
			assertNull(WebApp.value("SELECT WFINSTID FROM WF_INSTANCE WHERE WFINSTID = ?", id));
		}
	}

	@Test
	public void postilRefuseAndDrawMoveTheInstanceThroughTheWorkflowPackage() throws Exception {
		WebApp.update("INSERT INTO WF_INSTANCE (WFID, INITOPERID, WFINSTCONTEXT) VALUES (?, ?, ?)", "1", "2", CONTEXT);
		String inst = WebApp.value("SELECT WFINSTID FROM WF_INSTANCE WHERE WFINSTCONTEXT = ?", CONTEXT);
		String acnode = WebApp.value("SELECT NVL(MAX(ACNODEID), 0) + 1 FROM WF_NODE_INSTLOG");
		WebApp.update("INSERT INTO WF_NODE_INSTLOG (ACNODEID, WFINSTID, WFNODEID, UPNODEID) VALUES (?, ?, ?, ?)", acnode, inst, "12", "11");
		String handler = "/epb/wfinstance/WfInstanceHandler.do";
		assertTrue(WebApp.post(handler, "action", "submit_postil", "wfinstid", inst, "acnodeid", acnode, "userId", "5", "dataIds", "66`67`",
				"nodeopercodeid", "1", "postil", CONTEXT, "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0"));
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_OPERSTAT_INSTLOG WHERE WFINSTID = ? AND ACNODEID = ? AND WFNODEID = ?", inst, acnode, "12"));
		// refuse sends the work back to the node before; draw takes it back again
		assertTrue(WebApp.post("/console/wfinstance/WfInstanceHandler.do", "action", "refuse", "acnodeid", acnode, "userId", "5",
				"forward", "/x.jsp").startsWith("/app/x.jsp?msg=0"));
		assertEquals("11", WebApp.value("SELECT WFNODEID FROM WF_NODE_INSTLOG WHERE UPNODEACID = ?", acnode));
		assertTrue(WebApp.post(handler, "action", "draw", "wfinstid", inst, "acnodeid", acnode, "userId", "5", "forward", "/x.jsp")
				.startsWith("/app/x.jsp?msg=0"));
		assertNull(WebApp.value("SELECT WFNODEID FROM WF_NODE_INSTLOG WHERE UPNODEACID = ?", acnode));
		assertNull(WebApp.value("SELECT TASKCOMMITTIME FROM WF_NODE_INSTLOG WHERE ACNODEID = ?", acnode));
	}
}
