package org.solvelor.application.epb.hisvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.hisvisit.bean.HisVisitXMLForm;
import org.solvelor.test.WebApp;

public class HisVisitModuleTest {
	private static final String HANDLER = "/epb/hisvisit/HisVisitHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM HIS_ADT_VISIT WHERE RCDID LIKE ?", "test-%");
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
}
