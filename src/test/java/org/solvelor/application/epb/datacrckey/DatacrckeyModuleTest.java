/*
 * Checks the data-check-key module: form posts create, update and remove APP_DATACRCKEY rows found
 * by a test- name, and the key check is tried both by calling the business object directly and
 * over DWR.
 */
package org.solvelor.application.epb.datacrckey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class DatacrckeyModuleTest {
	private static final String HANDLER = "/epb/datacrckey/DatacrckeyHandler.do";
	/**
	 * Success redirect; every post here is compared to it exactly.
	 */
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_DATACRCKEY WHERE DATACRCKEYNAME LIKE ?", "test-%");
	}

	private static String id(String name) throws Exception {
		return WebApp.value("SELECT DATACRCKEYID FROM APP_DATACRCKEY WHERE DATACRCKEYNAME = ?", name);
	}

	@Test
	public void formPostsCreateUpdateAndRemove() throws Exception {
		assertEquals(OK, WebApp.post(HANDLER, "action", "create", "datacrckeyName", "test-a", "datacrckeyValue", "1", "forward", "/x.jsp"));
		String id = id("test-a");
		// The update names the row by the key read back after the create.
		assertEquals(OK, WebApp.post(HANDLER, "action", "update", "datacrckeyId", id, "datacrckeyName", "test-a", "datacrckeyValue", "2", "forward", "/x.jsp"));
		assertEquals("2", WebApp.value("SELECT DATACRCKEYVALUE FROM APP_DATACRCKEY WHERE DATACRCKEYID = ?", id));
		assertEquals(OK, WebApp.post(HANDLER, "action", "remove", "datacrckeyId", id, "forward", "/x.jsp"));
		assertNull(id("test-a"));
	}

	@Test
	public void aRecordWithAGeneratedKeyIsNotUpdatedAndOneWithoutIs() throws Exception {
		// Built on an empty form, so only the gencrckey and isUpdated calls below act on it.
		Datacrckey bo = new Datacrckey(new org.solvelor.application.epb.datacrckey.bean.DatacrckeyForm());
		// Stores a key for resource test-res from value 7.
		bo.gencrckey("test-res", "7");
		// The same value reports no change, while 8 differs from the stored key and reports a
		// change.
		assertFalse(bo.isUpdated("test-res", "7"));
		assertTrue(bo.isUpdated("test-res", "8"));
		// DWR arguments are typed text; the value 8 again differs from the stored key, so the
		// reply holds true.
		String reply = WebApp.dwr("epb_DatacrckeyDWRHandler", "isUpdated", "string:test-res", "string:8", "string:edit", "string:", "string:");
		assertTrue(reply, reply.contains("true"));
	}
}
