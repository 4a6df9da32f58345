/*
 * Runs the SQL for user-to-class rows. Inserts, updates and deletes take their values from the
 * form given at construction, and queries turn each result row into a new UserClassDataForm. Each
 * method that touches the database follows the same cycle on the connection, statement and result
 * fields inherited from AbstractDAO: getConnection, log and prepare the statement, execute, then
 * close in a finally block. Those fields are shared by all methods of one instance. A SQLException
 * is rethrown as UserClassDataDAOException, and its text carries the SQL and, where a form is
 * bound, form.toString().
 */
package org.solvelor.application.epb.userclassdata.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.userclassdata.bean.UserClassDataForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 数据访问层
 */
public class UserClassDataDAO
    extends AbstractDAO
{
    /**
     * Set once at construction. create, store and remove read their values from it,
     * getUserClassDataById reads its user id, and runQuerySql passes it to getQuerySQL. The query
     * loops declare a local form that hides this field.
     */
    private UserClassDataForm form = null;

    public UserClassDataDAO(UserClassDataForm aForm)
        throws ConnectionDAOException
    {
        this.form = aForm;
        // Base-class setup from getInstance and getLogInstance runs once per DAO, before any
        // method uses the inherited connection, statement or log fields.
        getInstance();
        getLogInstance();
    }

    /**
     * 保存UserClassData
     * @throws UserClassDataDAOException
     */
    public synchronized void create()
        throws UserClassDataDAOException, ConnectionDAOException
    {
        // The connection is opened before the try, so a ConnectionDAOException from it propagates
        // without reaching the finally block.
        getConnection();
        try
        {
            log.info("UserClassDataDAO.create().PrepareSQL = " + UserClassDataSQLStatement.INSERT_USERCLASSDATA);
            stmt = conn.prepareStatement(UserClassDataSQLStatement.INSERT_USERCLASSDATA);
            // Bind order is classdtlid, kindsource, userId, and it must match the placeholder
            // order in INSERT_USERCLASSDATA.
            stmt.setString(1, form.getClassdtlid());
            stmt.setString(2, form.getKindsource());
            stmt.setString(3, form.getUserId());

            stmt.executeUpdate();
        }
        catch (SQLException se)
        {
            // The message embeds form.toString(), so the values that were bound appear next to the
            // failing SQL.
            throw new UserClassDataDAOException(
                "[异常分析] 当调用UserClassDataDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                UserClassDataSQLStatement.INSERT_USERCLASSDATA + "]\n[异常分析] 当前SQL参数为:[\n" +
                form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally
        {
            // The statement is closed before the connection, both on success and when the
            // exception above is thrown.
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 更新UserClassData
     */
    public void store()
        throws UserClassDataDAOException, ConnectionDAOException
    {
        getConnection();
        try
        {
            log.info("UserClassDataDAO.store().PrepareSQL = " + UserClassDataSQLStatement.UPDATE_USERCLASSDATA);
            stmt = conn.prepareStatement(UserClassDataSQLStatement.UPDATE_USERCLASSDATA);
            // Positions 1 to 3 carry the new values in the same order as create.
            stmt.setString(1, form.getClassdtlid());
            stmt.setString(2, form.getKindsource());
            stmt.setString(3, form.getUserId());

            // Positions 4 and 5 bind classdtlid and userId again, so whatever those placeholders
            // match on gets the same values that positions 1 and 3 write.
            stmt.setString(4, form.getClassdtlid());
            stmt.setString(5, form.getUserId());

            stmt.executeUpdate();
        }
        catch (SQLException se)
        {
            throw new UserClassDataDAOException(
                "[异常分析] 当调用UserClassDataDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                UserClassDataSQLStatement.UPDATE_USERCLASSDATA + "]\n[异常分析] 当前SQL参数为:[\n" +
                form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 删除UserClassData
     */
    public void remove()
        throws UserClassDataDAOException, ConnectionDAOException
    {
        getConnection();
        try
        {
            // Both form fields may hold comma-separated id lists. Each list becomes its own IN
            // clause, so a row is deleted when its classdtlid is in the first list and its operid
            // is in the second.
            String[] classdtlids = splitIdList(form.getClassdtlid());
            String[] userIds = splitIdList(form.getUserId());
            StringBuffer condition = new StringBuffer();
            // Example: classdtlid "'c1','c2'" and userId "'u1'" give " WHERE classdtlid IN (?,?)
            // AND operid IN (?)".
            condition.append(" WHERE");
            condition.append(" classdtlid IN (");
            condition.append(placeholders(classdtlids.length));
            condition.append(")");

            condition.append(" AND");
            condition.append(" operid IN (");
            condition.append(placeholders(userIds.length));
            condition.append(")");
            log.info("UserClassDataDAO.remove().PrepareSQL = " + UserClassDataSQLStatement.DELETE_USERCLASSDATA +
                     condition.toString());
            stmt = conn.prepareStatement(UserClassDataSQLStatement.DELETE_USERCLASSDATA + condition.toString());
            // One running index covers both loops, so the class ids fill the first placeholders
            // and the user ids follow them. In the example above, 1=c1, 2=c2 and 3=u1.
            int index = 1;
            for (int i = 0; i < classdtlids.length; i++)
            {
                stmt.setString(index++, classdtlids[i]);
            }
            for (int i = 0; i < userIds.length; i++)
            {
                stmt.setString(index++, userIds[i]);
            }
            stmt.executeUpdate();
        }
        catch (SQLException se)
        {
            throw new UserClassDataDAOException(
                "[异常分析] 当调用UserClassDataDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                UserClassDataSQLStatement.DELETE_USERCLASSDATA + "]\n[异常分析] 当前SQL参数为:[\n" +
                form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Turns an id list into the values to bind, one per comma-separated item. The result always
     * has at least one element, so the IN clause built from it always has at least one
     * placeholder.
     */
    private static String[] splitIdList(String value)
    {
        if (value == null)
        {
            // A null list becomes a single null element, so the IN clause gets one placeholder
            // bound to null.
            return new String[] { null };
        }
        // The limit of -1 keeps trailing empty items, so "a,b," yields three parts, the last one
        // empty. Input "" yields one empty part.
        String[] parts = value.split(",", -1);
        for (int i = 0; i < parts.length; i++)
        {
            String part = parts[i].trim();
            // An item wrapped in single quotes has them removed and doubled quotes collapsed, so "
            // 'O''Neil' " becomes O'Neil. A lone "'" has length 1 and is kept as is.
            if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'"))
            {
                part = part.substring(1, part.length() - 1).replace("''", "'");
            }
            parts[i] = part;
        }
        return parts;
    }

    /**
     * Builds a comma-separated list of question marks, for example count 3 gives "?,?,?" and count
     * 0 gives "".
     */
    private static String placeholders(int count)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; i++)
        {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    /**
     * 返回UserClassDatas的资料
     *
     * @return ArrayList
     */
    public ArrayList getAllUserClassData()
        throws UserClassDataDAOException, ConnectionDAOException
    {
        // This goes through runQuerySql, so the SQL is rewritten by getQuerySQL with the stored
        // form before it runs.
        return this.runQuerySql(UserClassDataSQLStatement.SELECT_ALL_USERCLASSDATA);
    }

    /**
     * 返回相对的UserClassData
     */
    public ArrayList getUserClassDataById(String id)
        throws UserClassDataDAOException, ConnectionDAOException
    {
        getConnection();
        ArrayList al = new ArrayList();
        try
        {
            log.info("UserClassDataDAO.getUserClassDataById().PrepareSQL = " +
                     UserClassDataSQLStatement.SELECT_USERCLASSDATA_BYID);
            stmt = conn.prepareStatement(UserClassDataSQLStatement.SELECT_USERCLASSDATA_BYID);
            stmt.setString(1, id);
            // The second parameter comes from the stored form, not from the arguments, so the
            // result depends on both id and the form's user id.
            stmt.setString(2, this.form.getUserId());
            result = stmt.executeQuery();
            while (result.next())
            {
                // A new form is built for each row. It hides the field of the same name only
                // inside this loop.
                UserClassDataForm form = new UserClassDataForm();
                form.setClassdtlid(result.getString("classdtlid"));
                form.setKindsource(result.getString("kindsource"));
                // Column operid fills userId, login_name fills userName and username fills
                // realName. The same mapping appears in runQuerySql.
                form.setUserId(result.getString("operid"));

                form.setOperclassnm(result.getString("operclassnm"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setOperclassid(result.getString("operclassid"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setUsersortseq(result.getString("usersortseq"));
                form.setClassdtlcd(result.getString("classdtlcd"));
                form.setClassdtlname(result.getString("classdtlname"));
                form.setClasssortseq(result.getString("classsortseq"));

                al.add(form);
            }
        }
        catch (SQLException se)
        {
            // Only id is reported as the parameter. The user id bound at position 2 is not in the
            // message.
            throw new UserClassDataDAOException(
                "[异常分析] 当调用UserClassDataDAO.getUserClassDataByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                UserClassDataSQLStatement.SELECT_USERCLASSDATA_BYID + "]\n[异常分析] 当前SQL参数为:[" + id +
                "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally
        {
            // The result set closes first, then the statement, then the connection.
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * 根据指定条件返回UserClassData，
     * 对于根据一些业务规则返回相应的结果集会非常有用。
     *
     * @param condition
     * @return ArrayList
     */
    public ArrayList getUserClassDataByCond(String condition)
        throws UserClassDataDAOException, ConnectionDAOException
    {
        // condition is appended as raw text with no parameters bound. It must bring its own
        // leading space and keyword, for example " ORDER BY classsortseq".
        return this.runQuerySql(UserClassDataSQLStatement.SELECT_ALL_USERCLASSDATA + condition);
    }

    /**
     * 执行查询语句
     *
     * @param sql String
     * @throws UserClassDataDAOException
     * @return ArrayList
     */
    public ArrayList runQuerySql(String sql)
        throws UserClassDataDAOException, ConnectionDAOException
    {
        getConnection();
        ArrayList al = new ArrayList();
        // The SQL is rewritten from the stored form before the try. The rewritten text is what
        // gets logged, prepared and quoted in the error.
        String querySQL = this.getQuerySQL(sql, form);
        try
        {
            log.info("UserClassDataDAO.runQuerySql().PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while (result.next())
            {
                UserClassDataForm form = new UserClassDataForm();
                form.setClassdtlid(result.getString("classdtlid"));
                form.setKindsource(result.getString("kindsource"));
                form.setUserId(result.getString("operid"));

                form.setOperclassnm(result.getString("operclassnm"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setOperclassid(result.getString("operclassid"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setUsersortseq(result.getString("usersortseq"));
                form.setClassdtlcd(result.getString("classdtlcd"));
                form.setClassdtlname(result.getString("classdtlname"));
                form.setClasssortseq(result.getString("classsortseq"));

                al.add(form);
            }
        }
        catch (SQLException se)
        {
            throw new UserClassDataDAOException(
                "[异常分析] 当调用UserClassDataDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                querySQL + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally
        {
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * 执行更新语句
     *
     * @param sql String
     * @throws UserClassDataDAOException
     */
    public void runUpdateSql(String sql)
        throws UserClassDataDAOException, ConnectionDAOException
    {
        getConnection();
        try
        {
            log.info("UserClassDataDAO.runUpdateSql().PrepareSQL = " + sql);
            // The SQL runs exactly as passed, with no parameters bound and no rewriting.
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        }
        catch (SQLException se)
        {
            throw new UserClassDataDAOException(
                "[异常分析] 当调用UserClassDataDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                sql + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }

    }

    /**
     * 根据指定条件返回记录数
     *
     * @return String
     */
    public String getCountByCond(String condition)
        throws UserClassDataDAOException, ConnectionDAOException
    {
        getConnection();
        // If the query returns no rows, the result is the empty string, not "0".
        String count = "";
        try
        {
            log.info("UserClassDataDAO.getCountByCond().PrepareSQL = " + UserClassDataSQLStatement.COUNT_ALL_USERCLASSDATA +
                     condition);
            stmt = conn.prepareStatement(UserClassDataSQLStatement.COUNT_ALL_USERCLASSDATA + condition);
            result = stmt.executeQuery();
            // The count is read through the name of the first column, so any alias on the count
            // expression still works.
            rsmd = stmt.getMetaData();
            while (result.next())
            {
                // With several rows, the last row's value is kept.
                count = result.getString(rsmd.getColumnName(1));
            }
        }
        catch (SQLException se)
        {
            throw new UserClassDataDAOException(
                "[异常分析] 当调用UserClassDataDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                UserClassDataSQLStatement.COUNT_ALL_USERCLASSDATA + condition + "]\n[异常分析] 异常信息为:" +
                se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }

        return count;
    }

    /**
     * 返回记录数，无统计语句时为"0"
     *
     * @return String
     */
    public String getCount()
        throws UserClassDataDAOException, ConnectionDAOException
    {
        getConnection();
        // Stays "0" when there is no count statement or when the query returns no rows.
        String count = "0";
        String countSQL = this.getCountSQL();
        // A null or empty statement from getCountSQL skips the query entirely.
        if (countSQL != null && !countSQL.equals(""))
        {
            try
            {
                log.info("UserClassDataDAO.getCount().PrepareSQL = " + countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while (result.next())
                {
                    count = result.getString(rsmd.getColumnName(1));
                }
            }
            catch (SQLException se)
            {
                throw new UserClassDataDAOException(
                    "[异常分析] 当调用UserClassDataDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    countSQL + "]\n[异常分析] 异常信息为:" + se.toString());
            }
            finally
            {
                closeStatement();
                closeConnection();
            }
        }
        else
        {
            // The connection was opened above before the check, so this branch closes it as well.
            closeConnection();
        }

        return count;
    }

    /**
     * 查找整列值
     *
     * @param sql
     * @return
     */
    public ArrayList simplexResult(String sql)
        throws UserClassDataDAOException, ConnectionDAOException
    {
        getConnection();
        ArrayList al = new ArrayList();
        try
        {
            log.info("UserClassDataDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // All columns of all rows go into one flat list in row order. Two rows of two columns
            // give r1c1, r1c2, r2c1, r2c2.
            while (result.next())
            {
                for (int i = 0; i < rsmd.getColumnCount(); i++)
                {
                    al.add(result.getString(i + 1));
                }
            }
        }
        catch (SQLException se)
        {
            throw new UserClassDataDAOException(
                "[异常分析] 当调用UserClassDataDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                sql + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * 调用存储过程
     *
     * @param procedureName 存储过程名
     * @param inParams 输入参数
     * @param outParamsLength 输出参数的个数
     * @return 输出参数数组
     * @throws UserClassDataDAOException
     */
    public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength)
        throws UserClassDataDAOException, ConnectionDAOException
    {
        // inParams must be non-null because its length is read below. Out values come back in the
        // order their placeholders follow the inputs.
        String[] outParams = new String[outParamsLength];
        // 构造调用
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);

        // 拼接参数占位符，无参数时不加括号
        for (int i = 0; i < inParams.length + outParamsLength; i++)
        {
            if (i == 0)
            {
                prepareName.append("(");
            }
            prepareName.append("?");
            if (i == inParams.length + outParamsLength - 1)
            {
                prepareName.append(")");
            }
            else
            {
                prepareName.append(",");
            }
        }
        try
        {
            // The connection is opened inside the try here, so the finally block closes the
            // callable statement and the connection even when opening fails.
            getConnection();
            log.info("UserClassDataDAO.callProcedure().PrepareCall = " + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());

            for (int i = 0; i < inParams.length; i++)
            {
                cStmt.setString(i + 1, inParams[i]);
            }
            for (int i = 0; i < outParamsLength; i++)
            {
                // Output placeholders are numbered after all inputs and registered as VARCHAR.
                // With two inputs, the first output is position 3.
                cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
            }

            cStmt.execute();

            for (int i = 0; i < outParamsLength; i++)
            {
                // A null output is returned as "", so callers never receive null entries.
                outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "" :
                    cStmt.getString(inParams.length + i + 1);
            }
        }
        catch (SQLException se)
        {
            throw new UserClassDataDAOException(
                "[异常分析] 当调用UserClassDataDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                prepareName.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally
        {
            closeCallableStatement();
            closeConnection();
        }

        return outParams;
    }

}
