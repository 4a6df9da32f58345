package org.solvelor.application.console.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class UtilTest {
	/** The schema script for a tablespace: each table's clause names it, and nothing else changes. */
	@Test
	public void sqlCreatorGivesTheSchemaForATablespace() throws Exception {
		String script = new String(Files.readAllBytes(Paths.get("src/main/resources/resources/sql/ADM_ORACLE.sql")));
		String sql = new SqlCreator().process("USERS");
		assertEquals(sql.split("\nCREATE TABLE ").length, sql.split("\\) TABLESPACE USERS;").length);
		assertEquals(script.replace(") TABLESPACE TRUNK;", ") TABLESPACE USERS;"), sql);
	}

	/** Both families count the days between two dates and read the database clock. */
	@Test
	public void dateUtilsCountDaysAndReadTheDatabaseClock() throws Exception {
		assertEquals(31, DateUtils.getDateDifDay("2026-01-01", "2026-02-01"));
		assertEquals(-1, org.solvelor.application.epb.util.DateUtils.getDateDifDay("2026-03-02", "2026-03-01"));
		assertTrue(DateUtils.getCurrDBDate().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
		assertTrue(org.solvelor.application.epb.util.DateUtils.getCurrDBDate().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
	}
}
