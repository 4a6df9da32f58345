package org.solvelor.application.epb.logadtapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.adtapresaction.AdtApResAction;
import org.solvelor.test.WebApp;

public class LogAdtAppModuleTest {
	private static final String HANDLER = "/epb/logadtapp/LogAdtAppHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM LOG_ADT_APP WHERE LOGADTID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADT_AP_RES_ACTION WHERE AP_ACTIONID = ?", "test-a");
		WebApp.update("DELETE FROM ADT_AP_RESOURCE WHERE AP_RESID = ?", 990801);
		WebApp.update("DELETE FROM ADT_RESOURCE WHERE RESCD = ?", "test-res");
	}

	/** create writes ACTIONDESC through oracle.sql.CLOB (Oracle only): the row is made by SQL. */
	@Test
	public void updateAndRemoveThroughTheController() throws Exception {
		WebApp.update("INSERT INTO LOG_ADT_APP (LOGADTID, ACTIONNM, RCDID) VALUES (?, ?, ?)", "test-1", "a", "r1");
		assertEquals("/app/a.jsp?msg=0&msgd=0001&logadtid=test-1", WebApp.post(HANDLER, "action", "update", "logadtid", "test-1",
				"actionName", "b", "actiontime", "2024-01-01 10:00:00", "rcdid", "r1", "operstat", "0", "forward", "/a.jsp"));
		assertEquals("b", WebApp.value("SELECT ACTIONNM FROM LOG_ADT_APP WHERE LOGADTID = ?", "test-1"));
		assertEquals("/app/a.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "logadtid", "test-1", "forward", "/a.jsp"));
		assertNull(WebApp.value("SELECT LOGADTID FROM LOG_ADT_APP WHERE LOGADTID = ?", "test-1"));
	}

	/**
	 * writeLog audits an action (a code of category 1051) of a resource at the level its audit
	 * policy gives; here up to that level, as the record's ACTIONDESC is written through
	 * oracle.sql.CLOB.
	 */
	@Test
	public void anAuditedActionOfAResourceFindsItsLevel() throws Exception {
		WebApp.update("INSERT INTO ADT_RESOURCE (ADTRESID, RESCD) VALUES (?, ?)", "test-r", "test-res");
		WebApp.update("INSERT INTO ADT_AP_RESOURCE (AP_RESID, ADTRESID) VALUES (?, ?)", 990801, "test-r");
		WebApp.update("INSERT INTO ADT_AP_RES_ACTION (AP_ACTIONID, AP_RESID, ACTIONID, ACTIONLEVELID) VALUES (?, ?, "
				+ "(SELECT CODE_ID FROM V_CODE WHERE CATEGORY_CD = '1051' AND VALUE = 'ADT_DELETE'), ?)", "test-a", "990801", "990802");
		assertEquals("990802", new AdtApResAction().getActionLevleIdByResCodeAndActionId("test-res", "ADT_DELETE"));
	}

	@Test
	public void excelExportAnswersAnXlsAttachment() throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(WebApp.start() + "/OutLogExcelServlet?outputType=1").openConnection();
		assertEquals(200, c.getResponseCode());
		assertEquals("application/msexcel", c.getContentType());
		assertTrue(c.getHeaderField("Content-disposition").startsWith("attachment;filename="));
		InputStream in = c.getInputStream();
		assertEquals(0xD0, in.read());
		assertEquals(0xCF, in.read());
		in.close();
	}
}
