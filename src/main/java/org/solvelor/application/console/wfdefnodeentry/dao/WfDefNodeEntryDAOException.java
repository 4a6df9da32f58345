/*
 * Checked exception for wf_defnode_entry data access, built with or without a message.
 */
package org.solvelor.application.console.wfdefnodeentry.dao;

/**
 * 表wf_defnode_entry的基本DAO异常类
 */
public class WfDefNodeEntryDAOException extends Exception{

	public WfDefNodeEntryDAOException(){
		super();
	}
	
	public WfDefNodeEntryDAOException(String msg){
		super(msg);
	}
	
}
