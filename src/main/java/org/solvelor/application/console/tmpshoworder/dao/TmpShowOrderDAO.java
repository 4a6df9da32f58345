/*
 * Reads and writes rows keyed by a tshowmodeid and colid pair, using SQL text from
 * TmpShowOrderSQLStatement. The form given to the constructor supplies the bound values for
 * create, store and remove, and the colid for getTmpShowOrderByID. The four list queries map each
 * row into a new TmpShowOrderForm, filling the five stored fields plus fourteen more read under
 * labels such as qrytp, colnm and column_seq. Every query they run must therefore return all
 * nineteen labels. Each method gets its own connection through AbstractDAO, wraps SQLException in
 * TmpShowOrderDAOException with the SQL text, and closes the statement and connection in finally.
 */
package org.solvelor.application.console.tmpshoworder.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.tmpshoworder.bean.TmpShowOrderForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>
 * TmpShowOrderDAO类
 * </p>
 * 
 * tmp_show_order表的数据库操作类
 */
public class TmpShowOrderDAO extends AbstractDAO {
    /** TmpShowOrderForm类主对象 */
    private TmpShowOrderForm form = null;

    /**
     * 主构造函数
     * 
     * @param form
     *            TmpShowOrderForm
     * @throws ConnectionDAOException
     */
    public TmpShowOrderDAO(TmpShowOrderForm form) throws ConnectionDAOException {
        // Only the reference is kept, so edits the caller makes to the form afterwards are seen by
        // the next create, store, remove or getTmpShowOrderByID call.
        this.form = form;
        // Framework setup inherited from AbstractDAO; a ConnectionDAOException here propagates out
        // of the constructor.
        this.getInstance();
        this.getLogInstance();
    }

    /**
     * 增加TmpShowOrderForm主对象
     * 
     * @exception TmpShowOrderDAOException
     * @exception ConnectionDAOException
     */
    public synchronized void create() throws TmpShowOrderDAOException,
            ConnectionDAOException {
        // 取得TmpShowOrderForm操作的数据库连接对象
        this.getConnection();
        // getConnection sits outside the try, so a ConnectionDAOException from it skips the
        // finally block. The SQL text is logged before preparing, so it appears even when
        // preparation fails.
        try {
            log
                    .info("TmpShowOrderDAO.create().PrepareSQL = "
                            + TmpShowOrderSQLStatement.INSERT_TMPSHOWORDER);
            stmt = conn
                    .prepareStatement(TmpShowOrderSQLStatement.INSERT_TMPSHOWORDER);

            // Five values are bound in stored-field order; INSERT_TMPSHOWORDER's placeholders must
            // follow the same order, and the same five lead store()'s binding.
            stmt.setString(1, form.getTshowmodeid());
            stmt.setString(2, form.getColid());
            stmt.setString(3, form.getOrdermk());
            stmt.setString(4, form.getOrdermode());
            stmt.setString(5, form.getOrderseq());

            // 执行SQL语句
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message embeds the SQL text and form.toString(). The SQLException is carried
            // only as its toString text, not as an object.
            throw new TmpShowOrderDAOException("[异常分析] "
                    + "当调用TmpShowOrderDAO.insert()时发生异常:\n" + "[异常分析] "
                    + "当前SQL语句为:[" + TmpShowOrderSQLStatement.INSERT_TMPSHOWORDER
                    + "]\n" + "[异常分析] " + "当前SQL参数为:[\n" + form.toString()
                    + "]\n" + "[异常分析] " + "异常信息为:" + se.toString());
        } finally {
            // The statement and connection are released even when executeUpdate throws.
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 存储更改TmpShowOrderForm主对象
     * 
     * @exception TmpShowOrderDAOException
     * @exception ConnectionDAOException
     */
    public void store() throws TmpShowOrderDAOException, ConnectionDAOException {
        // 取得TmpShowOrderForm操作的数据库连接对象
        this.getConnection();
        // Unlike create(), this method takes no lock on the instance, though it uses the same
        // inherited conn and stmt fields.
        try {
            log
                    .info("TmpShowOrderDAO.store().PrepareSQL = "
                            + TmpShowOrderSQLStatement.UPDATE_TMPSHOWORDER);
            stmt = conn
                    .prepareStatement(TmpShowOrderSQLStatement.UPDATE_TMPSHOWORDER);

            stmt.setString(1, form.getTshowmodeid());
            stmt.setString(2, form.getColid());
            stmt.setString(3, form.getOrdermk());
            stmt.setString(4, form.getOrdermode());
            stmt.setString(5, form.getOrderseq());
            // Positions 6 and 7 repeat tshowmodeid and colid, the same pair remove() binds, so
            // UPDATE_TMPSHOWORDER takes seven placeholders in this order. Example: a form with
            // tshowmodeid M1 and colid C3 binds M1 at positions 1 and 6, and C3 at positions 2 and
            // 7.
            stmt.setString(6, form.getTshowmodeid());
            stmt.setString(7, form.getColid());

            // 执行SQL语句
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new TmpShowOrderDAOException("[异常分析] "
                    + "当调用TmpShowOrderDAO.store()时发生异常:\n" + "[异常分析] "
                    + "当前SQL语句为:[" + TmpShowOrderSQLStatement.UPDATE_TMPSHOWORDER
                    + "]\n" + "[异常分析] " + "当前SQL参数为:[\n" + form.toString()
                    + "]\n" + "[异常分析] " + "异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 依据主对象的tshowmodeid和colid删除TmpShowOrderForm主对象
     * 
     * @exception TmpShowOrderDAOException
     * @exception ConnectionDAOException
     */
    public void remove() throws TmpShowOrderDAOException, ConnectionDAOException {
        // 取得TmpShowOrderForm操作的数据库连接对象
        this.getConnection();
        try {
            log
                    .info("TmpShowOrderDAO.remove().PrepareSQL = "
                            + TmpShowOrderSQLStatement.DELETE_TMPSHOWORDER);
            stmt = conn
                    .prepareStatement(TmpShowOrderSQLStatement.DELETE_TMPSHOWORDER);
            stmt.setString(1, form.getTshowmodeid());
            stmt.setString(2, form.getColid());
            // The row count from executeUpdate is ignored, so a key pair with no matching row is
            // not reported.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new TmpShowOrderDAOException("[异常分析] "
                    + "当调用TmpShowOrderDAO.remove()时发生异常:\n" + "[异常分析] "
                    + "当前SQL语句为:[" + TmpShowOrderSQLStatement.DELETE_TMPSHOWORDER
                    + "]\n" + "[异常分析] " + "当前SQL参数为:[\n" + form.toString()
                    + "]\n" + "[异常分析] " + "异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 获得所有TmpShowOrderForm主对象
     * 
     * @return ArrayList
     * @exception TmpShowOrderDAOException
     * @exception ConnectionDAOException
     */
    public ArrayList getAllTmpShowOrder() throws TmpShowOrderDAOException,
            ConnectionDAOException {
        // 取得TmpShowOrderForm操作的数据库连接对象
        this.getConnection();
        // The list is created before the try, so an empty table returns an empty list. On
        // SQLException the method throws and returns nothing.
        ArrayList al = new ArrayList();
        try {
            log.info("TmpShowOrderDAO.getAllTmpShowOrder().PrepareSQL = "
                    + TmpShowOrderSQLStatement.SELECT_ALL_TMPSHOWORDER);
            stmt = conn
                    .prepareStatement(TmpShowOrderSQLStatement.SELECT_ALL_TMPSHOWORDER);
            result = stmt.executeQuery();
            while (result.next()) {
                // This local form hides the field, so row data never overwrites the constructor's
                // form. SQL NULL columns reach the setters as null.
                TmpShowOrderForm form = new TmpShowOrderForm();
                form.setTshowmodeid(result.getString("tshowmodeid"));
                form.setColid(result.getString("colid"));
                form.setOrdermk(result.getString("ordermk"));
                form.setOrdermode(result.getString("ordermode"));
                form.setOrderseq(result.getString("orderseq"));

                // These fourteen labels go beyond the five stored fields, so
                // SELECT_ALL_TMPSHOWORDER must return them; if any is missing, getString throws
                // and the whole call fails. Setter names differ from the labels (qrytp goes to
                // setQueryType, gid to setGridId), so renaming either side needs the other changed
                // too.
                form.setOrdermodeName(result.getString("ordermodeName"));
                form.setQueryType(result.getString("qrytp"));
                form.setGridId(result.getString("gid"));
                form.setColumnName(result.getString("colnm"));
                form.setColumnLabel(result.getString("collb"));
                form.setColumnDataType(result.getString("coldt"));
                form.setDisplayMark(result.getString("displaymk"));
                form.setQueryMark(result.getString("qrymk"));
                form.setSortMark(result.getString("sortmk"));
                form.setComm(result.getString("comm"));
                form.setCategoryId(result.getString("category_id"));
                form.setPk(result.getString("pk"));
                form.setLovDataType(result.getString("lov_dtp"));
                // orderseq fills setOrderseq while column_seq fills setOrderSequence; these are
                // two separate fields on the form.
                form.setOrderSequence(result.getString("column_seq"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new TmpShowOrderDAOException("[异常分析] "
                    + "当调用TmpShowOrderDAO.getAllTmpShowOrder()时发生异常:\n"
                    + "[异常分析] " + "当前SQL语句为:["
                    + TmpShowOrderSQLStatement.SELECT_ALL_TMPSHOWORDER + "]\n"
                    + "[异常分析] " + "异常信息为:" + se.toString());
        } finally {
            // The result set, statement and connection close in the reverse of the order they were
            // opened, even after an exception.
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        // Rows keep the order in which the query returned them.
        return al;
    }

    /**
     * 获得TmpShowOrderForm主对象
     * 
     * @param id
     *            String
     * @return ArrayList
     * @exception TmpShowOrderDAOException
     * @exception ConnectionDAOException
     */
    public ArrayList getTmpShowOrderByID(String id)
            throws TmpShowOrderDAOException, ConnectionDAOException {
        // 取得TmpShowOrderForm操作的数据库连接对象
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log
                    .info("TmpShowOrderDAO.getTmpShowOrderByID().PrepareSQL = "
                            + TmpShowOrderSQLStatement.SELECT_TMPSHOWORDER_BYID);
            stmt = conn
                    .prepareStatement(TmpShowOrderSQLStatement.SELECT_TMPSHOWORDER_BYID);
            // The caller's id fills the first placeholder and the constructor's form supplies the
            // colid for the second, so that form must carry the wanted colid before this call.
            stmt.setString(1, id);
            stmt.setString(2, this.form.getColid());
            result = stmt.executeQuery();
            while (result.next()) {
                TmpShowOrderForm form = new TmpShowOrderForm();
                form.setTshowmodeid(result.getString("tshowmodeid"));
                form.setColid(result.getString("colid"));
                form.setOrdermk(result.getString("ordermk"));
                form.setOrdermode(result.getString("ordermode"));
                form.setOrderseq(result.getString("orderseq"));

                form.setOrdermodeName(result.getString("ordermodeName"));
                form.setQueryType(result.getString("qrytp"));
                form.setGridId(result.getString("gid"));
                form.setColumnName(result.getString("colnm"));
                form.setColumnLabel(result.getString("collb"));
                form.setColumnDataType(result.getString("coldt"));
                form.setDisplayMark(result.getString("displaymk"));
                form.setQueryMark(result.getString("qrymk"));
                form.setSortMark(result.getString("sortmk"));
                form.setComm(result.getString("comm"));
                form.setCategoryId(result.getString("category_id"));
                form.setPk(result.getString("pk"));
                form.setLovDataType(result.getString("lov_dtp"));
                form.setOrderSequence(result.getString("column_seq"));

                al.add(form);
            }
        } catch (SQLException se) {
            // Only id appears in the message; the colid bound at position 2 is not shown.
            throw new TmpShowOrderDAOException(
                    "[异常分析] "
                            + "当调用TmpShowOrderDAO.getTmpShowOrderByID(String id)时发生异常:\n"
                            + "[异常分析] "
                            + "当前SQL语句为:["
                            + TmpShowOrderSQLStatement.SELECT_TMPSHOWORDER_BYID
                            + "]\n" + "[异常分析] " + "当前SQL参数为:[" + id + "]\n"
                            + "[异常分析] " + "异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 获得TmpShowOrderForm主对象
     * 
     * @param condition
     *            String
     * @return ArrayList
     * @exception TmpShowOrderDAOException
     * @exception ConnectionDAOException
     */
    public ArrayList getTmpShowOrderByCond(String condition)
            throws TmpShowOrderDAOException, ConnectionDAOException {
        // 取得TmpShowOrderForm操作的数据库连接对象
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log
                    .info("TmpShowOrderDAO.getTmpShowOrderByCond().PrepareSQL = "
                            + TmpShowOrderSQLStatement.SELECT_ALL_TMPSHOWORDER
                            + condition);
            // condition is appended to SELECT_ALL_TMPSHOWORDER with no separator, so it must start
            // with text that is valid right after that statement. An empty condition runs the
            // plain select, and a null one appends the word null.
            stmt = conn
                    .prepareStatement(TmpShowOrderSQLStatement.SELECT_ALL_TMPSHOWORDER
                            + condition);
            result = stmt.executeQuery();
            while (result.next()) {
                TmpShowOrderForm form = new TmpShowOrderForm();
                form.setTshowmodeid(result.getString("tshowmodeid"));
                form.setColid(result.getString("colid"));
                form.setOrdermk(result.getString("ordermk"));
                form.setOrdermode(result.getString("ordermode"));
                form.setOrderseq(result.getString("orderseq"));

                form.setOrdermodeName(result.getString("ordermodeName"));
                form.setQueryType(result.getString("qrytp"));
                form.setGridId(result.getString("gid"));
                form.setColumnName(result.getString("colnm"));
                form.setColumnLabel(result.getString("collb"));
                form.setColumnDataType(result.getString("coldt"));
                form.setDisplayMark(result.getString("displaymk"));
                form.setQueryMark(result.getString("qrymk"));
                form.setSortMark(result.getString("sortmk"));
                form.setComm(result.getString("comm"));
                form.setCategoryId(result.getString("category_id"));
                form.setPk(result.getString("pk"));
                form.setLovDataType(result.getString("lov_dtp"));
                form.setOrderSequence(result.getString("column_seq"));

                al.add(form);
            }
        } catch (SQLException se) {
            // The message rebuilds the same concatenation, so it shows exactly the text that was
            // prepared.
            throw new TmpShowOrderDAOException(
                    "[异常分析] "
                            + "当调用TmpShowOrderDAO.getTmpShowOrderByCond(String condition)时发生异常:\n"
                            + "[异常分析] "
                            + "当前SQL语句为:["
                            + TmpShowOrderSQLStatement.SELECT_ALL_TMPSHOWORDER
                            + condition + "]\n" + "[异常分析] " + "异常信息为:"
                            + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 执行一条查询语句的SQL的函数
     * 
     * @param sql
     *            String
     * @return ArrayList TmpShowOrderForm列表
     * @exception TmpShowOrderDAOException
     */
    public ArrayList runQuerySql(String sql) throws TmpShowOrderDAOException,
            ConnectionDAOException {
        // 取得TmpShowOrderForm操作的数据库连接对象
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("TmpShowOrderDAO.runQuerySql().PrepareSQL = " + sql);
            // The caller's SQL runs unchanged, and its rows are read by the same nineteen labels
            // as the other queries, so the SQL must return every one of them or the call fails
            // with a wrapped SQLException.
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while (result.next()) {
                TmpShowOrderForm form = new TmpShowOrderForm();
                form.setTshowmodeid(result.getString("tshowmodeid"));
                form.setColid(result.getString("colid"));
                form.setOrdermk(result.getString("ordermk"));
                form.setOrdermode(result.getString("ordermode"));
                form.setOrderseq(result.getString("orderseq"));

                form.setOrdermodeName(result.getString("ordermodeName"));
                form.setQueryType(result.getString("qrytp"));
                form.setGridId(result.getString("gid"));
                form.setColumnName(result.getString("colnm"));
                form.setColumnLabel(result.getString("collb"));
                form.setColumnDataType(result.getString("coldt"));
                form.setDisplayMark(result.getString("displaymk"));
                form.setQueryMark(result.getString("qrymk"));
                form.setSortMark(result.getString("sortmk"));
                form.setComm(result.getString("comm"));
                form.setCategoryId(result.getString("category_id"));
                form.setPk(result.getString("pk"));
                form.setLovDataType(result.getString("lov_dtp"));
                form.setOrderSequence(result.getString("column_seq"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new TmpShowOrderDAOException("[异常分析] "
                    + "当调用TmpShowOrderDAO.runQuerySql(String sql)时发生异常:\n"
                    + "[异常分析] " + "当前SQL语句为:[" + sql + "]\n" + "[异常分析] "
                    + "异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 执行一条有返回单纯返回代码的SQL的函数
     * 
     * @param sql
     *            String
     * @exception TmpShowOrderDAOException
     */
    public void runUpdateSql(String sql) throws TmpShowOrderDAOException,
            ConnectionDAOException {
        // 取得TmpShowOrderForm操作的数据库连接对象
        this.getConnection();
        try {
            log.info("TmpShowOrderDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            // The row count is discarded and no result set is opened, so only the statement and
            // connection need closing.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new TmpShowOrderDAOException("[异常分析] "
                    + "当调用TmpShowOrderDAO.runUpdateSql(String sql)时发生异常:\n"
                    + "[异常分析] " + "当前SQL语句为:[" + sql + "]\n" + "[异常分析] "
                    + "异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 查询唯一结果的函数，返回第一行各列的值
     * 
     * @param sql
     *            String
     * @return ArrayList
     * @exception TmpShowOrderDAOException
     */
    public ArrayList simplexResult(String sql) throws TmpShowOrderDAOException,
            ConnectionDAOException {
        // 取得TmpShowOrderForm操作的数据库连接对象
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("TmpShowOrderDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // Metadata is taken from the prepared statement rather than the result set.
            rsmd = stmt.getMetaData();
            // Because this is an if and not a loop, only the first row is read and any later rows
            // are ignored. Example: a query returning two rows of columns a and b yields two
            // strings, row one's a and b; a query with no rows yields an empty list.
            if (result.next()) {
                // JDBC columns are numbered from 1, so an index i counting from 0 reads column
                // i+1. getColumnCount is read again on each pass.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new TmpShowOrderDAOException("[异常分析] "
                    + "当调用TmpShowOrderDAO.simplexResult(String sql)时发生异常:\n"
                    + "[异常分析] " + "当前SQL语句为:[" + sql + "]\n" + "[异常分析] "
                    + "异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
}
