/*
 * Tests display modes in two ways. A form cycle creates a mode, updates it with a rename and
 * removes it, checking that V_APP_SHOW_MODE joins in the grid name. An XML round trip of all rows
 * is run for both the console and the epb ShowMode classes. Every mode points at grid 990111, and
 * cleanUp removes that grid and the modes named test-%.
 */
package org.solvelor.application.console.showmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.showmode.bean.ShowModeXMLForm;
import org.solvelor.test.WebApp;

public class ShowModeModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_SHOW_MODE WHERE MODENM LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_GRID WHERE GID = ?", "990111");
	}

	/**
	 * The given fields come first, then the 22 common strings. For example, mode("action",
	 * "create", "modenm", "test-m") yields 4 + 22 = 26 strings.
	 */
	private static String[] mode(String... fields) {
		String[] base = { "defaultmode", "0", "comm", "c", "wherestr", "w", "displaystr", "d", "orderstr", "o", "gid", "990111",
				"templatemark", "0", "publicmark", "0", "crterid", "1", "crttime", "2026-01-01", "forward", "/x.jsp" };
		String[] all = new String[fields.length + base.length];
		System.arraycopy(fields, 0, all, 0, fields.length);
		System.arraycopy(base, 0, all, fields.length, base.length);
		return all;
	}

	@Test
	public void formPostsCreateUpdateAndRemove() throws Exception {
		// The grid row must exist so that V_APP_SHOW_MODE can return its GNM for the mode.
		WebApp.update("INSERT INTO ADM_GRID (GID, GNM) VALUES (?, ?)", "990111", "grid");
		String handler = "/console/showmode/ShowModeHandler.do";
		assertEquals(OK, WebApp.post(handler, mode("action", "create", "modenm", "test-m")));
		String id = WebApp.value("SELECT MYQRYID FROM APP_SHOW_MODE WHERE MODENM = ?", "test-m");
		// The update renames the mode to test-n, which cleanUp still matches.
		assertEquals(OK + "&myqryid=" + id, WebApp.post(handler, mode("action", "update", "myqryid", id, "modenm", "test-n")));
		assertEquals("grid", WebApp.value("SELECT GNM FROM V_APP_SHOW_MODE WHERE MODENM = ?", "test-n"));
		WebApp.post(handler, "action", "remove", "myqryid", id, "forward", "/x.jsp");
		assertNull(WebApp.value("SELECT MYQRYID FROM APP_SHOW_MODE WHERE MYQRYID = ?", id));
	}

	@Test
	public void rowsRoundTripThroughXmlInBothFamilies() throws Exception {
		// This insert guarantees at least one row for the round trips.
		WebApp.update("INSERT INTO APP_SHOW_MODE (MODENM, GID) VALUES (?, ?)", "test-x", "990111");
		ShowModeXMLForm xml = new ShowModeXMLForm(new ShowMode().getAllShowMode());
		// The XML text is encoded in GBK and parsed back, and the row count must not change.
		assertEquals(xml.getSize(), new ShowModeXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK"))).getSize());
		// The epb family has its own ShowMode and XML form, and they are checked the same way.
		org.solvelor.application.epb.showmode.bean.ShowModeXMLForm epb = new org.solvelor.application.epb.showmode.bean.ShowModeXMLForm(
				new org.solvelor.application.epb.showmode.ShowMode().getAllShowMode());
		assertEquals(epb.getSize(), new org.solvelor.application.epb.showmode.bean.ShowModeXMLForm(
				new ByteArrayInputStream(epb.toString().getBytes("GBK"))).getSize());
	}
}
