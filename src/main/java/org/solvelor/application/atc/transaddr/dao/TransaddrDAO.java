/*
 * Reads and writes rows of the ATC_TRANSADDR table through JDBC, using the SQL texts from
 * TransaddrSQLStatement together with the conn, stmt, result and rsmd fields and the helpers
 * inherited from AbstractDAO. The form given to the constructor supplies the bound values for
 * create, store and remove, while each query method builds a new TransaddrForm for every row it
 * reads. Every public method follows the same order: getConnection, prepare and run one statement,
 * then release the statement and connection in a finally block. Any SQLException is rethrown as a
 * TransaddrDAOException whose message holds the SQL text and the driver's error text, plus the
 * bound values for the form-based writes and the lookup by code.
 */
package org.solvelor.application.atc.transaddr.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.atc.transaddr.bean.TransaddrForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 对基础信息(atc-transaddr)进行增删改查的数据库访问类
 */
public class TransaddrDAO extends AbstractDAO {

	/**
	 * 内部引用的FORM
	 */
	private TransaddrForm form = null;

	/**
	 * 构造函数
	 * 
	 * @param form
	 *            FORM对像
	 * @exception ConnectionDAOException
	 *                如果无法获得数据库的连接、预备和资源抛出此异常
	 */
	public TransaddrDAO(TransaddrForm form) throws ConnectionDAOException {

		this.form = form;
		this.getInstance();// 得到连接的实例
		this.getLogInstance();
	}

	/**
	 * 新增ATC_TRANSADDR表的记录
	 * 
	 * @exception TransaddrDAOException
	 *                如果sql异常抛出此异常
	 * @exception ConnectionDAOException
	 *                如果无法获得数据库的连接、预备和资源抛出此异常
	 */
	public synchronized void create() throws TransaddrDAOException,
			ConnectionDAOException {

		// Opens the connection used below; it is released in the finally block even when the
		// insert fails, so each call holds a connection only for its own statement.
		this.getConnection();

		try {
			log
					.info("TransaddrDAO.create().PrepareSQL = "
							+ TransaddrSQLStatement.INSERT_TRANSADDR);
			// Parameters 1 to 11 follow the column order of INSERT_TRANSADDR exactly, so adding or
			// reordering a column there needs the same change here; every value, including port,
			// ttl, resendcnt and interval, is bound as a string.
			stmt = conn.prepareStatement(TransaddrSQLStatement.INSERT_TRANSADDR);
			stmt.setString(1, form.getAddrcd());
			stmt.setString(2, form.getAddrnm());
			stmt.setString(3, form.getAddrcomm());
			stmt.setString(4, form.getIpaddr());
			stmt.setString(5, form.getAddrdomain());
			stmt.setString(6, form.getPort());
			stmt.setString(7, form.getTtl());
			stmt.setString(8, form.getResendcnt());
			stmt.setString(9, form.getInterval());
			stmt.setString(10, form.getRouteraddrcd());
			stmt.setString(11, form.getLocalhostmk());
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The new message carries only the text of the SQLException, not the exception itself,
			// so its stack trace is not passed along; form.toString() shows the values that were
			// bound.
			throw new TransaddrDAOException("[异常分析] 当调用"
					+ "TransaddrDAO.insert()" + "时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["
					+ TransaddrSQLStatement.INSERT_TRANSADDR + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// closeStatement runs before closeConnection so the statement is released while its
			// connection is still open.
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * 更新ATC_TRANSADDR表的记录
	 * 
	 * @exception TransaddrDAOException
	 *                如果sql异常抛出此异常
	 * @exception ConnectionDAOException
	 *                如果无法获得数据库的连接、预备和资源抛出此异常
	 */
	public void store() throws TransaddrDAOException, ConnectionDAOException {

		this.getConnection();

		try {
			log
					.info("TransaddrDAO.store().PrepareSQL = "
							+ TransaddrSQLStatement.UPDATE_TRANSADDR);
			stmt = conn.prepareStatement(TransaddrSQLStatement.UPDATE_TRANSADDR);
			// Parameters 1 to 11 set every column, addrcd included, to the form's current values.
			stmt.setString(1, form.getAddrcd());
			stmt.setString(2, form.getAddrnm());
			stmt.setString(3, form.getAddrcomm());
			stmt.setString(4, form.getIpaddr());
			stmt.setString(5, form.getAddrdomain());
			stmt.setString(6, form.getPort());
			stmt.setString(7, form.getTtl());
			stmt.setString(8, form.getResendcnt());
			stmt.setString(9, form.getInterval());
			stmt.setString(10, form.getRouteraddrcd());
			stmt.setString(11, form.getLocalhostmk());
			// The WHERE addrcd parameter also takes form.getAddrcd(), so the row matched is the
			// one whose code equals the form's code, and parameter 1 writes that same code back;
			// for example a form with addrcd "A1" rewrites the other ten columns of row A1, and if
			// no row has that code nothing changes and no error is raised.
			stmt.setString(12, form.getAddrcd());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new TransaddrDAOException("[异常分析] 当调用"
					+ "TransaddrDAO.store()" + "时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["
					+ TransaddrSQLStatement.UPDATE_TRANSADDR + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * 删除ATC_TRANSADDR表的记录
	 * 
	 * @exception TransaddrDAOException
	 *                如果sql异常抛出此异常
	 * @exception ConnectionDAOException
	 *                如果无法获得数据库的连接、预备和资源抛出此异常
	 */
	public void remove() throws TransaddrDAOException, ConnectionDAOException {

		this.getConnection();
		try {
			log
					.info("TransaddrDAO.remove().PrepareSQL = "
							+ TransaddrSQLStatement.DELETE_TRANSADDR);
			stmt = conn.prepareStatement(TransaddrSQLStatement.DELETE_TRANSADDR);
			// Only addrcd from the form decides which rows are deleted; the other fields have no
			// effect, and if no row matches, the method still returns normally.
			stmt.setString(1, form.getAddrcd());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new TransaddrDAOException("[异常分析] 当调用"
					+ "TransaddrDAO.remove()" + "时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["
					+ TransaddrSQLStatement.DELETE_TRANSADDR + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * get all ATC_TRANSADDR records
	 * 
	 * @return ArrayList 查询到的所有表记录
	 * @exception TransaddrDAOException
	 *                如果sql异常抛出此异常
	 * @exception ConnectionDAOException
	 *                如果无法获得数据库的连接、预备和资源抛出此异常
	 */
	public ArrayList getAllTransaddr() throws TransaddrDAOException,
			ConnectionDAOException {

		this.getConnection();
		// Created before the try, so an empty table yields an empty list rather than null.
		ArrayList al = new ArrayList();

		try {
			log
					.info("TransaddrDAO.getAllTransaddr().PrepareSQL = "
							+ TransaddrSQLStatement.SELECT_ALL_TRANSADDR);
			stmt = conn
					.prepareStatement(TransaddrSQLStatement.SELECT_ALL_TRANSADDR);
			result = stmt.executeQuery();
			while (result.next()) {
				// A new local form per row shadows the field, so the list holds independent
				// objects and the DAO's own form is left untouched; columns are read by name,
				// which works with SELECT * as long as the table keeps these column names.
				TransaddrForm form = new TransaddrForm();
				form.setAddrcd(result.getString("addrcd"));
				form.setAddrnm(result.getString("addrnm"));
				form.setAddrcomm(result.getString("addrcomm"));
				form.setIpaddr(result.getString("ipaddr"));
				form.setAddrdomain(result.getString("addrdomain"));
				form.setPort(result.getString("port"));
				form.setTtl(result.getString("ttl"));
				form.setResendcnt(result.getString("resendcnt"));
				form.setInterval(result.getString("interval"));
				form.setRouteraddrcd(result.getString("routeraddrcd"));
				form.setLocalhostmk(result.getString("localhostmk"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new TransaddrDAOException("[异常分析] 当调用"
					+ "TransaddrDAO.getAllTransaddr()" + "时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["
					+ TransaddrSQLStatement.SELECT_ALL_TRANSADDR + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Closing in this order, result set, statement, then connection, releases each
			// resource before the one it was obtained from.
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * get ATC_TRANSADDR records by addrcd
	 * 
	 * @param id
	 *            要查询的addrcd
	 * @return ArrayList 查询到的表记录
	 * @exception TransaddrDAOException
	 *                如果sql异常抛出此异常
	 * @exception ConnectionDAOException
	 *                如果无法获得数据库的连接、预备和资源抛出此异常
	 */
	public ArrayList getTransaddrByID(String id) throws TransaddrDAOException,
			ConnectionDAOException {

		this.getConnection();
		ArrayList al = new ArrayList();

		try {
			log
					.info("TransaddrDAO.getTransaddrByID().PrepareSQL = "
							+ TransaddrSQLStatement.SELECT_TRANSADDR_BYID);
			stmt = conn
					.prepareStatement(TransaddrSQLStatement.SELECT_TRANSADDR_BYID);
			// id is bound to the WHERE addrcd placeholder; the result is still a list, holding one
			// form per matching row, or none when the code is absent.
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				TransaddrForm form = new TransaddrForm();
				form.setAddrcd(result.getString("addrcd"));
				form.setAddrnm(result.getString("addrnm"));
				form.setAddrcomm(result.getString("addrcomm"));
				form.setIpaddr(result.getString("ipaddr"));
				form.setAddrdomain(result.getString("addrdomain"));
				form.setPort(result.getString("port"));
				form.setTtl(result.getString("ttl"));
				form.setResendcnt(result.getString("resendcnt"));
				form.setInterval(result.getString("interval"));
				form.setRouteraddrcd(result.getString("routeraddrcd"));
				form.setLocalhostmk(result.getString("localhostmk"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new TransaddrDAOException("[异常分析] 当调用"
					+ "TransaddrDAO.getTransaddrByID(String id)" + "时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["
					+ TransaddrSQLStatement.SELECT_TRANSADDR_BYID + "]\n"
					+ "[异常分析] 当前SQL参数为:[" + id + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * 根据指定查询条件获取ATC_TRANSADDR表的记录
	 * 
	 * @exception TransaddrDAOException
	 *                如果sql异常抛出此异常
	 * @param condition
	 *            指定的查询条件
	 * @exception ConnectionDAOException
	 *                如果无法获得数据库的连接、预备和资源抛出此异常
	 * @return ArrayList 查询到的表记录
	 */
	public ArrayList getTransaddrByCond(String condition)
			throws TransaddrDAOException, ConnectionDAOException {

		this.getConnection();
		ArrayList al = new ArrayList();

		try {
			log
					.info("TransaddrDAO.getTransaddrByCond().PrepareSQL = "
							+ TransaddrSQLStatement.SELECT_ALL_TRANSADDR
							+ condition);
			// condition is appended as it is after SELECT_ALL_TRANSADDR, whose trailing space
			// separates the two, so it must be a complete SQL tail such as "WHERE port = '8080'
			// ORDER BY addrcd".
			stmt = conn
					.prepareStatement(TransaddrSQLStatement.SELECT_ALL_TRANSADDR
							+ condition);
			result = stmt.executeQuery();
			while (result.next()) {
				TransaddrForm form = new TransaddrForm();
				form.setAddrcd(result.getString("addrcd"));
				form.setAddrnm(result.getString("addrnm"));
				form.setAddrcomm(result.getString("addrcomm"));
				form.setIpaddr(result.getString("ipaddr"));
				form.setAddrdomain(result.getString("addrdomain"));
				form.setPort(result.getString("port"));
				form.setTtl(result.getString("ttl"));
				form.setResendcnt(result.getString("resendcnt"));
				form.setInterval(result.getString("interval"));
				form.setRouteraddrcd(result.getString("routeraddrcd"));
				form.setLocalhostmk(result.getString("localhostmk"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new TransaddrDAOException("[异常分析] 当调用"
					+ "TransaddrDAO.getTransaddrByCond(String condition)"
					+ "时发生异常:\n" + "[异常分析] 当前SQL语句为:["
					+ TransaddrSQLStatement.SELECT_ALL_TRANSADDR + condition
					+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * 执行传入的sql查询语句
	 * 
	 * @exception TransaddrDAOException
	 *                如果sql异常抛出此异常
	 * @param sql
	 *            要执行的sql查询语句
	 * @exception ConnectionDAOException
	 *                如果无法获得数据库的连接、预备和资源抛出此异常
	 * @return ArrayList 查询到的表记录
	 */
	public ArrayList runQuerySql(String sql) throws TransaddrDAOException,
			ConnectionDAOException {

		this.getConnection();
		ArrayList al = new ArrayList();

		try {
			log
					.info("TransaddrDAO.runQuerySql().PrepareSQL = "
							+ sql);
			// The statement must return columns named like those of ATC_TRANSADDR, because each
			// row is read by column name below and a missing name makes getString throw, which
			// ends up as a TransaddrDAOException.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while (result.next()) {
				TransaddrForm form = new TransaddrForm();
				form.setAddrcd(result.getString("addrcd"));
				form.setAddrnm(result.getString("addrnm"));
				form.setAddrcomm(result.getString("addrcomm"));
				form.setIpaddr(result.getString("ipaddr"));
				form.setAddrdomain(result.getString("addrdomain"));
				form.setPort(result.getString("port"));
				form.setTtl(result.getString("ttl"));
				form.setResendcnt(result.getString("resendcnt"));
				form.setInterval(result.getString("interval"));
				form.setRouteraddrcd(result.getString("routeraddrcd"));
				form.setLocalhostmk(result.getString("localhostmk"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new TransaddrDAOException("[异常分析] 当调用"
					+ "TransaddrDAO.runQuerySql(String sql)"
					+ "时发生异常:\n" + "[异常分析] 当前SQL语句为:["
					+ sql + "]\n" + "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * 执行传入的sql更新语句（insert,update,delete）
	 * 
	 * @exception TransaddrDAOException
	 *                如果sql异常抛出此异常
	 * @param sql
	 *            要执行的sql更新语句
	 * @exception ConnectionDAOException
	 *                如果无法获得数据库的连接、预备和资源抛出此异常
	 */
	public void runUpdateSql(String sql) throws TransaddrDAOException,
			ConnectionDAOException {

		this.getConnection();

		try {
			log
					.info("TransaddrDAO.runUpdateSql().PrepareSQL = "
							+ sql);
			stmt = conn.prepareStatement(sql);
			// The count of affected rows returned by executeUpdate is discarded, so callers cannot
			// tell how many rows changed.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new TransaddrDAOException("[异常分析] 当调用"
					+ "TransaddrDAO.runUpdateSql(String sql)"
					+ "时发生异常:\n" + "[异常分析] 当前SQL语句为:["
					+ sql + "]\n" + "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {

			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * 执行传入的sql查询语句，取第一行记录各列的值
	 * 
	 * @exception TransaddrDAOException
	 *                如果sql异常抛出此异常
	 * @param sql
	 *            要执行的sql查询语句
	 * @exception ConnectionDAOException
	 *                如果无法获得数据库的连接、预备和资源抛出此异常
	 * @return ArrayList 第一行记录各列的值，无记录时为空
	 */
	public ArrayList simplexResult(String sql) throws TransaddrDAOException,
			ConnectionDAOException {

		this.getConnection();
		ArrayList al = new ArrayList();

		try {
			log
					.info("TransaddrDAO.simplexResult().PrepareSQL = "
							+ sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// Metadata is taken from the prepared statement to learn how many columns the query
			// returns.
			rsmd = stmt.getMetaData();
			// Only the first row is read; with no rows the list stays empty.
			if (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					// JDBC column indexes start at 1, hence i + 1: for a query returning three
					// columns the loop reads columns 1, 2 and 3 and the list holds their values in
					// that order, with null for a SQL NULL.
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new TransaddrDAOException("[异常分析] 当调用"
					+ "TransaddrDAO.simplexResult(String sql)"
					+ "时发生异常:\n" + "[异常分析] 当前SQL语句为:["
					+ sql + "]\n" + "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

}
