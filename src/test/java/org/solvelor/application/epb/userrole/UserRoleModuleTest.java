/*
 * Tests the user-role link through form posts to the role handler and through DWR, against a live
 * database. Before each test, one operator and one role are inserted and their ids are read back
 * into user and role. Each test then grants, changes or removes the link between those two ids.
 * After each test, the link rows for that operator are deleted, along with every role and operator
 * whose code or login starts with "test-".
 */
package org.solvelor.application.epb.userrole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvelor.application.epb.userrole.test.UserRoleTest;
import org.solvelor.test.WebApp;

public class UserRoleModuleTest {
	private static final String HANDLER = "/epb/userrole/UserRoleHandler.do";
	/**
	 * Ids read back as strings after the inserts, because neither insert supplies OPERID or
	 * ROLEID. JUnit reruns the setup before each test, so every test gets its own ids.
	 */
	private String user, role;

	@Before
	public void aUserAndARole() throws Exception {
		WebApp.update("INSERT INTO ADM_OPERATOR (LOGIN_NAME, USERNAME) VALUES (?, ?)", "test-eru", "test-eru");
		user = WebApp.value("SELECT OPERID FROM ADM_OPERATOR WHERE LOGIN_NAME = ?", "test-eru");
		WebApp.update("INSERT INTO ADM_ROLE (ROLE_NM, ROLE_CD) VALUES (?, ?)", "test-role", "test-err");
		role = WebApp.value("SELECT ROLEID FROM ADM_ROLE WHERE ROLE_CD = ?", "test-err");
	}

	@After
	public void cleanUp() throws Exception {
		// Link rows go first, so no link row is left pointing at a role or operator that was just
		// deleted.
		WebApp.update("DELETE FROM ADM_OPER_ROLE_PRI WHERE OPERID = ?", user);
		WebApp.update("DELETE FROM ADM_ROLE WHERE ROLE_CD LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_OPERATOR WHERE LOGIN_NAME LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveARoleOfAUser() throws Exception {
		// Create and update both answer with this same redirect, which echoes the three key fields
		// after msg=0 and msgd=0001. Remove answers without them.
		String back = "/app/o.jsp?msg=0&msgd=0001&roleId=" + role + "&rolesourceid=0&userId=" + user;
		assertEquals(back, WebApp.post(HANDLER, "action", "create", "roleId", role, "rolesourceid", "0", "userId", user, "forward", "/o.jsp"));
		// Read through the V_ADM_OPER_ROLE view, which shows the role's name, so getting
		// "test-role" proves the link points at the role made in setup.
		assertEquals("test-role", WebApp.value("SELECT ROLE_NM FROM V_ADM_OPER_ROLE WHERE OPERID = ?", user));
		assertEquals(back, WebApp.post(HANDLER, "action", "update", "roleId", role, "rolesourceid", "0", "userId", user,
				"lstchgopernm", "test-admin", "forward", "/o.jsp"));
		assertEquals("test-admin", WebApp.value("SELECT LSTCHGOPERNM FROM ADM_OPER_ROLE_PRI WHERE OPERID = ?", user));
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "roleId", role, "rolesourceid", "0", "userId", user, "forward", "/o.jsp"));
		assertNull(WebApp.value("SELECT ROLEID FROM ADM_OPER_ROLE_PRI WHERE OPERID = ?", user));
	}

	@Test
	public void aFailedRoleOfSeveralIsReportedAndTheOtherRoleIsStillGiven() throws Exception {
		// A 51-character id, used to make one grant of the pair fail.
		String tooLong = "123456789012345678901234567890123456789012345678901";
		// The roleId value carries two ids joined by a backquote, and create_user2role grants each
		// one. msg=1 and msgd=0002 report the failure, and only userId is echoed.
		assertEquals("/app/o.jsp?msg=1&msgd=0002&userId=" + user,
				WebApp.post(HANDLER, "action", "create_user2role", "userId", user, "roleId", tooLong + "`" + role, "forward", "/o.jsp"));
		// The valid role is still linked, so the bad id did not stop the grant that followed it.
		assertEquals(role, WebApp.value("SELECT ROLEID FROM ADM_OPER_ROLE_PRI WHERE OPERID = ?", user));
	}

	@Test
	public void dwrGivesARoleToAUser() throws Exception {
		String reply = WebApp.dwr("epb_UserRoleDWRHandler", "create", WebApp.dwrObject("roleId", role, "rolesourceid", "0", "userId", user));
		// The reply is also the assertion message, so a failure shows what DWR sent back.
		assertTrue(reply, reply.contains("true"));
		assertEquals(role, WebApp.value("SELECT ROLEID FROM ADM_OPER_ROLE_PRI WHERE OPERID = ?", user));
		// Also runs the module's UserRoleTest entry point with no arguments. Any exception it
		// throws fails this test.
		UserRoleTest.main(new String[0]);
	}
}
