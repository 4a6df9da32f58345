/*
 * Checks the module that links actions to roles in ADM_RES_ROLE. A bulk createInRole adds several
 * actions to a role, remove takes one back, and a plain create adds one more. The count of a
 * role's rows with SOURCE_TP '1' is checked after each step, and the rows also round-trip through
 * ActionRoleXMLForm.
 */
package org.solvelor.application.console.actionrole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.actionrole.bean.ActionRoleXMLForm;
import org.solvelor.test.WebApp;

public class ActionRoleModuleTest {
	private static final String HANDLER = "/console/actionrole/ActionRoleHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_RES_ROLE WHERE ROLEID LIKE ?", "test-%");
	}

	/**
	 * Counts only rows with SOURCE_TP '1' for the role, as a string.
	 */
	private static String count(String roleId) throws Exception {
		return WebApp.value("SELECT COUNT(1) FROM ADM_RES_ROLE WHERE ROLEID = ? AND SOURCE_TP = '1'", roleId);
	}

	@Test
	public void createInRoleAddsEachActionAndRemoveTakesOne() throws Exception {
		// actionId lists two ids, each followed by a backtick, and createInRole is expected to add
		// one row per id, giving a count of 2.
		assertTrue(WebApp.post(HANDLER, "action", "createInRole", "roleId", "test-r", "actionId", "901`902`",
				"forward", "/ar.jsp").startsWith("/app/ar.jsp?msg=0&msgd=0001"));
		assertEquals("2", count("test-r"));
		ActionRoleXMLForm xml = new ActionRoleXMLForm(new ActionRole().getAllActionRole());
		ActionRoleXMLForm back = new ActionRoleXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		// Remove names the action, the role and source type 1, and only the 901 row goes, leaving
		// 1.
		assertTrue(WebApp.post(HANDLER, "action", "remove", "actionId", "901", "roleId", "test-r", "sourceType", "1", "forward", "/ar.jsp")
				.startsWith("/app/ar.jsp?msg=0&msgd=0001"));
		assertEquals("1", count("test-r"));
		// The plain create posts no source type, but the count only sees SOURCE_TP '1'. The rise
		// back to 2 therefore means the new row is stored with that type.
		assertTrue(WebApp.post(HANDLER, "action", "create", "actionId", "903", "roleId", "test-r", "forward", "/ar.jsp")
				.startsWith("/app/ar.jsp?msg=0&msgd=0001"));
		assertEquals("2", count("test-r"));
	}
}
