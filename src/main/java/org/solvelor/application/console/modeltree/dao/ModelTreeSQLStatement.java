/*
 * Holds parameterized SQL text for the tmp_modeltree table: an insert, an update, a delete and two
 * selects, with the keyed statements matching on dataId.
 */
package org.solvelor.application.console.modeltree.dao;

public interface ModelTreeSQLStatement {
    public static final String INSERT_MODELTREE = "INSERT INTO  tmp_modeltree (tmpDataId,p_dataId,dataNm,appDataId,relDataCnt,p_appDataId,taskNumId,batchId,rocketId,dataLevel,sortseq) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * The eleven SET placeholders bind first, and the dataId in the WHERE clause is parameter
     * twelve.
     */
    public static final String UPDATE_MODELTREE = "UPDATE   tmp_modeltree SET tmpDataId = ? ,p_dataId = ? ,dataNm = ? ,appDataId = ? ,relDataCnt = ? ,p_appDataId = ? ,taskNumId = ? ,batchId = ? ,rocketId = ? ,dataLevel = ? ,sortseq = ? WHERE dataId = ? ";
    public static final String DELETE_MODELTREE = "DELETE FROM  tmp_modeltree  WHERE dataId = ? ";
    public static final String SELECT_ALL_MODELTREE = "SELECT * FROM  tmp_modeltree ";
    public static final String SELECT_MODELTREE_BYID = "SELECT * FROM  tmp_modeltree  WHERE dataId = ? ";
}
