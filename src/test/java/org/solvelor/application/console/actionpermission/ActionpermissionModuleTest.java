/*
 * Checks the action permission module on ADM_FUN rows. An action is created, renamed through the
 * handler, included in the XML round trip through ActionpermissionXMLForm, and then removed. Rows
 * are found and cleaned up by a FUN_CD starting with "test-".
 */
package org.solvelor.application.console.actionpermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.actionpermission.bean.ActionpermissionXMLForm;
import org.solvelor.test.WebApp;

public class ActionpermissionModuleTest {
	private static final String HANDLER = "/console/actionpermission/ActionpermissionHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_FUN WHERE FUN_CD LIKE ?", "test-%");
	}

	/**
	 * Looks up the generated FUNID by action code. It returns null once the row is gone, which is
	 * what the final check relies on.
	 */
	private static String id(String code) throws Exception {
		return WebApp.value("SELECT FUNID FROM ADM_FUN WHERE FUN_CD = ?", code);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveThroughTheControllerAndXmlRoundTrips() throws Exception {
		assertEquals("/app/fun.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "actionCode", "test-a",
				"actionName", "A", "accessCount", "1", "forward", "/fun.jsp"));
		String id = id("test-a");
		// The update must name the row by the id read back above, while the code stays test-a and
		// the name changes to B.
		assertTrue(WebApp.post(HANDLER, "action", "update", "actionId", id, "actionCode", "test-a", "actionName", "B",
				"accessCount", "2", "forward", "/fun.jsp").startsWith("/app/fun.jsp?msg=0&msgd=0001"));
		assertEquals("B", WebApp.value("SELECT FUN_NM FROM ADM_FUN WHERE FUNID = ?", id));
		// The XML round trip runs before the remove, so the new row is there and its code must
		// appear in the text.
		ActionpermissionXMLForm xml = new ActionpermissionXMLForm(new Actionpermission().getAllActionpermission());
		ActionpermissionXMLForm back = new ActionpermissionXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(xml.toString().contains("test-a"));
		assertEquals("/app/fun.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "actionId", id, "forward", "/fun.jsp"));
		assertNull(id("test-a"));
	}
}
