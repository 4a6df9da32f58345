/*
 * SQL text constants for the dba_tables view, used by TableDAO either as complete statements or as
 * prefixes to which a WHERE clause or condition is appended.
 */
package org.solvelor.application.ora9i.table.dao;

public interface TableSQLStatement {

    public static final String INSERT_TABLE = "INSERT INTO dba_tables (table_name,tablespace_name,owner) VALUES (?,?,?)";

    public static final String UPDATE_TABLE = "UPDATE dba_tables SET table_name = ? ,tablespace_name = ? ,owner = ? WHERE ";

    /**
     * Has no WHERE clause of its own; remove() appends one on owner and table name.
     */
    public static final String DELETE_TABLE = "DELETE FROM dba_tables";

    public static final String SELECT_ALL_TABLE = "SELECT dba_tables.table_name,dba_tables.tablespace_name,dba_tables.owner FROM dba_tables";

    public static final String SELECT_TABLE_BYID = "SELECT table_name,tablespace_name,owner FROM dba_tables WHERE ";

    public static final String COUNT_ALL_TABLE = "SELECT COUNT(1) FROM dba_tables";
}
