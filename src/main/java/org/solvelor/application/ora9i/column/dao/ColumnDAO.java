package org.solvelor.application.ora9i.column.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.column.bean.ColumnForm;

public class ColumnDAO extends AbstractDAO {

	private ColumnForm form = null;

	public ColumnDAO(ColumnForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	public synchronized void create() throws ColumnDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("ColumnDAO.create().PrepareSQL = " + ColumnSQLStatement.INSERT_COLUMN);
			stmt = conn.prepareStatement(ColumnSQLStatement.INSERT_COLUMN);

			stmt.setString(1, form.getColumnName());
			stmt.setString(2, form.getDataLength());
			stmt.setString(3, form.getDataType());
			stmt.setString(4, form.getNullable());
			stmt.setString(5, form.getTableName());
			stmt.setString(6, form.getUsername());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ColumnDAOException("[异常分析] 当调用ColumnDAO.insert()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ ColumnSQLStatement.INSERT_COLUMN + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void store() throws ColumnDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("ColumnDAO.store().PrepareSQL = " + ColumnSQLStatement.UPDATE_COLUMN);
			stmt = conn.prepareStatement(ColumnSQLStatement.UPDATE_COLUMN);
			stmt.setString(1, form.getColumnName());
			stmt.setString(2, form.getDataLength());
			stmt.setString(3, form.getDataType());
			stmt.setString(4, form.getNullable());
			stmt.setString(5, form.getTableName());
			stmt.setString(6, form.getUsername());

			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new ColumnDAOException("[异常分析] 当调用ColumnDAO.store()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + ColumnSQLStatement.UPDATE_COLUMN
					+ "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void remove() throws ColumnDAOException, ConnectionDAOException {
		getConnection();
		try {
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE owner = ? AND table_name = ? AND column_name = ?");
			log.info("ColumnDAO.remove().PrepareSQL = " + ColumnSQLStatement.DELETE_COLUMN + condition.toString());
			stmt = conn.prepareStatement(ColumnSQLStatement.DELETE_COLUMN + condition.toString());
			stmt.setString(1, form.getUsername());
			stmt.setString(2, form.getTableName());
			stmt.setString(3, form.getColumnName());

			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new ColumnDAOException("[异常分析] 当调用ColumnDAO.remove()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["
					+ ColumnSQLStatement.DELETE_COLUMN + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public ArrayList getAllColumn() throws ColumnDAOException,
			ConnectionDAOException {
		return this
				.runQuerySql(ColumnSQLStatement.SELECT_ALL_COLUMN);
	}

	public ArrayList getColumnById(String id) throws ColumnDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ColumnDAO.getColumnById().PrepareSQL = " + ColumnSQLStatement.SELECT_COLUMN_BYID);
			stmt = conn.prepareStatement(ColumnSQLStatement.SELECT_COLUMN_BYID);
			stmt.setString(1, id);

			result = stmt.executeQuery();
			while (result.next()) {
				ColumnForm form = new ColumnForm();
				form.setColumnName(result.getString("column_name"));
				form.setDataLength(result.getString("data_length"));
				form.setDataType(result.getString("data_type"));
				form.setNullable(result.getString("nullable"));
				form.setTableName(result.getString("table_name"));
				form.setUsername(result.getString("owner"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ColumnDAOException("[异常分析] 当调用ColumnDAO.getColumnByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ ColumnSQLStatement.SELECT_COLUMN_BYID + "]\n"
							+ "[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public ArrayList getColumnByCond(String condition)
			throws ColumnDAOException, ConnectionDAOException {
		return this
				.runQuerySql(ColumnSQLStatement.SELECT_ALL_COLUMN + condition);
	}

	public ArrayList runQuerySql(String sql) throws ColumnDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();

		String querySQL = getQuerySQL(sql, form);
		try {
			log.info("ColumnDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();

			while (result.next()) {
				ColumnForm form = new ColumnForm();
				form.setColumnName(result.getString("column_name"));
				form.setDataLength(result.getString("data_length"));
				form.setDataType(result.getString("data_type"));
				form.setNullable(result.getString("nullable"));
				form.setTableName(result.getString("table_name"));
				form.setUsername(result.getString("owner"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ColumnDAOException("[异常分析] 当调用ColumnDAO.runQuerySql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public void runUpdateSql(String sql) throws ColumnDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("ColumnDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ColumnDAOException(
					"[异常分析] 当调用ColumnDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public String getCountByCond(String condition) throws ColumnDAOException,
			ConnectionDAOException {
		getConnection();
		String count = "";
		try {
			log.info("ColumnDAO.getCountByCond().PrepareSQL = " + ColumnSQLStatement.COUNT_ALL_COLUMN + condition);
			stmt = conn.prepareStatement(ColumnSQLStatement.COUNT_ALL_COLUMN + condition);

			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new ColumnDAOException(
					"[异常分析] 当调用ColumnDAO.getCountByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ ColumnSQLStatement.COUNT_ALL_COLUMN + condition
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	public String getCount() throws ColumnDAOException,
			ConnectionDAOException {
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("ColumnDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);

				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();

				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new ColumnDAOException("[异常分析] 当调用ColumnDAO.getCount()时发生异常:\n"
						+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
						+ "[异常分析] 异常信息为:" + se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		} else {
			closeConnection();
		}
		return count;
	}
	
	public ArrayList simplexResult(String sql) throws ColumnDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ColumnDAO.simplexResult().PrepareSQL = " + sql);
	        stmt = conn.prepareStatement(sql);
	        result = stmt.executeQuery();
	        rsmd = stmt.getMetaData();
			
	        while (result.next()) {
	        	for(int i=0; i<rsmd.getColumnCount(); i++) {
	        		al.add(result.getString(i+1));
	        	}
	        }
		} catch(SQLException se) {
			throw new ColumnDAOException("[异常分析] 当调用ColumnDAO.simplexResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	public ArrayList multiResult(String sql) throws ColumnDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ColumnDAO.multiResult().PrepareSQL = " + sql);
	        stmt = conn.prepareStatement(sql);
	        result = stmt.executeQuery();
	        rsmd = stmt.getMetaData();
			
	        int columnCount = rsmd.getColumnCount();
	        
	        while (result.next()) {
	        	String[] bean = new String[columnCount];
	        	for(int i=0; i<columnCount; i++) {
	        		bean[i] = result.getString(i+1);
	        	}
	        	al.add(bean);
	        }
		} catch(SQLException se) {
			throw new ColumnDAOException("[异常分析] 当调用ColumnDAO.multiResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public String[] callProcedure(String procedureName,
								  String[] inParams, int outParamsLength) throws ColumnDAOException,
				ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		
		// one "?" placeholder per in and out parameter: call name(?,?,...)
		for (int i = 0; i < (inParams.length + outParamsLength); i++) {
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
			log.info("ColumnDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());

			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			
			for(int i=0; i < outParamsLength; i++)
			{
				cStmt.registerOutParameter((inParams.length + i + 1), Types.VARCHAR);
			}
			
			cStmt.execute();

			for (int i = 0; i < outParamsLength; i++) {
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "" :
					 cStmt.getString(inParams.length + i + 1);				
			}
		} catch (SQLException se) {
			throw new ColumnDAOException("[异常分析] 当调用ColumnDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}

}
