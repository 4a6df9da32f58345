/*
 * Runs the database work for show-query rows on top of AbstractDAO. Each public method calls
 * getConnection, prepares one statement into the inherited stmt field, and calls closeStatement
 * and closeConnection in finally. create, store and remove bind values from the ShowQryForm passed
 * to the constructor. The read methods build a fresh ShowQryForm per result row or, in
 * simplexResult and multiResult, return raw column strings. Statement, result and metadata live in
 * inherited instance fields that calls on one instance share; only create is declared
 * synchronized. Every SQLException is rethrown as ShowQryDAOException with the SQL text in its
 * message.
 */
package org.solvelor.application.console.showqry.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.showqry.bean.ShowQryForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ShowQryDAO extends AbstractDAO {
	/**
	 * Supplies the bound values for create, store and remove, and the colid for getShowQryByID; it
	 * is not reassigned after construction.
	 */
	private ShowQryForm form = null;

	/**
	 * <B>方法描述</B><BR>
	 * 构造函数，获得日志信息<BR>
	 */
	public ShowQryDAO(ShowQryForm form) throws ConnectionDAOException {
		// The form is saved before the inherited getInstance and getLogInstance calls; a
		// ConnectionDAOException from either aborts construction.
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * <B>方法描述</B><BR>
	 * 新增一条记录<BR>
	 */
	public synchronized void create() throws ShowQryDAOException, ConnectionDAOException {

		// 获得数据库连接
		getConnection();
		try {
			// The SQL is logged before it is prepared, so the log shows it even when preparing
			// fails.
			log.info("ShowQryDAO.create().PrepareSQL = " + ShowQrySQLStatement.INSERT_SHOWQRY);
			// Positions 1 to 5 take myqryid, colid, qrytp, qryvalue and qryvalue1 in that order,
			// which must match the placeholder order in INSERT_SHOWQRY.
			stmt = conn.prepareStatement(ShowQrySQLStatement.INSERT_SHOWQRY);

			stmt.setString(1, form.getMyqryid());
			stmt.setString(2, form.getColid());
			stmt.setString(3, form.getQrytp());
			stmt.setString(4, form.getQryvalue());
			stmt.setString(5, form.getQryvalue1());

			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message repeats the SQL and form.toString so a failed insert can be traced to
			// the values bound.
			throw new ShowQryDAOException("[异常分析] 当调用ShowQryDAO.insert()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + ShowQrySQLStatement.INSERT_SHOWQRY + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Runs on success and failure alike, so closeConnection is reached even when the
			// insert throws.
			closeStatement(); // 关闭stmt
			closeConnection(); // 关闭连接
		}
	}

	/**
	 * <B>方法描述</B><BR>
	 * 更新一条记录<BR>
	 */
	public void store() throws ShowQryDAOException, ConnectionDAOException {

		// 获得数据库连接
		getConnection();
		try {
			log.info("ShowQryDAO.store().PrepareSQL = " + ShowQrySQLStatement.UPDATE_SHOWQRY);
			stmt = conn.prepareStatement(ShowQrySQLStatement.UPDATE_SHOWQRY);

			// The first five positions bind the same fields as create; myqryid and colid are bound
			// again at 6 and 7, so UPDATE_SHOWQRY must take seven placeholders in this order.
			stmt.setString(1, form.getMyqryid());
			stmt.setString(2, form.getColid());
			stmt.setString(3, form.getQrytp());
			stmt.setString(4, form.getQryvalue());
			stmt.setString(5, form.getQryvalue1());
			stmt.setString(6, form.getMyqryid());
			stmt.setString(7, form.getColid());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ShowQryDAOException("[异常分析] 当调用ShowQryDAO.store()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + ShowQrySQLStatement.UPDATE_SHOWQRY + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * <B>方法描述</B><BR>
	 * 删除一条记录<BR>
	 */
	public void remove() throws ShowQryDAOException, ConnectionDAOException {

		// 获得数据库连接
		getConnection();
		try {
			log.info("ShowQryDAO.remove().PrepareSQL = " + ShowQrySQLStatement.DELETE_SHOWQRY);
			stmt = conn.prepareStatement(ShowQrySQLStatement.DELETE_SHOWQRY);

			// Only myqryid and colid are bound; no other form field is read.
			stmt.setString(1, form.getMyqryid());
			stmt.setString(2, form.getColid());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ShowQryDAOException("[异常分析] 当调用ShowQryDAO.remove()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + ShowQrySQLStatement.DELETE_SHOWQRY + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * <B>方法描述</B><BR>
	 * 列出所有记录<BR>
	 */
	public ArrayList getAllShowQry() throws ShowQryDAOException, ConnectionDAOException {

		// 获得数据库连接
		getConnection();
		// Stays empty when no rows match; an SQL failure throws instead of returning a partial
		// list.
		ArrayList al = new ArrayList();
		try {
			log.info("ShowQryDAO.getAllShowQry().PrepareSQL = " + ShowQrySQLStatement.SELECT_ALL_SHOWQRY);
			stmt = conn.prepareStatement(ShowQrySQLStatement.SELECT_ALL_SHOWQRY);
			result = stmt.executeQuery();
			while (result.next()) {
				// Twenty columns are copied by label; a label the query does not return makes
				// getString throw SQLException, which is wrapped below.
				ShowQryForm form = new ShowQryForm();
				form.setMyqryid(result.getString("myqryid"));
				form.setColid(result.getString("colid"));
				form.setQrytp(result.getString("qrytp"));
				form.setQryvalue(result.getString("qryvalue"));
				form.setQryvalue1(result.getString("qryvalue1"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setComm(result.getString("comm"));
				form.setCategoryId(result.getString("category_id"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setLovDataType(result.getString("lov_dtp"));
				form.setQueryType(result.getString("column_Qrytp"));
				form.setGroupnum(result.getString("groupnum"));
				form.setCategoryCode(result.getString("category_Cd"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ShowQryDAOException("[异常分析] 当调用ShowQryDAO.getAllShowQry()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + ShowQrySQLStatement.SELECT_ALL_SHOWQRY + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Result set, statement and connection are closed in that order, innermost first.
			closeResultSet(); // 关闭rs
			closeStatement(); // 关闭stmt
			closeConnection(); // 关闭连接
		}
		return al;
	}

	/**
	 * <B>方法描述</B><BR>
	 * 根据主键查询一条记录<BR>
	 */
	public ArrayList getShowQryByID(String id) throws ShowQryDAOException, ConnectionDAOException {

		// 获得数据库连接
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ShowQryDAO.getShowQryByID().PrepareSQL = " + ShowQrySQLStatement.SELECT_SHOWQRY_BYID);
			stmt = conn.prepareStatement(ShowQrySQLStatement.SELECT_SHOWQRY_BYID);
			// The first placeholder takes the id argument and the second takes colid from the
			// constructor form; this.form names that form, distinct from the per-row local form
			// declared in the loop.
			stmt.setString(1, id);
			stmt.setString(2, this.form.getColid());
			result = stmt.executeQuery();
			while (result.next()) {
				ShowQryForm form = new ShowQryForm();
				form.setMyqryid(result.getString("myqryid"));
				form.setColid(result.getString("colid"));
				form.setQrytp(result.getString("qrytp"));
				form.setQryvalue(result.getString("qryvalue"));
				form.setQryvalue1(result.getString("qryvalue1"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setComm(result.getString("comm"));
				form.setCategoryId(result.getString("category_id"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setLovDataType(result.getString("lov_dtp"));
				form.setQueryType(result.getString("column_Qrytp"));
				form.setGroupnum(result.getString("groupnum"));
				form.setCategoryCode(result.getString("category_Cd"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ShowQryDAOException("[异常分析] 当调用ShowQryDAO.getShowQryByID(String id)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + ShowQrySQLStatement.SELECT_SHOWQRY_BYID + "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * <B>方法描述</B><BR>
	 * 根据输入的SQL语询查询符合条件的记录<BR>
	 */
	public ArrayList getShowQryByCond(String condition) throws ShowQryDAOException, ConnectionDAOException {

		// 获得数据库连接
		getConnection();
		ArrayList al = new ArrayList();
		try {
			// condition is appended directly after SELECT_ALL_SHOWQRY, so it must be text that
			// continues that statement, for example " WHERE myqryid = 'x'".
			log.info("ShowQryDAO.getShowQryByCond().PrepareSQL = " + ShowQrySQLStatement.SELECT_ALL_SHOWQRY + condition);
			stmt = conn.prepareStatement(ShowQrySQLStatement.SELECT_ALL_SHOWQRY + condition);
			result = stmt.executeQuery();
			while (result.next()) {
				ShowQryForm form = new ShowQryForm();
				form.setMyqryid(result.getString("myqryid"));
				form.setColid(result.getString("colid"));
				form.setQrytp(result.getString("qrytp"));
				form.setQryvalue(result.getString("qryvalue"));
				form.setQryvalue1(result.getString("qryvalue1"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setComm(result.getString("comm"));
				form.setCategoryId(result.getString("category_id"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setLovDataType(result.getString("lov_dtp"));
				form.setQueryType(result.getString("column_Qrytp"));
				form.setGroupnum(result.getString("groupnum"));
				form.setCategoryCode(result.getString("category_Cd"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ShowQryDAOException("[异常分析] 当调用ShowQryDAO.getShowQryByCond(String condition)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + ShowQrySQLStatement.SELECT_ALL_SHOWQRY + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet(); // 关闭rs
			closeStatement(); // 关闭stmt
			closeConnection(); // 关闭连接
		}
		return al;
	}

	/**
	 * <B>方法描述</B><BR>
	 * 执行外部传入SQL语句(查询语句),<BR>
	 * 将结果集按照ShowQryForm类型,存入ArrayList<BR>
	 */
	public ArrayList runQuerySql(String sql) throws ShowQryDAOException, ConnectionDAOException {

		// 获得数据库连接
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ShowQryDAO.runQuerySql().PrepareSQL = " + sql);
			// sql runs as given with no bound parameters; ShowQry.getShowQryByMyQryId passes
			// SELECT * from v_app_show_qry here, and the result must expose every label read
			// below.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while (result.next()) {
				ShowQryForm form = new ShowQryForm();
				form.setMyqryid(result.getString("myqryid"));
				form.setColid(result.getString("colid"));
				form.setQrytp(result.getString("qrytp"));
				form.setQryvalue(result.getString("qryvalue"));
				form.setQryvalue1(result.getString("qryvalue1"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setComm(result.getString("comm"));
				form.setCategoryId(result.getString("category_id"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setLovDataType(result.getString("lov_dtp"));
				form.setQueryType(result.getString("column_Qrytp"));
				form.setGroupnum(result.getString("groupnum"));
				form.setCategoryCode(result.getString("category_Cd"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ShowQryDAOException("[异常分析] 当调用ShowQryDAO.runQuerySql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * <B>方法描述</B><BR>
	 * 执行外部传入SQL语句(更新语句),<BR>
	 */
	public void runUpdateSql(String sql) throws ShowQryDAOException, ConnectionDAOException {

		// 获得数据库连接
		getConnection();
		try {
			log.info("ShowQryDAO.runUpdateSql().PrepareSQL = " + sql);
			// Used for statements without a result set; the affected-row count from executeUpdate
			// is discarded.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ShowQryDAOException("[异常分析] 当调用ShowQryDAO.runUpdateSql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * <B>方法描述</B><BR>
	 * 执行查询语句,查询结果只返回一行中出现的所有字段值<BR>
	 */
	public ArrayList simplexResult(String sql) throws ShowQryDAOException, ConnectionDAOException {

		// 获得数据库连接
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ShowQryDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// Column count comes from the prepared statement's metadata, read once before the rows
			// are copied.
			rsmd = stmt.getMetaData();
			// Only the first row is read: with no rows the list is empty, and a row with columns a
			// and b gives [a, b].
			if (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new ShowQryDAOException("[异常分析] 当调用ShowQryDAO.simplexResult(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	
	/**
	 * <B>方法描述</B><BR>
	 * 执行查询语句,查询结果返回所有行,每行中按照字段的先后顺序排列<BR>
	 */
	public ArrayList multiResult(String sql) throws ShowQryDAOException, ConnectionDAOException {

		// 获得数据库连接
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ShowQryDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// Values are flattened row by row in column order: rows (x1, y1) and (x2, y2) give
			// [x1, y1, x2, y2], so callers must know the column count to split them.
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					// JDBC columns are 1-based, hence i + 1; SQL NULL values are added as null
					// elements.
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new ShowQryDAOException("[异常分析] 当调用ShowQryDAO.multiResult(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}
}
