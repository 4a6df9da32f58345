/*
 * Checks the data-permission module: the epb and console handlers both create, update and remove
 * ADM_DATA rows, a DWR create adds another, and the console XML form rebuilds the table from its
 * own GBK text. Rows are found by a test- data code and deleted after each test.
 */
package org.solvelor.application.epb.datapermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.datapermission.Datapermission;
import org.solvelor.application.console.datapermission.bean.DatapermissionXMLForm;
import org.solvelor.test.WebApp;

/** epb datapermission and console datapermission share ADM_DATA (and the console form). */
public class DataPermissionModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_DATA WHERE DATA_CD LIKE ?", "test-%");
	}

	private static String id(String code) throws Exception {
		return WebApp.value("SELECT DATAID FROM ADM_DATA WHERE DATA_CD = ?", code);
	}

	@Test
	public void bothFamiliesPostCreateUpdateAndRemove() throws Exception {
		// The two handler paths differ in capitalisation as well as in family.
		for (String h : new String[] {"/epb/datapermission/DataPermissionHandler.do", "/console/datapermission/DatapermissionHandler.do"}) {
			// pDataid 0 and resourceType 2 are sent with every create and update.
			assertTrue(WebApp.post(h, "action", "create", "dataCode", "test-a", "dataName", "n", "dataType", "1", "pDataid", "0", "resourceType", "2", "forward", "/x.jsp").startsWith(OK));
			String id = id("test-a");
			// Only the name changes, so the check reads DATA_NM.
			assertTrue(WebApp.post(h, "action", "update", "dataId", id, "dataCode", "test-a", "dataName", "n2", "dataType", "1", "pDataid", "0", "resourceType", "2", "forward", "/x.jsp").startsWith(OK));
			assertEquals("n2", WebApp.value("SELECT DATA_NM FROM ADM_DATA WHERE DATAID = ?", id));
			assertEquals(OK, WebApp.post(h, "action", "remove", "dataId", id, "forward", "/x.jsp"));
			// Each pass has to end with no test-a row, or the next family's lookup by code would
			// be ambiguous.
			assertNull(id("test-a"));
		}
	}

	@Test
	public void dwrCreatesAndTheRowsRoundTripThroughXml() throws Exception {
		// The DWR create sends only code, name and type.
		String reply = WebApp.dwr("epb_DataPermissionDWRHandler", "create", WebApp.dwrObject("dataCode", "test-b", "dataName", "n", "dataType", "1"));
		assertTrue(reply, reply.contains("true"));
		// The epb module shares the console form, so the console classes do the XML check.
		DatapermissionXMLForm xml = new DatapermissionXMLForm(new Datapermission().getAllDatapermission());
		DatapermissionXMLForm back = new DatapermissionXMLForm(new java.io.ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.toArrayList().size());
	}
}
