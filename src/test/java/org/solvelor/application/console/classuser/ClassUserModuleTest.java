/*
 * Covers the user side of class-detail roles: a user joining a class detail receives the roles
 * already linked to it, and leaving removes them. Cleanup clears memberships, class-detail roles
 * and the derived role rows that match the "test-" prefix.
 */
package org.solvelor.application.console.classuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.classuser.bean.ClassUserXMLForm;
import org.solvelor.test.WebApp;

public class ClassUserModuleTest {
	private static final String HANDLER = "/console/classuser/ClassUserHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_CLASS_OPER WHERE CLASSDTLID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_CLASSDTL_ROLE WHERE CLASSDTLID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_OPER_ROLE_PRI WHERE ROLESOURCEID LIKE ?", "test-%");
	}

	@Test
	public void aUserJoiningAClassDetailGetsItsRolesAndLeavesThem() throws Exception {
		// Role 78 is linked to the class detail before the user joins, so create must copy it to
		// the user.
		WebApp.update("INSERT INTO ADM_CLASSDTL_ROLE (CLASSDTLID, ROLEID) VALUES (?, '78')", "test-c");
		assertTrue(WebApp.post(HANDLER, "action", "create", "classdtlid", "test-c", "userId", "test-u", "kindsource", "0",
				"forward", "/cu.jsp").startsWith("/app/cu.jsp?msg=0&msgd=0001"));
		assertEquals("78", WebApp.value("SELECT ROLEID FROM ADM_OPER_ROLE_PRI WHERE OPERID = 'test-u' AND ROLESOURCEID = ?", "test-c"));
		ClassUserXMLForm xml = new ClassUserXMLForm(new ClassUser().getAllClassUser());
		ClassUserXMLForm back = new ClassUserXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		// The XML of all class users must contain the new member's id.
		assertTrue(xml.toString().contains("test-u"));
		assertTrue(WebApp.post(HANDLER, "action", "remove", "classdtlid", "test-c", "userId", "test-u", "forward", "/cu.jsp")
				.startsWith("/app/cu.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value("SELECT OPERID FROM ADM_CLASS_OPER WHERE CLASSDTLID = ?", "test-c"));
		// Remove drops the membership and also every role row sourced from that class detail.
		assertNull(WebApp.value("SELECT ROLEID FROM ADM_OPER_ROLE_PRI WHERE ROLESOURCEID = ?", "test-c"));
	}
}
