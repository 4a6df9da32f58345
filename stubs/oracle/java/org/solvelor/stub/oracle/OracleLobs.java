// Stand-in for the Oracle 9i server (which cannot be had here): not part of the application.
package org.solvelor.stub.oracle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;

import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.select.ForMode;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.Statement;

/**
 * Oracle's LOB locators (oracle.sql.CLOB/BLOB) over the values MariaDB answers. A locator read by a
 * query that locked its rows (SELECT ... FROM one table ... FOR UPDATE) writes what is written
 * through it back to those rows (the query's WHERE with its bound values) over the same connection,
 * so the caller's commit commits it; as in Oracle, a locator of unlocked rows can only be read.
 */
final class OracleLobs {

	/** What getBufferSize answers: the size of one write. */
	private static final int BUFFER_SIZE = 8192;

	private OracleLobs() {
	}

	/** The locator of a value that getClob/getBlob answered, for column of the rows sql picked. */
	static Object locator(Object value, String column, Connection conn, String sql, Object[] params)
			throws SQLException {
		if (value == null) {
			return null;
		}
		if (value instanceof java.sql.Clob) {
			java.sql.Clob c = (java.sql.Clob) value;
			return new Clob(new Locator(column, conn, sql, params, c.getSubString(1, (int) c.length())));
		}
		java.sql.Blob b = (java.sql.Blob) value;
		return new Blob(new Locator(column, conn, sql, params, b.getBytes(1, (int) b.length())));
	}

	/** What setClob/setBlob binds for an oracle.sql LOB: its content (a String or a byte[]). */
	static Object content(Object lob) throws SQLException {
		if (lob instanceof Clob) {
			return ((Clob) lob).locator.content;
		}
		if (lob instanceof Blob) {
			return ((Blob) lob).locator.content;
		}
		if (lob instanceof oracle.sql.CLOB && ((oracle.sql.CLOB) lob).isEmptyLob()) {
			return "";
		}
		if (lob instanceof oracle.sql.BLOB && ((oracle.sql.BLOB) lob).isEmptyLob()) {
			return new byte[0];
		}
		throw new SQLException("ORA-22275: invalid LOB locator specified", null, 22275);
	}

	/** The content of one LOB value (a String or a byte[]) and the rows and column it stands for. */
	private static final class Locator {
		private final String column;
		private final Connection conn;
		private final String sql;
		private final Object[] params;
		private Object content;

		Locator(String column, Connection conn, String sql, Object[] params, Object content) {
			this.column = column;
			this.conn = conn;
			this.sql = sql;
			this.params = params;
			this.content = content;
		}

		/** A stream that writes from position 1 on; what it holds reaches the rows when flushed or closed. */
		OutputStream output() {
			return new ByteArrayOutputStream() {
				private int sent;

				public void flush() throws IOException {
					if (size() == sent) {
						return;
					}
					try {
						store(toByteArray());
					} catch (SQLException e) {
						throw new IOException(e);
					}
					sent = size();
				}

				public void close() throws IOException {
					flush();
				}
			};
		}

		/** Writing overwrites as much of the old content as is written; the rest stays (as in Oracle). */
		private void store(byte[] written) throws SQLException {
			Object value;
			if (content instanceof String) {
				String old = (String) content;
				String text = new String(written, StandardCharsets.UTF_8);
				value = text.length() < old.length() ? text + old.substring(text.length()) : text;
			} else {
				byte[] old = (byte[]) content;
				byte[] bytes = written.length < old.length ? Arrays.copyOf(old, old.length) : written;
				System.arraycopy(written, 0, bytes, 0, written.length);
				value = bytes;
			}
			// not one plain SELECT: its rows are not locked
			Statement parsed = SqlRewriter.parse(sql);
			PlainSelect s = parsed instanceof PlainSelect ? (PlainSelect) parsed : null;
			if (s == null || s.getForMode() != ForMode.UPDATE || s.getJoins() != null
					|| !(s.getFromItem() instanceof Table)) {
				throw new SQLException("ORA-22920: row containing the LOB value is not locked", null, 22920);
			}
			String update = "UPDATE " + s.getFromItem() + " SET " + column + " = ?"
					+ (s.getWhere() == null ? "" : " WHERE " + s.getWhere());
			PreparedStatement ps = conn.prepareStatement(SqlRewriter.rewrite(update));
			try {
				ps.setObject(1, value);
				for (int i = 0; i < params.length; i++) {
					ps.setObject(i + 2, params[i]);
				}
				ps.executeUpdate();
			} finally {
				ps.close();
			}
			content = value;
		}
	}

	/** A CLOB locator. */
	static final class Clob extends oracle.sql.CLOB {
		private final Locator locator;

		Clob(Locator locator) {
			this.locator = locator;
		}

		public Writer getCharacterOutputStream() {
			return new OutputStreamWriter(locator.output(), StandardCharsets.UTF_8);
		}
	}

	/** A BLOB locator. */
	static final class Blob extends oracle.sql.BLOB {
		private final Locator locator;

		Blob(Locator locator) {
			this.locator = locator;
		}

		public OutputStream getBinaryOutputStream() {
			return locator.output();
		}

		public int getBufferSize() {
			return BUFFER_SIZE;
		}

		public InputStream getBinaryStream() {
			return new ByteArrayInputStream((byte[]) locator.content);
		}
	}
}
