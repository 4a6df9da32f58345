/*
 * Reads and writes rows of the adm_operclass_data table and reads the v_adm_operclass_data view,
 * moving values between JDBC statements and OperClassDataForm beans. The form given to the
 * constructor is kept for the DAO's whole life: create, store and remove take their bind values
 * from it, and runQuerySql hands it to the inherited getQuerySQL when building the final query.
 * Each public method opens a connection through the inherited getConnection, works on the
 * inherited conn, stmt, result, rsmd or cStmt fields, and closes them in a finally block. Because
 * calls on one instance share those fields, one call should finish before the next starts.
 * SQLExceptions are rethrown as OperClassDataDAOException with the SQL text, the parameters and
 * the driver message.
 */
package org.solvelor.application.epb.operclassdata.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.operclassdata.bean.OperClassDataForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Data access object for one operator-class data bean. Write methods bind every column by position
 * from the held form. Read methods build a fresh OperClassDataForm per row.
 */
public class OperClassDataDAO extends AbstractDAO {

	/**
	 * Source of bind values for create, store and remove, and the second argument to getQuerySQL.
	 * The query methods build their own local forms for results and leave this field untouched.
	 */
	private OperClassDataForm form = null;

	/**
	 * Only stores the form and runs the inherited setup calls, so conn, stmt and log are ready
	 * before any other method is used. No connection is opened here.
	 */
	public OperClassDataDAO(OperClassDataForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * Inserts one row built from the held form. The column list is in alphabetical order, so
	 * attribute10 comes right after attribute1. Each setString index must follow that list, not
	 * the attribute numbering: attribute10 binds at 2 and attribute2 at 3. Synchronized on this
	 * instance, unlike the other methods.
	 */
	public synchronized void create() throws OperClassDataDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log
					.info("OperClassDataDAO.create().PrepareSQL = INSERT INTO adm_operclass_data (attribute1,attribute10,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9,calfunid,classdtlcd,classdtlid,classdtlname,classdtlvalue,classtpath,comm,crtoperid,crtopernm,crtopersessid,crttime,data_level,definestr,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,operclassid,p_classdtlid,sortseq) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			stmt = conn
					.prepareStatement("INSERT INTO adm_operclass_data (attribute1,attribute10,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9,calfunid,classdtlcd,classdtlid,classdtlname,classdtlvalue,classtpath,comm,crtoperid,crtopernm,crtopersessid,crttime,data_level,definestr,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,operclassid,p_classdtlid,sortseq) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			stmt.setString(1, form.getAttribute1());
			stmt.setString(2, form.getAttribute10());
			stmt.setString(3, form.getAttribute2());
			stmt.setString(4, form.getAttribute3());
			stmt.setString(5, form.getAttribute4());
			stmt.setString(6, form.getAttribute5());
			stmt.setString(7, form.getAttribute6());
			stmt.setString(8, form.getAttribute7());
			stmt.setString(9, form.getAttribute8());
			stmt.setString(10, form.getAttribute9());
			stmt.setString(11, form.getCalfunid());
			stmt.setString(12, form.getClassdtlcd());
			stmt.setString(13, form.getClassdtlid());
			stmt.setString(14, form.getClassdtlname());
			stmt.setString(15, form.getClassdtlvalue());
			stmt.setString(16, form.getClasstpath());
			stmt.setString(17, form.getComm());
			stmt.setString(18, form.getCrtoperid());
			stmt.setString(19, form.getCrtopernm());
			stmt.setString(20, form.getCrtopersessid());
			stmt.setString(21, form.getCrttime());
			stmt.setString(22, form.getDataLevel());
			stmt.setString(23, form.getDefinestr());
			stmt.setString(24, form.getEnabled());
			stmt.setString(25, form.getLstchgoperid());
			stmt.setString(26, form.getLstchgopernm());
			stmt.setString(27, form.getLstchgopersessid());
			stmt.setString(28, form.getLstchgtime());
			stmt.setString(29, form.getOperclassid());
			stmt.setString(30, form.getPClassdtlid());
			stmt.setString(31, form.getSortseq());
			// The affected-row count is not read. Success means only that the driver raised no
			// SQLException.
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message embeds form.toString(), so every value being inserted appears in the
			// exception text.
			throw new OperClassDataDAOException(
					"[异常分析] 当调用OperClassDataDAO.insert()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[INSERT INTO adm_operclass_data (attribute1,attribute10,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9,calfunid,classdtlcd,classdtlid,classdtlname,classdtlvalue,classtpath,comm,crtoperid,crtopernm,crtopersessid,crttime,data_level,definestr,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,operclassid,p_classdtlid,sortseq) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Runs on both success and failure. The statement is closed before its connection.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Overwrites all 31 columns of the row whose classdtlid equals the form's classdtlid.
	 * classdtlid is bound twice from the same getter, in SET at 13 and in WHERE at 32. A row's key
	 * therefore cannot be changed through this method. If no row matches, nothing changes and no
	 * error is raised.
	 */
	public void store() throws OperClassDataDAOException, ConnectionDAOException {
		getConnection();
		try {
			log
					.info("OperClassDataDAO.store().PrepareSQL = UPDATE adm_operclass_data SET attribute1 = ? ,attribute10 = ? ,attribute2 = ? ,attribute3 = ? ,attribute4 = ? ,attribute5 = ? ,attribute6 = ? ,attribute7 = ? ,attribute8 = ? ,attribute9 = ? ,calfunid = ? ,classdtlcd = ? ,classdtlid = ? ,classdtlname = ? ,classdtlvalue = ? ,classtpath = ? ,comm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,data_level = ? ,definestr = ? ,enabled = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,operclassid = ? ,p_classdtlid = ? ,sortseq = ? WHERE classdtlid = ? ");
			stmt = conn
					.prepareStatement("UPDATE adm_operclass_data SET attribute1 = ? ,attribute10 = ? ,attribute2 = ? ,attribute3 = ? ,attribute4 = ? ,attribute5 = ? ,attribute6 = ? ,attribute7 = ? ,attribute8 = ? ,attribute9 = ? ,calfunid = ? ,classdtlcd = ? ,classdtlid = ? ,classdtlname = ? ,classdtlvalue = ? ,classtpath = ? ,comm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,data_level = ? ,definestr = ? ,enabled = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,operclassid = ? ,p_classdtlid = ? ,sortseq = ? WHERE classdtlid = ? ");
			stmt.setString(1, form.getAttribute1());
			stmt.setString(2, form.getAttribute10());
			stmt.setString(3, form.getAttribute2());
			stmt.setString(4, form.getAttribute3());
			stmt.setString(5, form.getAttribute4());
			stmt.setString(6, form.getAttribute5());
			stmt.setString(7, form.getAttribute6());
			stmt.setString(8, form.getAttribute7());
			stmt.setString(9, form.getAttribute8());
			stmt.setString(10, form.getAttribute9());
			stmt.setString(11, form.getCalfunid());
			stmt.setString(12, form.getClassdtlcd());
			stmt.setString(13, form.getClassdtlid());
			stmt.setString(14, form.getClassdtlname());
			stmt.setString(15, form.getClassdtlvalue());
			stmt.setString(16, form.getClasstpath());
			stmt.setString(17, form.getComm());
			stmt.setString(18, form.getCrtoperid());
			stmt.setString(19, form.getCrtopernm());
			stmt.setString(20, form.getCrtopersessid());
			stmt.setString(21, form.getCrttime());
			stmt.setString(22, form.getDataLevel());
			stmt.setString(23, form.getDefinestr());
			stmt.setString(24, form.getEnabled());
			stmt.setString(25, form.getLstchgoperid());
			stmt.setString(26, form.getLstchgopernm());
			stmt.setString(27, form.getLstchgopersessid());
			stmt.setString(28, form.getLstchgtime());
			stmt.setString(29, form.getOperclassid());
			stmt.setString(30, form.getPClassdtlid());
			stmt.setString(31, form.getSortseq());
			// Parameter 32 is the WHERE key. It must stay the last index because it follows the 31
			// SET placeholders.
			stmt.setString(32, form.getClassdtlid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new OperClassDataDAOException(
					"[异常分析] 当调用OperClassDataDAO.store()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[UPDATE adm_operclass_data SET attribute1 = ? ,attribute10 = ? ,attribute2 = ? ,attribute3 = ? ,attribute4 = ? ,attribute5 = ? ,attribute6 = ? ,attribute7 = ? ,attribute8 = ? ,attribute9 = ? ,calfunid = ? ,classdtlcd = ? ,classdtlid = ? ,classdtlname = ? ,classdtlvalue = ? ,classtpath = ? ,comm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,data_level = ? ,definestr = ? ,enabled = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,operclassid = ? ,p_classdtlid = ? ,sortseq = ? WHERE classdtlid = ? ]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Deletes every row whose classdtlid is in the comma-separated list held in the form's
	 * classdtlid. For "'a','b'", splitIdList gives [a, b], the SQL becomes "DELETE FROM
	 * adm_operclass_data WHERE classdtlid IN (?,?)", and a and b are bound at 1 and 2. A null id
	 * list yields one null parameter. Under SQL semantics, IN (NULL) matches no row, so nothing is
	 * deleted.
	 */
	public void remove() throws OperClassDataDAOException, ConnectionDAOException {
		getConnection();
		try {
			String[] ids = splitIdList(form.getClassdtlid());
			StringBuffer condition = new java.lang.StringBuffer();
			condition.append(" WHERE");
			condition.append(" classdtlid IN (");
			// Writes one placeholder per id, with a comma before each one except the first. Three
			// ids give "(?,?,?)", which keeps the placeholder count equal to the number of bind
			// calls below.
			for (int i = 0; i < ids.length; i++) {
				if (i > 0)
					condition.append(",");
				condition.append("?");
			}
			condition.append(")");
			log
					.info("OperClassDataDAO.remove().PrepareSQL = DELETE FROM adm_operclass_data"
							+ condition.toString());
			stmt = conn
					.prepareStatement("DELETE FROM adm_operclass_data"
							+ condition.toString());
			// JDBC parameter indexes start at 1, hence i + 1.
			for (int i = 0; i < ids.length; i++) {
				stmt.setString(i + 1, ids[i]);
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new OperClassDataDAOException(
					"[异常分析] 当调用OperClassDataDAO.remove()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[DELETE FROM adm_operclass_data]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Turns a comma-separated id list into bare values. Each piece is trimmed. If it is wrapped in
	 * single quotes, one outer pair is stripped and doubled quotes inside are turned into single
	 * ones. Example: " 'O''Neil' , x" gives ["O'Neil", "x"]. The length check leaves a lone "'" as
	 * it is. String.split drops trailing empty pieces, so "a,," gives ["a"], while ",a" gives ["",
	 * "a"] and "" gives [""].
	 */
	private static String[] splitIdList(String idList) {
		if (idList == null)
			return new String[] { null };
		String[] ids = idList.split(",");
		for (int i = 0; i < ids.length; i++) {
			String id = ids[i].trim();
			if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'"))
				id = id.substring(1, id.length() - 1).replace("''", "'");
			ids[i] = id;
		}
		return ids;
	}

	/**
	 * Returns every row of the view. The SQL still passes through getQuerySQL inside runQuerySql,
	 * so the held form can shape the query actually run.
	 */
	public ArrayList getAllOperClassData() throws OperClassDataDAOException, ConnectionDAOException {
		return runQuerySql("SELECT v_adm_operclass_data.attribute1,v_adm_operclass_data.attribute10,v_adm_operclass_data.attribute2,v_adm_operclass_data.attribute3,v_adm_operclass_data.attribute4,v_adm_operclass_data.attribute5,v_adm_operclass_data.attribute6,v_adm_operclass_data.attribute7,v_adm_operclass_data.attribute8,v_adm_operclass_data.attribute9,v_adm_operclass_data.calfunid,v_adm_operclass_data.classdtlcd,v_adm_operclass_data.classdtlid,v_adm_operclass_data.classdtlname,v_adm_operclass_data.classdtlvalue,v_adm_operclass_data.classtpath,v_adm_operclass_data.comm,v_adm_operclass_data.crtoperid,v_adm_operclass_data.crtopernm,v_adm_operclass_data.crtopersessid,v_adm_operclass_data.crttime,v_adm_operclass_data.data_level,v_adm_operclass_data.definestr,v_adm_operclass_data.enabled,v_adm_operclass_data.lstchgoperid,v_adm_operclass_data.lstchgopernm,v_adm_operclass_data.lstchgopersessid,v_adm_operclass_data.lstchgtime,v_adm_operclass_data.operclassid,v_adm_operclass_data.p_classdtlid,v_adm_operclass_data.sortseq,v_adm_operclass_data.operclasscd,v_adm_operclass_data.operclassnm,v_adm_operclass_data.metadata,v_adm_operclass_data.classtp,v_adm_operclass_data.enabledname,v_adm_operclass_data.calfunname,v_adm_operclass_data.data_level_name,v_adm_operclass_data.p_classdtlname,v_adm_operclass_data.p_classdtlcd,v_adm_operclass_data.p_sortseq FROM v_adm_operclass_data");
	}

	/**
	 * Returns the rows of the view whose classdtlid equals id, usually zero or one. The list is
	 * empty when nothing matches. The id is bound as a parameter and, unlike runQuerySql, this
	 * query does not go through getQuerySQL.
	 */
	public ArrayList getOperClassDataById(String id) throws OperClassDataDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log
					.info("OperClassDataDAO.getOperClassDataById().PrepareSQL = SELECT attribute1,attribute10,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9,calfunid,classdtlcd,classdtlid,classdtlname,classdtlvalue,classtpath,comm,crtoperid,crtopernm,crtopersessid,crttime,data_level,definestr,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,operclassid,p_classdtlid,sortseq,operclasscd,operclassnm,metadata,classtp,enabledname,calfunname,data_level_name,p_classdtlname,p_classdtlcd,p_sortseq FROM v_adm_operclass_data WHERE classdtlid = ? ");
			stmt = conn
					.prepareStatement("SELECT attribute1,attribute10,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9,calfunid,classdtlcd,classdtlid,classdtlname,classdtlvalue,classtpath,comm,crtoperid,crtopernm,crtopersessid,crttime,data_level,definestr,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,operclassid,p_classdtlid,sortseq,operclasscd,operclassnm,metadata,classtp,enabledname,calfunname,data_level_name,p_classdtlname,p_classdtlcd,p_sortseq FROM v_adm_operclass_data WHERE classdtlid = ? ");
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field, so the field keeps the caller's bean while
				// each row gets its own new bean.
				OperClassDataForm form = new OperClassDataForm();
				form.setAttribute1(result.getString("attribute1"));
				form.setAttribute10(result.getString("attribute10"));
				form.setAttribute2(result.getString("attribute2"));
				form.setAttribute3(result.getString("attribute3"));
				form.setAttribute4(result.getString("attribute4"));
				form.setAttribute5(result.getString("attribute5"));
				form.setAttribute6(result.getString("attribute6"));
				form.setAttribute7(result.getString("attribute7"));
				form.setAttribute8(result.getString("attribute8"));
				form.setAttribute9(result.getString("attribute9"));
				form.setCalfunid(result.getString("calfunid"));
				form.setClassdtlcd(result.getString("classdtlcd"));
				form.setClassdtlid(result.getString("classdtlid"));
				form.setClassdtlname(result.getString("classdtlname"));
				form.setClassdtlvalue(result.getString("classdtlvalue"));
				form.setClasstpath(result.getString("classtpath"));
				form.setComm(result.getString("comm"));
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setDataLevel(result.getString("data_level"));
				form.setDefinestr(result.getString("definestr"));
				form.setEnabled(result.getString("enabled"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setOperclassid(result.getString("operclassid"));
				form.setPClassdtlid(result.getString("p_classdtlid"));
				form.setSortseq(result.getString("sortseq"));
				form.setOperclasscd(result.getString("operclasscd"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setMetadata(result.getString("metadata"));
				form.setClasstp(result.getString("classtp"));
				form.setEnabledName(result.getString("enabledname"));
				form.setCalfunname(result.getString("calfunname"));
				form.setDataLevelName(result.getString("data_level_name"));
				form.setPClassdtlname(result.getString("p_classdtlname"));
				form.setPClassdtlcd(result.getString("p_classdtlcd"));
				form.setPSortseq(result.getString("p_sortseq"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new OperClassDataDAOException(
					"[异常分析] 当调用OperClassDataDAO.getOperClassDataByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[SELECT attribute1,attribute10,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9,calfunid,classdtlcd,classdtlid,classdtlname,classdtlvalue,classtpath,comm,crtoperid,crtopernm,crtopersessid,crttime,data_level,definestr,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,operclassid,p_classdtlid,sortseq,operclasscd,operclassnm,metadata,classtp,enabledname,calfunname,data_level_name,p_classdtlname,p_classdtlcd,p_sortseq FROM v_adm_operclass_data WHERE classdtlid = ? ]\n"
							+ "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// The result set is closed first, then its statement, then the connection.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * The condition is appended directly after the view name with no space added. It must
	 * therefore begin with one, as in " WHERE enabled = '1'". An empty string returns all rows.
	 */
	public ArrayList getOperClassDataByCond(String condition) throws OperClassDataDAOException, ConnectionDAOException {
		return runQuerySql("SELECT v_adm_operclass_data.attribute1,v_adm_operclass_data.attribute10,v_adm_operclass_data.attribute2,v_adm_operclass_data.attribute3,v_adm_operclass_data.attribute4,v_adm_operclass_data.attribute5,v_adm_operclass_data.attribute6,v_adm_operclass_data.attribute7,v_adm_operclass_data.attribute8,v_adm_operclass_data.attribute9,v_adm_operclass_data.calfunid,v_adm_operclass_data.classdtlcd,v_adm_operclass_data.classdtlid,v_adm_operclass_data.classdtlname,v_adm_operclass_data.classdtlvalue,v_adm_operclass_data.classtpath,v_adm_operclass_data.comm,v_adm_operclass_data.crtoperid,v_adm_operclass_data.crtopernm,v_adm_operclass_data.crtopersessid,v_adm_operclass_data.crttime,v_adm_operclass_data.data_level,v_adm_operclass_data.definestr,v_adm_operclass_data.enabled,v_adm_operclass_data.lstchgoperid,v_adm_operclass_data.lstchgopernm,v_adm_operclass_data.lstchgopersessid,v_adm_operclass_data.lstchgtime,v_adm_operclass_data.operclassid,v_adm_operclass_data.p_classdtlid,v_adm_operclass_data.sortseq,v_adm_operclass_data.operclasscd,v_adm_operclass_data.operclassnm,v_adm_operclass_data.metadata,v_adm_operclass_data.classtp,v_adm_operclass_data.enabledname,v_adm_operclass_data.calfunname,v_adm_operclass_data.data_level_name,v_adm_operclass_data.p_classdtlname,v_adm_operclass_data.p_classdtlcd,v_adm_operclass_data.p_sortseq FROM v_adm_operclass_data"
				+ condition);
	}

	/**
	 * Passes sql and the held form through the inherited getQuerySQL, then prepares and runs the
	 * resulting text with no bind parameters. Every column is read by name, so the final query
	 * must return all 41 columns with these exact labels. A missing label makes getString throw,
	 * which is wrapped below. The logged and reported SQL are the transformed text, not the
	 * argument.
	 */
	public ArrayList runQuerySql(String sql) throws OperClassDataDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		String querySQL = getQuerySQL(sql, form);
		try {
			log.info("OperClassDataDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field, as in getOperClassDataById. Each row becomes
				// a separate bean added to the list in result-set order.
				OperClassDataForm form = new OperClassDataForm();
				form.setAttribute1(result.getString("attribute1"));
				form.setAttribute10(result.getString("attribute10"));
				form.setAttribute2(result.getString("attribute2"));
				form.setAttribute3(result.getString("attribute3"));
				form.setAttribute4(result.getString("attribute4"));
				form.setAttribute5(result.getString("attribute5"));
				form.setAttribute6(result.getString("attribute6"));
				form.setAttribute7(result.getString("attribute7"));
				form.setAttribute8(result.getString("attribute8"));
				form.setAttribute9(result.getString("attribute9"));
				form.setCalfunid(result.getString("calfunid"));
				form.setClassdtlcd(result.getString("classdtlcd"));
				form.setClassdtlid(result.getString("classdtlid"));
				form.setClassdtlname(result.getString("classdtlname"));
				form.setClassdtlvalue(result.getString("classdtlvalue"));
				form.setClasstpath(result.getString("classtpath"));
				form.setComm(result.getString("comm"));
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setDataLevel(result.getString("data_level"));
				form.setDefinestr(result.getString("definestr"));
				form.setEnabled(result.getString("enabled"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setOperclassid(result.getString("operclassid"));
				form.setPClassdtlid(result.getString("p_classdtlid"));
				form.setSortseq(result.getString("sortseq"));
				form.setOperclasscd(result.getString("operclasscd"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setMetadata(result.getString("metadata"));
				form.setClasstp(result.getString("classtp"));
				form.setEnabledName(result.getString("enabledname"));
				form.setCalfunname(result.getString("calfunname"));
				form.setDataLevelName(result.getString("data_level_name"));
				form.setPClassdtlname(result.getString("p_classdtlname"));
				form.setPClassdtlcd(result.getString("p_classdtlcd"));
				form.setPSortseq(result.getString("p_sortseq"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new OperClassDataDAOException(
					"[异常分析] 当调用OperClassDataDAO.runQuerySql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Runs any statement text as given, with no parameters. Row counts and generated keys are
	 * discarded.
	 */
	public void runUpdateSql(String sql) throws OperClassDataDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("OperClassDataDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new OperClassDataDAOException(
					"[异常分析] 当调用OperClassDataDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Counts rows of the view that match condition and returns the count as text. The condition
	 * needs a leading space, as with getOperClassDataByCond. The count starts as an empty string,
	 * not "0", so the caller sees "" if the query returns no row.
	 */
	public String getCountByCond(String condition) throws OperClassDataDAOException, ConnectionDAOException {
		getConnection();
		String count = "";
		try {
			log
					.info("OperClassDataDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_adm_operclass_data"
							+ condition);
			stmt = conn
					.prepareStatement("SELECT COUNT(1) FROM v_adm_operclass_data"
							+ condition);
			result = stmt.executeQuery();
			// The column is read by the label reported in the metadata rather than a fixed name,
			// because the label a database gives COUNT(1) differs between products.
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// If several rows came back, the last one wins. A plain COUNT gives exactly one
				// row.
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new OperClassDataDAOException(
					"[异常分析] 当调用OperClassDataDAO.getCountByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_adm_operclass_data"
							+ condition + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

		return count;
	}

	/**
	 * Runs the count SQL supplied by the inherited getCountSQL. If that is null or empty, no
	 * statement is prepared, the connection is closed in the else branch, and "0" is returned.
	 * Otherwise the first column of the last row is returned as text.
	 */
	public String getCount() throws OperClassDataDAOException, ConnectionDAOException {
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		// The whole try statement is the body of this if, so its finally block runs only when a
		// query was actually prepared. The else branch then closes the connection on its own.
		if (countSQL != null && !countSQL.equals(""))
			try {
				log.info("OperClassDataDAO.getCount().PrepareSQL = "
						+ countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new OperClassDataDAOException(
						"[异常分析] 当调用OperClassDataDAO.getCount()时发生异常:\n"
								+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
								+ "[异常分析] 异常信息为:" + se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		else
			closeConnection();
		return count;
	}

	/**
	 * Flattens every column of every row into one list in row-major order. A result of 2 rows and
	 * 3 columns gives 6 entries: row 1 columns 1 to 3, then row 2 columns 1 to 3. Column values
	 * are read by position, so any SELECT works.
	 */
	public ArrayList simplexResult(String sql) throws OperClassDataDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("OperClassDataDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// The column count is read from the metadata on each pass, and indexes are shifted
				// by one because JDBC columns start at 1.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new OperClassDataDAOException(
					"[异常分析] 当调用OperClassDataDAO.simplexResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Calls a stored procedure with all inputs first and all outputs after them, every output as
	 * VARCHAR. With 2 inputs and outParamsLength 1, the call text is "call name(?,?,?)": inputs
	 * bind at 1 and 2 and the output is registered at 3. When inputs and outputs are both zero,
	 * the loop never runs and the text is just "call name" with no parentheses.
	 */
	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws OperClassDataDAOException,
			ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new java.lang.StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Adds "(" before the first placeholder and ")" after the last, with commas between. The
		// placeholder count therefore equals inParams.length + outParamsLength.
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0)
				prepareName.append("(");
			prepareName.append("?");
			if (i == inParams.length + outParamsLength - 1)
				prepareName.append(")");
			else
				prepareName.append(",");
		}
		// Here getConnection sits inside the try. If it fails, the finally block still runs the
		// close calls.
		try {
			getConnection();
			log.info("OperClassDataDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++) {
				// Output positions come directly after the inputs. The same offset,
				// inParams.length + i + 1, must be used when reading them back below.
				cStmt.registerOutParameter(inParams.length + i + 1,
						java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				// A null output becomes an empty string, so the caller never sees null in the
				// returned array.
				outParams[i] = (cStmt.getString(inParams.length + i + 1) == null ? ""
						: cStmt.getString(inParams.length + i + 1));
			}
		} catch (SQLException se) {
			throw new OperClassDataDAOException(
					"[异常分析] 当调用OperClassDataDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + prepareName.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		// The array length always equals outParamsLength, holding the outputs in registration
		// order.
		return outParams;
	}
}
