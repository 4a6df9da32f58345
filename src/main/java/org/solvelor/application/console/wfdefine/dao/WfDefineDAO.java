/*
 * Runs insert, update, delete and select statements for workflow definitions, mapping rows to and
 * from WfDefineForm. Every method first calls the inherited getConnection, works through the
 * inherited stmt and result fields, and calls closeStatement and closeConnection in a finally
 * block. The write methods read their values from the form given to the constructor, while the
 * query methods take their input as arguments and return new forms. SQL errors are rethrown as
 * WfDefineDAOException carrying the statement text, the parameters where known and the cause's
 * toString text.
 */
package org.solvelor.application.console.wfdefine.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfdefine.bean.WfDefineForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDefineDAO extends AbstractDAO {
	/**
	 * The form whose values create, store and remove bind; the query methods do not read it.
	 */
	private WfDefineForm form = null;

	/**
	 * A ConnectionDAOException from either call below means no DAO object is returned.
	 */
	public WfDefineDAO(WfDefineForm _form) throws ConnectionDAOException {
		this.form = _form;
		getInstance();
		getLogInstance();
	}

	/**
	 * Only create is synchronized, so two create calls on one instance run one at a time; the
	 * other methods have no such lock. getConnection runs before the try, so a connection failure
	 * propagates as ConnectionDAOException without reaching the finally block.
	 */
	public synchronized void create() throws WfDefineDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("WfDefineDAO.create().PrepareSQL = " + WfDefineSQLStatement.INSERT_WFDEFINE);
			stmt = conn.prepareStatement(WfDefineSQLStatement.INSERT_WFDEFINE);
			// Values bind in the order wfcode, wfname, wfcomm, enabled, which must match the
			// placeholders of INSERT_WFDEFINE.
			stmt.setString(1,form.getWfcode());
			stmt.setString(2,form.getWfname());
			stmt.setString(3,form.getWfcomm());
			stmt.setString(4,form.getEnabled());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.insert()时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+WfDefineSQLStatement.INSERT_WFDEFINE+"]\n"+
				"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
				"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void store() throws WfDefineDAOException, ConnectionDAOException  {
		getConnection();
		try {
			log.info("WfDefineDAO.store().PrepareSQL = " + WfDefineSQLStatement.UPDATE_WFDEFINE);
			stmt =  conn.prepareStatement(WfDefineSQLStatement.UPDATE_WFDEFINE);
			stmt.setString(1,form.getWfcode());
			stmt.setString(2,form.getWfname());
			stmt.setString(3,form.getWfcomm());
			stmt.setString(4,form.getEnabled());
			// wfid is bound last, at index 5, so UPDATE_WFDEFINE must take it as its fifth
			// placeholder after the four updated values.
			stmt.setString(5,form.getWfid());
			 stmt.executeUpdate();
		} catch(SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.store()时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+WfDefineSQLStatement.UPDATE_WFDEFINE+"]\n"+
				"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
				"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void remove() throws WfDefineDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("WfDefineDAO.remove().PrepareSQL = " + WfDefineSQLStatement.DELETE_WFDEFINE);
			stmt =  conn.prepareStatement(WfDefineSQLStatement.DELETE_WFDEFINE);
			// Only wfid is read from the form for the delete, though the whole form is written
			// into the error message.
			stmt.setString(1,form.getWfid());
			 stmt.executeUpdate();
		} catch(SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.remove()时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+WfDefineSQLStatement.DELETE_WFDEFINE+"]\n"+
				"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
				"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public ArrayList getAllWfDefine() throws WfDefineDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDefineDAO.getAllWfDefine().PrepareSQL = " + WfDefineSQLStatement.SELECT_ALL_WFDEFINE);
			stmt =  conn.prepareStatement(WfDefineSQLStatement.SELECT_ALL_WFDEFINE);
			result = stmt.executeQuery();
			// Each row becomes a new WfDefineForm with the five columns; no rows gives an empty
			// list, not null.
			while(result.next()) {
				WfDefineForm _form = new WfDefineForm();
				_form.setWfcode(result.getString("wfcode"));
				_form.setWfname(result.getString("wfname"));
				_form.setWfcomm(result.getString("wfcomm"));
				_form.setEnabled(result.getString("enabled"));
				_form.setWfid(result.getString("wfid"));
				al.add(_form);
			}
		} catch(SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.getAllWfDefine()时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+WfDefineSQLStatement.SELECT_ALL_WFDEFINE+"]\n"+
				"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public ArrayList getWfDefineByID(String id) throws WfDefineDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDefineDAO.getWfDefineByID().PrepareSQL = " + WfDefineSQLStatement.SELECT_WFDEFINE_BYID);
			stmt =  conn.prepareStatement(WfDefineSQLStatement.SELECT_WFDEFINE_BYID);
			// The list holds every matched row, so a caller wanting one record reads element 0
			// only when the list is non-empty.
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while(result.next()) {
				WfDefineForm _form = new WfDefineForm();
				_form.setWfcode(result.getString("wfcode"));
				_form.setWfname(result.getString("wfname"));
				_form.setWfcomm(result.getString("wfcomm"));
				_form.setEnabled(result.getString("enabled"));
				_form.setWfid(result.getString("wfid"));
				al.add(_form);
			}
		} catch(SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.getWfDefineByID(String id)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+WfDefineSQLStatement.SELECT_WFDEFINE_BYID+"]\n"+
				"[异常分析] 当前SQL参数为:["+id+"]\n"+
				"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	public ArrayList getWfDefineByCond(String condition) throws WfDefineDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDefineDAO.getWfDefineByCond().PrepareSQL = " + WfDefineSQLStatement.SELECT_ALL_WFDEFINE + condition);
			// condition is appended as raw SQL text right after SELECT_ALL_WFDEFINE, so it must
			// start with a space; for example " WHERE enabled = '1'" filters, and "" returns the
			// same rows as getAllWfDefine.
			stmt =  conn.prepareStatement(WfDefineSQLStatement.SELECT_ALL_WFDEFINE + condition);
			result = stmt.executeQuery();
			while(result.next()) {
				WfDefineForm _form = new WfDefineForm();
				_form.setWfcode(result.getString("wfcode"));
				_form.setWfname(result.getString("wfname"));
				_form.setWfcomm(result.getString("wfcomm"));
				_form.setEnabled(result.getString("enabled"));
				_form.setWfid(result.getString("wfid"));
				al.add(_form);
			}
		} catch(SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.getWfDefineByCond(String condition)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+WfDefineSQLStatement.SELECT_ALL_WFDEFINE + condition+"]\n"+
				"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	public ArrayList runQuerySql(String sql) throws WfDefineDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDefineDAO.runQuerySql().PrepareSQL = " + sql);
			// Any query works if its result has columns named wfcode, wfname, wfcomm, enabled and
			// wfid; a missing column raises SQLException, which is rethrown as
			// WfDefineDAOException.
			stmt =  conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while(result.next()) {
				WfDefineForm _form = new WfDefineForm();
				_form.setWfcode(result.getString("wfcode"));
				_form.setWfname(result.getString("wfname"));
				_form.setWfcomm(result.getString("wfcomm"));
				_form.setEnabled(result.getString("enabled"));
				_form.setWfid(result.getString("wfid"));
				al.add(_form);
			}
		} catch(SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.runQuerySql(String sql)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+sql+"]\n"+
				"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public void runUpdateSql(String sql) throws WfDefineDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("WfDefineDAO.runUpdateSql().PrepareSQL = " + sql);
			// No update count is returned, so a statement that matches no rows completes without
			// any error.
			stmt =  conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.runUpdateSql(String sql)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+sql+"]\n"+
				"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	// Returns the column values of the first row only, in column order.
	public ArrayList simplexResult(String sql) throws WfDefineDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDefineDAO.simplexResult().PrepareSQL = " + sql);
			stmt =  conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// Column metadata comes from the prepared statement, and values are read by 1-based
			// JDBC index, hence i+1. For example, a COUNT query with one column and one row yields
			// a one-element list such as ["7"], while a query with no rows yields an empty list.
			rsmd = stmt.getMetaData();
			if(result.next())
				for(int i=0;i<rsmd.getColumnCount();i++) 
					al.add(result.getString(i+1));
		} catch(SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.simplexResult(String sql)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+sql+"]\n"+
				"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

}
