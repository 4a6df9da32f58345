package org.solvelor.application.ora9i.column.dao;

public interface ColumnSQLStatement {

	public final String INSERT_COLUMN = "INSERT INTO dba_tab_cols ("
			+ "column_name,data_length,data_type,nullable,table_name,owner)"
			+ " VALUES (" + "?,?,?,?,?,?" + ")";
	public final String UPDATE_COLUMN = "UPDATE dba_tab_cols SET "
			+ "column_name = ? ,data_length = ? ,data_type = ? ,nullable = ? ,table_name = ? ,owner = ? "
			+ "WHERE ";
	public final String DELETE_COLUMN = "DELETE FROM dba_tab_cols";
	public final String SELECT_ALL_COLUMN = "SELECT dba_tab_cols.column_name,dba_tab_cols.data_length,"
			+ "dba_tab_cols.data_type,dba_tab_cols.nullable,dba_tab_cols.table_name,dba_tab_cols.owner FROM dba_tab_cols";
	public final String SELECT_COLUMN_BYID = "SELECT column_name,data_length,"
			+ "data_type,nullable,table_name,owner FROM dba_tab_cols WHERE ";
	public final String COUNT_ALL_COLUMN = "SELECT COUNT(1) FROM dba_tab_cols";
}
