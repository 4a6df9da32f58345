/*
 * Checks BAS_CODE_RELATION links between a code id and data ids, created and removed through the
 * handler and added through DWR. All links use code id test-c. The DWR test also needs BAS_CODE
 * rows with the fixed numeric ids 990931 and 990932, which the cleanup removes separately.
 */
package org.solvelor.application.epb.coderelation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

public class CodeRelationModuleTest {
	private static final String HANDLER = "/epb/coderelation/CodeRelationHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM BAS_CODE_RELATION WHERE CODE_ID LIKE ?", "test-%");
		WebApp.update("DELETE FROM BAS_CODE WHERE CODE_ID IN (?, ?)", 990931, 990932);
	}

	private static String count() throws Exception {
		return WebApp.value("SELECT COUNT(1) FROM BAS_CODE_RELATION WHERE CODE_ID = ?", "test-c");
	}

	@Test
	public void formPostsRelateACodeToEachDataIdAndRemoveThem() throws Exception {
		// dataId is split on the backtick, so 901`902 makes two links.
		assertTrue(WebApp.post(HANDLER, "action", "create", "codeId", "test-c", "dataId", "901`902", "forward", "/rel.jsp")
				.startsWith("/app/rel.jsp?msg=0&msgd=0001"));
		assertEquals("2", count());
		// Remove takes a single data id, leaving the 902 link in place.
		assertTrue(WebApp.post(HANDLER, "action", "remove", "codeId", "test-c", "dataId", "901", "forward", "/rel.jsp")
				.startsWith("/app/rel.jsp?msg=0&msgd=0001"));
		assertEquals("1", count());
	}

	@Test
	public void aFailedCreateIsReportedAndTheOtherDataIdsAreStillRelated() throws Exception {
		// Fifty-one digits, which this test expects the database to reject.
		String tooLong = "123456789012345678901234567890123456789012345678901";
		// The first data id fails and the redirect carries msg=1, but 901 is still linked, so one
		// failure does not stop the remaining ids.
		assertTrue(WebApp.post(HANDLER, "action", "create", "codeId", "test-c", "dataId", tooLong + "`901", "forward", "/rel.jsp")
				.startsWith("/app/rel.jsp?msg=1"));
		assertEquals("1", count());
	}

	@Test
	public void codeAddDatasLinksTheNewDataIdBesideOneAlreadyLinked() throws Exception {
		WebApp.update("INSERT INTO BAS_CODE (CODE_ID, NAME, VALUE) VALUES (?, ?, ?), (?, ?, ?)", 990931, "test-a", "a", 990932, "test-b", "b");
		WebApp.update("INSERT INTO BAS_CODE_RELATION (CODE_ID, DATA_ID) VALUES (?, ?)", "test-c", "990931");
		// Here the data ids are comma separated; 990931 is already linked, so a count of 2 means
		// only 990932 was added.
		String reply = WebApp.dwr("epb_CodeRelationDWRHandler", "codeAddDatas",
				WebApp.dwrObject("codeId", "test-c", "dataId", "990931,990932"), "string:test", "string:test");
		assertTrue(reply, reply.contains("true"));
		assertEquals("2", count());
	}
}
