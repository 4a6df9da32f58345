/*
 * Runs create, update and remove of a BAS_CODE row through the code handler, and checks the lookup
 * and the XML export in between. The row is found by its name, which the update changes from
 * test-a to test-b while the id stays the same.
 */
package org.solvelor.application.console.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.code.bean.CodeXMLForm;
import org.solvelor.test.WebApp;

public class CodeModuleTest {
	private static final String HANDLER = "/console/code/CodeHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM BAS_CODE WHERE NAME LIKE ?", "test-%");
	}

	private static String id(String name) throws Exception {
		return WebApp.value("SELECT CODE_ID FROM BAS_CODE WHERE NAME = ?", name);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveThroughTheControllerAndXmlRoundTrips() throws Exception {
		assertTrue(WebApp.post(HANDLER, "action", "create", "categoryId", "3", "name", "test-a", "value", "1", "sequence", "1",
				"enabled", "0", "favorite", "0", "pCodeId", "0", "forward", "/code.jsp").startsWith("/app/code.jsp?msg=0&msgd=0001"));
		String id = id("test-a");
		assertTrue(WebApp.post(HANDLER, "action", "update", "codeId", id, "categoryId", "3", "name", "test-b", "value", "2",
				"sequence", "1", "enabled", "0", "favorite", "0", "pCodeId", "0", "forward", "/code.jsp").startsWith("/app/code.jsp?msg=0&msgd=0001"));
		assertEquals("2", WebApp.value("SELECT VALUE FROM BAS_CODE WHERE CODE_ID = ?", id));
		// getInfoByCodeId returns a list whose first entry is the code id and whose third entry is
		// the name.
		ArrayList info = new Code().getInfoByCodeId(id);
		assertEquals(id, info.get(0));
		assertEquals("test-b", info.get(2));
		// getAllCode is called with "0" here, and the exported XML must contain the renamed code.
		CodeXMLForm xml = new CodeXMLForm(new Code().getAllCode("0"));
		CodeXMLForm back = new CodeXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		// Only the entry counts of the two forms are compared after the GBK round trip.
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(xml.toString().contains("test-b"));
		assertTrue(WebApp.post(HANDLER, "action", "remove", "codeId", id, "forward", "/code.jsp").startsWith("/app/code.jsp?msg=0&msgd=0001"));
		assertNull(id("test-b"));
	}
}
