/*
 * Checks the send queue module. Form posts create, update and remove rows in ATC_SENDQUEUE.
 * Sendqueue.getAllowSendqueue is expected to pick the single earliest row whose successmk is "1",
 * and that row must come back unchanged through SendqueueXMLForm. Rows are marked by a "test-"
 * description for cleanup.
 */
package org.solvelor.application.atc.sendqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.atc.sendqueue.bean.SendqueueForm;
import org.solvelor.application.atc.sendqueue.bean.SendqueueXMLForm;
import org.solvelor.test.WebApp;

public class SendqueueModuleTest {
	private static final String HANDLER = "/atc/sendqueue/SendqueueHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ATC_SENDQUEUE WHERE QUEUEOBJDESC LIKE ?", "test-%");
	}

	/**
	 * Posts every column of one row. The submit time is reused for the last and this send time,
	 * and id is passed as "" on create because the row's id is read back afterwards.
	 */
	private static String post(String action, String id, String desc, String submit, String successmk) throws Exception {
		return WebApp.post(HANDLER, "action", action, "sendqueueid", id, "queueobjdesc", desc, "submittime", submit,
				"resendcnt", "0", "lstsendtime", submit, "thissendtime", submit, "successmk", successmk, "timing", "t",
				"fromaddrcd", "A", "toaddrcd", "B", "forward", "/s.jsp");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveAMessageToSend() throws Exception {
		assertEquals("/app/s.jsp?msg=0&msgd=0001", post("create", "", "test-s", "2001-02-03 10:00:00", "0"));
		String id = WebApp.value("SELECT SENDQUEUEID FROM ATC_SENDQUEUE WHERE QUEUEOBJDESC = ?", "test-s");
		// Only the successmk flag is checked after the update, going from "0" to "1".
		post("update", id, "test-s2", "2001-02-03 10:00:00", "1");
		assertEquals("1", WebApp.value("SELECT SUCCESSMK FROM ATC_SENDQUEUE WHERE SENDQUEUEID = ?", id));
		assertEquals("/app/s.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "sendqueueid", id, "forward", "/s.jsp"));
		assertNull(WebApp.value("SELECT SENDQUEUEID FROM ATC_SENDQUEUE WHERE SENDQUEUEID = ?", id));
	}

	@Test
	public void theEarliestSendableMessageComesFirstAndRoundTripsThroughXml() throws Exception {
		// Three rows are made. test-late and test-early both have successmk "1", a day apart.
		// test-unsendable is older than both but has successmk "0".
		post("create", "", "test-late", "1990-01-02 10:00:00", "1");
		post("create", "", "test-early", "1990-01-01 10:00:00", "1");
		post("create", "", "test-unsendable", "1989-01-01 10:00:00", "0");
		ArrayList first = new Sendqueue().getAllowSendqueue();
		// Exactly one row is expected: test-early, the earlier of the two flagged "1". The older
		// test-unsendable is left out, so the flag is tested before the submit time decides.
		assertEquals(1, first.size());
		assertEquals("test-early", ((SendqueueForm) first.get(0)).getQueueobjdesc());
		// The chosen row goes to XML as GBK bytes and is parsed back, and its description must
		// survive.
		SendqueueXMLForm back = new SendqueueXMLForm(new ByteArrayInputStream(new SendqueueXMLForm(first).toString().getBytes("GBK")));
		assertEquals("test-early", ((SendqueueForm) back.toArrayList().get(0)).getQueueobjdesc());
		// SendqueueTest.main runs with no arguments after the assertions, so an exception from it
		// fails this test too.
		SendqueueTest.main(new String[0]);
	}
}
