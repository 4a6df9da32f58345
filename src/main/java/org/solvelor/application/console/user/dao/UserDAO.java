/*
 * Runs user-record reads and writes over JDBC, plus generic SQL, query and stored-procedure
 * helpers. Every data method follows the same sequence: getConnection, prepare into the inherited
 * stmt or cStmt, execute, then close in finally, with the connection closed last. A SQLException
 * is rethrown as UserDAOException carrying the SQL text and, for writes, the form's toString.
 * create, store and remove bind values from the UserForm given to the constructor. The row-mapping
 * queries instead build a fresh UserForm per row from 27 named columns.
 */
package org.solvelor.application.console.user.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.user.bean.UserForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;


public class UserDAO extends AbstractDAO {
    /**
     * Source of the bound values for create, store and remove; the query methods never read it,
     * because their local variables of the same name shadow it.
     */
    private UserForm form = null;

    /**
     * Runs the inherited getInstance and getLogInstance setup once per DAO, before any data method
     * uses conn or log. A null form is accepted here but makes create, store and remove fail when
     * they call its getters.
     */
    public UserDAO(UserForm form) throws ConnectionDAOException {
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     * Inserts one user from the held form, binding ten string parameters. This is the only data
     * method declared synchronized, so concurrent create calls on one DAO instance run one at a
     * time.
     */
    public synchronized void create() throws UserDAOException,
            ConnectionDAOException {
        // getConnection sits before the try, so if it throws, the finally block is not reached and
        // nothing is closed here. The same layout is used by store, remove and most query methods.
        getConnection();
        try {
            log.info("UserDAO.create().PrepareSQL = " +
                    UserSQLStatement.INSERT_USER);
            stmt = conn.prepareStatement(UserSQLStatement.INSERT_USER);
            // Parameter positions 1 to 10 must follow the placeholder order of INSERT_USER; every
            // value is bound with setString, including the expiry date and sort sequence.
            stmt.setString(1, form.getUserId());
            stmt.setString(2, form.getUserName());
            stmt.setString(3, form.getPassword());
            stmt.setString(4, form.getEnabled());
            stmt.setString(5, form.getRealName());
            stmt.setString(6, form.getEmpid());
            stmt.setString(7, form.getExpiredate());
            stmt.setString(8, form.getSortseq());
            stmt.setString(9, form.getMetadata());
            stmt.setString(10, form.getEmail());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new UserDAOException(
                    "[异常分析] 当调用UserDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                            UserSQLStatement.INSERT_USER + "]\n" +
                            "[异常分析] 当前SQL参数为:[\n" +
                            form.toString() + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Runs on both success and failure, closing the statement before the connection that
            // produced it.
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Rewrites a user row from the held form using UPDATE_USER's eleven placeholders.
     */
    public void store() throws UserDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("UserDAO.store().PrepareSQL = " +
                    UserSQLStatement.UPDATE_USER);
            stmt = conn.prepareStatement(UserSQLStatement.UPDATE_USER);
            stmt.setString(1, form.getUserId());
            stmt.setString(2, form.getUserName());
            stmt.setString(3, form.getPassword());
            stmt.setString(4, form.getEnabled());
            stmt.setString(5, form.getRealName());
            stmt.setString(6, form.getEmpid());
            stmt.setString(7, form.getExpiredate());
            stmt.setString(8, form.getSortseq());
            stmt.setString(9, form.getMetadata());
            stmt.setString(10, form.getEmail());
            // userId is bound a second time at position 11, after the ten column values, so the
            // key's last placeholder in UPDATE_USER takes the same id as the first.
            stmt.setString(11, form.getUserId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new UserDAOException(
                    "[异常分析] 当调用UserDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                            UserSQLStatement.UPDATE_USER + "]\n" +
                            "[异常分析] 当前SQL参数为:[\n" +
                            form.toString() + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Deletes by the held form's userId alone; no other form field is read.
     */
    public void remove() throws UserDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("UserDAO.remove().PrepareSQL = " +
                    UserSQLStatement.DELETE_USER);
            stmt = conn.prepareStatement(UserSQLStatement.DELETE_USER);
            stmt.setString(1, form.getUserId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new UserDAOException(
                    "[异常分析] 当调用UserDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                            UserSQLStatement.DELETE_USER + "]\n" +
                            "[异常分析] 当前SQL参数为:[\n" +
                            form.toString() + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Returns every row of SELECT_ALL_USER as UserForm objects in result-set order, or an empty
     * list when there are no rows.
     */
    public ArrayList getAllUser() throws UserDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("UserDAO.getAllUser().PrepareSQL = " +
                    UserSQLStatement.SELECT_ALL_USER);
            stmt = conn.prepareStatement(UserSQLStatement.SELECT_ALL_USER);
            result = stmt.executeQuery();
            while (result.next()) {
                // A new form per row, so the list entries never share state with each other or
                // with the DAO's own form field.
                UserForm form = new UserForm();
                form.setUserId(result.getString("operid"));
                form.setUserName(result.getString("login_name"));
                form.setPassword(result.getString("passwd"));
                form.setEnabled(result.getString("enabled"));
                form.setRealName(result.getString("username"));
                form.setEmpid(result.getString("empid"));
                form.setExpiredate(result.getString("expiredate"));
                form.setSortseq(result.getString("sortseq"));
                form.setMetadata(result.getString("metadata"));
                form.setEmail(result.getString("email"));
                // Columns from isExist onward are read only by the row-mapping queries, never
                // written by create or store. Every label must exist in the result, or getString
                // throws and the whole call fails with UserDAOException.
                form.setIsExist(result.getString("isExist"));
                       form.setEnabledName(result.getString("enabledName"));
                       form.setEmptpName(result.getString("emptpName"));
                       form.setHasEmp(result.getString("hasEmp"));
                       form.setGender(result.getString("gender"));
                      form.setOemail(result.getString("oemail"));
                      form.setEmpnm(result.getString("empnm"));
                      form.setOtel1(result.getString("otel1"));
                      form.setOtel2(result.getString("otel2"));
                      form.setPostaddr(result.getString("postaddr"));
                       form.setPostcode(result.getString("postcode"));
                      form.setFoxno(result.getString("foxno"));
                      form.setMobileno(result.getString("mobileno"));
                      form.setMsngacctno(result.getString("msngacctno"));
                       form.setCacode(result.getString("cacode"));
                       form.setEmptpid(result.getString("emptpid"));
                    form.setGenderName(result.getString("genderName"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new UserDAOException(
                    "[异常分析] 当调用UserDAO.getAllUser()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                            UserSQLStatement.SELECT_ALL_USER + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Closes in reverse order of opening: result set, then statement, then connection.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Binds id as the single placeholder of SELECT_USER_BYID and maps matching rows like
     * getAllUser. A list is returned, so no match gives an empty list rather than null.
     */
    public ArrayList getUserByID(String id) throws UserDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("UserDAO.getUserByID().PrepareSQL = " +
                    UserSQLStatement.SELECT_USER_BYID);
            stmt = conn.prepareStatement(UserSQLStatement.SELECT_USER_BYID);
            stmt.setString(1, id);
            result = stmt.executeQuery();
            while (result.next()) {
                UserForm form = new UserForm();
                form.setUserId(result.getString("operid"));
                form.setUserName(result.getString("login_name"));
                form.setPassword(result.getString("passwd"));
                form.setEnabled(result.getString("enabled"));
                form.setRealName(result.getString("username"));
                form.setEmpid(result.getString("empid"));
                form.setExpiredate(result.getString("expiredate"));
                form.setSortseq(result.getString("sortseq"));
                form.setMetadata(result.getString("metadata"));
                form.setEmail(result.getString("email"));
                form.setIsExist(result.getString("isExist"));
                       form.setEnabledName(result.getString("enabledName"));
                       form.setEmptpName(result.getString("emptpName"));
                       form.setHasEmp(result.getString("hasEmp"));
                       form.setGender(result.getString("gender"));
                      form.setOemail(result.getString("oemail"));
                      form.setEmpnm(result.getString("empnm"));
                      form.setOtel1(result.getString("otel1"));
                      form.setOtel2(result.getString("otel2"));
                      form.setPostaddr(result.getString("postaddr"));
                       form.setPostcode(result.getString("postcode"));
                      form.setFoxno(result.getString("foxno"));
                      form.setMobileno(result.getString("mobileno"));
                      form.setMsngacctno(result.getString("msngacctno"));
                       form.setCacode(result.getString("cacode"));
                       form.setEmptpid(result.getString("emptpid"));
                    form.setGenderName(result.getString("genderName"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new UserDAOException(
                    "[异常分析] 当调用UserDAO.getUserByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                            UserSQLStatement.SELECT_USER_BYID + "]\n" +
                            "[异常分析] 当前SQL参数为:[" + id + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Runs SELECT_ALL_USER with caller text appended and maps rows with the same 27 column labels.
     */
    public ArrayList getUserByCond(String condition)
            throws UserDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("UserDAO.getUserByCond().PrepareSQL = " +
                    UserSQLStatement.SELECT_ALL_USER + condition);
            // condition is concatenated directly with no separator, so any leading space or
            // keyword must be part of condition itself. The combined string is what gets logged
            // and put in the error message.
            stmt = conn.prepareStatement(UserSQLStatement.SELECT_ALL_USER +
                    condition);
            result = stmt.executeQuery();
            while (result.next()) {
                UserForm form = new UserForm();
                form.setUserId(result.getString("operid"));
                form.setUserName(result.getString("login_name"));
                form.setPassword(result.getString("passwd"));
                form.setEnabled(result.getString("enabled"));
                form.setRealName(result.getString("username"));
                form.setEmpid(result.getString("empid"));
                form.setExpiredate(result.getString("expiredate"));
                form.setSortseq(result.getString("sortseq"));
                form.setMetadata(result.getString("metadata"));
                form.setEmail(result.getString("email"));
                form.setIsExist(result.getString("isExist"));
                       form.setEnabledName(result.getString("enabledName"));
                       form.setEmptpName(result.getString("emptpName"));
                       form.setHasEmp(result.getString("hasEmp"));
                       form.setGender(result.getString("gender"));
                      form.setOemail(result.getString("oemail"));
                      form.setEmpnm(result.getString("empnm"));
                      form.setOtel1(result.getString("otel1"));
                      form.setOtel2(result.getString("otel2"));
                      form.setPostaddr(result.getString("postaddr"));
                       form.setPostcode(result.getString("postcode"));
                      form.setFoxno(result.getString("foxno"));
                      form.setMobileno(result.getString("mobileno"));
                      form.setMsngacctno(result.getString("msngacctno"));
                       form.setCacode(result.getString("cacode"));
                       form.setEmptpid(result.getString("emptpid"));
                    form.setGenderName(result.getString("genderName"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new UserDAOException(
                    "[异常分析] 当调用UserDAO.getUserByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                            UserSQLStatement.SELECT_ALL_USER + condition + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Runs caller SQL and returns every column of every row as strings in one flat list. Here
     * getConnection is inside the try, and the catch takes any Exception, not only SQLException.
     */
    public ArrayList multiResult(String sql) throws UserDAOException,
            ConnectionDAOException {
        ArrayList al = new ArrayList();
        try {
            getConnection();
            log.info("UserDAO.multiResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // Column count comes from the prepared statement's metadata, not from the result set.
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // Values are appended row by row, left to right. For example, 2 rows of 3 columns
                // give 6 entries: row 1 at indexes 0 to 2 and row 2 at indexes 3 to 5. Callers
                // recover rows by dividing by the column count.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (Exception e) {
            // Wraps any Exception from the try, so failures of getConnection, prepare or reading
            // are all reported this way with only e.toString().
            throw new UserDAOException(
                    "Errors when invoke simplexResult(String sql) method :\n" + e.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Runs the given SQL, whatever it is, and collects one value per row from the column labelled
     * code.
     */
    public ArrayList getPermissionByUserId(String sql) throws UserDAOException, ConnectionDAOException {
        ArrayList al = new ArrayList();
        try {
            getConnection();
            log.info("UserDAO.getPermissionByUserId().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while (result.next()) {
                // The query must expose a column labelled code; duplicates are kept, and row order
                // is preserved.
                al.add(result.getString("code"));
            }
        } catch (Exception e) {
            throw new UserDAOException("Errors when invoke runQuerySql(String sql) method :\n" + e.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Like getUserByCond but with the whole statement supplied by the caller. That SQL must return
     * all 27 labels the mapper reads, or the call fails.
     */
    public ArrayList runQuerySql(String sql) throws UserDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("UserDAO.runQuerySql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while (result.next()) {
                UserForm form = new UserForm();
                form.setUserId(result.getString("operid"));
                form.setUserName(result.getString("login_name"));
                form.setPassword(result.getString("passwd"));
                form.setEnabled(result.getString("enabled"));
                form.setRealName(result.getString("username"));
                form.setEmpid(result.getString("empid"));
                form.setExpiredate(result.getString("expiredate"));
                form.setSortseq(result.getString("sortseq"));
                form.setMetadata(result.getString("metadata"));
                form.setEmail(result.getString("email"));
                form.setIsExist(result.getString("isExist"));
                       form.setEnabledName(result.getString("enabledName"));
                       form.setEmptpName(result.getString("emptpName"));
                       form.setHasEmp(result.getString("hasEmp"));
                       form.setGender(result.getString("gender"));
                      form.setOemail(result.getString("oemail"));
                      form.setEmpnm(result.getString("empnm"));
                      form.setOtel1(result.getString("otel1"));
                      form.setOtel2(result.getString("otel2"));
                      form.setPostaddr(result.getString("postaddr"));
                       form.setPostcode(result.getString("postcode"));
                      form.setFoxno(result.getString("foxno"));
                      form.setMobileno(result.getString("mobileno"));
                      form.setMsngacctno(result.getString("msngacctno"));
                       form.setCacode(result.getString("cacode"));
                       form.setEmptpid(result.getString("emptpid"));
                    form.setGenderName(result.getString("genderName"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new UserDAOException(
                    "[异常分析] 当调用UserDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                            sql + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Executes caller SQL as an update; nothing is returned to the caller.
     */
    public void runUpdateSql(String sql) throws UserDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log.info("UserDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            // The affected-row count returned by executeUpdate is discarded, so updating zero rows
            // is not distinguished from success.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new UserDAOException(
                    "[异常分析] 当调用UserDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                            sql + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Returns the columns of the first row only, as strings in column order; an empty result gives
     * an empty list.
     */
    public ArrayList simplexResult(String sql) throws UserDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("UserDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // if rather than while: any rows after the first are ignored.
            if (result.next()) {
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new UserDAOException(
                    "[异常分析] 当调用UserDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                            sql + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Calls a stored procedure with string inputs followed by outParamsLength VARCHAR outputs, and
     * returns the outputs in order.
     */
    public String[] callProcedure(String procedureName, String[] inParams,
                                  int outParamsLength) throws UserDAOException,
            ConnectionDAOException {
        String[] outParams = new String[outParamsLength];
        // builds "call name(?,?,...)" with one placeholder per in and out parameter
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // One placeholder per input and output. For example, 2 inputs and 1 output build "call
        // p(?,?,?)". With zero of both, the loop never runs and the text is just "call p", with no
        // parentheses.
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
            getConnection();
            log.info("UserDAO.callProcedure().PrepareCall = " +
                    prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);
            }
            for (int i = 0; i < outParamsLength; i++) {
                // Outputs occupy the positions after all inputs: with 2 inputs and 2 outputs, they
                // register at 3 and 4.
                cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
            }
            cStmt.execute();
            for (int i = 0; i < outParamsLength; i++) {
                // A null output value becomes the empty string, so the returned array holds no
                // nulls. Its length always equals outParamsLength.
                outParams[i] = cStmt.getString(inParams.length + i + 1) == null ?
                        "" : cStmt.getString(inParams.length + i + 1);
            }
        } catch (SQLException se) {
            throw new UserDAOException(
                    "[异常分析] 当调用UserDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                            prepareName.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            // The procedure uses cStmt, not stmt, so it is closed with closeCallableStatement
            // before the connection.
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }
}
