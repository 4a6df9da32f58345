/*
 * SQL texts the column DAO prepares against dba_tab_cols; the texts ending in WHERE are left open
 * for a condition to follow.
 */
package org.solvelor.application.ora9i.column.dao;

public interface ColumnSQLStatement {
	/**
	 * The six placeholders match the bind order in ColumnDAO.create.
	 */
	String INSERT_COLUMN = "INSERT INTO  dba_tab_cols (column_name,table_name,owner,data_type,data_length,nullable) VALUES (?,?,?,?,?,?)";
	String UPDATE_COLUMN = "UPDATE   dba_tab_cols SET column_name = ? ,table_name = ? ,owner = ? ,data_type = ? ,data_length = ? ,nullable = ? WHERE ";
	String DELETE_COLUMN = "DELETE FROM  dba_tab_cols  WHERE ";
	String SELECT_ALL_COLUMN = "SELECT * FROM  dba_tab_cols ";
	String SELECT_COLUMN_BYID = "SELECT * FROM  dba_tab_cols  WHERE ";
}
