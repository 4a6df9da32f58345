/*
 * Reads and writes rows of ADM_GRIDCOLUMN and its view v_adm_gridcolumn over JDBC, mapping view
 * rows into GridColumnForm objects. The form given to the constructor supplies the bound values
 * for create and store and the comma-separated ids for remove, and runQuerySql passes it to
 * getQuerySQL. Each database method gets a connection with getConnection and releases its
 * statement and connection in finally. All of them use the conn, stmt, result, rsmd and cStmt
 * fields inherited from AbstractDAO, so calls on one instance must not overlap. An SQLException
 * becomes a GridColumnDAOException carrying the SQL text; the write methods and getGridColumnById
 * also include the form or the id.
 */
package org.solvelor.application.epb.gridcolumn.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.gridcolumn.bean.GridColumnForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * GridColumn的数据访问类
 */
public class GridColumnDAO extends AbstractDAO {

	/**
	 * form实例
	 */
	private GridColumnForm form = null;

	/**
	 * 创建一个GridColumnDAO
	 */
	public GridColumnDAO(GridColumnForm form) throws ConnectionDAOException {
		super();
		this.form = form;
		// The constructor completes the base-class setup through getInstance and getLogInstance
		// before any query method can run.
		getInstance();
		getLogInstance();
	}

	public synchronized void create() throws GridColumnDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("GridColumnDAO.create().PrepareSQL = INSERT INTO ADM_GRIDCOLUMN (category_id,cellwidth,coldt,collb,colnm,comm,displaymk,gid,groupnum,lov_dtp,orderSeq,pk,qrymk,qrytp,sortmk) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			// The 15 form values are bound in the order of the column list. colid is not in the
			// list, so the insert never writes it.
			stmt = conn.prepareStatement("INSERT INTO ADM_GRIDCOLUMN (category_id,cellwidth,coldt,collb,colnm,comm,displaymk,gid,groupnum,lov_dtp,orderSeq,pk,qrymk,qrytp,sortmk) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

			stmt.setString(1, form.getCategoryId());
			stmt.setString(2, form.getCellwidth());
			stmt.setString(3, form.getColumnDataType());
			stmt.setString(4, form.getColumnLabel());
			stmt.setString(5, form.getColumnName());
			stmt.setString(6, form.getComm());
			stmt.setString(7, form.getDisplayMark());
			stmt.setString(8, form.getGridId());
			stmt.setString(9, form.getGroupnum());
			stmt.setString(10, form.getLovDataType());
			stmt.setString(11, form.getOrderSequence());
			stmt.setString(12, form.getPk());
			stmt.setString(13, form.getQueryMark());
			stmt.setString(14, form.getQueryType());
			stmt.setString(15, form.getSortMark());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new GridColumnDAOException("[异常分析] 当调用GridColumnDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[INSERT INTO ADM_GRIDCOLUMN (category_id,cellwidth,coldt,collb,colnm,comm,displaymk,gid,groupnum,lov_dtp,orderSeq,pk,qrymk,qrytp,sortmk) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)]\n[异常分析] 当前SQL参数为:[\n" + this.form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally { // 关闭连接
			closeStatement();
			closeConnection();
		}
	}
	public void store() throws GridColumnDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("GridColumnDAO.store().PrepareSQL = UPDATE ADM_GRIDCOLUMN SET category_id = ? ,cellwidth = ? ,coldt = ? ,collb = ? ,colnm = ? ,comm = ? ,displaymk = ? ,gid = ? ,groupnum = ? ,lov_dtp = ? ,orderSeq = ? ,pk = ? ,qrymk = ? ,qrytp = ? ,sortmk = ? WHERE colid = ? ");
			// Uses the same 15 columns as create, with colid bound as the 16th parameter to select
			// the row. Every listed column is overwritten from the form.
			stmt = conn.prepareStatement("UPDATE ADM_GRIDCOLUMN SET category_id = ? ,cellwidth = ? ,coldt = ? ,collb = ? ,colnm = ? ,comm = ? ,displaymk = ? ,gid = ? ,groupnum = ? ,lov_dtp = ? ,orderSeq = ? ,pk = ? ,qrymk = ? ,qrytp = ? ,sortmk = ? WHERE colid = ? ");

			stmt.setString(1, form.getCategoryId());
			stmt.setString(2, form.getCellwidth());
			stmt.setString(3, form.getColumnDataType());
			stmt.setString(4, form.getColumnLabel());
			stmt.setString(5, form.getColumnName());
			stmt.setString(6, form.getComm());
			stmt.setString(7, form.getDisplayMark());
			stmt.setString(8, form.getGridId());
			stmt.setString(9, form.getGroupnum());
			stmt.setString(10, form.getLovDataType());
			stmt.setString(11, form.getOrderSequence());
			stmt.setString(12, form.getPk());
			stmt.setString(13, form.getQueryMark());
			stmt.setString(14, form.getQueryType());
			stmt.setString(15, form.getSortMark());
			stmt.setString(16, form.getColumnId());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new GridColumnDAOException("[异常分析] 当调用GridColumnDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[UPDATE ADM_GRIDCOLUMN SET category_id = ? ,cellwidth = ? ,coldt = ? ,collb = ? ,colnm = ? ,comm = ? ,displaymk = ? ,gid = ? ,groupnum = ? ,lov_dtp = ? ,orderSeq = ? ,pk = ? ,qrymk = ? ,qrytp = ? ,sortmk = ? WHERE colid = ? ]\n[异常分析] 当前SQL参数为:[\n" + this.form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally { // 关闭连接
			closeStatement();
			closeConnection();
		}
	}
	public void remove() throws GridColumnDAOException, ConnectionDAOException {
		getConnection();
		try {
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" colid IN (");
			// A null columnId becomes "". Since "".split(",") yields one empty string, the
			// statement still gets one placeholder, bound to "".
			String columnIds = this.form.getColumnId() == null ? "" : this.form.getColumnId();
			// For example, "3, 5,8" splits into three ids, giving " WHERE colid IN (?,?,?)" bound
			// to "3", "5" and "8" after trimming.
			String[] ids = columnIds.split(",");
			for (int i = 0; i < ids.length; i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");

			log.info("GridColumnDAO.remove().PrepareSQL = DELETE FROM ADM_GRIDCOLUMN" + condition.toString());
			stmt = conn.prepareStatement("DELETE FROM ADM_GRIDCOLUMN" + condition.toString());
			for (int i = 0; i < ids.length; i++) {
				stmt.setString(i + 1, ids[i].trim());
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message shows only the base DELETE text, not the generated IN list; the ids can
			// be read from the form dump.
			throw new GridColumnDAOException("[异常分析] 当调用GridColumnDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[DELETE FROM ADM_GRIDCOLUMN]\n[异常分析] 当前SQL参数为:[\n" +  this.form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally { // 关闭连接
			closeStatement();
			closeConnection();
		}
	}
	public ArrayList getAllGridColumn() throws GridColumnDAOException, ConnectionDAOException{
		// Goes through runQuerySql, so this SQL also passes through getQuerySQL with the form.
		return runQuerySql("SELECT v_adm_gridcolumn.category_id,v_adm_gridcolumn.cellwidth,v_adm_gridcolumn.coldt,v_adm_gridcolumn.colid,v_adm_gridcolumn.collb,v_adm_gridcolumn.colnm,v_adm_gridcolumn.comm,v_adm_gridcolumn.displaymk,v_adm_gridcolumn.gid,v_adm_gridcolumn.groupnum,v_adm_gridcolumn.lov_dtp,v_adm_gridcolumn.orderSeq,v_adm_gridcolumn.pk,v_adm_gridcolumn.qrymk,v_adm_gridcolumn.qrytp,v_adm_gridcolumn.sortmk,v_adm_gridcolumn.sortmknm,v_adm_gridcolumn.qrytynm,v_adm_gridcolumn.lov_dtpnm,v_adm_gridcolumn.qrymknm,v_adm_gridcolumn.coldtnm,v_adm_gridcolumn.pknm,v_adm_gridcolumn.displaymknm FROM v_adm_gridcolumn");
	}
	public ArrayList getGridColumnById(String id) throws GridColumnDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("GridColumnDAO.getGridColumnById().PrepareSQL = SELECT category_id,cellwidth,coldt,colid,collb,colnm,comm,displaymk,gid,groupnum,lov_dtp,orderSeq,pk,qrymk,qrytp,sortmk,sortmknm,qrytynm,lov_dtpnm,qrymknm,coldtnm,pknm,displaymknm FROM v_adm_gridcolumn WHERE colid = ? ");
			// Unlike runQuerySql, this binds id as a parameter and skips getQuerySQL. Each
			// matching row becomes one GridColumnForm.
			stmt = conn.prepareStatement("SELECT category_id,cellwidth,coldt,colid,collb,colnm,comm,displaymk,gid,groupnum,lov_dtp,orderSeq,pk,qrymk,qrytp,sortmk,sortmknm,qrytynm,lov_dtpnm,qrymknm,coldtnm,pknm,displaymknm FROM v_adm_gridcolumn WHERE colid = ? ");
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				GridColumnForm form = new GridColumnForm();
				form.setCategoryId(result.getString("category_id"));
				form.setCellwidth(result.getString("cellwidth"));
				form.setColumnDataType(result.getString("coldt"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnName(result.getString("colnm"));
				form.setComm(result.getString("comm"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setGridId(result.getString("gid"));
				form.setGroupnum(result.getString("groupnum"));
				form.setLovDataType(result.getString("lov_dtp"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setQueryType(result.getString("qrytp"));
				form.setSortMark(result.getString("sortmk"));
				form.setColumnId(result.getString("colid"));
				form.setSortmknm(result.getString("sortmknm"));
				form.setQrytynm(result.getString("qrytynm"));
				form.setLov_dtpnm(result.getString("lov_dtpnm"));
				form.setQrymknm(result.getString("qrymknm"));
				form.setColdtnm(result.getString("coldtnm"));
				form.setPknm(result.getString("pknm"));
				form.setDisplaymknm(result.getString("displaymknm"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new GridColumnDAOException("[异常分析] 当调用GridColumnDAO.getGridColumnByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT category_id,cellwidth,coldt,colid,collb,colnm,comm,displaymk,gid,groupnum,lov_dtp,orderSeq,pk,qrymk,qrytp,sortmk,sortmknm,qrytynm,lov_dtpnm,qrymknm,coldtnm,pknm,displaymknm FROM v_adm_gridcolumn WHERE colid = ? ]\n[异常分析] 当前SQL参数为:[" + id + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally { // 关闭连接
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	public ArrayList getGridColumnByCond(String condition) throws GridColumnDAOException, ConnectionDAOException {
		// condition is appended directly after FROM v_adm_gridcolumn, so it must start with a
		// space, as in " WHERE gid = '7' ORDER BY orderSeq".
		return runQuerySql("SELECT v_adm_gridcolumn.category_id,v_adm_gridcolumn.cellwidth,v_adm_gridcolumn.coldt,v_adm_gridcolumn.colid,v_adm_gridcolumn.collb,v_adm_gridcolumn.colnm,v_adm_gridcolumn.comm,v_adm_gridcolumn.displaymk,v_adm_gridcolumn.gid,v_adm_gridcolumn.groupnum,v_adm_gridcolumn.lov_dtp,v_adm_gridcolumn.orderSeq,v_adm_gridcolumn.pk,v_adm_gridcolumn.qrymk,v_adm_gridcolumn.qrytp,v_adm_gridcolumn.sortmk,v_adm_gridcolumn.sortmknm,v_adm_gridcolumn.qrytynm,v_adm_gridcolumn.lov_dtpnm,v_adm_gridcolumn.qrymknm,v_adm_gridcolumn.coldtnm,v_adm_gridcolumn.pknm,v_adm_gridcolumn.displaymknm FROM v_adm_gridcolumn" + condition);
	}
	public ArrayList runQuerySql(String sql) throws GridColumnDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// The statement that runs is whatever getQuerySQL returns for sql and this.form. That same
		// text is what gets logged and reported on failure.
		String querySQL = getQuerySQL(sql, this.form);
		try {
			log.info("GridColumnDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				// The local form shadows the field. Each row gets a new object, so the list
				// entries are independent and this.form is not touched.
				GridColumnForm form = new GridColumnForm();
				form.setCategoryId(result.getString("category_id"));
				form.setCellwidth(result.getString("cellwidth"));
				form.setColumnDataType(result.getString("coldt"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnName(result.getString("colnm"));
				form.setComm(result.getString("comm"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setGridId(result.getString("gid"));
				form.setGroupnum(result.getString("groupnum"));
				form.setLovDataType(result.getString("lov_dtp"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setQueryType(result.getString("qrytp"));
				form.setSortMark(result.getString("sortmk"));
				// All 23 labels are read by name, so any SQL passed in, such as the SELECT * from
				// GridColumn.searchGridColumn, must return every one of them or getString throws
				// an SQLException.
				form.setColumnId(result.getString("colid"));
				form.setSortmknm(result.getString("sortmknm"));
				form.setQrytynm(result.getString("qrytynm"));
				form.setLov_dtpnm(result.getString("lov_dtpnm"));
				form.setQrymknm(result.getString("qrymknm"));
				form.setColdtnm(result.getString("coldtnm"));
				form.setPknm(result.getString("pknm"));
				form.setDisplaymknm(result.getString("displaymknm"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new GridColumnDAOException("[异常分析] 当调用GridColumnDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + querySQL + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally { // 关闭连接
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	public void runUpdateSql(String sql) throws GridColumnDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("GridColumnDAO.runUpdateSql().PrepareSQL = " + sql);
			// Executes sql exactly as given, with no bound parameters and no getQuerySQL step.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new GridColumnDAOException("[异常分析] 当调用GridColumnDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally { // 关闭连接
			closeStatement();
			closeConnection();
		}
	}
	public String getCountByCond(String condition) throws GridColumnDAOException, ConnectionDAOException {
		getConnection();
		String count = "";
		try {
			log.info("GridColumnDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_adm_gridcolumn" + condition);
			// As in getGridColumnByCond, condition follows FROM directly and must begin with a
			// space.
			stmt = conn.prepareStatement("SELECT COUNT(1) FROM v_adm_gridcolumn" + condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// Reads the first column under the name the metadata reports for it. count stays
				// "" when no row comes back, and with several rows the last one wins.
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new GridColumnDAOException("[异常分析] 当调用GridColumnDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_adm_gridcolumn" + condition + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally { // 关闭连接
			closeStatement();
			closeConnection();
		}
		return count;
	}
	public String getCount() throws GridColumnDAOException, ConnectionDAOException {
		getConnection();
		// Defaults to "0". When getCountSQL yields nothing, the connection opened above is closed
		// here, because the try/finally below is never entered.
		String count = "0";
		String countSQL = getCountSQL();
		if (countSQL == null || countSQL.equals("")) { // 判断当前SQL是否为空
			closeConnection();
			return count;
		}
		try {
			log.info("GridColumnDAO.getCount().PrepareSQL = " + countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new GridColumnDAOException("[异常分析] 当调用GridColumnDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:[" + countSQL + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally { // 关闭连接
			closeStatement();
			closeConnection();
		}
		return count;
	}
	public ArrayList simplexResult(String sql) throws GridColumnDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("GridColumnDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// Flattens all rows into one list, row by row and column by column. For example, 2
				// rows of 3 columns give 6 strings, and the row boundaries are lost.
				for (int i = 0; i < rsmd.getColumnCount(); i++) { // 逐列取值
					  al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new GridColumnDAOException("[异常分析] 当调用GridColumnDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally { // 关闭连接
			closeStatement();
			closeConnection();
		}
		return al;
	}
	public ArrayList multiResult(String sql) throws GridColumnDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("GridColumnDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// Keeps the row shape: one String[] per row, sized to the column count from the
			// metadata.
			int columnCount = rsmd.getColumnCount(); // 取得列数
			while (result.next()) { // 每行生成一个数组
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) { // 逐列取值
						bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new GridColumnDAOException("[异常分析] 当调用GridColumnDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally { // 关闭连接
			closeStatement();
			closeConnection();
		}
		return al;
	}
	public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws GridColumnDAOException, ConnectionDAOException {
		// Sized before the call and returned in OUT-parameter order.
		String[] outParams = new String[outParamsLength]; // 生成OUT参数
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call "); // 过程关键字
		prepareName.append(procedureName);
		// Builds the JDBC call text with one ? per IN and OUT parameter. For example, 2 inputs and
		// 1 output give "call name(?,?,?)", and with no parameters no parentheses are added,
		// giving "call name".
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?"); // 参数
			if (i == inParams.length + outParamsLength - 1) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}
		try {
			getConnection();
			log.info("GridColumnDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++) { // 填充IN参数
				cStmt.setString(i + 1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++) { // OUT参数
				// OUT parameters follow the IN ones, so with 2 inputs the first output sits at
				// position 3. Each is registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) { // 取得OUT参数
				// A null OUT value is returned as "", so callers never see null entries.
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? ""
								: cStmt.getString(inParams.length + i + 1);
			}
		} catch (SQLException se) {
			throw new GridColumnDAOException("[异常分析] 当调用GridColumnDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally { // 关闭连接
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}
