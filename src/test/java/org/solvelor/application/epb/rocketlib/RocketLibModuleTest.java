/*
 * Tests rocket units in APP_ROCKETLIB through both families. It checks that update and remove of
 * one unit leave another unit alone, that the console DWR handler creates and removes units, and
 * that rows round-trip through GBK XML. It also checks that a lookup by data id follows
 * TMP_MODELLIB in both RocketLib classes. The name helper reads RUNITNM and returns null once a
 * unit is gone.
 */
package org.solvelor.application.epb.rocketlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.rocketlib.bean.RocketLibXMLForm;
import org.solvelor.application.epb.rocketlib.bean.RocketLibForm;
import org.solvelor.test.WebApp;

public class RocketLibModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		// Both tables are cleared by the same runitid prefix.
		WebApp.update("DELETE FROM APP_ROCKETLIB WHERE RUNITID LIKE ?", "test-%");
		WebApp.update("DELETE FROM TMP_MODELLIB WHERE RUNITID LIKE ?", "test-%");
	}

	private static String name(String id) throws Exception {
		return WebApp.value("SELECT RUNITNM FROM APP_ROCKETLIB WHERE RUNITID = ?", id);
	}

	@Test
	public void updateAndRemoveTouchOnlyTheirUnit() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/rocketlib/RocketLibHandler.do";
			// Creates two units with the same name a; test-2 must keep a after test-1 is updated
			// and removed, so any update or delete reaching past runitid test-1 shows in the
			// test-2 checks.
			for (String id : new String[] { "test-1", "test-2" })
				assertEquals(OK, WebApp.post(handler, "action", "create", "runitid", id, "runitnm", "a", "batchid", "b",
						"rocketid", "r", "rocketusedid", "u", "runittp", "1", "tasknumid", "t", "forward", "/x.jsp"));
			assertEquals(OK, WebApp.post(handler, "action", "update", "runitid", "test-1", "runitnm", "b", "batchid", "b",
					"rocketid", "r", "rocketusedid", "u", "runittp", "1", "tasknumid", "t", "forward", "/x.jsp"));
			assertEquals("b", name("test-1"));
			assertEquals("a", name("test-2"));
			assertEquals(OK, WebApp.post(handler, "action", "remove", "runitid", "test-1", "forward", "/x.jsp"));
			assertNull(name("test-1"));
			assertEquals("a", name("test-2"));
			// Both families use the same ids, so the rows are cleared here; without this the
			// console pass would start with test-2 still left from the epb pass.
			cleanUp();
		}
	}

	@Test
	public void dwrAndXmlRoundTrip() throws Exception {
		// DWR create is given only runitid and runitnm.
		WebApp.dwr("console_RocketLibDWRHandler", "create", WebApp.dwrObject("runitid", "test-d", "runitnm", "a"));
		assertEquals("a", name("test-d"));
		// Serialises every unit with the console XML form; test-d exists at this point, so the
		// size is at least 1.
		RocketLibXMLForm xml = new RocketLibXMLForm(new org.solvelor.application.console.rocketlib.RocketLib().getAllRocketLib());
		RocketLibXMLForm back = new RocketLibXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
		WebApp.dwr("console_RocketLibDWRHandler", "remove", WebApp.dwrObject("runitid", "test-d"));
		assertNull(name("test-d"));
	}

	/** The units of a model tree node are those tmp_modellib lists under the node's data id, in both families. */
	@Test
	public void unitsOfADataId() throws Exception {
		for (String id : new String[] { "test-1", "test-2" })
			WebApp.update("INSERT INTO APP_ROCKETLIB (RUNITID, RUNITNM) VALUES (?, ?)", id, id);
		// Only test-2 is listed under data id test-d; test-1 exists in APP_ROCKETLIB but is not
		// listed, so the epb lookup must return test-2 alone.
		WebApp.update("INSERT INTO TMP_MODELLIB (RUNITID, DATAID) VALUES (?, ?)", "test-2", "test-d");
		ArrayList epb = new RocketLib().getRocketLibByDataId("test-d");
		assertEquals(1, epb.size());
		assertEquals("test-2", ((RocketLibForm) epb.get(0)).getRunitid());
		ArrayList console = new org.solvelor.application.console.rocketlib.RocketLib().getRocketLibByDataId("test-d");
		// For the console class only the first row is checked, not the count.
		assertEquals("test-2", ((org.solvelor.application.console.rocketlib.bean.RocketLibForm) console.get(0)).getRunitid());
	}
}
