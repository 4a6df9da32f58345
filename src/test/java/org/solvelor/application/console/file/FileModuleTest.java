/*
 * Uploads a Word document to the file handler with isMHT set to 0, then reads the web-archive copy
 * back from the OutputMhtFile servlet and parses it with JavaMail. The category and code created
 * first give the upload a file property, and the same category code and the code value "DOC"
 * locate the copy. Later steps show that a failed upload leaves both stored files in place, and
 * that an update reposts the document by file id. A second test asks OutputFile for an unknown id.
 */
package org.solvelor.application.console.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.mail.BodyPart;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

/**
 * A Word document uploaded with isMHT=0 gets its web archive copy (made through JacobWord) attached,
 * and OutputMhtFile sends that copy: a MIME HTML message that holds the document's text.
 */
public class FileModuleTest {
	/**
	 * Selects the files attached to data test-w, plus any file attached to one of those files,
	 * which is how the copy is reached; cleanup uses this query for every file table.
	 */
	private static final String FILES = "SELECT FILEID FROM APP_FILE_ATTACH WHERE DATAID = 'test-w' OR DATAID IN (SELECT FILEID FROM APP_FILE_ATTACH WHERE DATAID = 'test-w')";

	@After
	public void cleanUp() throws Exception {
		// APP_FILE_ATTACH is cleared last because FILES reads it; deleting it first would leave
		// the other two tables with nothing to match.
		WebApp.update("DELETE FROM APP_FILE WHERE FILEID IN (" + FILES + ")");
		WebApp.update("DELETE FROM APP_FILEPROP WHERE FILEID IN (" + FILES + ")");
		WebApp.update("DELETE FROM APP_FILE_ATTACH WHERE FILEID IN (" + FILES + ")");
		WebApp.update("DELETE FROM BAS_CODE WHERE NAME = ?", "test-word");
		WebApp.update("DELETE FROM BAS_CATEGORY WHERE CATEGORY_CD = ?", "test-word");
	}

	@Test
	public void aWordDocumentUploadedWithItsMhtCopyIsSentAsMimeHtml() throws Exception {
		WebApp.update("INSERT INTO BAS_CATEGORY (CATEGORY_CD, CATEGORY_NAME) VALUES (?, 'W')", "test-word");
		// The code gets value 'DOC' under the new category, matching codeValue in the
		// OutputMhtFile query below.
		WebApp.update("INSERT INTO BAS_CODE (CATEGORY_ID, NAME, VALUE) SELECT CATEGORY_ID, ?, 'DOC' FROM BAS_CATEGORY WHERE CATEGORY_CD = ?", "test-word", "test-word");
		String code = WebApp.value("SELECT CODE_ID FROM BAS_CODE WHERE NAME = ?", "test-word");
		// word.doc is read from the test classpath, next to this class.
		byte[] doc = Files.readAllBytes(Paths.get(getClass().getResource("word.doc").toURI()));
		// The upload names the new code as filepropid with fileStore "1", and the whole redirect
		// must match exactly.
		assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.upload("/console/file/FileHandler.do", "word.doc", "application/msword", doc, "action", "createByProp", "isMHT", "0",
				"dataId", "test-w", "filepropid", code, "userId", "u", "fileStore", "1", "forward", "/x.jsp"));

		URLConnection get = new URL(WebApp.start() + "/console/OutputMhtFile?dataId=test-w&categoryCd=test-word&codeValue=DOC").openConnection();
		// The copy is served as message/rfc822, which lets it be parsed as a MIME message.
		assertEquals("message/rfc822", get.getContentType());
		// A null Session is enough to parse a message from a stream without sending it.
		MimeMessage mht = new MimeMessage((Session) null, get.getInputStream());
		assertTrue(mht.isMimeType("multipart/related"));
		MimeMultipart related = (MimeMultipart) mht.getContent();
		// The related multipart must hold exactly one part, the HTML body.
		assertEquals(1, related.getCount());
		BodyPart html = related.getBodyPart(0);
		assertTrue(html.isMimeType("text/html"));
		String text = (String) html.getContent();
		assertTrue(text, text.contains("季度报告 Quarterly report for the stand-in"));

		// a file that Word cannot open fails and leaves the stored document and its copy in place
		assertEquals("/app/x.jsp?msg=1&msgd=0002", WebApp.upload("/console/file/FileHandler.do", "a.pdf", "application/pdf", "%PDF-1.4".getBytes("UTF-8"), "action", "createByProp", "isMHT", "0",
				"dataId", "test-w", "filepropid", code, "userId", "u", "fileStore", "1", "forward", "/x.jsp"));
		// Two files remain, the first document and its copy, so the failed PDF upload added
		// nothing.
		assertEquals("2", WebApp.value("SELECT COUNT(*) FROM (" + FILES + ") f"));
		String id = WebApp.value("SELECT FILEID FROM APP_FILE_ATTACH WHERE DATAID = 'test-w'");
		// An update by fileId answers with that id appended to the redirect.
		assertEquals("/app/x.jsp?msg=0&msgd=0001&fileId=" + id, WebApp.upload("/console/file/FileHandler.do", "word.doc", "application/msword", doc, "action", "update", "fileId", id, "forward", "/x.jsp"));
	}

	@Test
	public void aFileIdThatMatchesNoFileIsNotFound() throws Exception {
		HttpURLConnection get = (HttpURLConnection) new URL(WebApp.start() + "/console/OutputFile?fileId=test-none").openConnection();
		// An id that matches no file must give HTTP 404.
		assertEquals(404, get.getResponseCode());
	}
}
