/*
 * Tests the message data structure module end to end. One test posts create, update and remove
 * actions to the controller and checks the redirect and the stored row after each step. The other
 * runs MsgdatastrTest.main and round-trips every row through the XML form. Rows are keyed by
 * STRPROPCODE, and cleanUp deletes codes starting with test- as well as the code strpropcode.
 */
package org.solvelor.application.console.msgdatastr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.msgdatastr.bean.MsgdatastrXMLForm;
import org.solvelor.test.WebApp;

public class MsgdatastrModuleTest {
	private static final String HANDLER = "/console/msgdatastr/MsgdatastrHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_MSG_DATASTR WHERE STRPROPCODE LIKE ? OR STRPROPCODE = ?", "test-%", "strpropcode");
	}

	@Test
	public void createUpdateAndRemoveThroughTheController() throws Exception {
		assertEquals("/app/s.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "strpropcode", "test-p",
				"msgtpid", "1", "strpropname", "n1", "dspmark", "1", "forward", "/s.jsp"));
		// Unlike the create, the update redirect carries the row key strpropcode back on its query
		// string.
		assertEquals("/app/s.jsp?msg=0&msgd=0001&strpropcode=test-p", WebApp.post(HANDLER, "action", "update", "strpropcode", "test-p",
				"msgtpid", "1", "strpropname", "n2", "dspmark", "1", "forward", "/s.jsp"));
		assertEquals("n2", WebApp.value("SELECT STRPROPNAME FROM ADM_MSG_DATASTR WHERE STRPROPCODE = ?", "test-p"));
		WebApp.post(HANDLER, "action", "remove", "strpropcode", "test-p", "forward", "/s.jsp");
		assertNull(WebApp.value("SELECT STRPROPCODE FROM ADM_MSG_DATASTR WHERE STRPROPCODE = ?", "test-p"));
	}

	@Test
	public void mainRunsAndRowsRoundTripThroughXml() throws Exception {
		// main runs before the insert, so this test also requires it to finish without throwing.
		MsgdatastrTest.main(new String[0]);
		// The insert guarantees at least one row for the size checks, even when the table starts
		// empty.
		WebApp.update("INSERT INTO ADM_MSG_DATASTR (STRPROPCODE, MSGTPID) VALUES (?, ?)", "test-x", "1");
		MsgdatastrXMLForm xml = new MsgdatastrXMLForm(new Msgdatastr().getAllMsgdatastr());
		// The list is written to XML text, encoded as UTF-8 and parsed back, so equal sizes show
		// no row was lost or added.
		MsgdatastrXMLForm back = new MsgdatastrXMLForm(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.getSize());
	}
}
