package org.solvelor.module.log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Writes log lines. This class is also the default manager: it logs through log4j 1.2, configured by
 * PropertyConfigurator from configPath (a classpath resource or a file), errors at level 0 and info
 * at level 1, each only when the configured level reaches it.
 */
public class LogManager {

	/** Level of error lines. */
	protected static final int ERROR = 0;

	/** Level of info lines. */
	protected static final int INFO = 1;

	/** One manager per distinct settings. */
	private static final Map<String, LogManager> INSTANCES = new HashMap<String, LogManager>();

	/** The log4j logger the lines go to. */
	private static final Logger LOG = Logger.getLogger(LogManager.class);

	/** Settings this manager was built from. */
	protected LogBean bean;

	protected LogManager() {
	}

	/**
	 * Returns the manager for these settings, made on first use: the class named by className when
	 * it is a concrete subclass, else this default one.
	 */
	public static synchronized LogManager getInstance(LogBean bean) throws LogManagerException {
		if (bean == null) {
			throw new LogManagerException("The log bean is null!");
		}
		String key = bean.getClassName() + "|" + bean.getConfigPath() + "|" + bean.getLevel();
		LogManager lm = INSTANCES.get(key);
		if (lm == null) {
			lm = create(bean.getClassName());
			lm.bean = bean;
			configure(bean.getConfigPath());
			INSTANCES.put(key, lm);
		}
		return lm;
	}

	private static LogManager create(String className) throws LogManagerException {
		if (className == null || className.trim().length() == 0) {
			return new LogManager();
		}
		Class<?> c;
		try {
			c = Class.forName(className.trim());
		} catch (ClassNotFoundException e) {
			System.err.println("LogManager: class " + className + " not found, using the default manager");
			return new LogManager();
		}
		if (!LogManager.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) {
			return new LogManager();
		}
		try {
			Constructor<?> ctor = c.getDeclaredConstructor();
			ctor.setAccessible(true);
			return (LogManager) ctor.newInstance();
		} catch (Exception e) {
			throw new LogManagerException("Cannot create " + className + ": " + e.toString());
		}
	}

	/** Gives log4j the configuration at configPath, a classpath resource or else a file; none when blank. */
	private static void configure(String configPath) {
		if (configPath == null || configPath.trim().length() == 0) {
			return;
		}
		URL url = LogManager.class.getClassLoader().getResource(configPath.trim());
		if (url != null) {
			PropertyConfigurator.configure(url);
		} else {
			PropertyConfigurator.configure(configPath.trim());
		}
	}

	/** Writes an info line. */
	public void info(String msg) {
		write(INFO, "[INFO] ", msg);
	}

	/** Writes an error line. */
	public void error(String msg) {
		write(ERROR, "[ERROR] ", msg);
	}

	/** Logs msg when level is within the configured level; log4j's layout names the level, not prefix. */
	protected void write(int level, String prefix, String msg) {
		if (level <= bean.getLevel()) {
			if (level == ERROR) {
				LOG.error(msg);
			} else {
				LOG.info(msg);
			}
		}
	}
}
