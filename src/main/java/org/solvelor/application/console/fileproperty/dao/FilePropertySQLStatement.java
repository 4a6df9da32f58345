/*
 * Holds the parameterized SQL for writing, removing and reading rows of the file property table,
 * with positional placeholders that callers bind.
 */
package org.solvelor.application.console.fileproperty.dao;

public interface FilePropertySQLStatement {

	public static final String INSERT_FILEPROPERTY 
		= 	"INSERT INTO  APP_FILEPROP (fileId,operid,uploaddate,fileName,fileStore,filetp,keyword,filePath,fsize,filepropid) VALUES (?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Binds eleven placeholders: ten new values in the insert's column order, then the current
	 * fileId to match, so the key itself can change.
	 */
	public static final String UPDATE_FILEPROPERTY 
		= 	"UPDATE   APP_FILEPROP SET fileId = ? ,operid = ? ,uploaddate = ? ,fileName = ? ,fileStore = ? ,filetp = ? ,keyword = ? ,filePath = ? ,fsize = ? ,filepropid = ? WHERE fileId = ? ";

	public static final String DELETE_FILEPROPERTY 
		= 	"DELETE FROM  APP_FILEPROP  WHERE fileId = ? ";

	public static final String SELECT_ALL_FILEPROPERTY 
		= 	"SELECT * FROM  APP_FILEPROP ";

	public static final String SELECT_FILEPROPERTY_BYID 
		= 	"SELECT * FROM  APP_FILEPROP  WHERE fileId = ? ";

}
