/*
 * Reads and writes rows of the APP_DBDATE table, whose columns are DBDATEID, DBDATENAME and
 * DBDATEVALUE, and runs ad hoc queries, updates and stored procedure calls over the same
 * connection handling. Each public method follows the same cycle: it calls the inherited
 * getConnection, prepares a statement on conn, executes it, and closes the statement and
 * connection in a finally block. The instance fields stmt, result, rsmd, cStmt and conn are shared
 * by every method of one object. Any SQLException is rethrown as a DBDateDAOException whose
 * message holds the SQL text and the parameters or form contents.
 */
package org.solvelor.application.ora9i.dbdate.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.dbdate.bean.DBDateForm;

/**
 * TABLE:  APP_DBDATE
 *
 * <p>Title: DBDateDAO</p>
 *
 * <p>Description:
 *     数据库时间数据访问类</p>
 */
public class DBDateDAO extends AbstractDAO {

    /**
     * Supplies the name, value and id that create, store and remove bind, and is passed to
     * getQuerySQL by runQuerySql. It is set once in the constructor and never replaced.
     */
    private DBDateForm form = null;

    /**
     * Runs getInstance and getLogInstance once per object, before any query method can run; the
     * log field used by every method below is read only after this point.
     */
    public DBDateDAO(DBDateForm inForm) throws ConnectionDAOException {
        this.form = inForm;
        this.getInstance();
        this.getLogInstance();
    }

    /**
     * 功能描述:新增一条记录
     */
    public synchronized void create() throws DBDateDAOException, ConnectionDAOException {
        // Only this method is synchronized, so only create calls on one object are serialized
        // against each other.
        this.getConnection();
        try {
            log.info("DBDateDAO.create().PrepareSQL = INSERT INTO  APP_DBDATE (DBDATENAME, DBDATEVALUE) VALUES (?, ?)");
            stmt = this.conn.prepareStatement(
                    "INSERT INTO  APP_DBDATE (DBDATENAME, DBDATEVALUE) VALUES (?, ?)");
            // The bind order follows the column list: name goes to the first placeholder and value
            // to the second. DBDATEID is not in the insert, so its value is not taken from the
            // form here.
            stmt.setString(1, form.getDBDateName());
            stmt.setString(2, form.getDBDateValue());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message embeds the full SQL and form.toString(), but the SQLException itself is
            // kept only as its toString text, not as a cause.
            throw new DBDateDAOException("[异常分析] 当调用DBDateDAO.insert()时发生异常:\n"
                                     + "[异常分析] 当前SQL语句为:[INSERT INTO  APP_DBDATE (DBDATENAME, DBDATEVALUE) VALUES (?, ?)]\n"
                                     + "[异常分析] 当前SQL参数为:[" + "\n"
                                     + form.toString() + "]\n"
                                     + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Runs whether the update succeeded or threw, so the statement and connection are
            // closed before the wrapped exception reaches the caller.
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 功能描述:按主键更新记录
     */
    public void store() throws DBDateDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            log.info("DBDateDAO.store().PrepareSQL = UPDATE  APP_DBDATE SET DBDATENAME = ?, DBDATEVALUE = ? WHERE DBDATEID = ?");
            stmt = this.conn.prepareStatement(
                    "UPDATE  APP_DBDATE SET DBDATENAME = ?, DBDATEVALUE = ? WHERE DBDATEID = ?");
            stmt.setString(1, form.getDBDateName());
            stmt.setString(2, form.getDBDateValue());
            // The id is bound third because it fills the WHERE placeholder after the two SET
            // columns; a form with a null or unmatched id updates no row and raises no error here.
            stmt.setString(3, form.getDBDateId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new DBDateDAOException("[异常分析] 当调用DBDateDAO.store()时发生异常:\n"
                                     + "[异常分析] 当前SQL语句为:[UPDATE  APP_DBDATE SET DBDATENAME = ?, DBDATEVALUE = ? WHERE DBDATEID = ?]\n"
                                     + "[异常分析] 当前SQL参数为:[" + "\n"
                                     + form.toString() + "]\n"
                                     + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 功能描述:按主键删除记录
     */
    public void remove() throws DBDateDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            StringBuffer condition = new StringBuffer();
            log.info("DBDateDAO.remove().PrepareSQL = DELETE FROM  APP_DBDATE WHERE DBDATEID = ?" + condition.toString());
            stmt = this.conn.prepareStatement(
                    "DELETE FROM  APP_DBDATE WHERE DBDATEID = ?" +
                    condition.toString());
            // Deletes by the form's id alone; executeUpdate's row count is ignored, so a missing
            // row passes silently.
            stmt.setString(1, form.getDBDateId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new DBDateDAOException("[异常分析] 当调用DBDateDAO.remove()时发生异常:\n"
                                     + "[异常分析] 当前SQL语句为:[DELETE FROM  APP_DBDATE WHERE DBDATEID = ?]\n"
                                     + "[异常分析] 当前SQL参数为:[" + "\n"
                                     + form.toString() + "]\n"
                                     + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 功能描述:查询全部记录
     * @return ArrayList 值对象
     */
    public ArrayList getAllDBDate() throws DBDateDAOException, ConnectionDAOException {
        // Goes through runQuerySql, so the SQL is first rewritten by getQuerySQL with this
        // object's form before it runs.
        return this.runQuerySql("SELECT * FROM  APP_DBDATE ");
    }

    /**
     * 功能描述:按主键查询记录
     * @param String id
     * @return ArrayList 值对象
     */
    public ArrayList getDBDateById(String id) throws DBDateDAOException, ConnectionDAOException {
        // Unlike getAllDBDate this method does not pass its SQL through getQuerySQL; the id is
        // bound as a parameter, and the list comes back empty when no row matches.
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("DBDateDAO.getDBDateById().PrepareSQL = SELECT * FROM  APP_DBDATE WHERE DBDATEID = ?");
            stmt = this.conn.prepareStatement(
                    "SELECT * FROM  APP_DBDATE WHERE DBDATEID = ?");
            stmt.setString(1, id);
            this.result = stmt.executeQuery();
            while (this.result.next()) {
                // A new local form per row, separate from the form field, so reading rows never
                // changes the values create, store and remove bind.
                DBDateForm form = new DBDateForm();
                form.setDBDateId(result.
                                                  getString("DBDATEID"));
                form.setDBDateName(result.
                                                  getString("DBDATENAME"));
                form.setDBDateValue(result.
                                                 getString("DBDATEVALUE"));
                al.add(form);
            }
        } catch (SQLException se) {

            throw new DBDateDAOException("[异常分析] 当调用DBDateDAO.getDBDateByID(String id)时发生异常:\n"
                                     + "[异常分析] 当前SQL语句为:[SELECT * FROM  APP_DBDATE WHERE DBDATEID = ?]\n"
                                     + "[异常分析] 当前SQL参数为:["
                                     + id + "]\n"
                                     + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // The result set is closed here as well as the statement and connection.
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 功能描述:按条件查询记录
     * @param String condition
     * @return ArrayList 值对象
     */
    public ArrayList getDBDateByCond(String condition) throws DBDateDAOException, ConnectionDAOException {
        // The condition follows the trailing space verbatim, so it must carry its own keyword:
        // "WHERE DBDATENAME = 'a'" gives "SELECT * FROM  APP_DBDATE WHERE DBDATENAME = 'a'", and
        // an empty string selects every row.
        return this.runQuerySql("SELECT * FROM  APP_DBDATE " +
                                        condition);
    }

    /**
     * 功能描述:执行查询SQL
     * @param String sql
     * @return ArrayList 值对象
     */
    public ArrayList runQuerySql(String sql) throws DBDateDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        // The rewritten querySQL, not the sql argument, is what gets logged, prepared and quoted
        // in the error message.
        String querySQL = getQuerySQL(sql, this.form);
        try {
            log.info("DBDateDAO.runQuerySql().PrepareSQL = " + querySQL);
            stmt = this.conn.prepareStatement(querySQL);
            this.result = stmt.executeQuery();
            // Each row is mapped by column name into a fresh DBDateForm, so the query must return
            // DBDATEID, DBDATENAME and DBDATEVALUE or getString throws.
            while (this.result.next()) {
                DBDateForm form = new DBDateForm();
                form.setDBDateId(result.
                                                  getString("DBDATEID"));
                form.setDBDateName(result.
                                                  getString("DBDATENAME"));
                form.setDBDateValue(result.
                                                 getString("DBDATEVALUE"));
                al.add(form);
            }
        } catch (SQLException se) {

            throw new DBDateDAOException("[异常分析] 当调用DBDateDAO.runQuerySql(String sql)时发生异常:\n"
                                     + "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
                                     + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 功能描述:执行更新SQL
     * @param String sql
     */
    public void runUpdateSql(String sql) throws DBDateDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            log.info("DBDateDAO.runUpdateSql().PrepareSQL = " + sql);
            // The statement is run as given with no parameters bound, so the sql must be complete;
            // the affected row count is not returned.
            stmt = this.conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {

            throw new DBDateDAOException("[异常分析] 当调用DBDateDAO.runUpdateSql(String sql)时发生异常:\n"
                                     + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                                     + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 功能描述:按条件统计记录数
     * @param String condition
     * @return String 值结果
     */
    public String getCountByCond(String condition) throws DBDateDAOException, ConnectionDAOException {
        this.getConnection();
        // Starts as an empty string, so the caller gets "" rather than "0" if the query yields no
        // row.
        String count = "";
        try {
            log.info("DBDateDAO.getCountByCond().PrepareSQL = SELECT COUNT(*) FROM APP_DBDATE " +
                               condition);
            stmt = this.conn.prepareStatement(
                    "SELECT COUNT(*) FROM APP_DBDATE " +
                    condition);
            this.result = stmt.executeQuery();
            this.rsmd = stmt.getMetaData();
            while (this.result.next()) {
                // Reads the first column by the name the metadata reports for it; with several
                // rows only the last row's value is kept.
                count = this.result.
                        getString(this.rsmd.getColumnName(1));
            }
        } catch (SQLException se) {

            throw new DBDateDAOException("[异常分析] 当调用DBDateDAO.getCountByCond(String condition)时发生异常:\n"
                                     + "[异常分析] 当前SQL语句为:[" + "SELECT COUNT(*) FROM APP_DBDATE " +
                                     condition + "]\n"
                                     + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return count;
    }

    /**
     * 功能描述:统计记录数
     * @return String 值结果
     */
    public String getCount() throws DBDateDAOException, ConnectionDAOException {
        this.getConnection();
        // Starts as "0", which is also the result when no count query is available.
        String count = "0";
        String countSQL = this.getCountSQL();
        // When getCountSQL yields null or "", the connection is closed and "0" is returned without
        // preparing any statement.
        if (countSQL == null || countSQL.equals("")) {
            this.closeConnection();
            return count;
        }
        try {
            log.info("DBDateDAO.getCount().PrepareSQL = " + countSQL);
            stmt = this.conn.prepareStatement(countSQL);
            this.result = stmt.executeQuery();
            this.rsmd = stmt.getMetaData();
            while (this.result.next()) {
                // The value is read by the first column's metadata name, as in getCountByCond.
                count = this.result.
                        getString(this.rsmd.getColumnName(1));
            }
        } catch (SQLException se) {

            throw new DBDateDAOException("[异常分析] 当调用DBDateDAO.getCount()时发生异常:\n"
                                     + "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
                                     + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return count;
    }

    /**
     * 功能描述:依次取出所有行所有列的值
     * @param String sql
     * @return ArrayList
     */
    public ArrayList simplexResult(String sql) throws DBDateDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("DBDateDAO.simplexResult().PrepareSQL = " + sql);
            stmt = this.conn.prepareStatement(sql);
            this.result = stmt.executeQuery();
            this.rsmd = stmt.getMetaData();
            while (this.result.next()) {
                // Flattens the rows in row-major order: 2 rows of 3 columns give a list of 6
                // strings, row 1 columns 1 to 3 and then row 2 columns 1 to 3, with no row
                // boundary kept.
                for (int i = 0; i < this.rsmd.getColumnCount(); i++) {
                    al.add(this.result.getString(i + 1));
                }
            }
        } catch (SQLException se) {

            throw new DBDateDAOException("[异常分析] 当调用DBDateDAO.simplexResult(String sql)时发生异常:\n"
                                     + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                                     + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 功能描述:返回一个ArrayList,装载的是多行的值，每行的值为String[]
     * @param String sql
     * @return ArrayList
     */
    public ArrayList multiResult(String sql) throws DBDateDAOException, ConnectionDAOException {
        this.getConnection();
        String[] bean;
        ArrayList al = new ArrayList();
        try {
            log.info("DBDateDAO.multiResult().PrepareSQL = " + sql);
            stmt = this.conn.prepareStatement(sql);
            this.result = stmt.executeQuery();
            this.rsmd = stmt.getMetaData();

            int columnCount = this.rsmd.getColumnCount();
            while (this.result.next()) {
                // A new array per row keeps each list entry independent; JDBC columns are 1-based,
                // hence i + 1 below.
                bean = new String[columnCount];

                for (int i = 0; i < columnCount; i++) {
                    bean[i] = this.result.getString(i + 1);
                }
                al.add(bean);
            }
        } catch (SQLException se) {

            throw new DBDateDAOException(
                                     "[异常分析] 当调用DBDateDAO.multiResult(String sql)时发生异常:\n"
                                     + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                                     + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 功能描述:返回存储过程的out参数值
     * @param String procedureName
     * @param String[] inParams
     * @param int outParamsLength
     * @return String[]
     */
    public String[] callProcedure(String procedureName,
                                                  String[] inParams,
                                                  int outParamsLength) throws DBDateDAOException, ConnectionDAOException {
        // Sized from outParamsLength before any SQL work, so a negative length throws
        // NegativeArraySizeException here, and a null inParams fails at inParams.length below.
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // Builds one placeholder per in and out parameter: name "p" with 2 in and 1 out gives
        // "call p(?,?,?)"; with 0 in and 0 out the loop never runs and the text stays "call p".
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
            this.getConnection();
            log.info("DBDateDAO.callProcedure().PrepareCall = " +
                               prepareName.toString());
            this.cStmt = this.conn.prepareCall(prepareName.toString());
            for (int i = 0; i < inParams.length; i++) {
                this.cStmt.setString(i + 1, inParams[i]);
            }
            for (int i = 0; i < outParamsLength; i++) {
                // Out parameters take the positions after all in parameters, so with 2 in and 1
                // out the out value is registered at position 3 as VARCHAR.
                this.cStmt.registerOutParameter(inParams.length + i + 1,
                        Types.VARCHAR);
            }
            this.cStmt.execute();
            for (int i = 0; i < outParamsLength; i++) {
                // A null out value is stored as an empty string, so every element of the returned
                // array is non-null.
                outParams[i] = this.cStmt.getString(inParams.length + i + 1) == null
                                           ? "" :
                                           this.cStmt.getString(inParams.length +
                        i + 1);
            }
        } catch (SQLException se) {

            throw new DBDateDAOException("[异常分析] 当调用DBDateDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
                                     + "[异常分析] 当前SQL语句为:[" +
                                     prepareName.toString() + "]\n"
                                     + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // The callable statement is closed here instead of stmt, since this method prepares
            // cStmt.
            this.closeCallableStatement();
            this.closeConnection();
        }
        return outParams;
    }

}
