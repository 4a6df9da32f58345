/*
 * Tests temporary query modes built on a grid. Before each test a grid test-g with id 990001 and
 * one column 990011 are inserted. cleanUp deletes the display, order, temporary-mode and
 * saved-mode rows before the column and the grid. The long test walks one mode through create,
 * update, saveAs, saveTemplate, updateName and remove, taking each new tshowmodeid from a
 * redirect. The other tests check that a failed update keeps data properties, and that a saved
 * mode becomes a temporary one with its SQL parts.
 */
package org.solvelor.application.console.tmpmyqry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class TmpMyQryModuleTest {
	private static final String HANDLER = "/console/tmpmyqry/TmpMyQryHandler.do";

	@Before
	public void grid() throws Exception {
		// DEF_SLT A,B and ENTITYNM T_X come back as the SELECT and FROM parts in the last test.
		WebApp.update("INSERT INTO ADM_GRID (GID, GCD, GNM, DEF_SLT, ENTITYNM, DEF_ORDERSTR) VALUES (990001, 'test-g', 'g', 'A,B', 'T_X', 'A')");
		WebApp.update("INSERT INTO ADM_GRIDCOLUMN (COLID, GID, COLNM, DISPLAYMK, SORTMK, ORDERSEQ) VALUES (990011, 990001, 'A', 0, 0, 1)");
	}

	@After
	public void cleanUp() throws Exception {
		// Child rows go first, then the grid column and grid they reference.
		WebApp.update("DELETE FROM TMP_SHOW_DISPLAY WHERE COLID = ?", 990011);
		WebApp.update("DELETE FROM TMP_SHOW_ORDER WHERE COLID = ?", 990011);
		WebApp.update("DELETE FROM TMP_MYQRY WHERE GID = ?", 990001);
		WebApp.update("DELETE FROM APP_SHOW_MODE WHERE GID = ?", 990001);
		WebApp.update("DELETE FROM ADM_GRIDCOLUMN WHERE COLID = ?", 990011);
		WebApp.update("DELETE FROM ADM_GRID WHERE GID = ?", 990001);
	}

	@Test
	public void createUpdateSaveAsSaveTemplateRenameAndRemoveThroughTheController() throws Exception {
		// Create takes the grid by its code and returns the new temporary mode id at the end of
		// the redirect.
		String location = WebApp.post(HANDLER, "action", "create", "gridCode", "test-g", "crterid", "990005", "forward", "/m.jsp");
		assertTrue(location, location.startsWith("/app/m.jsp?msg=0&tshowmodeid="));
		// 12 is the length of tshowmodeid=, so the id is everything after it; for example,
		// /app/m.jsp?msg=0&tshowmodeid=42 gives 42.
		String id = location.substring(location.indexOf("tshowmodeid=") + 12);
		// A fresh mode is PRIVATE, and its order row starts with ORDERMK 1.
		assertEquals("PRIVATE", WebApp.value("SELECT HOLDVALUE FROM V_TMP_MYQRY WHERE TSHOWMODEID = ? AND GCD = 'test-g'", id));
		assertEquals("1", WebApp.value("SELECT ORDERMK FROM TMP_SHOW_ORDER WHERE TSHOWMODEID = ?", id));
		assertEquals("/app/m.jsp?msg=0&tshowmodeid=" + id, WebApp.post(HANDLER, "action", "update", "tshowmodeid", id,
				"queryColumnId", "990011", "queryColumnType", "1", "queryColumnValue", "v", "queryColumnValue1", "w",
				"displayColumnId", "990011", "orderColumnId", "990011", "orderMode", "desc", "strdtlid", "", "strcd", "", "forward", "/m.jsp"));
		// After an update that posts column 990011 as the query, display and order column, both
		// the order mark and the display mark read 0.
		assertEquals("0", WebApp.value("SELECT ORDERMK FROM TMP_SHOW_ORDER WHERE TSHOWMODEID = ?", id));
		assertEquals("0", WebApp.value("SELECT DISMK FROM TMP_SHOW_DISPLAY WHERE TSHOWMODEID = ?", id));
		// saveAs copies the mode under a new name and a new id, read from the redirect as before.
		location = WebApp.post(HANDLER, "action", "saveAs", "tshowmodeid", id, "modenm", "test-copy", "crterid", "990005", "forward", "/m.jsp");
		String copy = location.substring(location.indexOf("tshowmodeid=") + 12);
		assertEquals("test-copy", WebApp.value("SELECT MODENM FROM TMP_MYQRY WHERE TSHOWMODEID = ?", copy));
		// saveTemplate stores the copy in APP_SHOW_MODE, and the saved MYQRYID is then read from
		// the temporary row.
		assertEquals("/app/m.jsp?msg=0", WebApp.post(HANDLER, "action", "saveTemplate", "tshowmodeid", copy, "crterid", "990005",
				"queryColumnId", "", "queryColumnType", "", "queryColumnValue", "", "queryColumnValue1", "", "displayColumnId", "990011",
				"orderColumnId", "", "orderMode", "", "strdtlid", "", "strcd", "", "forward", "/m.jsp"));
		String myqryid = WebApp.value("SELECT MYQRYID FROM TMP_MYQRY WHERE TSHOWMODEID = ?", copy);
		assertEquals("test-copy", WebApp.value("SELECT MODENM FROM APP_SHOW_MODE WHERE MYQRYID = ?", myqryid));
		// updateName renames the saved mode in APP_SHOW_MODE.
		assertEquals("/app/m.jsp?msg=0", WebApp.post(HANDLER, "action", "updateName", "tshowmodeid", copy, "myqryid", myqryid,
				"modenm", "test-renamed", "forward", "/m.jsp"));
		assertEquals("test-renamed", WebApp.value("SELECT MODENM FROM APP_SHOW_MODE WHERE MYQRYID = ?", myqryid));
		// The remove redirect echoes the id it removed.
		assertEquals("/app/m.jsp?msg=0&tshowmodeid=" + copy, WebApp.post(HANDLER, "action", "remove", "tshowmodeid", copy, "forward", "/m.jsp"));
		assertNull(WebApp.value("SELECT MODENM FROM TMP_MYQRY WHERE TSHOWMODEID = ?", copy));
	}

	/** An update with fewer data property codes than ids fails and keeps the data properties of the mode. */
	@Test
	public void updateWithFewerCodesKeepsTheDataProperties() throws Exception {
		String location = WebApp.post(HANDLER, "action", "create", "gridCode", "test-g", "crterid", "990005", "forward", "/m.jsp");
		String id = location.substring(location.indexOf("tshowmodeid=") + 12);
		// Seeds data property 990077 so the test can see whether it survives.
		WebApp.update("INSERT INTO TMP_SHOW_INFOSTRDATAPROP (TSHOWMODEID, INFOSTRDATAID, STRCD) VALUES (?, 990077, 'MODELTREE')", id);
		try {
			// Two ids joined by & come with only one strcd; the update must answer msg=1 and leave
			// row 990077 in place.
			assertEquals("/app/m.jsp?msg=1&tshowmodeid=" + id, WebApp.post(HANDLER, "action", "update", "tshowmodeid", id,
					"queryColumnId", "", "queryColumnType", "", "queryColumnValue", "", "queryColumnValue1", "", "displayColumnId", "990011",
					"orderColumnId", "", "orderMode", "", "strdtlid", "990078&990079", "strcd", "MODELTREE", "forward", "/m.jsp"));
			assertEquals("990077", WebApp.value("SELECT INFOSTRDATAID FROM TMP_SHOW_INFOSTRDATAPROP WHERE TSHOWMODEID = ?", id));
		} finally {
			// The seeded row is removed even when an assert fails, because cleanUp does not touch
			// this table.
			WebApp.update("DELETE FROM TMP_SHOW_INFOSTRDATAPROP WHERE TSHOWMODEID = ?", id);
		}
	}

	@Test
	public void aSavedModeComesBackAsATemporaryOneWithItsSqlAndIsRemoved() throws Exception {
		// A saved mode whose WHERESTR should come back in the SQL map.
		WebApp.update("INSERT INTO APP_SHOW_MODE (MYQRYID, MODENM, GID, WHERESTR, CRTERID) VALUES (990031, 'test-m', 990001, 'A = 1', 990005)");
		TmpMyQry tmp = new TmpMyQry();
		// Makes a temporary mode from saved mode 990031 for creator 990005 and returns its id.
		String id = tmp.getTshowModeId("990031", "s", "990005");
		assertEquals("test-m", WebApp.value("SELECT MODENM FROM TMP_MYQRY WHERE TSHOWMODEID = ?", id));
		HashMap sql = tmp.getMyQrySQLMap("990005", id);
		assertEquals("A,B", sql.get(TmpMyQry.SQL_KEY_SELECT));
		assertEquals("T_X", sql.get(TmpMyQry.SQL_KEY_FROM));
		assertEquals("A = 1", sql.get(TmpMyQry.SQL_KEY_WHERE));
		// An unknown temporary id of -1 gives an empty FROM part rather than an exception.
		assertEquals("", tmp.getMyQrySQLMap("990005", "-1").get(TmpMyQry.SQL_KEY_FROM));
		// The saved mode 990031 of creator 990005 must be gone afterwards.
		tmp.removeTemplate("990005", "990031");
		assertNull(WebApp.value("SELECT MODENM FROM APP_SHOW_MODE WHERE MYQRYID = ?", 990031));
	}
}
