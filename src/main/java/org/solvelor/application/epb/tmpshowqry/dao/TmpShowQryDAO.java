/*
 * Inserts, updates and deletes rows of the TMP_SHOW_QRY table and reads the v_app_show_qry_tmp
 * view over JDBC, turning each view row into a TmpShowQryForm. The form passed to the constructor
 * supplies the values for insert, update and delete, the tshowmodeid for the by-id lookup, and the
 * second argument to getQuerySQL for every query built on runQuerySql. Each data method gets a
 * connection, works through the inherited conn, stmt, result and rsmd fields, and calls the
 * matching close methods in its finally block. Every SQLException is rethrown as a
 * TmpShowQryDAOException whose message holds the SQL text and its parameters. Generic helpers also
 * run caller-supplied SQL, count rows or call a stored procedure and return plain strings.
 */
package org.solvelor.application.epb.tmpshowqry.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.tmpshowqry.bean.TmpShowQryForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 对视图[v_app_show_qry_tmp]的数据访问与操作实现
 */
public class TmpShowQryDAO extends AbstractDAO {

    /**
     * Read directly by create, store and remove, including form.toString() in their error
     * messages, so those methods need a non-null form. getTmpShowQryById is the only method that
     * checks it for null.
     */
    private TmpShowQryForm form = null; //定义数据模型用于封装表单内容,或用于构建查询语句

    /**
     * 构造函数
     *
     * @param form
     * @exception ConnectionDAOException
     */
    public TmpShowQryDAO(TmpShowQryForm form) throws ConnectionDAOException {
        // The form is kept before the two setup calls so it is in place for any later data method.
        this.form = form;
        this.getInstance();
        this.getLogInstance();
    }

    /**
     * 数据表[TMP_SHOW_QRY]的数据插入
     *
     * @return void
     * @exception TmpShowQryDAOException,ConnectionDAOException
     */
    public synchronized void create() throws TmpShowQryDAOException, ConnectionDAOException {
        // The connection is obtained outside the try, so a ConnectionDAOException here propagates
        // as is and the finally block is not reached.
        this.getConnection();
        try {
            log.info("TmpShowQryDAO.create().PrepareSQL = INSERT INTO TMP_SHOW_QRY (colid,qrytp,qryvalue,qryvalue1,tshowmodeid) VALUES (?,?,?,?,?)");
            // Binds the form's five fields in column order; a null getter value is passed through
            // setString unchanged.
            stmt = conn.prepareStatement("INSERT INTO TMP_SHOW_QRY (colid,qrytp,qryvalue,qryvalue1,tshowmodeid) VALUES (?,?,?,?,?)");
            stmt.setString(1, form.getColid());
            stmt.setString(2, form.getQrytp());
            stmt.setString(3, form.getQryvalue());
            stmt.setString(4, form.getQryvalue1());
            stmt.setString(5, form.getTshowmodeid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message names insert() although the method is create(); the text is only used
            // for reporting.
            throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.insert()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + "INSERT INTO TMP_SHOW_QRY (colid,qrytp,qryvalue,qryvalue1,tshowmodeid) VALUES (?,?,?,?,?)" + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 数据表[TMP_SHOW_QRY]的数据更新
     *
     * @return void
     * @exception TmpShowQryDAOException,ConnectionDAOException
     */
    public void store() throws TmpShowQryDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            log.info("TmpShowQryDAO.store().PrepareSQL = UPDATE TMP_SHOW_QRY SET colid = ? ,qrytp = ? ,qryvalue = ? ,qryvalue1 = ? ,tshowmodeid = ? WHERE colid = ?  AND tshowmodeid = ? ");
            // The same colid and tshowmodeid are bound both in SET and in WHERE, so this call
            // cannot move a row to a new key; it only rewrites qrytp, qryvalue and qryvalue1. If
            // no row matches, executeUpdate's count is ignored and no exception is raised.
            stmt = conn.prepareStatement("UPDATE TMP_SHOW_QRY SET colid = ? ,qrytp = ? ,qryvalue = ? ,qryvalue1 = ? ,tshowmodeid = ? WHERE colid = ?  AND tshowmodeid = ? ");
            stmt.setString(1, form.getColid());
            stmt.setString(2, form.getQrytp());
            stmt.setString(3, form.getQryvalue());
            stmt.setString(4, form.getQryvalue1());
            stmt.setString(5, form.getTshowmodeid());
            stmt.setString(6, form.getColid());
            stmt.setString(7, form.getTshowmodeid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.store()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + "UPDATE TMP_SHOW_QRY SET colid = ? ,qrytp = ? ,qryvalue = ? ,qryvalue1 = ? ,tshowmodeid = ? WHERE colid = ?  AND tshowmodeid = ? " + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 数据表[TMP_SHOW_QRY]的数据删除
     *
     * @return void
     * @exception TmpShowQryDAOException,ConnectionDAOException
     */
    public void remove() throws TmpShowQryDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            // Both keys may be comma lists of plain or single-quoted ids, which splitInList turns
            // into bare values to be bound as parameters rather than written into the SQL.
            String[] colids = this.splitInList(form.getColid());
            String[] tshowmodeids = this.splitInList(form.getTshowmodeid());
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            // each colid goes with the tshowmodeid at the same place, and a single id with every other
            int pairs = Math.max(colids.length, tshowmodeids.length);
            for (int i = 0; i < pairs; i++) {
                // For that example the text becomes " WHERE (colid = ? AND tshowmodeid = ?) OR
                // (colid = ? AND tshowmodeid = ?)"; the first group gets no leading OR.
                condition.append(i == 0 ? " (" : " OR (").append("colid = ? AND tshowmodeid = ?)");
            }
            log.info("TmpShowQryDAO.remove().PrepareSQL = " + "DELETE FROM TMP_SHOW_QRY".concat(condition.toString()));
            stmt = conn.prepareStatement("DELETE FROM TMP_SHOW_QRY".concat(condition.toString()));
            int index = 1;
            for (int i = 0; i < pairs; i++) {
                // A one-element array is reused at index 0 for every pair, so the example binds
                // a,m then b,m. With equal lengths the ids are paired by position.
                stmt.setString(index++, colids[colids.length == 1 ? 0 : i]);
                stmt.setString(index++, tshowmodeids[tshowmodeids.length == 1 ? 0 : i]);
            }
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message shows only the DELETE prefix; the ids can be read from the form's
            // toString that follows.
            throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.remove()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + "DELETE FROM TMP_SHOW_QRY" + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * Turns a comma-separated id list into an array of bare values for remove.
     */
    private String[] splitInList(String list) {
        if (list == null) {
            // A null list becomes a single null element, so remove still builds one pair and binds
            // null for that key.
            return new String[] { null };
        }
        // String.split drops trailing empty parts, so "a,b," yields two parts, while "" yields one
        // empty part.
        String[] parts = list.split(",");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            // The length check keeps a lone quote "'" from being stripped into an empty string.
            // Example: " 'O''Brien' " trims to "'O''Brien'", loses its outer quotes, and the
            // doubled quote collapses to give O'Brien.
            if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
                part = part.substring(1, part.length() - 1).replace("''", "'");
            }
            parts[i] = part;
        }
        return parts;
    }

    /**
     * 数据表[TMP_SHOW_QRY]的数据查询
     *
     * @return list
     * @exception TmpShowQryDAOException,ConnectionDAOException
     */
    public ArrayList getAllTmpShowQry() throws TmpShowQryDAOException, ConnectionDAOException {
        // Goes through runQuerySql, so the text is also passed to getQuerySQL with the form, and
        // each row comes back as a TmpShowQryForm.
        return this.runQuerySql("SELECT v_app_show_qry_tmp.colid,v_app_show_qry_tmp.qrytp,v_app_show_qry_tmp.qryvalue,v_app_show_qry_tmp.qryvalue1,v_app_show_qry_tmp.tshowmodeid,v_app_show_qry_tmp.gid,v_app_show_qry_tmp.column_Qrytp,v_app_show_qry_tmp.colnm,v_app_show_qry_tmp.collb,v_app_show_qry_tmp.coldt,v_app_show_qry_tmp.displaymk,v_app_show_qry_tmp.qrymk,v_app_show_qry_tmp.sortmk,v_app_show_qry_tmp.comm,v_app_show_qry_tmp.category_id,v_app_show_qry_tmp.orderSeq,v_app_show_qry_tmp.pk,v_app_show_qry_tmp.lov_dtp,v_app_show_qry_tmp.groupnum,v_app_show_qry_tmp.category_cd FROM v_app_show_qry_tmp");
    }

    /**
     * 数据表[TMP_SHOW_QRY]的数据查询
     *
     * @return list
     * @exception TmpShowQryDAOException,ConnectionDAOException
     */
    public ArrayList getTmpShowQryById(String id) throws TmpShowQryDAOException, ConnectionDAOException {
        // Unlike the runQuerySql path, this query is prepared as written and bound with
        // parameters, not passed through getQuerySQL.
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("TmpShowQryDAO.getTmpShowQryById().PrepareSQL = SELECT colid,qrytp,qryvalue,qryvalue1,tshowmodeid,gid,column_Qrytp,colnm,collb,coldt,displaymk,qrymk,sortmk,comm,category_id,orderSeq,pk,lov_dtp,groupnum,category_cd FROM v_app_show_qry_tmp WHERE colid = ?  AND tshowmodeid = ? ");
            stmt = conn.prepareStatement("SELECT colid,qrytp,qryvalue,qryvalue1,tshowmodeid,gid,column_Qrytp,colnm,collb,coldt,displaymk,qrymk,sortmk,comm,category_id,orderSeq,pk,lov_dtp,groupnum,category_cd FROM v_app_show_qry_tmp WHERE colid = ?  AND tshowmodeid = ? ");
            stmt.setString(1, id);
            // The tshowmodeid comes from the constructor's form, not from an argument. With no
            // form, null is bound.
            stmt.setString(2, form == null ? null : form.getTshowmodeid());
            result = stmt.executeQuery();
            while (result.next()) {
                // This local form shadows the field, so the setters below fill a new object per
                // row and leave the constructor's form untouched.
                TmpShowQryForm form = new TmpShowQryForm();
                form.setColid(result.getString("colid"));
                form.setQrytp(result.getString("qrytp"));
                form.setQryvalue(result.getString("qryvalue"));
                form.setQryvalue1(result.getString("qryvalue1"));
                form.setTshowmodeid(result.getString("tshowmodeid"));
                //add fields for this view
                form.setGridId(result.getString("gid"));
                form.setQueryType(result.getString("column_Qrytp"));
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
                form.setGroupnum(result.getString("groupnum"));
                form.setCategoryCode(result.getString("category_cd"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.getTmpShowQryByID(String id)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + "SELECT colid,qrytp,qryvalue,qryvalue1,tshowmodeid,gid,column_Qrytp,colnm,collb,coldt,displaymk,qrymk,sortmk,comm,category_id,orderSeq,pk,lov_dtp,groupnum,category_cd FROM v_app_show_qry_tmp WHERE colid = ?  AND tshowmodeid = ? " + "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        // An empty list means no row matched both colid and tshowmodeid.
        return al;
    }

    /**
     * 数据表[TMP_SHOW_QRY]的数据查询
     *
     * @return list
     * @exception TmpShowQryDAOException,ConnectionDAOException
     */
    public ArrayList getTmpShowQryByCond(String condition) throws TmpShowQryDAOException, ConnectionDAOException {
        // condition is appended straight after the view name, so it must begin with a space, for
        // example " WHERE colid = 'x'"; an empty string selects every row.
        return this.runQuerySql("SELECT v_app_show_qry_tmp.colid,v_app_show_qry_tmp.qrytp,v_app_show_qry_tmp.qryvalue,v_app_show_qry_tmp.qryvalue1,v_app_show_qry_tmp.tshowmodeid,v_app_show_qry_tmp.gid,v_app_show_qry_tmp.column_Qrytp,v_app_show_qry_tmp.colnm,v_app_show_qry_tmp.collb,v_app_show_qry_tmp.coldt,v_app_show_qry_tmp.displaymk,v_app_show_qry_tmp.qrymk,v_app_show_qry_tmp.sortmk,v_app_show_qry_tmp.comm,v_app_show_qry_tmp.category_id,v_app_show_qry_tmp.orderSeq,v_app_show_qry_tmp.pk,v_app_show_qry_tmp.lov_dtp,v_app_show_qry_tmp.groupnum,v_app_show_qry_tmp.category_cd FROM v_app_show_qry_tmp" + condition);
    }

    /**
     * 依用户输入的SQL语句进行查询
     *
     * @param sql
     * @return list
     * @exception TmpShowQryDAOException,ConnectionDAOException
     */
    public ArrayList runQuerySql(String sql) throws TmpShowQryDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        // The statement that is logged, prepared and reported on failure is whatever getQuerySQL
        // returns for sql and the form, not sql itself.
        String querySQL = this.getQuerySQL(sql, this.form);
        try {
            log.info("TmpShowQryDAO.runQuerySql().PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while (result.next()) {
                // As in getTmpShowQryById, a new form per row; the column labels read here must
                // exist in the SQL that getQuerySQL returns.
                TmpShowQryForm form = new TmpShowQryForm();
                form.setColid(result.getString("colid"));
                form.setQrytp(result.getString("qrytp"));
                form.setQryvalue(result.getString("qryvalue"));
                form.setQryvalue1(result.getString("qryvalue1"));
                form.setTshowmodeid(result.getString("tshowmodeid"));
                //add fields for this view
                form.setGridId(result.getString("gid"));
                form.setQueryType(result.getString("column_Qrytp"));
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
                form.setGroupnum(result.getString("groupnum"));
                form.setCategoryCode(result.getString("category_cd"));
                al.add(form);
            }
        } catch (SQLException se) {
            // Reports querySQL, the text that was actually prepared, rather than the sql argument.
            throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.runQuerySql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 依用户输入的SQL语句进行更新
     *
     * @param sql
     * @return void
     * @exception TmpShowQryDAOException,ConnectionDAOException
     */
    public void runUpdateSql(String sql) throws TmpShowQryDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            log.info("TmpShowQryDAO.runUpdateSql().PrepareSQL = " + sql);
            // The text runs as given with no bound parameters, and the affected row count is
            // discarded.
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.runUpdateSql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 查询[v_app_show_qry_tmp]数据总数量
     *
     * @return String
     * @exception TmpShowQryDAOException
     */
    public String getCountByCond(String condition) throws TmpShowQryDAOException, ConnectionDAOException {
        this.getConnection();
        // Starts as "", so if the query returns no row the caller gets an empty string rather than
        // "0".
        String count = "";
        try {
            log.info("TmpShowQryDAO.getCountByCond().PrepareSQL = " + "SELECT COUNT(1) FROM v_app_show_qry_tmp".concat(condition));
            // condition is appended as is, so it needs its own leading space, like the one passed
            // to getTmpShowQryByCond.
            stmt = conn.prepareStatement("SELECT COUNT(1) FROM v_app_show_qry_tmp".concat(condition));
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // The value is read by the column name the metadata reports for the first column;
                // with COUNT(1) there is one row, so the loop assigns once.
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.getCountByCond(String condition)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + "SELECT COUNT(1) FROM v_app_show_qry_tmp" + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return count;
    }

    /**
     * 查询[v_app_show_qry_tmp]数据总数量
     *
     * @return String
     * @exception TmpShowQryDAOException
     */
    public String getCount() throws TmpShowQryDAOException, ConnectionDAOException {
        this.getConnection();
        // Starts as "0", the value returned when getCountSQL gives null or "" and no query runs.
        String count = "0";
        String countSQL = this.getCountSQL();
        // The connection is already open at this point, so the else branch still has to close it.
        if (countSQL != null && !countSQL.equals("")) {
            try {
                log.info("TmpShowQryDAO.getCount().PrepareSQL = " + countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }
            } catch (SQLException se) {
                throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.getCount()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                this.closeStatement();
                this.closeConnection();
            }
        } else {
            // Without this the connection obtained above would stay open when there is no count
            // query.
            this.closeConnection();
        }
        return count;
    }

    /**
     * 返回单结果
     *
     * @param sql
     * @return list
     * @exception TmpShowQryDAOException,ConnectionDAOException
     */
    public ArrayList simplexResult(String sql) throws TmpShowQryDAOException, ConnectionDAOException {
        // Suits queries whose whole result is wanted as one flat list of strings.
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("TmpShowQryDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                //所有行的各列值依次放入同一列表
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.simplexResult(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 返回多结果
     *
     * @param sql
     * @return list
     * @exception TmpShowQryDAOException,ConnectionDAOException
     */
    public ArrayList multiResult(String sql) throws TmpShowQryDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("TmpShowQryDAO.multiResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            int columnCount = rsmd.getColumnCount();
            while (result.next()) {
                //每行的各列值构成一个字符串数组
                String[] bean = new String[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    bean[i] = result.getString(i + 1);
                }
                al.add(bean);
            }
        } catch (SQLException se) {
            throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.multiResult(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 调用存贮过程
     *
     * @param procedureName
     * @param inParams
     * @param outParamsLength
     * @return String[]
     * @exception TmpShowQryDAOException,ConnectionDAOException
     */
    public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws TmpShowQryDAOException, ConnectionDAOException {
        // Out values are collected here, so a failed call throws rather than returning a partly
        // filled array.
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // Builds one placeholder per in and out parameter. Example: procedureName "p", two inputs
        // and one output give "call p(?,?,?)". With no parameters at all no parentheses are added,
        // leaving "call p".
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
        try {
            // Unlike the other methods, the connection is obtained inside the try, so the finally
            // block also runs when getConnection fails.
            this.getConnection();
            log.info("TmpShowQryDAO.callProcedure().PrepareCall = " + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            //设置参数
            for (int i = 0; i < inParams.length; i++) {
                // Inputs take JDBC positions 1..inParams.length, in array order.
                cStmt.setString(i + 1, inParams[i]);
            }
            for (int i = 0; i < outParamsLength; i++) {
                // Outputs follow straight after the inputs and are all registered as VARCHAR. With
                // two inputs, the first output is position 3.
                cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
            }
            cStmt.execute();
            //输出参数
            for (int i = 0; i < outParamsLength; i++) {
                // A null out value is returned as "", so each element of the result is non-null.
                outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1);
            }
        } catch (SQLException se) {
            throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // The callable statement lives in its own inherited field, cStmt, and is released with
            // closeCallableStatement, not closeStatement.
            this.closeCallableStatement();
            this.closeConnection();
        }
        return outParams;
    }
}
