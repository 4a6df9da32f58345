/*
 * Data access for the file-attachment table and its view. Each method that runs SQL opens a
 * connection with the inherited getConnection(), prepares and runs one statement, and closes the
 * statement and connection in finally. The form given to the constructor supplies parameters for
 * create, store and remove, and getQuerySQL receives it when queries run. Query results come back
 * as new FileAttachForm objects, flat string lists or String arrays. Each SQLException is rethrown
 * as FileAttachDAOException carrying the SQL text. conn, stmt, result, rsmd, cStmt and log are
 * inherited fields that every method reuses.
 */
package org.solvelor.application.epb.fileattach.dao;

import static org.solvelor.application.epb.fileattach.dao.FileAttachSQLStatement.*;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.fileattach.bean.FileAttachForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class FileAttachDAO extends AbstractDAO {

	/**
	 * The form whose dataId and fileId feed the write statements and which getQuerySQL receives
	 * for every query.
	 */
	private FileAttachForm form = null;

	public FileAttachDAO(FileAttachForm form) throws ConnectionDAOException {
		this.form = form;
		// Both inherited setup calls run here, once per DAO, before any method uses getConnection
		// or log.
		getInstance();
		getLogInstance();
	}

	public synchronized void create() throws FileAttachDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("FileAttachDAO.create().PrepareSQL = " + INSERT_FILEATTACH);
			// Parameters 1 and 2 are the form's dataId and fileId, read through its getters and so
			// passed through format().
			stmt = conn.prepareStatement(INSERT_FILEATTACH);
			stmt.setString(1, form.getDataId());
			stmt.setString(2, form.getFileId());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.insert()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + INSERT_FILEATTACH + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void store() throws FileAttachDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("FileAttachDAO.store().PrepareSQL = " + UPDATE_FILEATTACH);
			stmt = conn.prepareStatement(UPDATE_FILEATTACH);
			stmt.setString(1, form.getDataId());
			stmt.setString(2, form.getFileId());
			// The same dataId and fileId are bound a second time at positions 3 and 4, so
			// UPDATE_FILEATTACH must carry four placeholders in that order.
			stmt.setString(3, form.getDataId());
			stmt.setString(4, form.getFileId());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.store()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + UPDATE_FILEATTACH + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void remove() throws FileAttachDAOException, ConnectionDAOException {
		getConnection();
		try {
			// dataId and fileId hold comma-separated id lists: each dataId goes with the fileId at the same
			// place, and a single id with every other
			String[] dataIds = splitIdList(form.getDataId());
			String[] fileIds = splitIdList(form.getFileId());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			// For dataId 'd1' and fileId 'f1','f2' the lists are [d1] and [f1, f2], and pairs is
			// 2. The clause then reads WHERE (dataId = ? AND fileId = ?) OR (dataId = ? AND fileId
			// = ?).
			int pairs = Math.max(dataIds.length, fileIds.length);
			for (int i = 0; i < pairs; i++) {
				condition.append(i == 0 ? " (" : " OR (").append("dataId = ? AND fileId = ?)");
			}
			log.info("FileAttachDAO.remove().PrepareSQL = " + DELETE_FILEATTACH + condition.toString());
			stmt = conn.prepareStatement(DELETE_FILEATTACH + condition.toString());
			int index = 1;
			for (int i = 0; i < pairs; i++) {
				// A one-element list is reused for every pair, so the example binds d1, f1, d1,
				// f2. DELETE_FILEATTACH must end where this WHERE clause can follow.
				stmt.setString(index++, dataIds[dataIds.length == 1 ? 0 : i]);
				stmt.setString(index++, fileIds[fileIds.length == 1 ? 0 : i]);
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.remove()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + DELETE_FILEATTACH + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	private static String[] splitIdList(String ids) {
		// A null list becomes one null id, so remove still builds one pair and binds SQL NULL for
		// it.
		if (ids == null) {
			return new String[] { null };
		}
		// split without a limit drops trailing empty pieces, so a,b, gives two ids, while an empty
		// string gives one empty id. Surrounding quotes are stripped after trimming, but doubled
		// quotes inside are left as they are.
		String[] parts = ids.split(",");
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i].trim();
			if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
				part = part.substring(1, part.length() - 1);
			}
			parts[i] = part;
		}
		return parts;
	}

	public ArrayList getAllFileAttach() throws FileAttachDAOException, ConnectionDAOException {
		return runQuerySql(SELECT_ALL_FILEATTACH);
	}

	/**
	 * Binds id as the first parameter and the constructor form's fileId as the second. Each row is
	 * mapped the same way as in runQuerySql.
	 */
	public ArrayList getFileAttachById(String id) throws FileAttachDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("FileAttachDAO.getFileAttachById().PrepareSQL = " + SELECT_FILEATTACH_BYID);
			stmt = conn.prepareStatement(SELECT_FILEATTACH_BYID);
			stmt.setString(1, id);
			stmt.setString(2, this.form.getFileId());
			result = stmt.executeQuery();
			while (result.next()) {
				FileAttachForm form = new FileAttachForm();
				form.setDataId(result.getString("dataId"));
				form.setFileId(result.getString("fileId"));
				form.setIsDel(result.getString("isDel"));
				form.setFilepropname(result.getString("filepropname"));
				form.setUserId(result.getString("operid"));
				form.setUploadDate(result.getString("uploaddate"));
				form.setFileName(result.getString("fileName"));
				form.setFileStore(result.getString("fileStore"));
				form.setFileType(result.getString("filetp"));
				form.setKeyWord(result.getString("keyword"));
				form.setFilePath(result.getString("filePath"));
				form.setFsize(result.getString("fsize"));
				form.setFilepropid(result.getString("filepropid"));
				form.setRealName(result.getString("username"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.getFileAttachByID(String id)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + SELECT_FILEATTACH_BYID + "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public ArrayList getFileAttachByCond(String condition) throws FileAttachDAOException, ConnectionDAOException {
		// condition is appended as raw text after SELECT_ALL_FILEATTACH, so it must start with a
		// space and carry its own WHERE or ORDER BY.
		return runQuerySql(SELECT_ALL_FILEATTACH + condition);
	}

	public ArrayList runQuerySql(String sql) throws FileAttachDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// The statement actually logged and run is whatever getQuerySQL returns for sql and the
		// constructor form.
		String querySQL = getQuerySQL(sql, form);
		try {
			log.info("FileAttachDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				FileAttachForm form = new FileAttachForm();
				// Column names differ from property names in places: filetp fills FileType, operid
				// fills UserId and username fills RealName.
				form.setDataId(result.getString("dataId"));
				form.setFileId(result.getString("fileId"));
				form.setIsDel(result.getString("isDel"));
				form.setFilepropname(result.getString("filepropname"));
				form.setUserId(result.getString("operid"));
				form.setUploadDate(result.getString("uploaddate"));
				form.setFileName(result.getString("fileName"));
				form.setFileStore(result.getString("fileStore"));
				form.setFileType(result.getString("filetp"));
				form.setKeyWord(result.getString("keyword"));
				form.setFilePath(result.getString("filePath"));
				form.setFsize(result.getString("fsize"));
				form.setFilepropid(result.getString("filepropid"));
				form.setRealName(result.getString("username"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.runQuerySql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public void runUpdateSql(String sql) throws FileAttachDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("FileAttachDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.runUpdateSql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public String getCountByCond(String condition) throws FileAttachDAOException, ConnectionDAOException {
		getConnection();
		// Stays empty when the query returns no row. With several rows, the first column of the
		// last row wins.
		String count = "";
		try {
			log.info("FileAttachDAO.getCountByCond().PrepareSQL = " + COUNT_ALL_FILEATTACH + condition);
			stmt = conn.prepareStatement(COUNT_ALL_FILEATTACH + condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.getCountByCond(String condition)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + COUNT_ALL_FILEATTACH + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	public String getCount() throws FileAttachDAOException, ConnectionDAOException {
		getConnection();
		// Starts at 0 and is returned unchanged when getCountSQL gives null or an empty string. In
		// that case only the connection is closed.
		String count = "0";
		String countSQL = getCountSQL();
		if(countSQL != null && !countSQL.equals("")) {
			try {
				log.info("FileAttachDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.getCount()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		} else {
			closeConnection();
		}
		return count;
	}

	public ArrayList simplexResult(String sql) throws FileAttachDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("FileAttachDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// Flattens every column of every row into one list, so three rows of two columns
				// give six strings in row order.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.simplexResult(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public ArrayList multiResult(String sql) throws FileAttachDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("FileAttachDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				// One array per row, so row boundaries survive, unlike simplexResult.
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.multiResult(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws FileAttachDAOException, ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// One placeholder per in and out parameter: 2 in and 1 out give call name(?,?,?). With 0
		// of each the text stays call name, with no parentheses.
		for (int i = 0; i < (inParams.length + outParamsLength);
				i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?");
			if (i == ( (inParams.length + outParamsLength) - 1)) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}
		try {
			// getConnection sits inside try here, so the finally block closes the callable
			// statement and connection even when getting the connection fails.
			getConnection();
			log.info("FileAttachDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++) {
				// Out parameters follow the inputs from position inParams.length + 1 onward, and
				// all are registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length + i + 1, java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				// A null out value is returned as an empty string.
				outParams[i] = cStmt.getString(inParams.length + i + 1) ==
						null ? "" : cStmt.getString(inParams.length + i + 1);
			}
		} catch (SQLException se) {
			throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}
