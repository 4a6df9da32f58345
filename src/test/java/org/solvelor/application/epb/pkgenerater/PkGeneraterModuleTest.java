/*
 * Tests the key table APP_PKGENERATER through both the epb and console handlers and both
 * PkGenerater classes. epb rows carry a generated id and a name; console rows are created and
 * removed by table name. The third test checks that two keys taken in a row for one table name
 * differ by one across the two classes, and that getTmpDataId returns the value stored under
 * TMPDATA.
 */
package org.solvelor.application.epb.pkgenerater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class PkGeneraterModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		// Deletes any row whose name starts test- or whose table name starts TEST-, covering both
		// cases of the prefix.
		WebApp.update("DELETE FROM APP_PKGENERATER WHERE PKGENERATERNAME LIKE ? OR TABLENAME LIKE ?", "test-%", "TEST-%");
	}

	@Test
	public void epbFormPostsCreateUpdateAndRemove() throws Exception {
		String handler = "/epb/pkgenerater/PkGeneraterHandler.do";
		// The location carries no id, so the id is read back by the name.
		assertEquals(OK, WebApp.post(handler, "action", "create", "pkgeneraterName", "test-p", "pkgeneraterValue", "1", "forward", "/x.jsp"));
		String id = WebApp.value("SELECT PKGENERATERID FROM APP_PKGENERATER WHERE PKGENERATERNAME = ?", "test-p");
		WebApp.post(handler, "action", "update", "pkgeneraterId", id, "pkgeneraterName", "test-p", "pkgeneraterValue", "2", "forward", "/x.jsp");
		assertEquals("2", WebApp.value("SELECT PKGENERATERVALUE FROM APP_PKGENERATER WHERE PKGENERATERID = ?", id));
		assertEquals(OK, WebApp.post(handler, "action", "remove", "pkgeneraterId", id, "forward", "/x.jsp"));
		assertNull(WebApp.value("SELECT PKGENERATERID FROM APP_PKGENERATER WHERE PKGENERATERID = ?", id));
	}

	@Test
	public void consoleFormPostsCreateAndRemoveByTableName() throws Exception {
		String handler = "/console/pkgenerater/PkGeneraterHandler.do";
		// Console create takes only a table name; a count of exactly 1 means a single row for it.
		assertEquals(OK, WebApp.post(handler, "action", "create", "tableName", "test-t", "forward", "/x.jsp"));
		assertEquals("1", WebApp.value("SELECT COUNT(*) FROM APP_PKGENERATER WHERE TABLENAME = ?", "test-t"));
		assertEquals(OK, WebApp.post(handler, "action", "remove", "tableName", "test-t", "forward", "/x.jsp"));
		assertEquals("0", WebApp.value("SELECT COUNT(*) FROM APP_PKGENERATER WHERE TABLENAME = ?", "test-t"));
	}

	@Test
	public void keysOfATableFollowEachOtherInBothFamilies() throws Exception {
		// Example: if the epb class hands out 41 for test-k, the console class must hand out 42 on
		// the next call, so both classes read and advance the same row.
		long first = Long.parseLong(new PkGenerater().getNextOtherPK("test-k"));
		assertEquals(first + 1, Long.parseLong(new org.solvelor.application.console.pkgenerater.PkGenerater().getNextOtherPK("test-k")));
		// TMPDATA may already exist; this records whether it did, so the delete at the end removes
		// only a row this test made.
		boolean fresh = WebApp.value("SELECT TABLENAME FROM APP_PKGENERATER WHERE TABLENAME = ?", "TMPDATA") == null;
		String tmp = new org.solvelor.application.console.pkgenerater.PkGenerater().getTmpDataId("use", "session", "operator");
		// The id returned must equal the value stored under TMPDATA after the call.
		assertEquals(tmp, WebApp.value("SELECT PKGENERATERVALUE FROM APP_PKGENERATER WHERE TABLENAME = ?", "TMPDATA"));
		if (fresh)
			WebApp.update("DELETE FROM APP_PKGENERATER WHERE TABLENAME = ?", "TMPDATA");
	}
}
