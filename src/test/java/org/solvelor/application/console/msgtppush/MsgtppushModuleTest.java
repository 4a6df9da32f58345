/*
 * Checks that the message type push controller addresses rows by the pair MSGTPID and pushtpId. A
 * second row for the same message type, but with another push type, must survive the update and
 * remove of the first. MsgtppushTest.main runs last. cleanUp removes every MSGTPID starting with
 * test- and two fixed ids, so rows made by main or by the test stay behind only until the test
 * ends.
 */
package org.solvelor.application.console.msgtppush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class MsgtppushModuleTest {
	private static final String HANDLER = "/console/msgtppush/MsgtppushHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_MSG_TYPEPUSH WHERE MSGTPID LIKE ? OR MSGTPID IN (?, ?)", "test-%", "70704006225", "msgtpid");
	}

	@Test
	public void createUpdateAndRemoveByTheTwoKeysThroughTheController() throws Exception {
		// This sibling row with push type 3 is checked again at the end, to prove that update and
		// remove match on both keys.
		WebApp.post(HANDLER, "action", "create", "msgtpid", "test-1", "pushtpId", "3", "confvalue", "other", "forward", "/p.jsp");
		assertEquals("/app/p.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "msgtpid", "test-1",
				"pushtpId", "2", "confvalue", "c1", "forward", "/p.jsp"));
		// The update redirect echoes both key fields.
		assertEquals("/app/p.jsp?msg=0&msgd=0001&msgtpid=test-1&pushtpId=2", WebApp.post(HANDLER, "action", "update",
				"msgtpid", "test-1", "pushtpId", "2", "confvalue", "c2", "forward", "/p.jsp"));
		assertEquals("c2", WebApp.value("SELECT CONFVALUE FROM ADM_MSG_TYPEPUSH WHERE MSGTPID = ? AND PUSHTPID = ?", "test-1", "2"));
		WebApp.post(HANDLER, "action", "remove", "msgtpid", "test-1", "pushtpId", "2", "forward", "/p.jsp");
		assertNull(WebApp.value("SELECT CONFVALUE FROM ADM_MSG_TYPEPUSH WHERE MSGTPID = ? AND PUSHTPID = ?", "test-1", "2"));
		// Only the pushtpId 2 row is gone; the pushtpId 3 row still holds its value other.
		assertEquals("other", WebApp.value("SELECT CONFVALUE FROM ADM_MSG_TYPEPUSH WHERE MSGTPID = ? AND PUSHTPID = ?", "test-1", "3"));
		MsgtppushTest.main(new String[0]);
	}
}
