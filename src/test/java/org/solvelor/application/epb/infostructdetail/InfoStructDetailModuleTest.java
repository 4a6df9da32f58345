/*
 * Tests info-structure details, which form a tree through P_STRDTLID. Both families must remove a
 * node together with every node below it, and must create and update a node through the
 * controller. The view must also join each detail to its structure's name. cleanUp deletes by the
 * test- codes and by the fixed id range used for the tree, so a failed removal does not leave
 * nodes behind.
 */
package org.solvelor.application.epb.infostructdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.infostructdetail.bean.InfoStructDetailXMLForm;
import org.solvelor.test.WebApp;

public class InfoStructDetailModuleTest {
	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_INFOSTRUCTDTL WHERE STRDTLCD LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_INFOSTRUCT WHERE STRCD LIKE ?", "test-%");
		// The tree rows get fixed ids so that each parent can be named before it is inserted; this
		// delete clears any ids the remove left behind.
		WebApp.update("DELETE FROM ADM_INFOSTRUCTDTL WHERE STRDTLID BETWEEN 990501 AND 990504");
	}

	/** remove takes the node and the nodes below it, an unrelated node stays. */
	@Test
	public void bothFamiliesRemoveANodeWithTheNodesBelowIt() throws Exception {
		for (String family : new String[] {"epb", "console"}) {
			// 990501 > 990502 > 990503, and 990504 on its own
			String[] parents = {"0", "990501", "990502", "0"};
			for (int i = 0; i < 4; i++)
				WebApp.update("INSERT INTO ADM_INFOSTRUCTDTL (STRDTLID, STRDTLCD, P_STRDTLID) VALUES (?, 'test-t', ?)", 990501 + i, parents[i]);
			assertTrue(WebApp.post("/" + family + "/infostructdetail/InfoStructDetailHandler.do", "action", "remove", "strdtlid", "990501",
					"forward", "/d.jsp").startsWith("/app/d.jsp?msg=0&msgd=0001"));
			// GROUP_CONCAT over the range must be just 990504: 990501 and its two descendants are
			// all gone, while the unrelated node stays.
			assertEquals("990504", WebApp.value("SELECT GROUP_CONCAT(STRDTLID) FROM ADM_INFOSTRUCTDTL WHERE STRDTLID BETWEEN 990501 AND 990504"));
			// 990504 is deleted by hand so the next family's inserts can reuse the same ids.
			WebApp.update("DELETE FROM ADM_INFOSTRUCTDTL WHERE STRDTLID = 990504");
		}
	}

	@Test
	public void bothFamiliesCreateAndUpdateThroughTheController() throws Exception {
		for (String family : new String[] {"epb", "console"}) {
			String handler = "/" + family + "/infostructdetail/InfoStructDetailHandler.do", code = "test-" + family;
			assertTrue(WebApp.post(handler, "action", "create", "strdtlcd", code, "strdtlnm", "n1", "strid", "1",
					"pStrdtlid", "0", "enabled", "1", "sortseq", "1", "forward", "/d.jsp").startsWith("/app/d.jsp?msg=0&msgd=0001"));
			String id = WebApp.value("SELECT STRDTLID FROM ADM_INFOSTRUCTDTL WHERE STRDTLCD = ?", code);
			// The update redirect appends the strdtlid it saved.
			assertEquals("/app/d.jsp?msg=0&msgd=0001&strdtlid=" + id, WebApp.post(handler, "action", "update", "strdtlid", id,
					"strdtlcd", code, "strdtlnm", "n2", "strid", "1", "pStrdtlid", "0", "enabled", "1", "sortseq", "1", "forward", "/d.jsp"));
			assertEquals("n2", WebApp.value("SELECT STRDTLNM FROM ADM_INFOSTRUCTDTL WHERE STRDTLID = ?", id));
		}
	}

	@Test
	public void viewJoinsTheStructureAndRowsRoundTripThroughXml() throws Exception {
		WebApp.update("INSERT INTO ADM_INFOSTRUCT (STRCD, STRNM) VALUES (?, ?)", "test-s", "structure");
		String strid = WebApp.value("SELECT STRID FROM ADM_INFOSTRUCT WHERE STRCD = ?", "test-s");
		// The detail points at the new structure, so the view can be checked for that structure's
		// name.
		WebApp.update("INSERT INTO ADM_INFOSTRUCTDTL (STRID, STRDTLCD, STRDTLNM, P_STRDTLID) VALUES (?, ?, ?, ?)", strid, "test-x", "n", "0");
		assertEquals("structure", WebApp.value("SELECT STRNM FROM V_ADM_INFOSTRUCTDTL WHERE STRDTLCD = ?", "test-x"));
		// Reads every detail through getAllStruct and parses the UTF-8 text back; equal sizes show
		// that no row was lost.
		InfoStructDetailXMLForm xml = new InfoStructDetailXMLForm(new org.solvelor.application.console.infostructdetail.InfoStructDetail().getAllStruct());
		InfoStructDetailXMLForm back = new InfoStructDetailXMLForm(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.getSize());
	}
}
