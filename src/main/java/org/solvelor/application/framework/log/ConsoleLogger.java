/*
 * Prints each log entry to standard output, tagged with its level; session and operator ids are
 * ignored, and levels other than 0, 1 and 2 print nothing.
 */
package org.solvelor.application.framework.log;

/**
 * <p>Title: Java Plus框架系统</p>
 * <p>Description: 控制台Log记录器</p>
 */
public class ConsoleLogger extends Logger {
	
	/** 写Log操作 **/
	@Override
	public void writeLog(String sessionId, String operId, int level, Object obj) {
		if (LOG_LEVEL_CORE == level) {
			System.out.println("==CORE==" + obj);
		}
		if (LOG_LEVEL_INFO == level) {
			System.out.println("==INFO==" + obj);
		}
		if (LOG_LEVEL_DEBUG == level) {
			System.out.println("==DEBUG==" + obj);
		}
	}
	
}
