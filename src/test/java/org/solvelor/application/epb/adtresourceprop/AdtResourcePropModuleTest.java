/*
 * Checks that ADT_RESOURCE_PROP rows are created, updated and removed through the handler, and
 * that they round-trip through XML. The three posted flags cactionstr, uactionstr and dactionstr
 * are stored as one ACTIONSTR column. The test reads that column back after each write.
 */
package org.solvelor.application.epb.adtresourceprop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.adtresourceprop.bean.AdtResourcePropXMLForm;
import org.solvelor.test.WebApp;

public class AdtResourcePropModuleTest {
	private static final String HANDLER = "/epb/adtresourceprop/AdtResourcePropHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADT_RESOURCE_PROP WHERE RESPROPCD LIKE ?", "test-%");
	}

	@Test
	public void formPostsJoinTheActionFlagsAndRemoveThroughTheController() throws Exception {
		assertTrue(WebApp.post(HANDLER, "action", "create", "adtresid", "5", "respropcd", "test-a", "respropnm", "A",
				"keywordmk", "0", "cactionstr", "1", "uactionstr", "0", "dactionstr", "1", "forward", "/rp.jsp")
				.startsWith("/app/rp.jsp?msg=0&msgd=0001"));
		String id = WebApp.value("SELECT RESPROPID FROM ADT_RESOURCE_PROP WHERE RESPROPCD = ?", "test-a");
		// The flags join in c, u, d order, so 1, 0, 1 gives 101.
		assertEquals("101", WebApp.value("SELECT ACTIONSTR FROM ADT_RESOURCE_PROP WHERE RESPROPID = ?", id));
		assertTrue(WebApp.post(HANDLER, "action", "update", "respropid", id, "adtresid", "5", "respropcd", "test-a",
				"respropnm", "B", "keywordmk", "0", "cactionstr", "0", "uactionstr", "1", "dactionstr", "1", "forward", "/rp.jsp")
				.startsWith("/app/rp.jsp?msg=0&msgd=0001"));
		// After the update, 0, 1, 1 gives 011, so the old string is replaced, not merged.
		assertEquals("011", WebApp.value("SELECT ACTIONSTR FROM ADT_RESOURCE_PROP WHERE RESPROPID = ?", id));
		AdtResourcePropXMLForm xml = new AdtResourcePropXMLForm(new AdtResourceProp().getAllAdtResourceProp());
		// Round trip: serialise every row, re-parse the GBK bytes and compare the counts.
		AdtResourcePropXMLForm back = new AdtResourcePropXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(WebApp.post(HANDLER, "action", "remove", "respropid", id, "forward", "/rp.jsp").startsWith("/app/rp.jsp?msg=0&msgd=0001"));
		assertNull(WebApp.value("SELECT RESPROPID FROM ADT_RESOURCE_PROP WHERE RESPROPCD = ?", "test-a"));
	}
}
