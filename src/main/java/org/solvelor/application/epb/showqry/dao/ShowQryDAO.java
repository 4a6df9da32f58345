/*
 * Runs the JDBC statements for the APP_SHOW_QRY table. Insert, update and delete bind values from
 * the ShowQryForm given to the constructor, while the query methods map result rows into
 * ShowQryForm objects or into plain string lists and arrays. Every method opens a connection with
 * getConnection and keeps its statement, result set and metadata in inherited fields. Each closes
 * them in a finally block and wraps SQLException in ShowQryDAOException along with the SQL text.
 * Because those handles are fields, two calls running at once on one instance would share them;
 * only create is synchronized.
 */
package org.solvelor.application.epb.showqry.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.showqry.bean.ShowQryForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/*
 * 类名: ShowQryDAO
 * 目的：实现实体方案查询(APP_SHOW_QRY)表相关的数据库操作
 *
 */
public class ShowQryDAO extends AbstractDAO {

    /**
     * 查询实体方案查询对象
     */
    private ShowQryForm form = null;

    /**
     * Keeps the form whose values the write methods bind and whose myqryid getShowQryById filters
     * on. It then calls the base class's getInstance and getLogInstance.
     */
    public ShowQryDAO(ShowQryForm form) throws ConnectionDAOException {
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     * 添加数据库操作方法
     *
     * @throws ShowQryDAOException,ConnectionDAOException 异常
     */
    public synchronized void create()
            throws ShowQryDAOException,
            ConnectionDAOException {
        //添加数据库连接
        getConnection();
        // getConnection sits before the try, so if it throws, nothing here is closed and its
        // exception leaves unwrapped. Once inside the try, the finally closes the statement and
        // connection on success and failure alike.
        try {
            //准备SQL语句INSERT_SHOWQRY
            log.info("ShowQryDAO.create().PrepareSQL = " +
                    ShowQrySQLStatement.INSERT_SHOWQRY);
            // Values are bound in the order colid, myqryid, qrytp, qryvalue, qryvalue1, which must
            // match the placeholder order of INSERT_SHOWQRY.
            stmt = conn.prepareStatement(ShowQrySQLStatement.INSERT_SHOWQRY);
            // colid
            stmt.setString(1, form.getColid());
            // myqryid
            stmt.setString(2, form.getMyqryid());
            // qrytp
            stmt.setString(3, form.getQrytp());
            // qryvalue
            stmt.setString(4, form.getQryvalue());
            // qryvalue1
            stmt.setString(5, form.getQryvalue1());
            //执行SQL语句
            stmt.executeUpdate();
        } catch (SQLException se) {
            //抛出数据库操作异常
            throw new ShowQryDAOException(
                    "[异常分析] 当调用ShowQryDAO.insert()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    ShowQrySQLStatement.INSERT_SHOWQRY + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            //关闭SQL对象
            closeStatement();
            //关闭数据库连接
            closeConnection();
        }
    }

    /**
     * 修改数据库操作方法
     *
     * @throws ShowQryDAOException,ConnectionDAOException 异常
     */
    public void store()
            throws ShowQryDAOException,
            ConnectionDAOException {
        //添加数据库连接
        getConnection();
        // As in create, getConnection runs before the try, so a connection failure skips the
        // finally.
        try {
            //准备SQL语句UPDATE_SHOWQRY
            log.info("ShowQryDAO.store().PrepareSQL = " +
                    ShowQrySQLStatement.UPDATE_SHOWQRY);
            // Seven placeholders are filled: the five column values, then colid and myqryid again
            // at positions 6 and 7. Reordering the placeholders in UPDATE_SHOWQRY means reordering
            // these bindings too.
            stmt = conn.prepareStatement(ShowQrySQLStatement.UPDATE_SHOWQRY);
            // colid
            stmt.setString(1, form.getColid());
            // myqryid
            stmt.setString(2, form.getMyqryid());
            // qrytp
            stmt.setString(3, form.getQrytp());
            // qryvalue
            stmt.setString(4, form.getQryvalue());
            // qryvalue1
            stmt.setString(5, form.getQryvalue1());
            // colid
            stmt.setString(6, form.getColid());
            // myqryid
            stmt.setString(7, form.getMyqryid());
            //执行SQL语句
            stmt.executeUpdate();
        } catch (SQLException se) {
            //抛出数据库操作异常
            throw new ShowQryDAOException(
                    "[异常分析] 当调用ShowQryDAO.store()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    ShowQrySQLStatement.UPDATE_SHOWQRY + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            //关闭SQL对象
            closeStatement();
            //关闭数据库连接
            closeConnection();
        }
    }

    /**
     * 删除数据库操作方法
     *
     * @throws ShowQryDAOException,ConnectionDAOException 异常
     */
    public void remove() throws ShowQryDAOException, ConnectionDAOException {
        //添加数据库连接
        getConnection();
        try {
            // Either key may hold a comma-separated, optionally single-quoted list, so one call
            // can delete several rows.
            String[] colids = splitIds(form.getColid());
            String[] myqryids = splitIds(form.getMyqryid());
            //准备SQL查询条件
            StringBuffer condition = new StringBuffer();
            //添加WHERE关键字
            condition.append(" WHERE");
            // each colid goes with the myqryid at the same place, and a single id with every other
            int pairs = Math.max(colids.length, myqryids.length);
            for (int i = 0; i < pairs; i++) {
                // Example: colid "'a','b'" and myqryid "q" give pairs = 2 and " WHERE (colid = ?
                // AND myqryid = ?) OR (colid = ? AND myqryid = ?)".
                condition.append(i == 0 ? " (" : " OR (").append("colid = ? AND myqryid = ?)");
            }
            //准备SQL语句DELETE_SHOWQRY
            log.info("ShowQryDAO.remove().PrepareSQL = " +
                    ShowQrySQLStatement.DELETE_SHOWQRY + condition.toString());
            stmt = conn.prepareStatement(ShowQrySQLStatement.DELETE_SHOWQRY +
                                         condition.toString());
            // A null key field binds SQL NULL, and colid = NULL is never true, so that pair
            // deletes nothing.
            int index = 1;
            for (int i = 0; i < pairs; i++) {
                // For the example, the bindings are a, q, b, q. When both lists hold more than one
                // id but differ in length, the shorter index runs out, and
                // ArrayIndexOutOfBoundsException escapes unwrapped because only SQLException is
                // caught.
                stmt.setString(index++, colids[colids.length == 1 ? 0 : i]);
                stmt.setString(index++, myqryids[myqryids.length == 1 ? 0 : i]);
            }
            //执行SQL语句
            stmt.executeUpdate();
        } catch (SQLException se) {
            //抛出数据库操作异常
            throw new ShowQryDAOException(
                    "[异常分析] 当调用ShowQryDAO.remove()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    ShowQrySQLStatement.DELETE_SHOWQRY + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            //关闭SQL对象
            closeStatement();
            //关闭数据库连接
            closeConnection();
        }
    }

    /**
     * Splits on commas, trims each part and strips one pair of surrounding single quotes, so " 'a'
     * , b" gives ["a", "b"]. Null gives a one-element array holding null, so remove still binds
     * one value.
     */
    private static String[] splitIds(String value) {
        if (value == null) {
            return new String[] {null};
        }
        // String.split drops trailing empty parts, so "a," gives ["a"], "" gives [""], and ","
        // gives an empty array. In remove, an empty array leaves pairs set by the other list, or
        // zero when both are empty, which leaves a bare WHERE.
        String[] ids = value.split(",");
        for (int i = 0; i < ids.length; i++) {
            String id = ids[i].trim();
            if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
                id = id.substring(1, id.length() - 1);
            }
            ids[i] = id;
        }
        return ids;
    }

    /**
     * 数据查询返回方法
     *
     * @return ArrayList
     * @throws ShowQryDAOException,ConnectionDAOException 异常
     */
    public ArrayList getAllShowQry() throws ShowQryDAOException, ConnectionDAOException {
        //查询数据库
        ArrayList al = runQuerySql(ShowQrySQLStatement.SELECT_ALL_SHOWQRY);
        //返回所查询到的数据
        return al;
    }

    /**
     * 主键查询返回方法
     *
     * @param id 主键ID(colid, myqryid)
     * @return ArrayList
     * @throws ShowQryDAOException,ConnectionDAOException 异常
     */
    public ArrayList getShowQryById(String id)
            throws ShowQryDAOException,
            ConnectionDAOException {
        //添加数据库连接
        getConnection();
        // This local shadows the form field, which is why the myqryid bound below is read through
        // this.form.
        ShowQryForm form;
        ArrayList al = new ArrayList();
        // Each row is read by column label, twenty labels from colid to category_Cd. If
        // SELECT_SHOWQRY_BYID lacks any of them, getString throws SQLException, and the error
        // message reports the id.
        try {
            //准备SQL语句SELECT_SHOWQRY_BYID
            log.info("ShowQryDAO.getShowQryById().PrepareSQL = " +
                    ShowQrySQLStatement.SELECT_SHOWQRY_BYID);
            stmt = conn.prepareStatement(ShowQrySQLStatement.
                                         SELECT_SHOWQRY_BYID);
            // colid
            stmt.setString(1, id);
            // Position 1 binds the id argument as colid and position 2 binds the constructor
            // form's myqryid, so the lookup stays within that one saved query.
            stmt.setString(2, this.form.getMyqryid());
            //执行SQL语句
            result = stmt.executeQuery();
            //存储ResultSet对象中的数据
            while (result.next()) {
                //封装实体方案查询表主键查询条件数据值
                form = new ShowQryForm();
                //给值对象赋值
                // colid
                form.setColid(result.getString("colid"));
                // myqryid
                form.setMyqryid(result.getString("myqryid"));
                // qrytp
                form.setQrytp(result.getString("qrytp"));
                // qryvalue
                form.setQryvalue(result.getString("qryvalue"));
                // qryvalue1
                form.setQryvalue1(result.getString("qryvalue1"));
                // 网格ID
                form.setGridId(result.getString("gid"));
                // 列名称
                form.setColumnName(result.getString("colnm"));
                // 列标题
                form.setColumnLabel(result.getString("collb"));
                // 列数据类型
                form.setColumnDataType(result.getString("coldt"));
                // 显示标识
                form.setDisplayMark(result.getString("displaymk"));
                // 查询标识
                form.setQueryMark(result.getString("qrymk"));
                // 排序标识
                form.setSortMark(result.getString("sortmk"));
                // 注释
                form.setComm(result.getString("comm"));
                // menu_category 分类ID
                form.setCategoryId(result.getString("category_id"));
                // 排序序号
                form.setOrderSequence(result.getString("orderSeq"));
                // 是否为主键标志
                form.setPk(result.getString("pk"));
                // 是否为属性列标志
                form.setLovDataType(result.getString("lov_dtp"));
                // 判断查询方式
                form.setQueryType(result.getString("column_Qrytp"));
                // 组数取数标志 作为区分查询条件的标志
                form.setGroupnum(result.getString("groupnum"));
                // menu_category 分类code
                form.setCategoryCode(result.getString("category_Cd"));
                // 添加数据到ArrayList对象
                al.add(form);
            }
        } catch (SQLException se) {
            //抛出数据库操作异常
            throw new ShowQryDAOException(
                    "[异常分析] 当调用ShowQryDAO.getShowQryByID(String id)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    ShowQrySQLStatement.SELECT_SHOWQRY_BYID + "]\n" +
                    "[异常分析] 当前SQL参数为:[" + id + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            //关闭ResultSet对象
            closeResultSet();
            //关闭SQL对象
            closeStatement();
            //关闭数据库连接
            closeConnection();
        }
        //返回所查询到的数据
        return al;
    }

    /**
     * 条件查询返回方法
     *
     * @param condition 查询条件
     * @return ArrayList
     * @throws ShowQryDAOException,ConnectionDAOException 异常
     */
    public ArrayList getShowQryByCond(String condition)
            throws ShowQryDAOException,
            ConnectionDAOException {
        //查询数据库
        ArrayList al = runQuerySql(ShowQrySQLStatement.SELECT_ALL_SHOWQRY +
                                   condition);
        //返回所查询到的数据
        return al;
    }

    /**
     * 带条件整SQL查询,返回值是列表
     *
     * @param sql 整SQL
     * @return ArrayList
     * @throws ShowQryDAOException,ConnectionDAOException 异常
     */
    public ArrayList runQuerySql(String sql)
            throws ShowQryDAOException,
            ConnectionDAOException {
        //添加数据库连接
        getConnection();
        // The same twenty-label mapping as getShowQryById applies here. Any SQL passed in,
        // including the text built by getAllShowQry and by getShowQryByCond, which appends its
        // condition unchanged to SELECT_ALL_SHOWQRY, must return all of those labels.
        ShowQryForm form;
        ArrayList al = new ArrayList();
        // The statement that runs is not sql itself but what getQuerySQL makes of it together with
        // this.form. That rewritten text is also what the log and the error message show.
        String querySQL = getQuerySQL(sql, this.form);
        try {
            //准备SQL语句
            log.info("ShowQryDAO.runQuerySql().PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            //执行SQL语句
            result = stmt.executeQuery();
            //存储ResultSet对象中的数据
            while (result.next()) {
                //封装实体方案查询表查询数据值
                form = new ShowQryForm();
                //给值对象赋值
                // colid
                form.setColid(result.getString("colid"));
                // myqryid
                form.setMyqryid(result.getString("myqryid"));
                // qrytp
                form.setQrytp(result.getString("qrytp"));
                // qryvalue
                form.setQryvalue(result.getString("qryvalue"));
                // qryvalue1
                form.setQryvalue1(result.getString("qryvalue1"));
                // 网格ID
                form.setGridId(result.getString("gid"));
                // 列名称
                form.setColumnName(result.getString("colnm"));
                // 列标题
                form.setColumnLabel(result.getString("collb"));
                // 列数据类型
                form.setColumnDataType(result.getString("coldt"));
                // 显示标识
                form.setDisplayMark(result.getString("displaymk"));
                // 查询标识
                form.setQueryMark(result.getString("qrymk"));
                // 排序标识
                form.setSortMark(result.getString("sortmk"));
                // 注释
                form.setComm(result.getString("comm"));
                // menu_category 分类ID
                form.setCategoryId(result.getString("category_id"));
                // 排序序号
                form.setOrderSequence(result.getString("orderSeq"));
                // 是否为主键标志
                form.setPk(result.getString("pk"));
                // 是否为属性列标志
                form.setLovDataType(result.getString("lov_dtp"));
                // 判断查询方式
                form.setQueryType(result.getString("column_Qrytp"));
                // 组数取数标志 作为区分查询条件的标志
                form.setGroupnum(result.getString("groupnum"));
                // menu_category 分类code
                form.setCategoryCode(result.getString("category_Cd"));
                // 添加数据到ArrayList对象
                al.add(form);
            }
        } catch (SQLException se) {
            //抛出数据库操作异常
            throw new ShowQryDAOException(
                    "[异常分析] 当调用ShowQryDAO.runQuerySql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            //关闭ResultSet对象
            closeResultSet();
            //关闭SQL对象
            closeStatement();
            //关闭数据库连接
            closeConnection();
        }
        //返回所查询到的数据
        return al;
    }

    /**
     * 带条件整SQL修改
     *
     * @param sql 整SQL
     * @throws ShowQryDAOException,ConnectionDAOException 异常
     */
    public void runUpdateSql(String sql)
            throws ShowQryDAOException,
            ConnectionDAOException {
        //添加数据库连接
        getConnection();
        try {
            //准备SQL语句
            log.info("ShowQryDAO.runUpdateSql().PrepareSQL = " + sql);
            // The text runs exactly as given, with no bound parameters and no getQuerySQL step,
            // unlike runQuerySql.
            stmt = conn.prepareStatement(sql);
            //执行SQL语句
            stmt.executeUpdate();
        } catch (SQLException se) {
            //抛出数据库操作异常
            throw new ShowQryDAOException(
                    "[异常分析] 当调用ShowQryDAO.runUpdateSql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            //关闭SQL对象
            closeStatement();
            //关闭数据库连接
            closeConnection();
        }
    }

    /**
     * 数据按条件查询返回方法
     *
     * @param condition
     * @return String
     * @throws ShowQryDAOException,ConnectionDAOException 异常
     */
    public String getCountByCond(String condition)
            throws ShowQryDAOException,
            ConnectionDAOException {
        //添加数据库连接
        getConnection();
        // Stays "" when the query returns no row. With several rows, the last row's first column
        // wins.
        String count = "";
        try {
            //准备SQL语句COUNT_ALL_SHOWQRY
            log.info("ShowQryDAO.getCountByCond().PrepareSQL = " +
                    ShowQrySQLStatement.COUNT_ALL_SHOWQRY + condition);
            // The condition is concatenated as text after COUNT_ALL_SHOWQRY, so it must supply its
            // own leading space and keywords.
            stmt = conn.prepareStatement(ShowQrySQLStatement.
                                         COUNT_ALL_SHOWQRY + condition);
            //执行SQL语句
            result = stmt.executeQuery();
            // The first column is fetched by the name that the statement's metadata reports, so
            // whatever alias the count column has is used.
            rsmd = stmt.getMetaData();

            //存储ResultSet对象中的数据
            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            //抛出数据库操作异常
            throw new ShowQryDAOException(
                    "[异常分析] 当调用ShowQryDAO.getCountByCond(String condition)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    ShowQrySQLStatement.COUNT_ALL_SHOWQRY + condition + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            //关闭SQL对象
            closeStatement();
            //关闭数据库连接
            closeConnection();
        }
        //返回所查询到的数据
        return count;
    }

    /**
     * 数据查询返回方法
     *
     * @return String
     * @throws ShowQryDAOException,ConnectionDAOException 异常
     */
    public String getCount() throws ShowQryDAOException, ConnectionDAOException {
        //添加数据库连接
        getConnection();
        // Defaults to "0", which is also the result when getCountSQL yields null or "".
        String count = "0";
        //检索整SQL
        String countSQL = getCountSQL();
        if (countSQL == null || countSQL.equals("")) {
            // The early return skips the try and its finally, so the connection opened above is
            // closed here explicitly.
            closeConnection();
            return count;
        }
        try {
            //准备统计SQL语句
            log.info("ShowQryDAO.getCount().PrepareSQL = " + countSQL);
            stmt = conn.prepareStatement(countSQL);
            //执行SQL语句
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            //存储ResultSet对象中的数据
            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            //抛出数据库操作异常
            throw new ShowQryDAOException(
                    "[异常分析] 当调用ShowQryDAO.getCount()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            //关闭SQL对象
            closeStatement();
            //关闭数据库连接
            closeConnection();
        }
        //返回所查询到的数据
        return count;
    }

    /**
     * 返回单维数组的方法
     *
     * @param sql
     * @return ArrayList
     * @throws ShowQryDAOException,ConnectionDAOException 异常
     */
    public ArrayList simplexResult(String sql) throws ShowQryDAOException,
            ConnectionDAOException {
        //添加数据库连接
        getConnection();
        ArrayList al = new ArrayList();
        try {
            //准备SQL语句
            log.info("ShowQryDAO.simplexResult().PrepareSQL = " + sql);
            // Flattens every row into one list in row order: two rows of two columns give [r1c1,
            // r1c2, r2c1, r2c2]. The caller needs the column count to regroup them.
            stmt = conn.prepareStatement(sql);
            //执行SQL语句
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            //存储ResultSet对象中的数据
            while (result.next()) {
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            //抛出数据库操作异常
            throw new ShowQryDAOException(
                    "[异常分析] 当调用ShowQryDAO.simplexResult(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            //关闭SQL对象
            closeStatement();
            //关闭数据库连接
            closeConnection();
        }
        //返回所查询到的数据
        return al;
    }

    /**
     * 返回多维数组的方法
     *
     * @param sql
     * @return ArrayList
     * @throws ShowQryDAOException,ConnectionDAOException 异常
     */
    public ArrayList multiResult(String sql) throws ShowQryDAOException,
            ConnectionDAOException {
        //添加数据库连接
        getConnection();
        ArrayList al = new ArrayList();
        try {
            //准备SQL语句
            log.info("ShowQryDAO.multiResult().PrepareSQL = " + sql);
            // Unlike simplexResult, each row becomes its own String[], sized by a column count
            // read once before the loop. SQL NULL values stay null.
            stmt = conn.prepareStatement(sql);
            //执行SQL语句
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            //存储ResultSet对象中的数据
            int columnCount = rsmd.getColumnCount();
            while (result.next()) {
                String[] bean = new String[columnCount];
                for (int i = 0; i < bean.length; i++) {
                    bean[i] = result.getString(i + 1);
                }
                al.add(bean);
            }
        } catch (SQLException se) {
            //抛出数据库操作异常
            throw new ShowQryDAOException(
                    "[异常分析] 当调用ShowQryDAO.multiResult(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            //关闭SQL对象
            closeStatement();
            //关闭数据库连接
            closeConnection();
        }
        //返回所查询到的数据
        return al;
    }

    /**
     * 数据库调用存储过程返回方法
     *
     * @return String[] 数组
     * @throws ShowQryDAOException,ConnectionDAOException 异常
     */
    public String[] callProcedure(String procedureName, String[] inParams,
                                  int outParamsLength) throws
            ShowQryDAOException, ConnectionDAOException {
        // Holds one string per output parameter, filled only after the call succeeds.
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        //准备存储过程语句
        prepareName.append("call ");
        prepareName.append(procedureName);
        // Builds one placeholder per parameter: name "p" with two inputs and one output gives
        // "call p(?,?,?)". With no parameters at all, the text stays "call p" without parentheses.
        for (int i = 0; i < inParams.length + outParamsLength; i++) {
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
        // Here getConnection is inside the try, unlike the other methods, so the finally also runs
        // when opening the connection fails.
        try {
            //添加数据库连接
            getConnection();
            //准备调用存储过程
            log.info("ShowQryDAO.callProcedure().PrepareCall = " +
                     prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            //添加传递参数
            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);
            }
            //注册输出参数
            for (int i = 0; i < outParamsLength; i++) {
                // Outputs follow the inputs, so with two inputs the first output is position 3,
                // and each is registered as VARCHAR.
                cStmt.registerOutParameter(inParams.length + i + 1,
                                           java.sql.Types.VARCHAR);
            }
            //执行存储过程
            cStmt.execute();
            //返回存储过程处理的结果
            for (int i = 0; i < outParamsLength; i++) {
                // A null output is returned as "", so callers cannot tell NULL from an empty
                // string.
                outParams[i] = cStmt.getString(inParams.length + i + 1) == null ?
                               "" : cStmt.getString(inParams.length + i + 1);
            }
        } catch (SQLException se) {
            //抛出数据库操作异常
            throw new ShowQryDAOException(
                    "[异常分析] 当调用ShowQryDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            //关闭SQL对象
            closeCallableStatement();
            //关闭数据库连接
            closeConnection();
        }
        return outParams;
    }
}
