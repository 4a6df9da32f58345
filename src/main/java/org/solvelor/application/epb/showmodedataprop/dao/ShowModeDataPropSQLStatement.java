/*
 * SQL text for the APP_SHOWMODE_DATAPROP table, whose rows are keyed by the pair infostrdataid and
 * myqryid.
 */
package org.solvelor.application.epb.showmodedataprop.dao;

/**
 * <p>Title: ShowModeDataPropSQLStatement</p>
 * <p>Description: 对应于数据库表APP_SHOWMODE_DATAPROP</p>
 * <p>Module: APP_SHOWMODE_DATAPROP</p>
 */
public interface ShowModeDataPropSQLStatement {

   static final String INSERT_SHOWMODEDATAPROP = "INSERT INTO APP_SHOWMODE_DATAPROP (infostrdataid,myqryid) VALUES (?,?)";

   /**
    * Binds the new pair first, then the current pair for the WHERE clause.
    */
   static final String UPDATE_SHOWMODEDATAPROP = "UPDATE APP_SHOWMODE_DATAPROP SET infostrdataid = ? ,myqryid = ? WHERE infostrdataid = ?  AND myqryid = ? ";

   /**
    * Has no WHERE clause, so running it as written removes every row.
    */
   static final String DELETE_SHOWMODEDATAPROP = "DELETE FROM APP_SHOWMODE_DATAPROP";

   static final String SELECT_ALL_SHOWMODEDATAPROP = "SELECT APP_SHOWMODE_DATAPROP.infostrdataid,APP_SHOWMODE_DATAPROP.myqryid FROM APP_SHOWMODE_DATAPROP";

   static final String SELECT_SHOWMODEDATAPROP_BYID = "SELECT infostrdataid,myqryid FROM APP_SHOWMODE_DATAPROP WHERE infostrdataid = ?  AND myqryid = ? ";

   /**
    * Yields one row holding the table's row count.
    */
   static final String COUNT_ALL_SHOWMODEDATAPROP = "SELECT COUNT(1) FROM APP_SHOWMODE_DATAPROP";


}
