/*
 * Tests APP_MAIL through its controller and its Mail class. It runs create, update and remove by
 * the generated MAILID, checks the order returned by getSendMail, and round-trips all mail through
 * MailXMLForm. Test mail titles start with test- for cleanup.
 */
package org.solvelor.application.epb.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.mail.bean.MailForm;
import org.solvelor.application.epb.mail.bean.MailXMLForm;
import org.solvelor.test.WebApp;

public class MailModuleTest {
	private static final String HANDLER = "/epb/mail/MailHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_MAIL WHERE MAILTITLE LIKE ?", "test-%");
	}

	@Test
	public void createUpdateAndRemoveThroughTheController() throws Exception {
		assertTrue(WebApp.post(HANDLER, "action", "create", "mailtitle", "test-m", "mailcontext", "c1", "rcvusermailaddr", "a@b.c",
				"sndusermailaddr", "x@y.z", "gentime", "2024-01-01", "forward", "/m.jsp").startsWith("/app/m.jsp?msg=0&msgd=0001"));
		// Create's reply is only checked by prefix, so the generated MAILID is fetched by title.
		// The update reply then ends with mailid.
		String id = WebApp.value("SELECT MAILID FROM APP_MAIL WHERE MAILTITLE = ?", "test-m");
		assertEquals("/app/m.jsp?msg=0&msgd=0001&mailid=" + id, WebApp.post(HANDLER, "action", "update", "mailid", id,
				"mailtitle", "test-m", "mailcontext", "c2", "rcvusermailaddr", "a@b.c", "forward", "/m.jsp"));
		assertEquals("c2", WebApp.value("SELECT MAILCONTEXT FROM APP_MAIL WHERE MAILID = ?", id));
		WebApp.post(HANDLER, "action", "remove", "mailid", id, "forward", "/m.jsp");
		assertNull(WebApp.value("SELECT MAILID FROM APP_MAIL WHERE MAILID = ?", id));
	}

	@Test
	public void theOldestQueuedMailGoesFirstAndRowsRoundTripThroughXml() throws Exception {
		// The newer GENTIME is inserted first and both values sort before ordinary dates. Element
		// 0 of getSendMail being test-old therefore shows the list is ordered by GENTIME
		// ascending, not by insertion.
		WebApp.update("INSERT INTO APP_MAIL (MAILTITLE, GENTIME) VALUES (?, ?)", "test-new", "0002-01-01");
		WebApp.update("INSERT INTO APP_MAIL (MAILTITLE, GENTIME) VALUES (?, ?)", "test-old", "0001-01-01");
		assertEquals("test-old", ((MailForm) new Mail().getSendMail().get(0)).getMailtitle());
		MailXMLForm xml = new MailXMLForm(new Mail().getAllMail());
		MailXMLForm back = new MailXMLForm(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
		assertTrue(back.getSize() >= 2);
		assertEquals(xml.getSize(), back.getSize());
	}
}
