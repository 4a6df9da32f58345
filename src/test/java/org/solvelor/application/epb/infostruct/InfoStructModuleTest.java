/*
 * Drives the info-structure controllers of both families through create, update and remove, with a
 * separate test- code for each family. It also runs the console and epb InfoStructTest mains
 * before a UTF-8 XML round trip. cleanUp deletes rows by the test- prefix and also rows with the
 * literal code strcd, so neither kind carries over into the next run.
 */
package org.solvelor.application.epb.infostruct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.infostruct.InfoStructTest;
import org.solvelor.application.console.infostruct.bean.InfoStructXMLForm;
import org.solvelor.test.WebApp;

public class InfoStructModuleTest {
	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_INFOSTRUCT WHERE STRCD LIKE ? OR STRCD = ?", "test-%", "strcd");
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveThroughTheController() throws Exception {
		for (String family : new String[] {"epb", "console"}) {
			// A distinct code per family keeps the second pass from reading the row of the first
			// pass.
			String handler = "/" + family + "/infostruct/InfoStructHandler.do", code = "test-" + family;
			assertEquals("/app/s.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "create", "strcd", code,
					"strnm", "n1", "comm", "c", "forward", "/s.jsp"));
			String id = WebApp.value("SELECT STRID FROM ADM_INFOSTRUCT WHERE STRCD = ?", code);
			// The update redirect appends the id it saved; the create redirect does not.
			assertEquals("/app/s.jsp?msg=0&msgd=0001&strid=" + id, WebApp.post(handler, "action", "update", "strid", id,
					"strcd", code, "strnm", "n2", "comm", "c", "forward", "/s.jsp"));
			assertEquals("n2", WebApp.value("SELECT STRNM FROM ADM_INFOSTRUCT WHERE STRID = ?", id));
			WebApp.post(handler, "action", "remove", "strid", id, "forward", "/s.jsp");
			assertNull(WebApp.value("SELECT STRID FROM ADM_INFOSTRUCT WHERE STRID = ?", id));
		}
	}

	@Test
	public void mainsRunAndRowsRoundTripThroughXml() throws Exception {
		// Both mains are run only to show that they finish without throwing.
		InfoStructTest.main(new String[0]);
		org.solvelor.application.epb.infostruct.test.InfoStructTest.main(new String[0]);
		WebApp.update("INSERT INTO ADM_INFOSTRUCT (STRCD, STRNM) VALUES (?, ?)", "test-x", "n");
		InfoStructXMLForm xml = new InfoStructXMLForm(new org.solvelor.application.console.infostruct.InfoStruct().getAllInfoStruct());
		InfoStructXMLForm back = new InfoStructXMLForm(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.getSize());
	}
}
