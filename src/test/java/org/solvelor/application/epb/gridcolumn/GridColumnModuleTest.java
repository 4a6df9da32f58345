/*
 * Checks the grid-column handlers of both families and the epb DWR create, all of which attach
 * columns to grid id 1. It also round-trips the console column form through GBK text. Columns are
 * looked up by name through the view, so a null id also shows that the view no longer lists the
 * row. The test- name prefix lets cleanUp delete whatever the tests add.
 */
package org.solvelor.application.epb.gridcolumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.gridcolumn.GridColumn;
import org.solvelor.application.console.gridcolumn.bean.GridColumnXMLForm;
import org.solvelor.test.WebApp;

/** epb and console gridcolumn share ADM_GRIDCOLUMN (read through V_ADM_GRIDCOLUMN). */
public class GridColumnModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_GRIDCOLUMN WHERE COLNM LIKE ?", "test-%");
	}

	/**
	 * Reads the generated column id by name; update and remove both depend on it.
	 */
	private static String id(String name) throws Exception {
		return WebApp.value("SELECT COLID FROM V_ADM_GRIDCOLUMN WHERE COLNM = ?", name);
	}

	@Test
	public void bothFamiliesPostCreateUpdateAndRemove() throws Exception {
		for (String family : new String[] {"epb", "console"}) {
			String h = "/" + family + "/gridcolumn/GridColumnHandler.do";
			// Both passes reuse the name test-a, so the remove at the end of the epb pass is what
			// stops the console lookup from finding the epb row.
			assertTrue(WebApp.post(h, "action", "create", "gridId", "1", "columnName", "test-a", "columnLabel", "l", "displayMark", "0", "forward", "/x.jsp").startsWith(OK));
			String id = id("test-a");
			assertTrue(WebApp.post(h, "action", "update", "columnId", id, "gridId", "1", "columnName", "test-a", "columnLabel", "l2", "displayMark", "0", "forward", "/x.jsp").startsWith(OK));
			assertEquals("l2", WebApp.value("SELECT COLLB FROM ADM_GRIDCOLUMN WHERE COLID = ?", id));
			assertEquals(OK, WebApp.post(h, "action", "remove", "columnId", id, "forward", "/x.jsp"));
			assertNull(id("test-a"));
		}
	}

	@Test
	public void dwrCreatesAndTheRowsRoundTripThroughXml() throws Exception {
		String reply = WebApp.dwr("epb_GridColumnDWRHandler", "create", WebApp.dwrObject("gridId", "1", "columnName", "test-b", "columnLabel", "l"));
		assertTrue(reply, reply.contains("true"));
		// Serialises all columns and parses them back. The DWR row above ensures at least one
		// column, and equal counts show that none was lost.
		GridColumnXMLForm xml = new GridColumnXMLForm(new GridColumn().getAllGridColumn());
		GridColumnXMLForm back = new GridColumnXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.toArrayList().size());
	}
}
