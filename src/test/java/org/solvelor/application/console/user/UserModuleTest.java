/*
 * Tests user accounts in ADM_OPERATOR through the console UserHandler, the epb DWR handler and the
 * XML form. Every login name starts with test-. cleanUp deletes child rows first: class links in
 * ADM_CLASS_OPER (found through the operators' OPERIDs), then employee class rows, then the
 * operators themselves. The id helper maps a login name to its OPERID and returns null once the
 * user is gone.
 */
package org.solvelor.application.console.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.user.bean.UserXMLForm;
import org.solvelor.test.WebApp;

public class UserModuleTest {
	private static final String HANDLER = "/console/user/UserHandler.do";
	/**
	 * The password is posted Base64-encoded. The create test checks that PASSWD stores neither
	 * this text nor the plain word.
	 */
	private static final String SECRET = java.util.Base64.getEncoder().encodeToString("secret".getBytes());

	@After
	public void cleanUp() throws Exception {
		// This delete must run before the ADM_OPERATOR delete, because its subquery finds the
		// links through the operators' login names.
		WebApp.update("DELETE FROM ADM_CLASS_OPER WHERE OPERID IN (SELECT OPERID FROM ADM_OPERATOR WHERE LOGIN_NAME LIKE ?)", "test-%");
		WebApp.update("DELETE FROM ADM_EMP_CLASSDTL WHERE EMPID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_OPERATOR WHERE LOGIN_NAME LIKE ?", "test-%");
	}

	private static String id(String login) throws Exception {
		return WebApp.value("SELECT OPERID FROM ADM_OPERATOR WHERE LOGIN_NAME = ?", login);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveAUser() throws Exception {
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "userName", "test-cu",
				"password", SECRET, "enabled", "0", "realName", "test-real", "metadata", "0", "forward", "/o.jsp"));
		String id = id("test-cu");
		String stored = WebApp.value("SELECT PASSWD FROM ADM_OPERATOR WHERE OPERID = ?", id);
		assertFalse(stored.equals(SECRET) || stored.equals("secret"));
		// A second create with the same login name returns msg=2 instead of 0, so duplicate names
		// are refused.
		assertEquals("/app/o.jsp?msg=2&msgd=0001", WebApp.post(HANDLER, "action", "create", "userName", "test-cu",
				"password", SECRET, "forward", "/o.jsp"));
		// The update posts the stored PASSWD value back unchanged, and its redirect appends
		// userId.
		assertEquals("/app/o.jsp?msg=0&msgd=0001&userId=" + id, WebApp.post(HANDLER, "action", "update", "userId", id,
				"userName", "test-cu", "password", stored, "enabled", "1", "realName", "test-real2", "metadata", "0", "forward", "/o.jsp"));
		assertEquals("test-real2", WebApp.value("SELECT USERNAME FROM V_ADM_OPERATOR WHERE OPERID = ?", id));
		// metadata 0 marks a user of the system itself, which cannot be removed
		assertEquals("/app/o.jsp?msg=1&msgd=1003", WebApp.post(HANDLER, "action", "remove", "userId", id, "forward", "/o.jsp"));
		// Setting METADATA to 1 directly in the table is what lets the next remove succeed.
		WebApp.update("UPDATE ADM_OPERATOR SET METADATA = '1' WHERE OPERID = ?", id);
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "userId", id, "forward", "/o.jsp"));
		assertNull(id("test-cu"));
	}

	/** Keys from pk_genid (this handler) and from the table's own AUTO_INCREMENT (epb DWR create) never meet. */
	@Test
	public void createAfterADwrCreateGetsAFreeKey() throws Exception {
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "userName", "test-k1", "password", SECRET, "forward", "/o.jsp"));
		assertTrue(WebApp.dwr("epb_UserDWRHandler", "create", WebApp.dwrObject("userName", "test-k2")).contains("true"));
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "userName", "test-k3", "password", SECRET, "forward", "/o.jsp"));
		// COUNT(DISTINCT OPERID) over the three test-k logins is 3 only if no two creates got the
		// same key. The underscore in test-k_ matches exactly one character.
		assertEquals("3", WebApp.value("SELECT COUNT(DISTINCT OPERID) FROM ADM_OPERATOR WHERE LOGIN_NAME LIKE ?", "test-k_"));
	}

	/** Users linked to an employee join the employee's classes, and leave them when unlinked. */
	@Test
	public void linkingUsersToAnEmployeeLinksThemToItsClasses() throws Exception {
		// Seeds a class for employee test-e. The handler's employee actions copy this class into
		// ADM_CLASS_OPER.
		WebApp.update("INSERT INTO ADM_EMP_CLASSDTL (CLASSDTLID, EMPID) VALUES (?, ?)", "test-c", "test-e");
		WebApp.post(HANDLER, "action", "create", "userName", "test-ce", "password", SECRET, "forward", "/o.jsp");
		String id = id("test-ce");
		// ids is a backtick-terminated list, here holding a single user id. Only the msg=0 prefix
		// of the redirect is checked.
		assertTrue(WebApp.post(HANDLER, "action", "updateEmpid", "empid", "test-e", "ids", id + "`", "forward", "/o.jsp").startsWith("/app/o.jsp?msg=0"));
		assertEquals("test-c", WebApp.value("SELECT CLASSDTLID FROM ADM_CLASS_OPER WHERE OPERID = ?", id));
		assertTrue(WebApp.post(HANDLER, "action", "removeEmpid", "empid", "test-e", "ids", id + "`", "forward", "/o.jsp").startsWith("/app/o.jsp?msg=0"));
		assertEquals("0", WebApp.value("SELECT COUNT(1) FROM ADM_CLASS_OPER WHERE OPERID = ?", id));
		// addEmpForUser links a single user given by userId rather than a list. It restores the
		// same class link that removeEmpid took away.
		assertTrue(WebApp.post(HANDLER, "action", "addEmpForUser", "empid", "test-e", "userId", id, "forward", "/o.jsp").startsWith("/app/o.jsp?msg=0"));
		assertEquals("test-c", WebApp.value("SELECT CLASSDTLID FROM ADM_CLASS_OPER WHERE OPERID = ?", id));
	}

	@Test
	public void usersRoundTripThroughXml() throws Exception {
		// Inserted directly so getAllUser returns a known row. The round trip must keep the row
		// count, and the XML must contain this login.
		WebApp.update("INSERT INTO ADM_OPERATOR (LOGIN_NAME, USERNAME, ENABLED) VALUES (?, ?, ?)", "test-cx", "test-x", "0");
		UserTest.main(new String[0]);
		UserXMLForm xml = new UserXMLForm(new User().getAllUser());
		UserXMLForm back = new UserXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(xml.toString().contains("test-cx"));
	}
}
