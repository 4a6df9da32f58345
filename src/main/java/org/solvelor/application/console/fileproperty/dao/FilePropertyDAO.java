/*
 * Stores and loads file property records over JDBC, binding FilePropertyForm values by position
 * and mapping each result row back into a new FilePropertyForm. The constructor's form is the only
 * input for create, store and remove, while the query methods return their forms in an ArrayList.
 * Every method gets a connection, prepares into the inherited stmt field, runs it, wraps an
 * SQLException in FilePropertyDAOException whose message holds the SQL text, and closes in
 * finally. It follows the same pattern as FileAttachDAO, but remove and the by-ID query bind a
 * single id only.
 */
package org.solvelor.application.console.fileproperty.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.fileproperty.bean.FilePropertyForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class FilePropertyDAO extends AbstractDAO {

	/**
	 * Read by create, store and remove for every bound value; the query methods declare their own
	 * local forms and never touch it.
	 */
	private FilePropertyForm form = null;

	public FilePropertyDAO(FilePropertyForm nform)throws ConnectionDAOException {
		this.form = nform;
		// Setup runs once per DAO, before any method logs or connects; if a setup call throws
		// ConnectionDAOException, no DAO is built.
		this.getInstance();
		this.getLogInstance();
	}
	
	/**
	 * Synchronized on this DAO, so concurrent create calls on one instance take turns with the
	 * shared conn and stmt fields.
	 */
	public synchronized void create() throws FilePropertyDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			log.info(
				"FilePropertyDAO.create().PrepareSQL = " 
				+ FilePropertySQLStatement.INSERT_FILEPROPERTY);
			stmt = conn.prepareStatement(FilePropertySQLStatement.INSERT_FILEPROPERTY);
			// Ten values are bound by position in this fixed order: fileId, userId, uploadDate,
			// fileName, fileStore, fileType, keyWord, filePath, fsize, filepropid.
			// INSERT_FILEPROPERTY's placeholders must follow the same order, since setString
			// matches by index only.
			stmt.setString(1,form.getFileId());
			stmt.setString(2,form.getUserId());
			stmt.setString(3,form.getUploadDate());
			stmt.setString(4,form.getFileName());
			stmt.setString(5,form.getFileStore());
			stmt.setString(6,form.getFileType());
			stmt.setString(7,form.getKeyWord());
			stmt.setString(8,form.getFilePath());
			stmt.setString(9,form.getFsize());
			stmt.setString(10,form.getFilepropid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message carries the SQL text and form.toString(), so the failing inputs travel
			// with the exception; the SQLException itself is kept only as text.
			throw new FilePropertyDAOException(
				"[异常分析]" 
				+ " 当调用FilePropertyDAO.insert()时发生异常:\n"
				+ "[异常分析]" 
				+ " 当前SQL语句为:[" 
				+ FilePropertySQLStatement.INSERT_FILEPROPERTY 
				+ "]\n[异常分析] 当前SQL参数为:[\n"
				+ form.toString() 
				+ "]\n" 
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		} finally {
			closeStatement();
			this.closeConnection();
		}
	}


	public void store() throws FilePropertyDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			log.info(
				"FilePropertyDAO.store().PrepareSQL = " 
				+ FilePropertySQLStatement.UPDATE_FILEPROPERTY);
			stmt = conn.prepareStatement(FilePropertySQLStatement.UPDATE_FILEPROPERTY);
			// The first ten bindings repeat create's order and fileId is bound again at position
			// 11, so this call sets eleven positions in UPDATE_FILEPROPERTY.
			stmt.setString(1,form.getFileId());
			stmt.setString(2,form.getUserId());
			stmt.setString(3,form.getUploadDate());
			stmt.setString(4,form.getFileName());
			stmt.setString(5,form.getFileStore());
			stmt.setString(6,form.getFileType());
			stmt.setString(7,form.getKeyWord());
			stmt.setString(8,form.getFilePath());
			stmt.setString(9,form.getFsize());
			stmt.setString(10,form.getFilepropid());
			stmt.setString(11,form.getFileId());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new FilePropertyDAOException(
				"[异常分析]" 
				+ " 当调用FilePropertyDAO.store()时发生异常:\n"
				+ "[异常分析]" 
				+ " 当前SQL语句为:[" 
				+ FilePropertySQLStatement.UPDATE_FILEPROPERTY 
				+ "]\n[异常分析] 当前SQL参数为:[\n"
				+ form.toString() 
				+ "]\n" 
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}


	public void remove() throws FilePropertyDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			log.info(
				"FilePropertyDAO.remove().PrepareSQL = " 
				+ FilePropertySQLStatement.DELETE_FILEPROPERTY);
			stmt = conn.prepareStatement(FilePropertySQLStatement.DELETE_FILEPROPERTY);
			// Only fileId is bound, so every other field on the form is ignored for a delete; the
			// returned row count is discarded.
			stmt.setString(1,form.getFileId());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new FilePropertyDAOException(
				"[异常分析]" 
				+ " 当调用FilePropertyDAO.remove()时发生异常:\n"
				+ "[异常分析]" 
				+ " 当前SQL语句为:[" 
				+ FilePropertySQLStatement.DELETE_FILEPROPERTY 
				+ "]\n[异常分析] 当前SQL参数为:[\n"
				+ form.toString() 
				+ "]\n" 
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	public ArrayList getAllFileProperty() throws FilePropertyDAOException,ConnectionDAOException {
		this.getConnection();
		// Created up front so a query with no rows returns an empty list rather than null.
		ArrayList al = new ArrayList();
		try {
			log.info(
				"FilePropertyDAO.getAllFileProperty().PrepareSQL = " 
				+ FilePropertySQLStatement.SELECT_ALL_FILEPROPERTY);
			stmt = conn.prepareStatement(FilePropertySQLStatement.SELECT_ALL_FILEPROPERTY);
			result = stmt.executeQuery();
			while(result.next()){
				FilePropertyForm form = new FilePropertyForm();
				form.setFileId(result.getString("fileId"));
				// Labels operid and filetp feed userId and fileType; each of the ten labels must
				// exist in the result, or getString throws SQLException and the call fails as
				// FilePropertyDAOException.
				form.setUserId(result.getString("operid"));
				form.setUploadDate(result.getString("uploaddate"));
				form.setFileName(result.getString("fileName"));
				form.setFileStore(result.getString("fileStore"));
				form.setFileType(result.getString("filetp"));
				form.setKeyWord(result.getString("keyword"));
				form.setFilePath(result.getString("filePath"));
				form.setFsize(result.getString("fsize"));
				form.setFilepropid(result.getString("filepropid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new FilePropertyDAOException(
				"[异常分析]" 
				+ " 当调用FilePropertyDAO.getAllFileProperty()时发生异常:\n"
				+ "[异常分析]" 
				+ " 当前SQL语句为:[" 
				+ FilePropertySQLStatement.SELECT_ALL_FILEPROPERTY 
				+ "]\n" 
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}


	public ArrayList getFilePropertyByID(String id) throws FilePropertyDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info(
				"FilePropertyDAO.getFilePropertyByID().PrepareSQL = " 
				+ FilePropertySQLStatement.SELECT_FILEPROPERTY_BYID);
			stmt = conn.prepareStatement(FilePropertySQLStatement.SELECT_FILEPROPERTY_BYID);
			// Only the id argument is bound; unlike FileAttachDAO's by-ID query, no value from the
			// constructor form takes part.
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while(result.next()){
				FilePropertyForm form = new FilePropertyForm();
				form.setFileId(result.getString("fileId"));
				form.setUserId(result.getString("operid"));
				form.setUploadDate(result.getString("uploaddate"));
				form.setFileName(result.getString("fileName"));
				form.setFileStore(result.getString("fileStore"));
				form.setFileType(result.getString("filetp"));
				form.setKeyWord(result.getString("keyword"));
				form.setFilePath(result.getString("filePath"));
				form.setFsize(result.getString("fsize"));
				form.setFilepropid(result.getString("filepropid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new FilePropertyDAOException(
				"[异常分析]" 
				+ " 当调用FilePropertyDAO.getFilePropertyByID(String id)时发生异常:\n"
				+ "[异常分析]" 
				+ " 当前SQL语句为:[" 
				+ FilePropertySQLStatement.SELECT_FILEPROPERTY_BYID 
				+ "]\n[异常分析] 当前SQL参数为:[" 
				+ id
				+ "]\n" 
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	public ArrayList getFilePropertyByCond(String condition) throws FilePropertyDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			// Here the logged text includes condition, so the log matches exactly what is
			// prepared.
			log.info(
				"FilePropertyDAO.getFilePropertyByCond().PrepareSQL = " 
				+ FilePropertySQLStatement.SELECT_ALL_FILEPROPERTY
				+ condition);
			// condition is appended directly with no separator, so it needs its own leading space;
			// an empty condition gives the same query as getAllFileProperty.
			stmt = conn.prepareStatement(FilePropertySQLStatement.SELECT_ALL_FILEPROPERTY
				+ condition);
			result = stmt.executeQuery();
			while(result.next()){
				FilePropertyForm form = new FilePropertyForm();
				form.setFileId(result.getString("fileId"));
				form.setUserId(result.getString("operid"));
				form.setUploadDate(result.getString("uploaddate"));
				form.setFileName(result.getString("fileName"));
				form.setFileStore(result.getString("fileStore"));
				form.setFileType(result.getString("filetp"));
				form.setKeyWord(result.getString("keyword"));
				form.setFilePath(result.getString("filePath"));
				form.setFsize(result.getString("fsize"));
				form.setFilepropid(result.getString("filepropid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new FilePropertyDAOException(
				"[异常分析]" 
				+ " 当调用FilePropertyDAO.getFilePropertyByCond(String condition)时发生异常:\n"
				+ "[异常分析]" 
				+ " 当前SQL语句为:[" 
				+ FilePropertySQLStatement.SELECT_ALL_FILEPROPERTY
				+ condition
				+ "]\n" 
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}


	public ArrayList runQuerySql(String sql) throws FilePropertyDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info(
				"FilePropertyDAO.runQuerySql().PrepareSQL = " 
				+ sql);
			// The caller's query runs without parameters and must return all ten labels the row
			// loop reads.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while(result.next()){
				FilePropertyForm form = new FilePropertyForm();
				form.setFileId(result.getString("fileId"));
				form.setUserId(result.getString("operid"));
				form.setUploadDate(result.getString("uploaddate"));
				form.setFileName(result.getString("fileName"));
				form.setFileStore(result.getString("fileStore"));
				form.setFileType(result.getString("filetp"));
				form.setKeyWord(result.getString("keyword"));
				form.setFilePath(result.getString("filePath"));
				form.setFsize(result.getString("fsize"));
				form.setFilepropid(result.getString("filepropid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new FilePropertyDAOException(
				"[异常分析]" 
				+ " 当调用FilePropertyDAO.runQuerySql(String sql)时发生异常:\n"
				+ "[异常分析]" 
				+ " 当前SQL语句为:[" 
				+ sql
				+ "]\n" 
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}


	public void runUpdateSql(String sql) throws FilePropertyDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			log.info(
				"FilePropertyDAO.runUpdateSql().PrepareSQL = " 
				+ sql);
			// Any statement text runs as given without parameters; the row count from
			// executeUpdate is dropped.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new FilePropertyDAOException(
				"[异常分析]" 
				+ " 当调用FilePropertyDAO.runUpdateSql(String sql)时发生异常:\n"
				+ "[异常分析]" 
				+ " 当前SQL语句为:[" 
				+ sql
				+ "]\n" 
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	public ArrayList simplexResult(String sql) throws FilePropertyDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info(
				"FilePropertyDAO.simplexResult().PrepareSQL = " 
				+ sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// The column count is taken from the prepared statement's metadata and checked again
			// on each loop pass.
			rsmd = stmt.getMetaData();
			// Only the first row is read: no rows gives an empty list, and extra rows are ignored.
			if(result.next()){
				for(int i=0;i<rsmd.getColumnCount();i++){
					// i+1 turns the 0-based loop into JDBC's 1-based column index; a two-column
					// first row yields a two-element list in column order.
					al.add(result.getString(i+1));
				}
			}
		} catch (SQLException se) {
			throw new FilePropertyDAOException(
				"[异常分析]" 
				+ " 当调用FilePropertyDAO.simplexResult(String sql)时发生异常:\n"
				+ "[异常分析]" 
				+ " 当前SQL语句为:[" 
				+ sql
				+ "]\n" 
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
}
