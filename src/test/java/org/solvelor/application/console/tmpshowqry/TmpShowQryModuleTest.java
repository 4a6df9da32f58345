/*
 * Checks that query conditions of a show mode can be kept through four routes: the console
 * handler, the epb handler, the batch_create action and the epb DWR handler. The conditions are
 * rows of TMP_SHOW_QRY keyed by TSHOWMODEID and COLID. Every row uses a test- mode id, so the LIKE
 * delete in cleanUp clears it after each test.
 */
package org.solvelor.application.console.tmpshowqry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class TmpShowQryModuleTest {
	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM TMP_SHOW_QRY WHERE TSHOWMODEID LIKE ?", "test-%");
	}

	/** The console and the epb handler both keep a query condition of a show mode. */
	@Test
	public void formPostsCreateUpdateAndRemoveAQueryCondition() throws Exception {
		// The same create, update and remove sequence runs against each family's handler. Because
		// remove ends each pass, the second family starts with no test-q row.
		for (String family : new String[] { "console", "epb" }) {
			String handler = "/" + family + "/tmpshowqry/TmpShowQryHandler.do";
			assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "create", "tshowmodeid", "test-q",
					"colid", "11", "qrytp", "1", "qryvalue", "a", "qryvalue1", "b", "forward", "/o.jsp"));
			assertEquals("/app/o.jsp?msg=0&msgd=0001&tshowmodeid=test-q&colid=11", WebApp.post(handler, "action", "update",
					"tshowmodeid", "test-q", "colid", "11", "qrytp", "2", "qryvalue", "c", "qryvalue1", "d", "forward", "/o.jsp"));
			assertEquals("c", WebApp.value("SELECT QRYVALUE FROM V_APP_SHOW_QRY_TMP WHERE TSHOWMODEID = ? AND COLID = ?", "test-q", "11"));
			WebApp.post(handler, "action", "remove", "tshowmodeid", "test-q", "colid", "11", "forward", "/o.jsp");
			assertNull(WebApp.value("SELECT COLID FROM TMP_SHOW_QRY WHERE TSHOWMODEID = ?", "test-q"));
		}
		TmpShowQryTest.main(new String[0]);
	}

	/** A batch replaces every query condition of the show mode with the columns it lists. */
	@Test
	public void batchCreateReplacesTheConditionsOfAShowMode() throws Exception {
		WebApp.update("INSERT INTO TMP_SHOW_QRY (TSHOWMODEID, COLID, QRYTP) VALUES (?, ?, ?)", "test-b", "99", "1");
		// Columns and types are backtick-separated lists read in parallel, so column 11 gets type
		// 1 and column 12 gets type 2. The pre-pre-existing column 99 is gone afterwards, which
		// leaves a count of 2.
		assertEquals("/app/o.jsp?msg=0", WebApp.post("/console/tmpshowqry/TmpShowQryHandler.do", "action", "batch_create",
				"tshowmodeid", "test-b", "colid", "11`12", "qrytp", "1`2", "forward", "/o.jsp"));
		assertEquals("2", WebApp.value("SELECT COUNT(*) FROM TMP_SHOW_QRY WHERE TSHOWMODEID = ?", "test-b"));
		assertEquals("2", WebApp.value("SELECT QRYTP FROM TMP_SHOW_QRY WHERE TSHOWMODEID = ? AND COLID = ?", "test-b", "12"));
	}

	/** A batch whose types are fewer than its columns fails and leaves the conditions as they were. */
	@Test
	public void batchCreateWithFewerTypesKeepsTheConditions() throws Exception {
		// cleanUp is called at the end of each pass, so the second family again starts from the
		// single seeded row 99.
		for (String family : new String[] { "epb", "console" }) {
			WebApp.update("INSERT INTO TMP_SHOW_QRY (TSHOWMODEID, COLID, QRYTP) VALUES (?, ?, ?)", "test-f", "99", "1");
			// Posting two columns with only one type returns msg=1 with no msgd. Row 99 still
			// being there shows the old conditions were not deleted before the failure.
			assertEquals("/app/o.jsp?msg=1", WebApp.post("/" + family + "/tmpshowqry/TmpShowQryHandler.do", "action", "batch_create",
					"tshowmodeid", "test-f", "colid", "11`12", "qrytp", "1", "forward", "/o.jsp"));
			assertEquals("99", WebApp.value("SELECT COLID FROM TMP_SHOW_QRY WHERE TSHOWMODEID = ?", "test-f"));
			cleanUp();
		}
	}

	@Test
	public void dwrCreatesAndRemovesAQueryCondition() throws Exception {
		// WebApp.dwrObject builds the bean argument from name/value pairs. The reply is passed as
		// the assertion message so that a failure prints it.
		String reply = WebApp.dwr("epb_TmpShowQryDWRHandler", "create", WebApp.dwrObject("tshowmodeid", "test-d", "colid", "12", "qrytp", "1", "qryvalue", "v"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("v", WebApp.value("SELECT QRYVALUE FROM TMP_SHOW_QRY WHERE TSHOWMODEID = ?", "test-d"));
		WebApp.dwr("epb_TmpShowQryDWRHandler", "remove", WebApp.dwrObject("tshowmodeid", "test-d", "colid", "12"));
		assertNull(WebApp.value("SELECT COLID FROM TMP_SHOW_QRY WHERE TSHOWMODEID = ?", "test-d"));
	}
}
