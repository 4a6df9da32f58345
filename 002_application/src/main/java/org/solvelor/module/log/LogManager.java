// Written from its callers for this build.
package org.solvelor.module.log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes log lines. This class is also the default manager: it prints to System.out with a level
 * prefix, errors at level 0 and info at level 1, each only when the configured level reaches it.
 */
public class LogManager {

	/** Level of error lines. */
	protected static final int ERROR = 0;

	/** Level of info lines. */
	protected static final int INFO = 1;

	/** One manager per distinct settings. */
	private static final Map<String, LogManager> INSTANCES = new HashMap<String, LogManager>();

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

	/** Writes an info line. */
	public void info(String msg) {
		write(INFO, "[INFO] ", msg);
	}

	/** Writes an error line. */
	public void error(String msg) {
		write(ERROR, "[ERROR] ", msg);
	}

	/** Prints msg when level is within the configured level. */
	protected void write(int level, String prefix, String msg) {
		if (level <= bean.getLevel()) {
			System.out.println(prefix + msg);
		}
	}
}
