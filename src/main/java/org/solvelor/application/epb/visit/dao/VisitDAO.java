/*
 * Reads and writes VisitForm records through JDBC, using statement text from VisitSQLStatement and
 * the form given at construction as the source of parameters for create, store and remove and for
 * the query building in runQuerySql. Every public method follows the same path: getConnection,
 * prepare into the inherited stmt or cStmt, read rows from result, then close the statement and
 * connection in a finally block. The connection, statement, result set and metadata are inherited
 * instance fields shared by all methods, so one instance should run one call at a time; only
 * create is synchronized. Every SQLException is rethrown as a VisitDAOException whose message
 * carries the SQL text.
 */
package org.solvelor.application.epb.visit.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.visit.bean.VisitForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>
 * Title:VisitDAO.java
 * </p>
 * <p>
 * Description:VisitDAO定义了所有对数据表ADT_VISIT的操作
 * </p>
 */
public class VisitDAO extends AbstractDAO {

	private VisitForm form = null;

	/**
	 * The form is fixed for the DAO's lifetime, so the DAO should be built with the form whose
	 * values the later calls need.
	 */
	public VisitDAO(VisitForm form) throws ConnectionDAOException {
		this.form = form;
		this.getInstance();
       this.getLogInstance();
	}

	/**
	 * <p>
	 * Method: 插入一条记录，数据来源于form
	 * </p>
	 */
	public synchronized void create() throws VisitDAOException,
			ConnectionDAOException {
		this.getConnection();
		try {
            log.info("VisitDAO.create().PrepareSQL = "+VisitSQLStatement.INSERT_VISIT);
			// The ten bindings must follow the placeholder order of INSERT_VISIT; rcdid is not
			// bound here.
			stmt = conn.prepareStatement(VisitSQLStatement.INSERT_VISIT);
			stmt.setString(1, form.getSessionId()); 
			stmt.setString(2, form.getBroswerinfo()); 
			stmt.setString(3, form.getIpaddress()); 
			stmt.setString(4, form.getLogontime()); 
			stmt.setString(5, form.getLogouttime()); 
			stmt.setString(6, form.getOperid()); 
			stmt.setString(7, form.getOpername()); 
			stmt.setString(8, form.getOperstat()); 
			stmt.setString(9, form.getOsname()); 
			stmt.setString(10, form.getOsuser()); 	
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message includes form.toString() so the failing parameter values can be read
			// next to the SQL.
			throw new VisitDAOException(
					"[异常分析] 当调用VisitDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ VisitSQLStatement.INSERT_VISIT
							+ "]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			// Runs on success and on failure, so the statement and connection are released even
			// when the wrapped exception propagates.
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * <p>
	 * Method:修改一条记录，请注意其中的主键id所对应的值不能被修改 数据来源于form
	 * </p>
	 */
	public void store() throws VisitDAOException, ConnectionDAOException {
		this.getConnection();
		try {
            log.info("VisitDAO.store().PrepareSQL = "+VisitSQLStatement.UPDATE_VISIT);
			stmt = conn.prepareStatement(VisitSQLStatement.UPDATE_VISIT);
			// store the data
			stmt.setString(1, form.getSessionId()); 
			stmt.setString(2, form.getBroswerinfo()); 
			stmt.setString(3, form.getIpaddress()); 
			stmt.setString(4, form.getLogontime()); 
			stmt.setString(5, form.getLogouttime()); 
			stmt.setString(6, form.getOperid()); 
			stmt.setString(7, form.getOpername()); 
			stmt.setString(8, form.getOperstat()); 
			stmt.setString(9, form.getOsname()); 
			stmt.setString(10, form.getOsuser()); 
			// The first ten bindings match create, and rcdid comes eleventh, so UPDATE_VISIT must
			// place its key placeholder last.
			stmt.setString(11, form.getRcdid()); 
			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new VisitDAOException(
					"[异常分析] 当调用VisitDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ VisitSQLStatement.UPDATE_VISIT
							+ "]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * <p>
	 * Method:删除一条或多条记录，form中的rcdid可包含多个id，用“，”隔开
	 * </p>
	 */
	public void remove() throws VisitDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			String rcdid = form.getRcdid();
			// Builds one placeholder per comma-separated id; a null rcdid still yields a single
			// null parameter, and IN (NULL) matches no row. For example, "3, 7,9" splits into "3",
			// " 7" and "9".
			String[] ids = rcdid == null ? new String[] { null } : rcdid.split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE"); 
			condition.append(" rcdid IN (");
			for (int i = 0; i < ids.length; i++) {
				// With three ids the condition becomes " WHERE rcdid IN (?,?,?)", with no comma
				// before the first placeholder.
				condition.append(i == 0 ? "?" : ",?");
			}
			condition.append(")");
			
			// DELETE_VISIT must end so that appending the built WHERE clause forms a valid
			// statement.
			log.info("VisitDAO.remove().PrepareSQL = "+VisitSQLStatement.DELETE_VISIT+condition.toString());
			stmt = conn.prepareStatement(VisitSQLStatement.DELETE_VISIT
					+ condition.toString());
			for (int i = 0; i < ids.length; i++) {
				// Each id is trimmed before binding, so " 7" is bound as "7"; placeholders are
				// 1-based.
				stmt.setString(i + 1, ids[i] == null ? null : ids[i].trim());
			}
			stmt.executeUpdate();

		} catch (SQLException se) {
			// The message shows DELETE_VISIT without the appended IN condition, and the ids appear
			// only through form.toString().
			throw new VisitDAOException(
					"[异常分析] 当调用VisitDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ VisitSQLStatement.DELETE_VISIT
							+ "]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * <p>
	 * Method: 得到所有VisitForm的表单，以ArrayList类型返回
	 * </p>
	 */
	public ArrayList getAllVisit() throws VisitDAOException,
			ConnectionDAOException {
		// Goes through runQuerySql, so the SQL is also passed to getQuerySQL together with the
		// form.
		return runQuerySql(VisitSQLStatement.SELECT_ALL_VISIT);
	}

	/**
	 * <p>
	 * Method: 根据ID得到某个VisitForm的表单
	 * </p>
	 * 
	 * @param id
	 * @return
	 */
	public ArrayList getVisitById(String id) throws VisitDAOException,
			ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("VisitDAO.getVisitById().PrepareSQL = "+VisitSQLStatement.SELECT_VISIT_BYID);
			stmt = conn.prepareStatement(VisitSQLStatement.SELECT_VISIT_BYID);
			// The id is bound as a parameter rather than joined into the SQL text.
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				VisitForm form = new VisitForm();
				form.setSessionId(result.getString("SessionId")); 
				form.setBroswerinfo(result.getString("broswerinfo")); 
				form.setIpaddress(result.getString("ipaddress")); 
				form.setLogontime(result.getString("logontime")); 
				form.setLogouttime(result.getString("logouttime")); 
				form.setOperid(result.getString("operid")); 
				form.setOpername(result.getString("opername")); 
				form.setOperstat(result.getString("operstat")); 
				form.setOsname(result.getString("osname")); 
				form.setOsuser(result.getString("osuser")); 
				form.setRcdid(result.getString("rcdid")); 
				// login_name is read as well, so SELECT_VISIT_BYID must return that column along
				// with the visit columns.
				form.setUserName(result.getString("login_name"));
				al.add(form);
			}

		} catch (SQLException se) {
			throw new VisitDAOException(
					"[异常分析] 当调用VisitDAO.getVisitByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ VisitSQLStatement.SELECT_VISIT_BYID
							+ "]\n[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * <p>
	 * Method:从表单条件开始查询来得到得到某个VisitForm的表单
	 * </p>
	 * 
	 * @param condition
	 * @return
	 */
	public ArrayList getVisitByCond(String condition)
			throws VisitDAOException, ConnectionDAOException {
		// The condition is appended without a separator, so the caller must supply a leading space
		// and its own WHERE or ORDER BY clause.
		return runQuerySql(VisitSQLStatement.SELECT_ALL_VISIT
				+ condition);
	}

	/**
	 * <p>
	 * Method:根据用户输入的sql语句查询得到一个以Visit对象为单元的ArrayList
	 * </p>
	 * 
	 * @param sql
	 * @return
	 */
	public ArrayList runQuerySql(String sql) throws VisitDAOException,
			ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		// getQuerySQL is handed the SQL and the constructor's form; its return value is what gets
		// prepared, logged and reported on error.
		String querySQL = this.getQuerySQL(sql, form);
		try {
			log.info("VisitDAO.runQuerySql().PrepareSQL = "+querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field; each row gets a new bean. Any SQL passed in
				// must return every column read below, or getString raises an SQLException.
				VisitForm form = new VisitForm();
				form.setSessionId(result.getString("SessionId")); 
				form.setBroswerinfo(result.getString("broswerinfo")); 
				form.setIpaddress(result.getString("ipaddress")); 
				form.setLogontime(result.getString("logontime")); 
				form.setLogouttime(result.getString("logouttime")); 
				form.setOperid(result.getString("operid")); 
				form.setOpername(result.getString("opername")); 
				form.setOperstat(result.getString("operstat")); 
				form.setOsname(result.getString("osname")); 
				form.setOsuser(result.getString("osuser")); 
				form.setRcdid(result.getString("rcdid")); 
				form.setUserName(result.getString("login_name"));
				al.add(form);
			}

		} catch (SQLException se) {
			throw new VisitDAOException(
					"[异常分析] 当调用VisitDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ querySQL + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * <p>
	 * Method: 执行传入的update语句
	 * </p>
	 * 
	 * @param sql
	 */
	public void runUpdateSql(String sql) throws VisitDAOException,
			ConnectionDAOException {
		this.getConnection();
		// The caller's statement is executed as given, with no parameters bound.
		String querySQL = sql;
		try {
			log.info("VisitDAO.runUpdateSql().PrepareSQL = "+querySQL);
			stmt = conn.prepareStatement(querySQL);
			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new VisitDAOException(
					"[异常分析] 当调用VisitDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ querySQL + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * <p>
	 * Method: 用sql条件来得到查询出来的数目
	 * </p>
	 * <p>
	 * Description: 只会返回count的值，没有其他可能
	 * </p>
	 * 
	 * @param condition
	 * @return
	 */
	public String getCountByCond(String condition) throws VisitDAOException,
			ConnectionDAOException {
		this.getConnection();
		// Starts as "", so a query returning no rows yields an empty string rather than "0"; with
		// several rows the last row's value wins.
		String count = "";
		try {
			log.info("VisitDAO.getCountByCond().PrepareSQL = "+VisitSQLStatement.COUNT_ALL_VISIT+condition);
			stmt = conn.prepareStatement(VisitSQLStatement.COUNT_ALL_VISIT
					+ condition);
			result = stmt.executeQuery();
			// The first column's name comes from the statement metadata, and the value is then
			// fetched by that name.
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}

		} catch (SQLException se) {
			throw new VisitDAOException(
					"[异常分析] 当调用VisitDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ VisitSQLStatement.COUNT_ALL_VISIT + condition
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return count;
	}

	/**
	 * <p>
	 * Method: 根据form里面的设置得到count值
	 * </p>
	 * <p>
	 * Description: 只会返回count的值，没有其他可能
	 * </p>
	 * 
	 * @return
	 */
	public String getCount() throws VisitDAOException, ConnectionDAOException {
		this.getConnection();
		String count = "0";
		// When getCountSQL returns null or "", no query runs and "0" is returned.
		String countSQL = this.getCountSQL();
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("VisitDAO.getCount().PrepareSQL = "+countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new VisitDAOException(
						"[异常分析] 当调用VisitDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["
								+ countSQL + "]\n[异常分析] 异常信息为:"
								+ se.toString());
			} finally {
				this.closeStatement();
				this.closeConnection();
			}
		} else {
			// The connection was already opened at the top, so it is closed here even though no
			// statement was prepared.
			this.closeConnection();
		}
		return count;
	}

	/**
	 * <p>
	 * Method: 输入一个sql，会返回此sql的结果
	 * </p>
	 * <p>
	 * Description: 所有行的所有列值依次放入同一个列表
	 * </p>
	 * 
	 * @param sql
	 * @return
	 */
	public ArrayList simplexResult(String sql) throws VisitDAOException,
			ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("VisitDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				// Flattens the result row by row: 2 rows of 3 columns give a list of 6 strings,
				// columns 1 to 3 of row one first.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new VisitDAOException(
					"[异常分析] 当调用VisitDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * <p>
	 * Method: 输入一个sql，会返回此sql的结果，结果以String对象来显示
	 * </p>
	 * <p>
	 * Description: 每一行按sql的字段返回一个String数组
	 * </p>
	 * 
	 * @param sql
	 * @return
	 */
	public ArrayList multiResult(String sql) throws VisitDAOException,
			ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("VisitDAO.multiResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// Each row becomes its own String[] of columnCount entries, so the list length equals
			// the row count.
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new VisitDAOException(
					"[异常分析] 当调用VisitDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * <p>
	 * Method: 采用存储过程
	 * </p>
	 * <p>
	 * Description: 输入存储过程名称，输入参数(inParams)数组，输出参数长度(outParamsLength)，得到返回结果outParam的数组
	 * 存储过程里面的参数全部使用String类型
	 * </p>
	 * 
	 */
	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws VisitDAOException,
			ConnectionDAOException {
		// Output values are collected here in the order the out parameters are registered.
		String[] outParams = new String[outParamsLength];

		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);

		// For 2 inputs and 1 output the text becomes "call proc(?,?,?)"; with no parameters at
		// all, the loop never runs and no parentheses are added.
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0){
				prepareName.append("(");
			}

			prepareName.append("?");

			if (i == inParams.length + outParamsLength - 1)
				prepareName.append(")");
			else
				prepareName.append(",");
		}

		try {
			this.getConnection();
			log.info("VisitDAO.callProcedure().PrepareCall = "+prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}

			// 参数从inParams.length+1开始
			for (int i = 0; i < outParamsLength; i++) {
				// Out parameters follow the inputs, so with 2 inputs the first output sits at
				// position 3, registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
			}
			cStmt.execute();

			for (int i = 0; i < outParamsLength; i++) {
				// A null output is returned as "", so callers never receive null elements.
				outParams[i] = (cStmt.getString(inParams.length + i + 1) == null) ? ""
						: cStmt.getString(inParams.length + i + 1);
			}
		} catch (SQLException se) {
			throw new VisitDAOException(
					"[异常分析] 当调用VisitDAO.callProcedure(String procedureName"
							+ ",String[] inParams,String[] outParams)" + "时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// This path used cStmt rather than stmt, so it closes the callable statement.
			this.closeCallableStatement();
			this.closeConnection();
		}
		return outParams;
	}
}
