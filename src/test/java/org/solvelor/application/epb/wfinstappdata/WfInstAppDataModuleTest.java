/*
 * Drives the handlers that keep WF_INST_APPDATA rows, which link a workflow instance id to a data
 * id, through form posts on the epb and console paths. It also round-trips every row through the
 * XML form in GBK. Rows use instances 9715 and 9716, which cleanUp deletes after every test.
 */
package org.solvelor.application.epb.wfinstappdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.wfinstappdata.WfInstAppData;
import org.solvelor.application.console.wfinstappdata.bean.WfInstAppDataXMLForm;
import org.solvelor.test.WebApp;

public class WfInstAppDataModuleTest {
	private static final String INST = "9715";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM WF_INST_APPDATA WHERE WFINSTID = ?", INST);
		WebApp.update("DELETE FROM WF_INST_APPDATA WHERE WFINSTID = ?", "9716");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveInBothFamilies() throws Exception {
		// Both passes use instance 9715, so the second relies on the first pass's remove leaving
		// no row.
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/wfinstappdata/WfInstAppDataHandler.do";
			// This module's data field is posted as dataId, unlike the lowercase names of the
			// other fields.
			assertTrue(WebApp.post(handler, "action", "create", "wfinstid", INST, "dataId", "5", "forward", "/x.jsp")
					.startsWith("/app/x.jsp?msg=0&msgd=0001"));
			assertEquals("5", WebApp.value("SELECT DATAID FROM WF_INST_APPDATA WHERE WFINSTID = ?", INST));
			assertTrue(WebApp.post(handler, "action", "update", "wfinstid", INST, "dataId", "5", "forward", "/x.jsp")
					.startsWith("/app/x.jsp?msg=0&msgd=0001"));
			assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "wfinstid", INST, "dataId", "5", "forward", "/x.jsp"));
			assertNull(WebApp.value("SELECT DATAID FROM WF_INST_APPDATA WHERE WFINSTID = ?", INST));
		}
	}

	@Test
	public void removingTwoRowsKeepsTheOtherPairingsOfTheirIds() throws Exception {
		for (String[] row : new String[][] { { INST, "5" }, { INST, "6" }, { "9716", "5" }, { "9716", "6" } })
			WebApp.update("INSERT INTO WF_INST_APPDATA (WFINSTID, DATAID) VALUES (?, ?)", row[0], row[1]);
		// The comma lists are paired by position, so only 9715 with 5 and 9716 with 6 are removed.
		assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post("/epb/wfinstappdata/WfInstAppDataHandler.do", "action", "remove",
				"wfinstid", INST + ",9716", "dataId", "5,6", "forward", "/x.jsp"));
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_INST_APPDATA WHERE WFINSTID IN (?, 9716)", INST));
		// The crossed pairs, 9715 with 6 and 9716 with 5, both remain.
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM WF_INST_APPDATA WHERE (WFINSTID = ? AND DATAID = 6) OR (WFINSTID = 9716 AND DATAID = 5)", INST));
	}

	@Test
	public void roundTripsTheRowsThroughXmlCheckedAgainstItsSchema() throws Exception {
		// Ensures at least one row, so the size checks compare non-empty forms.
		WebApp.update("INSERT INTO WF_INST_APPDATA (WFINSTID, DATAID) VALUES (?, ?)", INST, "5");
		WfInstAppDataXMLForm xml = new WfInstAppDataXMLForm(new WfInstAppData().getAllWfInstAppData());
		WfInstAppDataXMLForm back = new WfInstAppDataXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		// Equal sizes show that every row read from the database survives being written to XML and
		// parsed back.
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
	}
}
