/*
 * Stores and reads access-audit records. Writes go to table his_log_adt_app, while reads, counts
 * and condition queries go to view V_HIS_LOG_ADT_APP, which also supplies login, client and
 * session columns. Each public method opens with getConnection, prepares SQL on the inherited conn
 * into the inherited stmt or cStmt, maps rows into HisLogAdtAppForm objects or plain strings, and
 * releases statement and connection in finally. SQLException, or any Exception in create, create2
 * and runQuerySql, is rethrown as HisLogAdtAppDAOException carrying the SQL and parameters. The
 * description text lives in a CLOB column, which the insert paths fill in a second step after
 * inserting EMPTY_CLOB().
 */
package org.solvelor.application.epb.hislogadtapp.dao;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Reader;
import java.io.StringReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import oracle.sql.CLOB;

import org.solvelor.application.epb.hislogadtapp.bean.HisLogAdtAppForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * HIS系统功能访问审计-数据访问对象DAO。
 */
public class HisLogAdtAppDAO extends AbstractDAO {

	/** 定义封装His功能访问审计类HisLogAdtAppForm的对象 */
	private HisLogAdtAppForm form = null;

	/**
	 * HisLogAdtAppDAO构造函数。<br/>
	 * @param form HisLogAdtAppForm 要操作的His功能访问审计对象，存储在该变量中
	 * @throws ConnectionDAOException 
	 */
	public HisLogAdtAppDAO(HisLogAdtAppForm form) throws ConnectionDAOException {
		// The stored form supplies every bound value for create, store and remove, and it is the
		// object handed to getQuerySQL in runQuerySql.
		this.form = form;
		getInstance();//获取实例
		getLogInstance();//获得日志记录
	}

	/**
	 * 保存His功能访问审计。<br/>
	 * @throws ConnectionDAOException 
	 * @throws HisLogAdtAppDAOException 
	 */
	public synchronized void create() throws HisLogAdtAppDAOException,
			ConnectionDAOException {
		// Inserts one row, then fills its description. Oracle's EMPTY_CLOB() puts an empty LOB
		// locator into actiondesc. The second statement selects that locator FOR UPDATE, which
		// locks the row and yields a writable locator. The insert must come first because the LOB
		// cannot be written before the row holding it exists.
		getConnection();
		try {
			log.info("HisLogAdtAppDAO.create().PrepareSQL = "
					+ "INSERT INTO his_log_adt_app (actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,myqryid,operstat,rcdid,resnm) VALUES (?,EMPTY_CLOB(),?,?,?,?,?,?,?,?,?,?,?)");
			stmt = conn
					.prepareStatement("INSERT INTO his_log_adt_app (actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,myqryid,operstat,rcdid,resnm) VALUES (?,EMPTY_CLOB(),?,?,?,?,?,?,?,?,?,?,?)");
			// 设置注入参数
			stmt.setString(1, form.getActionName());
			// Placeholder numbering skips the EMPTY_CLOB() slot, so index 2 binds actionid and the
			// 12 indexes follow the column list without actiondesc.
			stmt.setString(2, form.getActionid());
			stmt.setString(3, form.getActionkeyword());
			stmt.setString(4, form.getActionlevelName());
			stmt.setString(5, form.getActionlevelid());
			// actiontime is bound as text exactly as held in the form; create2 instead parses it
			// with pattern yyyy-MM-dd HH:mm:ss and binds a Timestamp.
			stmt.setString(6, form.getActiontime());
			stmt.setString(7, form.getAdtresid());
			stmt.setString(8, form.getLogadtid());
			stmt.setString(9, form.getMyqryid());
			stmt.setString(10, form.getOperstat());
			stmt.setString(11, form.getRcdid());
			stmt.setString(12, form.getResnm());
			stmt.executeUpdate();
			
			StringReader reader = null;
			// The insert statement is closed here because stmt is reassigned to the locking
			// select, and the finally block only closes whatever stmt holds last.
			stmt.close();
			// The row is found by logadtid plus myqryid, not by rcdid. If several rows share that
			// pair, each gets the same description. If none match, nothing is written.
			String selectClobSql = "SELECT actiondesc FROM his_log_adt_app WHERE logadtid=? AND myqryid = ? FOR UPDATE"; 
			stmt = conn.prepareStatement(selectClobSql);
			stmt.setString(1, form.getLogadtid());
			stmt.setString(2, form.getMyqryid());
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				// 获得OracleDB表中的CLOB字段
				CLOB clob = (CLOB) rs.getClob("actiondesc");
				// Characters written through this stream go into the locked LOB; out.close()
				// flushes the BufferedWriter so the last buffered characters reach it.
				BufferedWriter out = new BufferedWriter(clob.getCharacterOutputStream());
				// getActiondesc must not be null here, because StringReader rejects null; the
				// resulting exception is caught below and rethrown as HisLogAdtAppDAOException.
				reader = new StringReader(form.getActiondesc());
				BufferedReader in = new BufferedReader(reader);
				int c;
				while ((c = in.read()) != -1) {
					// 将字段中的内容写入该流
					out.write(c);
				}
				in.close();
				out.close();
			}
			// 提交修改
			conn.commit();
		} catch (Exception se) {
			// Catching Exception also covers IOException from the LOB streams and a
			// ClassCastException if the driver returns a Clob that is not oracle.sql.CLOB.
			throw new HisLogAdtAppDAOException(
					"[异常分析] 当调用HisLogAdtAppDAO.insert()时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ "INSERT INTO his_log_adt_app (actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,myqryid,operstat,rcdid,resnm) VALUES (?,EMPTY_CLOB(),?,?,?,?,?,?,?,?,?,?,?)"
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 修改His功能访问审计。<br/>
	 * @throws ConnectionDAOException 
	 * @throws HisLogAdtAppDAOException 
	 */
	public void store() throws HisLogAdtAppDAOException, ConnectionDAOException {
		// Rewrites every column of the row whose rcdid equals the form's rcdid, including rcdid
		// itself, bound to the same value at 11 and 14. Unlike create, it sets actiondesc in the
		// same statement from a character stream, so no second locking step is needed.
		getConnection();
		try {
			log
					.info("HisLogAdtAppDAO.store().PrepareSQL = "
							+ "UPDATE his_log_adt_app SET actionnm = ? ,actionid = ? ,actionkeyword = ? ,actionlevelnm = ? ,actionlevelid = ? ,actiontime = ? ,adtresid = ? ,logadtid = ? ,myqryid = ? ,operstat = ? ,rcdid = ? ,resnm = ? ,actiondesc = ? WHERE rcdid = ? ");
			stmt = conn
					.prepareStatement("UPDATE his_log_adt_app SET actionnm = ? ,actionid = ? ,actionkeyword = ? ,actionlevelnm = ? ,actionlevelid = ? ,actiontime = ? ,adtresid = ? ,logadtid = ? ,myqryid = ? ,operstat = ? ,rcdid = ? ,resnm = ? ,actiondesc = ? WHERE rcdid = ? ");
			// 设置注入参数
			stmt.setString(1, form.getActionName());
			stmt.setString(2, form.getActionid());
			stmt.setString(3, form.getActionkeyword());
			stmt.setString(4, form.getActionlevelName());
			stmt.setString(5, form.getActionlevelid());
			stmt.setString(6, form.getActiontime());
			stmt.setString(7, form.getAdtresid());
			stmt.setString(8, form.getLogadtid());
			stmt.setString(9, form.getMyqryid());
			stmt.setString(10, form.getOperstat());
			stmt.setString(11, form.getRcdid());
			stmt.setString(12, form.getResnm());
			// A null description is stored as an empty string. The stream length passed next must
			// equal the text length; for example "abc" is sent with length 3.
			String actiondesc = form.getActiondesc() == null ? "" : form.getActiondesc();
			stmt.setCharacterStream(13, new StringReader(actiondesc), actiondesc.length());
			stmt.setString(14, form.getRcdid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new HisLogAdtAppDAOException(
					"[异常分析] 当调用HisLogAdtAppDAO.store()时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ "UPDATE his_log_adt_app SET actionnm = ? ,actionid = ? ,actionkeyword = ? ,actionlevelnm = ? ,actionlevelid = ? ,actiontime = ? ,adtresid = ? ,logadtid = ? ,myqryid = ? ,operstat = ? ,rcdid = ? ,resnm = ? ,actiondesc = ? WHERE rcdid = ? "
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 删除His功能访问审计（rcdid可为逗号分隔的多个主键）。<br/>
	 * @throws ConnectionDAOException 
	 * @throws HisLogAdtAppDAOException 
	 */
	public void remove() throws HisLogAdtAppDAOException, ConnectionDAOException {
		getConnection();
		try {
			//动态组装sql条件
			String rcdid = form.getRcdid();
			// rcdid may hold several keys separated by commas, each optionally quoted. A null
			// rcdid becomes "", which split turns into one empty key, so one placeholder is still
			// produced.
			String[] ids = (rcdid == null ? "" : rcdid).split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" rcdid IN (");
			// Builds one placeholder per key. For "'a', 'b'", split yields "'a'" and " 'b'", which
			// gives " WHERE rcdid IN (?,?)".
			for (int i = 0; i < ids.length; i++) {
				if (i > 0)
					condition.append(",");
				condition.append("?");
			}
			condition.append(")");
			log.info("HisLogAdtAppDAO.remove().PrepareSQL = "
					+ "DELETE FROM his_log_adt_app" + condition.toString());
			stmt = conn
					.prepareStatement("DELETE FROM his_log_adt_app" + condition.toString());
			// 设置注入参数
			for (int i = 0; i < ids.length; i++) {
				// Placeholders are 1-based, so key i binds at i + 1. unquoteId turns " 'b'" into b
				// before binding.
				stmt.setString(i + 1, unquoteId(ids[i]));
			}
			// 执行更新
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new HisLogAdtAppDAOException(
					"[异常分析] 当调用HisLogAdtAppDAO.remove()时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ "DELETE FROM his_log_adt_app"
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 去除主键两端的空白和单引号。<br/>
	 * @param id 主键字符串
	 * @return String - 主键值
	 */
	private static String unquoteId(String id) {
		// Trims first, so quotes surrounded by spaces still count. The length check keeps a lone
		// "'" unchanged, since it both starts and ends with a quote but has nothing between; "''"
		// becomes the empty string, and "'x'" becomes x.
		String s = id.trim();
		if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'")) {
			s = s.substring(1, s.length() - 1);
		}
		return s;
	}

	/**
	 * 获得所有His功能访问审计。<br/>
	 * @return ArrayList - 返回值
	 * @throws ConnectionDAOException 
	 * @throws HisLogAdtAppDAOException 
	 */
	public ArrayList getAllHisLogAdtApp() throws HisLogAdtAppDAOException, ConnectionDAOException {
		// Adds no WHERE clause of its own. The text actually run comes from getQuerySQL inside
		// runQuerySql, which also receives the constructor's form.
		return runQuerySql("SELECT V_HIS_LOG_ADT_APP.actionnm,V_HIS_LOG_ADT_APP.actiondesc,V_HIS_LOG_ADT_APP.actionid,V_HIS_LOG_ADT_APP.actionkeyword,V_HIS_LOG_ADT_APP.actionlevelnm,V_HIS_LOG_ADT_APP.actionlevelid,V_HIS_LOG_ADT_APP.actiontime,V_HIS_LOG_ADT_APP.adtresid,V_HIS_LOG_ADT_APP.logadtid,V_HIS_LOG_ADT_APP.myqryid,V_HIS_LOG_ADT_APP.operstat,V_HIS_LOG_ADT_APP.rcdid,V_HIS_LOG_ADT_APP.resnm,V_HIS_LOG_ADT_APP.isSuccess,V_HIS_LOG_ADT_APP.login_name,V_HIS_LOG_ADT_APP.ipaddress,V_HIS_LOG_ADT_APP.osname,V_HIS_LOG_ADT_APP.osuser,V_HIS_LOG_ADT_APP.broswerinfo,V_HIS_LOG_ADT_APP.operid,V_HIS_LOG_ADT_APP.opername,V_HIS_LOG_ADT_APP.SessionId,V_HIS_LOG_ADT_APP.logontime,V_HIS_LOG_ADT_APP.logouttime FROM V_HIS_LOG_ADT_APP");
	}

	/**
	 * 根据主键获得His功能访问审计。<br/>
	 * @param id 访问审计主键
	 * @return ArrayList - 返回值
	 * @throws ConnectionDAOException 
	 * @throws HisLogAdtAppDAOException 
	 */
	public ArrayList getHisLogAdtAppById(String id) throws HisLogAdtAppDAOException, ConnectionDAOException {
		// Binds id as a parameter and returns a list that is empty when no row has that rcdid.
		// Forms built here leave actiondesc unset even though the column is selected; runQuerySql
		// is the path that reads the CLOB text.
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log
					.info("HisLogAdtAppDAO.getHisLogAdtAppById().PrepareSQL = "
							+ "SELECT actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,myqryid,operstat,rcdid,resnm,isSuccess,login_name,ipaddress,osname,osuser,broswerinfo,operid,opername,SessionId,logontime,logouttime FROM V_HIS_LOG_ADT_APP WHERE rcdid = ? ");
			stmt = conn
					.prepareStatement("SELECT actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,myqryid,operstat,rcdid,resnm,isSuccess,login_name,ipaddress,osname,osuser,broswerinfo,operid,opername,SessionId,logontime,logouttime FROM V_HIS_LOG_ADT_APP WHERE rcdid = ? ");
			// 设置注入参数
			stmt.setString(1, id);
			// 执行查询
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field, so each row gets a fresh object and the
				// constructor's form is left untouched.
				HisLogAdtAppForm form = new HisLogAdtAppForm();
				form.setActionName(result.getString("actionnm"));
				form.setActionid(result.getString("actionid"));
				form.setActionkeyword(result
						.getString("actionkeyword"));
				form.setActionlevelName(result.getString("actionlevelnm"));
				form.setActionlevelid(result.getString("actionlevelid"));
				form.setActiontime(result
						.getString("actiontime"));
				form.setAdtresid(result.getString("adtresid"));
				form.setLogadtid(result.getString("logadtid"));
				form.setMyqryid(result.getString("myqryid"));
				form.setOperstat(result.getString("operstat"));
				form.setRcdid(result.getString("rcdid"));
				form.setResnm(result.getString("resnm"));
				form.setIsSuccess(result.getString("isSuccess"));
				// Column and property names differ here, as with actionnm to actionName and
				// actionlevelnm to actionlevelName: login_name feeds userName.
				form.setUserName(result.getString("login_name"));
				form.setIpaddress(result.getString("ipaddress"));
				form.setOsname(result.getString("osname"));
				form.setOsuser(result.getString("osuser"));
				form.setBroswerinfo(result.getString("broswerinfo"));
				form.setOperid(result.getString("operid"));
				form.setOpername(result.getString("opername"));
				form.setSessionId(result.getString("SessionId"));
				form.setLogontime(result
						.getString("logontime"));
				form.setLogouttime(result
						.getString("logouttime"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new HisLogAdtAppDAOException(
					"[异常分析] 当调用HisLogAdtAppDAO.getHisLogAdtAppByID(String id)时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ "SELECT actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,myqryid,operstat,rcdid,resnm,isSuccess,login_name,ipaddress,osname,osuser,broswerinfo,operid,opername,SessionId,logontime,logouttime FROM V_HIS_LOG_ADT_APP WHERE rcdid = ? "
							+ "]\n" + "[异常分析] 当前SQL参数为:[" + id
							+ "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 根据条件获得His功能访问审计。<br/>
	 * @param condition 访问审计条件字符串
	 * @return ArrayList - 返回值
	 * @throws ConnectionDAOException 
	 * @throws HisLogAdtAppDAOException 
	 */
	public ArrayList getHisLogAdtAppByCond(String condition) throws HisLogAdtAppDAOException, ConnectionDAOException {
		//要存储数据的ArrayList对象
		return runQuerySql("SELECT V_HIS_LOG_ADT_APP.actionnm,V_HIS_LOG_ADT_APP.actiondesc,V_HIS_LOG_ADT_APP.actionid,V_HIS_LOG_ADT_APP.actionkeyword,V_HIS_LOG_ADT_APP.actionlevelnm,V_HIS_LOG_ADT_APP.actionlevelid,V_HIS_LOG_ADT_APP.actiontime,V_HIS_LOG_ADT_APP.adtresid,V_HIS_LOG_ADT_APP.logadtid,V_HIS_LOG_ADT_APP.myqryid,V_HIS_LOG_ADT_APP.operstat,V_HIS_LOG_ADT_APP.rcdid,V_HIS_LOG_ADT_APP.resnm,V_HIS_LOG_ADT_APP.isSuccess,V_HIS_LOG_ADT_APP.login_name,V_HIS_LOG_ADT_APP.ipaddress,V_HIS_LOG_ADT_APP.osname,V_HIS_LOG_ADT_APP.osuser,V_HIS_LOG_ADT_APP.broswerinfo,V_HIS_LOG_ADT_APP.operid,V_HIS_LOG_ADT_APP.opername,V_HIS_LOG_ADT_APP.SessionId,V_HIS_LOG_ADT_APP.logontime,V_HIS_LOG_ADT_APP.logouttime FROM V_HIS_LOG_ADT_APP" + condition);
	}

	/**
	 * 运行查询语句的功能。<br/>
	 * @param sql 查询语句
	 * @return ArrayList - 返回值
	 * @throws ConnectionDAOException 
	 * @throws HisLogAdtAppDAOException 
	 */
	public ArrayList runQuerySql(String sql) throws HisLogAdtAppDAOException, ConnectionDAOException {
		// Maps rows into forms the same way as getHisLogAdtAppById, but also reads actiondesc. The
		// given SQL is not run as is. getQuerySQL receives it together with the field form,
		// because the loop's local form is declared later. Its result is what gets logged,
		// executed and reported on failure.
		getConnection();
		ArrayList al = new ArrayList();
		//得到完整的查询sql语句
		String querySQL = getQuerySQL(sql, form);
		try {
			log
					.info("HisLogAdtAppDAO.runQuerySql().PrepareSQL = "
							+ querySQL);
			// querySQL has no placeholders, so nothing is bound before executing.
			stmt = conn.prepareStatement(querySQL);
			// 执行查询
			result = stmt.executeQuery();
			while (result.next()) {
				// Shadows the field, so the constructor's form is not overwritten by row data.
				HisLogAdtAppForm form = new HisLogAdtAppForm();
				form.setActionName(result.getString("actionnm"));
				form.setActionid(result.getString("actionid"));
				form.setActionkeyword(result
						.getString("actionkeyword"));
				form.setActionlevelName(result.getString("actionlevelnm"));
				form.setActionlevelid(result.getString("actionlevelid"));
				form.setActiontime(result
						.getString("actiontime"));
				form.setAdtresid(result.getString("adtresid"));
				form.setLogadtid(result.getString("logadtid"));
				form.setMyqryid(result.getString("myqryid"));
				form.setOperstat(result.getString("operstat"));
				form.setRcdid(result.getString("rcdid"));
				form.setResnm(result.getString("resnm"));
				form.setIsSuccess(result.getString("isSuccess"));
				form.setUserName(result.getString("login_name"));
				form.setIpaddress(result.getString("ipaddress"));
				form.setOsname(result.getString("osname"));
				form.setOsuser(result.getString("osuser"));
				form.setBroswerinfo(result.getString("broswerinfo"));
				form.setOperid(result.getString("operid"));
				form.setOpername(result.getString("opername"));
				form.setSessionId(result.getString("SessionId"));
				form.setLogontime(result
						.getString("logontime"));
				form.setLogouttime(result
						.getString("logouttime"));
				// The CLOB is read through a character stream in 10-character chunks; for a
				// 25-character description the reads return 10, 10 and 5, then -1. Only the first
				// length characters of each read are appended, since a short read leaves earlier
				// characters past length.
				StringBuffer stringBuffer = new StringBuffer();
				char[] buffer = new char[10];
				int length = 0;
				// 获得OracleDB表中的CLOB字段
				Reader instream = result.getCharacterStream("actiondesc");
				// A null stream, as for a NULL column, leaves the buffer empty, so actiondesc
				// becomes "" rather than null.
				if (instream != null) {
					while ((length = instream.read(buffer)) != -1) {
						// 将本次读到的内容写入该缓冲变量
						stringBuffer.append(buffer, 0, length);
						buffer = new char[10];
					}
				}
				form.setActiondesc(stringBuffer.toString());
				// Clearing after toString() does not change the string already stored in the form.
				stringBuffer.delete(0, stringBuffer.length());
				al.add(form);
			}
		} catch (Exception se) {
			// Catching Exception here also covers IOException from Reader.read while streaming the
			// CLOB.
			throw new HisLogAdtAppDAOException(
					"[异常分析] 当调用HisLogAdtAppDAO.runQuerySql(String sql)时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ querySQL
							+ "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 运行语句的功能。<br/>
	 * @param sql 要执行的语句
	 * @throws ConnectionDAOException 
	 * @throws HisLogAdtAppDAOException 
	 */
	public void runUpdateSql(String sql) throws HisLogAdtAppDAOException, ConnectionDAOException {
		// Executes the statement text verbatim with no bound parameters. The affected-row count is
		// discarded, and no commit is issued here.
		getConnection();
		try {
			log
					.info("HisLogAdtAppDAO.runUpdateSql().PrepareSQL = "
							+ sql);
			stmt = conn.prepareStatement(sql);
			// 执行更新
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new HisLogAdtAppDAOException(
					"[异常分析] 当调用HisLogAdtAppDAO.runUpdateSql(String sql)时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ sql
							+ "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 根据条件字符串返回总的条数。<br/>
	 * @param condition 条件字符串
	 * @return String - 返回记录条数字符串
	 * @throws ConnectionDAOException 
	 * @throws HisLogAdtAppDAOException 
	 */
	public String getCountByCond(String condition) throws HisLogAdtAppDAOException, ConnectionDAOException {
		// condition is appended directly after the view name, so it must begin with a space. For
		// example, " WHERE operstat = '1'" yields "SELECT COUNT(1) FROM V_HIS_LOG_ADT_APP WHERE
		// operstat = '1'", and an empty string counts every row of the view.
		getConnection();
		// Stays "" if the query returns no row, unlike getCount, which starts at "0".
		String count = "";
		try {
			log
					.info("HisLogAdtAppDAO.getCountByCond().PrepareSQL = "
							+ "SELECT COUNT(1) FROM V_HIS_LOG_ADT_APP"
							+ condition);
			stmt = conn
					.prepareStatement("SELECT COUNT(1) FROM V_HIS_LOG_ADT_APP"
							+ condition);
			// 执行查询
			result = stmt.executeQuery();
			// The value is read by the column name that the metadata reports for the first column,
			// rather than by index, so whatever label the driver gives COUNT(1) is used.
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new HisLogAdtAppDAOException(
					"[异常分析] 当调用HisLogAdtAppDAO.getCountByCond(String condition)时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ "SELECT COUNT(1) FROM V_HIS_LOG_ADT_APP" + condition
							+ "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * 根据查询条件字符串得到总条数。<br/>
	 * @return String - 返回记录总条数字符串
	 * @throws ConnectionDAOException 
	 * @throws HisLogAdtAppDAOException 
	 */
	public String getCount() throws HisLogAdtAppDAOException, ConnectionDAOException {
		getConnection();
		//初始化数据总条数为0
		String count = "0";
		//得到完整的记录总条数sql语句
		String countSQL = getCountSQL();
		// getCountSQL is called with no argument. When it yields null or "", no query runs, the
		// connection opened above is still closed in the else branch, and "0" is returned.
		if (countSQL != null && !countSQL.equals(""))
			try {
				log.info("HisLogAdtAppDAO.getCount().PrepareSQL = "
						+ countSQL);
				stmt = conn.prepareStatement(countSQL);
				// 执行查询
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					//得到总数字符串
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new HisLogAdtAppDAOException(
						"[异常分析] 当调用HisLogAdtAppDAO.getCount()时发生异常:"
								+ "\n[异常分析] 当前SQL语句为:["
								+ countSQL
								+ "]\n" + "[异常分析] 异常信息为:"
								+ se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		else
			closeConnection();
		return count;
	}
	
	/**
	 * 简单查询，当select column from table where condition时使用。<br/>
	 * @param sql 要执行的查询sql语句
	 * @return ArrayList - 返回值
	 * @throws ConnectionDAOException 
	 * @throws HisLogAdtAppDAOException 
	 */
	public ArrayList simplexResult(String sql) throws HisLogAdtAppDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("HisLogAdtAppDAO.simplexResult().PrepareSQL = "
					+ sql);
			stmt = conn.prepareStatement(sql);
			// 执行查询
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// Flattens every column of every row into one list in row order, so 2 rows of
				// columns A and B give A1, B1, A2, B2. getString is 1-based, hence i + 1.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result
							.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new HisLogAdtAppDAOException(
					"[异常分析] 当调用HisLogAdtAppDAO.simplexResult(String sql)时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ sql
							+ "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 复杂查询，当select column1,column2from table where condition时使用。<br/>
	 * @param sql 要执行的查询sql语句
	 * @return ArrayList - 返回值
	 * @throws ConnectionDAOException 
	 * @throws HisLogAdtAppDAOException 
	 */
	public ArrayList multiResult(String sql) throws HisLogAdtAppDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log
					.info("HisLogAdtAppDAO.multiResult().PrepareSQL = "
							+ sql);
			stmt = conn.prepareStatement(sql);
			// 执行查询
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// The column count is read once. Each row becomes a String[] of that size, so 2 rows
			// of 3 columns give a list of two 3-element arrays, keeping the row boundaries that
			// simplexResult drops.
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					// 按列名得到列数据
					bean[i] = result
							.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new HisLogAdtAppDAOException(
					"[异常分析] 当调用HisLogAdtAppDAO.multiResult(String sql)时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ sql
							+ "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 调用Oracle数据库的存储过程。<br/>
	 * @param procedureName 存储过程名称
	 * @param inParams 输入参数
	 * @param outParamsLength 输出参数个数
	 * @return String[] - 输出参数的值，为null时返回空字符串
	 * @throws ConnectionDAOException 
	 * @throws HisLogAdtAppDAOException 
	 */
	public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws HisLogAdtAppDAOException, ConnectionDAOException {
		// outParams is sized before anything else, so an outParamsLength of zero returns an empty
		// array, and a negative value throws NegativeArraySizeException before any connection is
		// opened.
		String[] outParams =new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		//生成存储过程中参数的格式字符串
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0)
				prepareName.append("(");
			prepareName.append("?");
			if (i == inParams.length + outParamsLength - 1)
				prepareName.append(")");
			else {
				prepareName.append(",");
			}
		}
		try {
			// Here the connection is opened inside try, so the finally block runs closeConnection
			// even when opening fails.
			getConnection();
			log.info("HisLogAdtAppDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			//存储过程中输入参数
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			//存储过程中输出参数
			for (int i = 0; i < outParamsLength; i++) {
				// Outputs occupy the positions after all inputs. With 2 inputs, output i sits at
				// index 3 + i and is registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length + i + 1,Types.VARCHAR);
			}
			cStmt.execute();
			//返回输出参数
			for (int i = 0; i < outParamsLength; i++) {
				// getString is called twice per output. A null value becomes "", so callers never
				// receive null entries.
				outParams[i] = (cStmt.getString(inParams.length + i + 1) == null ? ""
						: cStmt.getString(inParams.length + i
								+ 1));
			}
		} catch (SQLException se) {
			throw new HisLogAdtAppDAOException(
					"[异常分析] 当调用HisLogAdtAppDAO.callProcedure(String procedureName" +
					",String[] inParams,String[] outParams)时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ prepareName.toString()
							+ "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
	
	/**
	 * 批量保存His功能访问审计。<br/>
	 * @param al 要保存的HisLogAdtAppForm列表
	 * @param myqryid 写入每条记录的myqryid
	 * @throws ConnectionDAOException
	 * @throws HisLogAdtAppDAOException
	 */
	public synchronized void create2(ArrayList al,String myqryid) throws HisLogAdtAppDAOException,
			ConnectionDAOException {
		// Batch form of create. The first pass inserts every form with EMPTY_CLOB() in one batch,
		// writing the myqryid argument instead of each form's own value, and commits. The second
		// pass locks each new row FOR UPDATE, writes the description into its locator, and queues
		// an update that stores that CLOB back, then commits once more.
		getConnection();
		try {
			// Declared inside try, this local is out of scope in the catch. There, form refers to
			// the constructor's field, so the error message shows that object rather than the list
			// item being processed.
			HisLogAdtAppForm form = new HisLogAdtAppForm();
			log.info("HisLogAdtAppDAO.create().PrepareSQL = "
					+ "INSERT INTO his_log_adt_app (actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,myqryid,operstat,rcdid,resnm) VALUES (?,EMPTY_CLOB(),?,?,?,?,?,?,?,?,?,?,?)");
			stmt = conn
					.prepareStatement("INSERT INTO his_log_adt_app (actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,myqryid,operstat,rcdid,resnm) VALUES (?,EMPTY_CLOB(),?,?,?,?,?,?,?,?,?,?,?)");
			for(int i = 0; i < al.size(); i++){
				// 设置注入参数
				form = (HisLogAdtAppForm) al.get(i);
				stmt.setString(1, form.getActionName());
				stmt.setString(2, form.getActionid());
				stmt.setString(3, form.getActionkeyword());
				stmt.setString(4, form.getActionlevelName());
				stmt.setString(5, form.getActionlevelid());
				// actiontime must match yyyy-MM-dd HH:mm:ss. SimpleDateFormat.parse throws
				// ParseException on other text, which the Exception catch reports. The parsed
				// value is interpreted in the JVM default time zone before becoming a Timestamp.
				DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date = format.parse(form.getActiontime());
				stmt.setTimestamp(6, new Timestamp(date.getTime()));
				stmt.setString(7, form.getAdtresid());
				stmt.setString(8, form.getLogadtid());
				stmt.setString(9, myqryid);
				stmt.setString(10, form.getOperstat());
				stmt.setString(11, form.getRcdid());
				stmt.setString(12, form.getResnm());
				stmt.addBatch();
			}
			// Because the inserts are committed here, a failure during the description pass below
			// leaves the rows stored with empty descriptions.
			stmt.executeBatch();
			// 提交修改
			conn.commit();
			// The insert statement is closed before stmt is reassigned to the update that is
			// batched below.
			stmt.close();
			String updateclob = "update his_log_adt_app set actiondesc = ? WHERE logadtid=? AND myqryid = ? ";
			stmt = conn.prepareStatement(updateclob);
			
			for(int i = 0; i < al.size(); i++){
				// One locking select is run per list item, matched by logadtid and the myqryid
				// argument. Its statement and result set are closed at the end of the iteration.
				String selectClobSql = "SELECT actiondesc FROM his_log_adt_app WHERE logadtid=? AND myqryid = ? FOR UPDATE";
				PreparedStatement stmt2 = conn.prepareStatement(selectClobSql);
				form = (HisLogAdtAppForm) al.get(i);
				StringReader reader = null;
				stmt2.setString(1, form.getLogadtid());
				stmt2.setString(2, myqryid);
				ResultSet rs = stmt2.executeQuery();
				while (rs.next()) {
					// 获得OracleDB表中的CLOB字段
					CLOB clob = (CLOB) rs.getClob("actiondesc");
					BufferedWriter out = new BufferedWriter(clob.getCharacterOutputStream());
					// getActiondesc must be non-null for each item, since StringReader rejects
					// null and the failure aborts the whole remaining pass.
					reader = new StringReader(form.getActiondesc());
					BufferedReader in = new BufferedReader(reader);
					int c;
					while ((c = in.read()) != -1) {
						// 将字段中的内容写入该流
						out.write(c);
					}
					in.close();
					out.close();
					
					// The locator just written is bound into a queued update rather than executed
					// at once, so all descriptions are sent in the single batch below.
					stmt.setClob(1, clob);
					stmt.setString(2, form.getLogadtid());
					stmt.setString(3, form.getMyqryid());
					stmt.addBatch();
				}
				rs.close();
				stmt2.close();
			}
			// All queued description updates are sent in one batch and committed together.
			stmt.executeBatch();
			conn.commit();
		} catch (Exception se) {
			throw new HisLogAdtAppDAOException(
					"[异常分析] 当调用HisLogAdtAppDAO.insert()时发生异常:"
							+ "\n[异常分析] 当前SQL语句为:["
							+ "INSERT INTO his_log_adt_app (actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,myqryid,operstat,rcdid,resnm) VALUES (?,EMPTY_CLOB(),?,?,?,?,?,?,?,?,?,?,?)"
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

}
