/*
 * SQL text for wf_defnode_entry, where each row is matched by its wfnodeid and dataid pair.
 */
package org.solvelor.application.console.wfdefnodeentry.dao;

/**
 * 映射表wf_defnode_entry的SQL语句
 */
public interface WfDefNodeEntrySQLStatement {

	String INSERT_WFDEFNODEENTRY = "INSERT INTO  wf_defnode_entry (wfnodeid,dataid) VALUES (?,?)";

	/**
	 * Binds four values: the new wfnodeid and dataid, then the current pair that selects the row.
	 */
	String UPDATE_WFDEFNODEENTRY = "UPDATE   wf_defnode_entry SET wfnodeid = ? ,dataid = ? WHERE wfnodeid = ?  AND dataid = ? ";

	String DELETE_WFDEFNODEENTRY = "DELETE FROM  wf_defnode_entry  WHERE wfnodeid = ?  AND dataid = ? ";

	String SELECT_ALL_WFDEFNODEENTRY = "SELECT * FROM  wf_defnode_entry ";

	String SELECT_WFDEFNODEENTRY_BYID = "SELECT * FROM  wf_defnode_entry  WHERE wfnodeid = ?  AND dataid = ? ";

}
