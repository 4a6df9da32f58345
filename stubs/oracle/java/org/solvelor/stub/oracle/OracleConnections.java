// Stand-in for the Oracle 9i server (which cannot be had here): not part of the application.
package org.solvelor.stub.oracle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.TreeMap;

/**
 * Wraps MariaDB's JDBC objects: every SQL text handed to a connection or statement goes through
 * SqlRewriter first; statements and result sets are wrapped in turn. getClob/getBlob answer
 * oracle.sql.CLOB/BLOB locators (OracleLobs), which know the query and bound values that read them;
 * setClob/setBlob with one of them binds its content. As with Oracle's driver, closing a connection
 * out of autocommit commits its open work. All else is passed through.
 */
final class OracleConnections implements InvocationHandler {

	private final Object target;
	/** The connection the target belongs to. */
	private final Connection conn;
	/** A statement's SQL, or the query a result set answers. */
	private String sql;
	/** The values bound to a prepared statement, or to the query a result set answers. */
	private final TreeMap<Integer, Object> params;

	private OracleConnections(Object target, Connection conn, String sql, TreeMap<Integer, Object> params) {
		this.target = target;
		this.conn = conn;
		this.sql = sql;
		this.params = params;
	}

	static Connection wrap(Connection c) {
		return (Connection) proxy(c, Connection.class, c, null, null);
	}

	private static Object proxy(Object target, Class<?> type, Connection conn, String sql,
			TreeMap<Integer, Object> params) {
		return Proxy.newProxyInstance(OracleConnections.class.getClassLoader(), new Class<?>[] { type },
				new OracleConnections(target, conn, sql, params));
	}

	public Object invoke(Object p, Method m, Object[] args) throws Throwable {
		String n = m.getName();
		if (args != null && args.length > 0 && args[0] instanceof String && takesSql(m)) {
			args[0] = SqlRewriter.rewrite((String) args[0]);
			sql = (String) args[0];
		}
		if (target instanceof PreparedStatement && args != null && args.length > 1 && args[0] instanceof Integer
				&& n.startsWith("set")) {
			if (args[1] instanceof oracle.sql.CLOB || args[1] instanceof oracle.sql.BLOB) {
				Object content = OracleLobs.content(args[1]);
				m = PreparedStatement.class.getMethod(content instanceof String ? "setString" : "setBytes",
						int.class, content.getClass());
				args = new Object[] { args[0], content };
			}
			params.put((Integer) args[0], n.equals("setNull") ? null : args[1]);
		} else if (n.equals("clearParameters")) {
			params.clear();
		} else if (n.equals("close") && target == conn && !conn.isClosed() && !conn.getAutoCommit()) {
			conn.commit(); // as Oracle's driver does: closing without commit or rollback commits
		}
		Object result;
		try {
			result = m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		if (result != null && target instanceof ResultSet && (n.equals("getClob") || n.equals("getBlob"))) {
			ResultSet rs = (ResultSet) target;
			int column = args[0] instanceof Integer ? (Integer) args[0] : rs.findColumn((String) args[0]);
			return OracleLobs.locator(result, rs.getMetaData().getColumnName(column), conn, sql,
					params.values().toArray());
		}
		if (result instanceof CallableStatement) {
			return proxy(result, CallableStatement.class, conn, sql, new TreeMap<Integer, Object>());
		}
		if (result instanceof PreparedStatement) {
			return proxy(result, PreparedStatement.class, conn, sql, new TreeMap<Integer, Object>());
		}
		if (result instanceof Statement) {
			return proxy(result, Statement.class, conn, null, new TreeMap<Integer, Object>());
		}
		if (result instanceof ResultSet) {
			return proxy(result, ResultSet.class, conn, sql, new TreeMap<Integer, Object>(params));
		}
		return result;
	}

	/** Methods whose first String argument is SQL text. */
	private static boolean takesSql(Method m) {
		String n = m.getName();
		return n.equals("prepareStatement") || n.equals("prepareCall") || n.equals("nativeSQL")
				|| n.startsWith("execute") || n.equals("addBatch");
	}
}
