/*
 * Manages workflow instance node rows through JDBC, where a row is identified by the pair of node
 * id and instance id. Each method opens a connection with getConnection, prepares a statement on
 * the inherited conn, stmt and result fields, binds values from the constructor's form or a caller
 * string, and closes statement and connection in finally. Writes bind five form fields, store and
 * remove also bind the node and instance ids as key, and getWfInstNodeByID takes the instance id
 * from the form. Queries map ten columns per row into new WfInstNodeForm objects in a typed list
 * returned as raw ArrayList. SQLException is rethrown as WfInstNodeDAOException with the SQL and
 * parameters.
 */
package org.solvelor.application.console.wfinstnode.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfinstnode.bean.WfInstNodeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 类WfInstNodeDAO与数据库交互，完成wf_instdef_node表的增删改, 相当于业务模型。
 *
 */
public class WfInstNodeDAO extends AbstractDAO {

	/** 代理的表单 */
	private WfInstNodeForm form = null;

	/**
	 * 此构建函数用于生成业务类WfInstNodeDAO的实例
	 */
	public WfInstNodeDAO(WfInstNodeForm form) throws ConnectionDAOException {
		// The form is kept for create, store, remove and getWfInstNodeByID; a null form makes them
		// throw an unwrapped NullPointerException.
		this.form = form;
		// Both inherited setup calls happen once here, before any method reaches log or
		// getConnection.
		getInstance();
		getLogInstance();
	}

	/**
	 * 此处的方法实现对wf_instdef_node表创建1条新的属性
	 */
	public synchronized void create() throws WfInstNodeDAOException, ConnectionDAOException {
		// getConnection is outside the try, so if it throws, the finally block with the close
		// calls never runs.
		getConnection();
		try {
			log.info("WfInstNodeDAO.create().PrepareSQL = " + WfInstNodeSQLStatement.INSERT_WFINSTNODE);
			stmt = conn.prepareStatement(WfInstNodeSQLStatement.INSERT_WFINSTNODE);
			// Order must follow INSERT_WFINSTNODE: node id, jump mark, router mark, sort sequence,
			// then instance id last at 5.
			stmt.setString(1, form.getWfnodeid());
			stmt.setString(2, form.getJumpmark());
			stmt.setString(3, form.getRoutermark());
			stmt.setString(4, form.getSortseq());
			stmt.setString(5, form.getWfinstid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message lists SQL text, form.toString() and driver message so the failed insert
			// can be traced.
			throw new WfInstNodeDAOException("[异常分析] 当调用WfInstNodeDAO.insert()时发生异常:\n" + "[异常分析] " + "当前SQL语句为:[" + WfInstNodeSQLStatement.INSERT_WFINSTNODE + "]\n" + "[异常分析] "
					+ "当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] " + "异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 此处的方法实现修改wf_instdef_node表的1条记录
	 */
	public void store() throws WfInstNodeDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("WfInstNodeDAO.store().PrepareSQL = " + WfInstNodeSQLStatement.UPDATE_WFINSTNODE);
			stmt = conn.prepareStatement(WfInstNodeSQLStatement.UPDATE_WFINSTNODE);
			// Positions 1 to 5 carry the same fields as the insert; 6 and 7 repeat node id and
			// instance id, so node N2 of instance I9 binds N2, ..., I9, N2, I9 and the key pair
			// comes from the same form.
			stmt.setString(1, form.getWfnodeid());
			stmt.setString(2, form.getJumpmark());
			stmt.setString(3, form.getRoutermark());
			stmt.setString(4, form.getSortseq());
			stmt.setString(5, form.getWfinstid());
			stmt.setString(6, form.getWfnodeid());
			stmt.setString(7, form.getWfinstid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfInstNodeDAOException("[异常分析] 当调用WfInstNodeDAO.store()时发生异常:\n" + "[异常分析] " + "当前SQL语句为:[" + WfInstNodeSQLStatement.UPDATE_WFINSTNODE + "]\n" + "[异常分析] "
					+ "当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] " + "异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 此处的方法实现删除wf_instdef_node表的1条记录
	 */
	public void remove() throws WfInstNodeDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("WfInstNodeDAO.remove().PrepareSQL = " + WfInstNodeSQLStatement.DELETE_WFINSTNODE);
			stmt = conn.prepareStatement(WfInstNodeSQLStatement.DELETE_WFINSTNODE);
			// Deletion needs both node id and instance id from the form, matching the two-part key
			// used by store.
			stmt.setString(1, form.getWfnodeid());
			stmt.setString(2, form.getWfinstid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfInstNodeDAOException("[异常分析] 当调用WfInstNodeDAO.remove()时发生异常:\n" + "[异常分析] " + "当前SQL语句为:[" + WfInstNodeSQLStatement.DELETE_WFINSTNODE + "]\n" + "[异常分析] "
					+ "当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] " + "异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 此处的方法实现提取wf_instdef_node表的所有记录，以ArrayList返回
	 */
	public ArrayList getAllWfInstNode() throws WfInstNodeDAOException, ConnectionDAOException {
		getConnection();
		// The list is typed internally but returned as a raw ArrayList; with no rows it is empty
		// rather than null.
		ArrayList<WfInstNodeForm> al = new ArrayList<WfInstNodeForm>();
		try {
			log.info("WfInstNodeDAO.getAllWfInstNode().PrepareSQL = " + WfInstNodeSQLStatement.SELECT_ALL_WFINSTNODE);
			stmt = conn.prepareStatement(WfInstNodeSQLStatement.SELECT_ALL_WFINSTNODE);
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field; each row gets its own object, and the DAO's
				// form stays unchanged.
				WfInstNodeForm form = new WfInstNodeForm();
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setJumpmark(result.getString("jumpmark"));
				form.setRoutermark(result.getString("routermark"));
				form.setSortseq(result.getString("sortseq"));
				form.setWfinstid(result.getString("wfinstid"));
				// endnodemarkValue, wfnodename, appdatastateId, multiopernexusId and
				// nodeopercatgoryid are never written by create or store, so they must come from
				// the SELECT text.
				form.setEndnodemarkValue(result.getString("endnodemarkValue"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfInstNodeDAOException("[异常分析] 当调用WfInstNodeDAO.getAllWfInstNode()时发生异常:\n" + "[异常分析] " + "当前SQL语句为:[" + WfInstNodeSQLStatement.SELECT_ALL_WFINSTNODE + "]\n" + "[异常分析] "
					+ "异常信息为:" + se.toString());
		} finally {
			// Result set, statement, connection are closed in reverse of opening.
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * 此处的方法实现提取wf_instdef_node表的某个特定的记录，以ArrayList返回
	 */
	public ArrayList getWfInstNodeByID(String id) throws WfInstNodeDAOException, ConnectionDAOException {
		getConnection();
		ArrayList<WfInstNodeForm> al = new ArrayList<WfInstNodeForm>();
		try {
			log.info("WfInstNodeDAO.getWfInstNodeByID().PrepareSQL = " + WfInstNodeSQLStatement.SELECT_WFINSTNODE_BYID);
			stmt = conn.prepareStatement(WfInstNodeSQLStatement.SELECT_WFINSTNODE_BYID);
			// id is taken as the node id at position 1 and the instance id comes from the
			// constructor's form, so the DAO must be built with a form carrying wfinstid; id N2
			// with form wfinstid I9 selects node N2 of instance I9.
			stmt.setString(1, id);
			// this.form is spelled out because the loop below declares a local form.
			stmt.setString(2, this.form.getWfinstid());
			result = stmt.executeQuery();
			while (result.next()) {
				WfInstNodeForm form = new WfInstNodeForm();
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setJumpmark(result.getString("jumpmark"));
				form.setRoutermark(result.getString("routermark"));
				form.setSortseq(result.getString("sortseq"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setEndnodemarkValue(result.getString("endnodemarkValue"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfInstNodeDAOException("[异常分析] 当调用WfInstNodeDAO.getWfInstNodeByID(String id)时发生异常:\n" + "[异常分析] " + "当前SQL语句为:["
					+ WfInstNodeSQLStatement.SELECT_WFINSTNODE_BYID + "]\n" + "[异常分析] " + "当前SQL参数为:[" + id + "]\n" + "[异常分析] " + "异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * 此处的方法实现提取wf_instdef_node表的记录，以ArrayList返回
	 */
	public ArrayList getWfInstNodeByCond(String condition) throws WfInstNodeDAOException, ConnectionDAOException {
		getConnection();
		ArrayList<WfInstNodeForm> al = new ArrayList<WfInstNodeForm>();
		try {
			log.info("WfInstNodeDAO.getWfInstNodeByCond().PrepareSQL = " + WfInstNodeSQLStatement.SELECT_ALL_WFINSTNODE + condition);
			// condition is appended with no separator, so it must include its own leading space
			// and clause, such as " where wfinstid='I9'"; an empty string returns the same rows as
			// getAllWfInstNode.
			stmt = conn.prepareStatement(WfInstNodeSQLStatement.SELECT_ALL_WFINSTNODE + condition);
			result = stmt.executeQuery();
			while (result.next()) {
				WfInstNodeForm form = new WfInstNodeForm();
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setJumpmark(result.getString("jumpmark"));
				form.setRoutermark(result.getString("routermark"));
				form.setSortseq(result.getString("sortseq"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setEndnodemarkValue(result.getString("endnodemarkValue"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfInstNodeDAOException("[异常分析] 当调用WfInstNodeDAO.getWfInstNodeByCond(String condition)时发生异常:\n" + "[异常分析] " + "当前SQL语句为:[" + WfInstNodeSQLStatement.SELECT_ALL_WFINSTNODE
					+ condition + "]\n" + "[异常分析] " + "异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 此处的方法实现通过用户输入的SQL，提取wf_instdef_node表的记录，以ArrayList返回
	 */
	public ArrayList runQuerySql(String sql) throws WfInstNodeDAOException, ConnectionDAOException {
		getConnection();
		ArrayList<WfInstNodeForm> al = new ArrayList<WfInstNodeForm>();
		try {
			log.info("WfInstNodeDAO.runQuerySql().PrepareSQL = " + sql);
			// Caller SQL must return all ten columns read below, or getString throws SQLException
			// and the call yields no list.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while (result.next()) {
				WfInstNodeForm form = new WfInstNodeForm();
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setJumpmark(result.getString("jumpmark"));
				form.setRoutermark(result.getString("routermark"));
				form.setSortseq(result.getString("sortseq"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setEndnodemarkValue(result.getString("endnodemarkValue"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfInstNodeDAOException("[异常分析] 当调用WfInstNodeDAO.runQuerySql(String sql)时发生异常:\n" + "[异常分析] " + "当前SQL语句为:[" + sql + "]\n" + "[异常分析] " + "异常信息为:"
					+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 此处的方法实现执行用户输入的SQL，修改wf_instdef_node表
	 */
	public void runUpdateSql(String sql) throws WfInstNodeDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("WfInstNodeDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			// Executed as given, with no bound parameters; the number of changed rows is not
			// returned.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfInstNodeDAOException("[异常分析] 当调用WfInstNodeDAO.runUpdateSql(String sql)时发生异常:\n" + "[异常分析] " + "当前SQL语句为:[" + sql + "]\n" + "[异常分析] " + "异常信息为:"
					+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 执行单一结果查询
	 */
	public ArrayList simplexResult(String sql) throws WfInstNodeDAOException, ConnectionDAOException {
		getConnection();
		ArrayList<String> al = new ArrayList<String>();
		try {
			log.info("WfInstNodeDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// The column count comes from the prepared statement's metadata.
			rsmd = stmt.getMetaData();
			// Only the first row is read; with no rows the list is empty.
			if (result.next()) {
				// JDBC columns are 1-based, hence i + 1; a two-column row adds column 1 then
				// column 2 as strings.
				for (int i = 0; i < rsmd.getColumnCount(); i++)
					al.add(result.getString(i + 1));
			}
		} catch (SQLException se) {
			throw new WfInstNodeDAOException("[异常分析] 当调用WfInstNodeDAO.simplexResult(String sql)时发生异常:\n" + "[异常分析] " + "当前SQL语句为:[" + sql + "]\n" + "[异常分析] " + "异常信息为:"
					+ se.toString());
		} finally {
			// Statement and connection are closed once the single row has been copied.
			closeStatement();
			closeConnection();
		}
		return al;
	}
}
