/*
 * Holds the SQL text for grid column persistence. Inserts, updates and deletes target the
 * ADM_GRIDCOLUMN table, while the select and count statements read the v_adm_gridcolumn view,
 * which adds columns whose names end in nm. Callers bind parameters by position, so the order of
 * the column names here fixes the order in which values must be set.
 */
package org.solvelor.application.epb.gridcolumn.dao;

public interface GridColumnSQLStatement {
    /**
     * The fifteen placeholders follow the column list in order. colid is not listed, so this
     * statement supplies no value for it.
     */
    public final static String INSERT_GRIDCOLUMN =
            "INSERT INTO ADM_GRIDCOLUMN ("+
            "category_id,cellwidth,coldt,collb,colnm,comm,displaymk,gid,groupnum,lov_dtp,orderSeq,pk,qrymk,qrytp,sortmk) VALUES "+
            "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Sets the same fifteen columns in the same order as the insert, then binds colid as the
     * sixteenth parameter in the WHERE clause.
     */
    public final static String UPDATE_GRIDCOLUMN = 
            "UPDATE ADM_GRIDCOLUMN SET "+ 
            "category_id = ? ,"+
            "cellwidth = ? ,"+
            "coldt = ? ,"+
            "collb = ? ,"+
            "colnm = ? ,"+
            "comm = ? ,"+
            "displaymk = ? ,"+
            "gid = ? ,"+
            "groupnum = ? ,"+
            "lov_dtp = ? ,"+
            "orderSeq = ? ,"+
            "pk = ? ,"+
            "qrymk = ? ,"+
            "qrytp = ? ,"+
            "sortmk = ? "+
            "WHERE colid = ? ";
    /**
     * Carries no WHERE clause, so when run as is it affects every row of the table.
     */
    public final static String DELETE_GRIDCOLUMN = 
            "DELETE FROM ADM_GRIDCOLUMN";
    /**
     * Returns the same columns in the same order as SELECT_GRIDCOLUMN_BYID, each qualified by the
     * view name.
     */
    public final static String SELECT_ALL_GRIDCOLUMN = 
            "SELECT v_adm_gridcolumn.category_id,v_adm_gridcolumn.cellwidth,v_adm_gridcolumn.coldt,v_adm_gridcolumn.colid,v_adm_gridcolumn.collb,v_adm_gridcolumn.colnm,v_adm_gridcolumn.comm,v_adm_gridcolumn.displaymk,v_adm_gridcolumn.gid,v_adm_gridcolumn.groupnum,v_adm_gridcolumn.lov_dtp,v_adm_gridcolumn.orderSeq,v_adm_gridcolumn.pk,v_adm_gridcolumn.qrymk,v_adm_gridcolumn.qrytp,v_adm_gridcolumn.sortmk,v_adm_gridcolumn.sortmknm,v_adm_gridcolumn.qrytynm,v_adm_gridcolumn.lov_dtpnm,v_adm_gridcolumn.qrymknm,v_adm_gridcolumn.coldtnm,v_adm_gridcolumn.pknm,v_adm_gridcolumn.displaymknm FROM v_adm_gridcolumn";
    public final static String SELECT_GRIDCOLUMN_BYID = 
            "SELECT category_id,cellwidth,coldt,colid,collb,colnm,comm,displaymk,gid,groupnum,lov_dtp,orderSeq,pk,qrymk,qrytp,sortmk,sortmknm,qrytynm,lov_dtpnm,qrymknm,coldtnm,pknm,displaymknm FROM v_adm_gridcolumn WHERE colid = ? ";
    /**
     * Counts rows of the same view that SELECT_ALL_GRIDCOLUMN reads.
     */
    public final static String COUNT_ALL_GRIDCOLUMN = 
            "SELECT COUNT(1) FROM v_adm_gridcolumn";
}
