/*
 * Adapts the Logger interface to DBHandler: the level is stored as its decimal string and the
 * entry object as its toString text.
 */
package org.solvelor.application.framework.log;

/**
 * <p>Title: Java Plus框架系统</p>
 * <p>Description: 数据库Log记录器</p>
 */
public class DBLogger extends Logger {
	
	private DBHandler dbHandler = null;
	
	/** 数据库Log记录器构造函数 **/
	public DBLogger() {
		dbHandler = new DBHandler();
	}
	
	/** 写Log操作 **/
	@Override
	public void writeLog(String sessionId, String operId, int level, Object obj) {
		dbHandler.create(sessionId, operId, String.valueOf(level), obj.toString());
	}
	
}
