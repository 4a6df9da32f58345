/*
 * Drives the show-mode data-property handler of both the epb and console families: create and
 * remove of one (MYQRYID, INFOSTRDATAID) row, and a positional remove of two comma lists. It also
 * round-trips through XML the rows read by the console ShowModeDataProp class. Test rows use test-
 * query ids, which the @After hook deletes.
 */
package org.solvelor.application.epb.showmodedataprop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.showmodedataprop.ShowModeDataProp;
import org.solvelor.application.console.showmodedataprop.bean.ShowModeDataPropXMLForm;
import org.solvelor.test.WebApp;

public class ShowModeDataPropModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_SHOWMODE_DATAPROP WHERE MYQRYID LIKE ?", "test-%");
	}

	/**
	 * Returns the INFOSTRDATAID stored for test-q, or null once no row exists.
	 */
	private static String prop() throws Exception {
		return WebApp.value("SELECT INFOSTRDATAID FROM APP_SHOWMODE_DATAPROP WHERE MYQRYID = ?", "test-q");
	}

	@Test
	public void bothFamiliesCreateAndRemove() throws Exception {
		// Each pass creates and then removes the same row, so the next family starts with no
		// test-q row.
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/showmodedataprop/ShowModeDataPropHandler.do";
			assertEquals(OK, WebApp.post(handler, "action", "create", "myqryid", "test-q", "infostrdataid", "d1", "forward", "/x.jsp"));
			assertEquals("d1", prop());
			WebApp.post(handler, "action", "remove", "myqryid", "test-q", "infostrdataid", "d1", "forward", "/x.jsp");
			assertNull(prop());
		}
	}

	/** Removing (test-q, d1) and (test-r, d2) leaves (test-q, d2) and (test-r, d1). */
	@Test
	public void removeDeletesTheGivenPairsNotEveryPairingOfTheLists() throws Exception {
		// Seeds four rows: test-q and test-r, each with both d1 and d2.
		for (String q : new String[] { "test-q", "test-r" })
			for (String d : new String[] { "d1", "d2" })
				WebApp.update("INSERT INTO APP_SHOWMODE_DATAPROP (MYQRYID, INFOSTRDATAID) VALUES (?, ?)", q, d);
		// The lists are matched by position, so only (test-q, d1) and (test-r, d2) are deleted.
		// That leaves exactly one row per query id, which lets each lookup below read a single
		// value.
		assertEquals(OK + "&myqryid=test-q,test-r&infostrdataid=d1,d2", WebApp.post("/epb/showmodedataprop/ShowModeDataPropHandler.do",
				"action", "remove", "myqryid", "test-q,test-r", "infostrdataid", "d1,d2", "forward", "/x.jsp"));
		assertEquals("d2", prop());
		assertEquals("d1", WebApp.value("SELECT INFOSTRDATAID FROM APP_SHOWMODE_DATAPROP WHERE MYQRYID = ?", "test-r"));
	}

	@Test
	public void rowsRoundTripThroughXml() throws Exception {
		WebApp.update("INSERT INTO APP_SHOWMODE_DATAPROP (MYQRYID, INFOSTRDATAID) VALUES (?, ?)", "test-q", "d1");
		// Serialises the rows read by getAllShowModeDataProp and parses the GBK-encoded text back.
		// The sizes must match, with the seeded row included.
		ShowModeDataPropXMLForm xml = new ShowModeDataPropXMLForm(new ShowModeDataProp().getAllShowModeDataProp());
		ShowModeDataPropXMLForm back = new ShowModeDataPropXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
	}
}
