/*
 * Maps rows of the ADM_GRIDCOLUMN table to GridColumnForm beans over JDBC. Writes go to the table
 * and reads come from the v_adm_gridcolumn view, and two generic runners execute caller-supplied
 * statements. The bean passed to the constructor supplies every value that create, store and
 * remove bind, while the query methods build a fresh list of new beans on each call. Each method
 * opens its own connection with getConnection, keeps the statement, result set and metadata in
 * members inherited from AbstractDAO, and releases them in a finally block. Two overlapping calls
 * on one instance would therefore share those members, and only create is synchronized.
 */
package org.solvelor.application.console.gridcolumn.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.gridcolumn.bean.GridColumnForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Holds no connection between calls: each public method is a self-contained open, execute and
 * close cycle built on the conn, stmt, result, rsmd and log members it inherits. Every
 * SQLException is rethrown as a GridColumnDAOException whose Chinese message holds the statement
 * text, the parameters where known, and the driver message.
 */
public class GridColumnDAO extends AbstractDAO {
    /**
     * Source of the bound values for create, store and remove. The query methods declare a local
     * variable of the same name inside their loops, which shadows this field, so the row beans
     * they build never replace it.
     */
    private GridColumnForm form = null;

    /**
     * Stores the bean before the two inherited setup calls, so later write calls can read from it.
     * If either setup call throws ConnectionDAOException, the caller receives no instance.
     */
    public GridColumnDAO(GridColumnForm formBean)
        throws ConnectionDAOException {
        this.form = formBean;
        getInstance();
        getLogInstance();
    }

    /**
     * 功能：向数据库中插入信息
     */
    public synchronized void create()
        throws GridColumnDAOException, ConnectionDAOException {
        // The connection is opened outside the try, so if getConnection throws
        // ConnectionDAOException the finally block does not run and nothing is closed here. Every
        // method below repeats this layout.
        getConnection();
        //准备SQL语句
        try {
            log.info("GridColumnDAO.create().PrepareSQL = INSERT INTO  ADM_GRIDCOLUMN " +
                     "(gid,colnm,collb,coldt,qrytp,displaymk,qrymk,sortmk,orderSeq,comm,category_id,pk,lov_dtp,groupnum,cellwidth) " +
                     "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            // Fifteen placeholders are filled in column-list order by the setString calls that
            // follow. Adding a column means changing the column list, the VALUES count, the logged
            // copy of the text above and the binding indexes together. colid is not listed, so
            // create never writes it, while store and remove find rows by it.
            stmt = conn.prepareStatement("INSERT INTO  ADM_GRIDCOLUMN " +
                                         "(gid,colnm,collb,coldt,qrytp,displaymk,qrymk,sortmk,orderSeq,comm,category_id,pk,lov_dtp,groupnum,cellwidth) " +
                                         "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            // Every value is bound with setString whatever the column's type in the table, so the
            // bean's getters supply text and any conversion happens in the driver or database.
            stmt.setString(1, form.getGridId());
            stmt.setString(2, form.getColumnName());
            stmt.setString(3, form.getColumnLabel());
            stmt.setString(4, form.getColumnDataType());
            stmt.setString(5, form.getQueryType());
            stmt.setString(6, form.getDisplayMark());
            stmt.setString(7, form.getQueryMark());
            stmt.setString(8, form.getSortMark());
            stmt.setString(9, form.getOrderSequence());
            stmt.setString(10, form.getComm());
            stmt.setString(11, form.getCategoryId());
            stmt.setString(12, form.getPk());
            stmt.setString(13, form.getLovDataType());
            stmt.setString(14, form.getGroupnum());
            stmt.setString(15, form.getCellwidth());
            // Runs one insert and discards the returned row count, so the caller learns of a
            // failure only through the exception.
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message quotes GridColumnSQLStatement.INSERT_GRIDCOLUMN and the bean's toString
            // rather than the literal prepared above, so editing the statement text here does not
            // change what this message reports.
            throw new GridColumnDAOException("[异常分析] " + "当调用GridColumnDAO.insert()时发生异常:\n" +
                                             "[异常分析] " + "当前SQL语句为:[" +
                                             GridColumnSQLStatement.
                                             INSERT_GRIDCOLUMN +
                                             "]\n" + "[异常分析] " +
                                             "当前SQL参数为:[\n" +
                                             form.toString() + "]\n" +
                                             "[异常分析] " + "异常信息为:" +
                                             se.toString());
        } finally {
            // Runs whether the insert succeeded or threw, so the statement and then its connection
            // are released before the GridColumnDAOException reaches the caller.
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 功能：更新数据库中信息
     */
    public void store() throws GridColumnDAOException, ConnectionDAOException {
        getConnection();
        //准备SQL语句
        try {
            log.info("GridColumnDAO.store().PrepareSQL = UPDATE   ADM_GRIDCOLUMN " +
                     "SET gid = ? ,colnm = ? ,collb = ? ,coldt = ? ,qrytp = ? ,displaymk = ? ,qrymk = ? ,sortmk = ? " +
                     ",orderSeq = ? ,comm = ? ,category_id = ? ,pk = ? ,lov_dtp = ? ,groupnum = ? ,cellwidth = ? WHERE colid = ? ");
            // Binds the same fifteen columns in the same order as create, then adds the row key
            // colid as the sixteenth placeholder in the WHERE clause.
            stmt = conn.prepareStatement("UPDATE   ADM_GRIDCOLUMN " +
                                         "SET gid = ? ,colnm = ? ,collb = ? ,coldt = ? ,qrytp = ? ,displaymk = ? ,qrymk = ? ,sortmk = ? " +
                                         ",orderSeq = ? ,comm = ? ,category_id = ? ,pk = ? ,lov_dtp = ? ,groupnum = ? ,cellwidth = ? WHERE colid = ? ");
            stmt.setString(1, form.getGridId());
            stmt.setString(2, form.getColumnName());
            stmt.setString(3, form.getColumnLabel());
            stmt.setString(4, form.getColumnDataType());
            stmt.setString(5, form.getQueryType());
            stmt.setString(6, form.getDisplayMark());
            stmt.setString(7, form.getQueryMark());
            stmt.setString(8, form.getSortMark());
            stmt.setString(9, form.getOrderSequence());
            stmt.setString(10, form.getComm());
            stmt.setString(11, form.getCategoryId());
            stmt.setString(12, form.getPk());
            stmt.setString(13, form.getLovDataType());
            stmt.setString(14, form.getGroupnum());
            stmt.setString(15, form.getCellwidth());
            // The bean's column id picks the row. If no row has that colid, the update changes
            // nothing, and because the count is ignored no error is raised. gid is rewritten too,
            // so the bean's grid id replaces whatever the row held.
            stmt.setString(16, form.getColumnId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // As in create, a failure rethrows with the bean's toString, so the message shows
            // every value that was bound.
            throw new GridColumnDAOException("[异常分析] " + "当调用GridColumnDAO.store()时发生异常:\n" +
                                             "[异常分析] " + "当前SQL语句为:[" +
                                             GridColumnSQLStatement.
                                             UPDATE_GRIDCOLUMN +
                                             "]\n" + "[异常分析] " +
                                             "当前SQL参数为:[\n" +
                                             form.toString() + "]\n" +
                                             "[异常分析] " + "异常信息为:" +
                                             se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 功能：删除数据库中的一个表格列记录。
     */
    public void remove() throws GridColumnDAOException, ConnectionDAOException {
        getConnection();
        //准备SQL语句
        try {
            log.info("GridColumnDAO.remove().PrepareSQL = DELETE FROM  ADM_GRIDCOLUMN " +
                     " WHERE colid = ? ");
            stmt = conn.prepareStatement("DELETE FROM  ADM_GRIDCOLUMN " +
                " WHERE colid = ? ");
            // Only the bean's column id is used. A colid that matches no row deletes nothing and
            // the method returns normally.
            stmt.setString(1, form.getColumnId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new GridColumnDAOException("[异常分析] " + "当调用GridColumnDAO.remove()时发生异常:\n" +
                                             "[异常分析] " + "当前SQL语句为:[" +
                                             GridColumnSQLStatement.
                                             DELETE_GRIDCOLUMN +
                                             "]\n" + "[异常分析] " +
                                             "当前SQL参数为:[\n" +
                                             form.toString() + "]\n" +
                                             "[异常分析] " + "异常信息为:" +
                                             se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Returns every row of the view as one new bean per row. Row order is whatever the database
     * yields, since the query has no ORDER BY. An empty view gives an empty list rather than null.
     */
    public ArrayList getAllGridColumn()
        throws GridColumnDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        //准备SQL语句
        try {
            log.info("GridColumnDAO.getAllGridColumn().PrepareSQL = SELECT * FROM  v_adm_gridcolumn ");
            stmt = conn.prepareStatement("SELECT * FROM  v_adm_gridcolumn ");
            result = stmt.executeQuery();
            while (result.next()) {
                GridColumnForm form = new GridColumnForm();
                // The first sixteen reads cover the columns that create and store write, plus
                // colid. The last seven, coldtnm through qrymknm, are not among the columns those
                // methods write. Columns are read by label, so their position does not matter, but
                // every label must exist in the result. Otherwise getString throws, the call fails
                // with GridColumnDAOException, and no partial list is returned.
                form.setGridId(result.getString("gid"));
                form.setColumnName(result.getString("colnm"));
                form.setColumnLabel(result.getString("collb"));
                form.setColumnDataType(result.getString("coldt"));
                form.setQueryType(result.getString("qrytp"));
                form.setDisplayMark(result.getString("displaymk"));
                form.setQueryMark(result.getString("qrymk"));
                form.setSortMark(result.getString("sortmk"));
                form.setOrderSequence(result.getString("orderSeq"));
                form.setComm(result.getString("comm"));
                form.setCategoryId(result.getString("category_id"));
                form.setPk(result.getString("pk"));
                form.setLovDataType(result.getString("lov_dtp"));
                form.setGroupnum(result.getString("groupnum"));
                form.setCellwidth(result.getString("cellwidth"));
                form.setColumnId(result.getString("colid"));
                form.setColdtnm(result.getString("coldtnm"));
                form.setLov_dtpnm(result.getString("lov_dtpnm"));
                form.setPknm(result.getString("pknm"));
                form.setQrytynm(result.getString("qrytynm"));
                form.setDisplaymknm(result.getString("displaymknm"));
                form.setSortmknm(result.getString("sortmknm"));
                form.setQrymknm(result.getString("qrymknm"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new
                GridColumnDAOException("[异常分析] " + "当调用GridColumnDAO.getAllGridColumn()时发生异常:\n" +
                                       "[异常分析] " + "当前SQL语句为:[" +
                                       GridColumnSQLStatement.SELECT_ALL_GRIDCOLUMN +
                                       "]\n" + "[异常分析] " + "异常信息为:" +
                                       se.toString());
        } finally {
            // Closes the result set first, then the statement, then the connection, in the reverse
            // order of their creation.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Although it takes one id, this method returns a list. The list is empty when no row has that
     * colid, holds one bean when the id is unique, and holds more if the view repeats it.
     */
    public ArrayList getGridColumnByID(String id)
        throws GridColumnDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        //准备SQL语句
        try {
            log.info("GridColumnDAO.getGridColumnByID().PrepareSQL = SELECT * FROM  v_adm_gridcolumn " +
                     " WHERE colid = ? ");
            stmt = conn.prepareStatement("SELECT * FROM  v_adm_gridcolumn " +
                                         " WHERE colid = ? ");
            // The id is bound as a parameter rather than joined into the SQL text, so its quoting
            // is handled by the driver.
            stmt.setString(1, id);
            result = stmt.executeQuery();
            while (result.next()) {
                GridColumnForm form = new GridColumnForm();
                form.setGridId(result.getString("gid"));
                form.setColumnName(result.getString("colnm"));
                form.setColumnLabel(result.getString("collb"));
                form.setColumnDataType(result.getString("coldt"));
                form.setQueryType(result.getString("qrytp"));
                form.setDisplayMark(result.getString("displaymk"));
                form.setQueryMark(result.getString("qrymk"));
                form.setSortMark(result.getString("sortmk"));
                form.setOrderSequence(result.getString("orderSeq"));
                form.setComm(result.getString("comm"));
                form.setCategoryId(result.getString("category_id"));
                form.setPk(result.getString("pk"));
                form.setLovDataType(result.getString("lov_dtp"));
                form.setGroupnum(result.getString("groupnum"));
                form.setCellwidth(result.getString("cellwidth"));
                form.setColumnId(result.getString("colid"));
                form.setColdtnm(result.getString("coldtnm"));
                form.setLov_dtpnm(result.getString("lov_dtpnm"));
                form.setPknm(result.getString("pknm"));
                form.setQrytynm(result.getString("qrytynm"));
                form.setDisplaymknm(result.getString("displaymknm"));
                form.setSortmknm(result.getString("sortmknm"));
                form.setQrymknm(result.getString("qrymknm"));

                al.add(form);
            }
        } catch (SQLException se) {
            // Unlike the write methods, the message reports the id argument instead of a bean,
            // because this method never reads the constructor's bean.
            throw new GridColumnDAOException("[异常分析] " +
                                             "当调用GridColumnDAO.getGridColumnByID(String id)时发生异常:\n" +
                                             "[异常分析] " + "当前SQL语句为:[" +
                                             GridColumnSQLStatement.
                                             SELECT_GRIDCOLUMN_BYID +
                                             "]\n" + "[异常分析] " +
                                             "当前SQL参数为:[" + id + "]\n" +
                                             "[异常分析] " + "异常信息为:" +
                                             se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * condition is appended verbatim after the view name and its trailing space, so it must carry
     * its own keywords. For example, "WHERE gid = '7'" yields SELECT * FROM  v_adm_gridcolumn
     * WHERE gid = '7'. An ORDER BY fragment is appended the same way.
     */
    public ArrayList getGridColumnByCond(String condition)
        throws GridColumnDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        //准备SQL语句
        try {
            log.info("GridColumnDAO.getGridColumnByCond().PrepareSQL = SELECT * FROM  v_adm_gridcolumn " +
                     condition);
            stmt = conn.prepareStatement("SELECT * FROM  v_adm_gridcolumn " +
                                         condition);
            result = stmt.executeQuery();
            while (result.next()) {
                GridColumnForm form = new GridColumnForm();
                form.setGridId(result.getString("gid"));
                form.setColumnName(result.getString("colnm"));
                form.setColumnLabel(result.getString("collb"));
                form.setColumnDataType(result.getString("coldt"));
                form.setQueryType(result.getString("qrytp"));
                form.setDisplayMark(result.getString("displaymk"));
                form.setQueryMark(result.getString("qrymk"));
                form.setSortMark(result.getString("sortmk"));
                form.setOrderSequence(result.getString("orderSeq"));
                form.setComm(result.getString("comm"));
                form.setCategoryId(result.getString("category_id"));
                form.setPk(result.getString("pk"));
                form.setLovDataType(result.getString("lov_dtp"));
                form.setGroupnum(result.getString("groupnum"));
                form.setCellwidth(result.getString("cellwidth"));
                form.setColumnId(result.getString("colid"));
                form.setColdtnm(result.getString("coldtnm"));
                form.setLov_dtpnm(result.getString("lov_dtpnm"));
                form.setPknm(result.getString("pknm"));
                form.setQrytynm(result.getString("qrytynm"));
                form.setDisplaymknm(result.getString("displaymknm"));
                form.setSortmknm(result.getString("sortmknm"));
                form.setQrymknm(result.getString("qrymknm"));

                al.add(form);
            }
        } catch (SQLException se) {
            // The reported statement joins SELECT_ALL_GRIDCOLUMN directly with the condition; no
            // separating space is added here.
            throw new GridColumnDAOException("[异常分析] " +
                                             "当调用GridColumnDAO.getGridColumnByCond(String condition)时发生异常:\n" +
                                             "[异常分析] " + "当前SQL语句为:[" +
                                             GridColumnSQLStatement.
                                             SELECT_ALL_GRIDCOLUMN +
                                             condition + "]\n" +
                                             "[异常分析] " + "异常信息为:" +
                                             se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 功能：执行查询SQL语句
     */
    public ArrayList runQuerySql(String sql)
        throws GridColumnDAOException, ConnectionDAOException {
        // Executes any caller-supplied query and maps each row with the same labels as the view
        // queries. The select list must therefore expose all twenty-three labels, from gid and
        // colid through qrymknm; otherwise the first missing one ends the call with
        // GridColumnDAOException.
        getConnection();
        ArrayList al = new ArrayList();
        //准备SQL语句
        try {
            log.info("GridColumnDAO.runQuerySql().PrepareSQL = " +
                     sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while (result.next()) {
                GridColumnForm form = new GridColumnForm();
                form.setGridId(result.getString("gid"));
                form.setColumnName(result.getString("colnm"));
                form.setColumnLabel(result.getString("collb"));
                form.setColumnDataType(result.getString("coldt"));
                form.setQueryType(result.getString("qrytp"));
                form.setDisplayMark(result.getString("displaymk"));
                form.setQueryMark(result.getString("qrymk"));
                form.setSortMark(result.getString("sortmk"));
                form.setOrderSequence(result.getString("orderSeq"));
                form.setComm(result.getString("comm"));
                form.setCategoryId(result.getString("category_id"));
                form.setPk(result.getString("pk"));
                form.setLovDataType(result.getString("lov_dtp"));
                form.setGroupnum(result.getString("groupnum"));
                form.setCellwidth(result.getString("cellwidth"));
                form.setColumnId(result.getString("colid"));
                form.setColdtnm(result.getString("coldtnm"));
                form.setLov_dtpnm(result.getString("lov_dtpnm"));
                form.setPknm(result.getString("pknm"));
                form.setQrytynm(result.getString("qrytynm"));
                form.setDisplaymknm(result.getString("displaymknm"));
                form.setSortmknm(result.getString("sortmknm"));
                form.setQrymknm(result.getString("qrymknm"));

                al.add(form);
            }
        } catch (SQLException se) {
            // The raw sql is echoed into the message, so a failing statement can be reproduced
            // from the exception text alone.
            throw new GridColumnDAOException("[异常分析] " +
                                             "当调用GridColumnDAO.runQuerySql(String sql)时发生异常:\n" +
                                             "[异常分析] " + "当前SQL语句为:[" +
                                             sql + "]\n" +
                                             "[异常分析] " + "异常信息为:" +
                                             se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 功能：执行更新SQL语句
     */
    public void runUpdateSql(String sql)
        throws GridColumnDAOException, ConnectionDAOException {
        // Runs any statement through executeUpdate, such as an INSERT, UPDATE or DELETE, with no
        // parameters and no bean involved. The affected row count is dropped, and no result set is
        // opened, so the finally block closes only the statement and the connection.
        getConnection();
        //准备SQL语句
        try {
            log.info("GridColumnDAO.runUpdateSql().PrepareSQL = " +
                     sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new GridColumnDAOException("[异常分析] " +
                                             "当调用GridColumnDAO.runUpdateSql(String sql)时发生异常:\n" +
                                             "[异常分析] " + "当前SQL语句为:[" +
                                             sql + "]\n" +
                                             "[异常分析] " + "异常信息为:" +
                                             se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Returns the values of the first row only, one string per column in select-list order.
     * Further rows are never read, and a query with no rows yields an empty list.
     */
    public ArrayList simplexResult(String sql)
        throws GridColumnDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        //准备SQL语句
        try {
            log.info("GridColumnDAO.simplexResult().PrepareSQL = " +
                     sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // The column count is taken from the prepared statement's metadata, which describes
            // the same select list the result set carries.
            rsmd = stmt.getMetaData();
            if (result.next()) {
                // JDBC numbers columns from 1, so loop index i maps to column i + 1. For SELECT a,
                // b, the loop adds getString(1) and then getString(2), giving a two-element list.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new GridColumnDAOException("[异常分析] " +
                                             "当调用GridColumnDAO.simplexResult(String sql)时发生异常:\n" +
                                             "[异常分析] " + "当前SQL语句为:[" +
                                             sql + "]\n" +
                                             "[异常分析] " + "异常信息为:" +
                                             se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }


}
