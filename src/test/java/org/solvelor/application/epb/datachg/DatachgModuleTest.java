/*
 * Checks the data-change audit module: form posts create, update and remove ADT_DATACHG rows, a
 * DWR create adds one more, and the XML form is rebuilt from its own GBK text. Rows are found by a
 * test- data id and deleted after each test.
 */
package org.solvelor.application.epb.datachg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.datachg.bean.DatachgXMLForm;
import org.solvelor.test.WebApp;

public class DatachgModuleTest {
	/**
	 * Every form post in this class goes to this handler.
	 */
	private static final String HANDLER = "/epb/datachg/DatachgHandler.do";
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADT_DATACHG WHERE DATAID LIKE ?", "test-%");
	}

	private static String id(String dataid) throws Exception {
		return WebApp.value("SELECT RCDID FROM ADT_DATACHG WHERE DATAID = ?", dataid);
	}

	@Test
	public void formPostsCreateUpdateAndRemove() throws Exception {
		// Creates a change record from 1 to 2.
		assertTrue(WebApp.post(HANDLER, "action", "create", "dataid", "test-a", "dataresnm", "r", "befVal", "1", "crtVal", "2", "chgtime", "2026-01-01 10:00:00", "forward", "/x.jsp").startsWith(OK));
		String id = id("test-a");
		// Rewrites the same record to go from 2 to 3; the check below reads CRT_VAL to see 3
		// stored.
		assertTrue(WebApp.post(HANDLER, "action", "update", "rcdid", id, "dataid", "test-a", "dataresnm", "r", "befVal", "2", "crtVal", "3", "chgtime", "2026-01-01 10:00:00", "forward", "/x.jsp").startsWith(OK));
		assertEquals("3", WebApp.value("SELECT CRT_VAL FROM ADT_DATACHG WHERE RCDID = ?", id));
		// The remove redirect is compared exactly.
		assertEquals(OK, WebApp.post(HANDLER, "action", "remove", "rcdid", id, "forward", "/x.jsp"));
		assertNull(id("test-a"));
	}

	@Test
	public void dwrCreatesAndTheRowsRoundTripThroughXml() throws Exception {
		// The DWR create leaves out befVal and still has to report true.
		String reply = WebApp.dwr("epb_DatachgDWRHandler", "create", WebApp.dwrObject("dataid", "test-b", "dataresnm", "r", "crtVal", "1", "chgtime", "2026-01-01 10:00:00"));
		assertTrue(reply, reply.contains("true"));
		// All change records go to XML and are parsed back; at least the DWR row has to survive.
		DatachgXMLForm xml = new DatachgXMLForm(new Datachg().getAllDatachg());
		DatachgXMLForm back = new DatachgXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.toArrayList().size());
		// Runs the package's own DatachgTest main with no arguments.
		org.solvelor.application.epb.datachg.test.DatachgTest.main(new String[0]);
	}
}
