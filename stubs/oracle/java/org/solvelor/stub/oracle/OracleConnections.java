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

/**
 * Wraps MariaDB's JDBC objects: every SQL text handed to a connection or statement goes through
 * SqlRewriter first; statements and result sets are wrapped in turn. All else is passed through.
 */
final class OracleConnections implements InvocationHandler {

	private final Object target;

	private OracleConnections(Object target) {
		this.target = target;
	}

	static Connection wrap(Connection c) {
		return (Connection) proxy(c, Connection.class);
	}

	private static Object proxy(Object target, Class<?> type) {
		return Proxy.newProxyInstance(OracleConnections.class.getClassLoader(), new Class<?>[] { type },
				new OracleConnections(target));
	}

	public Object invoke(Object p, Method m, Object[] args) throws Throwable {
		if (args != null && args.length > 0 && args[0] instanceof String && takesSql(m)) {
			args[0] = SqlRewriter.rewrite((String) args[0]);
		}
		Object result;
		try {
			result = m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		if (result instanceof CallableStatement) {
			return proxy(result, CallableStatement.class);
		}
		if (result instanceof PreparedStatement) {
			return proxy(result, PreparedStatement.class);
		}
		if (result instanceof Statement) {
			return proxy(result, Statement.class);
		}
		if (result instanceof ResultSet) {
			return proxy(result, ResultSet.class);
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
