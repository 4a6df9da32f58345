/*
 * SQL text for the attachment link rows: writes go to table APP_FILE_ATTACH, keyed by the dataId
 * and fileId pair, while reads and counts use view V_APP_FILE_ATTACH.
 */
package org.solvelor.application.epb.fileattach.dao;

public interface FileAttachSQLStatement {

	public final static String INSERT_FILEATTACH = "INSERT INTO APP_FILE_ATTACH (dataId,fileId) VALUES (?,?)";

	/**
	 * Bind the new dataId and fileId first, then the current dataId and fileId that pick the row.
	 */
	public final static String UPDATE_FILEATTACH = "UPDATE APP_FILE_ATTACH SET dataId = ? ,fileId = ? WHERE dataId = ?  AND fileId = ? ";

	/**
	 * Has no WHERE clause, so as written it affects every row of the table.
	 */
	public final static String DELETE_FILEATTACH = "DELETE FROM APP_FILE_ATTACH";

	public final static String SELECT_ALL_FILEATTACH = "SELECT V_APP_FILE_ATTACH.dataId,V_APP_FILE_ATTACH.fileId,V_APP_FILE_ATTACH.isDel,V_APP_FILE_ATTACH.filepropname,V_APP_FILE_ATTACH.operid,V_APP_FILE_ATTACH.uploaddate,V_APP_FILE_ATTACH.fileName,V_APP_FILE_ATTACH.fileStore,V_APP_FILE_ATTACH.filetp,V_APP_FILE_ATTACH.keyword,V_APP_FILE_ATTACH.filePath,V_APP_FILE_ATTACH.fsize,V_APP_FILE_ATTACH.filepropid,V_APP_FILE_ATTACH.username FROM V_APP_FILE_ATTACH";

	/**
	 * Bind dataId, then fileId.
	 */
	public final static String SELECT_FILEATTACH_BYID = "SELECT dataId,fileId,isDel,filepropname,operid,uploaddate,fileName,fileStore,filetp,keyword,filePath,fsize,filepropid,username FROM V_APP_FILE_ATTACH WHERE dataId = ?  AND fileId = ? ";

	public final static String COUNT_ALL_FILEATTACH = "SELECT COUNT(1) FROM V_APP_FILE_ATTACH";
}
