/*
 * Tests ADM_NOUNDESC, keyed by a NOUNCD the caller chooses. It runs create, update and remove
 * through both handler families, then create and remove through the epb DWR handler, followed by
 * the console NounDescTest main. name(cd) reads NOUNNAME and gives null once the code is gone.
 */
package org.solvelor.application.epb.noundesc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.noundesc.NounDescTest;
import org.solvelor.test.WebApp;

public class NounDescModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_NOUNDESC WHERE NOUNCD LIKE ?", "test-%");
	}

	private static String name(String cd) throws Exception {
		return WebApp.value("SELECT NOUNNAME FROM ADM_NOUNDESC WHERE NOUNCD = ?", cd);
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveThroughTheController() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/noundesc/NounDescHandler.do";
			String cd = "test-" + family;
			assertEquals(OK, WebApp.post(handler, "action", "create", "nouncd", cd, "nounname", "a", "context", "c", "forward", "/x.jsp"));
			// Only the update reply ends with nouncd.
			assertEquals(OK + "&nouncd=" + cd, WebApp.post(handler, "action", "update", "nouncd", cd, "nounname", "b", "context", "c", "forward", "/x.jsp"));
			assertEquals("b", name(cd));
			assertEquals(OK, WebApp.post(handler, "action", "remove", "nouncd", cd, "forward", "/x.jsp"));
			assertNull(name(cd));
		}
	}

	@Test
	public void dwrCreatesAndRemovesAndTheConsoleMainRuns() throws Exception {
		WebApp.dwr("epb_NounDescDWRHandler", "create", WebApp.dwrObject("nouncd", "test-d", "nounname", "a", "context", "c"));
		assertEquals("a", name("test-d"));
		WebApp.dwr("epb_NounDescDWRHandler", "remove", WebApp.dwrObject("nouncd", "test-d"));
		assertNull(name("test-d"));
		NounDescTest.main(new String[0]);
		// A row with the literal code nouncd is deleted here because the test- pattern in cleanUp
		// does not match it.
		WebApp.update("DELETE FROM ADM_NOUNDESC WHERE NOUNCD = ?", "nouncd");
	}
}
