/*
 * Exercises the single-series chart module. It creates, updates and removes a named count through
 * the epb handler and runs the builders that chart operator and resource counts. It also
 * round-trips APP_SINGLESERIESCHART rows through XML. Test rows use test- names and test- operator
 * logins, both deleted by @After.
 */
package org.solvelor.application.epb.singleserieschart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.singleserieschart.bean.SingleSeriesChartXMLForm;
import org.solvelor.application.epb.singleserieschart.chart.CountOperatorChart;
import org.solvelor.application.epb.singleserieschart.chart.CountResourceChart;
import org.solvelor.test.WebApp;

public class SingleSeriesChartModuleTest {
	private static final String HANDLER = "/epb/singleserieschart/SingleSeriesChartHandler.do";
	private static final String CNT = "SELECT CNT FROM APP_SINGLESERIESCHART WHERE NAME = ?";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_SINGLESERIESCHART WHERE NAME LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_OPERATOR WHERE LOGIN_NAME LIKE ?", "test-%");
	}

	@Test
	public void createUpdateAndRemoveOneNamedCountThroughTheController() throws Exception {
		// Create stores cnt 3 and update rewrites it to 5 under the same name; only the final
		// value is checked.
		assertEquals("/app/c.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "name", "test-a", "cnt", "3", "forward", "/c.jsp"));
		assertEquals("/app/c.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "update", "name", "test-a", "cnt", "5", "forward", "/c.jsp"));
		assertEquals("5", WebApp.value(CNT, "test-a"));
		assertEquals("/app/c.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "name", "test-a", "forward", "/c.jsp"));
		assertNull(WebApp.value(CNT, "test-a"));
	}

	@Test
	public void chartsCountOperatorsAndResourcesAndTheRowsRoundTripThroughXml() throws Exception {
		// Adds an operator so the operator chart has a row to count. The assertions check only the
		// chart markup, not the number.
		WebApp.update("INSERT INTO ADM_OPERATOR (OPERID, LOGIN_NAME, EMPID) VALUES (?, ?, ?)", 990001, "test-op", 7);
		String operators = new CountOperatorChart().getCountOperatorChart();
		// Pins the start of the chart element with its caption and one set element with its label.
		// The value attribute is left open.
		assertTrue(operators, operators.startsWith("<chart caption='按账户进行统计' ") && operators.contains("<set label='对应人员账户' value='"));
		String resources = new CountResourceChart().getCountResourceChart();
		assertTrue(resources, resources.contains("<set label='菜单资源' value='"));
		// Seeds a row so the round trip has at least one row to carry, which the final assertion
		// checks.
		WebApp.update("INSERT INTO APP_SINGLESERIESCHART (NAME, CNT) VALUES (?, ?)", "test-b", 2);
		// Serialises the rows getAllSingleSeriesChart returns, parses the GBK-encoded text back
		// and compares the sizes.
		SingleSeriesChartXMLForm xml = new SingleSeriesChartXMLForm(new SingleSeriesChart().getAllSingleSeriesChart());
		SingleSeriesChartXMLForm back = new SingleSeriesChartXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
	}
}
