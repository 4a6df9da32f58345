/*
 * Checks create, update and remove of ADT_RESOURCE rows through the handler, including that the
 * create redirect carries the new row's generated id.
 */
package org.solvelor.application.epb.adtresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class AdtResourceModuleTest {
	private static final String HANDLER = "/epb/adtresource/AdtResourceHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADT_RESOURCE WHERE RESCD LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveThroughTheController() throws Exception {
		String created = WebApp.post(HANDLER, "action", "create", "rescd", "test-a", "resnm", "A", "forward", "/res.jsp");
		assertTrue(created, created.startsWith("/app/res.jsp?msg=0&msgd=0001"));
		String id = WebApp.value("SELECT ADTRESID FROM ADT_RESOURCE WHERE RESCD = ?", "test-a");
		// The redirect ends with the generated id; for example, an id of 42 makes it end with
		// &adtresid=42.
		assertTrue(created.endsWith("&adtresid=" + id));
		// Update keeps rescd test-a, so the cleanup and the final lookup still match it.
		assertTrue(WebApp.post(HANDLER, "action", "update", "adtresid", id, "rescd", "test-a", "resnm", "B", "forward", "/res.jsp")
				.startsWith("/app/res.jsp?msg=0&msgd=0001"));
		assertEquals("B", WebApp.value("SELECT RESNM FROM ADT_RESOURCE WHERE ADTRESID = ?", id));
		assertTrue(WebApp.post(HANDLER, "action", "remove", "adtresid", id, "forward", "/res.jsp").startsWith("/app/res.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value("SELECT ADTRESID FROM ADT_RESOURCE WHERE RESCD = ?", "test-a"));
	}
}
