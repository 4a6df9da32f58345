/*
 * Checks the data-property module: the epb and console handlers both create, update and remove
 * ADM_INFOSTRDTL_DATAPROP rows, and DWR creates and removes one. Rows have no name to mark them,
 * so each test uses its own fixed STRDTLID and rows are found through V_ADM_INFOSTRDTL_DATAPROP.
 */
package org.solvelor.application.epb.dataprop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

/** epb and console dataprop share ADM_INFOSTRDTL_DATAPROP (read through V_ADM_INFOSTRDTL_DATAPROP). */
public class DatapropModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		// Deletes by the two ids the tests use: 990116 for the form posts and 990115 for DWR.
		WebApp.update("DELETE FROM ADM_INFOSTRDTL_DATAPROP WHERE STRDTLID IN (?, ?)", "990115", "990116");
	}

	private static String id(String strdtlid) throws Exception {
		return WebApp.value("SELECT INFOSTRDATAID FROM V_ADM_INFOSTRDTL_DATAPROP WHERE STRDTLID = ?", strdtlid);
	}

	@Test
	public void bothFamiliesPostCreateUpdateAndRemove() throws Exception {
		for (String family : new String[] {"epb", "console"}) {
			String h = "/" + family + "/dataprop/DatapropHandler.do";
			assertTrue(WebApp.post(h, "action", "create", "strdtlid", "990116", "propnm", "p", "propval", "1", "calfunid", "f", "forward", "/x.jsp").startsWith(OK));
			String id = id("990116");
			// The update names the row by the key read back after the create.
			assertTrue(WebApp.post(h, "action", "update", "infostrdataid", id, "strdtlid", "990116", "propnm", "p", "propval", "2", "calfunid", "f", "forward", "/x.jsp").startsWith(OK));
			assertEquals("2", WebApp.value("SELECT PROPVAL FROM ADM_INFOSTRDTL_DATAPROP WHERE INFOSTRDATAID = ?", id));
			// Remove is sent both the row key and its strdtlid.
			assertTrue(WebApp.post(h, "action", "remove", "infostrdataid", id, "strdtlid", "990116", "forward", "/x.jsp").startsWith(OK));
			assertNull(id("990116"));
		}
	}

	@Test
	public void dwrCreatesAndRemoves() throws Exception {
		// The DWR create leaves out calfunid.
		String reply = WebApp.dwr("epb_DatapropDWRHandler", "create", WebApp.dwrObject("strdtlid", "990115", "propnm", "p", "propval", "1"));
		assertTrue(reply, reply.contains("true"));
		// The DWR remove takes the same two keys as the form remove.
		WebApp.dwr("epb_DatapropDWRHandler", "remove", WebApp.dwrObject("infostrdataid", id("990115"), "strdtlid", "990115"));
		assertNull(id("990115"));
	}
}
