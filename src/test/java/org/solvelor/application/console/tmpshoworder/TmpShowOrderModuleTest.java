/*
 * Exercises the temporary show-order rows of TMP_SHOW_ORDER in three ways: form posts to the
 * console handler, direct calls to the epb DAO, and an XML round trip. Each test writes rows whose
 * TSHOWMODEID starts with test-, then reads the table or the V_APP_SHOW_ORDER_TMP view back
 * through WebApp.value. cleanUp runs after every test and deletes those rows, so no test sees
 * another's data.
 */
package org.solvelor.application.console.tmpshoworder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.tmpshoworder.bean.TmpShowOrderForm;
import org.solvelor.application.console.tmpshoworder.bean.TmpShowOrderXMLForm;
import org.solvelor.test.WebApp;

public class TmpShowOrderModuleTest {
	private static final String HANDLER = "/console/tmpshoworder/TmpShowOrderHandler.do";

	@After
	public void cleanUp() throws Exception {
		// The LIKE pattern matches every mode id these tests use (test-m, test-e, test-f, test-x).
		// A new test must keep the test- prefix, or its rows will survive into later runs.
		WebApp.update("DELETE FROM TMP_SHOW_ORDER WHERE TSHOWMODEID LIKE ?", "test-%");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveAnOrderColumn() throws Exception {
		// A create redirects to the posted forward under /app with msg and msgd appended. The view
		// then shows ordermode 0 as ASC, which is what the next assertion expects.
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "tshowmodeid", "test-m",
				"colid", "11", "ordermk", "1", "ordermode", "0", "orderseq", "1", "forward", "/o.jsp"));
		assertEquals("ASC", WebApp.value("SELECT ORDERMODENAME FROM V_APP_SHOW_ORDER_TMP WHERE TSHOWMODEID = ?", "test-m"));
		// Unlike the create redirect, the update redirect carries the row's key, tshowmodeid and
		// colid, in its query string.
		assertEquals("/app/o.jsp?msg=0&msgd=0001&tshowmodeid=test-m&colid=11", WebApp.post(HANDLER, "action", "update",
				"tshowmodeid", "test-m", "colid", "11", "ordermk", "0", "ordermode", "1", "orderseq", "2", "forward", "/o.jsp"));
		assertEquals("2", WebApp.value("SELECT ORDERSEQ FROM TMP_SHOW_ORDER WHERE TSHOWMODEID = ? AND COLID = ?", "test-m", "11"));
		WebApp.post(HANDLER, "action", "remove", "tshowmodeid", "test-m", "colid", "11", "forward", "/o.jsp");
		// A null from WebApp.value means the query found no row, so the remove deleted the pair.
		assertNull(WebApp.value("SELECT COLID FROM TMP_SHOW_ORDER WHERE TSHOWMODEID = ?", "test-m"));
	}

	/** The epb DAO (the epb module has no handler) removes the rows of lists of columns and modes. */
	@Test
	public void epbDaoCreatesAndRemovesByLists() throws Exception {
		// Creates one row per column through the epb DAO, all under the same mode, so the list
		// remove below has two rows to delete.
		for (String colid : new String[] { "21", "22" }) {
			TmpShowOrderForm form = new TmpShowOrderForm();
			form.setTshowmodeid("test-e");
			form.setColid(colid);
			form.setOrderseq("1");
			new org.solvelor.application.epb.tmpshoworder.dao.TmpShowOrderDAO(form).create();
		}
		assertEquals("2", WebApp.value("SELECT COUNT(*) FROM V_APP_SHOW_ORDER_TMP WHERE TSHOWMODEID = ?", "test-e"));
		TmpShowOrderForm both = new TmpShowOrderForm();
		both.setTshowmodeid("test-e");
		// A comma-separated colid list under a single mode id, so remove must delete both columns
		// of that mode.
		both.setColid("21,22");
		new org.solvelor.application.epb.tmpshoworder.dao.TmpShowOrderDAO(both).remove();
		assertNull(WebApp.value("SELECT COLID FROM TMP_SHOW_ORDER WHERE TSHOWMODEID = ?", "test-e"));
	}

	/** The epb DAO removes (test-e, 21) and (test-f, 22), not (test-e, 22) and (test-f, 21). */
	@Test
	public void epbDaoRemovesTheGivenPairsNotEveryPairingOfTheLists() throws Exception {
		// Inserts four rows, every pairing of two modes and two columns, so the assertions can
		// tell position-by-position removal from a cross product.
		for (String mode : new String[] { "test-e", "test-f" })
			for (String colid : new String[] { "21", "22" })
				WebApp.update("INSERT INTO TMP_SHOW_ORDER (TSHOWMODEID, COLID, ORDERSEQ) VALUES (?, ?, ?)", mode, colid, "1");
		TmpShowOrderForm pairs = new TmpShowOrderForm();
		pairs.setTshowmodeid("test-e,test-f");
		pairs.setColid("21,22");
		new org.solvelor.application.epb.tmpshoworder.dao.TmpShowOrderDAO(pairs).remove();
		String seq = "SELECT ORDERSEQ FROM TMP_SHOW_ORDER WHERE TSHOWMODEID = ? AND COLID = ?";
		// Removed pairs read back as null, while the pairs that were kept still have their
		// ORDERSEQ of 1.
		assertNull(WebApp.value(seq, "test-e", "21"));
		assertEquals("1", WebApp.value(seq, "test-e", "22"));
		assertEquals("1", WebApp.value(seq, "test-f", "21"));
		assertNull(WebApp.value(seq, "test-f", "22"));
	}

	@Test
	public void rowsRoundTripThroughXml() throws Exception {
		WebApp.update("INSERT INTO TMP_SHOW_ORDER (TSHOWMODEID, COLID, ORDERMK, ORDERMODE, ORDERSEQ) VALUES (?, ?, ?, ?, ?)",
				"test-x", "12", "1", "1", "3");
		// Runs TmpShowOrderTest.main inside this test, so any exception it throws fails this test
		// too.
		TmpShowOrderTest.main(new String[0]);
		TmpShowOrderXMLForm xml = new TmpShowOrderXMLForm(new TmpShowOrder().getShowOrderBytShowModeId("test-x"));
		// The XML text is encoded as GBK bytes and parsed back into a form. The result must hold
		// exactly the one row inserted for test-x, with its colid intact.
		TmpShowOrderXMLForm back = new TmpShowOrderXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(1, back.getSize());
		assertEquals("12", ((TmpShowOrderForm) back.toArrayList().get(0)).getColid());
	}
}
