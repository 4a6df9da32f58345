/*
 * Runs insert, update, delete and query statements against the user class table and its view,
 * moving values between UserClassForm objects and JDBC. The write methods bind values from the
 * form given to the constructor. The read methods build a fresh UserClassForm for each result row
 * and return them in an ArrayList. Every method follows the same sequence: take a connection,
 * prepare a statement, execute it, then release the statement and connection in finally,
 * rewrapping any SQLException as a UserClassDAOException whose message carries the SQL text. The
 * connection, statement and result set are inherited fields that each call overwrites, so two
 * calls running at once on one instance would share them.
 */
package org.solvelor.application.console.userclass.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.userclass.bean.UserClassForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class UserClassDAO extends AbstractDAO {

	/**
	 * Supplies the bound values for create, store and remove; the read methods declare a local
	 * form that hides this field and never touch it.
	 */
	private UserClassForm form = null;

	/**
	 * 
	 * 功能:保存表单并取得数据源及日志实例
	 */
	public UserClassDAO(UserClassForm form) throws ConnectionDAOException {
		// The write methods take no arguments, so storing the form here is the only way they
		// receive their values.
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * 
	 * 功能:新增加实体到数据库
	 */
	public synchronized void create() throws UserClassDAOException,
			ConnectionDAOException {
		// 通过数据源取得一个连接
		getConnection();

		try {
			log
					.info("UserClassDAO.create().PrepareSQL = "
							+ UserClassSQLStatement.INSERT_USERCLASS);
			stmt = conn
					.prepareStatement(UserClassSQLStatement.INSERT_USERCLASS);
			// Parameters 1 to 7 follow the column order in INSERT_USERCLASS; operclassid is not
			// among the inserted columns and is never bound here.
			stmt.setString(1, form.getOperclasscd());
			stmt.setString(2, form.getOperclassnm());
			stmt.setString(3, form.getOperclassdtp());
			stmt.setString(4, form.getCalfunid());
			stmt.setString(5, form.getComm());
			stmt.setString(6, form.getMetadata());
			stmt.setString(7, form.getClasstp());

			stmt.executeUpdate();

		} catch (SQLException se) {
			// The constructor takes only a message, so the SQLException is kept only as its
			// toString text, not as a cause.
			throw new UserClassDAOException(
					"[异常分析] 当调用UserClassDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ UserClassSQLStatement.INSERT_USERCLASS + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Runs whether the update succeeded or threw, so the statement and connection are
			// released even when UserClassDAOException propagates.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 
	 * 功能:修改指定的实体
	 */
	public void store() throws UserClassDAOException, ConnectionDAOException {
		getConnection();

		try {
			log
					.info("UserClassDAO.store().PrepareSQL = "
							+ UserClassSQLStatement.UPDATE_USERCLASS);
			stmt = conn
					.prepareStatement(UserClassSQLStatement.UPDATE_USERCLASS);
			// The first seven bindings match create; parameter 8 fills WHERE operclassid, so the
			// form must carry the id of an existing row.
			stmt.setString(1, form.getOperclasscd());
			stmt.setString(2, form.getOperclassnm());
			stmt.setString(3, form.getOperclassdtp());
			stmt.setString(4, form.getCalfunid());
			stmt.setString(5, form.getComm());
			stmt.setString(6, form.getMetadata());
			stmt.setString(7, form.getClasstp());

			stmt.setString(8, form.getOperclassid());

			// If no row has that id, executeUpdate changes nothing and no exception is raised,
			// because its row count is ignored.
			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new UserClassDAOException(
					"[异常分析] 当调用UserClassDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ UserClassSQLStatement.UPDATE_USERCLASS + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 
	 * 功能:删除指定的实体
	 */
	public void remove() throws UserClassDAOException, ConnectionDAOException {
		// 通过数据源取得一个连接
		getConnection();

		try {
			log
					.info("UserClassDAO.remove().PrepareSQL = "
							+ UserClassSQLStatement.DELETE_USERCLASS);
			stmt = conn
					.prepareStatement(UserClassSQLStatement.DELETE_USERCLASS);
			// Only operclassid is bound; the other form values play no part, though they still
			// appear in the error message, and an unknown id deletes zero rows without error.
			stmt.setString(1, form.getOperclassid());
			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new UserClassDAOException(
					"[异常分析] 当调用UserClassDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ UserClassSQLStatement.DELETE_USERCLASS + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 
	 * 功能：得到所有的UserClassForm集合
	 */
	public ArrayList getAllUserClass() throws UserClassDAOException,
			ConnectionDAOException {
		UserClassForm form = null;

		// 通过数据源取得一个连接
		getConnection();

		// 用于存储结果的ArrayList对象
		ArrayList al = new ArrayList();

		try {
			log
					.info("UserClassDAO.getAllUserClass().PrepareSQL = "
							+ UserClassSQLStatement.SELECT_ALL_USERCLASS);

			stmt = conn
					.prepareStatement(UserClassSQLStatement.SELECT_ALL_USERCLASS);
			result = stmt.executeQuery();
			// UserClassForm实例存储查询结果
			while (result.next()) {
				// A new form for each row keeps the list entries independent; reusing one object
				// would leave every entry holding the last row's values.
				form = new UserClassForm();

				form.setOperclasscd(result.getString("operclasscd"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setOperclassdtp(result.getString("operclassdtp"));
				form.setCalfunid(result.getString("calfunid"));
				form.setComm(result.getString("comm"));
				form.setMetadata(result.getString("metadata"));
				form.setClasstp(result.getString("classtp"));
				// calfunname and operclassdtpname are read only from the view; the insert and
				// update statements have no such columns.
				form.setOperclassid(result.getString("operclassid"));
				form.setCalfunname(result.getString("calfunname"));
				form.setOperclassdtpname(result.getString("operclassdtpname"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new UserClassDAOException(
					"[异常分析] 当调用UserClassDAO.getAllUserClass()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ UserClassSQLStatement.SELECT_ALL_USERCLASS
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Closes the result set first, then the statement, then the connection, the reverse of
			// their opening order.
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		// Returns an empty list, never null, when the view has no rows.
		return al;
	}

	/**
	 * 
	 * 功能:根据主键字段查询对应实体的信息
	 */
	public ArrayList getUserClassByID(String id)
			throws UserClassDAOException, ConnectionDAOException {
		UserClassForm form = null;

		// 通过数据源取得一个连接
		getConnection();

		// 用于存储结果的ArrayList对象
		ArrayList al = new ArrayList();

		try {
			log
					.info("UserClassDAO.getUserClassByID().PrepareSQL = "
							+ UserClassSQLStatement.SELECT_USERCLASS_BYID);

			stmt = conn
					.prepareStatement(UserClassSQLStatement.SELECT_USERCLASS_BYID);
			// The id is bound as a string parameter; the returned list is empty when no row has
			// this id.
			stmt.setString(1, id);

			result = stmt.executeQuery();

			// UserClassForm实例存储查询结果
			while (result.next()) {
				form = new UserClassForm();

				form.setOperclasscd(result.getString("operclasscd"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setOperclassdtp(result.getString("operclassdtp"));
				form.setCalfunid(result.getString("calfunid"));
				form.setComm(result.getString("comm"));
				form.setMetadata(result.getString("metadata"));
				form.setClasstp(result.getString("classtp"));
				form.setOperclassid(result.getString("operclassid"));
				form.setCalfunname(result.getString("calfunname"));
				form.setOperclassdtpname(result.getString("operclassdtpname"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new UserClassDAOException(
					"[异常分析] 当调用UserClassDAO.getUserClassByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ UserClassSQLStatement.SELECT_USERCLASS_BYID
							+ "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * 
	 * 功能:根据传入的条件取得实体集合;
	 */
	public ArrayList getUserClassByCond(String condition)
			throws UserClassDAOException, ConnectionDAOException {
		UserClassForm form = null;

		// 通过数据源取得一个连接
		getConnection();

		// 用于存储结果的ArrayList对象
		ArrayList al = new ArrayList();

		// The condition is appended directly after the trailing space of SELECT_ALL_USERCLASS, so
		// it must be a complete clause such as "WHERE classtp = '1'"; an empty string returns
		// every row.
		String sql = UserClassSQLStatement.SELECT_ALL_USERCLASS + condition;

		try {
			// The logged text includes the caller's condition, since the full query is built
			// before preparing.
			log.info("UserClassDAO.getUserClassByCond().PrepareSQL = " + sql);

			// Nothing is bound, because the whole query text comes from the caller.
			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();

			// UserClassForm实例存储查询结果
			while (result.next()) {
				form = new UserClassForm();

				form.setOperclasscd(result.getString("operclasscd"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setOperclassdtp(result.getString("operclassdtp"));
				form.setCalfunid(result.getString("calfunid"));
				form.setComm(result.getString("comm"));
				form.setMetadata(result.getString("metadata"));
				form.setClasstp(result.getString("classtp"));
				form.setOperclassid(result.getString("operclassid"));
				form.setCalfunname(result.getString("calfunname"));
				form.setOperclassdtpname(result.getString("operclassdtpname"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new UserClassDAOException(
					"[异常分析] 当调用UserClassDAO.getUserClassByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * 
	 * 功能:运行任意SQL语句查询返回属性为UserClass记录集
	 */
	public ArrayList runQuerySql(String sql) throws UserClassDAOException,
			ConnectionDAOException {
		UserClassForm form = null;

		// 通过数据源取得一个连接
		getConnection();

		// 用于存储结果的ArrayList对象
		ArrayList al = new ArrayList();

		try {
			log.info("UserClassDAO.runQuerySql().PrepareSQL = " + sql);

			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();

			// UserClassForm实例存储查询结果
			while (result.next()) {
				form = new UserClassForm();

				// The query can be anything, but each row must expose all ten column names read
				// here, or getString throws and the call ends in UserClassDAOException.
				form.setOperclasscd(result.getString("operclasscd"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setOperclassdtp(result.getString("operclassdtp"));
				form.setCalfunid(result.getString("calfunid"));
				form.setComm(result.getString("comm"));
				form.setMetadata(result.getString("metadata"));
				form.setClasstp(result.getString("classtp"));
				form.setOperclassid(result.getString("operclassid"));
				form.setCalfunname(result.getString("calfunname"));
				form.setOperclassdtpname(result.getString("operclassdtpname"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new UserClassDAOException(
					"[异常分析] 当调用UserClassDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;

	}

	/**
	 * 功能: 可以执行任何的更新SQL语句.
	 */
	public void runUpdateSql(String sql) throws UserClassDAOException,
			ConnectionDAOException {
		// 通过数据源取得一个连接
		getConnection();

		try {

			log.info("UserClassDAO.runUpdateSql().PrepareSQL = " + sql);

			stmt = conn.prepareStatement(sql);

			// The affected row count from executeUpdate is discarded, so callers cannot tell
			// whether any row changed.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new UserClassDAOException(
					"[异常分析] 当调用UserClassDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 功能: 可以执行任何的简单查询SQL语句.返回ArrayList字段值.
	 */
	public ArrayList simplexResult(String sql) throws UserClassDAOException,
			ConnectionDAOException {
		// 取得数据源连接
		getConnection();

		ArrayList al = new ArrayList();

		try {
			log.info("UserClassDAO.simplexResult().PrepareSQL = " + sql);

			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// The column count comes from the prepared statement's metadata rather than from the
			// result set.
			rsmd = stmt.getMetaData();

			// Only the first row is read: for a query returning three columns in two rows, the
			// list holds the three values of the first row, and with no rows it stays empty.
			if (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					// JDBC numbers columns from 1, so loop index i reads column i + 1.
					al.add(result.getString(i + 1));
				}
			}

		} catch (SQLException se) {
			throw new UserClassDAOException(
					"[异常分析] 当调用UserClassDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

		return al;
	}

}
