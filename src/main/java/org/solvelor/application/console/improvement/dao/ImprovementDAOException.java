/*
 * Checked exception for the APP_IMPROVEMENT data layer, optionally carrying a detail message.
 */
package org.solvelor.application.console.improvement.dao;

/**
 * 标题：属性配置表数据层异常
 */
public class ImprovementDAOException extends Exception {
	public ImprovementDAOException() {
	}

	public ImprovementDAOException(String msg) {
		super(msg);
	}
}
