/*
 * Checks the visit chart module. Form posts manage APP_VISITCHART rows keyed by logon date, and a
 * form round-trips through VisitChartXMLForm. VisitChart is expected to sum visit hours per day
 * from ADT_VISIT and to count an auditor's visits in HIS_ADT_VISIT. The cleanup removes test rows
 * by their "test-" prefix, and the inserted role by its exact id 990021.
 */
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
		WebApp.update("DELETE FROM ADT_VISIT WHERE SESSIONID LIKE ?", "test-%");
		WebApp.update("DELETE FROM HIS_ADT_VISIT WHERE MYQRYID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_OPER_ROLE_PRI WHERE OPERID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_ROLE WHERE ROLEID = ?", 990021);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveARowAndItRoundTripsThroughXml() throws Exception {
		assertEquals("/app/v.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "logondate", "test-0101",
				"hourcnt", "2", "opercnt", "1", "forward", "/v.jsp"));
		assertEquals("/app/v.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "update", "logondate", "test-0101",
				"hourcnt", "3", "opercnt", "1", "forward", "/v.jsp"));
		assertEquals("3", WebApp.value("SELECT HOURCNT FROM APP_VISITCHART WHERE LOGONDATE = ?", "test-0101"));
		// The XML round trip uses a form built by hand with the values just written, not a row
		// read from the database, so exactly one row travels.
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

	/** A day's hours are the sum of its visits' logout minus logon times, in days times 24. */
	@Test
	public void theChartSumsTheHoursOfADaysVisits() throws Exception {
		// Both visits fall on 2001-05-06, and their session ids share the prefix "test-vc".
		String sql = "INSERT INTO ADT_VISIT (SESSIONID, LOGONTIME, LOGOUTTIME) VALUES (?, ?, ?)";
		WebApp.update(sql, "test-vc1", "2001-05-06 08:00:00", "2001-05-06 09:30:00");
		WebApp.update(sql, "test-vc2", "2001-05-06 10:00:00", "2001-05-06 11:00:00");
		// The time range spans the whole of 2001-05-06, and the ninth argument is "test-vc", the
		// common prefix of both session ids. Only the first returned row is examined.
		VisitChartForm day = (VisitChartForm) new VisitChart().getVisitChart("", "2001-05-06 00:00:00", "2001-05-06 23:59:59", "1", "", "",
				"", "", "test-vc", "", "").get(0);
		assertEquals("2001-05-06", day.getLogondate());
		// Worked sum: 08:00 to 09:30 is 1.5 hours and 10:00 to 11:00 is 1 hour, for 2.5. The count
		// is parsed as a double, so "2.5" and "2.50" both pass.
		assertEquals(2.5, Double.parseDouble(day.getHourcnt()), 0);
	}

	@Test
	public void anAuditorsVisitsCountInTheSystemHistoryChart() throws Exception {
		// A role with code SECURITY_AUDITOR under the fixed id 990021, which the cleanup deletes
		// by that exact id. The link row on the next line gives the same id as a string.
		WebApp.update("INSERT INTO ADM_ROLE (ROLEID, ROLE_NM, ROLE_CD, ENABLED) VALUES (?, 'a', 'SECURITY_AUDITOR', '0')", 990021);
		WebApp.update("INSERT INTO ADM_OPER_ROLE_PRI (ROLEID, OPERID) VALUES ('990021', 'test-aud')");
		// One history visit of an hour by operator test-aud, filed under query id test-q.
		WebApp.update("INSERT INTO HIS_ADT_VISIT (SESSIONID, OPERID, LOGONTIME, LOGOUTTIME, MYQRYID) VALUES (?, ?, ?, ?, ?)",
				"test-hv1", "test-aud", "2001-05-06 08:00:00", "2001-05-06 09:00:00", "test-q");
		// The fourth argument is "0" and the fifth is the query id test-q. A single row with
		// opercnt "1" is expected, counting the auditor once.
		ArrayList rows = new VisitChart().getHisVisitChart("", "", "", "0", "test-q", "", "", "", "", "", "", "");
		assertEquals(1, rows.size());
		assertEquals("1", ((VisitChartForm) rows.get(0)).getOpercnt());
	}
}
