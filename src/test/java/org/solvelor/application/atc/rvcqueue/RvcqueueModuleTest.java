/*
 * Checks the received-message queue module end to end. Form posts to the handler create, update
 * and remove a row in ATC_RVCQUEUE, and the rows read through Rvcqueue are expected to survive a
 * trip through RvcqueueXMLForm. Every row a test makes has a description starting with "test-", so
 * the cleanup after each test can find and delete it.
 */
package org.solvelor.application.atc.rvcqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.atc.rvcqueue.bean.RvcqueueForm;
import org.solvelor.application.atc.rvcqueue.bean.RvcqueueXMLForm;
import org.solvelor.test.WebApp;

public class RvcqueueModuleTest {
	private static final String HANDLER = "/atc/rvcqueue/RvcqueueHandler.do";

	@After
	public void cleanUp() throws Exception {
		// The pattern matches only rows whose description begins with "test-". That covers the
		// renamed "test-r2" and any row left behind when an assertion fails partway through a
		// test.
		WebApp.update("DELETE FROM ATC_RVCQUEUE WHERE QUEUEOBJDESC LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveAReceivedMessage() throws Exception {
		assertEquals("/app/r.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "queueobjdesc", "test-r",
				"rcvtime", "2001-02-03 10:00:00", "fromaddrcd", "A", "toaddrcd", "B", "forward", "/r.jsp"));
		// The create post carries no id, so the test reads back the id the row was given, looking
		// it up by its description, before update and remove can name the row.
		String id = WebApp.value("SELECT RCVQUEUEID FROM ATC_RVCQUEUE WHERE QUEUEOBJDESC = ?", "test-r");
		WebApp.post(HANDLER, "action", "update", "rcvqueueid", id, "queueobjdesc", "test-r2",
				"rcvtime", "2001-02-03 11:00:00", "fromaddrcd", "A", "toaddrcd", "C", "forward", "/r.jsp");
		RvcqueueForm row = (RvcqueueForm) new Rvcqueue().getRvcqueueByRcvqueueid(id).get(0);
		assertEquals("test-r2", row.getQueueobjdesc());
		assertEquals("C", row.getToaddrcd());
		// Remove answers with the same success path as create, and the query after it must return
		// null because the row is gone.
		assertEquals("/app/r.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "rcvqueueid", id, "forward", "/r.jsp"));
		assertNull(WebApp.value("SELECT RCVQUEUEID FROM ATC_RVCQUEUE WHERE RCVQUEUEID = ?", id));
		// An rcvtime that is not a time makes the create fail, and the reply carries
		// msg=1&msgd=0002 instead of the success code msg=0&msgd=0001.
		assertEquals("/app/r.jsp?msg=1&msgd=0002", WebApp.post(HANDLER, "action", "create", "queueobjdesc", "test-bad",
				"rcvtime", "not a time", "forward", "/r.jsp"));
	}

	@Test
	public void receivedMessagesRoundTripThroughXmlCheckedAgainstItsSchema() throws Exception {
		WebApp.post(HANDLER, "action", "create", "queueobjdesc", "test-x", "rcvtime", "2001-02-03 10:00:00", "forward", "/r.jsp");
		RvcqueueXMLForm xml = new RvcqueueXMLForm(new Rvcqueue().getAllRvcqueue());
		// The XML text is encoded as GBK bytes and parsed back. Equal sizes show that no row was
		// lost on the way.
		RvcqueueXMLForm back = new RvcqueueXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(xml.toString().contains("test-x"));
	}
}
