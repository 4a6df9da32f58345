/*
 * Tests postils, the comments filed under a data id: create, update and remove through the form
 * handler, reads by data id and by postil id, and create and remove through DWR. The first test
 * seeds a postil of type test-t named Agree plus an operator. A new postil of that type then
 * stores the same name, and removing it leaves the seeded row alone. cleanUp deletes by the test-
 * data id prefix and the seeded operator.
 */
package org.solvelor.application.epb.postil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.postil.bean.PostilForm;
import org.solvelor.test.WebApp;

public class PostilModuleTest {
	/**
	 * Forms here forward to /p.jsp, which comes back as /app/p.jsp with the msg pair; no postil id
	 * is appended.
	 */
	private static final String HANDLER = "/epb/postil/PostilHandler.do";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_POSTIL WHERE DATAID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_OPERATOR WHERE OPERID = ?", "990017");
	}

	@Test
	public void formPostsCreateUpdateAndRemoveAPostilThatTakesItsTypeName() throws Exception {
		// This row gives type test-t its name; the create post below sends no postiltypenm, so
		// Agree in the new row is the one stored here.
		WebApp.update("INSERT INTO ADM_POSTIL (POSTILID, DATAID, POSTILTYPEID, POSTILTYPENM) VALUES (?, ?, ?, ?)", "test-p0", "test-d0", "test-t", "Agree");
		WebApp.update("INSERT INTO ADM_OPERATOR (OPERID, USERNAME, LOGIN_NAME) VALUES (?, ?, ?)", "990017", "Real Name", "rname");
		// Also posts workflow instance and node ids; the next checks show the type name and
		// wfinstid were stored.
		assertEquals("/app/p.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "dataid", "test-d", "operid", "990017",
				"postilid", "test-p1", "postilcomm", "ok", "postiltime", "2001-02-03 10:00:00", "postiltitle", "t",
				"postiltypeid", "test-t", "wfinstid", "w1", "wfnodeid", "n1", "login_name", "rname", "username", "Real Name", "forward", "/p.jsp"));
		assertEquals("Agree", WebApp.value("SELECT POSTILTYPENM FROM ADM_POSTIL WHERE POSTILID = ?", "test-p1"));
		assertEquals("w1", WebApp.value("SELECT WFINSTID FROM ADM_POSTIL WHERE POSTILID = ?", "test-p1"));
		assertEquals("/app/p.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "update", "dataid", "test-d", "operid", "990017",
				"postilid", "test-p1", "postilcomm", "changed", "postiltime", "2001-02-03 10:00:00", "postiltitle", "t",
				"postiltypeid", "test-t", "postiltypenm", "Agree", "forward", "/p.jsp"));
		// Reads by data id, with two empty strings for the other arguments; exactly one row comes
		// back, because the seeded row uses a different data id, test-d0.
		ArrayList rows = new Postil().getPostil("test-d", "", "");
		assertEquals(1, rows.size());
		assertEquals("changed", ((PostilForm) rows.get(0)).getPostilcomm());
		// getUserName gives rname, the login name, not the posted username Real Name.
		assertEquals("rname", ((PostilForm) rows.get(0)).getUserName());
		assertEquals("/app/p.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "postilid", "test-p1", "forward", "/p.jsp"));
		assertNull(WebApp.value("SELECT POSTILID FROM ADM_POSTIL WHERE POSTILID = ?", "test-p1"));
		// Remove goes by postil id, so the seeded row under its own data id is kept.
		assertEquals("test-p0", WebApp.value("SELECT POSTILID FROM ADM_POSTIL WHERE DATAID = ?", "test-d0"));
	}

	/** The first postil of a type keeps the type name that the form gives. */
	@Test
	public void theFirstPostilOfATypeKeepsTheGivenTypeName() throws Exception {
		// Posts no operator, time or title; create still succeeds with only a data id, a postil id
		// and the type.
		assertEquals("/app/p.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "dataid", "test-d", "postilid", "test-p4",
				"postiltypeid", "test-new", "postiltypenm", "Dept", "forward", "/p.jsp"));
		assertEquals("Dept", WebApp.value("SELECT POSTILTYPENM FROM ADM_POSTIL WHERE POSTILID = ?", "test-p4"));
	}

	@Test
	public void getPostilByIdReturnsTheRow() throws Exception {
		// Inserted directly with three columns and no operator row, and getPostilById still
		// returns it.
		WebApp.update("INSERT INTO ADM_POSTIL (POSTILID, DATAID, POSTILCOMM) VALUES (?, ?, ?)", "test-p3", "test-d3", "c3");
		ArrayList rows = new Postil().getPostilById("test-p3");
		assertEquals(1, rows.size());
		assertEquals("c3", ((PostilForm) rows.get(0)).getPostilcomm());
	}

	@Test
	public void dwrCallsCreateAndRemove() throws Exception {
		// The DWR reply is raw text; success is judged by it containing true, and the reply is the
		// failure message.
		String reply = WebApp.dwr("epb_PostilDWRHandler", "create", WebApp.dwrObject("dataid", "test-d", "postilid", "test-p2", "postilcomm", "c", "postiltime", "2001-02-03 10:00:00"));
		assertTrue(reply, reply.contains("true"));
		assertEquals("c", WebApp.value("SELECT POSTILCOMM FROM ADM_POSTIL WHERE POSTILID = ?", "test-p2"));
		// Remove through DWR needs only the postil id.
		WebApp.dwr("epb_PostilDWRHandler", "remove", WebApp.dwrObject("postilid", "test-p2"));
		assertNull(WebApp.value("SELECT POSTILID FROM ADM_POSTIL WHERE POSTILID = ?", "test-p2"));
	}
}
