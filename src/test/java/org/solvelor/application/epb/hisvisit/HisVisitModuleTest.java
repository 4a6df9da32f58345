package org.solvelor.application.epb.hisvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.hisvisit.bean.HisVisitXMLForm;
import org.solvelor.application.epb.hislogadtapp.bean.HisLogAdtAppForm;
import org.solvelor.application.epb.hislogadtapp.bean.HisLogAdtAppXMLForm;
import org.solvelor.application.epb.visit.XmlDES;
import org.solvelor.test.WebApp;

public class HisVisitModuleTest {
	private static final String HANDLER = "/epb/hisvisit/HisVisitHandler.do";
	private static final File PLAIN = new File("target/backup/test-hisvisit.xml");
	private static final File DAY = new File("target/backup/2010-01.xml");

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM HIS_ADT_VISIT WHERE RCDID LIKE ?", "test-%");
		WebApp.update("DELETE FROM HIS_LOG_ADT_APP WHERE LOGADTID = ?", "test-hl");
		PLAIN.delete();
		DAY.delete();
	}

	private static String session(String rcdid) throws Exception {
		return WebApp.value("SELECT SESSIONID FROM HIS_ADT_VISIT WHERE RCDID = ?", rcdid);
	}

	@Test
	public void createUpdateAndRemoveThroughTheController() throws Exception {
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

	/** A backup's audit rows come back with their date and time and their text (CLOB). */
	@Test
	public void xmlToDataRestoresTheAuditRowsWithTheirDateAndTime() throws Exception {
		HisLogAdtAppForm row = new HisLogAdtAppForm();
		row.setLogadtid("test-hl");
		row.setRcdid("test-hv");
		row.setActiondesc("d");
		row.setActiontime("2010-01-05 10:05:06");
		ArrayList rows = new ArrayList();
		rows.add(row);
		DAY.getParentFile().mkdirs();
		Files.write(PLAIN.toPath(), new HisLogAdtAppXMLForm(rows).toString().getBytes("GBK"));
		XmlDES.encrypt(PLAIN.getPath(), DAY.getPath());
		String reply = WebApp.dwr("epb_HisVisitDWRHandler", "xmlToData", "string:" + DAY.getPath());
		assertTrue(reply, reply.contains("_remoteHandleCallback("));
		assertEquals("2010-01-05 10:05:06", WebApp.value("SELECT ACTIONTIME FROM HIS_LOG_ADT_APP WHERE LOGADTID = ?", "test-hl"));
		assertEquals("d", WebApp.value("SELECT ACTIONDESC FROM HIS_LOG_ADT_APP WHERE LOGADTID = ?", "test-hl"));
	}
}
