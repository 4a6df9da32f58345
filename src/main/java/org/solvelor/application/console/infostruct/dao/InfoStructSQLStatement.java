/*
 * SQL text for inserting, updating, deleting and selecting rows of ADM_INFOSTRUCT, with ?
 * placeholders bound by position.
 */
package org.solvelor.application.console.infostruct.dao;

public interface InfoStructSQLStatement {
    static final String INSERT_INFOSTRUCT = "INSERT INTO  ADM_INFOSTRUCT (strcd,strnm,comm) VALUES (?,?,?)";
    /**
     * Takes four parameters: the new strcd, strnm and comm values first, then the strid of the row
     * to change.
     */
    static final String UPDATE_INFOSTRUCT = "UPDATE   ADM_INFOSTRUCT SET strcd = ? ,strnm = ? ,comm = ? WHERE strid = ? ";
    static final String DELETE_INFOSTRUCT = "DELETE FROM  ADM_INFOSTRUCT  WHERE strid = ? ";
    static final String SELECT_ALL_INFOSTRUCT = "SELECT * FROM  ADM_INFOSTRUCT ";
    static final String SELECT_INFOSTRUCT_BYID = "SELECT * FROM  ADM_INFOSTRUCT  WHERE strid = ? ";
}
