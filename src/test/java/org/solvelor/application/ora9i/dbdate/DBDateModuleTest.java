/*
 * Tests the database date module: its form handler and DWR handler create, update and remove
 * APP_DBDATE rows, and DBDate reads the database's current date and time. Every row name starts
 * with "test-", so the cleanup after each test can delete them all with one LIKE.
 */
package org.solvelor.application.ora9i.dbdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.ora9i.dbdate.test.DBDateTest;
import org.solvelor.test.WebApp;

public class DBDateModuleTest {
	/**
	 * Form handler path, relative to the /app context that WebApp adds.
	 */
	private static final String HANDLER = "/ora9i/dbdate/DBDateHandler.do";

	@After
	public void cleanUp() throws Exception {
		// The pattern matches test-a, test-b and test-c, covering every name the tests use.
		WebApp.update("DELETE FROM APP_DBDATE WHERE DBDATENAME LIKE ?", "test-%");
	}

	/**
	 * Finds a row's generated id by its name, or null if there is none.
	 */
	private static String id(String name) throws Exception {
		return WebApp.value("SELECT DBDATEID FROM APP_DBDATE WHERE DBDATENAME = ?", name);
	}

	@Test
	public void formPostsAndDwrCallsCreateUpdateAndRemove() throws Exception {
		assertEquals("/app/d.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "dbdateName", "test-a",
				"dbdateValue", "1", "forward", "/d.jsp"));
		String id = id("test-a");
		// The update renames test-a to test-b, so the later lookup has to use the new name.
		assertEquals("/app/d.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "update", "dbdateId", id,
				"dbdateName", "test-b", "dbdateValue", "2", "forward", "/d.jsp"));
		assertEquals("2", WebApp.value("SELECT DBDATEVALUE FROM APP_DBDATE WHERE DBDATEID = ?", id));
		WebApp.post(HANDLER, "action", "remove", "dbdateId", id, "forward", "/d.jsp");
		assertNull(id("test-b"));
		// The DWR fields use capitalised names, DBDateName and DBDateValue, unlike the form
		// fields.
		String reply = WebApp.dwr("ora9i_DBDateDWRHandler", "create", WebApp.dwrObject("DBDateName", "test-c", "DBDateValue", "3"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("3", WebApp.value("SELECT DBDATEVALUE FROM APP_DBDATE WHERE DBDATENAME = ?", "test-c"));
	}

	@Test
	public void readsTheDatabaseDateAndTime() throws Exception {
		DBDate date = new DBDate();
		// The expected date comes from SYSDATE formatted as YYYY-MM-DD in the same database.
		String now = WebApp.value("SELECT TO_CHAR(SYSDATE, 'YYYY-MM-DD') FROM DUAL");
		assertEquals(now, date.getCurrentDbDate());
		// The time must be that date, a space and two-digit hours, minutes and seconds, such as
		// the date followed by " 03:04:05".
		assertTrue(date.getCurrentDbTime(), date.getCurrentDbTime().matches(now + " \\d\\d:\\d\\d:\\d\\d"));
		DBDateTest.main(new String[0]);
	}
}
