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
	}

	/** Removal deletes through a table alias (DELETE FROM t alias), which needs a real Oracle server; create and update do not. */
	@Test
	public void createTakesAGeneratedKeyAndUpdateChangesTheRow() throws Exception {
		WebApp.update("INSERT INTO ADM_OPERCLASS (OPERCLASSID, OPERCLASSCD, OPERCLASSNM) VALUES (?, ?, ?)", 990401, "test-oc", "class");
		String handler = "/epb/operclassdata/OperClassDataHandler.do";
		String location = WebApp.post(handler, "action", "create", "operclassid", "990401", "classdtlname", "test-d", "classdtlcd", "cd",
				"sortseq", "1", "enabled", "0", "dataLevel", "1", "forward", "/x.jsp");
		String id = WebApp.value("SELECT CLASSDTLID FROM ADM_OPERCLASS_DATA WHERE CLASSDTLNAME = ?", "test-d");
		assertEquals(OK + "&classdtlid=" + id, location);
		assertEquals(OK + "&classdtlid=" + id, WebApp.post(handler, "action", "update", "classdtlid", id, "operclassid", "990401",
				"classdtlname", "test-e", "classdtlcd", "cd", "sortseq", "2", "enabled", "0", "dataLevel", "1", "forward", "/x.jsp"));
		assertEquals("test-oc", WebApp.value("SELECT OPERCLASSCD FROM V_ADM_OPERCLASS_DATA WHERE CLASSDTLNAME = ?", "test-e"));
		OperClassDataXMLForm xml = new OperClassDataXMLForm(new OperClassData().getAllOperClassData());
		OperClassDataXMLForm back = new OperClassDataXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
	}
}
