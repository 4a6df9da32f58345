/*
 * Exercises links between an operator and an operator class node in ADM_CLASS_OPER, through the
 * epb handler's form posts and its DWR handler. Before each test, a test- operator and a class
 * node with P_CLASSDTLID 0 are inserted and their ids are read back into fields. After each test,
 * the operator's links, the test- nodes and the test- operators are deleted, in that order.
 */
package org.solvelor.application.epb.userclassdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvelor.application.epb.userclassdata.test.UserClassDataTest;
import org.solvelor.test.WebApp;

public class UserClassDataModuleTest {
	private static final String HANDLER = "/epb/userclassdata/UserClassDataHandler.do";
	private String user, node;

	@Before
	public void aUserAndAClassNode() throws Exception {
		WebApp.update("INSERT INTO ADM_OPERATOR (LOGIN_NAME, USERNAME) VALUES (?, ?)", "test-cu", "test-cu");
		user = WebApp.value("SELECT OPERID FROM ADM_OPERATOR WHERE LOGIN_NAME = ?", "test-cu");
		WebApp.update("INSERT INTO ADM_OPERCLASS_DATA (CLASSDTLNAME, CLASSDTLCD, P_CLASSDTLID) VALUES (?, ?, ?)", "test-node", "test-node", "0");
		node = WebApp.value("SELECT CLASSDTLID FROM ADM_OPERCLASS_DATA WHERE CLASSDTLCD = ?", "test-node");
	}

	@After
	public void cleanUp() throws Exception {
		// Links are deleted first, by the operator id kept from @Before, then the node and
		// operator rows they name.
		WebApp.update("DELETE FROM ADM_CLASS_OPER WHERE OPERID = ?", user);
		WebApp.update("DELETE FROM ADM_OPERCLASS_DATA WHERE CLASSDTLCD LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_OPERATOR WHERE LOGIN_NAME LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveAUserOfAClassNode() throws Exception {
		// Create and update both return the two keys; remove returns the plain success result.
		String back = "/app/o.jsp?msg=0&msgd=0001&classdtlid=" + node + "&userId=" + user;
		assertEquals(back, WebApp.post(HANDLER, "action", "create", "classdtlid", node, "userId", user, "kindsource", "0", "forward", "/o.jsp"));
		// The view resolves the linked node's CLASSDTLNAME, so this also shows that the link
		// points at the new node.
		assertEquals("test-node", WebApp.value("SELECT CLASSDTLNAME FROM V_ADM_CLASS_OPER WHERE OPERID = ?", user));
		assertEquals(back, WebApp.post(HANDLER, "action", "update", "classdtlid", node, "userId", user, "kindsource", "1", "forward", "/o.jsp"));
		// Update changes KINDSOURCE from 0 to 1 on the existing link.
		assertEquals("1", WebApp.value("SELECT KINDSOURCE FROM ADM_CLASS_OPER WHERE OPERID = ?", user));
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "classdtlid", node, "userId", user, "forward", "/o.jsp"));
		assertNull(WebApp.value("SELECT CLASSDTLID FROM ADM_CLASS_OPER WHERE OPERID = ?", user));
	}

	@Test
	public void dwrCreatesAndRemovesAUserOfAClassNode() throws Exception {
		String reply = WebApp.dwr("epb_UserClassDataDWRHandler", "create", WebApp.dwrObject("classdtlid", node, "userId", user, "kindsource", "0"));
		assertTrue(reply, reply.contains("true"));
		assertEquals(node, WebApp.value("SELECT CLASSDTLID FROM ADM_CLASS_OPER WHERE OPERID = ?", user));
		// Runs the test-class main method while the DWR-created link exists, between the create
		// and the remove.
		UserClassDataTest.main(new String[0]);
		// The DWR remove sends only the two keys. The assertion below confirms the link row is
		// gone.
		WebApp.dwr("epb_UserClassDataDWRHandler", "remove", WebApp.dwrObject("classdtlid", node, "userId", user));
		assertNull(WebApp.value("SELECT CLASSDTLID FROM ADM_CLASS_OPER WHERE OPERID = ?", user));
	}
}
