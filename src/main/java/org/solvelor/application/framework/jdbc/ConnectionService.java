/*
 * Builds a ConnectionBean from the named JDBC settings held by SystemGlobals and passes it to the
 * inherited ConnectionManager.getInstance(ConnectionBean), so callers can get a connection manager
 * by configuration name. The method is static and synchronized, so concurrent lookups are
 * serialized on this class.
 */
package org.solvelor.application.framework.jdbc;

import java.util.Properties;

import org.solvelor.application.framework.conf.SystemGlobals;
import org.solvelor.module.jdbc.ConnectionBean;
import org.solvelor.module.jdbc.ConnectionManager;
import org.solvelor.module.jdbc.ConnectionManagerException;

public abstract class ConnectionService extends ConnectionManager {
	
	public synchronized static ConnectionManager getInstance(String cmName) throws ConnectionManagerException {
		if (cmName == null) {
			throw new ConnectionManagerException("The connection manager name param is null!");
		}
		ConnectionManager cm = null;
		try {
			// Every setting below is copied as read, so a key missing from the properties leaves
			// that bean field null.
			Properties jdbcProps = SystemGlobals.getJdbcProps(cmName);
			ConnectionBean cBean = new ConnectionBean();
			cBean.setClassName(SystemGlobals.getConManClassName(cmName));
			cBean.setDatabaseType(jdbcProps.getProperty("databaseType"));
			cBean.setDriver(jdbcProps.getProperty("driver"));
			cBean.setServer(jdbcProps.getProperty("server"));
			cBean.setPort(jdbcProps.getProperty("port"));
			cBean.setDatabase(jdbcProps.getProperty("database"));
			cBean.setUser(jdbcProps.getProperty("user"));
			cBean.setPassword(jdbcProps.getProperty("password"));
			cBean.setUuseUnicode(jdbcProps.getProperty("useUnicode"));
			cBean.setCharset(jdbcProps.getProperty("charset"));
			cBean.setUuseJndi(jdbcProps.getProperty("useJndi"));
			cBean.setJndi(jdbcProps.getProperty("jndi"));
			cm = getInstance(cBean);
		} catch (ConnectionManagerException e) {
			// Rewraps the failure with the requested name so the caller can tell which
			// configuration failed.
			throw new ConnectionManagerException("Fail to get " + cmName + " connection manager instance! " + e.toString());
		}
		return cm;
	}
	
}
