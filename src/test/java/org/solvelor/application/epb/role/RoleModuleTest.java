/*
 * Tests roles: epb create with a generated key, create_by_user granting the new role to an
 * operator, console create, update and remove, and hasSystemRole against a configured id list. A
 * last test checks that DWR remove writes a delete audit row, and round-trips all roles through
 * GBK XML. cleanUp removes the grants of operator 990801, roles by code prefix, audit and visit
 * rows by session prefix, and the config row by name prefix.
 */
package org.solvelor.application.epb.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.role.bean.RoleXMLForm;
import org.solvelor.test.WebApp;

public class RoleModuleTest {
	private static final String OK = "/app/x.jsp?msg=0&msgd=0001";

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADM_OPER_ROLE_PRI WHERE OPERID = ?", "990801");
		WebApp.update("DELETE FROM ADM_ROLE WHERE ROLE_CD LIKE ?", "test-%");
		WebApp.update("DELETE FROM LOG_ADT_DELETE WHERE SESSIONID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADT_VISIT WHERE SESSIONID LIKE ?", "test-%");
		WebApp.update("DELETE FROM ADM_CONFIG WHERE CONFIG_CODE = ? AND CONFIG_NAME LIKE ?", "SYSTEM_ROLEIDS", "test-%");
	}

	/**
	 * Returns null once no role has the code.
	 */
	private static String id(String cd) throws Exception {
		return WebApp.value("SELECT ROLEID FROM ADM_ROLE WHERE ROLE_CD = ?", cd);
	}

	@Test
	public void epbCreateTakesAGeneratedKeyThenUpdatesAndRemoves() throws Exception {
		String handler = "/epb/role/RoleHandler.do";
		String location = WebApp.post(handler, "action", "create", "roleCode", "test-e", "roleName", "a", "enabled", "0", "forward", "/x.jsp");
		String id = id("test-e");
		assertEquals(OK + "&roleId=" + id, location);
		assertEquals(OK + "&roleId=" + id, WebApp.post(handler, "action", "update", "roleId", id, "roleCode", "test-e", "roleName", "b",
				"enabled", "0", "forward", "/x.jsp"));
		assertEquals("b", WebApp.value("SELECT ROLE_NM FROM V_ADM_ROLE WHERE ROLEID = ?", id));
		assertEquals(OK, WebApp.post(handler, "action", "remove", "roleId", id, "forward", "/x.jsp"));
		assertNull(id("test-e"));
	}

	@Test
	public void aRoleCreatedForAUserIsGivenToThatUser() throws Exception {
		// Besides the role, create_by_user writes an ADM_OPER_ROLE_PRI row pairing userId 990801
		// with the new role id; no operator row is seeded for 990801.
		String location = WebApp.post("/epb/role/RoleHandler.do", "action", "create_by_user", "userId", "990801", "roleCode", "test-u",
				"roleName", "a", "enabled", "0", "forward", "/x.jsp");
		String id = id("test-u");
		assertEquals(OK + "&roleId=" + id, location);
		assertEquals(id, WebApp.value("SELECT ROLEID FROM ADM_OPER_ROLE_PRI WHERE OPERID = ?", "990801"));
	}

	@Test
	public void consoleCreateUpdatesAndRemoves() throws Exception {
		String handler = "/console/role/RoleHandler.do";
		assertEquals(OK, WebApp.post(handler, "action", "create", "roleCode", "test-c", "roleName", "a", "enabled", "0", "comm", "c", "forward", "/x.jsp"));
		String id = id("test-c");
		// The update's location is not checked; the name is read from ADM_ROLE directly rather
		// than through the view.
		WebApp.post(handler, "action", "update", "roleId", id, "roleCode", "test-c", "roleName", "b", "enabled", "0", "comm", "c", "forward", "/x.jsp");
		assertEquals("b", WebApp.value("SELECT ROLE_NM FROM ADM_ROLE WHERE ROLEID = ?", id));
		WebApp.post(handler, "action", "remove", "roleId", id, "forward", "/x.jsp");
		assertNull(id("test-c"));
	}

	@Test
	public void onlyAListedRoleIdIsASystemRole() throws Exception {
		// The config value lists role ids separated by commas.
		WebApp.update("INSERT INTO ADM_CONFIG (CONFIG_CODE, CONFIG_NAME, CONFIG_VALUE) VALUES (?, ?, ?)", "SYSTEM_ROLEIDS", "test-r", "990011,990012");
		assertTrue(WebApp.dwr("epb_RoleDWRHandler", "hasSystemRole", WebApp.dwrObject("roleId", "990012")).contains(",true);"));
		// 99001 is the start of both listed ids but is not itself listed, so the answer is false:
		// ids match whole, not by prefix. The reply ends with the boolean before ");".
		assertTrue(WebApp.dwr("epb_RoleDWRHandler", "hasSystemRole", WebApp.dwrObject("roleId", "99001")).contains(",false);"));
	}

	@Test
	public void dwrRemoveWritesTheDeleteAuditAndRowsRoundTripThroughXml() throws Exception {
		// The visit row ties session test-s to operator 7 and an IP; remove is passed this session
		// as lstchgopersessid.
		WebApp.update("INSERT INTO ADT_VISIT (SESSIONID, OPERID, IPADDRESS) VALUES (?, ?, ?)", "test-s", "7", "1.2.3.4");
		// DWR create takes the role id from the caller, 990001, rather than generating one.
		WebApp.dwr("epb_RoleDWRHandler", "create", WebApp.dwrObject("roleId", "990001", "roleCode", "test-d", "roleName", "a", "enabled", "0"));
		RoleXMLForm xml = new RoleXMLForm(new Role().getAllRole());
		RoleXMLForm back = new RoleXMLForm(new ByteArrayInputStream(xml.toString().getBytes("GBK")));
		assertEquals(xml.getSize(), back.getSize());
		assertTrue(back.getSize() >= 1);
		WebApp.dwr("epb_RoleDWRHandler", "remove", WebApp.dwrObject("roleId", "990001", "lstchgopersessid", "test-s"));
		assertNull(id("test-d"));
		// The audit row is found by session and RESCD ADM_ROLE, and its KEYWORDDESC holds the
		// removed id.
		assertEquals("990001", WebApp.value("SELECT KEYWORDDESC FROM LOG_ADT_DELETE WHERE SESSIONID = ? AND RESCD = ?", "test-s", "ADM_ROLE"));
	}
}
