/*
 * Checks the DWR side of employee class membership in ADM_EMP_CLASSDTL: adding employees to a
 * class links only those in ADM_EMP and never a pair twice, removing takes position-matched pairs,
 * and the XML form rebuilds the table. Rows are keyed by test- class and employee ids and deleted
 * after each test.
 */
package org.solvelor.application.epb.employeeclassdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.employeeclassdata.bean.EmployeeClassDataXMLForm;
import org.solvelor.test.WebApp;

/** Its form posts are in console.employeeclass.EmployeeClassModuleTest (same table). */
public class EmployeeClassDataModuleTest {
	@After
	public void cleanUp() throws Exception {
		// Memberships go first, then the test employees they pointed at.
		WebApp.update("DELETE FROM ADM_EMP_CLASSDTL WHERE CLASSDTLID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_EMP WHERE EMPID LIKE ?", "test-%");
	}

	@Test
	public void classDataAddEmployeesLinksOnlyKnownEmployeesAndRoundTripsThroughXml() throws Exception {
		// Two known employees; test-none below is never inserted.
		WebApp.update("INSERT INTO ADM_EMP (EMPID, EMPNM) VALUES (?, ?)", "test-e1", "a");
		WebApp.update("INSERT INTO ADM_EMP (EMPID, EMPNM) VALUES (?, ?)", "test-e2", "b");
		// Asks to link three ids, one of which names no employee.
		String reply = WebApp.dwr("epb_EmployeeClassDataDWRHandler", "classDataAddEmployees",
				WebApp.dwrObject("classdtlid", "test-c", "empid", "test-e1,test-e2,test-none"));
		assertTrue(reply, reply.contains("true"));
		// 2 rows: test-none was skipped and only the two known employees were linked.
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM ADM_EMP_CLASSDTL WHERE CLASSDTLID = ?", "test-c"));
		EmployeeClassDataXMLForm xml = new EmployeeClassDataXMLForm(new EmployeeClassData().getAllEmployeeClassData());
		EmployeeClassDataXMLForm back = new EmployeeClassDataXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		// At least the two new memberships have to survive the XML round trip.
		assertTrue(back.getSize() >= 2);
		assertEquals(xml.getSize(), back.toArrayList().size());
		// Runs the package's own test main with no arguments.
		org.solvelor.application.epb.employeeclassdata.test.EmployeeClassDataTest.main(new String[0]);
	}

	@Test
	public void classDataAddEmployeesLinksTheNewEmployeeBesideOneAlreadyLinked() throws Exception {
		WebApp.update("INSERT INTO ADM_EMP (EMPID, EMPNM) VALUES (?, ?), (?, ?)", "test-e1", "a", "test-e2", "b");
		// test-e1 is linked beforehand, so the add below meets one existing pair.
		WebApp.update("INSERT INTO ADM_EMP_CLASSDTL (CLASSDTLID, EMPID) VALUES (?, ?)", "test-c", "test-e1");
		// Adding e1 and e2 gives 2 rows, not 3: e1 is not linked a second time and e2 is added
		// beside it.
		String reply = WebApp.dwr("epb_EmployeeClassDataDWRHandler", "classDataAddEmployees",
				WebApp.dwrObject("classdtlid", "test-c", "empid", "test-e1,test-e2"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("2", WebApp.value("SELECT COUNT(1) FROM ADM_EMP_CLASSDTL WHERE CLASSDTLID = ?", "test-c"));
	}

	@Test
	public void removeTakesTheGivenPairsNotEveryPairing() throws Exception {
		// Four rows, every pairing of c1, c2 with e1, e2.
		WebApp.update("INSERT INTO ADM_EMP_CLASSDTL (CLASSDTLID, EMPID) VALUES (?, ?), (?, ?), (?, ?), (?, ?)",
				"test-c1", "test-e1", "test-c2", "test-e2", "test-c1", "test-e2", "test-c2", "test-e1");
		// The lists pair by position, so only (c1, e1) and (c2, e2) go, leaving c1 with e2 and c2
		// with e1.
		String reply = WebApp.dwr("epb_EmployeeClassDataDWRHandler", "remove",
				WebApp.dwrObject("classdtlid", "test-c1,test-c2", "empid", "test-e1,test-e2"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("test-e2", WebApp.value("SELECT EMPID FROM ADM_EMP_CLASSDTL WHERE CLASSDTLID = ?", "test-c1"));
		assertEquals("test-e1", WebApp.value("SELECT EMPID FROM ADM_EMP_CLASSDTL WHERE CLASSDTLID = ?", "test-c2"));
	}
}
