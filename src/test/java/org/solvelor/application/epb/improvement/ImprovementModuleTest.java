/*
 * Tests improvement records in two families that write to different tables: epb writes title and
 * content to ADM_IMPROVEMENT, and console writes name and value to APP_IMPROVEMENT. Each family
 * creates a record, finds the generated id by its test- label, then updates and removes the record
 * through its controller. cleanUp clears both tables by that prefix, and a last test round-trips
 * the epb form through UTF-8 XML.
 */
package org.solvelor.application.epb.improvement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.improvement.bean.ImprovementXMLForm;
import org.solvelor.test.WebApp;

public class ImprovementModuleTest {
	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_IMPROVEMENT WHERE TITLE LIKE ?", "test-%");
		WebApp.update("DELETE FROM APP_IMPROVEMENT WHERE IMPROVEMENTNAME LIKE ?", "test-%");
	}

	@Test
	public void epbCreateUpdateAndRemoveThroughTheController() throws Exception {
		String handler = "/epb/improvement/ImprovementHandler.do";
		assertEquals("/app/i.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "create", "title", "test-i",
				"content", "c1", "operId", "o1", "forward", "/i.jsp"));
		// The generated id is read back by title, and the update redirect is then expected to
		// carry it as id.
		String id = WebApp.value("SELECT IMPID FROM ADM_IMPROVEMENT WHERE TITLE = ?", "test-i");
		assertEquals("/app/i.jsp?msg=0&msgd=0001&id=" + id, WebApp.post(handler, "action", "update", "id", id,
				"title", "test-i", "content", "c2", "forward", "/i.jsp"));
		assertEquals("c2", WebApp.value("SELECT CONTENT FROM ADM_IMPROVEMENT WHERE IMPID = ?", id));
		// The redirect from remove is not checked; only the missing row is.
		WebApp.post(handler, "action", "remove", "id", id, "forward", "/i.jsp");
		assertNull(WebApp.value("SELECT IMPID FROM ADM_IMPROVEMENT WHERE IMPID = ?", id));
	}

	@Test
	public void consoleCreateUpdateAndRemoveThroughTheController() throws Exception {
		String handler = "/console/improvement/ImprovementHandler.do";
		assertEquals("/app/i.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "create", "improvementName", "test-c",
				"improvementValue", "v1", "forward", "/i.jsp"));
		String id = WebApp.value("SELECT IMPROVEMENTID FROM APP_IMPROVEMENT WHERE IMPROVEMENTNAME = ?", "test-c");
		// The console update redirect is not checked here, only the stored value.
		WebApp.post(handler, "action", "update", "improvementId", id, "improvementName", "test-c", "improvementValue", "v2", "forward", "/i.jsp");
		assertEquals("v2", WebApp.value("SELECT IMPROVEMENTVALUE FROM APP_IMPROVEMENT WHERE IMPROVEMENTID = ?", id));
		WebApp.post(handler, "action", "remove", "improvementId", id, "forward", "/i.jsp");
		assertNull(WebApp.value("SELECT IMPROVEMENTID FROM APP_IMPROVEMENT WHERE IMPROVEMENTID = ?", id));
	}

	@Test
	public void rowsRoundTripThroughXml() throws Exception {
		// One inserted row makes sure the form is not empty; equal sizes show that parsing kept
		// every row.
		WebApp.update("INSERT INTO ADM_IMPROVEMENT (TITLE, CONTENT) VALUES (?, ?)", "test-x", "c");
		ImprovementXMLForm xml = new ImprovementXMLForm(new Improvement().getAllImprovement());
		ImprovementXMLForm back = new ImprovementXMLForm(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.getSize());
	}
}
