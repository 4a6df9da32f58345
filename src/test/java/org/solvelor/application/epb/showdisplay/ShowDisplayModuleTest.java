/*
 * Drives the show-display handler of both the epb and console URL families through form posts:
 * create, update and remove, the positional multi-remove, and the batch update that rewrites DISMK
 * and DISSEQ for one query. It also round-trips through XML the rows read by the console
 * ShowDisplay class. Rows are keyed by MYQRYID and COLID. Test data uses test- query ids and grid
 * column 990113, which the @After hook deletes.
 */
package org.solvelor.application.epb.showdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.showdisplay.ShowDisplay;
import org.solvelor.application.console.showdisplay.bean.ShowDisplayXMLForm;
import org.solvelor.test.WebApp;

public class ShowDisplayModuleTest {
	/**
	 * The string a successful post returns with forward /x.jsp. Update, and remove with lists,
	 * append the keys they acted on as extra parameters.
	 */
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_SHOW_DISPLAY WHERE MYQRYID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_GRIDCOLUMN WHERE COLID = ?", "990113");
	}

	/**
	 * Returns null once the (test-q, test-c) row is gone, which the remove assertions rely on.
	 */
	private static String seq() throws Exception {
		return WebApp.value("SELECT DISSEQ FROM APP_SHOW_DISPLAY WHERE MYQRYID = ? AND COLID = ?", "test-q", "test-c");
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemove() throws Exception {
		// Each pass ends by removing its row, so the second family's create starts from an empty
		// slot.
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/showdisplay/ShowDisplayHandler.do";
			assertEquals(OK, WebApp.post(handler, "action", "create", "myqryid", "test-q", "colid", "test-c", "dismk", "1", "disseq", "1", "forward", "/x.jsp"));
			assertEquals(OK + "&myqryid=test-q&colid=test-c", WebApp.post(handler, "action", "update", "myqryid", "test-q", "colid", "test-c",
					"dismk", "0", "disseq", "2", "forward", "/x.jsp"));
			// DISSEQ went from 1 to 2, so the update reached the stored row.
			assertEquals("2", seq());
			WebApp.post(handler, "action", "remove", "myqryid", "test-q", "colid", "test-c", "forward", "/x.jsp");
			assertNull(seq());
		}
	}

	/** Removing (test-q, test-a) and (test-r, test-b) leaves (test-q, test-b) and (test-r, test-a). */
	@Test
	public void removeDeletesTheGivenPairsNotEveryPairingOfTheLists() throws Exception {
		// Seeds all four pairings of the two query ids with the two column ids, each with DISSEQ
		// 1.
		for (String q : new String[] { "test-q", "test-r" })
			for (String col : new String[] { "test-a", "test-b" })
				WebApp.update("INSERT INTO APP_SHOW_DISPLAY (MYQRYID, COLID, DISSEQ) VALUES (?, ?, ?)", q, col, 1);
		// The comma lists are matched by position: the first myqryid goes with the first colid,
		// the second with the second. So only (test-q, test-a) and (test-r, test-b) are deleted.
		assertEquals(OK + "&myqryid=test-q,test-r&colid=test-a,test-b", WebApp.post("/epb/showdisplay/ShowDisplayHandler.do", "action", "remove", "myqryid", "test-q,test-r",
				"colid", "test-a,test-b", "forward", "/x.jsp"));
		String seq = "SELECT DISSEQ FROM APP_SHOW_DISPLAY WHERE MYQRYID = ? AND COLID = ?";
		assertNull(WebApp.value(seq, "test-q", "test-a"));
		assertEquals("1", WebApp.value(seq, "test-q", "test-b"));
		assertEquals("1", WebApp.value(seq, "test-r", "test-a"));
		assertNull(WebApp.value(seq, "test-r", "test-b"));
	}

	@Test
	public void batchUpdateShowsTheChosenColumnsInTheirOrderAndHidesTheRest() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			for (String col : new String[] { "test-a", "test-b", "test-c" })
				WebApp.update("INSERT INTO APP_SHOW_DISPLAY (MYQRYID, COLID, DISMK, DISSEQ) VALUES (?, ?, ?, ?)", "test-q", col, "0", 9);
			// displayColumnId names the chosen columns, separated by backquotes, in the order they
			// should take.
			assertEquals(OK, WebApp.post("/" + family + "/showdisplay/ShowDisplayHandler.do", "action", "batch_udpate", "myqryid", "test-q",
					"displayColumnId", "test-b`test-a", "forward", "/x.jsp"));
			// Concatenates DISMK and DISSEQ so that one lookup checks both. For example, "19"
			// means DISMK 1 and DISSEQ 9.
			String order = "SELECT DISMK || DISSEQ FROM APP_SHOW_DISPLAY WHERE MYQRYID = ? AND COLID = ?";
			// test-b, first in the list, gets DISSEQ 1 and test-a gets 2, both with DISMK 0.
			// test-c, not listed, becomes DISMK 1 and keeps DISSEQ 9.
			assertEquals("01", WebApp.value(order, "test-q", "test-b"));
			assertEquals("02", WebApp.value(order, "test-q", "test-a"));
			assertEquals("19", WebApp.value(order, "test-q", "test-c"));
			// @After runs only once, after the whole test, so the rows seeded for this family must
			// be cleared here before the next family re-inserts the same three.
			cleanUp();
		}
	}

	@Test
	public void rowsWithTheirColumnRoundTripThroughXml() throws Exception {
		// The grid column gives the view a COLNM to join onto the show-display row.
		WebApp.update("INSERT INTO ADM_GRIDCOLUMN (COLID, COLNM) VALUES (?, ?)", "990113", "name");
		WebApp.update("INSERT INTO APP_SHOW_DISPLAY (MYQRYID, COLID, DISSEQ) VALUES (?, ?, ?)", "test-q", "990113", 1);
		assertEquals("name", WebApp.value("SELECT COLNM FROM V_APP_SHOW_DISPLAY WHERE MYQRYID = ?", "test-q"));
		// Serialises the rows getAllShowDisplay returns, encodes the text as GBK and parses it
		// back. Equal sizes show that no row was lost in the round trip.
		ShowDisplayXMLForm xml = new ShowDisplayXMLForm(new ShowDisplay().getAllShowDisplay());
		ShowDisplayXMLForm back = new ShowDisplayXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
	}
}
