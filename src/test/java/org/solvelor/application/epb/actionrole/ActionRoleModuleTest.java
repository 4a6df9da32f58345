/*
 * Checks that role-to-action links in ADM_RES_ROLE are created and removed through the handler. It
 * also checks that a remove given several keys deletes only the pairs it names. Rows are keyed by
 * an action id and a role id starting with test-, which the cleanup matches.
 */
package org.solvelor.application.epb.actionrole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class ActionRoleModuleTest {
	private static final String HANDLER = "/epb/actionrole/ActionRoleHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_RES_ROLE WHERE ROLEID LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateAndRemoveThroughTheController() throws Exception {
		assertTrue(WebApp.post(HANDLER, "action", "create", "actionId", "901", "roleId", "test-r", "forward", "/ar.jsp")
				.startsWith("/app/ar.jsp?msg=0&msgd=0001"));
		// SOURCE_TP is not posted on create, yet the row is expected to carry 1; remove then posts
		// sourceType 1 to match it.
		assertEquals("1", WebApp.value("SELECT SOURCE_TP FROM ADM_RES_ROLE WHERE RESID = '901' AND ROLEID = ?", "test-r"));
		assertTrue(WebApp.post(HANDLER, "action", "remove", "actionId", "901", "roleId", "test-r", "sourceType", "1",
				"forward", "/ar.jsp").startsWith("/app/ar.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value("SELECT RESID FROM ADM_RES_ROLE WHERE ROLEID = ?", "test-r"));
	}

	@Test
	public void removeTakesTheGivenPairsNotEveryPairing() throws Exception {
		String insert = "INSERT INTO ADM_RES_ROLE (RESID, ROLEID, SOURCE_TP) VALUES (?, ?, '1')";
		WebApp.update(insert, "901", "test-r1");
		WebApp.update(insert, "902", "test-r2");
		WebApp.update(insert, "902", "test-r1");
		WebApp.update(insert, "901", "test-r2");
		// The actionId and roleId lists are paired by position, so (901, test-r1) and (902,
		// test-r2) are removed while the crossed rows remain.
		WebApp.post(HANDLER, "action", "remove", "actionId", "901,902", "roleId", "test-r1,test-r2", "sourceType", "1",
				"forward", "/ar.jsp");
		// Each query must find exactly the crossed pair left behind for that action id.
		assertEquals("test-r1", WebApp.value("SELECT ROLEID FROM ADM_RES_ROLE WHERE RESID = '902' AND ROLEID LIKE ?", "test-%"));
		assertEquals("test-r2", WebApp.value("SELECT ROLEID FROM ADM_RES_ROLE WHERE RESID = '901' AND ROLEID LIKE ?", "test-%"));
	}
}
