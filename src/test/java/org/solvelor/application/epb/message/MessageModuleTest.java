/*
 * Tests ADM_MSG for both the epb and console handlers. A create fans one message out to each
 * receiver, update edits a single row, updateReadMark marks one read, and remove deletes a list of
 * ids. Create's reply carries no id, so rows are found with id(title, receiver). The second test
 * runs the main of MessageTest and round-trips all rows through MessageXMLForm.
 */
package org.solvelor.application.epb.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.message.MessageTest;
import org.solvelor.application.epb.message.bean.MessageXMLForm;
import org.solvelor.test.WebApp;

public class MessageModuleTest {
	@After
	public void cleanUp() throws Exception {
		// The literal title msgtitle is matched separately because the test- pattern does not
		// cover it.
		WebApp.update("DELETE FROM ADM_MSG WHERE MSGTITLE LIKE ? OR MSGTITLE = ?", "test-%", "msgtitle");
	}

	private static String id(String title, String receiver) throws Exception {
		return WebApp.value("SELECT MSGID FROM ADM_MSG WHERE MSGTITLE = ? AND RCVOPERID = ?", title, receiver);
	}

	/** One message a receiver; reading it sets READMK to 0 and READTIME. */
	@Test
	public void bothFamiliesSendToEachReceiverMarkReadAndRemove() throws Exception {
		for (String family : new String[] {"epb", "console"}) {
			String handler = "/" + family + "/message/MessageHandler.do", title = "test-" + family;
			// Receivers are separated by a backquote, so 2`3 must produce one row for receiver 2
			// and one for receiver 3, each with its own MSGID.
			assertEquals("/app/m.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "create", "msgtitle", title,
					"msgbody", "b1", "sndoperid", "1", "rcvoperids", "2`3", "readmk", "1", "forward", "/m.jsp"));
			String first = id(title, "2"), second = id(title, "3");
			assertNotNull(second);
			assertEquals("/app/m.jsp?msg=0&msgd=0001&msgid=" + first, WebApp.post(handler, "action", "update", "msgid", first,
					"msgtitle", title, "msgbody", "b2", "sndoperid", "1", "rcvoperid", "2", "readmk", "1", "forward", "/m.jsp"));
			assertEquals("b2", WebApp.value("SELECT MSGBODY FROM ADM_MSG WHERE MSGID = ?", first));
			// Only the first message is marked read. Both ids are then removed together in one
			// backquote-separated list.
			WebApp.post(handler, "action", "updateReadMark", "msgids", first, "forward", "/m.jsp");
			assertEquals("0", WebApp.value("SELECT READMK FROM ADM_MSG WHERE MSGID = ?", first));
			assertNotNull(WebApp.value("SELECT READTIME FROM ADM_MSG WHERE MSGID = ?", first));
			assertEquals("/app/m.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "msgids", first + "`" + second, "forward", "/m.jsp"));
			assertNull(id(title, "3"));
		}
	}

	@Test
	public void mainRunsAndRowsRoundTripThroughXml() throws Exception {
		MessageTest.main(new String[0]);
		WebApp.update("INSERT INTO ADM_MSG (MSGTITLE, RCVOPERID) VALUES (?, ?)", "test-x", "2");
		MessageXMLForm xml = new MessageXMLForm(new Message().getAllMessage());
		MessageXMLForm back = new MessageXMLForm(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.getSize());
	}
}
