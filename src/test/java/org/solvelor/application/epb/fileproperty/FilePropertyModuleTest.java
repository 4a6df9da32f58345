/*
 * Checks that the epb and console file-property handlers create, update and remove the same table
 * row, and that the epb DWR handler creates and removes it too. Each test uses the file id test-f,
 * which cleanUp deletes afterwards by its test- prefix.
 */
package org.solvelor.application.epb.fileproperty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

/** epb and console fileproperty share APP_FILEPROP. */
public class FilePropertyModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_FILEPROP WHERE FILEID LIKE ?", "test-%");
	}

	/**
	 * Returns null when no row exists, which is how the remove steps are checked.
	 */
	private static String name() throws Exception {
		return WebApp.value("SELECT FILENAME FROM APP_FILEPROP WHERE FILEID = ?", "test-f");
	}

	@Test
	public void bothFamiliesPostCreateUpdateAndRemove() throws Exception {
		for (String family : new String[] {"epb", "console"}) {
			String h = "/" + family + "/fileproperty/FilePropertyHandler.do";
			// Create and update post the same full set of fields, but update changes only the
			// name. Reading b.txt back therefore shows that the update reached the existing row.
			assertTrue(WebApp.post(h, "action", "create", "fileId", "test-f", "fileName", "a.txt", "fileType", "text/plain", "fsize", "3", "uploadDate", "2026-01-01 10:00:00", "forward", "/x.jsp").startsWith(OK));
			assertTrue(WebApp.post(h, "action", "update", "fileId", "test-f", "fileName", "b.txt", "fileType", "text/plain", "fsize", "3", "uploadDate", "2026-01-01 10:00:00", "forward", "/x.jsp").startsWith(OK));
			assertEquals("b.txt", name());
			assertEquals(OK, WebApp.post(h, "action", "remove", "fileId", "test-f", "forward", "/x.jsp"));
			assertNull(name());
		}
	}

	@Test
	public void dwrCreatesAndRemoves() throws Exception {
		// The DWR create sends no type or size and still has to answer true and store the name.
		String reply = WebApp.dwr("epb_FilePropertyDWRHandler", "create", WebApp.dwrObject("fileId", "test-f", "fileName", "c.txt", "uploadDate", "2026-01-01 10:00:00"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("c.txt", name());
		WebApp.dwr("epb_FilePropertyDWRHandler", "remove", WebApp.dwrObject("fileId", "test-f"));
		assertNull(name());
	}
}
