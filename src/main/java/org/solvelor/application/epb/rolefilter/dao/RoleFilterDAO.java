/*
 * Reads and writes the adm_role_filter table and queries the v_adm_role_filter view for one
 * RoleFilterForm supplied at construction. Each method that touches the database opens a
 * connection with the inherited getConnection and uses the inherited conn, stmt, result, rsmd or
 * cStmt fields. It closes its statement and connection in a finally block. create, store and
 * remove bind the form's filterId and roleId, and the two row queries map each view row into a new
 * RoleFilterForm. The remaining methods execute SQL text passed in or built by inherited helpers,
 * and callProcedure returns a procedure's output parameters as strings.
 */
package org.solvelor.application.epb.rolefilter.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.rolefilter.bean.RoleFilterForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * @功能 此类供数据库表adm_role_filter提供数据库访问能力。
 */
public class RoleFilterDAO extends AbstractDAO {
	/**
	 * Holds the ids that the write methods bind and the form runQuerySql passes to getQuerySQL;
	 * the row loops declare a local of the same name, hence this.form where the field is meant.
	 */
	private RoleFilterForm form = null;

	/**
	 * @功能 构造函数。
	 * @param form 一套传输的数据。
	 */
	public RoleFilterDAO(RoleFilterForm form) throws ConnectionDAOException {
		this.form = form;

		getInstance();
		getLogInstance();
	}

	/**
	 * @功能 向数据库表adm_role_filter添加记录。
	 * @exception 当数据库访问出错时，抛出本异常。
	 */
	public synchronized void create() throws RoleFilterDAOException,
			ConnectionDAOException {
		// Only create is synchronized, locking on this DAO instance; the other methods take no
		// lock.
		this.getConnection();

		try {
			log
					.info("RoleFilterDAO.create().PrepareSQL = INSERT INTO adm_role_filter (filterId,roleId) VALUES (?,?)");
			stmt = conn
					.prepareStatement("INSERT INTO adm_role_filter (filterId,roleId) VALUES (?,?)");

			stmt.setString(1, form.getFilterId());

			stmt.setString(2, form.getRoleId());

			stmt.executeUpdate();
		} catch (SQLException se) {
			// A failed insert becomes a RoleFilterDAOException whose message holds the SQL and
			// form.toString(); the finally block closes the statement and connection either way.
			throw new RoleFilterDAOException(
					"[异常分析] 当调用RoleFilterDAO.insert()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ "INSERT INTO adm_role_filter (filterId,roleId) VALUES (?,?)]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * @功能 修改数据库表adm_role_filter的记录。
	 * @exception 当数据库访问出错时，抛出本异常。
	 */
	public void store() throws RoleFilterDAOException, ConnectionDAOException {
		this.getConnection();

		try {
			log
					.info("RoleFilterDAO.store().PrepareSQL = UPDATE adm_role_filter SET filterId = ? ,roleId = ? WHERE filterId = ?  AND roleId = ? ");
			stmt = conn
					.prepareStatement("UPDATE adm_role_filter SET filterId = ? ,roleId = ? WHERE filterId = ?  AND roleId = ? ");
			// The same two ids fill both the SET and the WHERE placeholders, so the row already
			// holding this pair is matched and written back with the same values.
			stmt.setString(1, form.getFilterId());

			stmt.setString(2, form.getRoleId());

			stmt.setString(3, form.getFilterId());

			stmt.setString(4, form.getRoleId());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new RoleFilterDAOException(
					"[异常分析] 当调用RoleFilterDAO.store()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ "UPDATE adm_role_filter SET filterId = ? ,roleId = ? WHERE filterId = ?  AND roleId = ? ]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * @功能 删除数据库表adm_role_filter的记录。
	 * @exception 当数据库访问出错时，抛出本异常。
	 */
	public void remove() throws RoleFilterDAOException, ConnectionDAOException {
		this.getConnection();

		try {
			StringBuffer condition = new StringBuffer();
			ArrayList params = new ArrayList();
			// The WHERE keyword is added once, and the loop below appends one parenthesised pair
			// per index, joined by OR.
			condition.append(" WHERE");

			// each filterId goes with the roleId at the same place, and a single id with every other
			String[] filterIds = splitInList(form.getFilterId());
			String[] roleIds = splitInList(form.getRoleId());
			// With filterId "'f1','f2'" and roleId "r1", the split gives [f1, f2] and [r1], and
			// pairs is 2. The condition is then " WHERE (filterId = ? AND roleId = ?) OR (filterId
			// = ? AND roleId = ?)" with params f1, r1, f2, r1.
			int pairs = Math.max(filterIds.length, roleIds.length);
			for (int i = 0; i < pairs; i++) {
				condition.append(i == 0 ? " (" : " OR (").append("filterId = ? AND roleId = ?)");
				// When neither list has length 1, the lengths must match; otherwise the index runs
				// past the shorter array and an ArrayIndexOutOfBoundsException escapes, since only
				// SQLException is caught.
				params.add(filterIds[filterIds.length == 1 ? 0 : i]);
				params.add(roleIds[roleIds.length == 1 ? 0 : i]);
			}

			log.info("RoleFilterDAO.remove().PrepareSQL = "
					+ "DELETE FROM adm_role_filter" + condition.toString());
			stmt = conn.prepareStatement("DELETE FROM adm_role_filter"
					+ condition.toString());
			// Params were added in placeholder order, so index i binds to position i + 1.
			for (int i = 0; i < params.size(); i++)
				stmt.setString(i + 1, (String) params.get(i));
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message shows the table but not the built WHERE clause; form.toString() supplies
			// the ids.
			throw new RoleFilterDAOException(
					"[异常分析] 当调用RoleFilterDAO.remove()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ "DELETE FROM adm_role_filter]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * 把以逗号分隔的值列表拆分为各个值（null 时为一个 null 值）。
	 */
	private static String[] splitInList(String values) {
		// A null list becomes one null value, so the single-id rule in remove still pairs it with
		// every id in the other list.
		if (values == null)
			return new String[] { null };
		// String.split drops trailing empty items, so "a,b," gives two values. Each value is
		// trimmed and loses one pair of enclosing single quotes: " 'r1' " becomes "r1", while a
		// lone "'" of length 1 stays as it is.
		String[] items = values.split(",");
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			if (item.length() >= 2 && item.startsWith("'")
					&& item.endsWith("'"))
				item = item.substring(1, item.length() - 1);
			items[i] = item;
		}
		return items;
	}

	/**
	 * @功能 得到数据库表adm_role_filter的所有记录。
	 * @return 得到的所有记录被添充在ArrayList。
	 * @exception 当数据库访问出错时，抛出本异常。
	 */
	public ArrayList getAllRoleFilter() throws RoleFilterDAOException,
			ConnectionDAOException {
		// Goes through runQuerySql, so the statement is also rewritten by getQuerySQL with this
		// DAO's form.
		return runQuerySql(RoleFilterSQLStatement.SELECT_ALL_ROLEFILTER);
	}

	/**
	 * @功能 根据相应的ID取得指定数据库中表adm_role_filter的记录。
	 * @param id ID值。
	 * @return 得到的所有记录被添充在ArrayList。
	 * @exception 当数据库访问出错时，抛出本异常。
	 */
	public ArrayList getRoleFilterById(String id) throws RoleFilterDAOException,
			ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();

		try {
			log
					.info("RoleFilterDAO.getRoleFilterById().PrepareSQL = SELECT filterId,roleId,role_nm,role_cd,comm,gid,filternm,filtercd,filterbody,chooseseq,entitynm,gcd,gnm,def_orderstr,def_wherestr FROM v_adm_role_filter WHERE filterId = ?  AND roleId = ? ");
			stmt = conn
					.prepareStatement("SELECT filterId,roleId,role_nm,role_cd,comm,gid,filternm,filtercd,filterbody,chooseseq,entitynm,gcd,gnm,def_orderstr,def_wherestr FROM v_adm_role_filter WHERE filterId = ?  AND roleId = ? ");
			// The filter id comes from the argument, while the role id comes from the form given
			// at construction.
			stmt.setString(1, id);
			stmt.setString(2, this.form.getRoleId());
			result = stmt.executeQuery();

			while (result.next()) {
				// Builds a new form for each row, using the same column-to-setter mapping as
				// runQuerySql, e.g. role_nm to roleName and gcd to gridCode.
				RoleFilterForm form = new RoleFilterForm();

				form.setFilterId(result.getString("filterId"));

				form.setRoleId(result.getString("roleId"));

				form.setRoleName(result.getString("role_nm"));

				form.setRoleCode(result.getString("role_cd"));

				form.setComm(result.getString("comm"));

				form.setGid(result.getString("gid"));

				form.setFilternm(result.getString("filternm"));

				form.setFiltercd(result.getString("filtercd"));

				form.setFilterbody(result.getString("filterbody"));

				form.setChooseseq(result.getString("chooseseq"));

				form.setEntityName(result.getString("entitynm"));

				form.setGridCode(result.getString("gcd"));

				form.setGridName(result.getString("gnm"));

				form.setDefaultOrderStr(result.getString("def_orderstr"));

				form.setDefaultWhereStr(result.getString("def_wherestr"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new RoleFilterDAOException(
					"[异常分析] 当调用RoleFilterDAO.getRoleFilterByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[SELECT filterId,roleId,role_nm,role_cd,comm,gid,filternm,filtercd,filterbody,chooseseq,entitynm,gcd,gnm,def_orderstr,def_wherestr FROM v_adm_role_filter WHERE filterId = ?  AND roleId = ? ]\n"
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
	 * @功能 根据相应的条件条件查询指定数据库中表adm_role_filter的记录。
	 * @return 得到的所有记录被添充在ArrayList。
	 * @exception 当数据库访问出错时，抛出本异常。
	 */
	public ArrayList getRoleFilterByCond(String condition)
			throws RoleFilterDAOException, ConnectionDAOException {
		// condition is concatenated onto SELECT_ALL_ROLEFILTER with nothing between them, so it
		// must supply any separator and keyword it needs.
		return runQuerySql(RoleFilterSQLStatement.SELECT_ALL_ROLEFILTER
				+ condition);
	}

	/**
	 * @功能 查询指定数据库中表adm_role_filter的记录。
	 * @return 得到的所有记录被添充在ArrayList。
	 * @exception 当数据库访问出错时，抛出本异常。
	 */
	public ArrayList runQuerySql(String sql) throws RoleFilterDAOException,
			ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();

		// The statement run is whatever the inherited getQuerySQL builds from sql and this.form,
		// executed with no bound parameters; that text, not sql, goes into the log and error
		// message.
		String querySQL = getQuerySQL(sql, this.form);

		try {
			log.info("RoleFilterDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();

			while (result.next()) {
				RoleFilterForm form = new RoleFilterForm();

				form.setFilterId(result.getString("filterId"));

				form.setRoleId(result.getString("roleId"));

				form.setRoleName(result.getString("role_nm"));

				form.setRoleCode(result.getString("role_cd"));

				form.setComm(result.getString("comm"));

				form.setGid(result.getString("gid"));

				form.setFilternm(result.getString("filternm"));

				form.setFiltercd(result.getString("filtercd"));

				form.setFilterbody(result.getString("filterbody"));

				form.setChooseseq(result.getString("chooseseq"));

				form.setEntityName(result.getString("entitynm"));

				form.setGridCode(result.getString("gcd"));

				form.setGridName(result.getString("gnm"));

				form.setDefaultOrderStr(result.getString("def_orderstr"));

				form.setDefaultWhereStr(result.getString("def_wherestr"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new RoleFilterDAOException(
					"[异常分析] 当调用RoleFilterDAO.runQuerySql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * @功能 更新数据表adm_role_filter的记录。
	 * @exception 当数据库访问出错时，抛出本异常。
	 */
	public void runUpdateSql(String sql) throws RoleFilterDAOException,
			ConnectionDAOException {
		this.getConnection();

		try {
			log.info("RoleFilterDAO.runUpdateSql().PrepareSQL = " + sql);
			// The SQL runs as given, with no parameters bound and no result read.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new RoleFilterDAOException(
					"[异常分析] 当调用RoleFilterDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * @功能 根据相应的条件从指定数据库中查询表adm_role_filter的记录条数。
	 * @return 表adm_role_filter的记录数。
	 */
	public String getCountByCond(String condition)
			throws RoleFilterDAOException, ConnectionDAOException {
		this.getConnection();
		// Stays empty when the query returns no row; otherwise the loop keeps the last row's first
		// column, read by the name the metadata reports.
		String count = "";

		try {
			log
					.info("RoleFilterDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_adm_role_filter"
							+ condition);
			// condition follows the view name directly, e.g. " WHERE roleId = 'r1'" gives "SELECT
			// COUNT(1) FROM v_adm_role_filter WHERE roleId = 'r1'".
			stmt = conn
					.prepareStatement("SELECT COUNT(1) FROM v_adm_role_filter"
							+ condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new RoleFilterDAOException(
					"[异常分析] 当调用RoleFilterDAO.getCountByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_adm_role_filter"
							+ condition + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return count;
	}

	/**
	 * @功能 从指定数据库中查询表adm_role_filter的记录条数。
	 * @return 表adm_role_filter的记录数。
	 */
	public String getCount() throws RoleFilterDAOException,
			ConnectionDAOException {
		this.getConnection();
		// Returned as "0" when getCountSQL yields null or an empty string; in that case only the
		// connection is closed and no query runs.
		String count = "0";
		String countSQL = getCountSQL();

		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("RoleFilterDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();

				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new RoleFilterDAOException(
						"[异常分析] 当调用RoleFilterDAO.getCount()时发生异常:\n"
								+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
								+ "[异常分析] 异常信息为:" + se.toString());
			} finally {
				this.closeStatement();
				this.closeConnection();
			}
		} else {
			this.closeConnection();
		}
		return count;
	}

	/**
	 * @功能 执行相关SQL语句，并把结果以简单的类型返回。
	 * @return 简单的类型的结果。
	 */
	public ArrayList simplexResult(String sql) throws RoleFilterDAOException,
			ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();

		try {
			log.info("RoleFilterDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			// Rows are flattened row by row into one list of strings: two rows of three columns
			// give six entries, first row first.
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new RoleFilterDAOException(
					"[异常分析] 当调用RoleFilterDAO.simplexResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * 一般调用过程
	 */
	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws RoleFilterDAOException,
			ConnectionDAOException {
		// One slot per output parameter, filled after execute.
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();

		prepareName.append("call ");
		prepareName.append(procedureName);

		// Adds one placeholder per input and output: for "p" with two inputs and one output the
		// text is "call p(?,?,?)", and with no parameters at all it stays "call p" without
		// parentheses.
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0)
				prepareName.append("(");

			prepareName.append("?");

			if (i == inParams.length + outParamsLength - 1)
				prepareName.append(")");
			else
				prepareName.append(",");
		}

		try {
			// Unlike the other methods, the connection is opened inside the try, after the call
			// text is built.
			this.getConnection();
			log.info("RoleFilterDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());

			for (int i = 0; i < inParams.length; i++)
				cStmt.setString(i + 1, inParams[i]);

			// Outputs follow the inputs: with two inputs, output i is registered as VARCHAR at
			// position 3 + i and read back from that same position.
			for (int i = 0; i < outParamsLength; i++)
				cStmt.registerOutParameter(inParams.length + i + 1,
						Types.VARCHAR);

			cStmt.execute();

			// A null output is returned as an empty string, so callers never see null in the
			// array.
			for (int i = 0; i < outParamsLength; i++)
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? ""
						: cStmt.getString(inParams.length + i + 1);

		} catch (SQLException se) {
			throw new RoleFilterDAOException(
					"[异常分析] 当调用RoleFilterDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + prepareName.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeCallableStatement();
			this.closeConnection();
		}
		return outParams;
	}

}
