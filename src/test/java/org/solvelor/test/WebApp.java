package org.solvelor.test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Test helper: the real webapp (src/main/webapp) in an embedded Jetty, started once a run, and
 * the stand-in database.
 */
public final class WebApp {
	private static Server server;
	private static String base;

	private WebApp() {}

	/** Starts the webapp once; returns its base URL (with the context path /app). */
	public static synchronized String start() throws Exception {
		if (server == null) {
			server = new Server(0);
			WebAppContext context = new WebAppContext("src/main/webapp", "/app");
			context.setParentLoaderPriority(true);
			server.setHandler(context);
			server.start();
			base = "http://127.0.0.1:" + server.getURI().getPort() + "/app";
		}
		return base;
	}

	/** Posts a form (name, value, name, value...) and returns the redirect's Location, or the status. */
	public static String post(String path, String... params) throws Exception {
		return location(send(path, "application/x-www-form-urlencoded", form(params).getBytes("UTF-8")));
	}

	/** Posts a multipart form (name, value...) with one file, field file1, and returns as post does. */
	public static String upload(String path, String fileName, String fileType, byte[] content, String... fields) throws Exception {
		String boundary = "----test-boundary";
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2)
			s.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(fields[i]).append("\"\r\n\r\n").append(fields[i + 1]).append("\r\n");
		s.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"file1\"; filename=\"").append(fileName).append("\"\r\nContent-Type: ").append(fileType).append("\r\n\r\n");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(s.toString().getBytes("UTF-8"));
		body.write(content);
		body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
		return location(send(path, "multipart/form-data; boundary=" + boundary, body.toByteArray()));
	}

	private static String location(HttpURLConnection c) throws Exception {
		String location = c.getHeaderField("Location");
		return location != null ? location.replaceFirst("^https?://[^/]+", "") : String.valueOf(c.getResponseCode());
	}

	/** Calls a DWR method (plaincall); params are DWR-typed values such as "string:x" or "Object_Object:{...}". */
	public static String dwr(String script, String method, String... params) throws Exception {
		StringBuilder body = new StringBuilder("callCount=1\npage=/app/test\nhttpSessionId=\nscriptSessionId=\n"
				+ "c0-scriptName=" + script + "\nc0-methodName=" + method + "\nc0-id=0\n");
		for (int i = 0; i < params.length; i++)
			body.append("c0-param").append(i).append('=').append(params[i]).append('\n');
		body.append("batchId=0\n");
		HttpURLConnection c = send("/dwr/call/plaincall/" + script + "." + method + ".dwr", "text/plain", body.toString().getBytes("UTF-8"));
		return read(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream());
	}

	/** A DWR object parameter from (name, value...) with string values. */
	public static String dwrObject(String... fields) throws Exception {
		StringBuilder s = new StringBuilder("Object_Object:{");
		for (int i = 0; i < fields.length; i += 2)
			s.append(i == 0 ? "" : ", ").append(fields[i]).append(":string:").append(URLEncoder.encode(fields[i + 1], "UTF-8").replace("+", "%20"));
		return s.append('}').toString();
	}

	public static String get(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(start() + path).openConnection();
		c.setInstanceFollowRedirects(false);
		return read(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream());
	}

	private static HttpURLConnection send(String path, String type, byte[] body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(start() + path).openConnection();
		c.setInstanceFollowRedirects(false);
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", type);
		OutputStream out = c.getOutputStream();
		out.write(body);
		out.close();
		c.getResponseCode();
		return c;
	}

	private static String form(String... params) throws Exception {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < params.length; i += 2)
			s.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		return s.toString();
	}

	private static String read(InputStream in) throws Exception {
		if (in == null)
			return "";
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;)
			out.write(b, 0, n);
		in.close();
		return out.toString("UTF-8");
	}

	/** A connection to the stand-in database (stubs/oracle/start-db.sh). */
	public static Connection db() throws Exception {
		return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:" + System.getProperty("db.port", "3307") + "/adm", "adm", "adm");
	}

	/** The first column of the first row of a query with parameters, or null. */
	public static String value(String sql, Object... params) throws Exception {
		Connection c = db();
		try {
			ResultSet r = prepare(c, sql, params).executeQuery();
			return r.next() ? r.getString(1) : null;
		} finally {
			c.close();
		}
	}

	/** Runs an update with parameters (to make or clean up the rows of a test). */
	public static int update(String sql, Object... params) throws Exception {
		Connection c = db();
		try {
			return prepare(c, sql, params).executeUpdate();
		} finally {
			c.close();
		}
	}

	private static PreparedStatement prepare(Connection c, String sql, Object... params) throws Exception {
		PreparedStatement s = c.prepareStatement(sql);
		for (int i = 0; i < params.length; i++)
			s.setObject(i + 1, params[i]);
		return s;
	}
}
