/*
 * Checks the data-log module: form posts create, update and remove APP_DATALOG rows; DataLog is
 * called directly to page through a log file and to show that what the program logs reaches the
 * file it reads.
 */
package org.solvelor.application.epb.datalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class DataLogModuleTest {
	/**
	 * Every form post in this class goes to this handler.
	 */
	private static final String HANDLER = "/epb/datalog/DataLogHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_DATALOG WHERE DATALOGNAME LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemove() throws Exception {
		assertEquals("/app/l.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "datalogName", "test-a",
				"datalogValue", "1", "forward", "/l.jsp"));
		String id = WebApp.value("SELECT DATALOGID FROM APP_DATALOG WHERE DATALOGNAME = ?", "test-a");
		// The post carries an updateSql field that would set the value to 3; parseInt keeps the
		// key numeric inside that SQL.
		assertEquals("/app/l.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "update", "datalogId", id,
				"datalogName", "test-a", "datalogValue", "2", "updateSql", "UPDATE APP_DATALOG SET DATALOGVALUE = '3' WHERE DATALOGID = " + Integer.parseInt(id),
				"forward", "/l.jsp"));
		// 2 means the row took datalogValue, and the posted updateSql did not set it.
		assertEquals("2", WebApp.value("SELECT DATALOGVALUE FROM APP_DATALOG WHERE DATALOGID = ?", id));
		assertEquals("/app/l.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "datalogId", id, "forward", "/l.jsp"));
		assertNull(WebApp.value("SELECT DATALOGID FROM APP_DATALOG WHERE DATALOGID = ?", id));
	}

	@Test
	public void findsTheLogFileAndReadsItAPageAtATime() throws Exception {
		DataLog log = new DataLog();
		// The default log path the datalog page reads.
		assertEquals("logs/application.log", log.getLogFilePath());
		File file = File.createTempFile("test-datalog", ".log");
		try {
			FileWriter out = new FileWriter(file);
			// Six lines, one of them empty.
			out.write("one\ntwo\n\nthree\nfour\nfive\n");
			out.close();
			// Page 2 with page size "2": the empty line is skipped, so the lines are one, two,
			// three, four, five, page 2 is three and four, and its second entry is four.
			ArrayList page = log.getLog(file.getPath(), 2, "2");
			assertEquals(2, page.size());
			assertEquals("four", page.get(1));
			// Page 3 holds only five.
			assertEquals(1, log.getLog(file.getPath(), 3, "2").size());
		} finally {
			// Deletes the temp file even when an assertion fails.
			file.delete();
		}
	}

	/** What the program logs (here the SQL a query runs) is in the log file that datalog shows. */
	@Test
	public void theLogFileHoldsWhatTheProgramLogged() throws Exception {
		// nanoTime makes the marker unique to this run, so an older log line cannot match it.
		String marker = "test-" + System.nanoTime();
		DataLog log = new DataLog();
		// The query is run only so that its SQL is logged; its result is not used.
		log.execQuery("SELECT DATALOGID FROM APP_DATALOG WHERE DATALOGNAME = '" + marker + "'");
		// The one-argument getLog reads the whole file at that path as text.
		assertTrue(log.getLog(log.getLogFilePath()).contains(marker));
	}
}
