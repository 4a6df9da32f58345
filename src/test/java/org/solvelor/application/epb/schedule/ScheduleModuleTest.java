package org.solvelor.application.epb.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.schedule.bean.ScheduleForm;
import org.solvelor.application.epb.schedule.bean.ScheduleXMLForm;
import org.solvelor.test.WebApp;

/** Insert, update and the read by id name the column INTERVAL unquoted, which MariaDB reserves: they need a real Oracle server. */
public class ScheduleModuleTest {
	private static final String HANDLER = "/epb/schedule/ScheduleHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_SCHEDULE WHERE SCHEDULENM LIKE ?", "test-%");
	}

	@Test
	public void listsRoundTripsAndRemovesAScheduleThroughTheController() throws Exception {
		WebApp.update("INSERT INTO ADM_SCHEDULE (SCHEDULENM, \"INTERVAL\", WHAT, ENABLED) VALUES (?, ?, ?, ?)", "test-s", "SYSDATE+1", "job;", "1");
		String id = WebApp.value("SELECT SCHEDULEID FROM ADM_SCHEDULE WHERE SCHEDULENM = ?", "test-s");
		ArrayList all = new Schedule().getAllSchedule();
		ScheduleForm row = null;
		for (Object o : all)
			if (id.equals(((ScheduleForm) o).getScheduleID()))
				row = (ScheduleForm) o;
		assertEquals("SYSDATE+1", row.getInterval());
		assertEquals("Y", row.getEnabledName());
		ScheduleXMLForm back = new ScheduleXMLForm(new ByteArrayInputStream(new ScheduleXMLForm(all).toString().getBytes("GBK")));
		assertEquals(all.size(), back.getSize());
		assertEquals("/app/j.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "scheduleID", id, "forward", "/j.jsp"));
		assertNull(WebApp.value("SELECT SCHEDULEID FROM ADM_SCHEDULE WHERE SCHEDULEID = ?", id));
		assertTrue(WebApp.post(HANDLER, "action", "create", "schedulenm", "test-t", "interval", "SYSDATE+1", "forward", "/j.jsp")
				.startsWith("/app/j.jsp?msg=1&msgd=0004"));
	}
}
