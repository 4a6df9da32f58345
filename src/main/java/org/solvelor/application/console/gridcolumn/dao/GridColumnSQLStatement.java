/*
 * SQL constants for grid column insert, update, delete and select, bound positionally through '?'
 * placeholders.
 */
package org.solvelor.application.console.gridcolumn.dao;

public interface GridColumnSQLStatement {

    /**
     * Fifteen placeholders bind in the listed column order; colid is not supplied here.
     */
    public final static String INSERT_GRIDCOLUMN = "INSERT INTO  ADM_GRIDCOLUMN " +
        "(gid,colnm,collb,coldt,qrytp,displaymk,qrymk,sortmk,orderSeq,comm,category_id,pk,lov_dtp,groupnum,cellwidth) " +
        "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Same fifteen values in the insert's order, then colid as the sixteenth parameter.
     */
    public final static String UPDATE_GRIDCOLUMN = "UPDATE   ADM_GRIDCOLUMN " +
        "SET gid = ? ,colnm = ? ,collb = ? ,coldt = ? ,qrytp = ? ,displaymk = ? ,qrymk = ? ,sortmk = ? " +
        ",orderSeq = ? ,comm = ? ,category_id = ? ,pk = ? ,lov_dtp = ? ,groupnum = ? ,cellwidth = ? WHERE colid = ? ";

    public final static String DELETE_GRIDCOLUMN = "DELETE FROM  ADM_GRIDCOLUMN " +
        " WHERE colid = ? ";

    /**
     * Reads query v_adm_gridcolumn, while writes target ADM_GRIDCOLUMN.
     */
    public final static String SELECT_ALL_GRIDCOLUMN = "SELECT * FROM  v_adm_gridcolumn ";

    public final static String SELECT_GRIDCOLUMN_BYID = "SELECT * FROM  v_adm_gridcolumn " +
        " WHERE colid = ? ";

}
