/*
 * Checks that the configuration-instance handler touches only the row named by appdataid and
 * codeId. A second row, test-o, is seeded first and must keep its values through the create,
 * update and remove of test-d. Afterwards test-o is removed through the DWR handler. In between,
 * all rows are serialized to XML and parsed back to compare counts.
 */
package org.solvelor.application.console.cfginst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.cfginst.bean.CfginstXMLForm;
import org.solvelor.test.WebApp;

public class CfginstModuleTest {
	private static final String HANDLER = "/console/cfginst/CfginstHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_APPDATA_CFGINST WHERE APPDATAID LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveOneRowThroughTheControllerAndXmlRoundTrips() throws Exception {
		// test-o is the bystander row: its P_CODEID '0' and CODE_ID '8' are checked after the
		// other row changes.
		WebApp.update("INSERT INTO APP_APPDATA_CFGINST (APPDATAID, CODE_ID, P_CODEID, CATEGORY_ID) VALUES (?, '8', '0', '3')", "test-o");
		assertTrue(WebApp.post(HANDLER, "action", "create", "appdataid", "test-d", "codeId", "7", "pCodeid", "0", "categoryId", "3",
				"forward", "/ci.jsp").startsWith("/app/ci.jsp?msg=0&msgd=0001"));
		// The update changes pCodeid from 0 to 5, and only for the test-d row.
		assertTrue(WebApp.post(HANDLER, "action", "update", "appdataid", "test-d", "codeId", "7", "pCodeid", "5", "categoryId", "3",
				"forward", "/ci.jsp").startsWith("/app/ci.jsp?msg=0&msgd=0001"));
		assertEquals("5", WebApp.value("SELECT P_CODEID FROM APP_APPDATA_CFGINST WHERE APPDATAID = ?", "test-d"));
		assertEquals("0", WebApp.value("SELECT P_CODEID FROM APP_APPDATA_CFGINST WHERE APPDATAID = ?", "test-o"));
		CfginstXMLForm xml = new CfginstXMLForm(new Cfginst().getAllCfginst());
		CfginstXMLForm back = new CfginstXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		// Remove takes both appdataid and codeId as the key of the row.
		assertTrue(WebApp.post(HANDLER, "action", "remove", "appdataid", "test-d", "codeId", "7", "forward", "/ci.jsp")
				.startsWith("/app/ci.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value("SELECT CODE_ID FROM APP_APPDATA_CFGINST WHERE APPDATAID = ?", "test-d"));
		assertEquals("8", WebApp.value("SELECT CODE_ID FROM APP_APPDATA_CFGINST WHERE APPDATAID = ?", "test-o"));
		// The DWR reply is checked only for the text "true"; the table lookup below confirms the
		// deletion.
		assertTrue(WebApp.dwr("console_CfginstDWRHandler", "remove", WebApp.dwrObject("appdataid", "test-o", "codeId", "8")).contains("true"));
		assertNull(WebApp.value("SELECT CODE_ID FROM APP_APPDATA_CFGINST WHERE APPDATAID = ?", "test-o"));
	}
}
