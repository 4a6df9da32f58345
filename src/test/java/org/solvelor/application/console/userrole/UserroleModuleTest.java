/*
 * Gives a role to a user and takes it away through the console UserroleHandler, checking
 * ADM_OPER_ROLE_PRI and the V_ADM_OPER_ROLE view. A user and a role are inserted before each test,
 * and their generated ids are kept in user and role. cleanUp deletes the grant first, then the
 * role, then the user.
 */
package org.solvelor.application.console.userrole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class UserroleModuleTest {
	private static final String HANDLER = "/console/userrole/UserroleHandler.do";
	private String user, role;

	@Before
	public void aUserAndARole() throws Exception {
		WebApp.update("INSERT INTO ADM_OPERATOR (LOGIN_NAME, USERNAME) VALUES (?, ?)", "test-ru", "test-ru");
		user = WebApp.value("SELECT OPERID FROM ADM_OPERATOR WHERE LOGIN_NAME = ?", "test-ru");
		WebApp.update("INSERT INTO ADM_ROLE (ROLE_NM, ROLE_CD) VALUES (?, ?)", "test-role", "test-rr");
		role = WebApp.value("SELECT ROLEID FROM ADM_ROLE WHERE ROLE_CD = ?", "test-rr");
	}

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_OPER_ROLE_PRI WHERE OPERID = ?", user);
		WebApp.update("DELETE FROM ADM_ROLE WHERE ROLE_CD LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_OPERATOR WHERE LOGIN_NAME LIKE ?", "test-%");
	}

	@Test
	public void formPostsGiveAndTakeARoleOfAUser() throws Exception {
		// The remove below posts the same rolesourceid along with userId and roleId. Its redirect
		// echoes all three values.
		assertEquals("/app/o.jsp?msg=0&msgd=0001&userId=" + user, WebApp.post(HANDLER, "action", "create_user2role",
				"userId", user, "roleId", role, "rolesourceid", "0", "forward", "/o.jsp"));
		// The view joins the grant to the role, so ROLE_NM reads back test-role.
		assertEquals("test-role", WebApp.value("SELECT ROLE_NM FROM V_ADM_OPER_ROLE WHERE OPERID = ?", user));
		assertEquals("/app/o.jsp?msg=0&msgd=0001&userId=" + user + "&roleId=" + role + "&rolesourceid=0", WebApp.post(HANDLER,
				"action", "remove", "userId", user, "roleId", role, "rolesourceid", "0", "forward", "/o.jsp"));
		assertNull(WebApp.value("SELECT ROLEID FROM ADM_OPER_ROLE_PRI WHERE OPERID = ?", user));
		UserroleTest.main(new String[0]);
	}
}
