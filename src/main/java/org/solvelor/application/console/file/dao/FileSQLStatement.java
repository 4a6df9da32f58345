/*
 * SQL text for file records: inserts, updates and deletes target table APP_FILE, while selects
 * read view V_APP_FILE.
 */
package org.solvelor.application.console.file.dao;

public interface FileSQLStatement {

    String INSERT_FILE = "INSERT INTO  APP_FILE (fileId,fileContent) VALUES (?,EMPTY_BLOB())";

    /**
     * Binds the new fileId first, then the current one; content is reset to an empty BLOB.
     */
    String UPDATE_FILE = "UPDATE   APP_FILE SET fileId = ? ,fileContent = EMPTY_BLOB() WHERE fileId = ? ";

    String DELETE_FILE = "DELETE FROM  APP_FILE  WHERE fileId = ? ";

    String SELECT_ALL_FILE = "SELECT * FROM  V_APP_FILE ";

    String SELECT_FILE_BYID = "SELECT * FROM  V_APP_FILE  WHERE fileId = ? ";
}
