/*
 * Holds the SQL text for file records: writes go to the APP_FILE table and put an empty BLOB in
 * fileContent, while reads and counts query the V_APP_FILE view, which adds name, type, path, size
 * and property columns.
 */
package org.solvelor.application.epb.file.dao;

public interface FileSQLStatement
{

    final static String INSERT_FILE = "INSERT INTO APP_FILE (fileContent,fileId)"
	                                + " VALUES (EMPTY_BLOB(),?)";

    /**
     * The first parameter is the new fileId and the second is the fileId of the row to change, so
     * a row can be re-keyed while its fileContent is reset to an empty BLOB.
     */
    final static String UPDATE_FILE = "UPDATE APP_FILE SET fileContent = EMPTY_BLOB() "
	                                + ",fileId = ? " + "WHERE fileId = ? ";

    final static String DELETE_FILE = "DELETE FROM APP_FILE";

    final static String SELECT_ALL_FILE = "SELECT V_APP_FILE.fileContent,V_APP_FILE.fileId"
	                                  + ",V_APP_FILE.fileName,V_APP_FILE.filetp,V_APP_FILE.filePath,V_APP_FILE.fsize,V_APP_FILE.filepropid,V_APP_FILE.filepropname"
	                                  + " FROM V_APP_FILE";

    final static String SELECT_FILE_BYID = "SELECT fileContent,fileId"
	                                   + ",fileName,filetp,filePath,fsize,filepropid,filepropname"
	                                   + " FROM V_APP_FILE WHERE fileId = ? ";

    final static String COUNT_ALL_FILE = "SELECT COUNT(1) FROM V_APP_FILE";
}
