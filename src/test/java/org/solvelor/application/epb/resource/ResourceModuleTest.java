/*
 * Tests resource access records in ADT_RESOURCE through both handler families, and a GBK round
 * trip of all rows through XML. Each family posts its own apid, test-epb or test-console, so the
 * loop passes never read each other's rows and cleanUp removes both by prefix.
 */
package org.solvelor.application.epb.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.resource.bean.ResourceXMLForm;
import org.solvelor.test.WebApp;

public class ResourceModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADT_RESOURCE WHERE APID LIKE ?", "test-%");
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveThroughTheController() throws Exception {
		for (String family : new String[] { "epb", "console" }) {
			String handler = "/" + family + "/resource/ResourceHandler.do";
			String apid = "test-" + family;
			// Create's location has no rcdid, so the generated key is read back by apid.
			assertEquals(OK, WebApp.post(handler, "action", "create", "apid", apid, "objectid", "o1", "objectname", "n1",
					"sessionID", "s", "accoperid", "1", "acctime", "2026-01-01", "forward", "/x.jsp"));
			String id = WebApp.value("SELECT RCDID FROM ADT_RESOURCE WHERE APID = ?", apid);
			// Update's location does carry the rcdid.
			assertEquals(OK + "&rcdid=" + id, WebApp.post(handler, "action", "update", "rcdid", id, "apid", apid, "objectid", "o2",
					"objectname", "n2", "sessionID", "s", "accoperid", "1", "acctime", "2026-01-02", "forward", "/x.jsp"));
			// Checked through the V_ADT_RESOURCE view: the object name changed from n1 to n2.
			assertEquals("n2", WebApp.value("SELECT OBJECTNAME FROM V_ADT_RESOURCE WHERE RCDID = ?", id));
			// Remove's location is not checked; the deletion is checked instead.
			WebApp.post(handler, "action", "remove", "rcdid", id, "forward", "/x.jsp");
			assertNull(WebApp.value("SELECT RCDID FROM ADT_RESOURCE WHERE RCDID = ?", id));
		}
	}

	@Test
	public void rowsRoundTripThroughXml() throws Exception {
		// Makes sure there is at least one row to serialise; only APID and OBJECTNAME are set.
		WebApp.update("INSERT INTO ADT_RESOURCE (APID, OBJECTNAME) VALUES (?, ?)", "test-x", "n");
		ResourceXMLForm xml = new ResourceXMLForm(new Resource().getAllResource());
		ResourceXMLForm back = new ResourceXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.toArrayList().size() >= 1);
	}
}
