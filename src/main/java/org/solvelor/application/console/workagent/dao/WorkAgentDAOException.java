/*
 * Checked exception, with or without a message, for failed WorkAgent table operations.
 */
package org.solvelor.application.console.workagent.dao;

/**
 * 工作代理WorkAgent表数据库操作DAO异常类
 */
public class WorkAgentDAOException extends Exception{
	public WorkAgentDAOException(){super();}
	public WorkAgentDAOException(String msg) { super(msg); }
}
