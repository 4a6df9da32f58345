/*
 * Exercises the epb user module through form posts. They create, update and remove an operator,
 * reject a duplicate login and refuse to remove a user with METADATA 0. They also link two users
 * to an employee and unlink them. The class also calls the DWR login-name check and the main
 * methods of four user test classes, then round-trips all users through XML. Operators are found
 * by LOGIN_NAME, and @After deletes test- logins.
 */
package org.solvelor.application.epb.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.user.bean.UserXMLForm;
import org.solvelor.application.epb.user.test.UserForEmployeeTest;
import org.solvelor.application.epb.user.test.UserForOperClassDataTest;
import org.solvelor.application.epb.user.test.UserForWfDefNodeOperTest;
import org.solvelor.application.epb.user.test.UserTest;
import org.solvelor.test.WebApp;

public class UserModuleTest {
	private static final String HANDLER = "/epb/user/UserHandler.do";
	/**
	 * The password travels Base64-encoded, and the test encodes it the same way before posting.
	 */
	private static final String SECRET = java.util.Base64.getEncoder().encodeToString("secret".getBytes());

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_OPERATOR WHERE LOGIN_NAME LIKE ?", "test-%");
	}

	/**
	 * Returns the OPERID for a login, or null when no operator has it.
	 */
	private static String id(String login) throws Exception {
		return WebApp.value("SELECT OPERID FROM ADM_OPERATOR WHERE LOGIN_NAME = ?", login);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveAUser() throws Exception {
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "userName", "test-eu",
				"password", SECRET, "enabled", "0", "realName", "test-real", "metadata", "0", "forward", "/o.jsp"));
		String id = id("test-eu");
		// What is stored must differ from both the encoded and the plain password, so create
		// transforms it before storing.
		String stored = WebApp.value("SELECT PASSWD FROM ADM_OPERATOR WHERE OPERID = ?", id);
		assertFalse(stored.equals(SECRET) || stored.equals("secret"));
		// A second create with the same login returns msg=2 instead of msg=0.
		assertEquals("/app/o.jsp?msg=2&msgd=0001", WebApp.post(HANDLER, "action", "create", "userName", "test-eu",
				"password", SECRET, "forward", "/o.jsp"));
		// Update posts the stored PASSWD value back as the password. The success result carries
		// userId.
		assertEquals("/app/o.jsp?msg=0&msgd=0001&userId=" + id, WebApp.post(HANDLER, "action", "update", "userId", id,
				"userName", "test-eu", "password", stored, "enabled", "1", "realName", "test-real2", "metadata", "0", "forward", "/o.jsp"));
		// The view's USERNAME column holds the posted realName.
		assertEquals("test-real2", WebApp.value("SELECT USERNAME FROM V_ADM_OPERATOR WHERE OPERID = ?", id));
		// metadata 0 marks a user of the system itself, which cannot be removed
		assertEquals("/app/o.jsp?msg=1&msgd=1003", WebApp.post(HANDLER, "action", "remove", "userId", id, "forward", "/o.jsp"));
		// The refused remove (msg=1, msgd=1003) leaves the row in place.
		assertEquals(id, id("test-eu"));
		// Setting METADATA to 1 is what lets the second remove go through.
		WebApp.update("UPDATE ADM_OPERATOR SET METADATA = '1' WHERE OPERID = ?", id);
		// the row goes; the audit record written after it needs the audit tables of logadtapp
		WebApp.post(HANDLER, "action", "remove", "userId", id, "forward", "/o.jsp");
		assertNull(id("test-eu"));
	}

	/** The page sends the users to link to an employee as a backquote list. */
	@Test
	public void linkingTwoUsersToAnEmployeeSetsItOnBoth() throws Exception {
		// Inserts both operators in one statement using a two-row VALUES list.
		WebApp.update("INSERT INTO ADM_OPERATOR (LOGIN_NAME, USERNAME, ENABLED) VALUES (?, ?, ?), (?, ?, ?)", "test-l1", "test-x", "1", "test-l2", "test-x", "1");
		// Each id is followed by a backquote, the last one included.
		String ids = id("test-l1") + "`" + id("test-l2") + "`";
		// Only the msg=0 prefix is checked; the count that follows proves both rows got EMPID
		// test-e.
		assertTrue(WebApp.post(HANDLER, "action", "updateEmpid", "empid", "test-e", "ids", ids, "forward", "/o.jsp").startsWith("/app/o.jsp?msg=0"));
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM ADM_OPERATOR WHERE EMPID = ?", "test-e"));
		// removeEmpid takes the same list and clears EMPID on both users.
		assertTrue(WebApp.post(HANDLER, "action", "removeEmpid", "empid", "test-e", "ids", ids, "forward", "/o.jsp").startsWith("/app/o.jsp?msg=0"));
		assertEquals("0", WebApp.value("SELECT COUNT(1) FROM ADM_OPERATOR WHERE EMPID = ?", "test-e"));
	}

	@Test
	public void dwrFindsTheUserNameAndUsersRoundTripThroughXml() throws Exception {
		WebApp.update("INSERT INTO ADM_OPERATOR (LOGIN_NAME, USERNAME, ENABLED) VALUES (?, ?, ?)", "test-ex", "test-x", "0");
		// The reply for an existing login contains true, and the one for an unknown login contains
		// false.
		assertTrue(WebApp.dwr("epb_UserDWRHandler", "hasUserName", WebApp.dwrObject("userName", "test-ex")).contains("true"));
		assertTrue(WebApp.dwr("epb_UserDWRHandler", "hasUserName", WebApp.dwrObject("userName", "test-none")).contains("false"));
		// The test-class main methods run with no arguments. Any exception escaping them fails
		// this test.
		UserTest.main(new String[0]);
		UserForEmployeeTest.main(new String[0]);
		UserForOperClassDataTest.main(new String[0]);
		UserForWfDefNodeOperTest.main(new String[0]);
		// The GBK round trip must keep the size, and the serialised text must include the seeded
		// test-ex user, even though its ENABLED is 0.
		UserXMLForm xml = new UserXMLForm(new User().getAllUser());
		UserXMLForm back = new UserXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(xml.toString().contains("test-ex"));
	}
}
