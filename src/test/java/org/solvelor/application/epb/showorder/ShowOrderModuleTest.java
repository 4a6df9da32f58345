/*
 * Drives the show-order handler of both the epb and console families: create, update and remove of
 * one (MYQRYID, COLID) sort setting, and the positional multi-remove. It also round-trips through
 * XML the rows read by the console ShowOrder class. Test rows use test- query ids, which the
 * @After hook deletes.
 */
package org.solvelor.application.epb.showorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.showorder.ShowOrder;
import org.solvelor.application.console.showorder.bean.ShowOrderXMLForm;
import org.solvelor.test.WebApp;

public class ShowOrderModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_SHOW_ORDER WHERE MYQRYID LIKE ?", "test-%");
	}

	/**
	 * Reads ORDERMODENAME from the V_APP_SHOW_ORDER view rather than the table, so the assertions
	 * also check how the view names each ORDERMODE code. It returns null once the row is gone.
	 */
	private static String mode() throws Exception {
		return WebApp.value("SELECT ORDERMODENAME FROM V_APP_SHOW_ORDER WHERE MYQRYID = ? AND COLID = ?", "test-q", "test-c");
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemove() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/showorder/ShowOrderHandler.do";
			// Creates the setting with ordermode 0, which the view names asc.
			assertEquals(OK, WebApp.post(handler, "action", "create", "myqryid", "test-q", "colid", "test-c", "ordermk", "1",
					"ordermode", "0", "orderseq", "1", "forward", "/x.jsp"));
			assertEquals("asc", mode());
			// Switching ordermode to 1 changes the view's name to desc. The update result carries
			// the keys it updated.
			assertEquals(OK + "&myqryid=test-q&colid=test-c", WebApp.post(handler, "action", "update", "myqryid", "test-q", "colid", "test-c",
					"ordermk", "1", "ordermode", "1", "orderseq", "2", "forward", "/x.jsp"));
			assertEquals("desc", mode());
			// Only the remove's effect is asserted, through mode() returning null.
			WebApp.post(handler, "action", "remove", "myqryid", "test-q", "colid", "test-c", "forward", "/x.jsp");
			assertNull(mode());
		}
	}

	/** Removing (test-q, test-a) and (test-r, test-b) leaves (test-q, test-b) and (test-r, test-a). */
	@Test
	public void removeDeletesTheGivenPairsNotEveryPairingOfTheLists() throws Exception {
		// Seeds all four pairings of test-q and test-r with test-a and test-b, each with ORDERSEQ
		// 1.
		for (String q : new String[] { "test-q", "test-r" })
			for (String col : new String[] { "test-a", "test-b" })
				WebApp.update("INSERT INTO APP_SHOW_ORDER (MYQRYID, COLID, ORDERSEQ) VALUES (?, ?, ?)", q, col, 1);
		// The two comma lists are paired by position, so only (test-q, test-a) and (test-r,
		// test-b) are deleted. The crossed pairs keep ORDERSEQ 1.
		assertEquals(OK + "&myqryid=test-q,test-r&colid=test-a,test-b", WebApp.post("/epb/showorder/ShowOrderHandler.do", "action", "remove", "myqryid", "test-q,test-r",
				"colid", "test-a,test-b", "forward", "/x.jsp"));
		String seq = "SELECT ORDERSEQ FROM APP_SHOW_ORDER WHERE MYQRYID = ? AND COLID = ?";
		assertNull(WebApp.value(seq, "test-q", "test-a"));
		assertEquals("1", WebApp.value(seq, "test-q", "test-b"));
		assertEquals("1", WebApp.value(seq, "test-r", "test-a"));
		assertNull(WebApp.value(seq, "test-r", "test-b"));
	}

	@Test
	public void rowsRoundTripThroughXml() throws Exception {
		WebApp.update("INSERT INTO APP_SHOW_ORDER (MYQRYID, COLID, ORDERSEQ) VALUES (?, ?, ?)", "test-q", "test-c", 1);
		// Serialises the rows getAllShowOrder returns and parses the GBK-encoded text back. The
		// sizes must match.
		ShowOrderXMLForm xml = new ShowOrderXMLForm(new ShowOrder().getAllShowOrder());
		ShowOrderXMLForm back = new ShowOrderXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
	}
}
