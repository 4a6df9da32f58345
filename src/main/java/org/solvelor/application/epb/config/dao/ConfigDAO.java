/*
 * Reads and writes configuration rows through JDBC. The ConfigForm given to the constructor
 * supplies parameter values for create, store and remove, and is passed with the SQL to
 * getQuerySQL for queries. Each public method follows the same cycle on the inherited conn, stmt,
 * result and cStmt fields: getConnection, prepare, bind, execute, then close in a finally block,
 * so no connection is held past one call. Query methods map each result row onto a fresh
 * ConfigForm or onto plain strings, while runUpdateSql, simplexResult, multiResult and
 * callProcedure run SQL supplied by the caller. Any SQLException is rethrown as ConfigDAOException
 * whose message carries the SQL text and, where there are bound values, the parameters.
 */
package org.solvelor.application.epb.config.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.config.bean.ConfigForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>title: :DAO类 Configiguration</p>
 * <p>Description: 实现Configiguration的DAO的类</p>
 */
public class ConfigDAO extends AbstractDAO {

    /** 定义 ConfigForm bean，用于VO与DataBase进行交互 */
    private ConfigForm form = null;

    /**
     * 构造函数
     * @param form ConfigForm
     * @throws ConnectionDAOException
     */
    public ConfigDAO(ConfigForm form) throws ConnectionDAOException {
        // The form is kept for the DAO's lifetime: create, store and remove read their parameters
        // from it and runQuerySql passes it to getQuerySQL, so one DAO instance works with one
        // form.
        this.form = form;
        getInstance();
        getLogInstance();
    }

	/**
	 * 新增Configiguration
	 * @throws ConfigDAOException
	 * @throws ConnectionDAOException 
	 */
	public synchronized void create() throws ConfigDAOException, ConnectionDAOException {
		// Synchronized on this instance, so two create calls on the same DAO cannot interleave
		// their use of the shared conn and stmt fields. The connection is opened before the try,
		// so the closing finally block only runs once getConnection has returned.
		getConnection();
		try {
			log.info("ConfigDAO.create().PrepareSQL = " + ConfigSQLStatement.INSERT_CONFIG);
			stmt = conn.prepareStatement(ConfigSQLStatement.INSERT_CONFIG);
			// Positions 1 to 12 are bound by index, so their order must match the placeholder
			// order in INSERT_CONFIG; config id is not bound on insert.
			stmt.setString(1, form.getConfigCode());
			stmt.setString(2, form.getConfigDes());
			stmt.setString(3, form.getConfigName());
			stmt.setString(4, form.getConfigValue());
			stmt.setString(5, form.getCrtoperid());
			stmt.setString(6, form.getCrtopernm());
			stmt.setString(7, form.getCrtopersessid());
			stmt.setString(8, form.getCrttime());
			stmt.setString(9, form.getLstchgoperid());
			stmt.setString(10, form.getLstchgopernm());
			stmt.setString(11, form.getLstchgopersessid());
			stmt.setString(12, form.getLstchgtime());

			// The returned row count is discarded; success is signalled only by the absence of an
			// exception.
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message embeds the SQL text and every form field through toString, and keeps
			// only the text of the SQLException, not the exception object itself.
			throw new ConfigDAOException("[异常分析] 当调用ConfigDAO.insert()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + ConfigSQLStatement.INSERT_CONFIG + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {	
			// The statement is closed before the connection, and both run whether the update
			// succeeded or threw.
			closeStatement();
			closeConnection();
		}

	}

	/**
	 * 更新Configiguration
	 * @throws ConfigDAOException
	 * @throws ConnectionDAOException
	 */
	public void store() throws ConfigDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("ConfigDAO.store().PrepareSQL = " + ConfigSQLStatement.UPDATE_CONFIG);
			stmt = conn.prepareStatement(ConfigSQLStatement.UPDATE_CONFIG);
			// The first twelve bindings repeat create's column order; config id is bound last at
			// position 13, so UPDATE_CONFIG must place its key placeholder after the twelve column
			// placeholders.
			stmt.setString(1, form.getConfigCode());
			stmt.setString(2, form.getConfigDes());
			stmt.setString(3, form.getConfigName());
			stmt.setString(4, form.getConfigValue());
			stmt.setString(5, form.getCrtoperid());
			stmt.setString(6, form.getCrtopernm());
			stmt.setString(7, form.getCrtopersessid());
			stmt.setString(8, form.getCrttime());
			stmt.setString(9, form.getLstchgoperid());
			stmt.setString(10, form.getLstchgopernm());
			stmt.setString(11, form.getLstchgopersessid());
			stmt.setString(12, form.getLstchgtime());
			stmt.setString(13, form.getConfigId());

			// An id that matches no row is not an error here, because the zero row count is
			// ignored.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ConfigDAOException("[异常分析] 当调用ConfigDAO.store()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + ConfigSQLStatement.UPDATE_CONFIG + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 删除Configiguration（configId 可为逗号分隔的多个主键）
	 * @throws ConfigDAOException
	 * @throws ConnectionDAOException
	 */
	public void remove() throws ConfigDAOException, ConnectionDAOException {
		getConnection();

		try {
			String configId = form.getConfigId();
			// A null id still yields one placeholder, bound to null. String.split drops trailing
			// empty strings, so "3,7," gives two keys, while ",7" gives an empty first key that is
			// bound as an empty string.
			String[] ids = configId == null ? new String[] { null } : configId.split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" config_id IN (");
			// One placeholder per key: "3, 7" splits into "3" and " 7", giving WHERE config_id IN
			// (?,?) with "3" and "7" bound after trimming.
			for (int i = 0; i < ids.length; i++) {
				condition.append(i == 0 ? "?" : ",?");
			}
			condition.append(")");

			// Only placeholders are appended to DELETE_CONFIG; the key values travel as bound
			// parameters and never appear in the SQL text.
			log.info("ConfigDAO.remove().PrepareSQL = " + ConfigSQLStatement.DELETE_CONFIG + condition.toString());
			stmt = conn.prepareStatement(ConfigSQLStatement.DELETE_CONFIG
					+ condition.toString());
			for (int i = 0; i < ids.length; i++) {
				// JDBC parameter indexes are 1-based, hence i + 1; null entries are passed through
				// unchanged because trim cannot be called on them.
				stmt.setString(i + 1, ids[i] == null ? null : ids[i].trim());
			}

			stmt.executeUpdate();
		} catch (SQLException se) {
			// The reported SQL is DELETE_CONFIG without the generated IN clause, whereas the
			// logged statement above includes it.
			throw new ConfigDAOException("[异常分析] 当调用ConfigDAO.remove()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + ConfigSQLStatement.DELETE_CONFIG
					+ "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 取得所有Configiguration
	 * @return ArrayList 所有记录的列表
	 * @throws ConfigDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getAllConfig() throws ConfigDAOException, ConnectionDAOException {
		// Delegates to runQuerySql, so the statement actually run is what getQuerySQL returns for
		// SELECT_ALL_CONFIG and this DAO's form.
		return runQuerySql(ConfigSQLStatement.SELECT_ALL_CONFIG);
	}

	/**
	 * 根据主键取得该Configiguration
	 * @return ArrayList 记录的列表
	 * @throws ConfigDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getConfigById(String id) throws ConfigDAOException, ConnectionDAOException {
		getConnection();
		// Returns a list rather than one form: it is empty when no row has this key and holds one
		// ConfigForm per matching row otherwise.
		ArrayList al = new ArrayList();

		try {
			log.info("ConfigDAO.getConfigById().PrepareSQL = " + ConfigSQLStatement.SELECT_CONFIG_BYID);
			stmt = conn.prepareStatement(ConfigSQLStatement.SELECT_CONFIG_BYID);
			stmt.setString(1, id);

			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field, so reading rows never alters the form the DAO
				// was built with.
				ConfigForm form = new ConfigForm();
				// Columns are read by label, so the SELECT must return all thirteen of these names
				// or getString throws SQLException.
				form.setConfigCode(result.getString("config_code"));
				form.setConfigDes(result.getString("config_des"));
				form.setConfigName(result.getString("config_name"));
				form.setConfigValue(result.getString("config_value"));
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setConfigId(result.getString("config_id"));
				al.add(form);
			}

		} catch (SQLException se) {
			throw new ConfigDAOException("[异常分析] 当调用ConfigDAO.getConfigByID(String id)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + ConfigSQLStatement.SELECT_CONFIG_BYID + "]\n"
					+ "[异常分析] 当前SQL参数为:[" + id + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// The result set, statement and connection are closed in that order, after every row
			// has been copied into a form.
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * 根据查询条件取得该Configiguration
	 * @return ArrayList 记录的列表
	 * @throws ConfigDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getConfigByCond(String condition) throws ConfigDAOException, ConnectionDAOException {
		// condition is appended directly after SELECT_ALL_CONFIG with no separator, so it must
		// start with its own space and keyword, e.g. " WHERE config_code = 'A'".
		return runQuerySql(ConfigSQLStatement.SELECT_ALL_CONFIG
				+ condition);
	}

	/**
	 * 根据查询语句取得Configiguration
	 * @return ArrayList 记录的列表
	 * @throws ConfigDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList runQuerySql(String sql) throws ConfigDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// The statement executed is whatever getQuerySQL returns for sql and the field form, not
		// sql itself; that returned text is also what is logged and reported on failure.
		String querySQL = getQuerySQL(sql, form);

		try {
			log.info("ConfigDAO.runQuerySql().PrepareSQL = " + querySQL);
			// No parameters are bound, so querySQL must be complete SQL without placeholders.
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				// Each row becomes a new ConfigForm; the local name shadows the field without
				// touching it.
				ConfigForm form = new ConfigForm();
				form.setConfigCode(result.getString("config_code"));
				form.setConfigDes(result.getString("config_des"));
				form.setConfigName(result.getString("config_name"));
				form.setConfigValue(result.getString("config_value"));
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setConfigId(result.getString("config_id"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ConfigDAOException("[异常分析] 当调用ConfigDAO.runQuerySql(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		// An empty list means the query matched nothing, because a SQLException is rethrown
		// instead of returning a partial list.
		return al;
	}

	/**
	 * 执行除查询外的sql语句
	 * @param sql String
	 * @throws ConfigDAOException
	 * @throws ConnectionDAOException
	 */
	public void runUpdateSql(String sql) throws ConfigDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("ConfigDAO.runUpdateSql().PrepareSQL = " + sql);
			// The caller's SQL is prepared with no bound parameters, and its update count is
			// ignored.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ConfigDAOException("[异常分析] 当调用ConfigDAO.runUpdateSql(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 根据查询条件取得该Configiguration的条数
	 * @return String 记录条数
	 * @throws ConfigDAOException
	 * @throws ConnectionDAOException
	 */
	public String getCountByCond(String condition) throws ConfigDAOException, ConnectionDAOException {
		getConnection();
		// count starts as empty text, so a query that returns no rows yields "" rather than "0".
		String count = "";

		try {
			log.info("ConfigDAO.getCountByCond().PrepareSQL = "
					+ ConfigSQLStatement.COUNT_ALL_CONFIG + condition);
			stmt = conn.prepareStatement(ConfigSQLStatement.COUNT_ALL_CONFIG
					+ condition);
			result = stmt.executeQuery();
			// The first column's name is taken from the metadata and then used to read the value;
			// if several rows come back, the last one wins.
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new ConfigDAOException("[异常分析] 当调用ConfigDAO.getCountByCond(String condition)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + ConfigSQLStatement.COUNT_ALL_CONFIG + condition + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

		return count;
	}

	/**
	 * 根据查询条件取得该Configiguration的条数
	 * @return String 记录条数
	 * @throws ConfigDAOException
	 * @throws ConnectionDAOException
	 */
	public String getCount() throws ConfigDAOException, ConnectionDAOException {
		getConnection();
		// count defaults to "0", which is returned unchanged when getCountSQL gives null or empty
		// text, or when the query returns no rows.
		String count = "0";

		String countSQL = getCountSQL();
		if (countSQL == null || countSQL.equals("")) {
			// getConnection already ran above, so this early return must close the connection
			// itself; the finally block below is not reached on this path.
			closeConnection();
			return count;
		}

		try {
			log.info("ConfigDAO.getCount().PrepareSQL = " + countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new ConfigDAOException("[异常分析] 当调用ConfigDAO.getCount()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

		return count;
	}

	/**
	 * 根据查询语句取得单字段结果集
	 * @return ArrayList 记录的列表
	 * @throws ConfigDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList simplexResult(String sql) throws ConfigDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();

		try {
			log.info("ConfigDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// Every column of every row is appended to one flat list, row by row: two rows of
				// (code, name) give [code1, name1, code2, name2].
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new ConfigDAOException("[异常分析] 当调用ConfigDAO.simplexResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * 根据查询语句取得多字段结果集
	 * @return ArrayList 记录的列表
	 * @throws ConfigDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList multiResult(String sql) throws ConfigDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();

		try {
			log.info("ConfigDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// The column count is read once, so every row array has the same length.
			int columnCount = rsmd.getColumnCount();

			while (result.next()) {
				// One String array per row, in column order; SQL NULL values stay null in the
				// array.
				String [] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}

				al.add(bean);
			}
		} catch (SQLException se) {
			throw new ConfigDAOException("[异常分析] 当调用ConfigDAO.multiResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * 调用存储过程，并返回多个返回值
	 * @param procedureName String 存储过程名称
	 * @param inParams String[] 输入参数
	 * @param outParamsLength int 输出参数个数
	 * @return String[] 输出参数
	 * @throws ConfigDAOException
	 * @throws ConnectionDAOException
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength)
			throws ConfigDAOException, ConnectionDAOException {
		// A negative outParamsLength fails here with NegativeArraySizeException, before any call
		// text is built.
		String [] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Builds one placeholder per input and output: procedure "p" with two inputs and one
		// output gives "call p(?,?,?)"; with no parameters at all the text stays "call p" with no
		// parentheses.
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?");
			if (i == inParams.length + outParamsLength - 1) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}

		try {
			// Here the connection is opened inside the try, after the call text has been built.
			getConnection();
			log.info("ConfigDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());

			// 设定输入参数
			for (int i = 0; i < inParams.length; i++) {
				// Inputs take positions 1 to inParams.length; outputs follow directly after them.
				cStmt.setString(i + 1, inParams[i]);
			}
			// 登记输出参数
			for (int i = 0; i < outParamsLength; i++) {
				// Every output is registered as VARCHAR. With two inputs, the outputs sit at
				// positions 3, 4 and onward.
				cStmt.registerOutParameter(inParams.length + i + 1,
						Types.VARCHAR);
			}

			// 执行存储过程
			cStmt.execute();
			// 获取输出参数
			for (int i = 0; i < outParamsLength; i++) {
				// A null output becomes "", so the returned array holds no nulls once the call
				// succeeds.
				outParams[i] = ((cStmt.getString(inParams.length + i + 1) == null) 
						                    ? "" 
						                    : cStmt.getString(inParams.length + i + 1));
			}
		} catch (SQLException se) {
			throw new ConfigDAOException("[异常分析] 当调用ConfigDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
    		// The callable statement lives in cStmt rather than stmt, so it is closed through its
    		// own method.
    		closeCallableStatement();
			closeConnection();
		}
		
		return outParams;
	}

}
