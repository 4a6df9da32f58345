/*
 * Stores, updates, deletes and reads bulletin records through JDBC, using the connection,
 * statement, result-set, metadata and logger fields inherited from AbstractDAO. Each operation
 * opens a connection with getConnection(), prepares one statement, and closes what it opened in a
 * finally block, so no connection outlives a call. The BulletinForm passed to the constructor
 * supplies the values for insert, update and delete, while read methods build a fresh BulletinForm
 * for every row. Generic helpers run caller-supplied SQL or a stored procedure and return plain
 * strings. Each SQLException is rethrown as a BulletinDAOException whose message carries the SQL
 * text and, for most methods, the parameters.
 */
package org.solvelor.application.epb.bulletin.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.bulletin.bean.BulletinForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * The statement and result objects live in inherited instance fields, so every method call on one
 * instance reuses and overwrites the same fields.
 */
public class BulletinDAO extends AbstractDAO {
    /**
     * Set once by the constructor; create, store and remove bind its values, and runQuerySql hands
     * it to getQuerySQL.
     */
    private BulletinForm form = null;
    /**
     * No connection is opened here; each method opens its own through getConnection() and closes
     * it before returning.
     */
    public BulletinDAO(BulletinForm form) throws ConnectionDAOException {
        super();
        this.form = form;
        getInstance();//得到连接工厂的一个新实例,工厂的getConnection()方法会取得一个连接;
        getLogInstance();//得到日志记录器的一个新实例
    }

    /**
     * Synchronized on this instance; binds the six form values in the column order of
     * INSERT_BULLETIN.
     */
    public synchronized void create() throws BulletinDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log.info("BulletinDAO.create()"
                           + ".PrepareSQL = INSERT INTO adm_bulletin (bcoperid,bctime,bcusername,bulletintitle,expiretime,linkfile) VALUES (?,?,?,?,?,?)");
            stmt = conn
                    .prepareStatement(BulletinSQLStatement.INSERT_BULLETIN);
            stmt.setString(1, form.getBcoperid());
            stmt.setString(2, form.getBctime());
            stmt.setString(3, form.getBcusername());
            stmt.setString(4, form.getBulletintitle());
            stmt.setString(5, form.getExpiretime());
            stmt.setString(6, form.getLinkfile());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message includes form.toString(), so the bound values can be read from the
            // exception text.
            throw new BulletinDAOException(
                       "[异常分析] 当调用BulletinDAO.insert()时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + BulletinSQLStatement.INSERT_BULLETIN
                            + "]\n"
                            + "[异常分析] 当前SQL参数为:[\n"
                            + form.toString()
                            + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Runs on success and on failure alike; the statement is closed before its connection.
            closeStatement();
            closeConnection();
        }

    }

    /**
     * Binds the same six values as create, then the bulletin id as the seventh parameter, so
     * UPDATE_BULLETIN must have its id placeholder last.
     */
    public void store() throws BulletinDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("BulletinDAO.store()"
                           + ".PrepareSQL = "
                           + BulletinSQLStatement.UPDATE_BULLETIN);
            stmt = conn
                    .prepareStatement(BulletinSQLStatement.UPDATE_BULLETIN);
            stmt.setString(1, form.getBcoperid());
            stmt.setString(2, form.getBctime());
            stmt.setString(3, form.getBcusername());
            stmt.setString(4, form.getBulletintitle());
            stmt.setString(5, form.getExpiretime());
            stmt.setString(6, form.getLinkfile());
            stmt.setString(7, form.getBulletinId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new BulletinDAOException(
                       "[异常分析] 当调用BulletinDAO.store()时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + BulletinSQLStatement.UPDATE_BULLETIN
                            + "]\n"
                            + "[异常分析] 当前SQL参数为:[\n"
                            + form.toString()
                            + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }

    }

    public void remove() throws BulletinDAOException, ConnectionDAOException {
        getConnection();
        try {
            // bulletinId may hold several ids separated by commas: "3, 5,7" splits into "3", " 5"
            // and "7", giving IN (?,?,?) with trimmed values. An empty id gives one placeholder
            // bound to an empty string.
            String[] ids = form.getBulletinId().split(",");
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            condition.append(" bulletinId IN (");
            // One placeholder per id, so the count matches the binding loop below.
            for (int i = 0; i < ids.length; i++) {
                if (i > 0) {
                    condition.append(",");
                }
                condition.append("?");
            }
            condition.append(")");
            log.info("BulletinDAO.remove()"
                           + ".PrepareSQL = "
                           + BulletinSQLStatement.DELETE_BULLETIN
                           + condition.toString());
            // The built condition is appended directly, so DELETE_BULLETIN must end where a WHERE
            // clause can follow.
            stmt = conn.prepareStatement(BulletinSQLStatement.DELETE_BULLETIN
                                                 + condition.toString());
            for (int i = 0; i < ids.length; i++) {
                // JDBC parameters are 1-based, hence i + 1.
                stmt.setString(i + 1, ids[i].trim());
            }
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new BulletinDAOException(
                        "[异常分析] 当调用BulletinDAO.remove()时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + BulletinSQLStatement.DELETE_BULLETIN
                            + "]\n"
                            + "[异常分析] 当前SQL参数为:[\n"
                            + form.toString()
                            + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }

    }

    /**
     * Delegates to runQuerySql, so this query also passes through getQuerySQL with the instance's
     * form.
     */
    public ArrayList getAllBulletin() throws BulletinDAOException,
                                             ConnectionDAOException {
        return this.runQuerySql(BulletinSQLStatement.SELECT_ALL_BULLETIN);
    }

    /**
     * Returns an empty list when no row has this id; the id is bound as a parameter, not
     * concatenated.
     */
    public ArrayList getBulletinById(String id) throws BulletinDAOException,
                                                       ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("BulletinDAO.getBulletinById()"
                           + ".PrepareSQL = "
                           + BulletinSQLStatement.SELECT_BULLETIN_BYID);
            stmt = conn
                    .prepareStatement(BulletinSQLStatement.SELECT_BULLETIN_BYID);
            stmt.setString(1, id);
            result = stmt.executeQuery();
            while (result.next()) {
                // This local form shadows the field, so rows fill new objects and the DAO's own
                // form is left unchanged.
                BulletinForm form = new BulletinForm();
                form.setBcoperid(result.getString("bcoperid"));
                form.setBctime(result.getString("bctime"));
                form.setBcusername(result.getString("bcusername"));
                form.setBulletintitle(result.getString("bulletintitle"));
                form.setExpiretime(result.getString("expiretime"));
                form.setLinkfile(result.getString("linkfile"));
                form.setBulletinId(result.getString("bulletinId"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new BulletinDAOException(
                     "[异常分析] 当调用BulletinDAO.getBulletinByID(String id)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + BulletinSQLStatement.SELECT_BULLETIN_BYID
                            + "]\n"
                            + "[异常分析] 当前SQL参数为:["
                            + id
                            + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * The condition is concatenated after SELECT_ALL_BULLETIN as given, so it must begin with a
     * space and its own keyword, such as " WHERE ..." or " ORDER BY ...".
     */
    public ArrayList getBulletinByCond(String condition)
            throws BulletinDAOException, ConnectionDAOException {
        return this.runQuerySql(BulletinSQLStatement.SELECT_ALL_BULLETIN
                                              + condition);
    }

    public ArrayList runQuerySql(String sql) throws BulletinDAOException,
                                                     ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        // Computed before the try, so the text that is logged, prepared and reported on failure is
        // what getQuerySQL returns, not the raw sql.
        String querySQL = getQuerySQL(sql, form);
        try {
            log.info("BulletinDAO.runQuerySql()"
                           + ".PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while (result.next()) {
                // As in getBulletinById, a new form per row; the shadowed field is the one passed
                // to getQuerySQL above.
                BulletinForm form = new BulletinForm();
                form.setBcoperid(result.getString("bcoperid"));
                form.setBctime(result.getString("bctime"));
                form.setBcusername(result.getString("bcusername"));
                form.setBulletintitle(result.getString("bulletintitle"));
                form.setExpiretime(result.getString("expiretime"));
                form.setLinkfile(result.getString("linkfile"));
                form.setBulletinId(result.getString("bulletinId"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new BulletinDAOException(
                    "[异常分析] 当调用BulletinDAO.runQuerySql(String sql)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + querySQL
                            + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Executes the given SQL with no parameters and returns nothing; the row count from
     * executeUpdate is discarded.
     */
    public void runUpdateSql(String sql) throws BulletinDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log.info("BulletinDAO.runUpdateSql()"
                           + ".PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new BulletinDAOException(
                   "[异常分析] 当调用BulletinDAO.runUpdateSql(String sql)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + sql
                            + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }

    }

    /**
     * Returns an empty string when the query yields no rows; with several rows the last row's
     * first column wins.
     */
    public String getCountByCond(String condition)
            throws BulletinDAOException, ConnectionDAOException {
        getConnection();
        String count = "";
        try {
            log.info("BulletinDAO.getCountByCond()"
                           + ".PrepareSQL = "
                           + BulletinSQLStatement.COUNT_ALL_BULLETIN
                           + condition);
            stmt = conn
                    .prepareStatement(BulletinSQLStatement.COUNT_ALL_BULLETIN
                                              + condition);
            result = stmt.executeQuery();
            // The first column is read by its metadata name, so the count column needs no known
            // alias.
            rsmd = stmt.getMetaData();
            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new BulletinDAOException(
                    "[异常分析] 当调用BulletinDAO.getCountByCond(String condition)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + BulletinSQLStatement.COUNT_ALL_BULLETIN
                            + condition
                            + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;

    }

    /**
     * Starts at "0", which is returned unchanged when getCountSQL gives null or an empty string or
     * when the query yields no rows.
     */
    public String getCount() throws BulletinDAOException,
            ConnectionDAOException {
        getConnection();
        String count = "0";
        String countSQL = getCountSQL();
        if (countSQL != null && !countSQL.equals("")) {
            try {
                log.info("BulletinDAO.getCount()"
                               + ".PrepareSQL = "
                               + countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }
            } catch (SQLException se) {
                throw new BulletinDAOException(
                     "[异常分析] 当调用BulletinDAO.getCount()时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + countSQL
                            + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
        } else {
            // The connection opened above must be closed here because this branch has no finally
            // block.
            closeConnection();
        }
        return count;

    }

    /**
     * Flattens every row into one list in row order: two rows of three columns give six entries,
     * a1, a2, a3, b1, b2, b3, so callers need the column count to split them back.
     */
    public ArrayList simplexResult(String sql) throws BulletinDAOException,
                                                      ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("BulletinDAO.simplexResult()"
                           + ".PrepareSQL = "
                           + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // The column count is read from the metadata on every pass; it does not change
                // between rows.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new BulletinDAOException(
                   "[异常分析] 当调用BulletinDAO.simplexResult(String sql)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + sql
                            + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;

    }

    /**
     * Keeps rows apart: each row becomes a String[] whose length is the metadata column count,
     * added in result order.
     */
    public ArrayList multiResult(String sql) throws BulletinDAOException,
                                                    ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("BulletinDAO.multiResult()"
                           + ".PrepareSQL = "
                           + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            int columnCount = rsmd.getColumnCount();
            while (result.next()) {
                String[] bean = new String[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    bean[i] = result.getString(i + 1);
                }
                al.add(bean);
            }
        } catch (SQLException se) {
            throw new BulletinDAOException(
                    "[异常分析] 当调用BulletinDAO.multiResult(String sql)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + sql
                            + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Builds "call name(?,...)" with inputs first and outputs after. With two inputs and one
     * output it prepares "call p(?,?,?)", binds inputs at 1 and 2, registers 3 as VARCHAR and
     * returns its value in outParams[0].
     */
    public String[] callProcedure(String procedureName, String[] inParams,
                                  int outParamsLength) throws
            BulletinDAOException, ConnectionDAOException {
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // The parenthesis opens on the first placeholder and closes on the last, so with no inputs
        // and no outputs the text is just "call name".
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
            // Unlike the other methods, the connection is opened inside the try, so the finally
            // block runs even if opening it throws.
            getConnection();
            log.info("BulletinDAO.callProcedure()"
                           + ".PrepareCall = "
                           + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);
            }
            for (int i = 0; i < outParamsLength; i++) {
                // Output positions follow all inputs, shifted by inParams.length.
                cStmt.registerOutParameter(inParams.length + i + 1,
                                                java.sql.Types.VARCHAR);
            }
            cStmt.execute();
            for (int i = 0; i < outParamsLength; i++) {
                // A SQL NULL output is returned as an empty string, so callers never see null in
                // the array.
                outParams[i] = ( cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1) );
            }
        } catch (SQLException se) {
            throw new BulletinDAOException(
                    "[异常分析] 当调用BulletinDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + prepareName.toString()
                            + "]\n"
                            + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            // The callable statement is held in cStmt, not stmt, so it needs its own close call.
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }
}
