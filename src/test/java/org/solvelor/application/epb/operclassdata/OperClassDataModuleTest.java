/*
 * Covers class data nodes: create under a seeded class with a generated key, update, a view that
 * joins in the class code, and a GBK round trip of all rows through XML. The second test builds a
 * small tree and posts remove to both the epb and console handlers. It checks that a node, the
 * nodes below it and their user, role and employee links are deleted, while an unrelated root
 * stays. cleanUp deletes by name prefix, by the seeded class id, and by the id range 990411 to
 * 990414 in the four tables.
 */
package org.solvelor.application.epb.operclassdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.operclassdata.bean.OperClassDataXMLForm;
import org.solvelor.test.WebApp;

public class OperClassDataModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_OPERCLASS_DATA WHERE CLASSDTLNAME LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_OPERCLASS WHERE OPERCLASSID = ?", 990401);
		// The tree test deletes its own leftover rows, but a failing assertion skips that step, so
		// this range delete clears whatever is left.
		for (String table : new String[] {"ADM_OPERCLASS_DATA", "ADM_CLASS_OPER", "ADM_CLASSDTL_ROLE", "ADM_EMP_CLASSDTL"})
			WebApp.update("DELETE FROM " + table + " WHERE CLASSDTLID BETWEEN 990411 AND 990414");
	}

	@Test
	public void createTakesAGeneratedKeyAndUpdateChangesTheRow() throws Exception {
		WebApp.update("INSERT INTO ADM_OPERCLASS (OPERCLASSID, OPERCLASSCD, OPERCLASSNM) VALUES (?, ?, ?)", 990401, "test-oc", "class");
		String handler = "/epb/operclassdata/OperClassDataHandler.do";
		String location = WebApp.post(handler, "action", "create", "operclassid", "990401", "classdtlname", "test-d", "classdtlcd", "cd",
				"sortseq", "1", "enabled", "0", "dataLevel", "1", "forward", "/x.jsp");
		// The generated key is read back by the test name, and create's location must carry that
		// same key.
		String id = WebApp.value("SELECT CLASSDTLID FROM ADM_OPERCLASS_DATA WHERE CLASSDTLNAME = ?", "test-d");
		assertEquals(OK + "&classdtlid=" + id, location);
		assertEquals(OK + "&classdtlid=" + id, WebApp.post(handler, "action", "update", "classdtlid", id, "operclassid", "990401",
				"classdtlname", "test-e", "classdtlcd", "cd", "sortseq", "2", "enabled", "0", "dataLevel", "1", "forward", "/x.jsp"));
		// The view joins the row to class 990401, so reading its code test-oc shows operclassid
		// survived the update.
		assertEquals("test-oc", WebApp.value("SELECT OPERCLASSCD FROM V_ADM_OPERCLASS_DATA WHERE CLASSDTLNAME = ?", "test-e"));
		// Encodes every row as GBK XML and parses it back; equal sizes mean no row was lost, and
		// the row created above makes the size at least 1.
		OperClassDataXMLForm xml = new OperClassDataXMLForm(new OperClassData().getAllOperClassData());
		OperClassDataXMLForm back = new OperClassDataXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
		// a row read without a field element takes the field when it is set
		OperClassDataXMLForm bare = new OperClassDataXMLForm(new ByteArrayInputStream("<OPERCLASSDATA><ITEM/></OPERCLASSDATA>".getBytes("GBK")));
		// The single ITEM parsed from this minimal document sits at index 0, the index the setter
		// and getter use.
		bare.setClassdtlname(0, "test-n");
		assertEquals("test-n", bare.getClassdtlname(0));
	}

	/** remove (epb operclassdata, console userclassdata) takes a node, the nodes below it and their users, roles and employees. */
	@Test
	public void bothFamiliesRemoveANodeWithTheNodesBelowItAndTheirLinks() throws Exception {
		for (String handler : new String[] {"/epb/operclassdata/OperClassDataHandler.do", "/console/userclassdata/UserClassDataHandler.do"}) {
			// 990411 > 990412 > 990413, and 990414 on its own
			String[] parents = {"0", "990411", "990412", "0"};
			for (int i = 0; i < 4; i++) {
				WebApp.update("INSERT INTO ADM_OPERCLASS_DATA (CLASSDTLID, CLASSDTLNAME, P_CLASSDTLID) VALUES (?, 'test-t', ?)", 990411 + i, parents[i]);
				// Each node gets one user, one role and one employee link, so each link table
				// starts with four rows in the range.
				WebApp.update("INSERT INTO ADM_CLASS_OPER (CLASSDTLID, OPERID) VALUES (?, 'u')", 990411 + i);
				WebApp.update("INSERT INTO ADM_CLASSDTL_ROLE (CLASSDTLID, ROLEID) VALUES (?, 'r')", 990411 + i);
				WebApp.update("INSERT INTO ADM_EMP_CLASSDTL (CLASSDTLID, EMPID) VALUES (?, 'e')", 990411 + i);
			}
			// Only the prefix is checked; nothing after the msg pair is asserted.
			assertTrue(WebApp.post(handler, "action", "remove", "classdtlid", "990411", "forward", "/x.jsp").startsWith(OK));
			for (String table : new String[] {"ADM_OPERCLASS_DATA", "ADM_CLASS_OPER", "ADM_CLASSDTL_ROLE", "ADM_EMP_CLASSDTL"}) {
				// GROUP_CONCAT joins the ids still in range; a result of exactly 990414 means
				// 990411, 990412 and 990413 are gone from this table and the lone root is kept.
				// The table name is the failure message.
				assertEquals(table, "990414", WebApp.value("SELECT GROUP_CONCAT(CLASSDTLID) FROM " + table + " WHERE CLASSDTLID BETWEEN 990411 AND 990414"));
				WebApp.update("DELETE FROM " + table + " WHERE CLASSDTLID = 990414");
			}
		}
	}
}
