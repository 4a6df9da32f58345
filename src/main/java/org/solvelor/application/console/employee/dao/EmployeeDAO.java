/*
 * Persists and reads employee rows through JDBC on behalf of an EmployeeForm. The constructor
 * stores the form and runs the base-class setup. create, store and remove then bind that form's
 * fields into fixed statements from EmployeeSQLStatement. The query methods build a new
 * EmployeeForm per result row and return them in an ArrayList. Every method follows the same
 * order: getConnection, prepare into the inherited stmt field, execute, then close what it opened
 * in finally; SQL failures come back as EmployeeDAOException with the statement text in the
 * message.
 */
package org.solvelor.application.console.employee.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.employee.bean.EmployeeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class EmployeeDAO extends AbstractDAO {
    /**
     * Supplies every bound value for create, store and remove; the query methods declare their own
     * local forms and never read this one.
     */
    private EmployeeForm form = null;

    /**
     * Runs the base-class setup once, before any data method touches the inherited connection and
     * log members; a ConnectionDAOException here aborts construction.
     */
    public EmployeeDAO(EmployeeForm form) throws ConnectionDAOException {
        this.form = form;
        this.getInstance();
        this.getLogInstance();
    }

    /**
     * getConnection sits outside the try, so if it fails nothing is opened, the finally block is
     * never reached and ConnectionDAOException goes to the caller unchanged.
     */
    public synchronized void create() throws EmployeeDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            this.log.info("EmployeeDAO.create().PrepareSQL = " + EmployeeSQLStatement.INSERT_EMPLOYEE);
            // Parameter indexes 1 to 15 below must follow the placeholder order of
            // INSERT_EMPLOYEE; every value is bound as a string.
            stmt = conn.prepareStatement(EmployeeSQLStatement.INSERT_EMPLOYEE);
            stmt.setString(1, form.getEmpid());
            stmt.setString(2, form.getEmpnm());
            stmt.setString(3, form.getGender());
            stmt.setString(4, form.getOtel1());
            stmt.setString(5, form.getOtel2());
            stmt.setString(6, form.getOemail());
            stmt.setString(7, form.getPostaddr());
            stmt.setString(8, form.getPostcode());
            stmt.setString(9, form.getFoxno());
            stmt.setString(10, form.getMobileno());
            stmt.setString(11, form.getMsngacctno());
            stmt.setString(12, form.getCacode());
            stmt.setString(13, form.getEmptpid());
            stmt.setString(14, form.getSortseq());
            stmt.setString(15, form.getEmporgtpid());
            // The affected row count is not checked, so the method returns normally whatever count
            // the database reports.
            stmt.executeUpdate();

        } catch (SQLException se) {
            // The message joins the SQL text, form.toString() and the driver error; the
            // SQLException is carried only as text, not as a cause.
            throw new EmployeeDAOException("[异常分析] 当调用EmployeeDAO.insert()时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + EmployeeSQLStatement.INSERT_EMPLOYEE + "]\n"
                    + "[异常分析] 当前SQL参数为:[\n" + form.toString()
                    + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Runs on success and on the rethrow path alike, so the connection is released either
            // way.
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * Writes all fifteen form fields to the row identified by the form's empid.
     */
    public void store() throws EmployeeDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            this.log.info("EmployeeDAO.store().PrepareSQL = " + EmployeeSQLStatement.UPDATE_EMPLOYEE);
            stmt = conn.prepareStatement(EmployeeSQLStatement.UPDATE_EMPLOYEE);
            stmt.setString(1, form.getEmpid());
            stmt.setString(2, form.getEmpnm());
            stmt.setString(3, form.getGender());
            stmt.setString(4, form.getOtel1());
            stmt.setString(5, form.getOtel2());
            stmt.setString(6, form.getOemail());
            stmt.setString(7, form.getPostaddr());
            stmt.setString(8, form.getPostcode());
            stmt.setString(9, form.getFoxno());
            stmt.setString(10, form.getMobileno());
            stmt.setString(11, form.getMsngacctno());
            stmt.setString(12, form.getCacode());
            stmt.setString(13, form.getEmptpid());
            stmt.setString(14, form.getSortseq());
            stmt.setString(15, form.getEmporgtpid());
            // The key is bound a second time as the sixteenth parameter, so UPDATE_EMPLOYEE
            // expects empid at both position 1 and position 16; with empid "E1" both carry "E1".
            stmt.setString(16, form.getEmpid());

            // If no row has that empid the update touches zero rows and no error is raised.
            stmt.executeUpdate();

        } catch (SQLException se) {
            throw new EmployeeDAOException("[异常分析] 当调用EmployeeDAO.store()时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + EmployeeSQLStatement.UPDATE_EMPLOYEE + "]\n"
                    + "[异常分析] 当前SQL参数为:[\n" + form.toString()
                    + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * Deletes by empid alone; the other form fields are ignored here but still appear in the error
     * message through form.toString().
     */
    public void remove() throws EmployeeDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            this.log.info("EmployeeDAO.remove().PrepareSQL = " + EmployeeSQLStatement.DELETE_EMPLOYEE);
            stmt = conn.prepareStatement(EmployeeSQLStatement.DELETE_EMPLOYEE);
            stmt.setString(1, form.getEmpid());
            stmt.executeUpdate();

        } catch (SQLException se) {
            throw new EmployeeDAOException("[异常分析] 当调用EmployeeDAO.remove()时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + EmployeeSQLStatement.DELETE_EMPLOYEE + "]\n"
                    + "[异常分析] 当前SQL参数为:[\n" + form.toString()
                    + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * Returns every row of SELECT_ALL_EMPLOYEE as EmployeeForm objects in result order; an empty
     * table yields an empty list, never null.
     */
    public ArrayList getAllEmployee() throws EmployeeDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            this.log.info("EmployeeDAO.getAllEmployee().PrepareSQL = " + EmployeeSQLStatement.SELECT_ALL_EMPLOYEE);
            stmt = conn.prepareStatement(EmployeeSQLStatement.SELECT_ALL_EMPLOYEE);
            // stmt and result are inherited instance fields, so each call replaces whatever an
            // earlier call left there.
            result = stmt.executeQuery();

            // This local form shadows the field, so reading rows never changes the form that
            // create, store and remove bind from.
            EmployeeForm form = null;
            while (result.next()) {
                form = new EmployeeForm();
                // Columns are read by label; if the query lacks any of the nineteen labels below,
                // getString throws SQLException and the whole call fails rather than skipping that
                // column.
                form.setEmpid(result.getString("empid"));
                form.setEmpnm(result.getString("empnm"));
                form.setGender(result.getString("gender"));
                form.setOtel1(result.getString("otel1"));
                form.setOtel2(result.getString("otel2"));
                form.setOemail(result.getString("oemail"));
                form.setPostaddr(result.getString("postaddr"));
                form.setPostcode(result.getString("postcode"));
                form.setFoxno(result.getString("foxno"));
                form.setMobileno(result.getString("mobileno"));
                form.setMsngacctno(result.getString("msngacctno"));
                form.setCacode(result.getString("cacode"));
                form.setEmptpid(result.getString("emptpid"));
                form.setSortseq(result.getString("sortseq"));
                form.setEmporgtpid(result.getString("emporgtpid"));
                // genderName, emptpValue, emptpName and emporgtpnm are read here but never bound
                // by create or store, so only the select statements supply them.
                form.setGenderName(result.getString("genderName"));
                form.setEmptpValue(result.getString("emptpValue"));
                form.setEmptpName(result.getString("emptpName"));
                form.setEmporgtpnm(result.getString("emporgtpnm"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new EmployeeDAOException("[异常分析] 当调用EmployeeDAO.getAllEmployee()时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + EmployeeSQLStatement.SELECT_ALL_EMPLOYEE + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Closed in reverse order of opening: result set, statement, then connection.
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        // Rows collected before a failure are not returned, since the exception leaves before this
        // line.
        return al;
    }

    /**
     * Binds id as the single parameter of SELECT_EMPLOYEE_BYID and maps rows exactly as
     * getAllEmployee does; an unknown id gives an empty list, not an exception.
     */
    public ArrayList getEmployeeByID(String id) throws EmployeeDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            this.log.info("EmployeeDAO.getEmployeeByID().PrepareSQL = " + EmployeeSQLStatement.SELECT_EMPLOYEE_BYID);
            stmt = conn.prepareStatement(EmployeeSQLStatement.SELECT_EMPLOYEE_BYID);
            stmt.setString(1, id);
            result = stmt.executeQuery();

            EmployeeForm form = null;
            while (result.next()) {
                form = new EmployeeForm();
                form.setEmpid(result.getString("empid"));
                form.setEmpnm(result.getString("empnm"));
                form.setGender(result.getString("gender"));
                form.setOtel1(result.getString("otel1"));
                form.setOtel2(result.getString("otel2"));
                form.setOemail(result.getString("oemail"));
                form.setPostaddr(result.getString("postaddr"));
                form.setPostcode(result.getString("postcode"));
                form.setFoxno(result.getString("foxno"));
                form.setMobileno(result.getString("mobileno"));
                form.setMsngacctno(result.getString("msngacctno"));
                form.setCacode(result.getString("cacode"));
                form.setEmptpid(result.getString("emptpid"));
                form.setSortseq(result.getString("sortseq"));
                form.setEmporgtpid(result.getString("emporgtpid"));
                form.setGenderName(result.getString("genderName"));
                form.setEmptpValue(result.getString("emptpValue"));
                form.setEmptpName(result.getString("emptpName"));
                form.setEmporgtpnm(result.getString("emporgtpnm"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new EmployeeDAOException("[异常分析] 当调用EmployeeDAO.getEmployeeByID(String id)时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + EmployeeSQLStatement.SELECT_EMPLOYEE_BYID + "]\n"
                    + "[异常分析] 当前SQL参数为:[" + id + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * condition is appended to the SELECT_ALL_EMPLOYEE text as raw SQL, not bound, so it must
     * bring its own leading space and keyword: " order by sortseq" adds that clause to the base
     * query, and an empty string returns the same rows as getAllEmployee.
     */
    public ArrayList getEmployeeByCond(String condition) throws EmployeeDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            this.log.info("EmployeeDAO.getEmployeeByCond().PrepareSQL = " + EmployeeSQLStatement.SELECT_ALL_EMPLOYEE + condition);
            stmt = conn.prepareStatement(EmployeeSQLStatement.SELECT_ALL_EMPLOYEE + condition);
            result = stmt.executeQuery();

            EmployeeForm form = null;
            while (result.next()) {
                form = new EmployeeForm();
                form.setEmpid(result.getString("empid"));
                form.setEmpnm(result.getString("empnm"));
                form.setGender(result.getString("gender"));
                form.setOtel1(result.getString("otel1"));
                form.setOtel2(result.getString("otel2"));
                form.setOemail(result.getString("oemail"));
                form.setPostaddr(result.getString("postaddr"));
                form.setPostcode(result.getString("postcode"));
                form.setFoxno(result.getString("foxno"));
                form.setMobileno(result.getString("mobileno"));
                form.setMsngacctno(result.getString("msngacctno"));
                form.setCacode(result.getString("cacode"));
                form.setEmptpid(result.getString("emptpid"));
                form.setSortseq(result.getString("sortseq"));
                form.setEmporgtpid(result.getString("emporgtpid"));
                form.setGenderName(result.getString("genderName"));
                form.setEmptpValue(result.getString("emptpValue"));
                form.setEmptpName(result.getString("emptpName"));
                form.setEmporgtpnm(result.getString("emporgtpnm"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new EmployeeDAOException("[异常分析] 当调用EmployeeDAO.getEmployeeByCond(String condition)时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + EmployeeSQLStatement.SELECT_ALL_EMPLOYEE + condition + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * Runs caller-written SQL and maps it like the other queries, so the statement must return all
     * nineteen column labels read below or the call fails with EmployeeDAOException.
     */
    public ArrayList runQuerySql(String sql) throws EmployeeDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            this.log.info("EmployeeDAO.runQuerySql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();

            EmployeeForm form = null;
            while (result.next()) {
                form = new EmployeeForm();
                form.setEmpid(result.getString("empid"));
                form.setEmpnm(result.getString("empnm"));
                form.setGender(result.getString("gender"));
                form.setOtel1(result.getString("otel1"));
                form.setOtel2(result.getString("otel2"));
                form.setOemail(result.getString("oemail"));
                form.setPostaddr(result.getString("postaddr"));
                form.setPostcode(result.getString("postcode"));
                form.setFoxno(result.getString("foxno"));
                form.setMobileno(result.getString("mobileno"));
                form.setMsngacctno(result.getString("msngacctno"));
                form.setCacode(result.getString("cacode"));
                form.setEmptpid(result.getString("emptpid"));
                form.setSortseq(result.getString("sortseq"));
                form.setEmporgtpid(result.getString("emporgtpid"));
                form.setGenderName(result.getString("genderName"));
                form.setEmptpValue(result.getString("emptpValue"));
                form.setEmptpName(result.getString("emptpName"));
                form.setEmporgtpnm(result.getString("emporgtpnm"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new EmployeeDAOException("[异常分析] 当调用EmployeeDAO.runQuerySql(String sql)时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * Executes any caller-written statement through executeUpdate; the row count is discarded and
     * nothing is returned.
     */
    public void runUpdateSql(String sql) throws EmployeeDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            this.log.info("EmployeeDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();

        } catch (SQLException se) {
            throw new EmployeeDAOException("[异常分析] 当调用EmployeeDAO.runUpdateSql(String sql)时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * Returns only the first row, one string per column in select order: a query yielding one row
     * with values 3 and x gives ["3", "x"]; no row gives an empty list, and later rows are
     * ignored.
     */
    public ArrayList simplexResult(String sql) throws EmployeeDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            this.log.info("EmployeeDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // The column count comes from the prepared statement's metadata; indexes are shifted
            // by one because JDBC columns start at 1.
            rsmd = stmt.getMetaData();
            if (result.next()) {
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new EmployeeDAOException("[异常分析] 当调用EmployeeDAO.simplexResult(String sql)时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
}
