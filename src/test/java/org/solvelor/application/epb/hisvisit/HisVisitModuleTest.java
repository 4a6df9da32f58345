/*
 * Tests visit history. The epb controller creates, updates and removes a row, the form round-trips
 * through UTF-8 XML, and a month exported to a file by Visit.dateToXml is restored through DWR.
 * The restore test seeds a live visit and its log entry, writes them to BACKUP, and reads them
 * back into the history tables under the query id the handler returns. cleanUp removes every row
 * these tests add, by test- ids and by the fixed session and log ids, and deletes the file.
 */
package org.solvelor.application.epb.hisvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.hisvisit.bean.HisVisitXMLForm;
import org.solvelor.application.epb.visit.Visit;
import org.solvelor.test.WebApp;

public class HisVisitModuleTest {
	private static final String HANDLER = "/epb/hisvisit/HisVisitHandler.do";
	/**
	 * The file the restore test reads after dateToXml has exported its month; the test creates the
	 * parent folder first.
	 */
	private static final File BACKUP = new File("target/backup/1997-03.xml");

	@After
	public void cleanUp() throws Exception {
		// History rows are matched by test- record id and also by the seeded session, because
		// restored rows keep the live visit's generated record id.
		WebApp.update("DELETE FROM HIS_ADT_VISIT WHERE RCDID LIKE ? OR SESSIONID = ?", "test-%", "test-hv");
		WebApp.update("DELETE FROM HIS_LOG_ADT_APP WHERE LOGADTID = ?", "test-hl");
		WebApp.update("DELETE FROM LOG_ADT_APP WHERE LOGADTID = ?", "test-hl");
		WebApp.update("DELETE FROM ADT_VISIT WHERE SESSIONID = ?", "test-hv");
		BACKUP.delete();
	}

	private static String session(String rcdid) throws Exception {
		return WebApp.value("SELECT SESSIONID FROM HIS_ADT_VISIT WHERE RCDID = ?", rcdid);
	}

	@Test
	public void createUpdateAndRemoveThroughTheController() throws Exception {
		// The create field is posted as SessionId. Create and update echo rcdid in the redirect;
		// remove does not.
		assertEquals("/app/v.jsp?msg=0&msgd=0001&rcdid=test-1", WebApp.post(HANDLER, "action", "create", "rcdid", "test-1",
				"SessionId", "s1", "operid", "o1", "ipaddress", "127.0.0.1", "forward", "/v.jsp"));
		assertEquals("/app/v.jsp?msg=0&msgd=0001&rcdid=test-1", WebApp.post(HANDLER, "action", "update", "rcdid", "test-1",
				"SessionId", "s2", "operid", "o1", "forward", "/v.jsp"));
		assertEquals("s2", session("test-1"));
		assertEquals("/app/v.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "rcdid", "test-1", "forward", "/v.jsp"));
		assertNull(session("test-1"));
	}

	@Test
	public void rowsRoundTripThroughXml() throws Exception {
		WebApp.update("INSERT INTO HIS_ADT_VISIT (RCDID, SESSIONID) VALUES (?, ?)", "test-x", "s");
		HisVisitXMLForm xml = new HisVisitXMLForm(new HisVisit().getAllHisVisit());
		HisVisitXMLForm back = new HisVisitXMLForm(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.getSize());
	}

	/** A month backed up by Visit.dateToXml (as VisitBackup does) comes back under the query id, text and time intact. */
	@Test
	public void xmlToDataRestoresAMonthBackedUpByTheProgram() throws Exception {
		// The non-ASCII operator name and description show that text survives the export and
		// import unchanged.
		WebApp.update("INSERT INTO ADT_VISIT (SESSIONID, LOGONTIME, OPERNAME) VALUES (?, ?, ?)", "test-hv", "1997-03-05 10:00:00", "张三");
		String visit = WebApp.value("SELECT RCDID FROM ADT_VISIT WHERE SESSIONID = ?", "test-hv");
		// The log time includes seconds, so the restore check also shows that the time of day is
		// kept.
		WebApp.update("INSERT INTO LOG_ADT_APP (LOGADTID, RCDID, ACTIONDESC, ACTIONTIME) VALUES (?, ?, ?, "
				+ "TO_DATE('1997-03-05 10:05:06', 'YYYY-MM-DD HH24:MI:SS'))", "test-hl", visit, "进行了查询操作");
		BACKUP.getParentFile().mkdirs();
		// Exports the month to the file that the DWR call then restores from.
		new Visit().dateToXml("1997-03");
		String reply = WebApp.dwr("epb_HisVisitDWRHandler", "xmlToData", "string:" + BACKUP.getPath());
		// The callback's third argument is the query id. Each restored row is then looked up by
		// its original id together with that query id.
		Matcher id = Pattern.compile("_remoteHandleCallback\\('0','0',\"(\\d+)\"\\)").matcher(reply);
		assertTrue(reply, id.find());
		assertEquals("张三", WebApp.value("SELECT OPERNAME FROM HIS_ADT_VISIT WHERE RCDID = ? AND MYQRYID = ?", visit, id.group(1)));
		assertEquals("1997-03-05 10:05:06", WebApp.value("SELECT ACTIONTIME FROM HIS_LOG_ADT_APP WHERE LOGADTID = ? AND MYQRYID = ?", "test-hl", id.group(1)));
		assertEquals("进行了查询操作", WebApp.value("SELECT ACTIONDESC FROM HIS_LOG_ADT_APP WHERE LOGADTID = ? AND MYQRYID = ?", "test-hl", id.group(1)));
	}
}
