/*
 * SQL text for the adm_operclass records. Inserts, updates and deletes go to the adm_operclass
 * table, while both SELECTs read the v_adm_operclass view, from which the DAO also reads
 * calfunname and operclassdtpname.
 */
package org.solvelor.application.console.userclass.dao;

public interface UserClassSQLStatement {
    public static final String INSERT_USERCLASS =
    "INSERT INTO  adm_operclass " + "(" + "operclasscd," + "operclassnm,"
            + "operclassdtp," + "calfunid," + "comm," + "metadata,"
            + "classtp" + ") VALUES " + "(" + "?," + "?," + "?," + "?," + "?,"
            + "?," + "?" + ")";

    /**
     * The eight placeholders are bound as the seven SET values in order, then operclassid for the
     * WHERE clause.
     */
    public static final String UPDATE_USERCLASS =
    "UPDATE   adm_operclass SET " + "operclasscd = ? ," + "operclassnm = ? ,"
            + "operclassdtp = ? ," + "calfunid = ? ," + "comm = ? ,"
            + "metadata = ? ," + "classtp = ? " + "WHERE operclassid = ? ";

    public static final String DELETE_USERCLASS =
    "DELETE FROM  adm_operclass " + " WHERE operclassid = ? ";

    /**
     * The trailing space lets getUserClassByCond append a condition directly.
     */
    public static final String SELECT_ALL_USERCLASS =
    "SELECT * FROM  v_adm_operclass ";

    public static final String SELECT_USERCLASS_BYID =
    "SELECT * FROM  v_adm_operclass " + " WHERE operclassid = ? ";
}
