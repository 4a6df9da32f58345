/*
 * Reads and writes rows of the dba_tab_cols view through JDBC, with one ColumnForm bean per row.
 * The form passed to the constructor supplies the bind values for create, store and remove. The
 * query methods map each result row into a new ColumnForm and return them in an ArrayList. Every
 * method follows the same order: open a connection through the base class, prepare and run one
 * statement, then close what it opened in a finally block. A SQLException is wrapped in a
 * ColumnDAOException whose message carries the SQL text and, where available, the parameters.
 */
package org.solvelor.application.ora9i.column.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.column.bean.ColumnForm;

public class ColumnDAO extends AbstractDAO{
	/**
	 * Set once by the constructor; its getters give the bind values for create, store and remove,
	 * and its toString fills the parameter part of their error messages.
	 */
	private ColumnForm form = null;

	/**
	 * Calls the base class's getInstance and getLogInstance before any other method runs; every
	 * method below writes to the log field.
	 */
	public ColumnDAO(ColumnForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * Binds six values in the column order of INSERT_COLUMN and runs one insert. getConnection
	 * sits outside the try, so if it throws ConnectionDAOException the finally block does not run.
	 */
	public synchronized void create() throws ColumnDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("ColumnDAO.create().PrepareSQL = "+ColumnSQLStatement.INSERT_COLUMN);
			stmt = conn.prepareStatement(ColumnSQLStatement.INSERT_COLUMN);
			stmt.setString(1,form.getColumnName()); //column_name
			stmt.setString(2,form.getTableName()); //table_name
			stmt.setString(3,form.getUsername()); //owner
			stmt.setString(4,form.getDataType()); //data_type
			stmt.setString(5,form.getDataLength()); //data_length
			stmt.setString(6,form.getNullable()); //nullable
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message embeds the statement text, form.toString() and the driver's error text,
			// so the failing input can be read from the exception alone.
			throw new ColumnDAOException(
				"[异常分析] 当调用ColumnDAO.insert()时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+ColumnSQLStatement.INSERT_COLUMN+"]\n"+
				"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
				"[异常分析] 异常信息为:"+se.toString()
			);
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Binds the same six values in the same order as create, against UPDATE_COLUMN, and runs one
	 * executeUpdate.
	 */
	public void store() throws ColumnDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("ColumnDAO.store().PrepareSQL = "+ColumnSQLStatement.UPDATE_COLUMN);
			stmt = conn.prepareStatement(ColumnSQLStatement.UPDATE_COLUMN);
			stmt.setString(1,form.getColumnName()); //column_name
			stmt.setString(2,form.getTableName()); //table_name
			stmt.setString(3,form.getUsername()); //owner
			stmt.setString(4,form.getDataType()); //data_type
			stmt.setString(5,form.getDataLength()); //data_length
			stmt.setString(6,form.getNullable()); //nullable
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ColumnDAOException(
				"[异常分析] 当调用ColumnDAO.store()时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+ColumnSQLStatement.UPDATE_COLUMN+"]\n"+
				"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
				"[异常分析] 异常信息为:"+se.toString()
			);
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void remove() throws ColumnDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("ColumnDAO.remove().PrepareSQL = "+ColumnSQLStatement.DELETE_COLUMN + "owner = ? AND table_name = ? AND column_name = ?");
			// DELETE_COLUMN ends in WHERE and a space, so the appended clause completes it. The
			// three binds follow this clause's order (owner, table name, column name), not the
			// insert order.
			stmt = conn.prepareStatement(ColumnSQLStatement.DELETE_COLUMN + "owner = ? AND table_name = ? AND column_name = ?");
			stmt.setString(1,form.getUsername());
			stmt.setString(2,form.getTableName());
			stmt.setString(3,form.getColumnName());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ColumnDAOException(
				"[异常分析] 当调用ColumnDAO.remove()时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+ColumnSQLStatement.DELETE_COLUMN+"]\n"+
				"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
				"[异常分析] 异常信息为:"+se.toString()
			);
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Returns one ColumnForm per row of SELECT_ALL_COLUMN; an empty view yields an empty list
	 * rather than null.
	 */
	public ArrayList getAllColumn() throws ColumnDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ColumnDAO.getAllColumn().PrepareSQL = "+ColumnSQLStatement.SELECT_ALL_COLUMN);
			stmt = conn.prepareStatement(ColumnSQLStatement.SELECT_ALL_COLUMN);
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field, so each row gets its own bean and the
				// constructor's form is left unchanged.
				ColumnForm form = new ColumnForm();
				form.setColumnName(result.getString("column_name" ));
				form.setTableName(result.getString("table_name" ));
				form.setUsername(result.getString("owner" ));
				form.setDataType(result.getString("data_type" ));
				form.setDataLength(result.getString("data_length" ));
				form.setNullable(result.getString("nullable" ));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ColumnDAOException(
				"[异常分析] 当调用ColumnDAO.getAllColumn()时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+ColumnSQLStatement.SELECT_ALL_COLUMN+"]\n"+
				"[异常分析] 异常信息为:"+se.toString()
			);
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}


	public ArrayList getColumnByID(String id) throws ColumnDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ColumnDAO.getColumnByID().PrepareSQL = "+ColumnSQLStatement.SELECT_COLUMN_BYID);
			stmt = conn.prepareStatement(ColumnSQLStatement.SELECT_COLUMN_BYID);
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while (result.next()) {
				ColumnForm form = new ColumnForm();
				form.setColumnName(result.getString("column_name" ));
				form.setTableName(result.getString("table_name" ));
				form.setUsername(result.getString("owner" ));
				form.setDataType(result.getString("data_type" ));
				form.setDataLength(result.getString("data_length" ));
				form.setNullable(result.getString("nullable" ));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ColumnDAOException(
				"[异常分析] 当调用ColumnDAO.getColumnByID(String id)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+ColumnSQLStatement.SELECT_COLUMN_BYID+"]\n"+
				"[异常分析] 当前SQL参数为:["+id+"]\n"+
				"[异常分析] 异常信息为:"+se.toString()
			);
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * The condition is appended directly after SELECT_ALL_COLUMN, which ends in a space, so it
	 * must carry its own keyword. For example, "WHERE owner = 'APP'" gives SELECT * FROM
	 * dba_tab_cols WHERE owner = 'APP'.
	 */
	public ArrayList getColumnByCond(String condition) throws ColumnDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ColumnDAO.getColumnByCond().PrepareSQL = "+ColumnSQLStatement.SELECT_ALL_COLUMN+condition);
			stmt = conn.prepareStatement(ColumnSQLStatement.SELECT_ALL_COLUMN+condition);
			result = stmt.executeQuery();
			while (result.next()) {
				ColumnForm form = new ColumnForm();
				form.setColumnName(result.getString("column_name" ));
				form.setTableName(result.getString("table_name" ));
				form.setUsername(result.getString("owner" ));
				form.setDataType(result.getString("data_type" ));
				form.setDataLength(result.getString("data_length" ));
				form.setNullable(result.getString("nullable" ));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ColumnDAOException(
				"[异常分析] 当调用ColumnDAO.getColumnByCond(String condition)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+ColumnSQLStatement.SELECT_ALL_COLUMN+condition+"]\n"+
				"[异常分析] 异常信息为:"+se.toString()
			);
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Runs a caller-supplied query and maps it like getAllColumn. The result must include columns
	 * named column_name, table_name, owner, data_type, data_length and nullable; if one is absent,
	 * getString throws a SQLException, which is wrapped here.
	 */
	public ArrayList runQuerySql(String sql) throws ColumnDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ColumnDAO.runQuerySql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while (result.next()) {
				ColumnForm form = new ColumnForm();
				form.setColumnName(result.getString("column_name" ));
				form.setTableName(result.getString("table_name" ));
				form.setUsername(result.getString("owner" ));
				form.setDataType(result.getString("data_type" ));
				form.setDataLength(result.getString("data_length" ));
				form.setNullable(result.getString("nullable" ));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ColumnDAOException(
				"[异常分析] 当调用ColumnDAO.runQuerySql(String sql)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+sql+"]\n"+
				"[异常分析] 异常信息为:"+se.toString()
			);
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Runs a caller-supplied statement with executeUpdate and returns nothing, so the affected row
	 * count is discarded.
	 */
	public void runUpdateSql(String sql) throws ColumnDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("ColumnDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ColumnDAOException(
				"[异常分析] 当调用ColumnDAO.runUpdateSql(String sql)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+sql+"]\n"+
				"[异常分析] 异常信息为:"+se.toString()
			);
		} finally {
			closeStatement();
			closeConnection();
		}
	}

    /**
     * Reads only the first row of any query, one string per column in select-list order, and
     * returns an empty list when there are no rows.
     */
    public ArrayList simplexResult(String sql) throws ColumnDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ColumnDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
            // The column count comes from the statement's metadata and sets how many values the
            // loop below reads.
            rsmd = stmt.getMetaData();
			if (result.next()) {
				// JDBC column indexes start at 1, hence i+1; for a row with three columns the list
				// gets the values of columns 1, 2 and 3 in that order.
				for (int i=0;i<rsmd.getColumnCount();i++) {
					al.add(result.getString(i+1));
    			}
            }
		} catch (SQLException se) {
			throw new ColumnDAOException(
				"[异常分析] 当调用ColumnDAO.simplexResult(String sql)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+sql+"]\n"+
				"[异常分析] 异常信息为:"+se.toString()
			);
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}
}
