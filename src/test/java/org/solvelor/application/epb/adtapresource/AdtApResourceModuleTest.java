/*
 * Checks that a link between an apid and an existing ADT_RESOURCE row can be created and removed
 * through the handler. It also checks that the full link list serialises to XML and parses back to
 * the same size. The resource row is seeded first, and both tables are cleaned afterwards.
 */
package org.solvelor.application.epb.adtapresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.adtapresource.bean.AdtApResourceXMLForm;
import org.solvelor.test.WebApp;

public class AdtApResourceModuleTest {
	private static final String HANDLER = "/epb/adtapresource/AdtApResourceHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADT_AP_RESOURCE WHERE APID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADT_RESOURCE WHERE ADTRESID LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateAndRemoveThroughTheControllerAndXmlRoundTrips() throws Exception {
		// The link refers to this resource by id, and its name Res one is later expected inside
		// the XML of the link list.
		WebApp.update("INSERT INTO ADT_RESOURCE (ADTRESID, RESCD, RESNM) VALUES (?, 'R1', 'Res one')", "test-r");
		assertTrue(WebApp.post(HANDLER, "action", "create", "adtresid", "test-r", "apid", "test-p", "forward", "/apr.jsp")
				.startsWith("/app/apr.jsp?msg=0&msgd=0001"));
		// AP_RESID is generated, so it is read back by apid for the remove.
		String id = WebApp.value("SELECT AP_RESID FROM ADT_AP_RESOURCE WHERE APID = ?", "test-p");
		AdtApResourceXMLForm xml = new AdtApResourceXMLForm(new AdtApResource().getAllAdtApResource());
		// The XML text is encoded as GBK bytes and parsed again; only the item count is compared.
		AdtApResourceXMLForm back = new AdtApResourceXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(xml.toString().contains("Res one"));
		assertTrue(WebApp.post(HANDLER, "action", "remove", "apResid", id, "forward", "/apr.jsp").startsWith("/app/apr.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value("SELECT AP_RESID FROM ADT_AP_RESOURCE WHERE APID = ?", "test-p"));
	}
}
