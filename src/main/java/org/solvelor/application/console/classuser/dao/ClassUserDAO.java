/*
 * Reads and writes rows that link a class detail id to an operator id. Inserts, updates and
 * deletes go through the adm_class_oper table, and reads go through the v_adm_class_oper view. A
 * ClassUserForm given to the constructor supplies the key and kindsource values that create,
 * store, remove and getClassUserByID bind. Each public method follows one pattern: take a
 * connection from the inherited AbstractDAO, keep the statement and result set in inherited
 * fields, log the SQL text, run it, and close in a finally block. Any SQLException is wrapped in a
 * ClassUserDAOException whose message carries the SQL text and, for the three form-based writes,
 * the form's text.
 */
package org.solvelor.application.console.classuser.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.classuser.bean.ClassUserForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p> ClassUserDAO.java </p>
 * <p> 类别对应的用户的DAO，包含：添加，更新，删除，查询
 * Class corresponding to user 's DAO, including: add, update, delete, query
 */
public class ClassUserDAO extends AbstractDAO {

    /** 包含特定信息的form对象 / 指定的表单信息（用户的相关信息） / classuserform object which contain special param*/
    private ClassUserForm form = null;

    /**
     * 构造器 / 构造函数 / Constructor
      * @param f        表单参数（类别对应的用户） / 表单 / form param
      * @throws ConnectionDAOException Data Access Object 异常
     */
    public ClassUserDAO(ClassUserForm f) throws ConnectionDAOException {
        // The stored form is read by create, store, remove and getClassUserByID, so those methods
        // expect a non-null form carrying the key fields. The query methods that take their own
        // SQL or condition never read it.
        this.form = f;
        // Both inherited setup calls run once per DAO here, before any method calls getConnection
        // or writes to log.
        super.getInstance();
        super.getLogInstance();
    }

    /**
     * 添加一个用户信息 / Insert one new record with form
     * @throws ClassUserDAOException DAO支持异常，主要是SQL语句
     * @throws ConnectionDAOException 连接池异常
     */
    public synchronized void create() throws ClassUserDAOException, ConnectionDAOException {
        // create is the only method declared synchronized, so two create calls on one instance
        // cannot interleave their use of the shared conn and stmt fields.
        super.getConnection();
        try {
            // The SQL is logged before it is prepared, so the text reaches the log even when
            // preparing or executing fails.
            log.info("ClassUserDAO.create().PrepareSQL = " + ClassUserSQLStatement.INSERT_CLASSUSER);
            stmt = conn.prepareStatement(ClassUserSQLStatement.INSERT_CLASSUSER);
            // Parameters follow the column order of INSERT_CLASSUSER: classdtlid, then operid
            // taken from the form's user id, then kindsource.
            stmt.setString(1,form.getClassdtlid());
            stmt.setString(2,form.getUserId());
            stmt.setString(3,form.getKindsource());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The SQLException is kept only as text through se.toString() and is not chained as a
            // cause, since ClassUserDAOException offers only the no-argument and message
            // constructors.
            throw new ClassUserDAOException("[异常分析] 当调用ClassUserDAO.insert()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + ClassUserSQLStatement.INSERT_CLASSUSER + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // The statement is closed before the connection, and this finally block runs on
            // success and on the wrapped exception alike, so closeConnection is reached even when
            // the insert fails.
            super.closeStatement();
            super.closeConnection();
        }
    }

    /**
     * 更新最新的用户信息 / 提交和保存所有修改的信息 / Save the newest record<br>
     *  or commit and save all modify record.
     * @throws ClassUserDAOException DAO支持异常，主要是SQL语句
     * @throws ConnectionDAOException 连接池异常
     */
    public void store() throws ClassUserDAOException, ConnectionDAOException {
        super.getConnection();
        try {
            log.info("ClassUserDAO.store().PrepareSQL = " + ClassUserSQLStatement.UPDATE_CLASSUSER);
            stmt = conn.prepareStatement(ClassUserSQLStatement.UPDATE_CLASSUSER);
            // Positions 1 to 3 set the new values and positions 4 and 5 pick the row, but both
            // pairs come from the same form, so the key columns are rewritten with their current
            // values and only kindsource can change. Example: a form with classdtlid C1, user id
            // U7 and kindsource K sets kindsource to K on row C1/U7; if no such row exists,
            // nothing is updated and no exception is raised.
            stmt.setString(1,form.getClassdtlid());
            stmt.setString(2,form.getUserId());
            stmt.setString(3,form.getKindsource());
            stmt.setString(4,form.getClassdtlid());
            stmt.setString(5,form.getUserId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ClassUserDAOException("[异常分析] 当调用ClassUserDAO.store()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + ClassUserSQLStatement.UPDATE_CLASSUSER + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            super.closeStatement();
            super.closeConnection();
        }
    }

    /**
     * 删除一个用户信息 / Delete one record with form
     * @throws ClassUserDAOException DAO 支持异常，主要是SQL语句
     * @throws ConnectionDAOException 连接池异常
     */
    public void remove() throws ClassUserDAOException, ConnectionDAOException {
        super.getConnection();
        try {
            log.info("ClassUserDAO.remove().PrepareSQL = " + ClassUserSQLStatement.DELETE_CLASSUSER);
            stmt = conn.prepareStatement(ClassUserSQLStatement.DELETE_CLASSUSER);
            // Removal matches on both classdtlid and operid, so it deletes only rows for one class
            // and user pair, and kindsource plays no part.
            stmt.setString(1,form.getClassdtlid());
            stmt.setString(2,form.getUserId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ClassUserDAOException("[异常分析] 当调用ClassUserDAO.remove()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + ClassUserSQLStatement.DELETE_CLASSUSER + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            super.closeStatement();
            super.closeConnection();
        }
    }

    /**
     * 取出所有ClassUserForm（用户信息）的ArrayList / get all of the userinfo from database （type is ArrayList）
     * @return ArrayList
     * @throws ClassUserDAOException DAO支持异常，主要是SQL语句
     * @throws ConnectionDAOException 连接池异常
     */
    public ArrayList getAllClassUser() throws ClassUserDAOException, ConnectionDAOException {
        super.getConnection();
        // The list is created before the query, so a query with no rows returns an empty list,
        // never null; on a SQLException the list is dropped and the wrapped exception is thrown
        // instead.
        ArrayList al = new ArrayList();
        try {
            log.info("ClassUserDAO.getAllClassUser().PrepareSQL = " + ClassUserSQLStatement.SELECT_ALL_CLASSUSER);
            stmt = conn.prepareStatement(ClassUserSQLStatement.SELECT_ALL_CLASSUSER);
            result = stmt.executeQuery();
            while (result.next()) {
                // This local form shadows the field of the same name, and each row gets a fresh
                // ClassUserForm, so the constructor's form is left untouched.
                ClassUserForm form = new ClassUserForm();
                form.setClassdtlid(result.getString("classdtlid"));
                // The view's operid column fills userId, login_name fills userName and username
                // fills realName, so column and property names do not line up one to one. The same
                // mapping is repeated in getClassUserByID, getClassUserByCond and runQuerySql, and
                // a renamed view column must be changed in all four loops.
                form.setUserId(result.getString("operid"));
                form.setKindsource(result.getString("kindsource"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setUsersortseq(result.getString("usersortseq"));
                form.setClassdtlname(result.getString("classdtlname"));
                form.setClasssortseq(result.getString("classsortseq"));
                form.setOperclassnm(result.getString("operclassnm"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setOperclassid(result.getString("operclassid"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ClassUserDAOException("[异常分析] 当调用ClassUserDAO.getAllClassUser()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + ClassUserSQLStatement.SELECT_ALL_CLASSUSER + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Closing runs in reverse order of opening: result set, statement, then connection.
            super.closeResultSet();
            super.closeStatement();
            super.closeConnection();
        }
        // The raw ArrayList holds ClassUserForm objects, so callers must cast each element.
        return al;
    }

    /**
     * 根据ID取用户信息 / get the userinfo from database by id （type is ArrayList）
     * @param id 类别ID / class id
     * @return ArrayList
     * @throws ClassUserDAOException DAO支持异常，主要是SQL语句
     * @throws ConnectionDAOException 连接池异常
     */
    public ArrayList getClassUserByID(String id) throws ClassUserDAOException, ConnectionDAOException {
        super.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("ClassUserDAO.getClassUserByID().PrepareSQL = " + ClassUserSQLStatement.SELECT_CLASSUSER_BYID);
            stmt = conn.prepareStatement(ClassUserSQLStatement.SELECT_CLASSUSER_BYID);
            // The id argument binds classdtlid while operid comes from the constructor's form,
            // written as this.form because the loop below declares a local form. The result holds
            // the rows for that class and user, possibly none.
            stmt.setString(1,id);
            stmt.setString(2,this.form.getUserId());
            result = stmt.executeQuery();
            while (result.next()) {
                ClassUserForm form = new ClassUserForm();
                form.setClassdtlid(result.getString("classdtlid"));
                form.setUserId(result.getString("operid"));
                form.setKindsource(result.getString("kindsource"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setUsersortseq(result.getString("usersortseq"));
                form.setClassdtlname(result.getString("classdtlname"));
                form.setClasssortseq(result.getString("classsortseq"));
                form.setOperclassnm(result.getString("operclassnm"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setOperclassid(result.getString("operclassid"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ClassUserDAOException("[异常分析] 当调用ClassUserDAO.getClassUserByID(String id)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + ClassUserSQLStatement.SELECT_CLASSUSER_BYID + "]\n" +
                    "[异常分析] 当前SQL参数为:[" + id + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            super.closeResultSet();
            super.closeStatement();
            super.closeConnection();
        }
        return al;
    }

    /**
     * 根据条件取一系列用户信息 / get some of the userinfo from database with conditions （type is ArrayList）
     * @param condition 条件 / 条件 / condition
     * @return ArrayList
     * @throws ClassUserDAOException DAO支持异常，主要是SQL语句
     * @throws ConnectionDAOException 连接池异常
     */
    public ArrayList getClassUserByCond(String condition) throws ClassUserDAOException, ConnectionDAOException {
        super.getConnection();
        ArrayList al = new ArrayList();
        try {
            // The condition is appended straight after SELECT_ALL_CLASSUSER, which ends in a
            // space, so it must be a complete SQL tail such as "WHERE classdtlid = 'C1' ORDER BY
            // usersortseq"; an empty condition selects every row, as getAllClassUser does.
            log.info("ClassUserDAO.getClassUserByCond().PrepareSQL = " + ClassUserSQLStatement.SELECT_ALL_CLASSUSER + condition);
            // No parameters are bound, so any values must already be written into the condition
            // text.
            stmt = conn.prepareStatement(ClassUserSQLStatement.SELECT_ALL_CLASSUSER + condition);
            result = stmt.executeQuery();
            while (result.next()) {
                ClassUserForm form = new ClassUserForm();
                form.setClassdtlid(result.getString("classdtlid"));
                form.setUserId(result.getString("operid"));
                form.setKindsource(result.getString("kindsource"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setUsersortseq(result.getString("usersortseq"));
                form.setClassdtlname(result.getString("classdtlname"));
                form.setClasssortseq(result.getString("classsortseq"));
                form.setOperclassnm(result.getString("operclassnm"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setOperclassid(result.getString("operclassid"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ClassUserDAOException("[异常分析] 当调用ClassUserDAO.getClassUserByCond(String condition)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + ClassUserSQLStatement.SELECT_ALL_CLASSUSER + condition + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            super.closeResultSet();
            super.closeStatement();
            super.closeConnection();
        }
        return al;
    }

    /**
     * 执行相关的SQL语句 / run SQL to get a result （type is ArrayList）
     * @param sql 查询语句 / 查询语句 / SQL
     * @return ArrayList
     * @throws ClassUserDAOException DAO支持异常，主要是SQL语句
     * @throws ConnectionDAOException 连接池异常
     */
    public ArrayList runQuerySql(String sql) throws ClassUserDAOException, ConnectionDAOException {
        super.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("ClassUserDAO.runQuerySql().PrepareSQL = " + sql);
            // Any SELECT is accepted, but the loop reads eleven named columns, so the query must
            // return all of them, as a select from v_adm_class_oper does; a missing column raises
            // a SQLException that is wrapped like the others.
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while (result.next()) {
                ClassUserForm form = new ClassUserForm();
                form.setClassdtlid(result.getString("classdtlid"));
                form.setUserId(result.getString("operid"));
                form.setKindsource(result.getString("kindsource"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setUsersortseq(result.getString("usersortseq"));
                form.setClassdtlname(result.getString("classdtlname"));
                form.setClasssortseq(result.getString("classsortseq"));
                form.setOperclassnm(result.getString("operclassnm"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setOperclassid(result.getString("operclassid"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ClassUserDAOException("[异常分析] 当调用ClassUserDAO.runQuerySql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            super.closeResultSet();
            super.closeStatement();
            super.closeConnection();
        }
        return al;
    }

    /**
     * 执行相关的SQL语句 / run SQL to update
     * @param sql 更新语句 / SQL
     * @throws ClassUserDAOException DAO支持异常，主要是SQL语句
     * @throws ConnectionDAOException 连接池异常
     */
    public void runUpdateSql(String sql) throws ClassUserDAOException, ConnectionDAOException {
        super.getConnection();
        try {
            log.info("ClassUserDAO.runUpdateSql().PrepareSQL = " + sql);
            // This shares the connection handling of create but reads neither the form nor a
            // result set, so only the statement and connection are closed.
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ClassUserDAOException("[异常分析] 当调用ClassUserDAO.runUpdateSql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            super.closeStatement();
            super.closeConnection();
        }
    }

    /**
     * 执行简单的SQL语句，返回第一条记录的所有列值 / Get a simplex result with special sql.
     * @param sql 特殊的Sql语句 / 特殊的Sql语句 / special sql
     * @return ArrayList
     * @throws ClassUserDAOException DAO支持异常，主要是SQL语句
     * @throws ConnectionDAOException 连接池异常
     */
    public ArrayList simplexResult(String sql) throws ClassUserDAOException, ConnectionDAOException {
        super.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("ClassUserDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // The metadata is read once to learn how many columns the query returns.
            rsmd = result.getMetaData();
            // Only the first row is read, and with no rows the list stays empty.
            if (result.next()) {
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    // JDBC columns are numbered from 1, so index i maps to column i + 1. Example:
                    // for three columns, i runs 0 to 2 and reads columns 1 to 3, giving a
                    // three-element list of strings in select order, with null added for a SQL
                    // NULL value.
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new ClassUserDAOException("[异常分析] 当调用ClassUserDAO.simplexResult(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            super.closeStatement();
            super.closeConnection();
        }
        return al;
    }
}
