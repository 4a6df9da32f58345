/*
 * Drives the workflow instance node operator module through the embedded webapp. Form posts go to
 * the epb handler, which takes one operator id, and to the console handler, which takes a list of
 * ids. Direct SQL on WF_INSTDEF_NODE_OPER then checks the effect. Every row carries the WFINSTID
 * in INST, so the cleanup after each test removes them all. The XML test writes every row out as
 * GBK text and parses it back.
 */
package org.solvelor.application.epb.wfinstnodeoper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.wfinstnodeoper.WfInstNodeOper;
import org.solvelor.application.console.wfinstnodeoper.bean.WfInstNodeOperXMLForm;
import org.solvelor.test.WebApp;

public class WfInstNodeOperModuleTest {
	/**
	 * Instance id shared by the inserts, the count and the cleanup, so one delete covers every row
	 * a test makes.
	 */
	private static final String INST = "9722";

	@After
	public void cleanUp() throws Exception {
		// Runs after every test, even a failed one, so rows left behind by a broken assertion do
		// not change the next test's counts.
		WebApp.update("DELETE FROM WF_INSTDEF_NODE_OPER WHERE WFINSTID = ?", INST);
	}

	/**
	 * WebApp.value returns the first column as a string, so counts are compared with "1" or "0"
	 * rather than with numbers.
	 */
	private static String count() throws Exception {
		return WebApp.value("SELECT COUNT(1) FROM WF_INSTDEF_NODE_OPER WHERE WFINSTID = ?", INST);
	}

	@Test
	public void epbFormPostsCreateUpdateAndRemoveOneOperator() throws Exception {
		String handler = "/epb/wfinstnodeoper/WfInstNodeOperHandler.do";
		// Create and update only need to start with the expected redirect. Updating the same
		// operator, instance and node keeps the row count at one, as the count below checks.
		assertTrue(WebApp.post(handler, "action", "create", "nodeoperid", "7", "wfinstid", INST, "wfnodeid", "12", "forward", "/x.jsp")
				.startsWith("/app/x.jsp?msg=0&msgd=0001"));
		assertTrue(WebApp.post(handler, "action", "update", "nodeoperid", "7", "wfinstid", INST, "wfnodeid", "12", "forward", "/x.jsp")
				.startsWith("/app/x.jsp?msg=0&msgd=0001"));
		assertEquals("1", count());
		assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "nodeoperid", "7", "wfinstid", INST,
				"wfnodeid", "12", "forward", "/x.jsp"));
		assertEquals("0", count());
	}

	@Test
	public void consoleFormPostsCreateAndRemoveAListOfOperators() throws Exception {
		String handler = "/console/wfinstnodeoper/WfInstNodeOperHandler.do";
		// The console handler splits nodeoperids on the backquote that ends each id, so "7`8`"
		// creates two rows, and the count confirms both.
		assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "create", "nodeoperids", "7`8`", "wfinstid", INST,
				"wfnodeid", "12", "forward", "/x.jsp"));
		assertEquals("2", count());
		// The same backquote list removes both rows; dataIds is sent empty and the count must drop
		// back to zero.
		assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "remove", "nodeoperids", "7`8`", "wfinstid", INST,
				"wfnodeid", "12", "dataIds", "", "forward", "/x.jsp"));
		assertEquals("0", count());
	}

	@Test
	public void roundTripsTheRowsThroughXmlCheckedAgainstItsSchema() throws Exception {
		WebApp.update("INSERT INTO WF_INSTDEF_NODE_OPER (NODEOPERID, WFINSTID, WFNODEID) VALUES (?, ?, ?)", "7", INST, "12");
		WfInstNodeOperXMLForm xml = new WfInstNodeOperXMLForm(new WfInstNodeOper().getAllWfInstNodeOper());
		// The printed XML is encoded as GBK and parsed from a stream. Equal sizes show every row
		// read from the table survived, and the insert above guarantees at least one.
		WfInstNodeOperXMLForm back = new WfInstNodeOperXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
	}
}
