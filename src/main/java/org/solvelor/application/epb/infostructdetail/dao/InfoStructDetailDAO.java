/*
 * Reads and writes rows of adm_infostructdtl and its view v_adm_infostructdtl through JDBC. The
 * InfoStructDetailForm given to the constructor supplies the bound parameters for insert, update
 * and delete, and it is also passed to the inherited getQuerySQL whenever runQuerySql builds query
 * text. Each data method either delegates to runQuerySql or runs the same cycle: get a connection
 * from the base class, prepare and run one statement, copy any result into new forms, strings or
 * string arrays, then close statement and connection in a finally block. SQLException is always
 * wrapped in InfoStructDetailDAOException carrying the statement text, and the three form-based
 * writes also add form.toString(). Query methods build new lists, and the held form is only read,
 * never filled.
 */
package org.solvelor.application.epb.infostructdetail.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.infostructdetail.bean.InfoStructDetailForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Works through the inherited conn, stmt, result, rsmd, cStmt and log fields rather than locals,
 * so each method reassigns them and the base close methods in its finally block act on whatever
 * that call prepared.
 */
public class InfoStructDetailDAO extends AbstractDAO {

	/**
	 * Set once by the constructor and not replaced; it feeds every parameter of create, store and
	 * remove and is handed to getQuerySQL on each runQuerySql call.
	 */
	private InfoStructDetailForm form = null;

	public InfoStructDetailDAO(InfoStructDetailForm form)
		throws ConnectionDAOException {
		this.form = form;
		// Both base-class setup calls run before any data method can be used; since the assignment
		// above cannot throw, they are the only source of the ConnectionDAOException this
		// constructor declares.
		super.getInstance();
		super.getLogInstance();
	}

	/**
	 * Inserts one row. The ten setString calls bind form values in the same order as the column
	 * list, so adding or reordering a column means changing the SQL and the bindings together;
	 * sortseq is bound as a string like the rest. Only this method is synchronized.
	 */
	public synchronized void create()
		throws InfoStructDetailDAOException, ConnectionDAOException {
		super.getConnection();
		try {
			log
				.info(
					"InfoStructDetailDAO.create().PrepareSQL = INSERT INTO adm_infostructdtl (calfunid,comm,enabled,p_strdtlid,sortseq,strdtl_tpach,strdtlcd,strdtlnm,strdtlval,strid) VALUES (?,?,?,?,?,?,?,?,?,?)");
			stmt =
				conn
					.prepareStatement(
						"INSERT INTO adm_infostructdtl (calfunid,comm,enabled,p_strdtlid,sortseq,strdtl_tpach,strdtlcd,strdtlnm,strdtlval,strid) VALUES (?,?,?,?,?,?,?,?,?,?)");
			stmt.setString(1, form.getCalfunid());
			stmt.setString(2, form.getComm());
			stmt.setString(3, form.getEnabled());
			stmt.setString(4, form.getPStrdtlid());
			stmt.setString(5, form.getSortseq());
			stmt.setString(6, form.getStrdtlTpach());
			stmt.setString(7, form.getStrdtlcd());
			stmt.setString(8, form.getStrdtlnm());
			stmt.setString(9, form.getStrdtlval());
			stmt.setString(10, form.getStrid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException(
				"[异常分析] 当调用InfoStructDetailDAO.insert()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[INSERT INTO adm_infostructdtl (calfunid,comm,enabled,p_strdtlid,sortseq,strdtl_tpach,strdtlcd,strdtlnm,strdtlval,strid) VALUES (?,?,?,?,?,?,?,?,?,?)]\n"
					+ "[异常分析] 当前SQL参数为:[\n"
					+ form.toString()
					+ "]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			// The close calls are reached on both the success path and the exception path, because
			// they sit in finally and run before the wrapped exception leaves the method.
			super.closeStatement();
			super.closeConnection();
		}
	}

	/**
	 * Overwrites all ten data columns of the row whose strdtlid matches the form, so a null field
	 * in the form is bound as null rather than skipped and leaving the stored value.
	 */
	public void store()
		throws InfoStructDetailDAOException, ConnectionDAOException {
		super.getConnection();
		try {
			log
				.info(
					"InfoStructDetailDAO.store().PrepareSQL = UPDATE adm_infostructdtl SET calfunid = ? ,comm = ? ,enabled = ? ,p_strdtlid = ? ,sortseq = ? ,strdtl_tpach = ? ,strdtlcd = ? ,strdtlnm = ? ,strdtlval = ? ,strid = ? WHERE strdtlid = ? ");
			stmt =
				conn
					.prepareStatement(
						"UPDATE adm_infostructdtl SET calfunid = ? ,comm = ? ,enabled = ? ,p_strdtlid = ? ,sortseq = ? ,strdtl_tpach = ? ,strdtlcd = ? ,strdtlnm = ? ,strdtlval = ? ,strid = ? WHERE strdtlid = ? ");
			stmt.setString(1, form.getCalfunid());
			stmt.setString(2, form.getComm());
			stmt.setString(3, form.getEnabled());
			stmt.setString(4, form.getPStrdtlid());
			stmt.setString(5, form.getSortseq());
			stmt.setString(6, form.getStrdtlTpach());
			stmt.setString(7, form.getStrdtlcd());
			stmt.setString(8, form.getStrdtlnm());
			stmt.setString(9, form.getStrdtlval());
			stmt.setString(10, form.getStrid());
			// The key goes last because WHERE strdtlid = ? is the eleventh placeholder, after the
			// ten SET columns.
			stmt.setString(11, form.getStrdtlid());
			// The update count is not checked, so a strdtlid that matches no row changes nothing
			// and the method still returns normally.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException(
				"[异常分析] 当调用InfoStructDetailDAO.store()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[UPDATE adm_infostructdtl SET calfunid = ? ,comm = ? ,enabled = ? ,p_strdtlid = ? ,sortseq = ? ,strdtl_tpach = ? ,strdtlcd = ? ,strdtlnm = ? ,strdtlval = ? ,strid = ? WHERE strdtlid = ? ]\n"
					+ "[异常分析] 当前SQL参数为:[\n"
					+ form.toString()
					+ "]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
	}

	/**
	 * Deletes every row whose id appears in the form's strdtlid, read as a comma-separated list.
	 */
	public void remove()
		throws InfoStructDetailDAOException, ConnectionDAOException {
		super.getConnection();
		try {
			String strdtlid = form.getStrdtlid();
			// Example: "12, 15,20" splits into three ids, giving IN (?,?,?) bound to "12", "15"
			// and "20" after trimming. A null strdtlid becomes one null parameter, so the
			// condition is strdtlid IN (NULL), which matches no row under SQL comparison rules.
			String[] ids =
				strdtlid == null ? new String[] { null } : strdtlid.split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" strdtlid IN (");
			// Exactly one placeholder per id, with commas only between them, so the placeholder
			// count always equals ids.length for the binding loop below.
			for (int i = 0; i < ids.length; i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");

			log
				.info(
					"InfoStructDetailDAO.remove().PrepareSQL = DELETE FROM adm_infostructdtl"
						+ condition.toString());
			stmt =
				conn
					.prepareStatement(
						"DELETE FROM adm_infostructdtl" + condition.toString());
			for (int i = 0; i < ids.length; i++) {
				// Index is i + 1 because JDBC parameter indices start at 1; trim drops the spaces
				// left around commas in the list.
				stmt.setString(i + 1, ids[i] == null ? null : ids[i].trim());
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException(
				"[异常分析] 当调用InfoStructDetailDAO.remove()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[DELETE FROM adm_infostructdtl]\n"
					+ "[异常分析] 当前SQL参数为:[\n"
					+ form.toString()
					+ "]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
	}

	/**
	 * Delegates to runQuerySql, so what actually runs is whatever getQuerySQL returns for this
	 * unfiltered SELECT and the held form.
	 */
	public ArrayList getAllInfoStructDetail()
		throws InfoStructDetailDAOException, ConnectionDAOException {
		return runQuerySql(
				"SELECT v_adm_infostructdtl.calfunid,v_adm_infostructdtl.comm,v_adm_infostructdtl.enabled,v_adm_infostructdtl.p_strdtlid,v_adm_infostructdtl.sortseq,v_adm_infostructdtl.strdtl_tpach,v_adm_infostructdtl.strdtlcd,v_adm_infostructdtl.strdtlid,v_adm_infostructdtl.strdtlnm,v_adm_infostructdtl.strdtlval,v_adm_infostructdtl.strid,v_adm_infostructdtl.calfun_name,v_adm_infostructdtl.enabledName,v_adm_infostructdtl.strcd,v_adm_infostructdtl.strnm,v_adm_infostructdtl.p_strdtlnm FROM v_adm_infostructdtl");
	}

	/**
	 * Binds the id directly and skips getQuerySQL, then maps rows exactly as runQuerySql does. The
	 * list is empty when nothing matches and holds several forms only if strdtlid repeats in the
	 * view.
	 */
	public ArrayList getInfoStructDetailById(String id)
		throws InfoStructDetailDAOException, ConnectionDAOException {
		super.getConnection();
		ArrayList al = new ArrayList();
		try {
			log
				.info(
					"InfoStructDetailDAO.getInfoStructDetailById().PrepareSQL = SELECT calfunid,comm,enabled,p_strdtlid,sortseq,strdtl_tpach,strdtlcd,strdtlid,strdtlnm,strdtlval,strid,calfun_name,enabledName,strcd,strnm,p_strdtlnm FROM v_adm_infostructdtl WHERE strdtlid = ? ");
			stmt =
				conn
					.prepareStatement(
						"SELECT calfunid,comm,enabled,p_strdtlid,sortseq,strdtl_tpach,strdtlcd,strdtlid,strdtlnm,strdtlval,strid,calfun_name,enabledName,strcd,strnm,p_strdtlnm FROM v_adm_infostructdtl WHERE strdtlid = ? ");
			stmt.setString(1, id);
			result = stmt.executeQuery();

			while (result.next()) {
				// This local form shadows the field, so each row gets its own new object and the
				// DAO's form stays as the constructor set it.
				InfoStructDetailForm form = new InfoStructDetailForm();
				form.setCalfunid(result.getString("calfunid"));
				form.setComm(result.getString("comm"));
				form.setEnabled(result.getString("enabled"));
				form.setPStrdtlid(result.getString("p_strdtlid"));
				form.setSortseq(result.getString("sortseq"));
				form.setStrdtlTpach(result.getString("strdtl_tpach"));
				form.setStrdtlcd(result.getString("strdtlcd"));
				form.setStrdtlnm(result.getString("strdtlnm"));
				form.setStrdtlval(result.getString("strdtlval"));
				form.setStrid(result.getString("strid"));
				form.setStrdtlid(result.getString("strdtlid"));
				form.setCalfunname(result.getString("calfun_name"));
				form.setEnabledName(result.getString("enabledName"));
				form.setStrcd(result.getString("strcd"));
				form.setStrnm(result.getString("strnm"));
				// The last five setters fill calfun_name, enabledName, strcd, strnm and
				// p_strdtlnm, columns that create and store never write.
				form.setP_strdtlnm(result.getString("p_strdtlnm"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException(
				"[异常分析] 当调用InfoStructDetailDAO.getInfoStructDetailByID(String id)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[SELECT calfunid,comm,enabled,p_strdtlid,sortseq,strdtl_tpach,strdtlcd,strdtlid,strdtlnm,strdtlval,strid,calfun_name,enabledName,strcd,strnm,p_strdtlnm FROM v_adm_infostructdtl WHERE strdtlid = ? ]\n"
					+ "[异常分析] 当前SQL参数为:["
					+ id
					+ "]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			// Result set, statement and connection are closed in the reverse of the order they
			// were opened.
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}

	/**
	 * condition is appended to the view SELECT as text, not bound, and with no separator, so it
	 * must begin with a space, for example " WHERE strid = '5'"; the result then passes through
	 * runQuerySql.
	 */
	public ArrayList getInfoStructDetailByCond(String condition)
		throws InfoStructDetailDAOException, ConnectionDAOException {
		return runQuerySql(
				"SELECT v_adm_infostructdtl.calfunid,v_adm_infostructdtl.comm,v_adm_infostructdtl.enabled,v_adm_infostructdtl.p_strdtlid,v_adm_infostructdtl.sortseq,v_adm_infostructdtl.strdtl_tpach,v_adm_infostructdtl.strdtlcd,v_adm_infostructdtl.strdtlid,v_adm_infostructdtl.strdtlnm,v_adm_infostructdtl.strdtlval,v_adm_infostructdtl.strid,v_adm_infostructdtl.calfun_name,v_adm_infostructdtl.enabledName,v_adm_infostructdtl.strcd,v_adm_infostructdtl.strnm,v_adm_infostructdtl.p_strdtlnm FROM v_adm_infostructdtl"
					+ condition);
	}

	/**
	 * Runs query text after getQuerySQL rewrites it with the held form, mapping each row into a
	 * new form by column name. The query must return all sixteen columns named below, because
	 * getString with an unknown label throws SQLException, which becomes
	 * InfoStructDetailDAOException.
	 */
	public ArrayList runQuerySql(String sql)
		throws InfoStructDetailDAOException, ConnectionDAOException {
		super.getConnection();
		ArrayList al = new ArrayList();
		// The SQL logged, prepared and quoted in any error message is this returned text, not the
		// sql argument.
		String querySQL = super.getQuerySQL(sql, form);
		try {
			log.info("InfoStructDetailDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();

			while (result.next()) {
				InfoStructDetailForm form = new InfoStructDetailForm();
				form.setCalfunid(result.getString("calfunid"));
				form.setComm(result.getString("comm"));
				form.setEnabled(result.getString("enabled"));
				form.setPStrdtlid(result.getString("p_strdtlid"));
				form.setSortseq(result.getString("sortseq"));
				form.setStrdtlTpach(result.getString("strdtl_tpach"));
				form.setStrdtlcd(result.getString("strdtlcd"));
				form.setStrdtlnm(result.getString("strdtlnm"));
				form.setStrdtlval(result.getString("strdtlval"));
				form.setStrid(result.getString("strid"));
				form.setStrdtlid(result.getString("strdtlid"));
				form.setCalfunname(result.getString("calfun_name"));
				form.setEnabledName(result.getString("enabledName"));
				form.setStrcd(result.getString("strcd"));
				form.setStrnm(result.getString("strnm"));
				form.setP_strdtlnm(result.getString("p_strdtlnm"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException(
				"[异常分析] 当调用InfoStructDetailDAO.runQuerySql(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["
					+ querySQL
					+ "]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}

	/**
	 * Executes the given text as is, with no parameters and no getQuerySQL rewriting, and discards
	 * the update count.
	 */
	public void runUpdateSql(String sql)
		throws InfoStructDetailDAOException, ConnectionDAOException {
		super.getConnection();
		try {
			log.info("InfoStructDetailDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException(
				"[异常分析] 当调用InfoStructDetailDAO.runUpdateSql(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["
					+ sql
					+ "]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
	}

	/**
	 * Counts view rows for a condition appended unbound, as in getInfoStructDetailByCond. The
	 * value is read as a string, so the method returns "" only if the query yields no row.
	 */
	public String getCountByCond(String condition)
		throws InfoStructDetailDAOException, ConnectionDAOException {
		super.getConnection();
		String count = "";
		try {
			log
				.info(
					"InfoStructDetailDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_adm_infostructdtl"
						+ condition);
			stmt = conn.prepareStatement("SELECT COUNT(1) FROM v_adm_infostructdtl" + condition);
			result = stmt.executeQuery();
			// The first column is looked up by the name the metadata reports, so the value is
			// found whatever label the driver gives COUNT(1).
			rsmd = stmt.getMetaData();

			while (result.next()) {
				// Each row overwrites count, so if the condition made the query return several
				// rows, the last row's value is returned.
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException(
				"[异常分析] 当调用InfoStructDetailDAO.getCountByCond(String condition)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_adm_infostructdtl"
					+ condition
					+ "]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
		return count;
	}

	/**
	 * Runs the count SQL supplied by the inherited getCountSQL, and returns "0" without querying
	 * when that text is null or empty.
	 */
	public String getCount()
		throws InfoStructDetailDAOException, ConnectionDAOException {
		super.getConnection();
		String count = "0";

		String countSQL = super.getCountSQL();
		if (countSQL == null || countSQL.equals("")) {
			// The early return bypasses the try/finally below, so the connection opened above has
			// to be closed here by hand.
			super.closeConnection();
			return count;
		}
		try {
			log.info("InfoStructDetailDAO.getCount().PrepareSQL = " + countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException(
				"[异常分析] 当调用InfoStructDetailDAO.getCount()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["
					+ countSQL
					+ "]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
		return count;
	}

	/**
	 * Flattens every column of every row into one list in row order: two rows of three columns
	 * give six strings, the first row's three first. The caller must know the column count to
	 * split them back into rows.
	 */
	public ArrayList simplexResult(String sql)
		throws InfoStructDetailDAOException, ConnectionDAOException {
		super.getConnection();
		ArrayList al = new ArrayList();

		try {
			log.info("InfoStructDetailDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				// Column indices run from 1 to getColumnCount in JDBC terms, hence i + 1 below.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException(
				"[异常分析] 当调用InfoStructDetailDAO.simplexResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["
					+ sql
					+ "]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}

	/**
	 * Returns one String[] per row, all sized once from the metadata, so every array has the same
	 * length even when values are null.
	 */
	public ArrayList multiResult(String sql)
		throws InfoStructDetailDAOException, ConnectionDAOException {
		super.getConnection();

		ArrayList al = new ArrayList();

		try {
			log.info("InfoStructDetailDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			int columnCount = rsmd.getColumnCount();

			while (result.next()) {
				// A fresh array per row is needed; reusing one would make every list entry the
				// same object holding the last row's values.
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException(
				"[异常分析] 当调用InfoStructDetailDAO.multiResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["
					+ sql
					+ "]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}

	/**
	 * Builds "call name(?,...)" with one placeholder per input and per output. It binds inputs
	 * first, registers outputs after them as VARCHAR, executes, and returns the outputs with null
	 * turned into "". Example: "p" with two inputs and one output gives "call p(?,?,?)"; inputs
	 * bind to 1 and 2 and the output is read from 3.
	 */
	public String[] callProcedure(
		String procedureName,
		String[] inParams,
		int outParamsLength)
		throws InfoStructDetailDAOException, ConnectionDAOException {
		// Sized before any database work, so a negative outParamsLength throws
		// NegativeArraySizeException before a connection is requested.
		String[] outParams = new String[outParamsLength];

		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);

		// With no inputs and no outputs this loop never runs and the text is just "call " plus the
		// name, with no parentheses.
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?");

			// The last placeholder gets ")" instead of a comma, so the argument list never ends
			// with a trailing comma.
			if (i == inParams.length + outParamsLength - 1) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}

		try {
			// The connection is requested only after the call text is built, inside the try so the
			// finally block covers it.
			super.getConnection();
			log
				.info(
					"InfoStructDetailDAO.callProcedure().PrepareCall = "
						+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());

			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}

			// Output positions start right after the last input, at inParams.length + 1, matching
			// the placeholder order built above.
			for (int i = 0; i < outParamsLength; i++) {
				cStmt.registerOutParameter(
					inParams.length + i + 1,
					Types.VARCHAR);
			}
			cStmt.execute();

			for (int i = 0; i < outParamsLength; i++) {
				// A null output becomes "", so the returned array never holds null; the value is
				// fetched a second time when it is non-null.
				outParams[i] =
					cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(
						inParams.length + i + 1);
			}
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException(
				"[异常分析] 当调用InfoStructDetailDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["
					+ prepareName.toString()
					+ "]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			super.closeCallableStatement();
			super.closeConnection();
		}
		return outParams;
	}

}
