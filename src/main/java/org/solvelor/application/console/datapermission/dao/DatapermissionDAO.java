/*
 * Reads and writes data permission records over JDBC. Field values come from the
 * DatapermissionForm it was built with, and statement text comes either from statically imported
 * constants or from callers. Every method follows the same sequence: getConnection, prepare into
 * the inherited stmt field, execute, then close the statement and connection in a finally block.
 * So the conn, stmt and result fields are set afresh by each call rather than held between calls.
 * Query methods turn each row into a new DatapermissionForm by column name, while simplexResult
 * returns the raw column strings of the first row.
 */
package org.solvelor.application.console.datapermission.dao;

import static org.solvelor.application.console.datapermission.dao.DatapermissionSQLStatement.*;

import java.util.ArrayList;

import org.solvelor.application.console.datapermission.bean.DatapermissionForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class DatapermissionDAO  extends AbstractDAO{
	/**
	 * Supplies the bound values for create, store and remove; the query methods build their own
	 * forms and leave this one untouched.
	 */
	private DatapermissionForm form = null;
	
	public DatapermissionDAO(DatapermissionForm form) throws ConnectionDAOException{
		this.form = form;
		
		// A ConnectionDAOException from either call escapes the constructor, so no DAO object is
		// produced.
		this.getInstance();
		this.getLogInstance();
	}
	
	public synchronized void create() throws DatapermissionDAOException,ConnectionDAOException{
		// getConnection sits outside the try, so if it fails the finally block does not run and
		// the ConnectionDAOException reaches the caller directly; SQL failures inside the try
		// become DatapermissionDAOException.
		this.getConnection();
		
		try {
			log.info("DatapermissionDAO.create().PrepareSQL = " + INSERT_DATAPERMISSION);
			this.stmt = this.conn.prepareStatement(INSERT_DATAPERMISSION);
			// Placeholder order must match INSERT_DATAPERMISSION: code, type, resource type, name,
			// parent id; dataId is not bound by the insert.
			this.stmt.setString(1, this.form.getDataCode());
			this.stmt.setString(2, this.form.getDataType());
			this.stmt.setString(3, this.form.getResourceType());
			this.stmt.setString(4, this.form.getDataName());
			this.stmt.setString(5, this.form.getPDataid());
			this.stmt.executeUpdate();
		} catch (java.sql.SQLException se) {
			// The message carries the statement text, the form's toString and the SQLException
			// text, so the failing values can be read from the exception alone.
			throw new DatapermissionDAOException("[异常分析] 当调用DatapermissionDAO.insert()时发生异常:\n" + "" 
								+ "[异常分析] 当前SQL语句为:["+ INSERT_DATAPERMISSION +"]\n" 
								+ "[异常分析] 当前SQL参数为:[\n" + this.form.toString() + "]\n" 
								+ "[异常分析] 异常信息为:" + se.toString());
		}finally{
			// Runs on success and on failure, statement first and then connection.
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	public void store()  throws DatapermissionDAOException,ConnectionDAOException{
		this.getConnection();
		try {
			log.info("DatapermissionDAO.store().PrepareSQL = " + UPDATE_DATAPERMISSION);
			this.stmt = this.conn.prepareStatement(UPDATE_DATAPERMISSION);
			this.stmt.setString(1, this.form.getDataCode());
			this.stmt.setString(2, this.form.getDataType());
			this.stmt.setString(3, this.form.getResourceType());
			this.stmt.setString(4, this.form.getDataName());
			this.stmt.setString(5, this.form.getPDataid());
			// dataId fills the sixth placeholder, after the same five values create binds, so
			// UPDATE_DATAPERMISSION has to list its placeholders in that order.
			this.stmt.setString(6, this.form.getDataId());
			this.stmt.executeUpdate();
		} catch (java.sql.SQLException se) {
			throw new DatapermissionDAOException("[异常分析] 当调用DatapermissionDAO.store()时发生异常:\n" + "" 
								+ "[异常分析] 当前SQL语句为:["+ UPDATE_DATAPERMISSION +"]\n" 
								+ "[异常分析] 当前SQL参数为:[\n" + this.form.toString() + "]\n" 
								+ "[异常分析] 异常信息为:" + se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
	}	
	
	public void remove()  throws DatapermissionDAOException,ConnectionDAOException{
		this.getConnection();
		try {
			log.info("DatapermissionDAO.remove().PrepareSQL = " + DELETE_DATAPERMISSION);
			this.stmt = this.conn.prepareStatement(DELETE_DATAPERMISSION);
			// Only dataId is bound; every other field of the form is ignored by the delete.
			this.stmt.setString(1, this.form.getDataId());
			this.stmt.executeUpdate();
		} catch (java.sql.SQLException se) {
			throw new DatapermissionDAOException("[异常分析] 当调用DatapermissionDAO.remove()时发生异常:\n" + "" 
								+ "[异常分析] 当前SQL语句为:["+ DELETE_DATAPERMISSION +"]\n" 
								+ "[异常分析] 当前SQL参数为:[\n" + this.form.toString() + "]\n" 
								+ "[异常分析] 异常信息为:" + se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
	}	

	public ArrayList getAllDatapermission()  throws DatapermissionDAOException,ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("DatapermissionDAO.getAllDatapermission().PrepareSQL = " + SELECT_ALL_DATAPERMISSION);
			this.stmt = conn.prepareStatement(SELECT_ALL_DATAPERMISSION);
			this.result = this.stmt.executeQuery();
			while (this.result.next()) {
				// The local form shadows the field, so each row gets a fresh object and the DAO's
				// own form is not changed.
				DatapermissionForm form = new DatapermissionForm();
				form.setDataCode(this.result.getString("data_cd"));
				form.setDataType(this.result.getString("dataType"));
				form.setResourceType(this.result.getString("restp"));
				form.setDataName(this.result.getString("data_nm"));
				form.setPDataid(this.result.getString("p_dataid"));
				form.setDataId(this.result.getString("dataId"));
				// Every column is read by name; if the result lacks one, such as isExist,
				// getString throws SQLException and the call fails with no partial list returned.
				form.setIsExist(this.result.getString("isExist"));

				al.add(form);
			}
		} catch (java.sql.SQLException se) {
			throw new DatapermissionDAOException("[异常分析] 当调用DatapermissionDAO.getAllDatapermission()时发生异常:\n" + "" 
								+ "[异常分析] 当前SQL语句为:["+ SELECT_ALL_DATAPERMISSION +"]\n" 
								+ "[异常分析] 异常信息为:" + se.toString());
		}finally{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		// An empty list means the query matched no rows.
		return al;
	}	

	public ArrayList getDatapermissionByID(String id)  throws DatapermissionDAOException,ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("DatapermissionDAO.getDatapermissionByID().PrepareSQL = " + SELECT_DATAPERMISSION_BYID);
			this.stmt = conn.prepareStatement(SELECT_DATAPERMISSION_BYID);
			// The id is bound as a parameter instead of being placed in the statement text.
			this.stmt.setString(1, id);
			this.result = this.stmt.executeQuery();
			while (this.result.next()) {
				DatapermissionForm form = new DatapermissionForm();
				form.setDataCode(this.result.getString("data_cd"));
				form.setDataType(this.result.getString("dataType"));
				form.setResourceType(this.result.getString("restp"));
				form.setDataName(this.result.getString("data_nm"));
				form.setPDataid(this.result.getString("p_dataid"));
				form.setDataId(this.result.getString("dataId"));
				form.setIsExist(this.result.getString("isExist"));
				al.add(form);
			}
		} catch (java.sql.SQLException se) {
			throw new DatapermissionDAOException("[异常分析] 当调用DatapermissionDAO.getDatapermissionByID(String id)时发生异常:\n" + "" 
								+ "[异常分析] 当前SQL语句为:["+ SELECT_DATAPERMISSION_BYID +"]\n" 
								+ "[异常分析] 当前SQL参数为:["+ id +"]\n" 
								+ "[异常分析] 异常信息为:" + se.toString());
		}finally{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}	

	public ArrayList getDatapermissionByCond(String condition)  throws DatapermissionDAOException,ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("DatapermissionDAO.getDatapermissionByCond().PrepareSQL = " + SELECT_ALL_DATAPERMISSION + condition);
			// condition is appended verbatim to the select-all text, so it must begin with a space
			// and a clause that can legally follow that statement; the same concatenation appears
			// in the log and in the error message.
			this.stmt = conn.prepareStatement(SELECT_ALL_DATAPERMISSION + condition);
			this.result = this.stmt.executeQuery();
			while (this.result.next()) {
				DatapermissionForm form = new DatapermissionForm();
				form.setDataCode(this.result.getString("data_cd"));
				form.setDataType(this.result.getString("dataType"));
				form.setResourceType(this.result.getString("restp"));
				form.setDataName(this.result.getString("data_nm"));
				form.setPDataid(this.result.getString("p_dataid"));
				form.setDataId(this.result.getString("dataId"));
				form.setIsExist(this.result.getString("isExist"));
				al.add(form);
			}
		} catch (java.sql.SQLException se) {
			throw new DatapermissionDAOException("[异常分析] 当调用DatapermissionDAO.getDatapermissionByCond(String condition)时发生异常:\n" + "" 
								+ "[异常分析] 当前SQL语句为:["+ SELECT_ALL_DATAPERMISSION + condition +"]\n" 
								+ "[异常分析] 异常信息为:" + se.toString());
		}finally{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}	

	/**
	 * Runs the given query and maps each row to a DatapermissionForm.
	 *
	 * @param sql String
	 * @return ArrayList
	 */
	public ArrayList runQuerySql(String sql)  throws DatapermissionDAOException,ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("DatapermissionDAO.runQuerySql().PrepareSQL = " + sql);
			// sql is run as given with no parameters bound, so every value must already be in the
			// text, and the query must return all seven columns mapped below or the call fails.
			this.stmt = conn.prepareStatement(sql);
			this.result = this.stmt.executeQuery();
			while (this.result.next()) {
				DatapermissionForm form = new DatapermissionForm();
				form.setDataCode(this.result.getString("data_cd"));
				form.setDataType(this.result.getString("dataType"));
				form.setResourceType(this.result.getString("restp"));
				form.setDataName(this.result.getString("data_nm"));
				form.setPDataid(this.result.getString("p_dataid"));
				form.setDataId(this.result.getString("dataId"));
				form.setIsExist(this.result.getString("isExist"));
				al.add(form);
			}
		} catch (java.sql.SQLException se) {
			throw new DatapermissionDAOException("[异常分析] 当调用DatapermissionDAO.runQuerySql(String sql)时发生异常:\n" + "" 
								+ "[异常分析] 当前SQL语句为:["+ sql +"]\n" 
								+ "[异常分析] 异常信息为:" + se.toString());
		}finally{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}	

	/**
	 * Runs the given update statement.
	 *
	 * @param sql String
	 */
	public void runUpdateSql(String sql)  throws DatapermissionDAOException,ConnectionDAOException{
		this.getConnection();
		try {
			log.info("DatapermissionDAO.runUpdateSql().PrepareSQL = " + sql);
			// Any INSERT, UPDATE or DELETE text is accepted; the affected-row count from
			// executeUpdate is discarded.
			this.stmt = conn.prepareStatement(sql);
			this.stmt.executeUpdate();
		} catch (java.sql.SQLException se) {
			throw new DatapermissionDAOException("[异常分析] 当调用DatapermissionDAO.runUpdateSql(String sql)时发生异常:\n" + "" 
								+ "[异常分析] 当前SQL语句为:["+ sql +"]\n" 
								+ "[异常分析] 异常信息为:" + se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
	}	
	/**
	 * Runs the given query and returns the column values of its first row.
	 *
	 * @param sql String
	 * @return ArrayList
	 */
	public ArrayList simplexResult(String sql)  throws DatapermissionDAOException,ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("DatapermissionDAO.simplexResult().PrepareSQL = " + sql);
			this.stmt = conn.prepareStatement(sql);
			this.result = this.stmt.executeQuery();
			// The column count comes from the prepared statement's metadata, read after the query
			// has run.
			this.rsmd = this.stmt.getMetaData();
			// Only the first row is read and any further rows are ignored; with no rows the list
			// stays empty. For select count(dataid) from adm_data on a table of 5 rows, the list
			// holds the single string 5.
			if (this.result.next()) {
				for(int i = 0 ; i < this.rsmd.getColumnCount() ; i++){
					// JDBC column indexes start at 1, hence i+1 for list position i.
					al.add(this.result.getString(i+1));
				}
			}
		} catch (java.sql.SQLException se) {
			throw new DatapermissionDAOException("[异常分析] 当调用DatapermissionDAO.simplexResult(String sql)时发生异常:\n" + "" 
								+ "[异常分析] 当前SQL语句为:["+ sql +"]\n" 
								+ "[异常分析] 异常信息为:" + se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}	
}
