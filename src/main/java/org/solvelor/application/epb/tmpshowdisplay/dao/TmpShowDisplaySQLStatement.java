/*
 * Holds the SQL text for temporary show-display records: writes go to the TMP_SHOW_DISPLAY table,
 * while reads and counts use the v_app_show_display_tmp view, which returns the four stored
 * columns plus fourteen more.
 */
package org.solvelor.application.epb.tmpshowdisplay.dao;

public interface TmpShowDisplaySQLStatement {
	
    public static final String INSERT_TMPSHOWDISPLAY = "INSERT INTO TMP_SHOW_DISPLAY (colid,dismk,disseq,tshowmodeid) VALUES (?,?,?,?)";    
    /**
     * Takes six parameters: the four new values, then the current colid and tshowmodeid that
     * together pick the row, so the key itself can be changed.
     */
    public static final String UPDATE_TMPSHOWDISPLAY = "UPDATE TMP_SHOW_DISPLAY SET colid = ? ,dismk = ? ,disseq = ? ,tshowmodeid = ? WHERE colid = ?  AND tshowmodeid = ? ";    
    /**
     * Has no WHERE clause, so it removes every row in the table.
     */
    public static final String DELETE_TMPSHOWDISPLAY = "DELETE FROM TMP_SHOW_DISPLAY";    
    public static final String SELECT_ALL_TMPSHOWDISPLAY = "SELECT v_app_show_display_tmp.colid,v_app_show_display_tmp.dismk,v_app_show_display_tmp.disseq,v_app_show_display_tmp.tshowmodeid,v_app_show_display_tmp.qrytp,v_app_show_display_tmp.gid,v_app_show_display_tmp.colnm,v_app_show_display_tmp.collb,v_app_show_display_tmp.coldt,v_app_show_display_tmp.displaymk,v_app_show_display_tmp.qrymk,v_app_show_display_tmp.sortmk,v_app_show_display_tmp.comm,v_app_show_display_tmp.category_id,v_app_show_display_tmp.orderSeq,v_app_show_display_tmp.pk,v_app_show_display_tmp.lov_dtp,v_app_show_display_tmp.cellwidth FROM v_app_show_display_tmp";    
    public static final String SELECT_TMPSHOWDISPLAY_BYID = "SELECT colid,dismk,disseq,tshowmodeid,qrytp,gid,colnm,collb,coldt,displaymk,qrymk,sortmk,comm,category_id,orderSeq,pk,lov_dtp,cellwidth FROM v_app_show_display_tmp WHERE colid = ?  AND tshowmodeid = ? ";    
    public static final String COUNT_ALL_TMPSHOWDISPLAY = "SELECT COUNT(1) FROM v_app_show_display_tmp";    
 
}
