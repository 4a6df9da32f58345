/*
 * Runs the SQL for improvement records over JDBC. Insert, update and delete bind values from the
 * ImprovementForm given at construction, and the query methods turn each result row into a new
 * ImprovementForm. Every method follows one order: getConnection, then prepare and run a statement
 * in the inherited conn and stmt fields (and result for queries), then close them in finally.
 * These fields are reassigned by every call, and only create is synchronized. Each SQLException is
 * rethrown as an ImprovementDAOException whose message holds the SQL text.
 */
package org.solvelor.application.console.improvement.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.improvement.bean.ImprovementForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 标题：属性管理表数据层
 * 
 */
public class ImprovementDAO extends AbstractDAO {
	/**
	 * The record that create, store and remove bind. The query methods declare their own local
	 * form for each row and neither read nor change this one.
	 */
	private ImprovementForm form = null; //属性管理VO

	/**
	 * 构造方法
	 * 
	 * @param form
	 * @throws ConnectionDAOException
	 */
	public ImprovementDAO(ImprovementForm form) throws ConnectionDAOException {
		// The caller's form is kept by reference, not copied, so edits made to it after
		// construction show up in later create, store and remove calls.
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * 插入属性配置表信息
	 * 
	 * @throws ImprovementDAOException
	 * @throws ConnectionDAOException
	 */
	public synchronized void create() throws ImprovementDAOException, ConnectionDAOException {
		// getConnection sits outside the try, so if it throws ConnectionDAOException the finally
		// block is skipped and no close is attempted.
		getConnection();
		try {
			log.info("ImprovementDAO.create()." + "PrepareSQL = " + ImprovementSQLStatement.INSERT_IMPROVEMENT);
			// Only name and value are bound, at positions 1 and 2. The form's id is never sent, so
			// it has no effect on the insert.
			stmt = conn.prepareStatement(ImprovementSQLStatement.INSERT_IMPROVEMENT);
			// 属性配置表的名称
			stmt.setString(1, form.getImprovementName());
			// 属性配置表存储的属性信息
			stmt.setString(2, form.getImprovementValue());
			stmt.executeUpdate();
		} catch (SQLException se) {
			// Only text goes into the new exception: the statement, the form's toString() and
			// se.toString().
			throw new ImprovementDAOException("[异常分析] 当调用ImprovementDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:"
					+ "[" + ImprovementSQLStatement.INSERT_IMPROVEMENT + "]\n" + "[异常分析] 当前SQL参数为:" + "[\n"
					+ form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 修改属性配置表
	 * 
	 * @throws ImprovementDAOException
	 * @throws ConnectionDAOException
	 */
	public void store() throws ImprovementDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("ImprovementDAO.store()." + "PrepareSQL = " + ImprovementSQLStatement.UPDATE_IMPROVEMENT);
			stmt = conn.prepareStatement(ImprovementSQLStatement.UPDATE_IMPROVEMENT);
			// Positions are 1 name, 2 value, 3 id, and the placeholders in UPDATE_IMPROVEMENT must
			// follow this same order.
			stmt.setString(1, form.getImprovementName());
			stmt.setString(2, form.getImprovementValue());
			stmt.setString(3, form.getImprovementId());
			// The returned row count is dropped, so an id that matches no row still ends normally
			// with no exception.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ImprovementDAOException("[异常分析] 当调用ImprovementDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:"
					+ "[" + ImprovementSQLStatement.UPDATE_IMPROVEMENT + "]\n" + "[异常分析] 当前SQL参数为:" + "[\n"
					+ form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 删除属性配置表
	 * 
	 * @throws ImprovementDAOException
	 * @throws ConnectionDAOException
	 */
	public void remove() throws ImprovementDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("ImprovementDAO.remove()." + "PrepareSQL = " + ImprovementSQLStatement.DELETE_IMPROVEMENT);
			stmt = conn.prepareStatement(ImprovementSQLStatement.DELETE_IMPROVEMENT);
			// Only the id is bound. Name and value on the form are ignored here, though the error
			// message still prints the whole form.
			stmt.setString(1, form.getImprovementId());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ImprovementDAOException("[异常分析] 当调用ImprovementDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:"
					+ "[" + ImprovementSQLStatement.DELETE_IMPROVEMENT + "]\n" + "[异常分析] 当前SQL参数为:" + "[\n"
					+ form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 获取系统所有的属性
	 * 
	 * @return al ArrayList
	 * @throws ImprovementDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getAllImprovement() throws ImprovementDAOException, ConnectionDAOException {
		getConnection();
		// The list is created before the query, so the method returns an empty list, never null,
		// when no row matches.
		ArrayList al = new ArrayList();
		try {
			log.info("ImprovementDAO.getAllImprovement()." + "PrepareSQL = "
					+ ImprovementSQLStatement.SELECT_ALL_IMPROVEMENT);
			stmt = conn.prepareStatement(ImprovementSQLStatement.SELECT_ALL_IMPROVEMENT);
			result = stmt.executeQuery();
			// One new form is appended per row, in the order the result set delivers them. JDBC
			// getString gives null for a NULL column, so a form field can be null.
			while (result.next()) {
				ImprovementForm form = new ImprovementForm();
				// 属性标识
				form.setImprovementId(result.getString("IMPROVEMENTID"));
				// 属性名称
				form.setImprovementName(result.getString("IMPROVEMENTNAME"));
				// 属性内容
				form.setImprovementValue(result.getString("IMPROVEMENTVALUE"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ImprovementDAOException("[异常分析] 当调用ImprovementDAO.getAllImprovement()时发生异常:\n[异常分析] 当前SQL语句为:"
					+ "[" + ImprovementSQLStatement.SELECT_ALL_IMPROVEMENT + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 根据ID获取系统属性
	 * 
	 * @param id String
	 * @return al ArrayList
	 * @throws ImprovementDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getImprovementByID(String id) throws ImprovementDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ImprovementDAO.getImprovementByID()." + "PrepareSQL = "
					+ ImprovementSQLStatement.SELECT_IMPROVEMENT_BYID);
			stmt = conn.prepareStatement(ImprovementSQLStatement.SELECT_IMPROVEMENT_BYID);
			// The id is passed as a bound string parameter. Every matching row is returned, so the
			// list may hold none, one or several forms.
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				ImprovementForm form = new ImprovementForm();
				// 属性标识
				form.setImprovementId(result.getString("IMPROVEMENTID"));
				// 属性名称
				form.setImprovementName(result.getString("IMPROVEMENTNAME"));
				// 属性内容
				form.setImprovementValue(result.getString("IMPROVEMENTVALUE"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ImprovementDAOException("[异常分析] 当调用ImprovementDAO.getImprovementByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:"
					+ "[" + ImprovementSQLStatement.SELECT_IMPROVEMENT_BYID + "]\n" + "[异常分析] 当前SQL参数为:" + "[" + id
					+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * The condition text is concatenated right after SELECT_ALL_IMPROVEMENT, with no space or
	 * keyword added and no parameters bound. For example, " ORDER BY IMPROVEMENTNAME" runs
	 * SELECT_ALL_IMPROVEMENT followed by exactly that text, so the condition must begin with its
	 * own separator.
	 */
	public ArrayList getImprovementByCond(String condition) throws ImprovementDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ImprovementDAO.getImprovementByCond()." + "PrepareSQL = "
					+ ImprovementSQLStatement.SELECT_ALL_IMPROVEMENT + condition);
			stmt = conn.prepareStatement(ImprovementSQLStatement.SELECT_ALL_IMPROVEMENT + condition);
			result = stmt.executeQuery();
			while (result.next()) {
				ImprovementForm form = new ImprovementForm();
				// 属性标识
				form.setImprovementId(result.getString("IMPROVEMENTID"));
				// 属性名称
				form.setImprovementName(result.getString("IMPROVEMENTNAME"));
				// 属性内容
				form.setImprovementValue(result.getString("IMPROVEMENTVALUE"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ImprovementDAOException("[异常分析] 当调用ImprovementDAO.getImprovementByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:"
					+ "[" + ImprovementSQLStatement.SELECT_ALL_IMPROVEMENT + condition + "]\n" + "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * Runs any query text as given, but each row is still read through the labels IMPROVEMENTID,
	 * IMPROVEMENTNAME and IMPROVEMENTVALUE. The query must return all three, or getString throws
	 * an SQLException that is rethrown with the SQL text.
	 */
	public ArrayList runQuerySql(String sql) throws ImprovementDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ImprovementDAO.runQuerySql()." + "PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while (result.next()) {
				ImprovementForm form = new ImprovementForm();
				// 属性标识
				form.setImprovementId(result.getString("IMPROVEMENTID"));
				// 属性名称
				form.setImprovementName(result.getString("IMPROVEMENTNAME"));
				// 属性内容
				form.setImprovementValue(result.getString("IMPROVEMENTVALUE"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ImprovementDAOException("[异常分析] 当调用ImprovementDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:"
					+ "[" + sql + "]\n" + "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Executes any data-changing statement as given, with no parameters. The affected-row count is
	 * discarded and nothing is returned.
	 */
	public void runUpdateSql(String sql) throws ImprovementDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("ImprovementDAO.runUpdateSql()." + "PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ImprovementDAOException("[异常分析] 当调用ImprovementDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:"
					+ "[" + sql + "]\n" + "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Reads only the first row, taking each column as a string in column order. For a query
	 * returning one row with columns 5 and 'a' the list is ["5", "a"], and with no rows it is
	 * empty.
	 */
	public ArrayList simplexResult(String sql) throws ImprovementDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ImprovementDAO.simplexResult()." + "PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			if (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					// JDBC columns are numbered from 1, so index i reads column i+1: with 3
					// columns, i runs 0..2 and reads columns 1..3.
					al.add(result.getString(i+1));
				}
			}
		} catch (SQLException se) {
			throw new ImprovementDAOException("[异常分析] 当调用ImprovementDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:"
					+ "[" + sql + "]\n" + "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}
}
