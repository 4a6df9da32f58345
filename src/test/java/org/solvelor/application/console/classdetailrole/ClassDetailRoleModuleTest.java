/*
 * Tests how a role granted to a class detail spreads to its users. A user row in ADM_CLASS_OPER is
 * seeded first. Creating a class-detail role should then put that role into ADM_OPER_ROLE_PRI for
 * the user, with the class detail as ROLESOURCEID. The second test uses the role-side actions,
 * which take a list of class details and keep roleId in the redirect.
 */
package org.solvelor.application.console.classdetailrole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class ClassDetailRoleModuleTest {
	private static final String HANDLER = "/console/classdetailrole/ClassDetailRoleHandler.do";

	@After
	public void cleanUp() throws Exception {
		// All three tables are cleared because create writes to ADM_OPER_ROLE_PRI as well as
		// ADM_CLASSDTL_ROLE.
		WebApp.update("DELETE FROM ADM_CLASSDTL_ROLE WHERE CLASSDTLID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_CLASS_OPER WHERE CLASSDTLID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_OPER_ROLE_PRI WHERE ROLESOURCEID LIKE ?", "test-%");
	}

	@Test
	public void aRoleGivenToAClassDetailGoesToItsUsersAndIsTakenBack() throws Exception {
		// Without this member row there would be no user for the role to reach.
		WebApp.update("INSERT INTO ADM_CLASS_OPER (CLASSDTLID, OPERID, KINDSOURCE) VALUES (?, 'test-u', '0')", "test-c");
		assertTrue(WebApp.post(HANDLER, "action", "create", "classdtlid", "test-c", "roleid", "77", "forward", "/cr.jsp")
				.startsWith("/app/cr.jsp?msg=0&msgd=0001"));
		assertEquals("1", WebApp.value("SELECT COUNT(1) FROM ADM_CLASSDTL_ROLE WHERE CLASSDTLID = ? AND ROLEID = '77'", "test-c"));
		// ROLESOURCEID records which class detail gave the role, so the role can be taken back
		// with it.
		assertEquals("77", WebApp.value("SELECT ROLEID FROM ADM_OPER_ROLE_PRI WHERE OPERID = 'test-u' AND ROLESOURCEID = ?", "test-c"));
		assertTrue(WebApp.post(HANDLER, "action", "remove", "classdtlid", "test-c", "roleid", "77", "forward", "/cr.jsp")
				.startsWith("/app/cr.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value("SELECT ROLEID FROM ADM_CLASSDTL_ROLE WHERE CLASSDTLID = ?", "test-c"));
	}

	@Test
	public void theRoleSideKeepsItsRoleInTheNextPage() throws Exception {
		// The exact redirect ends with roleId=77, the role the page was opened for.
		assertEquals("/app/cr.jsp?msg=0&msgd=0001&roleId=77", WebApp.post(HANDLER, "action", "create_role2classdtl", "roleId", "77",
				"classdtlids", "test-c", "forward", "/cr.jsp"));
		assertEquals("1", WebApp.value("SELECT COUNT(1) FROM ADM_CLASSDTL_ROLE WHERE CLASSDTLID = ? AND ROLEID = '77'", "test-c"));
		assertEquals("/app/cr.jsp?msg=0&msgd=0001&roleId=77", WebApp.post(HANDLER, "action", "remove_role2classdtl", "roleId", "77",
				"classdtlids", "test-c", "forward", "/cr.jsp"));
		assertNull(WebApp.value("SELECT ROLEID FROM ADM_CLASSDTL_ROLE WHERE CLASSDTLID = ?", "test-c"));
	}
}
