/*
 * Runs the attach handlers of both the epb and console families against one shared table, and
 * checks each step with SQL that reads the rows back. All calls go through the WebApp helper,
 * which posts to handler paths, calls DWR handlers and runs statements. Every row the tests add
 * has a test- prefix, so cleanUp can delete those rows after each test without touching other
 * data. The XML test builds a form, turns it into text, and parses that text back, to show that no
 * rows are lost on the way.
 */
package org.solvelor.application.epb.fileattach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.fileattach.bean.FileAttachXMLForm;
import org.solvelor.test.WebApp;

/** epb and console fileattach share APP_FILE_ATTACH (read through V_APP_FILE_ATTACH). */
public class FileAttachModuleTest {
	/**
	 * Expected redirect for a forward of /x.jsp. Create and update are checked with startsWith
	 * because their reply may carry extra parameters, while remove must match exactly.
	 */
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		// These deletes run after every test, failed or not, so a row left by an assertion that
		// stopped halfway cannot break the next run. APP_FILEPROP is cleared too because the view
		// test inserts a property row.
		WebApp.update("DELETE FROM APP_FILE_ATTACH WHERE DATAID LIKE ?", "test-%");
		WebApp.update("DELETE FROM APP_FILEPROP WHERE FILEID LIKE ?", "test-%");
	}

	/**
	 * Counts the one pair the loop test uses. It reads through the view, so it also shows that the
	 * view lists the row.
	 */
	private static String count() throws Exception {
		return WebApp.value("SELECT COUNT(1) FROM V_APP_FILE_ATTACH WHERE DATAID = ? AND FILEID = ?", "test-d", "test-f");
	}

	@Test
	public void bothFamiliesPostCreateUpdateAndRemove() throws Exception {
		// Both families run in turn on the same pair, so the remove at the end of each pass is
		// what lets the next create start again from a count of 0.
		for (String family : new String[] {"epb", "console"}) {
			String h = "/" + family + "/fileattach/FileAttachHandler.do";
			assertTrue(WebApp.post(h, "action", "create", "dataId", "test-d", "fileId", "test-f", "forward", "/x.jsp").startsWith(OK));
			assertEquals("1", count());
			assertTrue(WebApp.post(h, "action", "update", "dataId", "test-d", "fileId", "test-f", "forward", "/x.jsp").startsWith(OK));
			assertEquals(OK, WebApp.post(h, "action", "remove", "dataId", "test-d", "fileId", "test-f", "forward", "/x.jsp"));
			assertEquals("0", count());
		}
	}

	@Test
	public void epbRemoveTakesTheGivenPairsNotEveryPairing() throws Exception {
		// Four rows make every pairing of two data ids with two file ids. Posting d1,d2 with f1,f2
		// must delete only d1-f1 and d2-f2, leaving d1-f2 and d2-f1, so exactly one row per data
		// id remains to be read below.
		WebApp.update("INSERT INTO APP_FILE_ATTACH (DATAID, FILEID) VALUES (?, ?), (?, ?), (?, ?), (?, ?)",
				"test-d1", "test-f1", "test-d2", "test-f2", "test-d1", "test-f2", "test-d2", "test-f1");
		WebApp.post("/epb/fileattach/FileAttachHandler.do", "action", "remove", "dataId", "test-d1,test-d2", "fileId", "test-f1,test-f2",
				"forward", "/x.jsp");
		assertEquals("test-f2", WebApp.value("SELECT FILEID FROM APP_FILE_ATTACH WHERE DATAID = ?", "test-d1"));
		assertEquals("test-f1", WebApp.value("SELECT FILEID FROM APP_FILE_ATTACH WHERE DATAID = ?", "test-d2"));
	}

	@Test
	public void theViewCarriesTheFilePropertyAndTheRowsRoundTripThroughXml() throws Exception {
		WebApp.update("INSERT INTO APP_FILEPROP (FILEID, FILENAME) VALUES (?, ?)", "test-f", "test-a.txt");
		String reply = WebApp.dwr("epb_FileAttachDWRHandler", "create", WebApp.dwrObject("dataId", "test-d", "fileId", "test-f"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("test-a.txt", WebApp.value("SELECT FILENAME FROM V_APP_FILE_ATTACH WHERE DATAID = ?", "test-d"));
		// Serialises every row in the view, then parses the GBK bytes back. The DWR create above
		// ensures at least one row, and equal sizes show that parsing kept every row.
		FileAttachXMLForm xml = new FileAttachXMLForm(new FileAttach().getAllFileAttach());
		FileAttachXMLForm back = new FileAttachXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.toArrayList().size());
	}
}
