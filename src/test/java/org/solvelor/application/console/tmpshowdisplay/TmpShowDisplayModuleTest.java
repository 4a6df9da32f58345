/*
 * Tests the display columns of a temporary mode, stored as TMP_SHOW_DISPLAY rows keyed by
 * tshowmodeid and colid. A controller create, update and remove cycle is checked through DISSEQ. A
 * service test checks that clearDisplayMark sets DISMK to 1. It also checks that a mode's rows
 * carry their grid column's name through an XML round trip. cleanUp deletes the rows of mode
 * 990001 and column 990011.
 */
package org.solvelor.application.console.tmpshowdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.tmpshowdisplay.bean.TmpShowDisplayXMLForm;
import org.solvelor.test.WebApp;

public class TmpShowDisplayModuleTest {
	private static final String HANDLER = "/console/tmpshowdisplay/TmpShowDisplayHandler.do";
	/**
	 * DISSEQ holds the display order, 1 after the create and 2 after the update.
	 */
	private static final String SEQ = "SELECT DISSEQ FROM TMP_SHOW_DISPLAY WHERE TSHOWMODEID = ? AND COLID = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM TMP_SHOW_DISPLAY WHERE TSHOWMODEID = ?", 990001);
		WebApp.update("DELETE FROM ADM_GRIDCOLUMN WHERE COLID = ?", 990011);
	}

	@Test
	public void createUpdateAndRemoveADisplayColumnThroughTheController() throws Exception {
		assertEquals("/app/d.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "tshowmodeid", "990001", "colid", "990011",
				"dismk", "0", "disseq", "1", "forward", "/d.jsp"));
		// The update redirect echoes both keys.
		assertEquals("/app/d.jsp?msg=0&msgd=0001&tshowmodeid=990001&colid=990011", WebApp.post(HANDLER, "action", "update",
				"tshowmodeid", "990001", "colid", "990011", "dismk", "0", "disseq", "2", "forward", "/d.jsp"));
		assertEquals("2", WebApp.value(SEQ, 990001, 990011));
		WebApp.post(HANDLER, "action", "remove", "tshowmodeid", "990001", "colid", "990011", "forward", "/d.jsp");
		assertNull(WebApp.value(SEQ, 990001, 990011));
	}

	@Test
	public void displayColumnsJoinTheirGridColumnAndRoundTripThroughXml() throws Exception {
		// Grid column 990011 supplies the name test-col that the display row is joined to.
		WebApp.update("INSERT INTO ADM_GRIDCOLUMN (COLID, COLNM, CELLWIDTH) VALUES (?, ?, ?)", 990011, "test-col", 80);
		WebApp.update("INSERT INTO TMP_SHOW_DISPLAY (TSHOWMODEID, COLID, DISMK, DISSEQ) VALUES (?, ?, 0, 1)", 990001, 990011);
		TmpShowDisplay display = new TmpShowDisplay();
		// clearDisplayMark turns the row's DISMK from 0 into 1.
		display.clearDisplayMark("990001");
		assertEquals("1", WebApp.value("SELECT DISMK FROM TMP_SHOW_DISPLAY WHERE TSHOWMODEID = ?", 990001));
		TmpShowDisplayXMLForm xml = new TmpShowDisplayXMLForm(display.getShowDisplayBytShowModeId("990001"));
		// The XML is encoded in GBK and parsed back, and the single row must keep its column name.
		TmpShowDisplayXMLForm back = new TmpShowDisplayXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(1, back.getSize());
		assertEquals("test-col", back.getColumnName(0));
	}
}
