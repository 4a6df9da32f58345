/*
 * Checks the employee module: the epb and console handlers both create, update and remove ADM_EMP
 * rows, and the epb and console XML forms each rebuild the table from their own GBK text.
 * Employees are found by a test- name through V_ADM_EMP and deleted by name after each test.
 */
package org.solvelor.application.epb.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.employee.bean.EmployeeXMLForm;
import org.solvelor.test.WebApp;

/** epb and console employee share ADM_EMP (read through V_ADM_EMP); the key comes from pk_genid.nav. */
public class EmployeeModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_EMP WHERE EMPNM LIKE ?", "test-%");
	}

	private static String id(String name) throws Exception {
		return WebApp.value("SELECT EMPID FROM V_ADM_EMP WHERE EMPNM = ?", name);
	}

	@Test
	public void bothFamiliesPostCreateWithAGeneratedKeyUpdateAndRemove() throws Exception {
		for (String family : new String[] {"epb", "console"}) {
			// Both families share this path shape, so only the family prefix changes.
			String h = "/" + family + "/employee/EmployeeHandler.do";
			// The create sends no empid, so the key has to be generated.
			assertTrue(WebApp.post(h, "action", "create", "empnm", "test-a", "gender", "1", "sortseq", "1", "forward", "/x.jsp").startsWith(OK));
			String id = id("test-a");
			// An all-digit key shows it came from the generator and not from the form.
			assertTrue(id, id.matches("\\d+"));
			assertTrue(WebApp.post(h, "action", "update", "empid", id, "empnm", "test-a", "gender", "2", "sortseq", "1", "forward", "/x.jsp").startsWith(OK));
			assertEquals("2", WebApp.value("SELECT GENDER FROM ADM_EMP WHERE EMPID = ?", id));
			// Each pass has to leave no test-a row, so the second family's lookup finds its own.
			assertEquals(OK, WebApp.post(h, "action", "remove", "empid", id, "forward", "/x.jsp"));
			assertNull(id("test-a"));
		}
	}

	@Test
	public void dwrCreatesAndTheRowsRoundTripThroughXml() throws Exception {
		// DWR is given empid test-9; cleanup goes by the test-b name, so the row is removed
		// whichever key it got.
		String reply = WebApp.dwr("epb_EmployeeDWRHandler", "create", WebApp.dwrObject("empid", "test-9", "empnm", "test-b", "gender", "1"));
		assertTrue(reply, reply.contains("true"));
		EmployeeXMLForm xml = new EmployeeXMLForm(new Employee().getAllEmployee());
		EmployeeXMLForm back = new EmployeeXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.toArrayList().size());
		// The console form reads the same table, so once it is rebuilt from its own GBK text its
		// size has to equal the epb count.
		org.solvelor.application.console.employee.bean.EmployeeXMLForm console = new org.solvelor.application.console.employee.bean.EmployeeXMLForm(
				new org.solvelor.application.console.employee.Employee().getAllEmployee());
		assertEquals(xml.getSize(), new org.solvelor.application.console.employee.bean.EmployeeXMLForm(
				new ByteArrayInputStream(console.toString().getBytes("GBK"))).getSize());
	}
}
