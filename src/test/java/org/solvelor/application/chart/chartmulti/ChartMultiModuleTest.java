/*
 * Checks the multi-series chart module. Form posts manage APP_CHARTMULTI rows keyed by id1 and
 * id2. LogDayResChart and LogPersonRes are expected to count LOG_ADT_APP and HIS_LOG_ADT_APP rows
 * into maps keyed by two joined values. All test rows carry ids starting with "test-" so the
 * cleanup can remove them from all three tables.
 */
package org.solvelor.application.chart.chartmulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.chart.chartmulti.chart.LogDayResChart;
import org.solvelor.application.chart.chartmulti.chart.LogPersonRes;
import org.solvelor.test.WebApp;

public class ChartMultiModuleTest {
	private static final String HANDLER = "/chart/chartmulti/ChartMultiHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_CHARTMULTI WHERE ID1 LIKE ?", "test-%");
		WebApp.update("DELETE FROM LOG_ADT_APP WHERE LOGADTID LIKE ?", "test-%");
		WebApp.update("DELETE FROM HIS_LOG_ADT_APP WHERE LOGADTID LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveARow() throws Exception {
		assertEquals("/app/c.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "cnt", "3", "subqrystr", "q",
				"id1", "test-x", "id2", "test-y", "name1", "a", "name2", "b", "forward", "/c.jsp"));
		// The update reuses both ids and changes cnt from 3 to 4 and name2 from b to c. The check
		// below matches on the new name2 to prove both fields changed.
		assertEquals("/app/c.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "update", "cnt", "4", "subqrystr", "q",
				"id1", "test-x", "id2", "test-y", "name1", "a", "name2", "c", "forward", "/c.jsp"));
		assertEquals("4", WebApp.value("SELECT CNT FROM APP_CHARTMULTI WHERE ID1 = ? AND NAME2 = ?", "test-x", "c"));
		// Remove is given both key ids.
		assertEquals("/app/c.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "id1", "test-x", "id2", "test-y", "forward", "/c.jsp"));
		assertNull(WebApp.value("SELECT CNT FROM APP_CHARTMULTI WHERE ID1 = ?", "test-x"));
	}

	@Test
	public void chartsCountTheLogRowsByDayResourceAndPerson() throws Exception {
		// Three log rows on resource test-res: two by operator test-op1 and one by test-op2, all
		// on 2001-02-03. Copies go into the history table a day later under query id test-q.
		for (String[] r : new String[][] {{"test-1", "test-op1"}, {"test-2", "test-op1"}, {"test-3", "test-op2"}}) {
			WebApp.update("INSERT INTO LOG_ADT_APP (LOGADTID, ACTIONID, ACTIONNM, ACTIONTIME, ADTRESID, RESNM, OPERID, OPERNAME) "
					+ "VALUES (?, 'a', 'view', TIMESTAMP'2001-02-03 10:00:00', 'test-res', 'r', ?, 'o')", r[0], r[1]);
			WebApp.update("INSERT INTO HIS_LOG_ADT_APP (LOGADTID, ACTIONID, ACTIONNM, ACTIONTIME, ADTRESID, RESNM, OPERID, OPERNAME, MYQRYID) "
					+ "VALUES (?, 'a', 'view', TIMESTAMP'2001-02-04 10:00:00', 'test-res', 'r', ?, 'o', 'test-q')", r[0], r[1]);
		}
		LogDayResChart day = new LogDayResChart();
		// Keys join day and resource with a comma, and counts are strings. All three rows fall on
		// 2001-02-03 with test-res, giving "3".
		assertEquals("3", day.getScrollStackedColChart().get("2001-02-03,test-res"));
		// Only the eleventh argument is set, to the query id the history rows carry. Their date,
		// 2001-02-04, forms the key, and the count again comes to 3.
		HashMap his = day.getHisLogAdtAppChart("", "", "", "", "", "", "", "", "", "", "test-q", "", "", "", "", "", "", "", "", "");
		assertEquals("3", his.get("2001-02-04,test-res"));
		// Keys here join operator and resource: test-op1 made two rows and test-op2 made one.
		HashMap person = new LogPersonRes().getScrollStackedColChart();
		assertEquals("2", person.get("test-op1,test-res"));
		assertEquals("1", person.get("test-op2,test-res"));
	}
}
