/*
 * Reads and writes rows of the Show_Display table through JDBC, taking the values for inserts,
 * updates, deletes and one keyed lookup from the ShowDisplayForm kept at construction. Each public
 * operation opens a connection with getConnection, prepares a statement into the inherited stmt or
 * cStmt field, wraps any SQLException in a ShowDisplayDAOException that carries the SQL text, and
 * closes the statement and connection in finally. Because stmt, result and rsmd are instance
 * fields rather than locals, calls made at the same time on one instance share them, and only
 * create is synchronized. Query methods turn rows into ShowDisplayForm objects, flat string lists
 * or one string array per row.
 */
package org.solvelor.application.epb.showdisplay.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.showdisplay.bean.ShowDisplayForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>
 * Title: 访问表Show_Display的DAO类
 * </p>
 *
 */

public class ShowDisplayDAO extends AbstractDAO {

    /**
     * The caller's form is kept by reference and read again on every call, so changes made to it
     * after construction show up in later create, store, remove and lookup calls.
     */
    private ShowDisplayForm form = null;

    /**
     * 构造方法,保存要操作的ShowDisplayForm对象
     * @param form ShowDisplayForm
     * @throws ConnectionDAOException
     */
    public ShowDisplayDAO(ShowDisplayForm form) throws
            ConnectionDAOException {
        this.form = form;
        this.getInstance();
        this.getLogInstance();
    }

    /**
     * 向Show_Display表中插入一条记录,数据取自构造时传入的ShowDisplayForm
     */
    public synchronized void create() throws ShowDisplayDAOException,
            ConnectionDAOException {
        // getConnection runs before the try, so if it throws, the finally block is never entered
        // and nothing is closed here.
        getConnection();
        try {
            log.info("ShowDisplayDAO.create().PrepareSQL = " +
                     ShowDisplaySQLStatement.INSERT_SHOWDISPLAY);
            stmt = conn.prepareStatement(ShowDisplaySQLStatement.
                                         INSERT_SHOWDISPLAY);
            // Parameters 1 to 4 follow the column order colid, dismk, disseq, myqryid, which must
            // match the placeholders in INSERT_SHOWDISPLAY.
            stmt.setString(1, form.getColid());
            stmt.setString(2, form.getDismk());
            stmt.setString(3, form.getDisseq());
            stmt.setString(4, form.getMyqryid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message names insert() although the method is create(), and it includes
            // form.toString() so the bound values can be seen next to the SQL.
            throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO." +
                    "insert()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    ShowDisplaySQLStatement.INSERT_SHOWDISPLAY + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" +
                    form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // The statement is closed before the connection, and this runs whether executeUpdate
            // succeeded or threw.
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 将数据库中对应于colid (方法中拼写SQL语句为where colid = ...) myqryid (方法中拼写SQL语句为where myqryid = ...) 的Show_Display表中的记录更新,
     * 更新数据取自构造时传入的ShowDisplayForm
     */
    public void store() throws ShowDisplayDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("ShowDisplayDAO.store().PrepareSQL = " +
                     ShowDisplaySQLStatement.UPDATE_SHOWDISPLAY);
            stmt = conn.prepareStatement(ShowDisplaySQLStatement.
                                         UPDATE_SHOWDISPLAY);
            stmt.setString(1, form.getColid());
            stmt.setString(2, form.getDismk());
            stmt.setString(3, form.getDisseq());
            stmt.setString(4, form.getMyqryid());
            // Parameters 5 and 6 bind colid and myqryid again from the same form, so the key used
            // to find the row comes from the same values that are being written.
            stmt.setString(5, form.getColid());
            stmt.setString(6, form.getMyqryid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO." +
                    "store()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    ShowDisplaySQLStatement.UPDATE_SHOWDISPLAY + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" +
                    form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 将数据库中对应于colid (方法中拼写SQL语句为where colid in (...)) myqryid (方法中拼写SQL语句为where myqryid in (...)) 的Show_Display表中的记录删除
     */
    public void remove() throws ShowDisplayDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            // Each field may hold a comma-separated list. For colid "'A','B'" and myqryid "'Q'",
            // colids becomes {A, B} and myqryids becomes {Q}.
            String[] colids = splitInList(form.getColid());
            String[] myqryids = splitInList(form.getMyqryid());
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            // each colid goes with the myqryid at the same place, and a single id with every other
            int pairs = Math.max(colids.length, myqryids.length);
            for (int i = 0; i < pairs; i++) {
                condition.append(i == 0 ? " (" : " OR (").append("colid = ? AND myqryid = ?)");
            }

            log.info("ShowDisplayDAO.remove().PrepareSQL = " +
                     ShowDisplaySQLStatement.DELETE_SHOWDISPLAY +
                     condition.toString());
            stmt = conn.prepareStatement(ShowDisplaySQLStatement.
                                         DELETE_SHOWDISPLAY + condition.toString());
            // Placeholders are numbered from 1 and advance two per pair, so the example binds A,
            // Q, B, Q in that order.
            int index = 1;
            for (int i = 0; i < pairs; i++) {
                // When an array has length 1, index 0 is reused for every pair, which repeats the
                // single id against each value in the longer list.
                stmt.setString(index++, colids[colids.length == 1 ? 0 : i]);
                stmt.setString(index++, myqryids[myqryids.length == 1 ? 0 : i]);
            }
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO." +
                    "remove()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    ShowDisplaySQLStatement.DELETE_SHOWDISPLAY + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 将逗号分隔的值列表拆分为单个值,去掉值两侧的单引号
     * @param list String
     * @return String[]
     */
    private static String[] splitInList(String list) {
        // A null list becomes a one-element array holding null. remove then builds a single pair
        // and binds null in that slot.
        if (list == null) {
            return new String[] {null};
        }
        // String.split drops trailing empty strings, so "a,," gives {a}. An empty string gives
        // {""}, which is one empty value rather than none.
        String[] items = list.split(",");
        for (int i = 0; i < items.length; i++) {
            String item = items[i].trim();
            // Only a value wrapped in single quotes is unquoted, and doubled quotes inside it
            // collapse to one. For example, "'b''c'" becomes b'c, while "x" stays x.
            if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
                item = item.substring(1, item.length() - 1).replace("''", "'");
            }
            items[i] = item;
        }
        return items;
    }

    /**
     * 取得Show_Display表的所有记录,并将结果封装成ShowDisplayForm对象集合
     * @return ArrayList
     */
    public ArrayList getAllShowDisplay() throws ShowDisplayDAOException,
            ConnectionDAOException {
        // The query goes through runQuerySql, so getQuerySQL and the field form shape the final
        // text before it is run.
        return runQuerySql(ShowDisplaySQLStatement.
                                   SELECT_ALL_SHOWDISPLAY);
    }

    /**
     * 取得Show_Display表的记录,并将结果封装成ShowDisplayForm对象集合
     * @param id String
     * @throws ShowDisplayDAOException
     * @return ArrayList
     */
    public ArrayList getShowDisplayById(String id) throws ShowDisplayDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("ShowDisplayDAO.getShowDisplayById().PrepareSQL = " +
                     ShowDisplaySQLStatement.SELECT_SHOWDISPLAY_BYID);
            stmt = conn.prepareStatement(ShowDisplaySQLStatement.
                                         SELECT_SHOWDISPLAY_BYID);
            stmt.setString(1, id);
            // Inside the loop below, a local variable named form hides the field, so this.form is
            // written here to make clear that the second parameter comes from the constructor's
            // form.
            stmt.setString(2, this.form.getMyqryid());
            result = stmt.executeQuery();
            // Each row becomes a new ShowDisplayForm, and the result set must supply every column
            // read below, or getString throws SQLException.
            while (result.next()) {
                ShowDisplayForm form = new ShowDisplayForm();
                form.setColid(result.getString("colid"));
                form.setDismk(result.getString("dismk"));
                form.setDisseq(result.getString("disseq"));
                form.setMyqryid(result.getString("myqryid"));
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
                form.setOrderSequence(result.getString("orderSeq"));
                form.setPk(result.getString("pk"));
                form.setLovDataType(result.getString("lov_dtp"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO." +
                    "getShowDisplayByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:" +
                    "[" +
                    ShowDisplaySQLStatement.SELECT_SHOWDISPLAY_BYID + "]\n" +
                    "[异常分析] 当前SQL参数为:[" +
                    id + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 取得Show_Display表中满足查询条件的记录,并将结果封装成ShowDisplayForm对象集合
     * @param condition String
     * @return ArrayList
     */
    public ArrayList getShowDisplayByCond(String condition) throws
            ShowDisplayDAOException, ConnectionDAOException {
        // The condition is appended directly to SELECT_ALL_SHOWDISPLAY with no separator, so its
        // text becomes part of the statement exactly as given.
        return runQuerySql(ShowDisplaySQLStatement.SELECT_ALL_SHOWDISPLAY +
                                   condition);
    }

    /**
     * 直接执行SQL的查询方法
     * @param sql String
     * @return ArrayList
     */
    public ArrayList runQuerySql(String sql) throws ShowDisplayDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        // At this point form still refers to the field. The loop's local form is declared later,
        // so getQuerySQL receives the constructor's form.
        String querySQL = getQuerySQL(sql, form);
        try {
            log.info("ShowDisplayDAO.runQuerySql().PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while (result.next()) {
                ShowDisplayForm form = new ShowDisplayForm();
                form.setColid(result.getString("colid"));
                form.setDismk(result.getString("dismk"));
                form.setDisseq(result.getString("disseq"));
                form.setMyqryid(result.getString("myqryid"));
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
                form.setOrderSequence(result.getString("orderSeq"));
                form.setPk(result.getString("pk"));
                form.setLovDataType(result.getString("lov_dtp"));
                al.add(form);
            }
        } catch (SQLException se) {
            // Unlike the other query methods, the message shows querySQL, the text after
            // getQuerySQL has processed it, rather than the sql argument.
            throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO." +
                    "runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    querySQL + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 直接执行SQL的更新方法
     * @param sql String
     */
    public void runUpdateSql(String sql) throws ShowDisplayDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log.info("ShowDisplayDAO.runUpdateSql().PrepareSQL = " + sql);
            // The caller's SQL is prepared and executed with no parameters bound, so it must be
            // complete as passed.
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO." +
                    "runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 取得Show_Display表满足查询条件的记录数
     * @param condition String
     * @return String
     */
    public String getCountByCond(String condition) throws
            ShowDisplayDAOException, ConnectionDAOException {
        getConnection();
        String count = "";
        try {
            log.info("ShowDisplayDAO.getCountByCond().PrepareSQL = " +
                     ShowDisplaySQLStatement.COUNT_ALL_SHOWDISPLAY + condition);
            stmt = conn.prepareStatement(ShowDisplaySQLStatement.
                                         COUNT_ALL_SHOWDISPLAY + condition);
            result = stmt.executeQuery();
            // The first column's label is read from the metadata and used to fetch the value by
            // name. If several rows come back, count ends up holding the last row's value, and
            // with no rows it stays "".
            rsmd = stmt.getMetaData();
            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO." +
                    "getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    ShowDisplaySQLStatement.COUNT_ALL_SHOWDISPLAY + condition +
                    "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }

    /**
     * 按getCountSQL()给出的计数语句取得记录数,没有计数语句时返回"0"
     * @return String
     */
    public String getCount() throws
            ShowDisplayDAOException, ConnectionDAOException {
        getConnection();
        // "0" is the default result, so an empty count statement and a query that returns no rows
        // both yield "0".
        String count = "0";
        String countSQL = getCountSQL();
        if (countSQL == null || countSQL.equals("")) {
            // This early return bypasses the try/finally below, so the connection is closed here
            // explicitly.
            closeConnection();
            return count;
        } else {
            try {
                log.info("ShowDisplayDAO.getCount().PrepareSQL = " +
                         countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                // As in getCountByCond, each row overwrites count, so only the first column of the
                // last row is returned.
                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }
            } catch (SQLException se) {
                throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO." +
                        "getCount()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                        countSQL + "]\n" +
                        "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
        }
        return count;
    }

    /**
     * 直接执行SQL的查询方法
     * @param sql String
     * @return ArrayList
     */
    public ArrayList simplexResult(String sql) throws ShowDisplayDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("ShowDisplayDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // Every column of every row is added to one flat list, row by row. Two rows of three
            // columns give six strings, and the caller has to know the column count to regroup
            // them.
            while (result.next()) {
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO." +
                    "simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 直接执行SQL的查询方法
     * @param sql String
     * @return ArrayList
     */
    public ArrayList multiResult(String sql) throws ShowDisplayDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("ShowDisplayDAO.multiResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // The column count is read once, outside the loop, and each row becomes its own String
            // array. Two rows of three columns give a list of two arrays of length 3.
            int columnCount = rsmd.getColumnCount();
            while (result.next()) {
                String[] bean = new String[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    bean[i] = result.getString(i + 1);
                }
                al.add(bean);
            }
        } catch (SQLException se) {
            throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO." +
                                              "multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                                              sql + "]\n" +
                                              "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Builds a JDBC call string with one placeholder per parameter, binds the inputs first and the
     * outputs after them, and returns the outputs as strings.
     */
    public String[] callProcedure(String procedureName, String[] inParams,
                                  int outParamsLength) throws
            ShowDisplayDAOException, ConnectionDAOException {
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // For procedure P with two inputs and one output, this loop produces "call P(?,?,?)". With
        // no parameters at all the loop does not run, and the text is "call P" with no
        // parentheses.
        for (int i = 0; i < inParams.length + outParamsLength; i++) {
            if (i == 0) {
                prepareName.append("(");
            }
            prepareName.append("?");
            if (i == (inParams.length + outParamsLength - 1)) {
                prepareName.append(")");
            } else {
                prepareName.append(",");
            }
        }
        try {
            // Here getConnection is inside the try, so the finally block still runs if it fails.
            getConnection();
            log.info("ShowDisplayDAO.callProcedure().PrepareCall = " +
                     prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            //set in parameters
            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);
            }
            //register out parameters
            for (int i = 0; i < outParamsLength; i++) {
                // Outputs start right after the inputs. With two inputs, the first output is
                // parameter 3, and each is registered as VARCHAR.
                cStmt.registerOutParameter(i + 1 + inParams.length, Types.VARCHAR);
            }
            cStmt.execute();
            for (int i = 0; i < outParamsLength; i++) {
                // A null output value is returned as "", so callers never see null in the result
                // array.
                outParams[i] = cStmt.getString(i + 1 + inParams.length) == null ?
                        "" : cStmt.getString(i + 1 + inParams.length);
            }
        } catch (SQLException se) {
            throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO." +
                    "callProcedure(String procedureName," +
                    "String[] inParams,String[] outParams)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    prepareName.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // The callable statement uses its own close method because it is held in cStmt, not
            // stmt.
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }

}
