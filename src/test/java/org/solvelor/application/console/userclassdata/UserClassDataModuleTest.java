/*
 * Tests nodes of a user class, rows of ADM_OPERCLASS_DATA, through the console form handler, its
 * DWR handler and the XML form. Before each test, aClass inserts a fresh class test-c and stores
 * its generated OPERCLASSID in classId. Every node created here refers to that id. cleanUp removes
 * the nodes before the class.
 */
package org.solvelor.application.console.userclassdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvelor.application.console.userclassdata.bean.UserClassDataXMLForm;
import org.solvelor.test.WebApp;

public class UserClassDataModuleTest {
	private static final String HANDLER = "/console/userclassdata/UserClassDataHandler.do";
	/**
	 * Set again by aClass before each test, since JUnit creates a new instance for each test
	 * method.
	 */
	private String classId;

	@Before
	public void aClass() throws Exception {
		WebApp.update("INSERT INTO ADM_OPERCLASS (OPERCLASSCD, OPERCLASSNM) VALUES (?, ?)", "test-c", "test-c");
		classId = WebApp.value("SELECT OPERCLASSID FROM ADM_OPERCLASS WHERE OPERCLASSCD = ?", "test-c");
	}

	@After
	public void cleanUp() throws Exception {
		// UserClassDataTest.main makes a node whose fields hold their own names
		WebApp.update("DELETE FROM ADM_OPERCLASS_DATA WHERE CLASSDTLCD LIKE ? OR CLASSDTLCD = ?", "test-%", "classdtlcd");
		WebApp.update("DELETE FROM ADM_OPERCLASS WHERE OPERCLASSCD LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateAndUpdateAClassNode() throws Exception {
		// The create redirect does not return the new node's id, so the node is looked up
		// afterwards by its code test-cd.
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "operclassid", classId,
				"classdtlname", "test-n", "classdtlcd", "test-cd", "sortseq", "1", "enabled", "0", "pClassdtlid", "0", "forward", "/o.jsp"));
		String id = WebApp.value("SELECT CLASSDTLID FROM ADM_OPERCLASS_DATA WHERE CLASSDTLCD = ?", "test-cd");
		assertEquals("/app/o.jsp?msg=0&msgd=0001&classdtlid=" + id, WebApp.post(HANDLER, "action", "update", "classdtlid", id,
				"operclassid", classId, "classdtlname", "test-n2", "classdtlcd", "test-cd", "sortseq", "2", "enabled", "0",
				"pClassdtlid", "0", "forward", "/o.jsp"));
		assertEquals("test-n2", WebApp.value("SELECT CLASSDTLNAME FROM V_ADM_OPERCLASS_DATA WHERE CLASSDTLID = ?", id));
		// The view joins the node to its class, so OPERCLASSNM reads back the name test-c given in
		// aClass.
		assertEquals("test-c", WebApp.value("SELECT OPERCLASSNM FROM V_ADM_OPERCLASS_DATA WHERE CLASSDTLID = ?", id));
	}

	@Test
	public void dwrCreatesANodeAndNodesRoundTripThroughXml() throws Exception {
		// The DWR create takes the same fields as a bean. The OPERCLASSID check confirms the node
		// was tied to this test's class.
		String reply = WebApp.dwr("console_UserClassDataDWRHandler", "create", WebApp.dwrObject("operclassid", classId,
				"classdtlname", "test-d", "classdtlcd", "test-d", "pClassdtlid", "0"));
		assertTrue(reply, reply.contains("true"));
		assertEquals(classId, WebApp.value("SELECT OPERCLASSID FROM ADM_OPERCLASS_DATA WHERE CLASSDTLCD = ?", "test-d"));
		UserClassDataTest.main(new String[0]);
		UserClassDataXMLForm xml = new UserClassDataXMLForm(new UserClassData().getAllUserClassData());
		// The round trip through GBK bytes must keep the node count, and the XML must include the
		// node made by DWR.
		UserClassDataXMLForm back = new UserClassDataXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(xml.toString().contains("test-d"));
	}
}
