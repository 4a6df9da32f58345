/*
 * Reads the dictionary through Table, Column and User, checks known names and the APP_TRUNK column
 * details, and round-trips each list through GBK XML. A second test posts dictionary writes and
 * checks the redirects they produce, including one whose off-site forward is dropped.
 */
package org.solvelor.application.ora9i.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.solvelor.application.ora9i.column.Column;
import org.solvelor.application.ora9i.column.ColumnTest;
import org.solvelor.application.ora9i.column.bean.ColumnForm;
import org.solvelor.application.ora9i.column.bean.ColumnXMLForm;
import org.solvelor.application.ora9i.table.bean.TableForm;
import org.solvelor.application.ora9i.table.bean.TableXMLForm;
import org.solvelor.application.ora9i.user.User;
import org.solvelor.application.ora9i.user.bean.UserForm;
import org.solvelor.application.ora9i.user.bean.UserXMLForm;
import org.solvelor.test.WebApp;

/** ora9i.table, ora9i.column and ora9i.user read the dictionary views (stand-ins over information_schema). */
public class Ora9iCatalogueTest {
	/**
	 * Joins the names of all rows with a space after each; kind chooses between table, column and,
	 * for anything else, user rows.
	 */
	private static String names(ArrayList rows, String kind) {
		StringBuilder s = new StringBuilder();
		for (Object row : rows)
			s.append(kind.equals("table") ? ((TableForm) row).getTableName() : kind.equals("column") ? ((ColumnForm) row).getColumnName()
					: ((UserForm) row).getUsername()).append(' ');
		return s.toString();
	}

	@Test
	public void listsTablesViewsColumnsAndUsersAndRoundTripsThemThroughXml() throws Exception {
		ArrayList tables = new Table().getTablesByUsername("ADM");
		// The spaces around each name prevent a match on part of a longer table name.
		assertTrue(names(tables, "table"), names(tables, "table").contains("APP_TRUNK ") && names(tables, "table").contains(" V_ADM_POSTIL "));
		ArrayList columns = new Column().getColumns("APP_TRUNK", "ADM");
		// Exact match: TRUNKID, TRUNKNAME and TRUNKVALUE, in that order, each followed by a space.
		assertEquals("TRUNKID TRUNKNAME TRUNKVALUE ", names(columns, "column"));
		// The second column, TRUNKNAME, reports a data length of "100" as a string.
		assertEquals("100", ((ColumnForm) columns.get(1)).getDataLength());
		ArrayList users = new User().getAllUsers();
		assertTrue(names(users, "user"), names(users, "user").contains("ADM "));
		assertEquals(tables.size(), new TableXMLForm(new ByteArrayInputStream(new TableXMLForm(tables).toString().getBytes("GBK"))).getSize());
		ArrayList back = new ColumnXMLForm(new ByteArrayInputStream(new ColumnXMLForm(columns).toString().getBytes("GBK"))).toArrayList();
		// Column details survive the round trip, so the second column is still VARCHAR after
		// parsing.
		assertEquals("VARCHAR", ((ColumnForm) back.get(1)).getDataType());
		assertEquals(users.size(), new UserXMLForm(new ByteArrayInputStream(new UserXMLForm(users).toString().getBytes("GBK"))).getSize());
		// Runs the packaged test mains as part of this test, so any exception they throw fails it.
		TableTest.main(new String[0]);
		ColumnTest.main(new String[0]);
	}

	@Test
	public void dictionaryWritesAreRefusedOnTheStandInAndOffSiteForwardsAreDropped() throws Exception {
		// Creating a table through the handler is expected to be refused, with the redirect
		// carrying this msg and msgd pair.
		assertEquals("/app/t.jsp?msg=1&msgd=0002", WebApp.post("/ora9i/table/TableHandler.do", "action", "create",
				"tableName", "TEST_T", "username", "ADM", "tablespaceName", "USERS", "forward", "/t.jsp"));
		// A forward starting with // points off site and is dropped, so the redirect is only to
		// /app with the same refusal query.
		assertEquals("/app?msg=1&msgd=0002", WebApp.post("/ora9i/user/UserHandler.do", "action", "create",
				"username", "TEST_U", "defaultTablespace", "USERS", "forward", "//elsewhere.example/u.jsp"));
	}
}
