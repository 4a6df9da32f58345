/*
 * Base for log writers. The static write overloads box or convert their argument, default to debug
 * level and empty session and operator ids, and all end in write(String, String, int, Object).
 * That method filters by the configured level and passes the entry to a writer created from the
 * class named in the logger.default.className setting. Subclasses such as the console and database
 * loggers supply writeLog.
 */
package org.solvelor.application.framework.log;

import org.solvelor.application.framework.conf.SystemGlobals;
import org.solvelor.component.exception.ExceptionUtils;

/**
 * <p>Title: Java Plus框架系统</p>
 * <p>Description: 抽象Log记录器抽象类</p>
 */
public abstract class Logger {
	
	/**
	 * Holds the most recently created writer; getInstance falls back to it when the setting is
	 * absent or loading fails.
	 */
	private static Logger logger = null;
	
	/** 核心日志级别 **/
	public final static int LOG_LEVEL_CORE = 0;
	
	/** 信息日志级别 **/
	public final static int LOG_LEVEL_INFO = 1;
	
	/** 调试日志级别 **/
	public final static int LOG_LEVEL_DEBUG = 2;
	
	/** 保护构造函数 **/
	protected Logger() {
	}
	
	/** 获取默认记录器的一个实例对象 **/
	public static Logger getInstance() {
		// Each call that finds a class name loads and instantiates that class again, so every
		// written entry uses a new writer object.
		String lgClassName = SystemGlobals.getProperty("logger.default.className");
		if (lgClassName == null) {
			return logger;
		}
		try {
			Class lgClass = Class.forName(lgClassName);
			logger = (Logger) lgClass.newInstance();
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		} catch (InstantiationException ex) {
			ex.printStackTrace();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		}
		// If the setting is missing, or loading or creating the class fails (the error is printed),
		// the previous instance is returned. On the first call that is null.
		return logger;
	}
	
	/** 写String日志 **/
	public static void write(String s) {
		write(LOG_LEVEL_DEBUG, s);
	}
	
	/** 写String日志 **/
	public static void write(int level, String s) {
		write(level, (Object) s);
	}
	
	/** 写String日志 **/
	public static void write(String sessionId, String operId, int level, String s) {
		write(sessionId, operId, level, (Object) s);
	}
	
	/** 写Boolean日志 **/
	public static void write(boolean b) {
		write(LOG_LEVEL_DEBUG, b);
	}
	
	/** 写Boolean日志 **/
	public static void write(int level, boolean b) {
		write(level, Boolean.valueOf(b));
	}
	
	/** 写Character日志 **/
	public static void write(char c) {
		write(LOG_LEVEL_DEBUG, c);
	}
	
	/** 写Character日志 **/
	public static void write(int level, char c) {
		write(level, Character.valueOf(c));
	}
	
	/** 写Double日志 **/
	public static void write(double d) {
		write(LOG_LEVEL_DEBUG, d);
	}
	
	/** 写Double日志 **/
	public static void write(int level, double d) {
		write(level, Double.valueOf(d));
	}
	
	/** 写Float日志 **/
	public static void write(float f) {
		write(LOG_LEVEL_DEBUG, f);
	}
	
	/** 写Float日志 **/
	public static void write(int level, float f) {
		write(level, Float.valueOf(f));
	}
	
	/** 写Integer日志 **/
	public static void write(int i) {
		write(LOG_LEVEL_DEBUG, i);
	}
	
	/** 写Integer日志 **/
	public static void write(int level, int i) {
		write(level, Integer.valueOf(i));
	}
	
	/** 写Long日志 **/
	public static void write(long l) {
		write(LOG_LEVEL_DEBUG, l);
	}
	
	/** 写Long日志 **/
	public static void write(int level, long l) {
		write(level, Long.valueOf(l));
	}
	
	/** 写Throwable日志 **/
	public static void write(int level, Throwable e) {
		// A Throwable is logged as the text that ExceptionUtils.getTrace produces for it.
		write(level, (Object) ExceptionUtils.getTrace(e));
	}
	
	/** 写Throwable日志 **/
	public static void write(Throwable e) {
		write(LOG_LEVEL_DEBUG, e);
	}
	
	/** 写Object日志 **/
	public static void write(Object obj) {
		write(LOG_LEVEL_DEBUG, obj);
	}
	
	/** 写Object日志 **/
	public static void write(int level, Object obj) {
		write("", "", level, obj);
	}
	
	/** 写Object日志 **/
	public static void write(String sessionId, String operId, int level, Object obj) {
		// The configured level must parse as an integer. An entry is written when its level is at
		// least that value: with a setting of 1, INFO (1) and DEBUG (2) pass and CORE (0) is
		// dropped.
		String lglevel = SystemGlobals.getProperty("logger.default.level");
		if (Integer.parseInt(lglevel) <= level) {
			Logger lg = getInstance();
			// No writer is available when creation failed and none was made before; the entry is
			// then dropped.
			if (lg != null) {
				lg.writeLog(sessionId, operId, level, obj);
			}
		}
	}
	
	/**
	 * 抽象方法,写Log实现在子类中完成
	 */
	public abstract void writeLog(String sessionId, String operId, int level, Object obj);
	
}
