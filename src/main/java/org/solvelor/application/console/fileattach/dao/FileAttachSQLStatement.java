/*
 * SQL for the file-attachment table, whose rows pair a fileId with a dataId; updates, deletes and
 * single lookups match on both columns.
 */
package org.solvelor.application.console.fileattach.dao;

public interface FileAttachSQLStatement
{

    String INSERT_FILEATTACH = "INSERT INTO  APP_FILE_ATTACH (fileId,dataId) VALUES (?,?)";

    /**
     * Binds the new fileId and dataId first, then the current pair that selects the row.
     */
    String UPDATE_FILEATTACH = "UPDATE   APP_FILE_ATTACH SET fileId = ? ,dataId = ? WHERE fileId = ?  AND dataId = ? ";

    String DELETE_FILEATTACH = "DELETE FROM  APP_FILE_ATTACH  WHERE fileId = ?  AND dataId = ? ";

    String SELECT_ALL_FILEATTACH = "SELECT * FROM  V_APP_FILE_ATTACH ";

    String SELECT_FILEATTACH_BYID = "SELECT * FROM  V_APP_FILE_ATTACH  WHERE fileId = ?  AND dataId = ? ";


}
