/*
 * Checks ADT_AP_RES_ACTION rows through the handler's create, update and remove, and through the
 * DWR call that changes only the action level. The caller supplies the apActionid key, so the
 * tests use test- ids that the cleanup can match.
 */
package org.solvelor.application.epb.adtapresaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class AdtApResActionModuleTest {
	private static final String HANDLER = "/epb/adtapresaction/AdtApResActionHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADT_AP_RES_ACTION WHERE AP_ACTIONID LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveThroughTheController() throws Exception {
		// Create and update post the same key with level 2 and then 3; the stored level is read
		// back to show that update overwrote it.
		assertTrue(WebApp.post(HANDLER, "action", "create", "apActionid", "test-a", "apResid", "7", "actionid", "1",
				"actionlevelid", "2", "forward", "/ara.jsp").startsWith("/app/ara.jsp?msg=0&msgd=0001"));
		assertTrue(WebApp.post(HANDLER, "action", "update", "apActionid", "test-a", "apResid", "7", "actionid", "1",
				"actionlevelid", "3", "forward", "/ara.jsp").startsWith("/app/ara.jsp?msg=0&msgd=0001"));
		assertEquals("3", WebApp.value("SELECT ACTIONLEVELID FROM ADT_AP_RES_ACTION WHERE AP_ACTIONID = ?", "test-a"));
		// Remove needs only the key.
		assertTrue(WebApp.post(HANDLER, "action", "remove", "apActionid", "test-a", "forward", "/ara.jsp").startsWith("/app/ara.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value("SELECT AP_RESID FROM ADT_AP_RES_ACTION WHERE AP_ACTIONID = ?", "test-a"));
	}

	@Test
	public void dwrSetsTheActionLevel() throws Exception {
		// Seeds a row at level 2 directly so the DWR call is tested alone: it should set the level
		// to 4 and report true.
		WebApp.update("INSERT INTO ADT_AP_RES_ACTION (AP_ACTIONID, AP_RESID, ACTIONID, ACTIONLEVELID) VALUES (?, '7', '1', '2')", "test-b");
		assertTrue(WebApp.dwr("epb_AdtApResActionDWRHandler", "updateActionLevelId", WebApp.dwrObject("apActionid", "test-b", "actionlevelid", "4")).contains("true"));
		assertEquals("4", WebApp.value("SELECT ACTIONLEVELID FROM ADT_AP_RES_ACTION WHERE AP_ACTIONID = ?", "test-b"));
	}
}
