/*
 * Exercises the SSO token module. One token goes through create, update and remove via both the
 * epb and console handlers. A DWR create is tested, along with the console batch removal of every
 * token belonging to one account. Tokens are keyed by TOKEN. All test tokens start with test-, and
 * @After deletes them.
 */
package org.solvelor.application.epb.ssotoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class SsoTokenModuleTest {
	/**
	 * Reads the session id stored with a token, or null once the token is gone.
	 */
	private static final String SESSION = "SELECT SESSIONID FROM ADM_SSOTOKEN WHERE TOKEN = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_SSOTOKEN WHERE TOKEN LIKE ?", "test-%");
	}

	/**
	 * Update changes only the session id, from s1 to s2, and its result carries the token it
	 * changed.
	 */
	private static void createUpdateRemove(String handler, String token) throws Exception {
		assertTrue(WebApp.post(handler, "action", "create", "token", token, "tokenid", "1", "accid", "990001", "begintime",
				"2026-01-01 10:00:00", "planendtime", "2026-01-01 12:00:00", "sessionid", "s1", "forward", "/t.jsp").startsWith("/app/t.jsp?msg=0&msgd=0001"));
		assertEquals("s1", WebApp.value(SESSION, token));
		assertEquals("/app/t.jsp?msg=0&msgd=0001&token=" + token, WebApp.post(handler, "action", "update", "token", token, "tokenid", "1",
				"accid", "990001", "begintime", "2026-01-01 10:00:00", "planendtime", "2026-01-01 12:00:00", "sessionid", "s2", "forward", "/t.jsp"));
		assertEquals("s2", WebApp.value(SESSION, token));
		assertTrue(WebApp.post(handler, "action", "remove", "token", token, "forward", "/t.jsp").startsWith("/app/t.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value(SESSION, token));
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveATokenThroughTheController() throws Exception {
		createUpdateRemove("/epb/ssotoken/SsoTokenHandler.do", "test-e");
		createUpdateRemove("/console/ssotoken/SsotokenHandler.do", "test-c");
	}

	@Test
	public void batchRemoveBySsoAccountDropsEveryTokenOfTheAccount() throws Exception {
		// The DWR create gives token test-d1 to account 990002.
		String reply = WebApp.dwr("epb_SsoTokenDWRHandler", "create", WebApp.dwrObject("token", "test-d1", "accid", "990002", "sessionid", "s"));
		assertTrue(reply, reply.contains("true"));
		// A second token for the same account and one for another account, so the batch removal
		// can be shown to leave the latter alone.
		WebApp.update("INSERT INTO ADM_SSOTOKEN (TOKEN, ACCID) VALUES (?, ?)", "test-d2", 990002);
		WebApp.update("INSERT INTO ADM_SSOTOKEN (TOKEN, ACCID) VALUES (?, ?)", "test-d3", 990003);
		// ids holds an account id, not token ids. The action drops every token of account 990002.
		assertEquals("/app/t.jsp?msg=0&msgd=0001", WebApp.post("/console/ssotoken/SsotokenHandler.do", "action", "batch_remove_bySsoid",
				"ids", "990002", "forward", "/t.jsp"));
		// Of test-d1, test-d2 and test-d3, only test-d3 remains, still linked to account 990003.
		assertEquals("1", WebApp.value("SELECT COUNT(1) FROM ADM_SSOTOKEN WHERE TOKEN LIKE ?", "test-d%"));
		assertEquals("990003", WebApp.value("SELECT ACCID FROM V_ADM_SSOTOKEN WHERE TOKEN = ?", "test-d3"));
	}
}
