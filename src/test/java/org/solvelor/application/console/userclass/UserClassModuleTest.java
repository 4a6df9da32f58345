/*
 * Drives a user class in ADM_OPERCLASS through create, update and remove via the console handler.
 * It also checks that removing the class removes user links to its node. cleanUp deletes the class
 * by its code, the node 990001, and any test- user link.
 */
package org.solvelor.application.console.userclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class UserClassModuleTest {
	private static final String HANDLER = "/console/userclass/UserClassHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_OPERCLASS WHERE OPERCLASSCD LIKE ?", "test-%");
		// The node id is numeric, so it is matched exactly rather than by the test- prefix.
		WebApp.update("DELETE FROM ADM_OPERCLASS_DATA WHERE CLASSDTLID = ?", 990001);
		WebApp.update("DELETE FROM ADM_CLASS_OPER WHERE OPERID LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveAUserClass() throws Exception {
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "operclasscd", "test-c",
				"operclassnm", "test-n", "operclassdtp", "1", "metadata", "1", "classtp", "1", "forward", "/o.jsp"));
		String id = WebApp.value("SELECT OPERCLASSID FROM ADM_OPERCLASS WHERE OPERCLASSCD = ?", "test-c");
		assertEquals("/app/o.jsp?msg=0&msgd=0001&operclassid=" + id, WebApp.post(HANDLER, "action", "update", "operclassid", id,
				"operclasscd", "test-c", "operclassnm", "test-n2", "operclassdtp", "1", "metadata", "1", "classtp", "1", "forward", "/o.jsp"));
		assertEquals("test-n2", WebApp.value("SELECT OPERCLASSNM FROM V_ADM_OPERCLASS WHERE OPERCLASSID = ?", id));
		// Adds a node of the class and a user linked to that node, so the remove below has
		// dependent rows to take with it.
		WebApp.update("INSERT INTO ADM_OPERCLASS_DATA (CLASSDTLID, OPERCLASSID) VALUES (?, ?)", 990001, id);
		WebApp.update("INSERT INTO ADM_CLASS_OPER (CLASSDTLID, OPERID) VALUES (?, ?)", "990001", "test-u");
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "operclassid", id, "forward", "/o.jsp"));
		assertNull(WebApp.value("SELECT OPERCLASSID FROM ADM_OPERCLASS WHERE OPERCLASSID = ?", id));
		// The user's link in ADM_CLASS_OPER points at the node, not at the class, yet removing the
		// class still removes it.
		assertNull(WebApp.value("SELECT OPERID FROM ADM_CLASS_OPER WHERE OPERID = ?", "test-u"));
		UserClassTest.main(new String[0]);
	}
}
