/*
 * Tests how users are placed in organisations, the nodes of the ORGANIZATION class, through
 * UserorgHandler and the Userorg bean. Before each test, a user, an organisation node and a role
 * attached to that node are inserted, and their generated ids are kept in user, node and role.
 * cleanUp deletes dependent rows first: role grants and class links, then the node's role link,
 * the role, the nodes and finally the user.
 */
package org.solvelor.application.console.userorg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvelor.application.console.userorg.bean.UserorgForm;
import org.solvelor.application.console.userorg.bean.UserorgXMLForm;
import org.solvelor.test.WebApp;

public class UserorgModuleTest {
	private static final String HANDLER = "/console/userorg/UserorgHandler.do";
	private String user, node, role;

	@Before
	public void aUserANodeAndARoleOfTheNode() throws Exception {
		WebApp.update("INSERT INTO ADM_OPERATOR (LOGIN_NAME, USERNAME) VALUES (?, ?)", "test-ou", "test-ou");
		user = WebApp.value("SELECT OPERID FROM ADM_OPERATOR WHERE LOGIN_NAME = ?", "test-ou");
		// organisations are the nodes of the class coded ORGANIZATION
		String orgs = WebApp.value("SELECT OPERCLASSID FROM ADM_OPERCLASS WHERE OPERCLASSCD = ?", "ORGANIZATION");
		// test-org gets P_CLASSDTLID 0, the same value the tree test gives to the node it keeps
		// outside the chain.
		WebApp.update("INSERT INTO ADM_OPERCLASS_DATA (OPERCLASSID, CLASSDTLNAME, CLASSDTLCD, P_CLASSDTLID) VALUES (?, ?, ?, ?)", orgs, "test-org", "test-org", "0");
		node = WebApp.value("SELECT CLASSDTLID FROM ADM_OPERCLASS_DATA WHERE CLASSDTLCD = ?", "test-org");
		WebApp.update("INSERT INTO ADM_ROLE (ROLE_NM, ROLE_CD) VALUES (?, ?)", "test-role", "test-role");
		role = WebApp.value("SELECT ROLEID FROM ADM_ROLE WHERE ROLE_CD = ?", "test-role");
		WebApp.update("INSERT INTO ADM_CLASSDTL_ROLE (CLASSDTLID, ROLEID) VALUES (?, ?)", node, role);
	}

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_OPER_ROLE_PRI WHERE OPERID = ?", user);
		// The OR clause also catches the test-2 to test-4 links from the tree test. Their OPERIDs
		// are plain strings with no operator row behind them.
		WebApp.update("DELETE FROM ADM_CLASS_OPER WHERE OPERID = ? OR OPERID LIKE ?", user, "test-%");
		WebApp.update("DELETE FROM ADM_CLASSDTL_ROLE WHERE CLASSDTLID = ?", node);
		WebApp.update("DELETE FROM ADM_ROLE WHERE ROLE_CD LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_OPERCLASS_DATA WHERE CLASSDTLCD LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_OPERATOR WHERE LOGIN_NAME LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateAndRemoveAUserOfAnOrganisation() throws Exception {
		// create links the user to the node in ADM_CLASS_OPER, and the view shows that link with
		// the node's name.
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "userId", user, "orgId", node, "forward", "/o.jsp"));
		assertEquals("test-org", WebApp.value("SELECT CLASSDTLNAME FROM V_ADM_CLASS_OPER WHERE OPERID = ?", user));
		assertEquals("/app/o.jsp?msg=0&msgd=0001&userId=" + user + "&orgId=" + node,
				WebApp.post(HANDLER, "action", "remove", "userId", user, "orgId", node, "forward", "/o.jsp"));
		assertNull(WebApp.value("SELECT CLASSDTLID FROM ADM_CLASS_OPER WHERE OPERID = ?", user));
	}

	/** "0" gives the users of the organisation, "1" also those of the organisations below it. */
	@Test
	public void getUserByOrgIdGivesTheUsersOfTheOrganisationAndOfThoseBelowIt() throws Exception {
		WebApp.update("UPDATE ADM_OPERCLASS_DATA SET ENABLED = '0' WHERE CLASSDTLID = ?", node);
		WebApp.update("INSERT INTO ADM_CLASS_OPER (CLASSDTLID, OPERID) VALUES (?, ?)", node, user);
		// node > test-org2 > test-org3, and test-org4 on its own, each with a user test-<n>
		String parent = node;
		// For n from 2 to 4, each new node's parent is the node made in the previous pass, except
		// test-org4, which gets 0. parent then moves to the new node's id so the next pass nests
		// under it.
		for (int n = 2; n <= 4; n++) {
			WebApp.update("INSERT INTO ADM_OPERCLASS_DATA (CLASSDTLCD, P_CLASSDTLID) VALUES (?, ?)", "test-org" + n, n == 4 ? "0" : parent);
			parent = WebApp.value("SELECT CLASSDTLID FROM ADM_OPERCLASS_DATA WHERE CLASSDTLCD = ?", "test-org" + n);
			WebApp.update("INSERT INTO ADM_CLASS_OPER (CLASSDTLID, OPERID) VALUES (?, ?)", parent, "test-" + n);
		}
		assertEquals("[" + user + "]", users(new Userorg().getUserByOrgId(node, "0")));
		// With mode 1, test-2 and test-3 are included as users of the nodes below. test-4 is not,
		// because its node sits outside the chain.
		assertEquals("[" + user + ", test-2, test-3]", users(new Userorg().getUserByOrgId(node, "1")));
	}

	/**
	 * Collects user ids into a TreeSet, so the result is sorted and free of duplicates. The
	 * assertions therefore do not depend on the order the rows come back in.
	 */
	private static String users(ArrayList rows) {
		java.util.TreeSet<String> ids = new java.util.TreeSet<String>();
		for (Object row : rows)
			ids.add(((UserorgForm) row).getUserId());
		return ids.toString();
	}

	/** A user put into an organisation gets the organisation's roles, and loses them with it. */
	@Test
	public void userToOrganisationBringsAndTakesTheRolesOfTheOrganisation() throws Exception {
		// Unlike create, create_user2org also copies the node's roles to the user, with
		// ROLESOURCEID set to the node. Its redirect carries only userId.
		assertEquals("/app/o.jsp?msg=0&userId=" + user, WebApp.post(HANDLER, "action", "create_user2org", "userId", user, "orgId", node, "forward", "/o.jsp"));
		assertEquals(role, WebApp.value("SELECT ROLEID FROM ADM_OPER_ROLE_PRI WHERE OPERID = ? AND ROLESOURCEID = ?", user, node));
		UserorgTest.main(new String[0]);
		UserorgXMLForm xml = new UserorgXMLForm(new Userorg().getAllUserorg());
		UserorgXMLForm back = new UserorgXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(xml.toString().contains("test-org"));
		// remove_user2org takes away both the link and the role granted through it.
		WebApp.post(HANDLER, "action", "remove_user2org", "userId", user, "orgId", node, "forward", "/o.jsp");
		assertNull(WebApp.value("SELECT CLASSDTLID FROM ADM_CLASS_OPER WHERE OPERID = ?", user));
		assertNull(WebApp.value("SELECT ROLEID FROM ADM_OPER_ROLE_PRI WHERE OPERID = ?", user));
	}
}
