package org.solvelor.module.jdbc;

/**
 * Settings of one connection manager, as read from a ConnectionService entry of the config.
 */
public class ConnectionBean {
	private String className;
	private String databaseType;
	private String driver;
	private String server;
	private String port;
	private String database;
	private String user;
	private String password;
	private String useUnicode;
	private String charset;
	private String useJndi;
	private String jndi;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getDatabaseType() {
		return databaseType;
	}

	public void setDatabaseType(String databaseType) {
		this.databaseType = databaseType;
	}

	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getDatabase() {
		return database;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/** The double "u" is the spelling the framework calls. */
	public void setUuseUnicode(String useUnicode) {
		this.useUnicode = useUnicode;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getUuseJndi() {
		return useJndi;
	}

	/** "true" makes the manager take its connections from the DataSource named by jndi. */
	public void setUuseJndi(String useJndi) {
		this.useJndi = useJndi;
	}

	public String getJndi() {
		return jndi;
	}

	public void setJndi(String jndi) {
		this.jndi = jndi;
	}

	/** All settings in one text, the key under which managers are cached. */
	String key() {
		return className + "|" + databaseType + "|" + driver + "|" + server + "|" + port + "|" + database + "|"
				+ user + "|" + password + "|" + useUnicode + "|" + charset + "|" + useJndi + "|" + jndi;
	}
}
