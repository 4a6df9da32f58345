/*
 * Checks the code-usage module through both handler families and the DWR handler, which share
 * BAS_CODEUSED. Each test creates a row named test-something, finds its key through the
 * V_BAS_CODEUSED view, changes or removes it, and the after-hook deletes any test- rows left
 * behind.
 */
package org.solvelor.application.epb.codeused;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

/** epb and console codeused share BAS_CODEUSED (read through V_BAS_CODEUSED). */
public class CodeUsedModuleTest {
	/**
	 * The redirect every handler here returns on success for forward /x.jsp.
	 */
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM BAS_CODEUSED WHERE COLNM LIKE ?", "test-%");
	}

	/**
	 * Returns null once no row has the name, which the removal checks rely on.
	 */
	private static String id(String colnm) throws Exception {
		return WebApp.value("SELECT USEDID FROM V_BAS_CODEUSED WHERE COLNM = ?", colnm);
	}

	@Test
	public void epbFormPostsCreateUpdateAndRemove() throws Exception {
		String h = "/epb/codeused/CodeUsedHandler.do";
		// Here operlist is posted directly as a two-character string.
		assertTrue(WebApp.post(h, "action", "create", "categoryId", "c1", "colnm", "test-a", "operlist", "11", "tnm", "T", "forward", "/x.jsp").startsWith(OK));
		String id = id("test-a");
		assertTrue(WebApp.post(h, "action", "update", "usedid", id, "categoryId", "c1", "colnm", "test-b", "operlist", "01", "tnm", "T", "forward", "/x.jsp").startsWith(OK));
		assertEquals("01", WebApp.value("SELECT OPERLIST FROM BAS_CODEUSED WHERE USEDID = ?", id));
		// The remove redirect is compared exactly, not by prefix.
		assertEquals(OK, WebApp.post(h, "action", "remove", "usedid", id, "forward", "/x.jsp"));
		assertNull(id("test-b"));
		// Also runs the package's own getAllCodeUsed check against the same data.
		new org.solvelor.application.epb.codeused.test.CodeUsedTest().getAllCodeUsed_TEST();
	}

	@Test
	public void consoleOperlistIsCanDeleteThenCanUpdateAndRemoveTakesIds() throws Exception {
		String h = "/console/codeused/CodeUsedHandler.do";
		// The console form has no operlist field; it sends canDelete and canUpdate separately.
		assertEquals(OK, WebApp.post(h, "action", "create", "categoryId", "c1", "colnm", "test-c", "tnm", "T", "canDelete", "1", "canUpdate", "0", "forward", "/x.jsp"));
		String id = id("test-c");
		// canDelete 1 and canUpdate 0 give "10": the delete flag is the first character and the
		// update flag the second.
		assertEquals("10", WebApp.value("SELECT OPERLIST FROM V_BAS_CODEUSED WHERE USEDID = ?", id));
		assertEquals("1", WebApp.value("SELECT CANDELETE FROM V_BAS_CODEUSED WHERE USEDID = ?", id));
		// The console remove takes its keys in an ids field instead of usedid.
		assertEquals(OK, WebApp.post(h, "action", "remove", "ids", id, "forward", "/x.jsp"));
		assertNull(id("test-c"));
	}

	@Test
	public void dwrCreatesAndRemoves() throws Exception {
		// DWR returns its reply as script text, so success is checked by the word true appearing
		// in it.
		String reply = WebApp.dwr("epb_CodeUsedDWRHandler", "create", WebApp.dwrObject("categoryId", "c1", "colnm", "test-d", "tnm", "T", "operlist", "11"));
		assertTrue(reply, reply.contains("true"));
		WebApp.dwr("epb_CodeUsedDWRHandler", "remove", WebApp.dwrObject("usedid", id("test-d")));
		assertNull(id("test-d"));
	}
}
