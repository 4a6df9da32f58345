/*
 * Tests granting roles to organizations. A role given to an organization must appear in
 * ADM_CLASSDTL_ROLE and be copied into ADM_OPER_ROLE_PRI for each operator of that organization,
 * with ROLESOURCEID naming the organization. Removing the grant must take both rows away. Before
 * each test, rows inserts two organizations, two roles and one operator linked to the first
 * organization, all with the fixed ids 990601 and 990602.
 */
package org.solvelor.application.console.orgrole;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class OrgroleModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";
	private static final String HANDLER = "/console/orgrole/OrgroleHandler.do";

	@Before
	public void rows() throws Exception {
		// The ORGANIZATION class id makes the two inserted detail rows count as organizations.
		String orgs = WebApp.value("SELECT OPERCLASSID FROM ADM_OPERCLASS WHERE OPERCLASSCD = ?", "ORGANIZATION");
		WebApp.update("INSERT INTO ADM_OPERCLASS_DATA (CLASSDTLID, OPERCLASSID, CLASSDTLNAME) VALUES (?, ?, ?)", 990601, orgs, "test-org");
		WebApp.update("INSERT INTO ADM_OPERCLASS_DATA (CLASSDTLID, OPERCLASSID, CLASSDTLNAME) VALUES (?, ?, ?)", 990602, orgs, "test-org2");
		WebApp.update("INSERT INTO ADM_ROLE (ROLEID, ROLE_CD, ROLE_NM) VALUES (?, ?, ?)", 990601, "test-or", "role");
		WebApp.update("INSERT INTO ADM_ROLE (ROLEID, ROLE_CD, ROLE_NM) VALUES (?, ?, ?)", 990602, "test-or2", "role2");
		WebApp.update("INSERT INTO ADM_OPERATOR (OPERID, USERNAME, LOGIN_NAME) VALUES (?, ?, ?)", 990601, "user", "test-u");
		// Only organization 990601 has an operator, so only grants to it produce rows in
		// ADM_OPER_ROLE_PRI.
		WebApp.update("INSERT INTO ADM_CLASS_OPER (CLASSDTLID, OPERID) VALUES (?, ?)", "990601", "990601");
	}

	@After
	public void cleanUp() throws Exception {
		// Link tables are emptied first, then the operator, roles and organizations they refer to.
		WebApp.update("DELETE FROM ADM_OPER_ROLE_PRI WHERE OPERID = ?", "990601");
		WebApp.update("DELETE FROM ADM_CLASSDTL_ROLE WHERE CLASSDTLID IN (?, ?)", "990601", "990602");
		WebApp.update("DELETE FROM ADM_CLASS_OPER WHERE CLASSDTLID = ?", "990601");
		WebApp.update("DELETE FROM ADM_OPERATOR WHERE OPERID = ?", 990601);
		WebApp.update("DELETE FROM ADM_ROLE WHERE ROLEID IN (?, ?)", 990601, 990602);
		WebApp.update("DELETE FROM ADM_OPERCLASS_DATA WHERE CLASSDTLID IN (?, ?)", 990601, 990602);
	}

	/**
	 * Counts the rows for either test role in the given table, which is always one of this class's
	 * fixed names, and returns the count as text, for example "2" after both roles are granted.
	 */
	private static String count(String table) throws Exception {
		return WebApp.value("SELECT COUNT(*) FROM " + table + " WHERE ROLEID IN (?, ?)", "990601", "990602");
	}

	@Test
	public void aRoleGivenToAnOrganizationReachesItsOperatorsAndLeavesWithIt() throws Exception {
		assertEquals(OK, WebApp.post(HANDLER, "action", "create", "orgId", "990601", "roleId", "990601", "forward", "/x.jsp"));
		assertEquals("role", WebApp.value("SELECT ROLE_NM FROM V_ADM_CLASSDTL_ROLE WHERE CLASSDTLID = ? AND CLASSDTLNAME = ?", "990601", "test-org"));
		// The operator's privilege row names organization 990601 as the source of the role.
		assertEquals("990601", WebApp.value("SELECT ROLESOURCEID FROM ADM_OPER_ROLE_PRI WHERE OPERID = ? AND ROLEID = ?", "990601", "990601"));
		assertEquals(OK + "&orgId=990601&roleId=990601", WebApp.post(HANDLER, "action", "remove", "orgId", "990601", "roleId", "990601", "forward", "/x.jsp"));
		assertEquals("0", count("ADM_CLASSDTL_ROLE"));
		assertEquals("0", count("ADM_OPER_ROLE_PRI"));
	}

	@Test
	public void severalRolesAtOnce() throws Exception {
		// create_org2role takes several role ids joined by a backtick; both roles go to
		// organization 990601, which gives two rows in each table.
		assertEquals(OK + "&orgId=990601", WebApp.post(HANDLER, "action", "create_org2role", "orgId", "990601", "roleId", "990601`990602", "forward", "/x.jsp"));
		assertEquals("2", count("ADM_CLASSDTL_ROLE"));
		assertEquals("2", count("ADM_OPER_ROLE_PRI"));
		WebApp.post(HANDLER, "action", "remove_org2role", "orgId", "990601", "roleId", "990601`990602", "forward", "/x.jsp");
		assertEquals("0", count("ADM_CLASSDTL_ROLE"));
	}

	/** Giving a role to organizations takes it off the organizations that had it before. */
	@Test
	public void aRoleGivenToOrganizationsReplacesItsOrganizations() throws Exception {
		// The role is first granted to organization 990602, which has no operator.
		WebApp.post(HANDLER, "action", "create", "orgId", "990602", "roleId", "990601", "forward", "/x.jsp");
		assertEquals(OK + "&roleId=990601", WebApp.post(HANDLER, "action", "create_role2org", "orgId", "990601", "roleId", "990601", "forward", "/x.jsp"));
		// The HAVING COUNT(*) = 1 query yields a value only when exactly one organization holds
		// the role, and that organization must be 990601.
		assertEquals("990601", WebApp.value("SELECT MAX(CLASSDTLID) FROM ADM_CLASSDTL_ROLE WHERE ROLEID = ? HAVING COUNT(*) = 1", "990601"));
		assertEquals("990601", WebApp.value("SELECT ROLESOURCEID FROM ADM_OPER_ROLE_PRI WHERE OPERID = ? AND ROLEID = ?", "990601", "990601"));
	}
}
