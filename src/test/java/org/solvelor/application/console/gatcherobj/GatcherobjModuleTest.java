/*
 * Tests APP_GATCHEROBJ rows keyed by card id. Form posts must change only the named card. The DWR
 * handler's create and store actions write rows that then round-trip through XML. Cleanup removes
 * cards whose id starts with "test-".
 */
package org.solvelor.application.console.gatcherobj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.gatcherobj.bean.GatcherobjXMLForm;
import org.solvelor.test.WebApp;

public class GatcherobjModuleTest {
	private static final String HANDLER = "/console/gatcherobj/GatcherobjHandler.do";
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_GATCHEROBJ WHERE CARD_ID LIKE ?", "test-%");
	}

	/**
	 * Reads the RCDSTAT of one card, or null once it is removed.
	 */
	private static String stat(String card) throws Exception {
		return WebApp.value("SELECT RCDSTAT FROM APP_GATCHEROBJ WHERE CARD_ID = ?", card);
	}

	@Test
	public void updateAndRemoveTouchOnlyTheGivenCard() throws Exception {
		assertEquals(OK, WebApp.post(HANDLER, "action", "create", "cardId", "test-a", "rcdstat", "0", "sourceid", "s", "forward", "/x.jsp"));
		// A second card, test-b, must stay at "0" to show that update and remove leave other cards
		// alone.
		assertEquals(OK, WebApp.post(HANDLER, "action", "create", "cardId", "test-b", "rcdstat", "0", "sourceid", "s", "forward", "/x.jsp"));
		assertEquals(OK, WebApp.post(HANDLER, "action", "update", "cardId", "test-a", "rcdstat", "1", "sourceid", "s", "forward", "/x.jsp"));
		assertEquals("1", stat("test-a"));
		assertEquals("0", stat("test-b"));
		assertEquals(OK, WebApp.post(HANDLER, "action", "remove", "cardId", "test-a", "forward", "/x.jsp"));
		assertNull(stat("test-a"));
		assertEquals("0", stat("test-b"));
	}

	@Test
	public void dwrStoresAndTheRowsRoundTripThroughXml() throws Exception {
		// The DWR create is checked only for "true" in its reply.
		String reply = WebApp.dwr("console_GatcherobjDWRHandler", "create", WebApp.dwrObject("cardId", "test-c", "rcdstat", "0", "sourceid", "s"));
		assertTrue(reply, reply.contains("true"));
		// store on an existing card overwrites its RCDSTAT, here from 0 to 2; its reply is not
		// checked.
		WebApp.dwr("console_GatcherobjDWRHandler", "store", WebApp.dwrObject("cardId", "test-c", "rcdstat", "2", "sourceid", "s"));
		assertEquals("2", stat("test-c"));
		GatcherobjXMLForm xml = new GatcherobjXMLForm(new Gatcherobj().getAllGatcherobj());
		GatcherobjXMLForm back = new GatcherobjXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		// At least test-c must be read back, and the counts of the source and parsed forms must
		// then match.
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.toArrayList().size());
		// The module's own main routine is run only to show that it completes without throwing.
		org.solvelor.application.console.gatcherobj.test.GatcherobjTest.main(new String[0]);
	}
}
