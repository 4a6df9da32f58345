/*
 * Reads and writes rows of the his_wf_node_instlog table and reads the v_his_wf_node_instlog view,
 * and also runs caller-supplied SQL and stored procedures. The form given to the constructor
 * supplies the bound values for create, store and remove, and runQuerySql passes it to
 * getQuerySQL. Every public method opens a connection with getConnection, works through the
 * inherited conn, stmt, result, rsmd or cStmt fields, and closes what it used in a finally block,
 * so calls on one instance share those fields. Each SQLException is rewrapped as a
 * WfNodeLogHisDAOException whose message carries the SQL text and the form or parameter values.
 */
package org.solvelor.application.epb.wfnodeloghis.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.wfnodeloghis.bean.WfNodeLogHisForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 数据操作类<br>
 * 数据表: 历史工作流节点操作日志流水记录表<br>
 * 视图表: 历史工作流节点操作日志流水视图表
 * @see org.solvelor.application.framework.base.dao.AbstractDAO
 */

public class WfNodeLogHisDAO extends AbstractDAO{

	
	/**
	 * create, store and remove read their values from this form and runQuerySql hands it to
	 * getQuerySQL, so the write methods need a non-null form.
	 */
	private WfNodeLogHisForm form = null;
	
	public WfNodeLogHisDAO(WfNodeLogHisForm form) throws ConnectionDAOException
	{
		super();
		this.form = form;
		
		getInstance();
		getLogInstance();
		
	}
	
	/**
	 * 创建一条数据库记录.
	 * 
	 * @throws WfNodeLogHisDAOException
	 * @throws ConnectionDAOException
	 */
	public synchronized void create() throws WfNodeLogHisDAOException, ConnectionDAOException {
		// getConnection is called before the try, so if it throws ConnectionDAOException the
		// finally block below does not run.
		getConnection();
		try {
			
			log.info("WfNodeLogHisDAO.create().PrepareSQL = INSERT INTO his_wf_node_instlog (acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?,?,?)");			
			
			// The ten placeholders are bound in the column order of the INSERT, one form getter
			// each; a getter that returns null binds an SQL NULL through setString.
			stmt = conn.prepareStatement("INSERT INTO his_wf_node_instlog (acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?,?,?)");

			stmt.setString(1, form.getAcnodeid());            
			stmt.setString(2, form.getChgdatapri());           
			stmt.setString(3, form.getConsume());             
			stmt.setString(4, form.getTaskaccepttime());       
			stmt.setString(5, form.getTaskadvicetime());       
			stmt.setString(6, form.getTaskcommittime());       
			stmt.setString(7, form.getUpnodeacid());          
			stmt.setString(8, form.getUpnodeid());            
			stmt.setString(9, form.getWfinstid());            
			stmt.setString(10, form.getWfnodeid());           
			
			// The affected row count is not checked.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[INSERT INTO his_wf_node_instlog (acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?,?,?)]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" +se.toString());
		} finally {
			// The statement is closed before the connection that created it, whether the insert
			// succeeded or threw.
			closeStatement();
			closeConnection();
		}
	}

/**
	 * 修改一条数据库记录.
	 * @throws WfNodeLogHisDAOException
	 * @throws ConnectionDAOException
	 */
	public void store() throws WfNodeLogHisDAOException, ConnectionDAOException {
		getConnection();
		try {
			
			log.info("WfNodeLogHisDAO.store().PrepareSQL = UPDATE his_wf_node_instlog SET acnodeid = ? ,chgdatapri = ? ,consume = ? ,taskaccepttime = ? ,taskadvicetime = ? ,taskcommittime = ? ,upnodeacid = ? ,upnodeid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ? ");
			// The SET list also writes acnodeid, but parameter 11 binds the same form value in the
			// WHERE, so the key is rewritten to itself and only the other nine columns change.
			stmt = conn.prepareStatement("UPDATE his_wf_node_instlog SET acnodeid = ? ,chgdatapri = ? ,consume = ? ,taskaccepttime = ? ,taskadvicetime = ? ,taskcommittime = ? ,upnodeacid = ? ,upnodeid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ? ");

			stmt.setString(1, form.getAcnodeid());            
			stmt.setString(2, form.getChgdatapri());           
			stmt.setString(3, form.getConsume());             
			stmt.setString(4, form.getTaskaccepttime());       
			stmt.setString(5, form.getTaskadvicetime());       
			stmt.setString(6, form.getTaskcommittime());       
			stmt.setString(7, form.getUpnodeacid());          
			stmt.setString(8, form.getUpnodeid());            
			stmt.setString(9, form.getWfinstid());            
			stmt.setString(10, form.getWfnodeid());           
			stmt.setString(11, form.getAcnodeid());
			
			// If no row has the form's acnodeid, nothing is updated and no error is raised, since
			// the row count is ignored.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[UPDATE his_wf_node_instlog SET acnodeid = ? ,chgdatapri = ? ,consume = ? ,taskaccepttime = ? ,taskadvicetime = ? ,taskcommittime = ? ,upnodeacid = ? ,upnodeid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ? ]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" +se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}	


	/**
	 * 删除多条数据库记录.
	 * @throws WfNodeLogHisDAOException
	 * @throws ConnectionDAOException
	 */
	public void remove() throws WfNodeLogHisDAOException, ConnectionDAOException {
		getConnection();
		try {
			// The form's acnodeid may hold several keys, e.g. "'a','b'" gives ids a and b and the
			// condition " WHERE acnodeid IN (?,?)".
			String[] ids = splitIds(form.getAcnodeid());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");

			condition.append(" acnodeid IN (");
			// A comma goes before each placeholder but the first, so there is one ? per id.
			for (int i = 0; i < ids.length; i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");

			
			log.info("WfNodeLogHisDAO.remove().PrepareSQL = DELETE FROM his_wf_node_instlog" + condition.toString());
			stmt = conn.prepareStatement("DELETE FROM his_wf_node_instlog" + condition.toString());
			// Each id is bound at its 1-based position, in the same order as the placeholders
			// built above.
			for (int i = 0; i < ids.length; i++) {
				stmt.setString(i + 1, ids[i]);
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[DELETE FROM his_wf_node_instlog]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" +se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 将逗号分隔的主键列表拆分为单个值.
	 * @param ids String 逗号分隔的主键列表
	 * @return 主键值数组
	 */
	private static String[] splitIds(String ids) {
		// A null list becomes one null element, so remove builds IN (?) bound to NULL, which under
		// SQL comparison rules deletes no rows.
		if (ids == null) {
			return new String[] { null };
		}
		// String.split drops trailing empty strings, so "a,b," gives two parts, a and b.
		String[] parts = ids.split(",");
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i].trim();
			// One surrounding pair of single quotes is removed and doubled quotes inside become
			// single: " 'a''b' " trims to "'a''b'" and yields a'b. The length check keeps a lone
			// "'" as it is.
			if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
				part = part.substring(1, part.length() - 1).replace("''", "'");
			}
			parts[i] = part;
		}
		return parts;
	}

	/**
	 * 检索所有数据库记录.
	 * 
	 * @return 一个集合 所有数据库记录的信息
	 * @throws WfNodeLogHisDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getAllWfNodeLogHis() throws WfNodeLogHisDAOException, ConnectionDAOException {
		// Delegating to runQuerySql means this query gets the same getQuerySQL rewrite and the
		// same fifteen-column mapping as getWfNodeLogHisByCond.
		return runQuerySql("SELECT v_his_wf_node_instlog.acnodeid,v_his_wf_node_instlog.chgdatapri,v_his_wf_node_instlog.consume,v_his_wf_node_instlog.taskaccepttime,v_his_wf_node_instlog.taskadvicetime,v_his_wf_node_instlog.taskcommittime,v_his_wf_node_instlog.upnodeacid,v_his_wf_node_instlog.upnodeid,v_his_wf_node_instlog.wfinstid,v_his_wf_node_instlog.wfnodeid,v_his_wf_node_instlog.acnodeoperName,v_his_wf_node_instlog.wfnodename,v_his_wf_node_instlog.appdatastateId,v_his_wf_node_instlog.multiopernexusId,v_his_wf_node_instlog.nodeopercatgoryid FROM v_his_wf_node_instlog");
	}

	/**
	 * 检索一条数据库记录.
	 * @param id String Querying condition
	 * @return 一个集合 条件检索记录集合
	 * @throws WfNodeLogHisDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getWfNodeLogHisById(String id) throws WfNodeLogHisDAOException, ConnectionDAOException {
		// Unlike runQuerySql, this query is prepared directly and not passed through getQuerySQL.
		getConnection();
		ArrayList al = new ArrayList();
		try {

			log.info("WfNodeLogHisDAO.getWfNodeLogHisById().PrepareSQL = SELECT acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid,acnodeoperName,wfnodename,appdatastateId,multiopernexusId,nodeopercatgoryid FROM v_his_wf_node_instlog WHERE acnodeid = ? ");
			stmt = conn.prepareStatement("SELECT acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid,acnodeoperName,wfnodename,appdatastateId,multiopernexusId,nodeopercatgoryid FROM v_his_wf_node_instlog WHERE acnodeid = ? ");
			// The id is bound as a parameter; the result list is empty when no row matches and
			// holds every row that shares the acnodeid.
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field, so each row gets a new form and the
				// constructor's form is left unchanged.
				WfNodeLogHisForm form = new WfNodeLogHisForm();

				form.setAcnodeid(result.getString("acnodeid"));
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setConsume(result.getString("consume"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setAcnodeoperName(result.getString("acnodeoperName"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.getWfNodeLogHisByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid,acnodeoperName,wfnodename,appdatastateId,multiopernexusId,nodeopercatgoryid FROM v_his_wf_node_instlog WHERE acnodeid = ? ]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" +se.toString());
		} finally {
			// The result set is closed first, then the statement, then the connection.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 检索多条数据库记录.
	 * @param condition String Querying condition
	 * @return 一个集合 条件检索记录集合
	 * @throws WfNodeLogHisDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getWfNodeLogHisByCond(String condition) throws WfNodeLogHisDAOException, ConnectionDAOException {
		// The condition is appended right after the view name, so it must be empty or start with a
		// space, as in " WHERE ..."; an empty condition yields the same SQL as getAllWfNodeLogHis.
		return runQuerySql("SELECT v_his_wf_node_instlog.acnodeid,v_his_wf_node_instlog.chgdatapri,v_his_wf_node_instlog.consume,v_his_wf_node_instlog.taskaccepttime,v_his_wf_node_instlog.taskadvicetime,v_his_wf_node_instlog.taskcommittime,v_his_wf_node_instlog.upnodeacid,v_his_wf_node_instlog.upnodeid,v_his_wf_node_instlog.wfinstid,v_his_wf_node_instlog.wfnodeid,v_his_wf_node_instlog.acnodeoperName,v_his_wf_node_instlog.wfnodename,v_his_wf_node_instlog.appdatastateId,v_his_wf_node_instlog.multiopernexusId,v_his_wf_node_instlog.nodeopercatgoryid FROM v_his_wf_node_instlog" + condition);
	}

	/**
	 * 通过SQL语句检索多条数据库记录.
	 * @param sql String 查询SQL语句
	 * @return 一个集合 条件检索记录集合
	 * @throws WfNodeLogHisDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList runQuerySql(String sql) throws WfNodeLogHisDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// The SQL is passed through getQuerySQL with the constructor's form before it is prepared;
		// the rewritten text is what gets logged, executed and shown in the error message.
		String querySQL = getQuerySQL(sql, this.form);
		try {

			log.info("WfNodeLogHisDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			// Columns are read by label, so the SQL given here must return all fifteen column
			// names mapped below.
			while (result.next()) {
				WfNodeLogHisForm form = new WfNodeLogHisForm();

				form.setAcnodeid(result.getString("acnodeid"));
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setConsume(result.getString("consume"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setAcnodeoperName(result.getString("acnodeoperName"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}

		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + querySQL + "]\n" + "[异常分析] 异常信息为:" +se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 执行DDL/DML SQL语句.
	 * @param sql String 执行SQL语句
	 * @throws WfNodeLogHisDAOException
	 * @throws ConnectionDAOException
	 */
	public void runUpdateSql(String sql) throws WfNodeLogHisDAOException, ConnectionDAOException {
		getConnection();
		try {

			log.info("WfNodeLogHisDAO.runUpdateSql().PrepareSQL = " + sql);
			// The SQL runs exactly as given, with no bound parameters, and its update count is
			// ignored.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" +se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 获得多条数据库记录条数.
	 * @param condition String Querying condition
	 * @return 数据库条数
	 * @throws WfNodeLogHisDAOException
	 * @throws ConnectionDAOException
	 */
	public String getCountByCond(String condition) throws WfNodeLogHisDAOException, ConnectionDAOException {
		getConnection();
		// The count stays an empty string if the query returns no row.
		String count = "";
		try {

			log.info("WfNodeLogHisDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_his_wf_node_instlog" + condition);
			stmt = conn.prepareStatement("SELECT COUNT(1) FROM v_his_wf_node_instlog" + condition);
			result = stmt.executeQuery();
			// The first column's name is taken from the statement metadata and its value is then
			// read by that name; the loop keeps the last row's value, and COUNT(1) returns a
			// single row.
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_his_wf_node_instlog" + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * 获取COUNT结果.
	 * @return String 返回查询COUNT值
	 * @throws WfNodeLogHisDAOException
	 * @throws ConnectionDAOException
	 */
	public String getCount() throws WfNodeLogHisDAOException, ConnectionDAOException {
		getConnection();
		// "0" is returned unchanged when getCountSQL gives null or an empty string, in which case
		// no query is run.
		String count = "0";
		String countSQL = getCountSQL();
		if(null != countSQL && !countSQL.equals(""))
		{
			try {
				log.info("WfNodeLogHisDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:[" + countSQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		}
		else
		{
			// The connection opened at the start of the method is still closed when no count query
			// is run.
			closeConnection();
		}
		return count;
	}


	/**
	 * 通过SQL语句检索单条记录.
	 * @param sql String
	 * @return 一个集合 条件检索记录集合
	 * @throws WfNodeLogHisDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList simplexResult(String sql) throws WfNodeLogHisDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {

			log.info("WfNodeLogHisDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// Every column of every row is appended to one flat list: two rows of three columns
			// give six strings, row by row.
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// The column count is read from the metadata on each pass and the values are
				// fetched by 1-based index.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" +se.toString());
		} finally {

			closeStatement();
			closeConnection();

		}
		return al;
	}
	
	/**
	 * 通过SQL语句检索多条记录.
	 * @param sql String
	 * @return 一个集合 条件检索记录集合
	 * @throws WfNodeLogHisDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList multiResult(String sql) throws WfNodeLogHisDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		int columnCount;
		String[] bean;

		try {
			log.info("WfNodeLogHisDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// The column count is read once, and each row is then copied into its own String array
			// of that size.
			columnCount = rsmd.getColumnCount();
			while (result.next()) {
				// A new array is made for every row because the list keeps a reference to each
				// array it is given.
				bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" +se.toString());
		} finally {

			closeStatement();
			closeConnection();

		}
		return al;
	}
	
	
	/**
	 * 执行存储过程
	 * @param procedureName String 过程名称
	 * @param inParams String[] 输入参数
	 * @param outParamsLength int 输出参数个数
	 * @return 输出参数的返回结果
	 * @throws WfNodeLogHisDAOException
	 * @throws ConnectionDAOException
	 */
	public String[] callProcedure(String procedureName ,String[] inParams, int outParamsLength) throws WfNodeLogHisDAOException, ConnectionDAOException {
		// The output array is sized before connecting, so a negative outParamsLength throws
		// NegativeArraySizeException before any database work.
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// One placeholder is added per input and output parameter: two inputs and one output give
		// "call proc(?,?,?)", and zero parameters leave "call proc" with no parentheses.
		for (int i = 0; i < inParams.length + outParamsLength ; i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?");
			if (i == inParams.length + outParamsLength - 1) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}

		try {
			// Unlike the other methods, getConnection is inside the try, so the finally block
			// still runs if it fails.
			getConnection();

			log.info("WfNodeLogHisDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());

			// Input values are bound at positions 1 to n in array order.
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString((i + 1), inParams[i]);
			}

			for (int i = 0; i < outParamsLength; i++) {
				// Outputs follow the inputs, at positions n+1 to n+m, and are all registered as
				// VARCHAR.
				cStmt.registerOutParameter((inParams.length + i + 1), Types.VARCHAR);
			}

			cStmt.execute();

			for (int i = 0; i < outParamsLength; i++) {
				// A null output value is returned as an empty string, so the array never holds
				// null after a successful call.
				outParams[i] = (cStmt.getString(inParams.length + i + 1) == null) ? "" : cStmt.getString(inParams.length + i + 1);
			}

		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" + "[异常分析] 异常信息为:" +se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
	

}
