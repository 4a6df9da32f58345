package org.solvelor.application.epb.wfinstance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class WfInstanceModuleTest {
	private static final String CONTEXT = "test-wfinstance";
	private static final String DATA = "990066";

	/** an instance of the test with an active node at node 12 (come from node 11): the node's id */
	private static String activeNode(String inst) throws Exception {
		WebApp.update("INSERT INTO WF_ACNODE (WFINSTID, WFNODEID, UPNODEID) VALUES (?, ?, ?)", inst, "12", "11");
		String acnode = WebApp.value("SELECT MAX(ACNODEID) FROM WF_ACNODE WHERE WFINSTID = ?", inst);
		WebApp.update("INSERT INTO WF_NODE_INSTLOG (ACNODEID, WFINSTID, WFNODEID, UPNODEID) VALUES (?, ?, ?, ?)", acnode, inst, "12", "11");
		return acnode;
	}

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_OPERSTAT_INSTLOG WHERE POSTIL = ?", CONTEXT);
		WebApp.update("DELETE FROM WF_NODE_INSTLOG WHERE WFINSTID IN (SELECT WFINSTID FROM WF_INSTANCE WHERE WFINSTCONTEXT LIKE ?)", CONTEXT + "%");
		WebApp.update("DELETE FROM WF_ACNODE WHERE WFINSTID IN (SELECT WFINSTID FROM WF_INSTANCE WHERE WFINSTCONTEXT LIKE ?)", CONTEXT + "%");
		WebApp.update("DELETE FROM WF_INST_APPDATA WHERE DATAID = ?", DATA);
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
		String acnode = activeNode(inst);
		String handler = "/epb/wfinstance/WfInstanceHandler.do";
		assertTrue(WebApp.post(handler, "action", "submit_postil", "wfinstid", inst, "acnodeid", acnode, "userId", "5", "dataIds", "66`67`",
				"nodeopercodeid", "1", "postil", CONTEXT, "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0"));
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_OPERSTAT_INSTLOG WHERE WFINSTID = ? AND ACNODEID = ? AND WFNODEID = ?", inst, acnode, "12"));
		// refuse sends the work back to the node before; draw takes it back again
		assertTrue(WebApp.post("/console/wfinstance/WfInstanceHandler.do", "action", "refuse", "acnodeid", acnode, "userId", "5",
				"forward", "/x.jsp").startsWith("/app/x.jsp?msg=0"));
		assertEquals("11", WebApp.value("SELECT WFNODEID FROM WF_NODE_INSTLOG WHERE UPNODEACID = ?", acnode));
		assertEquals("11", WebApp.value("SELECT WFNODEID FROM WF_ACNODE WHERE WFINSTID = ?", inst));
		assertTrue(WebApp.post(handler, "action", "draw", "wfinstid", inst, "acnodeid", acnode, "userId", "5", "forward", "/x.jsp")
				.startsWith("/app/x.jsp?msg=0"));
		assertNull(WebApp.value("SELECT WFNODEID FROM WF_NODE_INSTLOG WHERE UPNODEACID = ?", acnode));
		assertNull(WebApp.value("SELECT TASKCOMMITTIME FROM WF_NODE_INSTLOG WHERE ACNODEID = ?", acnode));
		assertEquals(acnode, WebApp.value("SELECT ACNODEID FROM WF_ACNODE WHERE WFINSTID = ?", inst));
	}

	@Test
	public void simpleOpCommitsTheActiveNodeOfTheDataAndMovesToTheNextInBothFamilies() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			WebApp.update("INSERT INTO WF_INSTANCE (WFID, INITOPERID, WFINSTCONTEXT) VALUES (?, ?, ?)", "1", "2", CONTEXT + family);
			String inst = WebApp.value("SELECT WFINSTID FROM WF_INSTANCE WHERE WFINSTCONTEXT = ?", CONTEXT + family);
			WebApp.update("INSERT INTO WF_INST_APPDATA (WFINSTID, DATAID) VALUES (?, ?)", inst, DATA);
			String acnode = activeNode(inst);
			assertEquals("/app/x.jsp?msg=0&wfinstid=" + inst + "&acnodeid=" + acnode + "&dataIds=" + DATA + "`", WebApp.post("/" + family
					+ "/wfinstance/WfInstanceHandler.do", "action", "simple_op", "userId", "5", "dataIds", DATA + "`", "nodeopercodeid", "1",
					"postil", CONTEXT, "nextNodeId", "13", "forward", "/x.jsp"));
			assertEquals("12", WebApp.value("SELECT WFNODEID FROM WF_OPERSTAT_INSTLOG WHERE ACNODEID = ? AND POSTIL = ?", acnode, CONTEXT));
			assertEquals("13", WebApp.value("SELECT WFNODEID FROM WF_ACNODE WHERE WFINSTID = ? AND UPNODEACID = ?", inst, acnode));
			assertEquals("1", WebApp.value("SELECT COUNT(1) FROM WF_ACNODE WHERE WFINSTID = ?", inst));
			assertEquals("1", WebApp.value("SELECT COUNT(1) FROM WF_NODE_INSTLOG WHERE WFINSTID = ? AND TASKCOMMITTIME IS NULL", inst));
			cleanUp();
		}
	}

	@Test
	public void startOpAndRefuseOnAnUnknownActiveNodeAnswerAnErrorAndAddNoRow() throws Exception {
		String rows = "SELECT (SELECT COUNT(1) FROM WF_NODE_INSTLOG) + (SELECT COUNT(1) FROM WF_ACNODE) FROM DUAL";
		String before = WebApp.value(rows);
		assertTrue(WebApp.post("/epb/wfinstance/WfInstanceHandler.do", "action", "start_op", "acnodeid", "0", "nextNodeId", "13",
				"userId", "5", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=1"));
		assertTrue(WebApp.post("/console/wfinstance/WfInstanceHandler.do", "action", "refuse", "acnodeid", "0", "userId", "5",
				"forward", "/x.jsp").startsWith("/app/x.jsp?msg=1"));
		assertEquals(before, WebApp.value(rows));
	}
}
