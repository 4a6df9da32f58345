/*
 * Tests the visit audit log: form CRUD through the handler, closing visits left open, the
 * early-warning month query, the encrypted backup and restore of one day, and the scheduled backup
 * job, with a local SMTP server catching its mails. Test rows use session ids starting with
 * "test-". After each test those rows are deleted, the two alarm settings are put back, and both
 * backup files are removed, so the tests can run in any order.
 */
package org.solvelor.application.epb.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Test;
import org.solvelor.application.epb.visit.backupservletlistener.VisitBackup;
import org.solvelor.application.epb.visit.test.VisitTest;
import org.solvelor.test.WebApp;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

public class VisitModuleTest {
	private static final String HANDLER = "/epb/visit/VisitHandler.do";
	/**
	 * The files that a one-day backup and a one-month backup write into target/backup. Their names
	 * are in year-month-day and year-month form.
	 */
	private static final File DAY = new File("target/backup/2001-02-03.xml");
	private static final File MONTH = new File("target/backup/2001-03.xml");

	@After
	public void cleanUp() throws Exception {
		WebApp.update("DELETE FROM ADT_VISIT WHERE SESSIONID LIKE ?", "test-%");
		// Clears the alarm mail address and sets the warning threshold back to 1, undoing what the
		// backup job test sets.
		config("ADTLOG_ALARM_MAIL", null);
		config("ADTLOG_WARNING_ALARM", "1");
		DAY.delete();
		MONTH.delete();
	}

	/**
	 * Updates an existing ADM_CONFIG row by its code. If no row has that code, nothing changes.
	 */
	private static void config(String code, String value) throws Exception {
		WebApp.update("UPDATE ADM_CONFIG SET CONFIG_VALUE = ? WHERE CONFIG_CODE = ?", value, code);
	}

	private static void visit(String session, String logontime) throws Exception {
		DAY.getParentFile().mkdirs(); // the configured backup folder (web.AuditLogBackupPath)
		WebApp.update("INSERT INTO ADT_VISIT (SESSIONID, IPADDRESS, OPERNAME, LOGONTIME) VALUES (?, ?, ?, ?)", session, "127.0.0.9", "test-op", logontime);
	}

	@Test
	public void formPostsCreateUpdateAndRemoveAVisit() throws Exception {
		assertEquals("/app/o.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "create", "SessionId", "test-ev", "ipaddress", "127.0.0.1",
				"operid", "1", "opername", "test-op", "operstat", "0", "logontime", "2026-12-01 10:00:00", "forward", "/o.jsp"));
		// RCDID is not posted on create, so it is read back by the session id.
		String id = WebApp.value("SELECT RCDID FROM ADT_VISIT WHERE SESSIONID = ?", "test-ev");
		assertEquals("/app/o.jsp?msg=0&msgd=0001&rcdid=" + id, WebApp.post(HANDLER, "action", "update", "rcdid", id, "SessionId", "test-ev",
				"ipaddress", "127.0.0.2", "operid", "1", "opername", "test-op", "operstat", "1", "logontime", "2026-12-01 10:00:00",
				"logouttime", "2026-12-01 11:00:00", "forward", "/o.jsp"));
		// Read through the V_ADT_VISIT view, which must show the state 1 sent by the update.
		assertEquals("1", WebApp.value("SELECT OPERSTAT FROM V_ADT_VISIT WHERE RCDID = ?", id));
		assertEquals("/app/o.jsp?msg=0&msgd=0001&rcdid=" + id, WebApp.post(HANDLER, "action", "remove", "rcdid", id, "forward", "/o.jsp"));
		assertNull(WebApp.value("SELECT RCDID FROM ADT_VISIT WHERE RCDID = ?", id));
		VisitTest.main(new String[0]);
	}

	/** The first session after startup closes the visits left open: logout 30 minutes after logon. */
	@Test
	public void openVisitsGetALogoutTimeThirtyMinutesAfterTheirLogon() throws Exception {
		visit("test-o", "2001-02-03 23:50:00");
		// The time passed in is not used as the logout time. The open visit gets its logon plus 30
		// minutes: 23:50 plus 30 minutes rolls over into the next day at 00:20.
		new Visit().updateAllNullLogoutTime("2001-02-04 09:00:00");
		assertEquals("2001-02-04 00:20:00", WebApp.value("SELECT LOGOUTTIME FROM ADT_VISIT WHERE SESSIONID = ?", "test-o"));
	}

	/** The job's early warning: a month due within ADTLOG_TIME_ALARM days (SYSDATE + days) is found, not yet due. */
	@Test
	public void aMonthDueWithinTheWarningDaysIsFoundBeforeItIsDue() throws Exception {
		// A logon 180 days back. 180L × 86,400,000 ms is 15,552,000,000, which is more than an int
		// can hold, so the long literal is needed. substring(0, 7) is the year-month prefix that
		// both lists are searched for.
		String logon = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 180L * 86400000L));
		visit("test-w", logon);
		assertTrue(new Visit().getDataTimeAddDays("7").contains(logon.substring(0, 7)));
		// Found when shifted by 7 days, but not yet in the current list.
		assertFalse(new Visit().getDataTime().contains(logon.substring(0, 7)));
	}

	/** A day's visits go to an encrypted backup file and leave the table; the file brings them back. */
	@Test
	public void aDayIsBackedUpEncryptedAndRestored() throws Exception {
		visit("test-b", "2001-02-03 10:00:00");
		// dateToXml writes that day's visits to DAY and deletes them from the table.
		new Visit().dateToXml("2001-02-03");
		assertNull(WebApp.value("SELECT RCDID FROM ADT_VISIT WHERE SESSIONID = ?", "test-b"));
		// ISO-8859-1 maps every byte to one char, so any binary content can be searched. Not
		// finding the session id shows the file is not plain text.
		assertFalse(new String(Files.readAllBytes(DAY.toPath()), "ISO-8859-1").contains("test-b"));
		// The path goes to DWR as a typed "string:" argument. The restore is proven by the row
		// coming back with its original address.
		String reply = WebApp.dwr("epb_VisitDWRHandler", "xmlToData", "string:" + DAY.getPath());
		assertTrue(reply, reply.contains("true"));
		assertEquals("127.0.0.9", WebApp.value("SELECT IPADDRESS FROM ADT_VISIT WHERE SESSIONID = ?", "test-b"));
	}

	/**
	 * The scheduled job, on the settings the schema gives, backs up the months older than the time
	 * limit and runs to its last step: with a warning threshold of 0 GB, the storage warning mail.
	 */
	@Test
	public void theBackupJobBacksUpOldMonthsAndRunsToTheStorageWarning() throws Exception {
		// A recipient for the job's mails, and a threshold of 0 so the storage warning always
		// fires.
		config("ADTLOG_ALARM_MAIL", "admin@localhost");
		config("ADTLOG_WARNING_ALARM", "0");
		visit("test-j", "2001-03-04 10:00:00");
		// An SMTP server on the port from the mail.port system property (3025 if unset), bound to
		// 127.0.0.1. It must be started before the job runs, and it is stopped in finally so the
		// port is freed even when an assertion fails.
		GreenMail smtp = new GreenMail(new ServerSetup(Integer.getInteger("mail.port", 3025), "127.0.0.1", "smtp"));
		smtp.start();
		try {
			new VisitBackup().todo();
			MimeMessage[] received = smtp.getReceivedMessages();
			// At least two mails. The first carries the backup notice subject and the last the
			// storage warning subject; the ">=" allows other mails in between.
			assertTrue(received.length >= 2);
			assertEquals("审计日志自动转存通知", received[0].getSubject());
			assertEquals("审计日志存储报警通知", received[received.length - 1].getSubject());
		} finally {
			smtp.stop();
		}
		// The job wrote the month file and removed the month's row from the table.
		assertTrue(MONTH.exists());
		assertNull(WebApp.value("SELECT RCDID FROM ADT_VISIT WHERE SESSIONID = ?", "test-j"));
	}
}
