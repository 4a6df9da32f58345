/*
 * Drives the APP_SHOW_QRY handler of both the epb and console families through create, update and
 * remove, a console batch update, an epb DWR create and a positional multi-remove. It also
 * round-trips through XML the rows of one query. Test data uses numeric query ids 990001 and
 * 990002 and grid columns 990007 and 990008, all deleted by the @After hook.
 */
package org.solvelor.application.epb.showqry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.showqry.bean.ShowQryXMLForm;
import org.solvelor.test.WebApp;

public class ShowQryModuleTest {
	/**
	 * Reads the stored QRYVALUE for a query id and column id, or null when that row is gone.
	 */
	private static final String SQL = "SELECT QRYVALUE FROM APP_SHOW_QRY WHERE MYQRYID = ? AND COLID = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_SHOW_QRY WHERE MYQRYID IN (?, ?)", 990001, 990002);
		WebApp.update("DELETE FROM ADM_GRIDCOLUMN WHERE COLID IN (?, ?)", 990007, 990008);
	}

	/**
	 * Runs the whole create, update and remove cycle for one family on column 7. Each family gets
	 * its own query id, so the two runs never share a row. Update and remove are checked with
	 * startsWith because their result may carry extra parameters after the success part.
	 */
	private static void createUpdateRemove(String handler, String myqryid) throws Exception {
		assertEquals("/app/q.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "create", "myqryid", myqryid,
				"colid", "7", "qrytp", "1", "qryvalue", "test-a", "forward", "/q.jsp"));
		assertEquals("test-a", WebApp.value(SQL, myqryid, 7));
		assertTrue(WebApp.post(handler, "action", "update", "myqryid", myqryid, "colid", "7", "qrytp", "1",
				"qryvalue", "test-b", "forward", "/q.jsp").startsWith("/app/q.jsp?msg=0&msgd=0001"));
		assertEquals("test-b", WebApp.value(SQL, myqryid, 7));
		assertTrue(WebApp.post(handler, "action", "remove", "myqryid", myqryid, "colid", "7", "forward", "/q.jsp")
				.startsWith("/app/q.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value(SQL, myqryid, 7));
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveThroughTheController() throws Exception {
		createUpdateRemove("/epb/showqry/ShowQryHandler.do", "990001");
		createUpdateRemove("/console/showqry/ShowQryHandler.do", "990002");
	}

	@Test
	public void batchUpdateStoresOneRowAColumnAndTheListRoundTripsThroughXml() throws Exception {
		for (int col = 990007; col <= 990008; col++) {
			// Each column uses its own id as ORDERSEQ. A pre-existing test-old row per column
			// shows that the batch overwrites values instead of adding rows.
			WebApp.update("INSERT INTO ADM_GRIDCOLUMN (COLID, COLNM, GROUPNUM, ORDERSEQ) VALUES (?, ?, 1, ?)", col, "test-c", col);
			WebApp.update("INSERT INTO APP_SHOW_QRY (MYQRYID, COLID, QRYVALUE) VALUES (?, ?, ?)", 990001, col, "test-old");
		}
		// The batch lists are split on & and matched by position. Column 990007 gets type 1, value
		// test-x and second value a. Column 990008 gets type 2, value test-y and second value b.
		assertEquals("/app/q.jsp?msg=0&msgd=0001", WebApp.post("/console/showqry/ShowQryHandler.do", "action", "batch_udpate",
				"myqryid", "990001", "queryColumnId", "990007&990008", "queryColumnType", "1&2", "queryColumnValue", "test-x&test-y",
				"queryColumnValue1", "a&b", "forward", "/q.jsp"));
		// 990008, second in each list, now holds test-y instead of test-old.
		assertEquals("test-y", WebApp.value(SQL, 990001, 990008));
		// The DWR reply must contain true, and the row for query 990002, column 9 must then hold
		// test-d.
		String reply = WebApp.dwr("epb_ShowQryDWRHandler", "create", WebApp.dwrObject("myqryid", "990002", "colid", "9", "qrytp", "1", "qryvalue", "test-d"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("test-d", WebApp.value(SQL, 990002, 9));
		// After the batch, query 990001 has exactly one row per column, so the parsed XML must
		// hold two.
		ShowQryXMLForm xml = new ShowQryXMLForm(new org.solvelor.application.console.showqry.ShowQry().getShowQryByMyQryId("990001", "1"));
		ShowQryXMLForm back = new ShowQryXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(2, back.getSize());
	}

	/** Removing two rows removes those two pairs only, not the rows that cross their ids. */
	@Test
	public void removingTwoRowsLeavesTheCrossedPairs() throws Exception {
		// The first digit of each pair picks query 990001 or 990002 and the second picks column
		// 990007 or 990008. This seeds all four crossings.
		for (String pair : new String[] { "17", "18", "27", "28" }) {
			WebApp.update("INSERT INTO APP_SHOW_QRY (MYQRYID, COLID) VALUES (?, ?)", "99000" + pair.charAt(0), "99000" + pair.charAt(1));
		}
		// The lists are paired by position, so only (990001, 990007) and (990002, 990008) are
		// deleted.
		WebApp.post("/epb/showqry/ShowQryHandler.do", "action", "remove", "myqryid", "990001,990002", "colid", "990007,990008", "forward", "/q.jsp");
		// Two rows remain. The one left for 990001 is the crossed pair with column 990008.
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM APP_SHOW_QRY WHERE MYQRYID IN (?, ?)", 990001, 990002));
		assertEquals("990008", WebApp.value("SELECT COLID FROM APP_SHOW_QRY WHERE MYQRYID = ?", 990001));
	}
}
