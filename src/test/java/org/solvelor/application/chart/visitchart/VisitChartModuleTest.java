package org.solvelor.application.chart.visitchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.chart.visitchart.bean.VisitChartForm;
import org.solvelor.application.chart.visitchart.bean.VisitChartXMLForm;
import org.solvelor.test.WebApp;

public class VisitChartModuleTest {
	private static final String HANDLER = "/chart/visitchart/VisitChartHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_VISITCHART WHERE LOGONDATE LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveARowAndItRoundTripsThroughXml() throws Exception {
		assertEquals("/app/v.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "logondate", "test-0101",
				"hourcnt", "2", "opercnt", "1", "forward", "/v.jsp"));
		assertEquals("/app/v.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "update", "logondate", "test-0101",
				"hourcnt", "3", "opercnt", "1", "forward", "/v.jsp"));
		assertEquals("3", WebApp.value("SELECT HOURCNT FROM APP_VISITCHART WHERE LOGONDATE = ?", "test-0101"));
		VisitChartForm form = new VisitChartForm();
		form.setLogondate("test-0101");
		form.setHourcnt("3");
		form.setOpercnt("1");
		ArrayList rows = new ArrayList();
		rows.add(form);
		VisitChartXMLForm back = new VisitChartXMLForm(new ByteArrayInputStream(new VisitChartXMLForm(rows).toString().getBytes("GBK")));
		assertEquals("3", ((VisitChartForm) back.toArrayList().get(0)).getHourcnt());
		assertEquals("/app/v.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "logondate", "test-0101", "forward", "/v.jsp"));
		assertNull(WebApp.value("SELECT HOURCNT FROM APP_VISITCHART WHERE LOGONDATE = ?", "test-0101"));
	}
}
