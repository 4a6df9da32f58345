/*
 * Tests the LOG_ADT_APP audit module through four routes: its DWR handler, its controller, the
 * static writeLog call and the OutLogExcelServlet export. Each test creates or seeds rows keyed by
 * test- values. It then reads ACTIONDESC, ACTIONNM or the exported cells back with plain SQL or
 * POI. The @After hook clears those rows and the seeded resource, action and visit rows from the
 * five tables touched.
 */
package org.solvelor.application.epb.logadtapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class LogAdtAppModuleTest {
	private static final String HANDLER = "/epb/logadtapp/LogAdtAppHandler.do";

	@After
	public void cleanUp() throws Exception {
		// Rows made by the DWR and controller creates are matched by LOGADTID. Rows made by
		// writeLog are matched by their ACTIONKEYWORD test-k, hence both LIKE conditions.
		WebApp.update("DELETE FROM LOG_ADT_APP WHERE LOGADTID LIKE ? OR ACTIONKEYWORD LIKE ?", "test-%", "test-%");
		WebApp.update("DELETE FROM ADT_RESOURCE WHERE ADTRESID = ?", "test-r");
		WebApp.update("DELETE FROM ADT_AP_RESOURCE WHERE ADTRESID = ?", "test-r");
		WebApp.update("DELETE FROM ADT_AP_RES_ACTION WHERE AP_ACTIONID = ?", "test-a");
		WebApp.update("DELETE FROM ADT_VISIT WHERE SESSIONID IN (?, ?)", "test-s", "test-x");
	}

	/** create (DWR and controller) writes ACTIONDESC through its oracle.sql.CLOB; update and remove go through the controller. */
	@Test
	public void createStoresTheClobAndUpdateAndRemoveThroughTheController() throws Exception {
		// The test treats a DWR reply that contains '0',true as a successful call.
		assertTrue(WebApp.dwr("epb_LogAdtAppDWRHandler", "create", WebApp.dwrObject("logadtid", "test-1", "actionName", "a",
				"actiontime", "2024-01-01 09:00:00", "rcdid", "r1", "actiondesc", "what was done")).contains("'0',true"));
		assertEquals("what was done", WebApp.value("SELECT ACTIONDESC FROM LOG_ADT_APP WHERE LOGADTID = ?", "test-1"));
		assertEquals("/app/a.jsp?msg=0&msgd=0001&logadtid=test-2", WebApp.post(HANDLER, "action", "create", "logadtid", "test-2", "actionName", "a",
				"actiondesc", "posted", "actiontime", "2024-01-01 09:00:00", "rcdid", "r2", "forward", "/a.jsp"));
		assertEquals("posted", WebApp.value("SELECT ACTIONDESC FROM LOG_ADT_APP WHERE LOGADTID = ?", "test-2"));
		// The update posts no actiondesc, so only ACTIONNM is checked. Its reply ends with
		// logadtid, while the remove reply below does not.
		assertEquals("/app/a.jsp?msg=0&msgd=0001&logadtid=test-1", WebApp.post(HANDLER, "action", "update", "logadtid", "test-1",
				"actionName", "b", "actiontime", "2024-01-01 10:00:00", "rcdid", "r1", "operstat", "0", "forward", "/a.jsp"));
		assertEquals("b", WebApp.value("SELECT ACTIONNM FROM LOG_ADT_APP WHERE LOGADTID = ?", "test-1"));
		assertEquals("/app/a.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "logadtid", "test-1", "forward", "/a.jsp"));
		assertNull(WebApp.value("SELECT LOGADTID FROM LOG_ADT_APP WHERE LOGADTID = ?", "test-1"));
	}

	@Test
	public void storeWritesTheNewDescription() throws Exception {
		WebApp.dwr("epb_LogAdtAppDWRHandler", "create", WebApp.dwrObject("logadtid", "test-3", "actionName", "a",
				"actiontime", "2024-01-01 09:00:00", "rcdid", "r3", "actiondesc", "what was done"));
		assertTrue(WebApp.dwr("epb_LogAdtAppDWRHandler", "store", WebApp.dwrObject("logadtid", "test-3", "actionName", "a",
				"actiontime", "2024-01-01 10:00:00", "rcdid", "r3", "actiondesc", "what was changed")).contains("'0',true"));
		assertEquals("what was changed", WebApp.value("SELECT ACTIONDESC FROM LOG_ADT_APP WHERE LOGADTID = ?", "test-3"));
	}

	/** The audit log of a seeded action (category 1051) on a resource that is audited in a visit's session. */
	@Test
	public void writeLogStoresItsTextInTheClob() throws Exception {
		// The seeds link the resource code, session and action value that writeLog is called with.
		// The action's CODE_ID comes from category 1051. The AP resource row gets id 990071, and
		// the action row points back to it. A visit row supplies session test-s.
		String action = WebApp.value("SELECT CODE_ID FROM V_CODE WHERE CATEGORY_CD = '1051' AND VALUE = ?", "ADT_DELETE");
		WebApp.update("INSERT INTO ADT_RESOURCE (ADTRESID, RESCD, RESNM) VALUES (?, 'TEST_RES', 'res')", "test-r");
		WebApp.update("INSERT INTO ADT_AP_RESOURCE (AP_RESID, ADTRESID) VALUES (990071, ?)", "test-r");
		WebApp.update("INSERT INTO ADT_AP_RES_ACTION (AP_ACTIONID, AP_RESID, ACTIONID, ACTIONLEVELID) VALUES (?, '990071', ?, ?)", "test-a", action, action);
		WebApp.update("INSERT INTO ADT_VISIT (SESSIONID) VALUES (?)", "test-s");
		LogAdtApp.writeLog("logged text", "TEST_RES", "test-s", "ADT_DELETE", "test-k", "pk");
		assertEquals("logged text", WebApp.value("SELECT ACTIONDESC FROM LOG_ADT_APP WHERE ACTIONKEYWORD = ?", "test-k"));
	}

	@Test
	public void excelExportAnswersAnXlsAttachment() throws Exception {
		// Only the status, content type, attachment header and first two body bytes are checked
		// here. The sheet itself is read in the next test.
		HttpURLConnection c = (HttpURLConnection) new URL(WebApp.start() + "/OutLogExcelServlet?outputType=1").openConnection();
		assertEquals(200, c.getResponseCode());
		assertEquals("application/msexcel", c.getContentType());
		assertTrue(c.getHeaderField("Content-disposition").startsWith("attachment;filename="));
		InputStream in = c.getInputStream();
		assertEquals(0xD0, in.read());
		assertEquals(0xCF, in.read());
		in.close();
	}

	/** A logon row of unknown status after a successful one: its status cell stays empty. */
	@Test
	public void excelExportShowsNoStatusForAnUnknownStatus() throws Exception {
		// Two visits share session test-x: the later logon has status 0 and the earlier has status
		// 2. The assertions rely on the export listing the later logon first, under a header row.
		WebApp.update("INSERT INTO ADT_VISIT (SESSIONID, LOGONTIME, OPERSTAT) VALUES (?, ?, ?)", "test-x", "2024-01-02 09:00:00", "0");
		WebApp.update("INSERT INTO ADT_VISIT (SESSIONID, LOGONTIME, OPERSTAT) VALUES (?, ?, ?)", "test-x", "2024-01-01 09:00:00", "2");
		InputStream in = new URL(WebApp.start() + "/OutLogExcelServlet?outputType=0&roleCode=1&sessionId=test-x").openStream();
		HSSFSheet sheet = new HSSFWorkbook(in).getSheetAt(0);
		in.close();
		// Column 5 holds the status. Status 0 renders as the fixed label checked here, and status
		// 2 formats as an empty string.
		assertEquals("成功", new DataFormatter().formatCellValue(sheet.getRow(1).getCell(5)));
		assertEquals("", new DataFormatter().formatCellValue(sheet.getRow(2).getCell(5)));
	}
}
