/*
 * Tests APP_MYSHOW rows, keyed by operator and query id and carrying DEFAULTMODE and HOLDID. It
 * covers both handler families for create, update and remove, the epb DAO's remove on paired
 * lists, setDefaultMode, shareMode to several operators, and an XML round trip. mode(operid,
 * myqryid) reads DEFAULTMODE and gives null once the pair is gone.
 */
package org.solvelor.application.epb.myshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.console.myshow.MyShow;
import org.solvelor.application.console.myshow.MyShowTest;
import org.solvelor.application.console.myshow.bean.MyShowForm;
import org.solvelor.application.console.myshow.bean.MyShowXMLForm;
import org.solvelor.test.WebApp;

public class MyShowModuleTest {
	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM APP_MYSHOW WHERE OPERID LIKE ?", "test-%");
	}

	private static String mode(String operid, String myqryid) throws Exception {
		return WebApp.value("SELECT DEFAULTMODE FROM APP_MYSHOW WHERE OPERID = ? AND MYQRYID = ?", operid, myqryid);
	}

	@Test
	public void bothFamiliesCreateUpdateAndRemoveThroughTheController() throws Exception {
		for (String family : new String[] {"epb", "console"}) {
			String handler = "/" + family + "/myshow/MyShowHandler.do", oper = "test-" + family;
			assertEquals("/app/s.jsp?msg=0&msgd=0001", WebApp.post(handler, "action", "create", "operid", oper,
					"myqryid", "q1", "holdID", "h1", "defaultmode", "0", "forward", "/s.jsp"));
			// The key is the pair (operid, myqryid), and the update reply ends with both.
			// DEFAULTMODE moves from 0 to 1.
			assertEquals("/app/s.jsp?msg=0&msgd=0001&operid=" + oper + "&myqryid=q1", WebApp.post(handler, "action", "update",
					"operid", oper, "myqryid", "q1", "holdID", "h2", "defaultmode", "1", "forward", "/s.jsp"));
			assertEquals("1", mode(oper, "q1"));
			WebApp.post(handler, "action", "remove", "operid", oper, "myqryid", "q1", "forward", "/s.jsp");
			assertNull(mode(oper, "q1"));
		}
	}

	/** The epb DAO (no handler runs it: both handlers use the console one) removes (a, q1) and (b, q2), not (a, q2) and (b, q1). */
	@Test
	public void epbDaoRemovesTheGivenPairsNotEveryPairingOfTheLists() throws Exception {
		for (String oper : new String[] { "test-a", "test-b" })
			for (String q : new String[] { "q1", "q2" })
				WebApp.update("INSERT INTO APP_MYSHOW (OPERID, MYQRYID, DEFAULTMODE) VALUES (?, ?, ?)", oper, q, "1");
		// The comma lists are paired by position: index 0 pairs test-a with q1 and index 1 pairs
		// test-b with q2. Of the four seeded rows, only those two must go.
		MyShowForm form = new MyShowForm();
		form.setOperid("test-a,test-b");
		form.setMyqryid("q1,q2");
		new org.solvelor.application.epb.myshow.dao.MyShowDAO(form).remove();
		assertNull(mode("test-a", "q1"));
		assertEquals("1", mode("test-a", "q2"));
		assertEquals("1", mode("test-b", "q1"));
		assertNull(mode("test-b", "q2"));
	}

	/** The chosen query becomes the operator's default (0); his others are set back to 1. */
	@Test
	public void setDefaultModeLeavesOneDefaultPerOperator() throws Exception {
		// Before the call, q1 is the default with value 0. Posting q2 must swap the two values, so
		// test-o ends with a single 0.
		WebApp.update("INSERT INTO APP_MYSHOW (OPERID, MYQRYID, DEFAULTMODE) VALUES (?, ?, ?)", "test-o", "q1", "0");
		WebApp.update("INSERT INTO APP_MYSHOW (OPERID, MYQRYID, DEFAULTMODE) VALUES (?, ?, ?)", "test-o", "q2", "1");
		// This reply has no msgd part, unlike the create and update replies.
		assertEquals("/app/s.jsp?msg=0", WebApp.post("/epb/myshow/MyShowHandler.do", "action", "setDefaultMode",
				"operid", "test-o", "myqryid", "q2", "userId", "test-o", "forward", "/s.jsp"));
		assertEquals("1", mode("test-o", "q1"));
		assertEquals("0", mode("test-o", "q2"));
	}

	/** A query shared with operators reaches each of them, held as shared (code PROTECT of category 1030), never as default. */
	@Test
	public void aSharedQueryReachesEachOperatorAsShared() throws Exception {
		// The check joins HOLDID to CODE_ID in V_CODE, so it compares the code's VALUE rather than
		// a raw id. A missing row or another HOLDID makes value return null and the assertion
		// fail.
		assertEquals("/app/s.jsp?msg=0", WebApp.post("/console/myshow/MyShowHandler.do", "action", "shareMode", "operids", "test-a`test-b",
				"myqryid", "q", "forward", "/s.jsp"));
		for (String oper : new String[] {"test-a", "test-b"})
			assertEquals("PROTECT", WebApp.value("SELECT c.VALUE FROM APP_MYSHOW m JOIN V_CODE c ON c.CODE_ID = m.HOLDID AND c.CATEGORY_CD = '1030' "
					+ "WHERE m.OPERID = ? AND m.MYQRYID = ? AND m.DEFAULTMODE = '1'", oper, "q"));
	}

	@Test
	public void mainRunsAndRowsRoundTripThroughXml() throws Exception {
		// The main of MyShowTest runs first. The inserted test row then guarantees the XML holds
		// at least one element before it is parsed back.
		MyShowTest.main(new String[0]);
		WebApp.update("INSERT INTO APP_MYSHOW (OPERID, MYQRYID) VALUES (?, ?)", "test-x", "q");
		MyShowXMLForm xml = new MyShowXMLForm(new MyShow().getAllMyShow());
		MyShowXMLForm back = new MyShowXMLForm(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
		assertTrue(back.getSize() >= 1);
		assertEquals(xml.getSize(), back.getSize());
	}
}
