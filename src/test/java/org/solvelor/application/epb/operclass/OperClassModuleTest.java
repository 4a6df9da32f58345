/*
 * Tests the operator class form handler: create, update and remove by posted form, and the refusal
 * to remove a class created with metadata 0. The handler assigns OPERCLASSID itself, so the
 * helpers post the create form and look the id up again by class code.
 */
package org.solvelor.application.epb.operclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class OperClassModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";
	private static final String HANDLER = "/epb/operclass/OperClassHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_OPERCLASS WHERE OPERCLASSCD LIKE ?", "test-%");
	}

	/**
	 * Returns null once no row has the code, which the remove checks rely on.
	 */
	private static String id(String cd) throws Exception {
		return WebApp.value("SELECT OPERCLASSID FROM ADM_OPERCLASS WHERE OPERCLASSCD = ?", cd);
	}

	/**
	 * Posts every field create takes with fixed values; only the code and the metadata flag differ
	 * between tests.
	 */
	private static String create(String cd, String metadata) throws Exception {
		return WebApp.post(HANDLER, "action", "create", "operclasscd", cd, "operclassnm", "a", "operclassdtp", "1", "classtp", "1",
				"calfunid", "f", "metadata", metadata, "comm", "c", "forward", "/x.jsp");
	}

	@Test
	public void formPostsCreateUpdateAndRemove() throws Exception {
		// Create's location ends in operclassid=null, so the new id is read back from the table by
		// its code.
		assertEquals(OK + "&operclassid=null", create("test-c", "1"));
		String id = id("test-c");
		assertEquals(OK + "&operclassid=" + id, WebApp.post(HANDLER, "action", "update", "operclassid", id, "operclasscd", "test-c",
				"operclassnm", "b", "operclassdtp", "1", "classtp", "1", "calfunid", "f", "metadata", "1", "comm", "c", "forward", "/x.jsp"));
		// Checked through the V_ADM_OPERCLASS view: the name changed from a to b.
		assertEquals("b", WebApp.value("SELECT OPERCLASSNM FROM V_ADM_OPERCLASS WHERE OPERCLASSID = ?", id));
		assertEquals(OK, WebApp.post(HANDLER, "action", "remove", "operclassid", id, "forward", "/x.jsp"));
		assertNull(id("test-c"));
	}

	@Test
	public void aMetadataClassIsNotRemoved() throws Exception {
		create("test-m", "0");
		String id = id("test-m");
		// A class created with metadata 0 gets msg=1 and msgd=1003 plus its id on remove, and the
		// next check shows its row is still there.
		assertEquals("/app/x.jsp?msg=1&msgd=1003&operclassid=" + id, WebApp.post(HANDLER, "action", "remove", "operclassid", id, "forward", "/x.jsp"));
		assertEquals(id, id("test-m"));
	}
}
