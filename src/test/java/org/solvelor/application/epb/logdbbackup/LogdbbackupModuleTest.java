/*
 * Tests LOG_DBBACKUP through plain create, update and remove, keyed by the backup file name. It
 * also tests execdbback, which is expected to add a row of BKTYPE 1 for the posting operator. The
 * second test then runs the main of LogdbbackupTest and round-trips all rows through
 * LogdbbackupXMLForm.
 */
package org.solvelor.application.epb.logdbbackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.logdbbackup.bean.LogdbbackupXMLForm;
import org.solvelor.application.epb.logdbbackup.test.LogdbbackupTest;
import org.solvelor.test.WebApp;

public class LogdbbackupModuleTest {
	private static final String HANDLER = "/epb/logdbbackup/LogdbbackupHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM LOG_DBBACKUP WHERE BKFILENM LIKE ? OR OPERID LIKE ?", "test-%", "test-%");
	}

	@Test
	public void createUpdateAndRemoveThroughTheController() throws Exception {
		// Every action here is keyed by BKFILENM, and none of the three replies adds it back as a
		// parameter.
		assertEquals("/app/b.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "bkfilenm", "test-f",
				"bkbeginTime", "t1", "operid", "o1", "bktype", "1", "forward", "/b.jsp"));
		assertEquals("/app/b.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "update", "bkfilenm", "test-f",
				"bkbeginTime", "t2", "operid", "o1", "bktype", "1", "forward", "/b.jsp"));
		assertEquals("t2", WebApp.value("SELECT BKBEGIN_TIME FROM LOG_DBBACKUP WHERE BKFILENM = ?", "test-f"));
		assertEquals("/app/b.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "bkfilenm", "test-f", "forward", "/b.jsp"));
		assertNull(WebApp.value("SELECT BKFILENM FROM LOG_DBBACKUP WHERE BKFILENM = ?", "test-f"));
	}

	@Test
	public void backupRunsTheProcedureAndIsListed() throws Exception {
		// Only an operator is posted, so the row found afterwards by OPERID test-o was written by
		// the action itself. That row also keeps the XML round trip below from being empty.
		assertEquals("/app/b.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "execdbback", "operid", "test-o", "forward", "/b.jsp"));
		assertEquals("1", WebApp.value("SELECT BKTYPE FROM LOG_DBBACKUP WHERE OPERID = ?", "test-o"));
		LogdbbackupTest.main(new String[0]);
		LogdbbackupXMLForm xml = new LogdbbackupXMLForm(new Logdbbackup().getAllLogdbbackup());
		LogdbbackupXMLForm back = new LogdbbackupXMLForm(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.getSize());
	}
}
