/*
 * Posts create, update and remove forms to the bulletin handler and checks ADM_BULLETIN by title.
 * The @After step drops every bulletin whose title starts with "test-". The update renames test-a
 * to test-b, and looking up the id by the new title proves the same row was changed rather than a
 * new one added.
 */
package org.solvelor.application.console.bulletin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class BulletinModuleTest {
	private static final String HANDLER = "/console/bulletin/BulletinHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_BULLETIN WHERE BULLETINTITLE LIKE ?", "test-%");
	}

	/**
	 * Gives null for an unknown title, so assertNull after remove confirms the row is gone.
	 */
	private static String id(String title) throws Exception {
		return WebApp.value("SELECT BULLETINID FROM ADM_BULLETIN WHERE BULLETINTITLE = ?", title);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveThroughTheController() throws Exception {
		assertTrue(WebApp.post(HANDLER, "action", "create", "bulletintitle", "test-a", "bcusername", "u", "bctime", "2026-12-17",
				"forward", "/bul.jsp").startsWith("/app/bul.jsp?msg=0&msgd=0001"));
		String id = id("test-a");
		// The key parameter here is "bulletinId" in camel case, unlike the lower-case field names
		// posted by create.
		assertTrue(WebApp.post(HANDLER, "action", "update", "bulletinId", id, "bulletintitle", "test-b", "bcusername", "u",
				"bctime", "2026-12-17", "forward", "/bul.jsp").startsWith("/app/bul.jsp?msg=0&msgd=0001"));
		assertEquals(id, id("test-b"));
		assertTrue(WebApp.post(HANDLER, "action", "remove", "bulletinId", id, "forward", "/bul.jsp").startsWith("/app/bul.jsp?msg=0&msgd=0001"));
		assertNull(id("test-b"));
	}
}
