package org.solvelor.module.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Gives out JDBC connections for one set of settings and turns SQL into the paging and counting
 * forms of its database ("oracle", or "mariadb"/"mysql"). This class is also the default manager.
 */
public class ConnectionManager {

	/** One manager per distinct settings. */
	private static final Map<String, ConnectionManager> INSTANCES = new HashMap<String, ConnectionManager>();

	/** Settings this manager was built from. */
	protected ConnectionBean bean;

	protected ConnectionManager() {
	}

	/**
	 * Returns the manager for these settings, made on first use: the class named by className when
	 * it is a concrete subclass, else this default one.
	 */
	public static synchronized ConnectionManager getInstance(ConnectionBean bean) throws ConnectionManagerException {
		if (bean == null) {
			throw new ConnectionManagerException("The connection bean is null!");
		}
		String key = bean.key();
		ConnectionManager cm = INSTANCES.get(key);
		if (cm == null) {
			cm = create(bean.getClassName());
			if (cm.getClass() == ConnectionManager.class && dialect(bean.getDatabaseType()) == null) {
				throw new ConnectionManagerException("Unknown databaseType: " + bean.getDatabaseType()
						+ " (expected oracle, mariadb or mysql)");
			}
			cm.bean = bean;
			INSTANCES.put(key, cm);
		}
		return cm;
	}

	private static ConnectionManager create(String className) throws ConnectionManagerException {
		if (className == null || className.trim().length() == 0) {
			return new ConnectionManager();
		}
		Class<?> c;
		try {
			c = Class.forName(className.trim());
		} catch (ClassNotFoundException e) {
			System.err.println("ConnectionManager: class " + className + " not found, using the default manager");
			return new ConnectionManager();
		}
		if (!ConnectionManager.class.isAssignableFrom(c) || java.lang.reflect.Modifier.isAbstract(c.getModifiers())) {
			return new ConnectionManager();
		}
		try {
			java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor();
			ctor.setAccessible(true);
			return (ConnectionManager) ctor.newInstance();
		} catch (Exception e) {
			throw new ConnectionManagerException("Cannot create " + className + ": " + e.toString());
		}
	}

	/** "oracle" or "mariadb" for a known database type, else null. */
	private static String dialect(String databaseType) {
		if (databaseType == null) {
			return null;
		}
		String t = databaseType.trim().toLowerCase();
		if (t.equals("oracle")) {
			return "oracle";
		}
		if (t.equals("mariadb") || t.equals("mysql")) {
			return "mariadb";
		}
		return null;
	}

	/**
	 * A new connection: from the JNDI DataSource when useJndi is "true", else from DriverManager
	 * with the configured driver, server, port, database, user and password.
	 */
	public Connection getConnection() throws SQLException {
		if ("true".equalsIgnoreCase(trim(bean.getUuseJndi()))) {
			return lookupDataSource(trim(bean.getJndi())).getConnection();
		}
		String driver = trim(bean.getDriver());
		if (driver != null && driver.length() > 0) {
			try {
				Class.forName(driver);
			} catch (ClassNotFoundException e) {
				throw new SQLException("JDBC driver not found: " + driver);
			}
		}
		return DriverManager.getConnection(getUrl(), bean.getUser(), bean.getPassword());
	}

	/** A new connection with autocommit off; the caller commits or rolls back. */
	public Connection getTransactionConnection() throws SQLException {
		Connection conn = getConnection();
		conn.setAutoCommit(false);
		return conn;
	}

	/**
	 * The rows of sql from offset start (0 based), at most limit of them. The default PageSize
	 * (start 0, limit Integer.MAX_VALUE) leaves sql as it is.
	 */
	public String convertPagingSQL(String sql, int start, int limit) {
		if (sql == null) {
			return null;
		}
		int first = Math.max(start, 0);
		if (first == 0 && (limit <= 0 || limit == Integer.MAX_VALUE)) {
			return sql;
		}
		long rows = limit <= 0 ? Integer.MAX_VALUE : limit;
		if ("oracle".equals(dialect(bean.getDatabaseType()))) {
			return "SELECT * FROM (SELECT row_.*, ROWNUM rownum_ FROM (" + sql + ") row_ WHERE ROWNUM <= "
					+ (first + rows) + ") WHERE rownum_ > " + first;
		}
		return sql + " LIMIT " + rows + " OFFSET " + first;
	}

	/**
	 * The number of rows of sql, as one row with one column TOTALCOUNT (callers read it by the
	 * name of the first column).
	 */
	public String convertCountSQL(String sql) {
		if (sql == null) {
			return null;
		}
		return "SELECT COUNT(*) AS TOTALCOUNT FROM (" + sql + ") count_";
	}

	private String getUrl() throws SQLException {
		String d = dialect(bean.getDatabaseType());
		if ("oracle".equals(d)) {
			return "jdbc:oracle:thin:@" + trim(bean.getServer()) + ":" + trim(bean.getPort()) + ":" + trim(bean.getDatabase());
		}
		if ("mariadb".equals(d)) {
			return "jdbc:mariadb://" + trim(bean.getServer()) + ":" + trim(bean.getPort()) + "/" + trim(bean.getDatabase());
		}
		throw new SQLException("Unknown databaseType: " + bean.getDatabaseType());
	}

	private static DataSource lookupDataSource(String name) throws SQLException {
		try {
			InitialContext ctx = new InitialContext();
			try {
				return (DataSource) ctx.lookup(name);
			} catch (NamingException e) {
				if (name == null || name.startsWith("java:")) {
					throw e;
				}
				return (DataSource) ctx.lookup("java:comp/env/" + name);
			}
		} catch (NamingException e) {
			throw new SQLException("JNDI lookup of " + name + " failed: " + e.toString());
		}
	}

	private static String trim(String s) {
		return s == null ? null : s.trim();
	}
}
