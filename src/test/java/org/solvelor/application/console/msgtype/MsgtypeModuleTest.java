/*
 * Runs a create, update and remove cycle on message types through the controller, then calls
 * MsgtypeTest.main. cleanUp deletes types whose MSGTPCD starts with test-.
 */
package org.solvelor.application.console.msgtype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class MsgtypeModuleTest {
	private static final String HANDLER = "/console/msgtype/MsgtypeHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_MSG_TYPE WHERE MSGTPCD LIKE ?", "test-%");
	}

	@Test
	public void createUpdateAndRemoveThroughTheController() throws Exception {
		assertEquals("/app/t.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "msgtpcd", "test-t",
				"msgtpnm", "n1", "crtmode", "1", "forward", "/t.jsp"));
		// The create redirect carries no MSGTPID, so the generated id is read back by code to
		// address the update and the remove.
		String id = WebApp.value("SELECT MSGTPID FROM ADM_MSG_TYPE WHERE MSGTPCD = ?", "test-t");
		// The update posts the id and code but no crtmode, and its redirect appends msgtpid.
		assertEquals("/app/t.jsp?msg=0&msgd=0001&msgtpid=" + id, WebApp.post(HANDLER, "action", "update", "msgtpid", id,
				"msgtpcd", "test-t", "msgtpnm", "n2", "forward", "/t.jsp"));
		assertEquals("n2", WebApp.value("SELECT MSGTPNM FROM ADM_MSG_TYPE WHERE MSGTPID = ?", id));
		WebApp.post(HANDLER, "action", "remove", "msgtpid", id, "forward", "/t.jsp");
		assertNull(WebApp.value("SELECT MSGTPID FROM ADM_MSG_TYPE WHERE MSGTPID = ?", id));
		MsgtypeTest.main(new String[0]);
	}
}
