/*
 * Exercises the policy-resource link table ADT_PLC_CFGRES. Form posts create, update and remove a
 * link identified by its generated PLCRESID. A second test serializes all links to XML and expects
 * the linked resource's name from ADT_RESOURCE in the output. Cleanup removes links whose APID
 * starts with "test-".
 */
package org.solvelor.application.console.cfgres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.cfgres.bean.CfgresXMLForm;
import org.solvelor.test.WebApp;

public class CfgresModuleTest {
	private static final String HANDLER = "/console/cfgres/CfgresHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADT_PLC_CFGRES WHERE APID LIKE ?", "test-%");
	}

	/**
	 * Finds the generated key from the APID; null once the link is gone.
	 */
	static String id(String apid) throws Exception {
		return WebApp.value("SELECT PLCRESID FROM ADT_PLC_CFGRES WHERE APID = ?", apid);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveThroughTheController() throws Exception {
		assertTrue(WebApp.post(HANDLER, "action", "create", "apid", "test-p", "resid", "11", "forward", "/cr.jsp")
				.startsWith("/app/cr.jsp?msg=0&msgd=0001"));
		String id = id("test-p");
		assertTrue(WebApp.post(HANDLER, "action", "update", "plcresid", id, "apid", "test-p", "resid", "12", "forward", "/cr.jsp")
				.startsWith("/app/cr.jsp?msg=0&msgd=0001"));
		assertEquals("12", WebApp.value("SELECT RESID FROM ADT_PLC_CFGRES WHERE PLCRESID = ?", id));
		assertTrue(WebApp.post(HANDLER, "action", "remove", "plcresid", id, "forward", "/cr.jsp").startsWith("/app/cr.jsp?msg=0&msgd=0001"));
		assertNull(id("test-p"));
	}

	@Test
	public void xmlRoundTripsWithTheResourceNames() throws Exception {
		// This resource row is outside the @After cleanup, so the finally block below deletes it.
		WebApp.update("INSERT INTO ADT_RESOURCE (ADTRESID, RESCD, RESNM) VALUES ('test-r', 'R', 'test-res')");
		WebApp.update("INSERT INTO ADT_PLC_CFGRES (APID, RESID) VALUES (?, 'test-r')", "test-q");
		try {
			CfgresXMLForm xml = new CfgresXMLForm(new Cfgres().getAllCfgres());
			CfgresXMLForm back = new CfgresXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
			assertEquals(xml.getSize(), back.getSize());
			// The name test-res exists only in ADT_RESOURCE, so finding it in the XML shows the
			// links are read together with their resources.
			assertTrue(xml.toString().contains("test-res"));
		} finally {
			WebApp.update("DELETE FROM ADT_RESOURCE WHERE ADTRESID = ?", "test-r");
		}
	}
}
