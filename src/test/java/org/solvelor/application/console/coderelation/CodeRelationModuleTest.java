/*
 * Checks BAS_CODE_RELATION, which ties a code to data ids. The form test posts several data ids in
 * one field and then removes one of them. The second test serializes all relations to XML and
 * looks one up through CodeRelationDAO.
 */
package org.solvelor.application.console.coderelation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.coderelation.bean.CodeRelationForm;
import org.solvelor.application.console.coderelation.bean.CodeRelationXMLForm;
import org.solvelor.application.console.coderelation.dao.CodeRelationDAO;
import org.solvelor.test.WebApp;

public class CodeRelationModuleTest {
	private static final String HANDLER = "/console/coderelation/CodeRelationHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM BAS_CODE_RELATION WHERE CODE_ID LIKE ?", "test-%");
	}

	/**
	 * Counts the relations of code test-c, returned as text.
	 */
	private static String count() throws Exception {
		return WebApp.value("SELECT COUNT(1) FROM BAS_CODE_RELATION WHERE CODE_ID = ?", "test-c");
	}

	@Test
	public void formPostsRelateACodeToEachDataIdAndRemoveThem() throws Exception {
		// The ids field holds data ids separated by a backtick, so "901`902" gives two rows and
		// the count becomes "2".
		assertTrue(WebApp.post(HANDLER, "action", "create", "codeId", "test-c", "ids", "901`902", "forward", "/rel.jsp")
				.startsWith("/app/rel.jsp?msg=0&msgd=0001"));
		assertEquals("2", count());
		// Removing with ids "901" leaves only the 902 relation, so the count drops to "1".
		assertTrue(WebApp.post(HANDLER, "action", "remove", "codeId", "test-c", "ids", "901", "forward", "/rel.jsp")
				.startsWith("/app/rel.jsp?msg=0&msgd=0001"));
		assertEquals("1", count());
	}

	@Test
	public void xmlRoundTripsWithTheNamesOfBothCodesAndOneRelationIsFoundByItsKeys() throws Exception {
		// This code row falls outside the cleanup, which matches only relation code ids, so the
		// finally block deletes it by the id read back.
		WebApp.update("INSERT INTO BAS_CODE (NAME, VALUE) VALUES ('test-x', '1')");
		String code = WebApp.value("SELECT CODE_ID FROM BAS_CODE WHERE NAME = 'test-x'");
		WebApp.update("INSERT INTO BAS_CODE_RELATION (CODE_ID, DATA_ID) VALUES ('test-c', ?)", code);
		try {
			CodeRelationXMLForm xml = new CodeRelationXMLForm(new CodeRelation().getAllCodeRelation());
			CodeRelationXMLForm back = new CodeRelationXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
			assertEquals(xml.getSize(), back.getSize());
			// test-x appears only as the name of the data-side code, so the XML must carry names
			// looked up from BAS_CODE.
			assertTrue(xml.toString().contains("test-x"));
			CodeRelationForm key = new CodeRelationForm();
			// The DAO is built with the data id set and then queried with the code id, and
			// together the two keys select the single relation.
			key.setDataId(code);
			assertEquals(1, new CodeRelationDAO(key).getCodeRelationByID("test-c").size());
		} finally {
			WebApp.update("DELETE FROM BAS_CODE WHERE CODE_ID = ?", code);
		}
	}
}
