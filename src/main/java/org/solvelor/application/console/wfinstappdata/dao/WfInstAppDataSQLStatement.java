/*
 * SQL text, held as interface constants, for inserting, updating, deleting and selecting rows of
 * wf_inst_appdata, where each row is found by its wfinstid and dataId pair.
 */
package org.solvelor.application.console.wfinstappdata.dao;

public interface WfInstAppDataSQLStatement {

    public final static String INSERT_WFINSTAPPDATA =
            "INSERT INTO  wf_inst_appdata (wfinstid,dataId) VALUES (?,?)";

    /**
     * Binds the new wfinstid and dataId first, then the current pair that locates the row.
     */
    public final static String UPDATE_WFINSTAPPDATA =
            "UPDATE   wf_inst_appdata SET wfinstid = ? ,dataId = ? WHERE wfinstid = ?  AND dataId = ? ";
    
    public final static String DELETE_WFINSTAPPDATA =
            "DELETE FROM  wf_inst_appdata  WHERE wfinstid = ?  AND dataId = ? ";

    public final static String SELECT_ALL_WFINSTAPPDATA =
            "SELECT * FROM  wf_inst_appdata ";

    public final static String SELECT_WFINSTAPPDATA_BYID =
            "SELECT * FROM  wf_inst_appdata  WHERE wfinstid = ?  AND dataId = ? ";
}
