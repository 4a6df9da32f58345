/*
 * Checks the access-control module on APP_APPDATA_ACL rows keyed by appdataid, acltypenm and
 * acldataid. The tests cover form create, update and remove, removing several keys in one post,
 * the DWR canWrite query, and a round trip through AclXMLForm. Rows use appdataid values starting
 * "test-" so the cleanup can drop them.
 */
package org.solvelor.application.console.acl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.acl.bean.AclXMLForm;
import org.solvelor.application.console.acl.test.AclTest;
import org.solvelor.test.WebApp;

public class AclModuleTest {
	private static final String HANDLER = "/console/acl/AclHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_APPDATA_ACL WHERE APPDATAID LIKE ?", "test-%");
	}

	private static String pristr(String appdataid) throws Exception {
		return WebApp.value("SELECT PRISTR FROM APP_APPDATA_ACL WHERE APPDATAID = ?", appdataid);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveThroughTheController() throws Exception {
		// Only the start of the reply is compared, so anything after the success code passes for
		// create and update.
		assertTrue(WebApp.post(HANDLER, "action", "create", "appdataid", "test-a", "acltypenm", "OPERATOR", "acldataid", "u1",
				"pristr", "READ", "forward", "/acl.jsp").startsWith("/app/acl.jsp?msg=0&msgd=0001"));
		assertTrue(WebApp.post(HANDLER, "action", "update", "appdataid", "test-a", "acltypenm", "OPERATOR", "acldataid", "u1",
				"pristr", "WRITE", "forward", "/acl.jsp").startsWith("/app/acl.jsp?msg=0&msgd=0001"));
		assertEquals("WRITE", pristr("test-a"));
		assertEquals("/app/acl.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "appdataid", "test-a",
				"acltypenm", "OPERATOR", "acldataid", "u1", "forward", "/acl.jsp"));
		assertNull(pristr("test-a"));
	}

	@Test
	public void removeTakesTheGivenKeyRowsNotEveryPairing() throws Exception {
		// The same insert fills all four pairings of test-d and test-e with u1 and u2. The pairs
		// to be removed are marked GONE and the crossed pairs KEPT.
		String insert = "INSERT INTO APP_APPDATA_ACL (APPDATAID, ACLTYPENM, ACLDATAID, PRISTR) VALUES (?, 'OPERATOR', ?, ?)";
		WebApp.update(insert, "test-d", "u1", "GONE");
		WebApp.update(insert, "test-e", "u2", "GONE");
		WebApp.update(insert, "test-d", "u2", "KEPT");
		WebApp.update(insert, "test-e", "u1", "KEPT");
		// The two comma lists are paired by position: (test-d, u1) and (test-e, u2) name the rows
		// to remove.
		WebApp.post(HANDLER, "action", "remove", "appdataid", "test-d,test-e", "acltypenm", "OPERATOR", "acldataid", "u1,u2",
				"forward", "/acl.jsp");
		// Both crossed pairs must remain and both positional pairs must be gone. This shows that
		// the remove did not take every appdataid with every acldataid.
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM APP_APPDATA_ACL WHERE APPDATAID IN ('test-d', 'test-e') AND PRISTR = 'KEPT'"));
		assertEquals("0", WebApp.value("SELECT COUNT(1) FROM APP_APPDATA_ACL WHERE APPDATAID IN ('test-d', 'test-e') AND PRISTR = 'GONE'"));
	}

	@Test
	public void canWriteOverDwrAsksTheOraclePackageAndXmlRoundTrips() throws Exception {
		WebApp.update("INSERT INTO APP_APPDATA_ACL (APPDATAID, ACLTYPENM, ACLDATAID, PRISTR) VALUES (?, 'OPERATOR', 'u1', 'WRITE')", "test-b");
		WebApp.update("INSERT INTO APP_APPDATA_ACL (APPDATAID, ACLTYPENM, ACLDATAID, PRISTR) VALUES (?, 'OPERATOR', 'u1', 'READ')", "test-c");
		// u1 holds WRITE on test-b, so canWrite answers true. On test-c u1 holds only READ, so the
		// answer is false. Arguments go over DWR as typed "string:" values.
		assertTrue(WebApp.dwr("console_AclDWRHandler", "canWrite", "string:test-b", "string:u1").contains("true"));
		assertTrue(WebApp.dwr("console_AclDWRHandler", "canWrite", "string:test-c", "string:u1").contains("false"));
		AclXMLForm xml = new AclXMLForm(new Acl().getAllAcl());
		AclXMLForm back = new AclXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		// The two rows inserted above guarantee a size of at least 2.
		assertTrue(back.getSize() >= 2);
		// AclTest.getAllAcl_TEST runs last, once the test rows exist.
		new AclTest().getAllAcl_TEST();
	}
}
