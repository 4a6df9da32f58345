/*
 * Reads and writes role-filter records through JDBC. The write methods bind filterId and roleId
 * from the RoleFilterForm given to the constructor, and each result row becomes a new
 * RoleFilterForm holding fifteen values. Each method opens a connection with the inherited
 * getConnection, prepares a statement into the inherited stmt field, runs it and closes what it
 * used in a finally block. The write methods and getRoleFilterByID read the constructor's form,
 * while the other queries take SQL text or a condition string from the caller. An SQLException
 * becomes a RoleFilterDAOException holding the statement text and, for the writes,
 * form.toString().
 */
package org.solvelor.application.console.rolefilter.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.rolefilter.bean.RoleFilterForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Besides form, this class declares no fields. The conn, stmt, result, rsmd and log fields it uses
 * are inherited from AbstractDAO and shared by all its methods.
 */
public class RoleFilterDAO
    extends AbstractDAO {
    /** 存放 RoleFilterForm */
    private RoleFilterForm form = null;

    /**
     *
     * @param form RoleFilterForm
     * @throws ConnectionDAOException
     */
    public RoleFilterDAO(RoleFilterForm form) throws ConnectionDAOException {
        // The DAO keeps the caller's form object itself, so changes made to that form before a
        // write show up in the values bound.
        this.form = form;
        this.getInstance();
        // If this setup throws ConnectionDAOException, the constructor passes it on and no DAO is
        // built.
        this.getLogInstance();
    }

    /**
     * Role Filter Information 增加过滤器记录
     * @throws RoleFilterDAOException
     * @throws ConnectionDAOException
     */
    public synchronized void create() throws RoleFilterDAOException,
        ConnectionDAOException {
        // getConnection is called before the try, so a failure there skips the finally block and
        // reaches the caller as ConnectionDAOException.
        this.getConnection();
        try {
            // The SQL is logged before prepareStatement, so it is recorded even when preparing it
            // fails.
            log.info("RoleFilterDAO.create().PrepareSQL = " +
                     RoleFilterSQLStatement.INSERT_ROLEFILTER); //登陆LOG
            stmt = conn.prepareStatement(RoleFilterSQLStatement.INSERT_ROLEFILTER);
			// Only the pair filterId and roleId is bound, in that order. The form's other values,
			// such as gid or filterbody, are not written by this insert.
			stmt.setString(1,form.getFilterId());
			stmt.setString(2,form.getRoleId());
			// The update count is not checked, so success is known only by the absence of an
			// exception.
			stmt.executeUpdate();
        }
        catch (SQLException se) {
            // form.toString() puts the form's values into the message next to the SQL text.
            throw new RoleFilterDAOException(
                "[异常分析] 当调用RoleFilterDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                RoleFilterSQLStatement.INSERT_ROLEFILTER + "]\n" +
                "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            // The statement is closed before the connection, on success and on failure alike.
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * Role Filter Information 更改过滤器记录
     * @throws RoleFilterDAOException
     * @throws ConnectionDAOException
     */
    public void store() throws RoleFilterDAOException, ConnectionDAOException {
        // Same open, prepare, run and close steps as create, but this method is not synchronized.
        this.getConnection();
        try {
            log.info("RoleFilterDAO.store().PrepareSQL = " +
                     RoleFilterSQLStatement.UPDATE_ROLEFILTER); //登陆LOG
            stmt = conn.prepareStatement(RoleFilterSQLStatement.UPDATE_ROLEFILTER);
			// Four placeholders take the same pair twice in the same order. With filterId 12 and
			// roleId 3 the bound values are 12, 3, 12, 3.
			stmt.setString(1,form.getFilterId());
			stmt.setString(2,form.getRoleId());
			stmt.setString(3,form.getFilterId());
			stmt.setString(4,form.getRoleId());
			// The affected-row count is dropped.
			stmt.executeUpdate();
        }
        catch (SQLException se) {
            throw new RoleFilterDAOException(
                "[异常分析] 当调用RoleFilterDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                RoleFilterSQLStatement.UPDATE_ROLEFILTER + "]\n" +
                "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * Role Filter Information 删除过滤器记录
     * @throws RoleFilterDAOException
     * @throws ConnectionDAOException
     */
    public void remove() throws RoleFilterDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            log.info("RoleFilterDAO.remove().PrepareSQL = " +
                     RoleFilterSQLStatement.DELETE_ROLEFILTER); //登陆LOG
            stmt = conn.prepareStatement(RoleFilterSQLStatement.DELETE_ROLEFILTER);
			// Binds the same filterId and roleId pair as create, in the same order, as parameters
			// 1 and 2.
			stmt.setString(1,form.getFilterId());
			stmt.setString(2,form.getRoleId());
			// No count is returned, so the caller cannot tell from this call how many rows were
			// removed.
			stmt.executeUpdate();
        }
        catch (SQLException se) {
            throw new RoleFilterDAOException(
                "[异常分析] 当调用RoleFilterDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                RoleFilterSQLStatement.DELETE_ROLEFILTER + "]\n" +
                "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 查找所有Role Filter
     * @throws RoleFilterDAOException
     * @throws ConnectionDAOException
     * @return ArrayList
     */
    public ArrayList getAllRoleFilter() throws RoleFilterDAOException,
        ConnectionDAOException {
        this.getConnection();
        // With no rows the list comes back empty, never null.
        ArrayList al = new ArrayList();
        try {
            log.info("RoleFilterDAO.getAllRoleFilter().PrepareSQL = " +
                     RoleFilterSQLStatement.SELECT_ALL_ROLEFILTER); //登陆LOG
            stmt = conn.prepareStatement(RoleFilterSQLStatement.SELECT_ALL_ROLEFILTER);
            result = stmt.executeQuery();
            while (result.next()) {
                // A new form is built for each row. Declared inside the loop, it hides the field
                // form only there.
                RoleFilterForm form = new RoleFilterForm();
                          // All fifteen labels must exist in the result. A missing one makes
                          // getString throw SQLException, which ends the loop and discards the
                          // rows collected so far.
                          form.setFilterId(result.getString("filterId"));
          form.setRoleId(result.getString("roleId"));
          form.setGid(result.getString("gid"));
          form.setFilternm(result.getString("filternm"));
          form.setFiltercd(result.getString("filtercd"));
          form.setFilterbody(result.getString("filterbody"));
          form.setChooseseq(result.getString("chooseseq"));
          // Each filter row also carries the role name, code and comment and the entity and grid
          // values, so the query has to return those columns too.
          form.setRoleName(result.getString("role_nm"));
          form.setRoleCode(result.getString("role_cd"));
          form.setComm(result.getString("comm"));
          form.setEntityName(result.getString("entitynm"));
          form.setGridCode(result.getString("gcd"));
          form.setGridName(result.getString("gnm"));
          form.setDefaultOrderStr(result.getString("def_orderstr"));
          form.setDefaultWhereStr(result.getString("def_wherestr"));
                // Forms are added in the order the result set returns the rows.
                al.add(form);
            }
        }
        catch (SQLException se) {
            throw new RoleFilterDAOException(
                "[异常分析] 当调用RoleFilterDAO.getAllRoleFilter()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                RoleFilterSQLStatement.SELECT_ALL_ROLEFILTER + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            // The result set is closed first, then the statement and the connection, the reverse
            // of the order they were opened.
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 根据条件查找Role Filter
     * @param id String
     * @throws RoleFilterDAOException
     * @throws ConnectionDAOException
     * @return ArrayList
     */
    public ArrayList getRoleFilterByID(String id) throws RoleFilterDAOException,
        ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("RoleFilterDAO.getRoleFilterByID().PrepareSQL = " +
                     RoleFilterSQLStatement.SELECT_ROLEFILTER_BYID); //登陆LOG
            stmt = conn.prepareStatement(RoleFilterSQLStatement.SELECT_ROLEFILTER_BYID);
			// The caller's id goes in the first placeholder and the role id of the constructor's
			// form in the second, so the rows returned depend on both values.
			stmt.setString(1,id);
			// this.form is the field set in the constructor. If it is null, this line throws
			// NullPointerException, which the SQLException handler does not catch, though the
			// finally block still runs.
			stmt.setString(2,this.form.getRoleId());
			result = stmt.executeQuery();
            while (result.next()) {
                RoleFilterForm form = new RoleFilterForm();
                          form.setFilterId(result.getString("filterId"));
          form.setRoleId(result.getString("roleId"));
          form.setGid(result.getString("gid"));
          form.setFilternm(result.getString("filternm"));
          form.setFiltercd(result.getString("filtercd"));
          form.setFilterbody(result.getString("filterbody"));
          form.setChooseseq(result.getString("chooseseq"));
          form.setRoleName(result.getString("role_nm"));
          form.setRoleCode(result.getString("role_cd"));
          form.setComm(result.getString("comm"));
          form.setEntityName(result.getString("entitynm"));
          form.setGridCode(result.getString("gcd"));
          form.setGridName(result.getString("gnm"));
          form.setDefaultOrderStr(result.getString("def_orderstr"));
          form.setDefaultWhereStr(result.getString("def_wherestr"));
                // The result can hold more than one form if several rows match both parameters.
                al.add(form);
            }
        }
        catch (SQLException se) {
            throw new RoleFilterDAOException(
                "[异常分析] 当调用RoleFilterDAO.getRoleFilterByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                RoleFilterSQLStatement.SELECT_ROLEFILTER_BYID + "]\n[异常分析] 当前SQL参数为:[" + id +
                "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            // Closes the result set, the statement and the connection, in that order.
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 根据条件查找Role Filter
     * @param condition String
     * @throws RoleFilterDAOException
     * @throws ConnectionDAOException
     * @return ArrayList
     */
    public ArrayList getRoleFilterByCond(String condition) throws
        RoleFilterDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            // condition is appended directly after SELECT_ALL_ROLEFILTER with no separator, so it
            // needs its own leading space. An empty condition runs the same statement as
            // getAllRoleFilter.
            log.info("RoleFilterDAO.getRoleFilterByCond().PrepareSQL = " +
                     RoleFilterSQLStatement.SELECT_ALL_ROLEFILTER + condition); //登陆LOG
            // The same two strings are joined again here and in the error message, so the logged,
            // prepared and reported texts match.
            stmt = conn.prepareStatement(RoleFilterSQLStatement.SELECT_ALL_ROLEFILTER + condition);
            result = stmt.executeQuery();
            while (result.next()) {
                RoleFilterForm form = new RoleFilterForm();
                          // Rows are mapped with the same fifteen labels as getAllRoleFilter, so
                          // the condition may only narrow or order the rows, not change the
                          // columns.
                          form.setFilterId(result.getString("filterId"));
          form.setRoleId(result.getString("roleId"));
          form.setGid(result.getString("gid"));
          form.setFilternm(result.getString("filternm"));
          form.setFiltercd(result.getString("filtercd"));
          form.setFilterbody(result.getString("filterbody"));
          form.setChooseseq(result.getString("chooseseq"));
          form.setRoleName(result.getString("role_nm"));
          form.setRoleCode(result.getString("role_cd"));
          form.setComm(result.getString("comm"));
          form.setEntityName(result.getString("entitynm"));
          form.setGridCode(result.getString("gcd"));
          form.setGridName(result.getString("gnm"));
          form.setDefaultOrderStr(result.getString("def_orderstr"));
          form.setDefaultWhereStr(result.getString("def_wherestr"));
                al.add(form);
            }
        }
        catch (SQLException se) {
            throw new RoleFilterDAOException(
                "[异常分析] 当调用RoleFilterDAO.getRoleFilterByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                RoleFilterSQLStatement.SELECT_ALL_ROLEFILTER + condition + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 根据条件查找Role Filter
     * @param sql String
     * @throws RoleFilterDAOException
     * @throws ConnectionDAOException
     * @return ArrayList
     */
    public ArrayList runQuerySql(String sql) throws RoleFilterDAOException,
        ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("RoleFilterDAO.runQuerySql().PrepareSQL = " + sql); //登陆LOG
            // The caller's SQL is prepared as given, with no parameters bound. Its rows must
            // return the fifteen labels read below.
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while (result.next()) {
                RoleFilterForm form = new RoleFilterForm();
                          form.setFilterId(result.getString("filterId"));
          form.setRoleId(result.getString("roleId"));
          form.setGid(result.getString("gid"));
          form.setFilternm(result.getString("filternm"));
          form.setFiltercd(result.getString("filtercd"));
          form.setFilterbody(result.getString("filterbody"));
          form.setChooseseq(result.getString("chooseseq"));
          form.setRoleName(result.getString("role_nm"));
          form.setRoleCode(result.getString("role_cd"));
          form.setComm(result.getString("comm"));
          form.setEntityName(result.getString("entitynm"));
          form.setGridCode(result.getString("gcd"));
          form.setGridName(result.getString("gnm"));
          form.setDefaultOrderStr(result.getString("def_orderstr"));
          form.setDefaultWhereStr(result.getString("def_wherestr"));
                al.add(form);
            }
        }
        catch (SQLException se) {
            throw new RoleFilterDAOException(
                "[异常分析] 当调用RoleFilterDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                sql + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 根据条件更新Role Filter
     * @param sql String
     * @throws RoleFilterDAOException
     * @throws ConnectionDAOException
     */
    public void runUpdateSql(String sql) throws RoleFilterDAOException,
        ConnectionDAOException {
        this.getConnection();
        try {
            log.info("RoleFilterDAO.runUpdateSql().PrepareSQL = " + sql); //登陆LOG
            // The caller's statement is prepared as given, with no parameters.
            stmt = conn.prepareStatement(sql);
            // The update count is dropped, so only an exception signals failure.
            stmt.executeUpdate();
        }
        catch (SQLException se) {
            throw new RoleFilterDAOException(
                "[异常分析] 当调用RoleFilterDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                sql + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 执行查询SQL，返回第一行各列的值
     * @param sql String
     * @throws RoleFilterDAOException
     * @throws ConnectionDAOException
     * @return ArrayList
     */
    public ArrayList simplexResult(String sql) throws RoleFilterDAOException,
        ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("RoleFilterDAO.simplexResult().PrepareSQL = " + sql); //登陆LOG
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // The column count comes from the prepared statement's metadata rather than from the
            // result set.
            rsmd = stmt.getMetaData();
            // Only the first row is read. An empty result skips the loop and returns an empty
            // list.
            if (result.next()) {
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    // JDBC numbers columns from 1, so i runs from 0 to count minus 1 and reads
                    // column i+1. A three-column row gives a list of three strings in column
                    // order.
                    al.add(result.getString(i + 1));
                }
            }
        }
        catch (SQLException se) {
            throw new RoleFilterDAOException(
                "[异常分析] 当调用RoleFilterDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                sql + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }


}
