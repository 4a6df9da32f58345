/*
 * Checks file upload and download: multipart posts through WebApp.upload make rows in APP_FILE,
 * APP_FILEPROP and APP_FILE_ATTACH, download fetches a servlet URL and collects the body, and
 * assertArrayEquals compares bytes. Rows are found by a test- data id; the after-hook removes
 * files, properties, attachments and the one code row a test inserts.
 */
package org.solvelor.application.epb.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.solvelor.test.WebApp;

/**
 * Upload through epb FileHandler (multipart): a row in APP_FILE, APP_FILEPROP and APP_FILE_ATTACH
 * each, the content written through its oracle.sql.BLOB and read back by epb OutputFile. Upload
 * through console FileHandler writes the content through its oracle.sql.BLOB, both OutputFile
 * servlets read it back, and update with a new upload writes that upload.
 */
public class FileModuleTest {
	private static final String HANDLER = "/epb/file/FileHandler.do";

	@After
	public void cleanUp() throws Exception {
		// Files are found through their attachment rows, so this delete has to run before the
		// attachments are removed two lines down.
		WebApp.update("DELETE FROM APP_FILE WHERE FILEID IN (SELECT FILEID FROM APP_FILE_ATTACH WHERE DATAID LIKE ?)", "test-%");
		WebApp.update("DELETE FROM APP_FILEPROP WHERE KEYWORD LIKE ?", "test-%");
		WebApp.update("DELETE FROM APP_FILE_ATTACH WHERE DATAID LIKE ?", "test-%");
		// The code row inserted by the property lookup test.
		WebApp.update("DELETE FROM BAS_CODE WHERE CODE_ID = ?", 990901);
	}

	/**
	 * Every upload has the same file name and content type; the form fields follow as name, value
	 * pairs.
	 */
	private static String upload(String path, byte[] content, String... fields) throws Exception {
		return WebApp.upload(path, "test-a.txt", "text/plain", content, fields);
	}

	@Test
	public void uploadStoresContentPropertyAndAttachmentAndRemoveDropsThem() throws Exception {
		// 5000 bytes, more than one 4096-byte read, so download has to loop twice (4096 then 904).
		// The fixed seed 7 gives the same content each run.
		byte[] content = new byte[5000];
		new java.util.Random(7).nextBytes(content);
		assertEquals("/app/x.jsp?msg=0&msgd=0001", upload(HANDLER, content, "action", "create", "dataId", "test-d", "userId", "u", "fileStore", "1", "keyWord", "test-k", "forward", "/x.jsp"));
		String id = WebApp.value("SELECT FILEID FROM V_APP_FILE_ATTACH WHERE DATAID = ?", "test-d");
		assertEquals("test-a.txt", WebApp.value("SELECT FILENAME FROM V_APP_FILE WHERE FILEID = ?", id));
		// FSIZE records the uploaded byte count.
		assertEquals("5000", WebApp.value("SELECT FSIZE FROM APP_FILEPROP WHERE FILEID = ?", id));
		assertArrayEquals(content, download("/epb/OutputFile?fileId=" + id));
		// Removal has to drop both the file row and its attachment row, as the two checks below
		// show.
		assertEquals("/app/x.jsp?msg=0&msgd=0001", WebApp.post(HANDLER, "action", "remove", "fileId", id, "forward", "/x.jsp"));
		assertNull(WebApp.value("SELECT FILEID FROM APP_FILE WHERE FILEID = ?", id));
		assertNull(WebApp.value("SELECT FILEID FROM APP_FILE_ATTACH WHERE FILEID = ?", id));
	}

	@Test
	public void aFileUploadedThroughTheConsoleDownloadsByteForByteAndUpdateReplacesIt() throws Exception {
		// 20000 bytes from a fixed formula, kept to the low eight bits: for i = 300, 300 * 31 + 1
		// = 9301, and 9301 mod 256 = 85.
		byte[] content = new byte[20000];
		for (int i = 0; i < content.length; i++)
			content[i] = (byte) (i * 31 + i / 256);
		assertEquals("/app/x.jsp?msg=0&msgd=0001", upload("/console/file/FileHandler.do", content, "action", "create", "dataId", "test-c", "userId", "u", "fileStore", "1", "keyWord", "test-k", "forward", "/x.jsp"));
		String id = WebApp.value("SELECT FILEID FROM V_APP_FILE_ATTACH WHERE DATAID = ?", "test-c");
		// The console and epb download servlets have to return the same bytes for a file the
		// console stored.
		assertArrayEquals(content, download("/console/OutputFile?fileId=" + id));
		assertArrayEquals(content, download("/epb/OutputFile?fileId=" + id));
		// The update sends the same content again, so the stored length has to stay 20000.
		assertTrue(upload("/console/file/FileHandler.do", content, "action", "update", "fileId", id, "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
		assertEquals("20000", WebApp.value("SELECT LENGTH(FILECONTENT) FROM APP_FILE WHERE FILEID = ?", id));
	}

	/** A file whose size field is 0 (an empty upload) downloads as an empty body and does not hang. */
	@Test(timeout = 10000)
	public void anEmptyFileDownloadsWithoutHanging() throws Exception {
		// An empty upload; the test timeout of 10000 ms fails it if the download blocks.
		upload(HANDLER, new byte[0], "action", "create", "dataId", "test-e", "fileStore", "1", "keyWord", "test-k", "forward", "/x.jsp");
		String id = WebApp.value("SELECT FILEID FROM APP_FILE_ATTACH WHERE DATAID = ?", "test-e");
		// The stored size of an empty upload is 0.
		assertEquals("0", WebApp.value("SELECT FSIZE FROM APP_FILEPROP WHERE FILEID = ?", id));
		assertArrayEquals(new byte[0], download("/epb/OutputFile?fileId=" + id));
	}

	@Test
	public void updateWithANewFileStoresItsContent() throws Exception {
		// Stores "old" first so that the update below can be told apart from it.
		upload(HANDLER, "old".getBytes("UTF-8"), "action", "create", "dataId", "test-u", "fileStore", "1", "keyWord", "test-k", "forward", "/x.jsp");
		String id = WebApp.value("SELECT FILEID FROM APP_FILE_ATTACH WHERE DATAID = ?", "test-u");
		assertTrue(upload(HANDLER, "new".getBytes("UTF-8"), "action", "update", "fileId", id, "forward", "/x.jsp").startsWith("/app/x.jsp?msg=0&msgd=0001"));
		// The download has to return the bytes of the later upload.
		assertArrayEquals("new".getBytes("UTF-8"), download("/epb/OutputFile?fileId=" + id));
	}

	private static byte[] download(String path) throws Exception {
		// WebApp.start() supplies the running app's base URL.
		InputStream in = new URL(WebApp.start() + path).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		// read returns -1 at the end of the body, which stops the loop; for an empty file it does
		// so at once, giving an empty array.
		for (int n; (n = in.read(b)) > 0;)
			out.write(b, 0, n);
		in.close();
		return out.toByteArray();
	}

	/**
	 * The files of a data item are found by the code of their property (category and value): the
	 * lookup that console OutputMhtFile makes first, and epb File.getFile.
	 */
	@Test
	public void filesOfADataIdAreFoundByTheCodeOfTheirProperty() throws Exception {
		// A code row in category test-fp with value V; 990901 is the key the upload below refers
		// to.
		WebApp.update("INSERT INTO BAS_CODE (CODE_ID, CATEGORY_CD, VALUE) VALUES (?, ?, ?)", 990901, "test-fp", "V");
		// filepropid ties the file's property to that code row.
		upload(HANDLER, "x".getBytes("UTF-8"), "action", "create", "dataId", "test-d", "fileStore", "1", "keyWord", "test-k", "filepropid", "990901", "forward", "/x.jsp");
		String id = WebApp.value("SELECT FILEID FROM APP_FILE_ATTACH WHERE DATAID = ?", "test-d");
		// The console attachment lookup by data id, category and value has to give this one file's
		// id.
		assertEquals(id, new org.solvelor.application.console.fileattach.FileAttach().getFileIdString("test-d", "test-fp", "V"));
		// The epb and console File classes each have to find exactly that one file by the same
		// three values.
		assertEquals(1, new File().getFile("test-d", "test-fp", "V").size());
		assertEquals(1, new org.solvelor.application.console.file.File().getFile("test-d", "test-fp", "V").size());
	}
}
