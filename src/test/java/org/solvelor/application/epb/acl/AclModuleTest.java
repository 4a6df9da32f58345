/*
 * Exercises the ACL rows of APP_APPDATA_ACL end to end. Form posts go through the handler URL and
 * come back as redirect strings, and DWR calls go through the remote handler. Each result is
 * checked by querying the table directly through WebApp. Every row a test writes has an appdataid
 * starting with test-, so the cleanup after each test removes it.
 */
package org.solvelor.application.epb.acl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.acl.bean.AclForm;
import org.solvelor.application.epb.acl.test.AclTest;
import org.solvelor.test.WebApp;

public class AclModuleTest {
	private static final String HANDLER = "/epb/acl/AclHandler.do";

	@After
	public void cleanUp() throws Exception {
		// Runs after each test even when an assertion failed, so rows left by a half-finished test
		// do not leak into the next one.
		WebApp.update("DELETE FROM APP_APPDATA_ACL WHERE APPDATAID LIKE ?", "test-%");
	}

	/**
	 * Reads the privilege string of an appdataid; the tests read a null here as the row being
	 * gone.
	 */
	private static String pristr(String appdataid) throws Exception {
		return WebApp.value("SELECT PRISTR FROM APP_APPDATA_ACL WHERE APPDATAID = ?", appdataid);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveThroughTheController() throws Exception {
		// Name and value pairs reused by all three posts, so create, update and remove address the
		// same row: acldataid u1, type OPERATOR, appdataid test-a.
		String[] keys = { "acldataid", "u1", "acltypenm", "OPERATOR", "appdataid", "test-a" };
		// The forward /acl.jsp comes back as /app/acl.jsp with msg=0&msgd=0001 appended on
		// success; only the start of the redirect is checked here.
		assertTrue(WebApp.post(HANDLER, "action", "create", keys[0], keys[1], keys[2], keys[3], keys[4], keys[5],
				"pristr", "READ", "forward", "/acl.jsp").startsWith("/app/acl.jsp?msg=0&msgd=0001"));
		assertEquals("READ", pristr("test-a"));
		assertTrue(WebApp.post(HANDLER, "action", "update", keys[0], keys[1], keys[2], keys[3], keys[4], keys[5],
				"pristr", "WRITE", "forward", "/acl.jsp").startsWith("/app/acl.jsp?msg=0"));
		assertEquals("WRITE", pristr("test-a"));
		// Remove is compared whole, so for this action nothing may follow the two message
		// parameters.
		assertEquals("/app/acl.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", keys[0], keys[1], keys[2],
				keys[3], keys[4], keys[5], "forward", "/acl.jsp"));
		assertNull(pristr("test-a"));
	}

	@Test
	public void removeTakesTheGivenKeyRowsNotEveryPairing() throws Exception {
		String insert = "INSERT INTO APP_APPDATA_ACL (APPDATAID, ACLTYPENM, ACLDATAID, PRISTR) VALUES (?, 'OPERATOR', ?, ?)";
		WebApp.update(insert, "test-d", "u1", "GONE");
		WebApp.update(insert, "test-e", "u2", "GONE");
		WebApp.update(insert, "test-d", "u2", "KEPT");
		WebApp.update(insert, "test-e", "u1", "KEPT");
		// The key lists are paired by position, so only (test-d, u1) and (test-e, u2) are removed;
		// the crossed pairs marked KEPT must survive.
		WebApp.post(HANDLER, "action", "remove", "acldataid", "u1,u2", "acltypenm", "OPERATOR", "appdataid", "test-d,test-e",
				"forward", "/acl.jsp");
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM APP_APPDATA_ACL WHERE APPDATAID IN ('test-d', 'test-e') AND PRISTR = 'KEPT'"));
		assertEquals("0", WebApp.value("SELECT COUNT(1) FROM APP_APPDATA_ACL WHERE APPDATAID IN ('test-d', 'test-e') AND PRISTR = 'GONE'"));
	}

	@Test
	public void userAclIsSetByTheOraclePackageAndDwrRemovesIt() throws Exception {
		// Writes the OPERATOR row through the business object rather than the handler; an empty
		// form is enough for this call.
		new Acl(new AclForm()).setUserAcl("test-b", "u2", "WRITE");
		assertEquals("WRITE", WebApp.value("SELECT PRISTR FROM APP_APPDATA_ACL WHERE APPDATAID = ? AND ACLTYPENM = 'OPERATOR' AND ACLDATAID = ?", "test-b", "u2"));
		String reply = WebApp.dwr("epb_AclDWRHandler", "remove", WebApp.dwrObject("appdataid", "test-b", "acltypenm", "OPERATOR", "acldataid", "u2"));
		// The reply is passed as the assertion message so a failing DWR call shows its full text.
		assertTrue(reply, reply.contains("true"));
		assertNull(pristr("test-b"));
		// Runs the module's own AclTest entry point last, with no arguments.
		AclTest.main(new String[0]);
	}
}
