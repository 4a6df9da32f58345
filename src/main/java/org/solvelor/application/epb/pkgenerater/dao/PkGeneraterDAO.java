/*
 * Runs JDBC work for the key-generation table, plus generic query, update, count and
 * stored-procedure helpers. Each method obtains a connection through the inherited base, keeps its
 * statement, result set and metadata in inherited instance fields, and closes them in finally. All
 * methods on one instance therefore share that state; only create is synchronized. Writes bind
 * values from the form given to the constructor, read when the call runs. Row queries map
 * PKGENERATERID, PKGENERATERNAME and PKGENERATERVALUE into new forms. Every SQLException becomes a
 * PkGeneraterDAOException whose message includes the SQL and the cause text.
 */
package org.solvelor.application.epb.pkgenerater.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.pkgenerater.bean.PkGeneraterForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>
 * Description :主键生成表 APP_PKGENERATER 的数据访问类.
 * </p>
 */
public class PkGeneraterDAO extends AbstractDAO {

    /** 保存本类信息的bean */
    private PkGeneraterForm form = null;

    /**
     * 功能描述：构造方法，用于将PkGeneraterForm赋值给内部变量form
     * 
     * @param pkGeneraterform
     * 
     */
    public PkGeneraterDAO(PkGeneraterForm pkGeneraterform)
            throws ConnectionDAOException {
        // Keeps the caller's form by reference, so create, store and remove use whatever it holds
        // when they run. The two inherited setup calls happen here, before any other method.
        form = pkGeneraterform;
        getInstance();
        getLogInstance();
    }

    /**
     * 功能描述：向 APP_PKGENERATER 表添加新的PkGeneraterForm信息。
     * 
     * @throws PkGeneraterDAOException,ConnectionDAOException
     * 
     */
    public synchronized void create() throws PkGeneraterDAOException,
            ConnectionDAOException {
        // The connection is acquired before the try, so a ConnectionDAOException from it
        // propagates unwrapped and the finally block does not run for it.
        getConnection();
        try {
            log
                    .info("PkGeneraterDAO.create().PrepareSQL = "
                            + PkGeneraterSQLStatement.INSERT_PKGENERATER);

            stmt = conn
                    .prepareStatement(PkGeneraterSQLStatement.INSERT_PKGENERATER);
            // Only name and value are bound; the id is not, so whatever id the new row gets comes
            // from the INSERT_PKGENERATER text or the database.
            stmt.setString(1, form.getPkGeneraterName());
            stmt.setString(2, form.getPkGeneraterValue());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new PkGeneraterDAOException(
                    "[异常分析] 当调用PkGeneraterDAO.insert()时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + PkGeneraterSQLStatement.INSERT_PKGENERATER
                            + "]\n" + "[异常分析] 当前SQL参数为:[\n"
                            + form.toString() + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            // Statement then connection are closed whether the insert succeeded or threw.
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 功能描述：根据主键更新一条PkGeneraterForm信息
     * 
     * @throws PkGeneraterDAOException,ConnectionDAOException
     * 
     */
    public void store() throws PkGeneraterDAOException, ConnectionDAOException {
        // Updating zero rows is not an error: the update count is ignored, so an id with no
        // matching row changes nothing and raises nothing.
        getConnection();
        try {
            log
                    .info("PkGeneraterDAO.store().PrepareSQL = "
                            + PkGeneraterSQLStatement.UPDATE_PKGENERATER);

            stmt = conn
                    .prepareStatement(PkGeneraterSQLStatement.UPDATE_PKGENERATER);
            // Bind order is name, value, then id as the third placeholder; this must stay in step
            // with the placeholder order in UPDATE_PKGENERATER.
            stmt.setString(1, form.getPkGeneraterName());
            stmt.setString(2, form.getPkGeneraterValue());
            stmt.setString(3, form.getPkGeneraterId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new PkGeneraterDAOException(
                    "[异常分析] 当调用PkGeneraterDAO.store()时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + PkGeneraterSQLStatement.UPDATE_PKGENERATER
                            + "]\n" + "[异常分析] 当前SQL参数为:[\n"
                            + form.toString() + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 功能描述：根据主键删除一条PkGeneraterForm信息
     * 
     * @throws PkGeneraterDAOException,ConnectionDAOException
     * 
     */
    public void remove() throws PkGeneraterDAOException, ConnectionDAOException {
        getConnection();
        try {
            // condition stays empty, so the text logged and prepared is exactly
            // DELETE_PKGENERATER.
            StringBuffer condition = new StringBuffer();
            log
                    .info("PkGeneraterDAO.remove().PrepareSQL = "
                            + PkGeneraterSQLStatement.DELETE_PKGENERATER
                            + condition.toString());

            stmt = conn
                    .prepareStatement(PkGeneraterSQLStatement.DELETE_PKGENERATER
                            + condition.toString());
            // Deletes by the form's id alone; name and value play no part.
            stmt.setString(1, form.getPkGeneraterId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new PkGeneraterDAOException(
                    "[异常分析] 当调用PkGeneraterDAO.remove()时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + PkGeneraterSQLStatement.DELETE_PKGENERATER
                            + "]\n" + "[异常分析] 当前SQL参数为:[\n"
                            + form.toString() + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 功能描述：获取所有的APP_PKGENERATER表记录
     * 
     * @return ArrayList
     * @throws PkGeneraterDAOException,ConnectionDAOException
     * 
     */
    public ArrayList getAllPkGenerater() throws PkGeneraterDAOException,
            ConnectionDAOException {
        // Goes through runQuerySql, so the SQL run is first rewritten by getQuerySQL using this
        // DAO's form.
        return runQuerySql(PkGeneraterSQLStatement.SELECT_ALL_PKGENERATER);
    }

    /**
     * 功能描述：通过给定的主键，获取PkGeneraterForm的详细信息
     * 
     * @return ArrayList
     * @throws PkGeneraterDAOException,ConnectionDAOException
     * 
     */
    public ArrayList getPkGeneraterById(String id)
            throws PkGeneraterDAOException, ConnectionDAOException {
        // The id is the only bound parameter. Each matching row becomes a new form, so the list is
        // empty when nothing matches.
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log
                    .info("PkGeneraterDAO.getPkGeneraterById().PrepareSQL = "
                            + PkGeneraterSQLStatement.SELECT_PKGENERATER_BYID);

            stmt = conn
                    .prepareStatement(PkGeneraterSQLStatement.SELECT_PKGENERATER_BYID);
            stmt.setString(1, id);
            result = stmt.executeQuery();
            while (result.next()) {
                // This local form shadows the field, so reading rows never overwrites the form the
                // DAO was built with.
                PkGeneraterForm form = new PkGeneraterForm();
                form.setPkGeneraterId(result.getString("PKGENERATERID"));
                form.setPkGeneraterName(result.getString("PKGENERATERNAME"));
                form.setPkGeneraterValue(result.getString("PKGENERATERVALUE"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new PkGeneraterDAOException(
                    "[异常分析] 当调用PkGeneraterDAO.getPkGeneraterByID(String id)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + PkGeneraterSQLStatement.SELECT_PKGENERATER_BYID
                            + "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 功能描述：根据条件查询APP_PKGENERATER表记录
     * 
     * @return ArrayList
     * @throws PkGeneraterDAOException,ConnectionDAOException
     * 
     */
    public ArrayList getPkGeneraterByCond(String condition)
            throws PkGeneraterDAOException, ConnectionDAOException {
        // condition is appended to SELECT_ALL_PKGENERATER as plain text, so the caller must supply
        // any spacing and keyword it needs, and quote any values itself.
        return runQuerySql(PkGeneraterSQLStatement.SELECT_ALL_PKGENERATER
                + condition);
    }

    /**
     * 功能描述：系统内部运行的查询语句，语句经getQuerySQL处理后执行，并将数据赋给相应的bean
     * 
     * @return 数据对应的bean列表
     * @throws PkGeneraterDAOException,ConnectionDAOException
     * 
     */
    public ArrayList runQuerySql(String sql) throws PkGeneraterDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        // getQuerySQL receives the field form and runs before the try; the SQL actually logged and
        // executed is its result, not sql as passed.
        String querySQL = getQuerySQL(sql, form);
        try {
            log.info("PkGeneraterDAO.runQuerySql().PrepareSQL = " + querySQL);

            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while (result.next()) {
                PkGeneraterForm form = new PkGeneraterForm();
                form.setPkGeneraterId(result.getString("PKGENERATERID"));
                form.setPkGeneraterName(result.getString("PKGENERATERNAME"));
                form.setPkGeneraterValue(result.getString("PKGENERATERVALUE"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new PkGeneraterDAOException(
                    "[异常分析] 当调用PkGeneraterDAO.runQuerySql(String sql)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;

    }

    /**
     * 功能描述：系统内部运行的操作语句
     * 
     * @throws PkGeneraterDAOException,ConnectionDAOException
     * 
     */
    public void runUpdateSql(String sql) throws PkGeneraterDAOException,
            ConnectionDAOException {
        // Executes the text as given, with no parameters bound; the affected-row count is
        // discarded.
        getConnection();
        try {
            log.info("PkGeneraterDAO.runUpdateSql().PrepareSQL = " + sql);

            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new PkGeneraterDAOException(
                    "[异常分析] 当调用PkGeneraterDAO.runUpdateSql(String sql)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 功能描述：根据条件得到所查询的数据条数
     * 
     * @return 返回查询的数据条数,int类型转化成的String
     * @throws PkGeneraterDAOException,ConnectionDAOException
     * 
     */
    public String getCountByCond(String condition)
            throws PkGeneraterDAOException, ConnectionDAOException {
        // Starts as "" and stays "" if the count query returns no row.
        getConnection();
        String count = "";
        try {
            log
                    .info("PkGeneraterDAO.getCountByCond().PrepareSQL = "
                            + PkGeneraterSQLStatement.COUNT_ALL_PKGENERATER
                            + condition);

            stmt = conn
                    .prepareStatement(PkGeneraterSQLStatement.COUNT_ALL_PKGENERATER
                            + condition);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // Reads the first column by the name the metadata reports; if several rows came
                // back, the loop would keep the last one.
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new PkGeneraterDAOException(
                    "[异常分析] 当调用PkGeneraterDAO.getCountByCond(String condition)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + PkGeneraterSQLStatement.COUNT_ALL_PKGENERATER
                            + condition + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }

    /**
     * 功能描述：执行getCountSQL()得到的语句获取数据条数，语句为空时返回"0"。
     * 
     * @return 返回查询的数据条数,int类型转化成的String
     * @throws PkGeneraterDAOException,ConnectionDAOException
     * 
     */
    public String getCount() throws PkGeneraterDAOException,
            ConnectionDAOException {
        getConnection();
        // Starts at "0", so a null or empty count SQL returns "0" without querying. Because the
        // connection is opened first, the else branch still closes it.
        String count = "0";
        String countSQL = getCountSQL();
        if (countSQL != null && !countSQL.equals("")) {
            try {
                log.info("PkGeneraterDAO.getCount().PrepareSQL = " + countSQL);

                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }
            } catch (SQLException se) {
                throw new PkGeneraterDAOException(
                        "[异常分析] 当调用PkGeneraterDAO.getCount()时发生异常:\n"
                                + "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
                                + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
        } else {
            closeConnection();
        }
        return count;
    }

    /**
     * 功能描述：简单结果集，返回符合条件的字段值.<br>
     * 如: select sig_name from sig where sig_id = qqq<br>
     * 则：<br>
     * ArrayList al = simplexResult(select sig_name from sig where sig_id =
     * qqq);<br>
     * String sig_name = al.get(0).toString();
     * 
     * @return 返回的字段值.
     * @throws PkGeneraterDAOException,ConnectionDAOException
     * 
     */
    public ArrayList simplexResult(String sql) throws PkGeneraterDAOException,
            ConnectionDAOException {
        // Flattens the result: for each row, every column is appended in order to one list, so a
        // two-column, three-row result yields six strings, row by row.
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("PkGeneraterDAO.simplexResult().PrepareSQL = " + sql);

            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new PkGeneraterDAOException(
                    "[异常分析] 当调用PkGeneraterDAO.simplexResult(String sql)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 功能描述：简单结果集，语句中的值以参数（?）传入. Written for this build (PkGenerater.getNextPK).
     * 
     * @return 返回的字段值.
     * @throws PkGeneraterDAOException,ConnectionDAOException
     * 
     */
    public ArrayList simplexResult(String sql, String[] params)
            throws PkGeneraterDAOException, ConnectionDAOException {
        // Same flattening as the one-argument form, but the values are sent as bind parameters
        // instead of being placed in the SQL text.
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("PkGeneraterDAO.simplexResult().PrepareSQL = " + sql);

            stmt = conn.prepareStatement(sql);
            // Binds params as strings at positions 1..n in array order; a null array fails on
            // params.length, and the array length must match the number of placeholders.
            for (int i = 0; i < params.length; i++) {
                stmt.setString(i + 1, params[i]);
            }
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new PkGeneraterDAOException(
                    "[异常分析] 当调用PkGeneraterDAO.simplexResult(String sql, String[] params)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 功能描述：复杂结果集语句的处理，查询的数据字段值为多个字段.<br>
     * 如: select sig_id, sig_name from sig where sig_parid = qqq<br>
     * 则：<br>
     * ArrayList al = multiResult(select sig_id, sig_name from sig where
     * sig_parid = qqq);<br>
     * 循环：<br>
     * al.get(i)里的结果为字符串数组，里面的内容为查询的对应的数据字段值。
     * 
     * @return 返回一个列表，数据内容为字符串数组类型。
     * @throws PkGeneraterDAOException,ConnectionDAOException
     * 
     */
    public ArrayList multiResult(String sql) throws PkGeneraterDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("PkGeneraterDAO.multiResult().PrepareSQL = " + sql);

            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // Each row becomes its own String[] of columnCount entries, so select a, b returning
            // three rows gives three arrays of length two; SQL NULL entries stay null.
            int columnCount = rsmd.getColumnCount();
            while (result.next()) {
                String[] bean = new String[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    bean[i] = result.getString(i + 1);
                }
                al.add(bean);
            }
        } catch (SQLException se) {
            throw new PkGeneraterDAOException(
                    "[异常分析] 当调用PkGeneraterDAO.multiResult(String sql)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 功能描述:此方法为处理数据库存储过程的方法，根据存储过程名称和传回来的参数来处理，并返回相关的处理结果
     * 
     * @param procedureName
     *            存储过程名称.
     * 
     * @param inParams
     *            存储过程中的In参数.
     * 
     * @param outParamsLength
     *            存储过程中返回参数的长度.
     * 
     * @return 返回字符串数组，内容为存储过程中返回的参数内容.
     * 
     * @throws PkGeneraterDAOException
     * 
     */
    public String[] callProcedure(String procedureName, String[] inParams,
            int outParamsLength) throws PkGeneraterDAOException,
            ConnectionDAOException {

        // A negative outParamsLength fails here when the array is created. Otherwise the result
        // always has exactly outParamsLength entries.
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();

        prepareName.append("call ");
        prepareName.append(procedureName);

        // Emits one ? per in and out parameter: procedure P with two ins and one out gives "call
        // P(?,?,?)". With no parameters at all the loop never runs and the text is just "call P".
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
            // block runs even when obtaining it fails.
            getConnection();
            log
                    .info("PkGeneraterDAO.callProcedure().PrepareCall = "
                            + prepareName.toString());

            cStmt = conn.prepareCall(prepareName.toString());
            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);
            }

            // Out parameters come after all in parameters: with two ins, outs are registered as
            // VARCHAR at positions 3, 4 and so on.
            for (int i = 0; i < outParamsLength; i++) {
                cStmt.registerOutParameter(inParams.length + i + 1,
                        java.sql.Types.VARCHAR);
            }
            cStmt.execute();
            for (int i = 0; i < outParamsLength; i++) {
                // A null out value is turned into "", so callers cannot tell SQL NULL from an
                // empty string.
                outParams[i] = (cStmt.getString(inParams.length + i + 1) == null) ? ""
                        : cStmt.getString(inParams.length + i + 1);
            }
        } catch (SQLException se) {
            throw new PkGeneraterDAOException(
                    "[异常分析] 当调用PkGeneraterDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + prepareName.toString() + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeCallableStatement();
            closeConnection();
        }

        return outParams;
    }

}
