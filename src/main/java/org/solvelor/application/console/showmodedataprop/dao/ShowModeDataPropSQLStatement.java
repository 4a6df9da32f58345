/*
 * SQL text for the APP_SHOWMODE_DATAPROP table, where the myqryid and infostrdataid pair
 * identifies a row and each ? is a positional placeholder.
 */
package org.solvelor.application.console.showmodedataprop.dao;

/**
 * ShowModeDataPropDAO中涉及到的SQL语句定义。
 */
public interface ShowModeDataPropSQLStatement {

    public static final String INSERT_SHOWMODEDATAPROP = "INSERT INTO  APP_SHOWMODE_DATAPROP (myqryid," + "infostrdataid) VALUES (?,?)";

    /**
     * Four parameters: the new myqryid and infostrdataid first, then the current pair that selects
     * the row.
     */
    public static final String UPDATE_SHOWMODEDATAPROP = "UPDATE   APP_SHOWMODE_DATAPROP SET myqryid = ? ," + "infostrdataid = ? WHERE myqryid = ? " + " AND infostrdataid = ? " + "";

    public static final String DELETE_SHOWMODEDATAPROP = "DELETE FROM  APP_SHOWMODE_DATAPROP " + " WHERE myqryid = ? " + " AND infostrdataid = ? " + "";

    public static final String SELECT_ALL_SHOWMODEDATAPROP = "SELECT * FROM  APP_SHOWMODE_DATAPROP ";

    public static final String SELECT_SHOWMODEDATAPROP_BYID = "SELECT * FROM  APP_SHOWMODE_DATAPROP " + " WHERE myqryid = ? " + " AND infostrdataid = ? " + "";
}
