/*
 * Checks the single-series chart module. APP_CHARTSINGLE rows are created, updated and removed
 * through both the form handler and the DWR handler, and a row is fetched by id. LogActionChart is
 * expected to group LOG_ADT_APP rows of one resource by action into rows that survive a trip
 * through ChartSingleXMLForm. Test rows have ids starting "test-" for the cleanup.
 */
package org.solvelor.application.chart.chartsingle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.chart.chartsingle.bean.ChartSingleForm;
import org.solvelor.application.chart.chartsingle.bean.ChartSingleXMLForm;
import org.solvelor.application.chart.chartsingle.chart.LogActionChart;
import org.solvelor.test.WebApp;

public class ChartSingleModuleTest {
	private static final String HANDLER = "/chart/chartsingle/ChartSingleHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_CHARTSINGLE WHERE ID LIKE ?", "test-%");
		WebApp.update("DELETE FROM LOG_ADT_APP WHERE LOGADTID LIKE ?", "test-%");
	}

	@Test
	public void formPostsAndDwrCallsCreateUpdateAndRemoveARow() throws Exception {
		assertEquals("/app/c.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "cnt", "3", "subqrystr", "q",
				"id", "test-1", "name", "n", "forward", "/c.jsp"));
		// The update keeps id test-1 and changes cnt to 4 and name to m. The query below matches
		// on both new values.
		assertEquals("/app/c.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "update", "cnt", "4", "subqrystr", "q",
				"id", "test-1", "name", "m", "forward", "/c.jsp"));
		assertEquals("4", WebApp.value("SELECT CNT FROM APP_CHARTSINGLE WHERE ID = ? AND NAME = ?", "test-1", "m"));
		WebApp.post(HANDLER, "action", "remove", "id", "test-1", "forward", "/c.jsp");
		assertNull(WebApp.value("SELECT CNT FROM APP_CHARTSINGLE WHERE ID = ?", "test-1"));
		// The DWR create takes one object built from field pairs, and its reply text must contain
		// "true". The message of the assertion is the reply itself, so a failure shows what came
		// back.
		String reply = WebApp.dwr("chart_ChartSingleDWRHandler", "create", WebApp.dwrObject("cnt", "5", "id", "test-2", "name", "d"));
		assertTrue(reply, reply.contains("true"));
		// The DWR remove needs only the id.
		WebApp.dwr("chart_ChartSingleDWRHandler", "remove", WebApp.dwrObject("id", "test-2"));
		assertNull(WebApp.value("SELECT CNT FROM APP_CHARTSINGLE WHERE ID = ?", "test-2"));
	}

	@Test
	public void aRowIsFetchedByItsId() throws Exception {
		WebApp.post(HANDLER, "action", "create", "cnt", "3", "subqrystr", "q", "id", "test-1", "name", "n", "forward", "/c.jsp");
		WebApp.post(HANDLER, "action", "create", "cnt", "4", "subqrystr", "q", "id", "test-2", "name", "m", "forward", "/c.jsp");
		// Two rows exist, but fetching by test-2 must return that one alone, with name m rather
		// than test-1's name n.
		ArrayList rows = new ChartSingle().getChartSingleById("test-2");
		assertEquals(1, rows.size());
		assertEquals("m", ((ChartSingleForm) rows.get(0)).getName());
	}

	@Test
	public void pieChartCountsTheActionsOfAResourceAndRoundTripsThroughXml() throws Exception {
		// Three log rows on test-res: action a1 twice and a2 once. Each action's name is its id
		// plus "-name".
		for (String[] r : new String[][] {{"test-1", "a1"}, {"test-2", "a1"}, {"test-3", "a2"}})
			WebApp.update("INSERT INTO LOG_ADT_APP (LOGADTID, ACTIONID, ACTIONNM, ADTRESID) VALUES (?, ?, ?, 'test-res')", r[0], r[1], r[1] + "-name");
		ArrayList rows = new LogActionChart().getPieChart("test-res");
		// Grouping by action gives two rows. The first is a1 with count "2", so the a1 group is
		// expected ahead of a2.
		assertEquals(2, rows.size());
		ChartSingleForm first = (ChartSingleForm) rows.get(0);
		assertEquals("a1", first.getId());
		assertEquals("2", first.getCnt());
		ChartSingleXMLForm xml = new ChartSingleXMLForm(rows);
		ChartSingleXMLForm back = new ChartSingleXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(2, back.getSize());
		// The second row after parsing is still a2, so the XML keeps the row order as well as the
		// count.
		assertEquals("a2-name", ((ChartSingleForm) back.toArrayList().get(1)).getName());
	}
}
