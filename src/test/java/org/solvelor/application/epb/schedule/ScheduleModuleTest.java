/*
 * Tests one schedule through the form handler: create, read of its interval by id, update, listing
 * with the enabled name, a GBK XML round trip of all schedules, and remove. cleanUp deletes by the
 * schedule name prefix.
 */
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

public class ScheduleModuleTest {
	private static final String HANDLER = "/epb/schedule/ScheduleHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_SCHEDULE WHERE SCHEDULENM LIKE ?", "test-%");
	}

	/**
	 * Takes the first row getScheduleById returns; ArrayList.get throws if the list is empty.
	 */
	private static String interval(String id) throws Exception {
		return ((ScheduleForm) new Schedule().getScheduleById(id).get(0)).getInterval();
	}

	@Test
	public void createsUpdatesListsRoundTripsAndRemovesAScheduleThroughTheController() throws Exception {
		// The interval and the what text are stored as the strings given; only the prefix is
		// checked, because create may append more after the msg pair.
		assertTrue(WebApp.post(HANDLER, "action", "create", "schedulenm", "test-s", "interval", "SYSDATE+1", "what", "job;", "enabled", "1",
				"forward", "/j.jsp").startsWith("/app/j.jsp?msg=0&msgd=0001"));
		String id = WebApp.value("SELECT SCHEDULEID FROM ADM_SCHEDULE WHERE SCHEDULENM = ?", "test-s");
		assertEquals("SYSDATE+1", interval(id));
		assertTrue(WebApp.post(HANDLER, "action", "update", "scheduleID", id, "schedulenm", "test-s", "interval", "SYSDATE+7", "what", "job;",
				"enabled", "1", "forward", "/j.jsp").startsWith("/app/j.jsp?msg=0&msgd=0001"));
		assertEquals("SYSDATE+7", interval(id));
		ArrayList all = new Schedule().getAllSchedule();
		ScheduleForm row = null;
		for (Object o : all)
			if (id.equals(((ScheduleForm) o).getScheduleID()))
				row = (ScheduleForm) o;
		// A schedule posted with enabled 1 is listed with enabled name Y.
		assertEquals("Y", row.getEnabledName());
		// Writes every schedule, not just this one, to XML; the parsed size must match the list.
		ScheduleXMLForm back = new ScheduleXMLForm(new ByteArrayInputStream(new ScheduleXMLForm(all).toString().getBytes("GBK")));
		assertEquals(all.size(), back.getSize());
		// Remove returns the plain location, with nothing appended.
		assertEquals("/app/j.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "scheduleID", id, "forward", "/j.jsp"));
		assertNull(WebApp.value("SELECT SCHEDULEID FROM ADM_SCHEDULE WHERE SCHEDULEID = ?", id));
	}
}
