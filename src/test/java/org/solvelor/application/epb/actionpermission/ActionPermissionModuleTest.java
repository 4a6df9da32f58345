/*
 * Checks create, update and remove of ADM_FUN rows through both the form handler and the DWR
 * handler. FUNID is generated by the database. Each test therefore first writes a row with a test-
 * code, looks its id up by that code, and then addresses the row by id.
 */
package org.solvelor.application.epb.actionpermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class ActionPermissionModuleTest {
	private static final String HANDLER = "/epb/actionpermission/ActionPermissionHandler.do";

	@After
	public void cleanUp() throws Exception {
		// Codes test-a, test-b and test-c all match, including the code an update renamed to.
		WebApp.update("DELETE FROM ADM_FUN WHERE FUN_CD LIKE ?", "test-%");
	}

	private static String id(String code) throws Exception {
		return WebApp.value("SELECT FUNID FROM ADM_FUN WHERE FUN_CD = ?", code);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveThroughTheController() throws Exception {
		assertTrue(WebApp.post(HANDLER, "action", "create", "actionCode", "test-a", "actionName", "A", "accessCount", "1",
				"currentAccessCount", "0", "forward", "/fun.jsp").startsWith("/app/fun.jsp?msg=0&msgd=0001"));
		// Update and remove need the generated id; it stays the same while the code changes from
		// test-a to test-b.
		String id = id("test-a");
		assertTrue(WebApp.post(HANDLER, "action", "update", "actionId", id, "actionCode", "test-b", "actionName", "B",
				"accessCount", "2", "currentAccessCount", "0", "forward", "/fun.jsp").startsWith("/app/fun.jsp?msg=0&msgd=0001"));
		assertEquals("B", WebApp.value("SELECT FUN_NM FROM ADM_FUN WHERE FUNID = ?", id));
		assertTrue(WebApp.post(HANDLER, "action", "remove", "actionId", id, "forward", "/fun.jsp").startsWith("/app/fun.jsp?msg=0&msgd=0001"));
		// A lookup by the new code proves the rename and the delete together.
		assertNull(id("test-b"));
	}

	@Test
	public void dwrCreatesAndRemoves() throws Exception {
		assertTrue(WebApp.dwr("epb_ActionPermissionDWRHandler", "create", WebApp.dwrObject("actionCode", "test-c", "actionName", "C")).contains("true"));
		String id = id("test-c");
		assertTrue(WebApp.dwr("epb_ActionPermissionDWRHandler", "remove", WebApp.dwrObject("actionId", id)).contains("true"));
		assertNull(id("test-c"));
	}
}
