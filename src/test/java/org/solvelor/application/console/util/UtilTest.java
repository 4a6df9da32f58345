package org.solvelor.application.console.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilTest {
	/** The schema script for a tablespace: TRUNK, the placeholder, becomes the tablespace's name. */
	@Test
	public void sqlCreatorGivesTheSchemaForATablespace() {
		String sql = new SqlCreator().process("USERS");
		assertTrue(sql.contains("CREATE TABLE ADM_OPERATOR ("));
		assertFalse(sql.contains("TRUNK"));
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
