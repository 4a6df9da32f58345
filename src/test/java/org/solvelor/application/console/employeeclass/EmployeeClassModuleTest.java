/*
 * Drives the console and epb employee-class handlers with the same create, update and remove
 * posts, and reads the outcome through V_ADM_EMP_CLASSDTL. The second test adds an ADM_EMP row to
 * check the name the view brings in. It also round-trips all rows through XML and removes the link
 * through the epb DWR handler.
 */
package org.solvelor.application.console.employeeclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.employeeclass.bean.EmployeeClassXMLForm;
import org.solvelor.test.WebApp;

/** console employeeclass and epb employeeclassdata share ADM_EMP_CLASSDTL (read through V_ADM_EMP_CLASSDTL). */
public class EmployeeClassModuleTest {
	/**
	 * Both handlers are given "/x.jsp" as the forward, so one expected prefix serves them all.
	 */
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		// Link rows are deleted before the employee rows they refer to.
		WebApp.update("DELETE FROM ADM_EMP_CLASSDTL WHERE EMPID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_EMP WHERE EMPID LIKE ?", "test-%");
	}

	private static String count() throws Exception {
		return WebApp.value("SELECT COUNT(1) FROM V_ADM_EMP_CLASSDTL WHERE EMPID = ? AND CLASSDTLID = ?", "test-e", "test-c");
	}

	@Test
	public void bothFamiliesPostCreateUpdateAndRemove() throws Exception {
		// The first handler removes its row before the second runs on the same keys, so each pass
		// starts from a count of "0".
		for (String h : new String[] {"/console/employeeclass/EmployeeClassHandler.do", "/epb/employeeclassdata/EmployeeClassDataHandler.do"}) {
			assertTrue(WebApp.post(h, "action", "create", "empid", "test-e", "classdtlid", "test-c", "forward", "/x.jsp").startsWith(OK));
			assertEquals("1", count());
			// The update posts unchanged keys, so only its success reply is checked.
			assertTrue(WebApp.post(h, "action", "update", "empid", "test-e", "classdtlid", "test-c", "forward", "/x.jsp").startsWith(OK));
			assertTrue(WebApp.post(h, "action", "remove", "empid", "test-e", "classdtlid", "test-c", "forward", "/x.jsp").startsWith(OK));
			assertEquals("0", count());
		}
	}

	@Test
	public void theViewJoinsTheEmployeeAndTheRowsRoundTripThroughXml() throws Exception {
		WebApp.update("INSERT INTO ADM_EMP (EMPID, EMPNM) VALUES (?, ?)", "test-e", "test-name");
		WebApp.post("/console/employeeclass/EmployeeClassHandler.do", "action", "create", "empid", "test-e", "classdtlid", "test-c", "forward", "/x.jsp");
		assertEquals("test-name", WebApp.value("SELECT EMPNM FROM V_ADM_EMP_CLASSDTL WHERE EMPID = ?", "test-e"));
		EmployeeClassXMLForm xml = new EmployeeClassXMLForm(new EmployeeClass().getAllEmployeeClass());
		// Here the XML is rebuilt from toXML() rather than from bytes, and the parsed list length
		// is compared with the source count.
		EmployeeClassXMLForm back = new EmployeeClassXMLForm(xml.toXML());
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.toArrayList().size());
		String reply = WebApp.dwr("epb_EmployeeClassDataDWRHandler", "remove", WebApp.dwrObject("empid", "test-e", "classdtlid", "test-c"));
		// The reply is passed as the message, so a failed check prints what DWR answered.
		assertTrue(reply, reply.contains("true"));
		assertNull(WebApp.value("SELECT EMPID FROM ADM_EMP_CLASSDTL WHERE EMPID = ?", "test-e"));
	}
}
