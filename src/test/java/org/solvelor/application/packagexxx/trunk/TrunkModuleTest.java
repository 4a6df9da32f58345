/*
 * Tests the trunk sample module on APP_TRUNK. Form posts go through the controller and calls
 * through the DWR handler, and a paged DAO query is checked against rows inserted by the test. The
 * XML test round-trips every row through GBK text. Names start with "test-", so the cleanup after
 * each test deletes them all with one LIKE.
 */
package org.solvelor.application.packagexxx.trunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.framework.base.bean.PageSize;
import org.solvelor.application.packagexxx.trunk.bean.TrunkForm;
import org.solvelor.application.packagexxx.trunk.bean.TrunkXMLForm;
import org.solvelor.application.packagexxx.trunk.dao.TrunkDAO;
import org.solvelor.application.packagexxx.trunk.test.TrunkTest;
import org.solvelor.test.WebApp;

public class TrunkModuleTest {
	/**
	 * Form handler path under the /app context.
	 */
	private static final String HANDLER = "/packagexxx/trunk/TrunkHandler.do";

	@After
	public void cleanUp() throws Exception {
		// Covers test-a to test-e and test-0 to test-2, the names made in this class.
		WebApp.update("DELETE FROM APP_TRUNK WHERE TRUNKNAME LIKE ?", "test-%");
	}

	/**
	 * Generated TRUNKID for a name, or null if no row has that name.
	 */
	private static String id(String name) throws Exception {
		return WebApp.value("SELECT TRUNKID FROM APP_TRUNK WHERE TRUNKNAME = ?", name);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveThroughTheController() throws Exception {
		assertEquals("/app/trunk.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create",
				"trunkName", "test-a", "trunkValue", "1", "forward", "/trunk.jsp"));
		String id = id("test-a");
		// The update renames the row, so later lookups use test-b.
		assertEquals("/app/trunk.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "update",
				"trunkId", id, "trunkName", "test-b", "trunkValue", "2", "forward", "/trunk.jsp"));
		assertEquals("2", WebApp.value("SELECT TRUNKVALUE FROM APP_TRUNK WHERE TRUNKID = ?", id));
		WebApp.post(HANDLER, "action", "remove", "trunkId", id, "forward", "/trunk.jsp");
		assertNull(id("test-b"));
		// 101 'x' characters, enough to exceed the length check on trunkValue.
		String tooLong = new String(new char[101]).replace('\0', 'x');
		// A rejected create still redirects to the forward page, but with this msg and msgd pair
		// in place of the one used on success.
		assertTrue(WebApp.post(HANDLER, "action", "create", "trunkName", "test-c", "trunkValue", tooLong,
				"forward", "/trunk.jsp").startsWith("/app/trunk.jsp?msg=1&msgd=0004"));
		// An unknown handler sends no Location header, so post returns the status code as text.
		assertEquals("404", WebApp.post("/packagexxx/trunk/NoSuchHandler.do", "action", "create"));
	}

	@Test
	public void dwrCallsCreateStoreAndRemove() throws Exception {
		String reply = WebApp.dwr("packagexxx_TrunkDWRHandler", "create", WebApp.dwrObject("trunkName", "test-d", "trunkValue", "1"));
		assertTrue(reply, reply.contains("true"));
		String id = id("test-d");
		// Store renames the row in place; the id found under the new name must equal the old id.
		WebApp.dwr("packagexxx_TrunkDWRHandler", "store", WebApp.dwrObject("trunkId", id, "trunkName", "test-e", "trunkValue", "2"));
		assertEquals(id, id("test-e"));
		WebApp.dwr("packagexxx_TrunkDWRHandler", "remove", WebApp.dwrObject("trunkId", id));
		assertNull(id("test-e"));
	}

	@Test
	public void listsAPageCountsAndRoundTripsThroughXml() throws Exception {
		// Inserts test-0, test-1 and test-2 directly for the paging check.
		for (int i = 0; i < 3; i++)
			WebApp.update("INSERT INTO APP_TRUNK (TRUNKNAME, TRUNKVALUE) VALUES (?, ?)", "test-" + i, "v");
		TrunkForm form = new TrunkForm();
		PageSize page = new PageSize();
		// With both arguments 2 and rows ordered by name, the first page holds test-0 and test-1
		// and the second holds only test-2, which is the one row expected.
		page.setPaginatedAttribute(2, 2);
		form.setPageSize(page);
		TrunkDAO dao = new TrunkDAO(form);
		ArrayList rows = dao.getTrunkByCond(" WHERE TRUNKNAME LIKE 'test-%' ORDER BY TRUNKNAME");
		assertEquals(1, rows.size());
		assertEquals("test-2", ((TrunkForm) rows.get(0)).getTrunkName());
		// The count covers all three matching rows, not just the one on the page.
		assertEquals("3", dao.getCount());
		TrunkTest.main(new String[0]);
		TrunkXMLForm xml = new TrunkXMLForm(new Trunk().getAllTrunk());
		TrunkXMLForm back = new TrunkXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		// At least the three inserted rows come back after parsing.
		assertTrue(back.toArrayList().size() >= 3);
	}
}
