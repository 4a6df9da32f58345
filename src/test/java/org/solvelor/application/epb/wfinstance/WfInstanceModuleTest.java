package org.solvelor.application.epb.wfinstance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.wfactivenode.bean.WfActiveNodeForm;
import org.solvelor.application.console.wfinstance.WfInstance;
import org.solvelor.application.epb.wfactivenode.WfActiveNode;
import org.solvelor.test.WebApp;

public class WfInstanceModuleTest {
	/**
	 * Prefix of every test instance's context. cleanUp matches it with LIKE, so test-wfinstance-b
	 * from the update post and test-wfinstanceepb from the simple_op loop are removed too.
	 */
	private static final String CONTEXT = "test-wfinstance";
	private static final String DATA = "990066";
	private static final String WF = "980001";

	/** an instance of the test with an active node at node 12 (come from node 11): the node's id */
	private static String activeNode(String inst) throws Exception {
		WebApp.update("INSERT INTO WF_ACNODE (WFINSTID, WFNODEID, UPNODEID) VALUES (?, ?, ?)", inst, "12", "11");
		// The active node's id is generated on insert, so the newest one for the instance is read
		// back and reused as the log row's ACNODEID.
		String acnode = WebApp.value("SELECT MAX(ACNODEID) FROM WF_ACNODE WHERE WFINSTID = ?", inst);
		WebApp.update("INSERT INTO WF_NODE_INSTLOG (ACNODEID, WFINSTID, WFNODEID, UPNODEID) VALUES (?, ?, ?, ?)", acnode, inst, "12", "11");
		return acnode;
	}

	/** workflow 980001 (code todo-wf): nodes 980011 -> 980012 -> 980013; 980012 goes to class row 980021's operator 980003 and to 980004, 980013 to 980004 */
	private static void workflow() throws Exception {
		WebApp.update("INSERT INTO WF_DEFINE (WFID, WFCODE) VALUES (?, ?)", WF, "todo-wf");
		for (int i = 1; i <= 3; i++)
			WebApp.update("INSERT INTO WF_DEFNODE (WFNODEID, WFID, SORTSEQ) VALUES (?, ?, ?)", "98001" + i, WF, i);
		WebApp.update("INSERT INTO WF_DEFNODE_OPERCLASS (WFNODEID, OPERCLASSTYPE, DATAID) VALUES (?, ?, ?), (?, ?, ?), (?, ?, ?)", "980012", "1",
				"980021", "980012", "0", "980004", "980013", "0", "980004");
		WebApp.update("INSERT INTO ADM_CLASS_OPER (CLASSDTLID, OPERID) VALUES (?, ?)", "980021", "980003");
	}

	/** an operator's to-do lists of todo-wf: console and epb active nodes, console instances (each count one digit) */
	private static String toDo(String oper) throws Exception {
		// The three counts are joined as text, so an operator in all three lists gives 111 and one
		// in none gives 000. Callers compare these fixed-width strings, which relies on each count
		// being a single digit.
		return new org.solvelor.application.console.wfactivenode.WfActiveNode().getWfActiveNodeCountByUserIdAndWfcode(oper, "todo-wf")
				+ new WfActiveNode().getWfActiveNodeCountByUserIdAndWfcode(oper, "todo-wf")
				+ new WfInstance().getWfInstanceByActiveNodeOperId(oper).size();
	}

	/** start_op of the instance's active node to the next node (by 980002): the new active node */
	private static String startOp(String family, WfActiveNodeForm inst, String next) throws Exception {
		// Posts as operator 980002 and fails the test unless the reply reports msg=0.
		assertTrue(WebApp.post("/" + family + "/wfinstance/WfInstanceHandler.do", "action", "start_op", "wfinstid", inst.getWfinstid(), "acnodeid",
				inst.getAcnodeid(), "nextNodeId", next, "nodeopercodeid", "1", "userId", "980002", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0"));
		// Reads the instance's active node after the move, which is null once no active node
		// remains, as when the end node is reached.
		return WebApp.value("SELECT ACNODEID FROM WF_ACNODE WHERE WFINSTID = ?", inst.getWfinstid());
	}

	/** the operator rows of the test's operators: rows and committed rows of WF_AC_OPER, then of WF_OPER_INSTLOG */
	private static String operRows() throws Exception {
		// Each table yields its row count and its count of rows with a commit time. So 3 1 3 1
		// means three rows, one of them committed, in both WF_AC_OPER and WF_OPER_INSTLOG.
		String rows = "SELECT COUNT(1) || ' ' || COUNT(TASKCOMMITTIME) FROM %s WHERE NODEOPERID BETWEEN 980001 AND 980004";
		return WebApp.value(String.format(rows, "WF_AC_OPER")) + " " + WebApp.value(String.format(rows, "WF_OPER_INSTLOG"));
	}

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_AC_OPER WHERE NODEOPERID BETWEEN 980001 AND 980004");
		WebApp.update("DELETE FROM WF_OPER_INSTLOG WHERE NODEOPERID BETWEEN 980001 AND 980004");
		// The deletes that find instances through WF_INSTANCE must run before WF_INSTANCE itself
		// is cleared, or their subqueries would match nothing and leave rows behind. The history
		// node log goes before HIS_WF_INSTLOG for the same reason.
		WebApp.update("DELETE FROM WF_INSTDEF_NODE_OPER WHERE WFINSTID IN (SELECT WFINSTID FROM WF_INSTANCE WHERE WFINSTCONTEXT LIKE ?)", CONTEXT + "%");
		WebApp.update("DELETE FROM WF_DEFNODE_OPERCLASS WHERE WFNODEID IN (?, ?)", "980012", "980013");
		WebApp.update("DELETE FROM ADM_CLASS_OPER WHERE CLASSDTLID = ?", "980021");
		WebApp.update("DELETE FROM WF_DEFNODE WHERE WFID = ?", WF);
		WebApp.update("DELETE FROM WF_DEFINE WHERE WFID = ?", WF);
		// Postil rows are found by their postil text, which the submit_postil and simple_op posts
		// set to CONTEXT.
		WebApp.update("DELETE FROM WF_OPERSTAT_INSTLOG WHERE POSTIL = ?", CONTEXT);
		WebApp.update("DELETE FROM WF_NODE_INSTLOG WHERE WFINSTID IN (SELECT WFINSTID FROM WF_INSTANCE WHERE WFINSTCONTEXT LIKE ?)", CONTEXT + "%");
		WebApp.update("DELETE FROM WF_ACNODE WHERE WFINSTID IN (SELECT WFINSTID FROM WF_INSTANCE WHERE WFINSTCONTEXT LIKE ?)", CONTEXT + "%");
		WebApp.update("DELETE FROM WF_INST_APPDATA WHERE DATAID = ?", DATA);
		WebApp.update("DELETE FROM WF_INSTANCE WHERE WFINSTCONTEXT LIKE ?", CONTEXT + "%");
		WebApp.update("DELETE FROM HIS_WF_OPER_INSTLOG WHERE NODEOPERID BETWEEN 980001 AND 980004");
		WebApp.update("DELETE FROM HIS_WF_NODE_INSTLOG WHERE WFINSTID IN (SELECT WFINSTID FROM HIS_WF_INSTLOG WHERE WFINSTCONTEXT = ?)", CONTEXT);
		WebApp.update("DELETE FROM HIS_WF_INSTLOG WHERE WFINSTCONTEXT = ?", CONTEXT);
		// Removes the end node mark that the archiving test creates.
		WebApp.update("DELETE FROM BAS_CODE WHERE NAME = ?", CONTEXT);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveInBothFamilies() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/wfinstance/WfInstanceHandler.do";
			assertTrue(WebApp.post(handler, "action", "create", "wfid", "1", "wfinstdefid", "1", "initoperid", "2", "begintime",
					"2026-01-02 03:04:05", "gearend", "0", "wfinstcontext", CONTEXT, "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			// The created instance's id is generated, so it is looked up by context for the update
			// and remove posts.
			String id = WebApp.value("SELECT WFINSTID FROM WF_INSTANCE WHERE WFINSTCONTEXT = ?", CONTEXT);
			assertTrue(WebApp.post(handler, "action", "update", "wfinstid", id, "wfid", "1", "wfinstdefid", "1", "initoperid", "2", "begintime",
					"2026-01-02 03:04:05", "gearend", "1", "wfinstcontext", CONTEXT + "-b", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
			// GEAREND was posted as 0 on create and 1 on update, so 1 shows the update took
			// effect.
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
		// dataIds is a backtick-terminated list holding two ids here, and the check below expects
		// two postil rows for this active node.
		assertTrue(WebApp.post(handler, "action", "submit_postil", "wfinstid", inst, "acnodeid", acnode, "userId", "5", "dataIds", "66`67`",
				"nodeopercodeid", "1", "postil", CONTEXT, "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0"));
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_OPERSTAT_INSTLOG WHERE WFINSTID = ? AND ACNODEID = ? AND WFNODEID = ?", inst, acnode, "12"));
		// refuse sends the work back to the node before; draw takes it back again
		assertTrue(WebApp.post("/console/wfinstance/WfInstanceHandler.do", "action", "refuse", "acnodeid", acnode, "userId", "5",
				"forward", "/x.jsp").startsWith("/app/x.jsp?msg=0"));
		// The log row that came from the refused node is at node 11, and the instance's active
		// node moved there with it.
		assertEquals("11", WebApp.value("SELECT WFNODEID FROM WF_NODE_INSTLOG WHERE UPNODEACID = ?", acnode));
		assertEquals("11", WebApp.value("SELECT WFNODEID FROM WF_ACNODE WHERE WFINSTID = ?", inst));
		// Refuse went through the console handler and draw goes through the epb one, so the two
		// families act on the same rows.
		assertTrue(WebApp.post(handler, "action", "draw", "wfinstid", inst, "acnodeid", acnode, "userId", "5", "forward", "/x.jsp")
				.startsWith("/app/x.jsp?msg=0"));
		// After draw, the log row from the refusal is gone, the original log row has no commit
		// time again, and the original active node id is back.
		assertNull(WebApp.value("SELECT WFNODEID FROM WF_NODE_INSTLOG WHERE UPNODEACID = ?", acnode));
		assertNull(WebApp.value("SELECT TASKCOMMITTIME FROM WF_NODE_INSTLOG WHERE ACNODEID = ?", acnode));
		assertEquals(acnode, WebApp.value("SELECT ACNODEID FROM WF_ACNODE WHERE WFINSTID = ?", inst));
	}

	@Test
	public void simpleOpCommitsTheActiveNodeOfTheDataAndMovesToTheNextInBothFamilies() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			WebApp.update("INSERT INTO WF_INSTANCE (WFID, INITOPERID, WFINSTCONTEXT) VALUES (?, ?, ?)", "1", "2", CONTEXT + family);
			String inst = WebApp.value("SELECT WFINSTID FROM WF_INSTANCE WHERE WFINSTCONTEXT = ?", CONTEXT + family);
			// Links the data id to the instance. simple_op is given only the data id and must find
			// the instance and its active node through this row.
			WebApp.update("INSERT INTO WF_INST_APPDATA (WFINSTID, DATAID) VALUES (?, ?)", inst, DATA);
			String acnode = activeNode(inst);
			// The exact reply carries the instance, the active node it committed and the data ids,
			// so it shows which active node the data led to.
			assertEquals("/app/x.jsp?msg=0&wfinstid=" + inst + "&acnodeid=" + acnode + "&dataIds=" + DATA + "`", WebApp.post("/" + family
					+ "/wfinstance/WfInstanceHandler.do", "action", "simple_op", "userId", "5", "dataIds", DATA + "`", "nodeopercodeid", "1",
					"postil", CONTEXT, "nextNodeId", "13", "forward", "/x.jsp"));
			assertEquals("12", WebApp.value("SELECT WFNODEID FROM WF_OPERSTAT_INSTLOG WHERE ACNODEID = ? AND POSTIL = ?", acnode, CONTEXT));
			assertEquals("13", WebApp.value("SELECT WFNODEID FROM WF_ACNODE WHERE WFINSTID = ? AND UPNODEACID = ?", inst, acnode));
			// One active node and one open log row remain, so the committed node was replaced
			// rather than kept beside the new one.
			assertEquals("1", WebApp.value("SELECT COUNT(1) FROM WF_ACNODE WHERE WFINSTID = ?", inst));
			assertEquals("1", WebApp.value("SELECT COUNT(1) FROM WF_NODE_INSTLOG WHERE WFINSTID = ? AND TASKCOMMITTIME IS NULL", inst));
			// Clears the first pass's rows, including the data link on DATA, before the other
			// family reuses the same ids.
			cleanUp();
		}
	}

	@Test
	public void theWaiterOfSimpleOpHasTheInstanceOnHisToDoListsUntilItMovesOnInBothFamilies() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			workflow();
			// Starts the instance for 980002 with DATA and CONTEXT and returns the form holding
			// its first active node.
			WfActiveNodeForm inst = new WfInstance().initFlowInstance("980002", DATA, CONTEXT, WF);
			inst.setAcnodeid(startOp(family, inst, "980012"));
			// 980003 holds node 980012 through the class row and names 980001 as waiter while
			// moving the instance to 980013.
			assertTrue(WebApp.post("/" + family + "/wfinstance/WfInstanceHandler.do", "action", "simple_op", "userId", "980003", "dataIds", DATA + "`",
					"nodeopercodeid", "1", "postil", CONTEXT, "nextNodeId", "980013", "waiterIds", "980001", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0"));
			// The waiter 980001 is in all three lists, while 980004, who is named in node 980013's
			// definition, is in none.
			assertEquals("111000", toDo("980001") + toDo("980004"));
			inst.setAcnodeid(WebApp.value("SELECT ACNODEID FROM WF_ACNODE WHERE WFINSTID = ? AND WFNODEID = ?", inst.getWfinstid(), "980013"));
			// Moving on from node 980013 back to the first node takes the instance off the
			// waiter's lists.
			startOp(family, inst, "980011");
			assertEquals("000", toDo("980001"));
			cleanUp();
		}
	}

	@Test
	public void startOpRefuseDrawAndDeleteHandTheNodesToTheirOperators() throws Exception {
		workflow();
		WfInstance wfInstance = new WfInstance();
		// the first node, for which no one is named, goes to the one who started the instance
		WfActiveNodeForm inst = wfInstance.initFlowInstance("980002", DATA, CONTEXT, WF);
		// The starter alone has the first node, once in each list.
		assertEquals("111", toDo("980002"));
		String first = inst.getAcnodeid();
		// the node definition's operators; the committed node keeps its rows with the commit time and state
		String second = startOp("epb", inst, "980012");
		// After the move the starter has nothing, while 980003 through the class row and 980004
		// directly each have the second node in all three lists.
		assertEquals("000111111", toDo("980002") + toDo("980003") + toDo("980004"));
		// Three operator rows with one committed, in both tables: the starter's row for the first
		// node and the two rows for the second.
		assertEquals("3 1 3 1", operRows());
		assertEquals("1", WebApp.value("SELECT NODESTATID FROM WF_AC_OPER WHERE ACNODEID = ? AND TASKCOMMITTIME IS NOT NULL", first));
		// sent back to the one who had the first node; drawn back to the definition's operators
		assertTrue(WebApp.post("/console/wfinstance/WfInstanceHandler.do", "action", "refuse", "acnodeid", second, "userId", "980003",
				"forward", "/x.jsp").startsWith("/app/x.jsp?msg=0"));
		assertEquals("111000000", toDo("980002") + toDo("980003") + toDo("980004"));
		// Each table now has four rows with three committed, one more row and two more commit
		// times than before the refusal.
		assertEquals("4 3 4 3", operRows());
		assertTrue(WebApp.post("/epb/wfinstance/WfInstanceHandler.do", "action", "draw", "wfinstid", inst.getWfinstid(), "acnodeid", second,
				"userId", "980003", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0"));
		assertEquals("000111111", toDo("980002") + toDo("980003") + toDo("980004"));
		// Draw restores both the to-do lists and the operator rows to what they were right after
		// the move.
		assertEquals("3 1 3 1", operRows());
		wfInstance.deleteFlow(inst.getWfinstid());
		// Deleting the flow removes every operator row of the test's operators from both tables.
		assertEquals("0 0 0 0", operRows());
	}

	@Test
	public void startOpToTheEndNodeArchivesTheInstanceIntoTheHistoryOfAnOperatorWhoDidNotStartItInBothFamilies() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			workflow();
			WebApp.update("INSERT INTO BAS_CODE (NAME, VALUE) VALUES (?, ?)", CONTEXT, "1");
			// The end mark is the generated CODE_ID of the code row just inserted, which makes
			// node 980013 the end node.
			WebApp.update("UPDATE WF_DEFNODE SET ENDNODEMARK = (SELECT CODE_ID FROM BAS_CODE WHERE NAME = ?) WHERE WFNODEID = ?", CONTEXT, "980013");
			WfActiveNodeForm inst = new WfInstance().initFlowInstance("980002", DATA, CONTEXT, WF);
			inst.setAcnodeid(startOp(family, inst, "980012"));
			// Reaching the end node leaves no active node, so startOp returns null.
			assertNull(startOp(family, inst, "980013"));
			// 980003 had only the middle node
			assertEquals(1, new org.solvelor.application.epb.wfinstloghis.WfInstLogHis().getWfInstLogByUserId("980003").size());
			// The console history class lists the archived instance once for 980003 as well.
			assertEquals(1, new org.solvelor.application.console.wfinstloghis.WfInstLogHis().getWfInstLogByUserId("980003").size());
			cleanUp();
		}
	}

	@Test
	public void startOpAndRefuseOnAnUnknownActiveNodeAnswerAnErrorAndAddNoRow() throws Exception {
		// Sums both tables' row counts into one value, so a single comparison shows whether either
		// table grew.
		String rows = "SELECT (SELECT COUNT(1) FROM WF_NODE_INSTLOG) + (SELECT COUNT(1) FROM WF_ACNODE) FROM DUAL";
		String before = WebApp.value(rows);
		// Active node id 0 matches no row here, and the reply's msg=1 marks the error.
		assertTrue(WebApp.post("/epb/wfinstance/WfInstanceHandler.do", "action", "start_op", "acnodeid", "0", "nextNodeId", "13",
				"userId", "5", "forward", "/x.jsp").startsWith("/app/x.jsp?msg=1"));
		assertTrue(WebApp.post("/console/wfinstance/WfInstanceHandler.do", "action", "refuse", "acnodeid", "0", "userId", "5",
				"forward", "/x.jsp").startsWith("/app/x.jsp?msg=1"));
		assertEquals(before, WebApp.value(rows));
	}
}
