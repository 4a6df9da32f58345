/*
 * Reads and writes rows of APP_FILE and the V_APP_FILE view, keeping file content in an Oracle
 * BLOB column. The form passed to the constructor carries the id and uploaded disk file that
 * create, store and remove act on; create and store insert or reset an empty BLOB and then fill it
 * through writeContent in one transaction. getFileById copies each BLOB back out to a temporary
 * file under the upload path, while the generic query helpers map rows to FileForm objects, string
 * lists or string arrays. Every public method opens the inherited conn and closes it in its own
 * finally block.
 */
package org.solvelor.application.epb.file.dao;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.sql.BLOB;

import org.solvelor.application.epb.file.bean.FileForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.framework.conf.SystemGlobals;
import org.solvelor.component.uuid.Uuid;

public class FileDAO extends AbstractDAO {
	/**
	 * Shared by create, store, remove and writeContent, and handed to getQuerySQL by runQuerySql;
	 * it is fixed for the life of the instance.
	 */
	private FileForm form = null;

	/**
	 * Because conn, stmt and result are inherited instance fields, one FileDAO must not run two
	 * methods at once; only create is synchronized.
	 */
	public FileDAO(FileForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * 新建文件，内容写入Blob字段
	 * 
	 * @throws FileDAOException
	 * @throws ConnectionDAOException
	 */
	public synchronized void create() throws FileDAOException,
			ConnectionDAOException {
		getConnection();
		// insert
		try {
			// Auto-commit is off so the EMPTY_BLOB insert and the content written by writeContent
			// become visible together at the single commit.
			conn.setAutoCommit(false);
			log.info("FileDAO.create().PrepareSQL = "
					+ "INSERT INTO APP_FILE (fileContent,fileId) VALUES (EMPTY_BLOB(),?)");
			stmt = conn
					.prepareStatement("INSERT INTO APP_FILE (fileContent,fileId) VALUES (EMPTY_BLOB(),?)");
			stmt.setString(1, form.getFileId());

			stmt.executeUpdate();
			// writeContent must follow the insert: Oracle only accepts stream writes into a BLOB
			// locator that exists in a row, which EMPTY_BLOB() provides.
			writeContent();
			conn.commit();
		} catch (Exception se) {
			throw new FileDAOException(
					"[异常分析] 当调用FileDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[INSERT INTO APP_FILE (fileContent,fileId) VALUES (EMPTY_BLOB(),?)]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
			// The uploaded temporary file is deleted whether the insert succeeded or failed, so
			// its content is gone if an exception was thrown.
			if (form.getFileContent() != null) {
				form.getFileContent().delete();
			}
		}
	}

	/**
	 * 将文件内容重置为空Blob字段，有新上传的文件时写入其内容
	 * 
	 * @throws FileDAOException
	 * @throws ConnectionDAOException
	 */
	public void store() throws FileDAOException, ConnectionDAOException {
		getConnection();
		// store
		try {
			conn.setAutoCommit(false);
			log
					.info("FileDAO.store().PrepareSQL = "
							+ "UPDATE APP_FILE SET fileContent = EMPTY_BLOB() ,fileId = ? WHERE fileId = ? ");
			stmt = conn
					.prepareStatement("UPDATE APP_FILE SET fileContent = EMPTY_BLOB() ,fileId = ? WHERE fileId = ? ");
			// Both placeholders get the same id, so the key is rewritten to itself and only the
			// content column really changes.
			stmt.setString(1, form.getFileId());
			stmt.setString(2, form.getFileId());

			stmt.executeUpdate();
			writeContent();
			conn.commit();
		} catch (Exception se) {
			throw new FileDAOException(
					"[异常分析] 当调用FileDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[UPDATE APP_FILE SET fileContent = EMPTY_BLOB() ,fileId = ? WHERE fileId = ? ]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
			if (form.getFileContent() != null) {
				form.getFileContent().delete();
			}
		}
	}

	
	/**
	 * 上传的文件内容写入Blob字段
	 */
	private void writeContent() throws Exception {
		// Without an uploaded file nothing is selected or written, so store leaves the freshly
		// reset empty BLOB in place.
		if (form.getFileContent() != null) {
			// The insert or update statement is closed first because the inherited stmt field is
			// about to be reused for the locking select.
			stmt.close();
			log.info("FileDAO.writeContent().PrepareSQL = "
					+ "SELECT fileContent FROM APP_FILE WHERE fileId = ? FOR UPDATE");
			stmt = conn
					.prepareStatement("SELECT fileContent FROM APP_FILE WHERE fileId = ? FOR UPDATE");
			stmt.setString(1, form.getFileId());
			result = stmt.executeQuery();
			// If no row matches the id, the method returns without writing and without signalling
			// an error.
			if (result.next()) {
				BLOB blob = (BLOB) result.getBlob("fileContent");
				InputStream fin = new FileInputStream(form.getFileContent());
				OutputStream out = null;
				try {
					out = new BufferedOutputStream(blob
							.getBinaryOutputStream());
					// The chunk size follows the BLOB's own buffer size rather than a fixed value.
					byte[] data = new byte[blob.getBufferSize()];
					int count = 0;
					while ((count = fin.read(data)) != -1) {
						out.write(data, 0, count);
					}
				} finally {
					// The nested finally closes the input file even when closing the BLOB stream
					// throws.
					try {
						if (out != null) {
							out.close();
						}
					} finally {
						fin.close();
					}
				}
			}
		}
	}

	/**
	 * 删除文件信息
	 */
	public void remove() throws FileDAOException, ConnectionDAOException {
		getConnection();
		try {
			// Example: "'a1', 'b2'" splits into a1 and b2, and the loop below builds " WHERE
			// fileId IN (?,?)" with one placeholder per id.
			String[] ids = splitIdList(form.getFileId());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" fileId IN (");
			for (int i = 0; i < ids.length; i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");

			log.info("FileDAO.remove().PrepareSQL = " + "DELETE FROM APP_FILE"
					+ condition.toString());
			stmt = conn.prepareStatement("DELETE FROM APP_FILE"
					+ condition.toString());
			for (int i = 0; i < ids.length; i++) {
				stmt.setString(i + 1, ids[i]);
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new FileDAOException(
					"[异常分析] 当调用FileDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[DELETE FROM APP_FILE]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	
	/**
	 * 将逗号分隔的ID列表拆分为单个ID值
	 */
	private static String[] splitIdList(String ids) {
		// A null list becomes "", which split turns into one empty id, so a statement is still
		// built with a single placeholder. String.split drops trailing empty parts, so "a,b,"
		// gives two ids, while ",a" keeps a leading empty one.
		String[] parts = (ids == null ? "" : ids).split(",");
		for (int i = 0; i < parts.length; i++) {
			String p = parts[i].trim();
			// Quotes are stripped only when both ends carry one and the value is at least two
			// characters long, so a lone "'" is kept as it is.
			if (p.length() >= 2 && p.startsWith("'") && p.endsWith("'")) {
				p = p.substring(1, p.length() - 1);
			}
			parts[i] = p;
		}
		return parts;
	}

	/**
	 * 提取所有的文件对象
	 * 
	 * @return
	 * @throws FileDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getAllFile() throws FileDAOException,
			ConnectionDAOException {
		// The rows are mapped without content, so fileContent stays unset on each form returned.
		return runQuerySql("SELECT V_APP_FILE.fileContent,V_APP_FILE.fileId,V_APP_FILE.fileName,V_APP_FILE.filetp,V_APP_FILE.filePath,V_APP_FILE.fsize,V_APP_FILE.filepropid,V_APP_FILE.filepropname FROM V_APP_FILE");
	}

	/**
	 * 提取指定的文件对象
	 * 
	 * @param id
	 * @return
	 * @throws FileDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getFileById(String id) throws FileDAOException,
			ConnectionDAOException {
		int length = 0;
		FileOutputStream fos = null;
		InputStream is = null;
		// The path is joined by plain concatenation, so web.uploadPath needs a trailing separator
		// for the temporary file to land inside that directory.
		String uploadPath = SystemGlobals.getProperty("web.uploadPath");
		String tmpName = Uuid.getInstance().toString();
		File file = new File(uploadPath + tmpName);

		getConnection();
		// selectById
		ArrayList al = new ArrayList();
		
		try {
			log
					.info("FileDAO.getFileById().PrepareSQL = "
							+ "SELECT fileContent,fileId,fileName,filetp,filePath,fsize,filepropid,filepropname FROM V_APP_FILE WHERE fileId = ? ");
			stmt = conn
					.prepareStatement("SELECT fileContent,fileId,fileName,filetp,filePath,fsize,filepropid,filepropname FROM V_APP_FILE WHERE fileId = ? ");
			stmt.setString(1, id);
			result = stmt.executeQuery();

			while (result.next()) {
				FileForm form = new FileForm();
				form.setFileId(result.getString("fileId"));
				form.setFileName(result.getString("fileName"));
				form.setFileType(result.getString("filetp"));
				form.setFilePath(result.getString("filePath"));
				form.setFsize(result.getString("fsize"));
				form.setFilepropid(result.getString("filepropid"));
				form.setFilepropname(result.getString("filepropname"));
				
				// A non-null BLOB is copied in 1 KB chunks to the temporary file, and the form
				// gets that java.io.File rather than the bytes; the file stays on disk for the
				// caller to read.
				BLOB blob = (BLOB) result.getBlob("fileContent");
				if (blob != null) {
					is = blob.getBinaryStream();
					byte[] bytes = new byte[1024];
					fos = new FileOutputStream(file);

					while ((length = is.read(bytes)) >= 0) {
						fos.write(bytes, 0, length);
					}
					
					form.setFileContent(file);
				} else {
					form.setFileContent(null);
				}
				
				al.add(form);
			}
		} catch (Exception se) {
			throw new FileDAOException(
					"[异常分析] 当调用FileDAO.getFileByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT fileContent,fileId,fileName,filetp,filePath,fsize,filepropid,filepropname FROM V_APP_FILE WHERE fileId = ? ]\n[异常分析] 当前SQL参数为:["
							+ id + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();

			// The streams are closed after the connection, and a failure while closing them
			// replaces any result with a FileDAOException.
			try {
				if (null != is) {
					is.close();
				}
				if (null != fos) {
					fos.close();
				}
			} catch (Exception e) {
				throw new FileDAOException(
						"[异常分析] 当调用FileDAO.getFileById(String id)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT fileContent,fileId,fileName,filetp,filePath,fsize,filepropid,filepropname FROM V_APP_FILE WHERE fileId = ? ]\n[异常分析] 异常信息为:"
								+ e.toString());
			}
		}
		return al;
	}

	/**
	 * 带条件提取文件对象列表
	 * 
	 * @param condition
	 * @return
	 * @throws FileDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getFileByCond(String condition) throws FileDAOException,
			ConnectionDAOException {
		// condition is appended straight after the view name, so it must begin with a space and
		// its own WHERE or ORDER BY text.
		return runQuerySql("SELECT V_APP_FILE.fileContent,V_APP_FILE.fileId,V_APP_FILE.fileName,V_APP_FILE.filetp,V_APP_FILE.filePath,V_APP_FILE.fsize,V_APP_FILE.filepropid,V_APP_FILE.filepropname FROM V_APP_FILE"
				+ condition);
	}

	/**
	 * 组件内自定义运行查询语句。
	 * 
	 * @param sql
	 * @return 返回表单对象列表
	 * @throws FileDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList runQuerySql(String sql) throws FileDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();

		// The statement actually run is whatever getQuerySQL derives from sql and this.form, and
		// that text is also what gets logged.
		String querySQL = this.getQuerySQL(sql, this.form);
		try {
			log.info("FileDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();

			while (result.next()) {
				FileForm form = new FileForm();
				form.setFileId(result.getString("fileId"));
				form.setFileName(result.getString("fileName"));
				form.setFileType(result.getString("filetp"));
				form.setFilePath(result.getString("filePath"));
				form.setFsize(result.getString("fsize"));
				form.setFilepropid(result.getString("filepropid"));
				form.setFilepropname(result.getString("filepropname"));
				
				al.add(form);
			}
		} catch (SQLException se) {
			throw new FileDAOException(
					"[异常分析] 当调用FileDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ querySQL + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * 组件内自定义运行更新语句。
	 * 
	 * @param sql
	 * @return 没有返回值
	 * @throws FileDAOException
	 * @throws ConnectionDAOException
	 */
	public void runUpdateSql(String sql) throws FileDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("FileDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new FileDAOException(
					"[异常分析] 当调用FileDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 自定义条件下返回数据库记录的总数 获取总记录数
	 * 
	 * @return message 返回记录总数
	 * @throws FileDAOException
	 * @throws ConnectionDAOException
	 */
	public String getCountByCond(String condition) throws FileDAOException,
			ConnectionDAOException {
		getConnection();
		String count = "";
		try {
			log.info("FileDAO.getCountByCond().PrepareSQL = "
					+ "SELECT COUNT(1) FROM V_APP_FILE" + condition);
			stmt = conn
					.prepareStatement("SELECT COUNT(1) FROM V_APP_FILE"
							+ condition);
			result = stmt.executeQuery();
			// The first column is read by the name the metadata reports; the loop keeps the last
			// row and leaves "" when no row comes back.
			rsmd = stmt.getMetaData();

			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}

		} catch (SQLException se) {
			throw new FileDAOException(
					"[异常分析] 当调用FileDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM V_APP_FILE"
							+ condition + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

		return count;
	}

	/**
	 * 返回内部条件的数据库记录的总数 获取总记录数
	 * 
	 * @return message 返回记录总数
	 * @throws FileDAOException
	 * @throws ConnectionDAOException
	 */
	public String getCount() throws FileDAOException, ConnectionDAOException {
		getConnection();
		String count = "0";
		String countSQL = this.getCountSQL();
		// With no count SQL the connection is closed here, because the early return lies outside
		// the try whose finally would otherwise close it.
		if (countSQL == null || countSQL.equals("")) {
			closeConnection();
			return count;
		}
		try {
			log.info("FileDAO.getCount().PrepareSQL = " + countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}

		} catch (SQLException se) {
			throw new FileDAOException(
					"[异常分析] 当调用FileDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ countSQL + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

		return count;
	}

	/**
	 * 单一结果提取返回，将SQL查询每条记录各字段的结果值依次放入列表后返回，主要用于多条记录的单字段提取
	 * 
	 * @param sql
	 * @return
	 * @throws FileDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList simplexResult(String sql) throws FileDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();

		try {
			log.info("FileDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				// All columns of all rows go into one flat list: two rows of two columns give
				// r1c1, r1c2, r2c1, r2c2.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new FileDAOException(
					"[异常分析] 当调用FileDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 多结果提取返回，主要用于根据SQL查询的记录字段数量生成数组，返回列表。
	 * 
	 * @param sql
	 * @return
	 * @throws FileDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList multiResult(String sql) throws FileDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();

		try {
			log.info("FileDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();

			while (result.next()) {
				// Each row becomes its own String array sized to the column count, so the row
				// structure is kept.
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new FileDAOException(
					"[异常分析] 当调用FileDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	
	/**
	 * @param procedureName 存储过程名
	 * @param inParams 传入参数数组
	 * @param outParamsLength 输出参数个数
	 * @return
	 * @throws FileDAOException
	 * @throws ConnectionDAOException
	 */
	public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength)
			throws FileDAOException, ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Example: procedure "P" with two inputs and one output builds "call P(?,?,?)"; with no
		// parameters at all it stays "call P" with no parentheses.
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0) {
				prepareName.append("(");
			}

			prepareName.append("?");

			if (i == (inParams.length + outParamsLength - 1)) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}

		try {
			getConnection();

			log.info("FileDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());

			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}

			for (int i = 0; i < outParamsLength; i++) {
				// Output parameters take the positions after the inputs, here position 3 as
				// VARCHAR.
				cStmt.registerOutParameter(inParams.length + i + 1,
						Types.VARCHAR);
			}

			cStmt.execute();

			for (int i = 0; i < outParamsLength; i++) {
				// SQL NULL outputs come back as "", so callers never see null entries in the
				// array.
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null?"":cStmt.getString(inParams.length + i + 1);
			}
		} catch (SQLException se) {
			throw new FileDAOException(
					"[异常分析] 当调用FileDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ prepareName.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}

		return outParams;
	}
}
