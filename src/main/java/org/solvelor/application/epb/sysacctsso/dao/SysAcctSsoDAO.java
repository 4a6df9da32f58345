/*
 * Reads and writes single sign-on account rows: inserts, updates and deletes go to the
 * adm_sysacct_sso table, and reads come from the v_adm_sysacct_sso view, which adds display
 * columns. The DAO holds one SysAcctSsoForm, set in the constructor. create, store and remove bind
 * that form's getters as statement parameters, and runQuerySql passes it to getQuerySQL. Each
 * public method takes a connection from AbstractDAO, prepares one statement in the inherited stmt
 * or cStmt field, and closes statement and connection in a finally block. Every SQLException is
 * rethrown as SysAcctSsoDAOException, carrying the SQL text and its parameters.
 */
package org.solvelor.application.epb.sysacctsso.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.sysacctsso.bean.SysAcctSsoForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * The connection, statement, result set and metadata objects are inherited fields rewritten by
 * every call. One instance runs one statement at a time, and only create is declared synchronized.
 */
public class SysAcctSsoDAO extends AbstractDAO {
    /**
     * The form supplies all write parameters and is handed to getQuerySQL. The query methods build
     * new forms for their rows and never overwrite this one.
     */
    private SysAcctSsoForm form = null;

    /**
     * The form is stored before the two inherited set-up calls. Any ConnectionDAOException from
     * them leaves no usable DAO.
     */
    public SysAcctSsoDAO(SysAcctSsoForm form) throws ConnectionDAOException {
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     * Inserts one row from the form's fourteen getters. ssoacctid is not among the inserted
     * columns, so the form's ssoacctid value is ignored here.
     */
    public synchronized void create() throws SysAcctSsoDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("SysAcctSsoDAO.create()." + "PrepareSQL = "
                    + "INSERT INTO adm_sysacct_sso (acctcd,acctnm,crtoperid,crtopernm,crtopersessid,crttime,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,operid,pkikey,sysid) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            stmt = conn.prepareStatement("INSERT INTO adm_sysacct_sso (acctcd,acctnm,crtoperid,crtopernm,crtopersessid,crttime,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,operid,pkikey,sysid) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            // Parameter positions follow the column list in the SQL string. Adding or reordering a
            // column means renumbering every setString after it.
            stmt.setString(1, form.getAcctcd());
            stmt.setString(2, form.getAcctnm());
            stmt.setString(3, form.getCrtoperid());
            stmt.setString(4, form.getCrtopernm());
            stmt.setString(5, form.getCrtopersessid());
            stmt.setString(6, form.getCrttime());
            stmt.setString(7, form.getEnabled());
            stmt.setString(8, form.getLstchgoperid());
            stmt.setString(9, form.getLstchgopernm());
            stmt.setString(10, form.getLstchgopersessid());
            stmt.setString(11, form.getLstchgtime());
            stmt.setString(12, form.getOperid());
            stmt.setString(13, form.getPkikey());
            stmt.setString(14, form.getSysid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message holds the SQL and form.toString() so the failing row can be seen in the
            // log. The original SQLException is only included as text, not as a cause.
            throw new SysAcctSsoDAOException(
                    "[异常分析] 当调用SysAcctSsoDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
                            + "INSERT INTO adm_sysacct_sso (acctcd,acctnm,crtoperid,crtopernm,crtopersessid,crttime,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,operid,pkikey,sysid) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                            + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            // The statement is closed before the connection. The connection is returned even when
            // executeUpdate throws.
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Overwrites every column of the row whose ssoacctid matches the form. Fields the form leaves
     * null are written as null, not skipped.
     */
    public void store() throws SysAcctSsoDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("SysAcctSsoDAO.store()." + "PrepareSQL = "
                    + "UPDATE adm_sysacct_sso SET acctcd = ? ,acctnm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,enabled = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,operid = ? ,pkikey = ? ,sysid = ? WHERE ssoacctid = ? ");
            stmt = conn
                    .prepareStatement("UPDATE adm_sysacct_sso SET acctcd = ? ,acctnm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,enabled = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,operid = ? ,pkikey = ? ,sysid = ? WHERE ssoacctid = ? ");
            stmt.setString(1, form.getAcctcd());
            stmt.setString(2, form.getAcctnm());
            stmt.setString(3, form.getCrtoperid());
            stmt.setString(4, form.getCrtopernm());
            stmt.setString(5, form.getCrtopersessid());
            stmt.setString(6, form.getCrttime());
            stmt.setString(7, form.getEnabled());
            stmt.setString(8, form.getLstchgoperid());
            stmt.setString(9, form.getLstchgopernm());
            stmt.setString(10, form.getLstchgopersessid());
            stmt.setString(11, form.getLstchgtime());
            stmt.setString(12, form.getOperid());
            stmt.setString(13, form.getPkikey());
            stmt.setString(14, form.getSysid());
            // ssoacctid is the fifteenth parameter because it appears only in the WHERE clause
            // after the fourteen SET columns.
            stmt.setString(15, form.getSsoacctid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new SysAcctSsoDAOException(
                    "[异常分析] 当调用SysAcctSsoDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
                            + "UPDATE adm_sysacct_sso SET acctcd = ? ,acctnm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,enabled = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,operid = ? ,pkikey = ? ,sysid = ? WHERE ssoacctid = ? "
                            + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Deletes one or more rows whose ids are packed into the form's ssoacctid as a comma-separated
     * list, optionally single-quoted.
     */
    public void remove() throws SysAcctSsoDAOException, ConnectionDAOException {
        getConnection();
        try {
            String ssoacctids = form.getSsoacctid();
            // A null id string still yields one parameter, so the statement becomes IN (?) bound
            // to null and deletes nothing.
            String[] ids = ssoacctids == null ? new String[] { null } : ssoacctids.split(",");
            StringBuffer condition = new StringBuffer();
            // One placeholder is emitted per id. For example, "'a', 'b',c" splits into three
            // pieces and produces " WHERE ssoacctid IN (?,?,?)".
            condition.append(" WHERE");
            condition.append(" ssoacctid IN (");
            for (int i = 0; i < ids.length; i++) {
                if (i > 0)
                    condition.append(",");
                condition.append("?");
            }
            condition.append(")");
            log.info("SysAcctSsoDAO.remove()." + "PrepareSQL = " + "DELETE FROM adm_sysacct_sso"
                    + condition.toString());
            stmt = conn.prepareStatement("DELETE FROM adm_sysacct_sso" + condition.toString());
            for (int i = 0; i < ids.length; i++) {
                // Each piece is trimmed and unquoted before binding. The example above binds a, b
                // and c to positions 1 to 3, so the quotes never reach the database.
                stmt.setString(i + 1, unquoteId(ids[i]));
            }
            stmt.executeUpdate();
        } catch (SQLException se) {
            // Only the base DELETE text is reported here, without the generated IN clause. The
            // form's toString carries the id list.
            throw new SysAcctSsoDAOException("[异常分析] 当调用SysAcctSsoDAO.remove()时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + "DELETE FROM adm_sysacct_sso"
                    + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:"
                    + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Strips surrounding whitespace, then one pair of enclosing single quotes. " 'x' " becomes x,
     * "''" becomes an empty string, and a lone "'" is returned unchanged because it is shorter
     * than two characters.
     */
    private static String unquoteId(String id) {
        if (id == null) {
            return null;
        }
        String value = id.trim();
        if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    /**
     * Lists every view row. The full select is routed through runQuerySql, so getQuerySQL may
     * still change it using the form.
     */
    public ArrayList getAllSysAcctSso() throws SysAcctSsoDAOException, ConnectionDAOException {
        return runQuerySql(
                "SELECT v_adm_sysacct_sso.acctcd,v_adm_sysacct_sso.acctnm,v_adm_sysacct_sso.crtoperid,v_adm_sysacct_sso.crtopernm,v_adm_sysacct_sso.crtopersessid,v_adm_sysacct_sso.crttime,v_adm_sysacct_sso.enabled,v_adm_sysacct_sso.lstchgoperid,v_adm_sysacct_sso.lstchgopernm,v_adm_sysacct_sso.lstchgopersessid,v_adm_sysacct_sso.lstchgtime,v_adm_sysacct_sso.operid,v_adm_sysacct_sso.pkikey,v_adm_sysacct_sso.ssoacctid,v_adm_sysacct_sso.sysid,v_adm_sysacct_sso.enabledName,v_adm_sysacct_sso.login_name,v_adm_sysacct_sso.username,v_adm_sysacct_sso.sortseq,v_adm_sysacct_sso.hasUser,v_adm_sysacct_sso.syscd,v_adm_sysacct_sso.sysnm FROM v_adm_sysacct_sso");
    }

    /**
     * Looks up rows by ssoacctid with the id bound as a parameter. It returns an empty list when
     * nothing matches, and a list is returned rather than a single form.
     */
    public ArrayList getSysAcctSsoById(String id)
            throws SysAcctSsoDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("SysAcctSsoDAO.getSysAcctSsoById()."
                    + "PrepareSQL = "
                    + "SELECT acctcd,acctnm,crtoperid,crtopernm,crtopersessid,crttime,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,operid,pkikey,ssoacctid,sysid,enabledName,login_name,username,sortseq,hasUser,syscd,sysnm FROM v_adm_sysacct_sso WHERE ssoacctid = ? ");
            stmt = conn
                    .prepareStatement("SELECT acctcd,acctnm,crtoperid,crtopernm,crtopersessid,crttime,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,operid,pkikey,ssoacctid,sysid,enabledName,login_name,username,sortseq,hasUser,syscd,sysnm FROM v_adm_sysacct_sso WHERE ssoacctid = ? ");
            stmt.setString(1, id);
            result = stmt.executeQuery();
            // Each row becomes a new SysAcctSsoForm. This local form shadows the field, so the
            // DAO's own form is left untouched.
            while (result.next()) {
                SysAcctSsoForm form = new SysAcctSsoForm();
                form.setAcctcd(result.getString("acctcd"));
                form.setAcctnm(result.getString("acctnm"));
                form.setCrtoperid(result.getString("crtoperid"));
                form.setCrtopernm(result.getString("crtopernm"));
                form.setCrtopersessid(result.getString("crtopersessid"));
                form.setCrttime(result.getString("crttime"));
                form.setEnabled(result.getString("enabled"));
                form.setLstchgoperid(result.getString("lstchgoperid"));
                form.setLstchgopernm(result.getString("lstchgopernm"));
                form.setLstchgopersessid(result.getString("lstchgopersessid"));
                form.setLstchgtime(result.getString("lstchgtime"));
                form.setOperid(result.getString("operid"));
                form.setPkikey(result.getString("pkikey"));
                form.setSysid(result.getString("sysid"));
                form.setSsoacctid(result.getString("ssoacctid"));
                form.setEnabledName(result.getString("enabledName"));
                // The view's login_name column goes to userName and its username column goes to
                // realName. The names do not line up one to one.
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setSortseq(result.getString("sortseq"));
                form.setHasUser(result.getString("hasUser"));
                form.setSyscd(result.getString("syscd"));
                form.setSysnm(result.getString("sysnm"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new SysAcctSsoDAOException(
                    "[异常分析] 当调用SysAcctSsoDAO.getSysAcctSsoByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + "SELECT acctcd,acctnm,crtoperid,crtopernm,crtopersessid,crttime,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,operid,pkikey,ssoacctid,sysid,enabledName,login_name,username,sortseq,hasUser,syscd,sysnm FROM v_adm_sysacct_sso WHERE ssoacctid = ? "
                            + "]\n[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * The condition is appended directly after the view name, so it must begin with a space, for
     * example " WHERE sysid = '1'". Otherwise it fuses with the word v_adm_sysacct_sso.
     */
    public ArrayList getSysAcctSsoByCond(String condition)
            throws SysAcctSsoDAOException, ConnectionDAOException {
        return runQuerySql(
                "SELECT v_adm_sysacct_sso.acctcd,v_adm_sysacct_sso.acctnm,v_adm_sysacct_sso.crtoperid,v_adm_sysacct_sso.crtopernm,v_adm_sysacct_sso.crtopersessid,v_adm_sysacct_sso.crttime,v_adm_sysacct_sso.enabled,v_adm_sysacct_sso.lstchgoperid,v_adm_sysacct_sso.lstchgopernm,v_adm_sysacct_sso.lstchgopersessid,v_adm_sysacct_sso.lstchgtime,v_adm_sysacct_sso.operid,v_adm_sysacct_sso.pkikey,v_adm_sysacct_sso.ssoacctid,v_adm_sysacct_sso.sysid,v_adm_sysacct_sso.enabledName,v_adm_sysacct_sso.login_name,v_adm_sysacct_sso.username,v_adm_sysacct_sso.sortseq,v_adm_sysacct_sso.hasUser,v_adm_sysacct_sso.syscd,v_adm_sysacct_sso.sysnm FROM v_adm_sysacct_sso"
                        + condition);
    }

    /**
     * The given SQL is first rewritten by getQuerySQL together with the form. The rewritten text
     * is what is logged, executed and reported on failure. The select must return all twenty-two
     * columns read below, or getString throws.
     */
    public ArrayList runQuerySql(String sql)
            throws SysAcctSsoDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        // querySQL is computed before the try block, so a failure inside getQuerySQL is not
        // wrapped as SysAcctSsoDAOException.
        String querySQL = getQuerySQL(sql, form);
        try {
            log.info("SysAcctSsoDAO.runQuerySql()." + "PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while (result.next()) {
                SysAcctSsoForm form = new SysAcctSsoForm();
                form.setAcctcd(result.getString("acctcd"));
                form.setAcctnm(result.getString("acctnm"));
                form.setCrtoperid(result.getString("crtoperid"));
                form.setCrtopernm(result.getString("crtopernm"));
                form.setCrtopersessid(result.getString("crtopersessid"));
                form.setCrttime(result.getString("crttime"));
                form.setEnabled(result.getString("enabled"));
                form.setLstchgoperid(result.getString("lstchgoperid"));
                form.setLstchgopernm(result.getString("lstchgopernm"));
                form.setLstchgopersessid(result.getString("lstchgopersessid"));
                form.setLstchgtime(result.getString("lstchgtime"));
                form.setOperid(result.getString("operid"));
                form.setPkikey(result.getString("pkikey"));
                form.setSysid(result.getString("sysid"));
                form.setSsoacctid(result.getString("ssoacctid"));
                form.setEnabledName(result.getString("enabledName"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setSortseq(result.getString("sortseq"));
                form.setHasUser(result.getString("hasUser"));
                form.setSyscd(result.getString("syscd"));
                form.setSysnm(result.getString("sysnm"));
                al.add(form);
            }
        } catch (SQLException se) {
            // This message omits the form and reports only the rewritten SQL.
            throw new SysAcctSsoDAOException(
                    "[异常分析] 当调用SysAcctSsoDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + querySQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Executes caller-built SQL with no parameters and discards the affected-row count.
     */
    public void runUpdateSql(String sql) throws SysAcctSsoDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("SysAcctSsoDAO.runUpdateSql()." + "PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new SysAcctSsoDAOException("[异常分析] 当调用SysAcctSsoDAO.runUpdateSql(String sql)时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Returns the count as text. If the query yields no row, the empty string set below is
     * returned instead of "0".
     */
    public String getCountByCond(String condition)
            throws SysAcctSsoDAOException, ConnectionDAOException {
        getConnection();
        String count = "";
        try {
            log.info("SysAcctSsoDAO.getCountByCond()." + "PrepareSQL = "
                    + "SELECT COUNT(1) FROM v_adm_sysacct_sso" + condition);
            stmt = conn.prepareStatement("SELECT COUNT(1) FROM v_adm_sysacct_sso" + condition);
            result = stmt.executeQuery();
            // The column name is read from the metadata because the COUNT(1) column has no alias.
            // The loop keeps the value of the last row read.
            rsmd = stmt.getMetaData();
            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new SysAcctSsoDAOException(
                    "[异常分析] 当调用SysAcctSsoDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + "SELECT COUNT(1) FROM v_adm_sysacct_sso" + condition + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }

    /**
     * Counts using the SQL from getCountSQL. When that is null or empty it returns "0" without
     * running a statement.
     */
    public String getCount() throws SysAcctSsoDAOException, ConnectionDAOException {
        getConnection();
        String count = "0";
        String countSQL = getCountSQL();
        if (countSQL == null || countSQL.equals("")) {
            // The connection was already taken above, so this early return must release it itself.
            // The finally block below does not cover this path.
            closeConnection();
            return count;
        }
        try {
            log.info("SysAcctSsoDAO.getCount()." + "PrepareSQL = " + countSQL);
            stmt = conn.prepareStatement(countSQL);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new SysAcctSsoDAOException(
                    "[异常分析] 当调用SysAcctSsoDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:[" + countSQL
                            + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }

    /**
     * Flattens any query into one list of strings in row-major order. Two rows of three columns
     * give six entries, and the column boundaries are lost.
     */
    public ArrayList simplexResult(String sql)
            throws SysAcctSsoDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("SysAcctSsoDAO.simplexResult()." + "PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // The metadata column count is re-read on every pass, and JDBC columns start at 1,
                // hence i + 1.
                for (int i = 0; i < rsmd.getColumnCount(); i++)
                    al.add(result.getString(i + 1));
            }
        } catch (SQLException se) {
            throw new SysAcctSsoDAOException(
                    "[异常分析] 当调用SysAcctSsoDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql
                            + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Calls a stored procedure whose input parameters come first and whose VARCHAR output
     * parameters follow. It returns the outputs in order, with null outputs turned into empty
     * strings.
     */
    public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength)
            throws SysAcctSsoDAOException, ConnectionDAOException {
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // Builds "call name(?,...)" with one placeholder per in and out parameter. For procedure p
        // with two inputs and one output the text is "call p(?,?,?)". With zero of both, no
        // parentheses are written at all.
        for (int i = 0; i < inParams.length + outParamsLength; i++) {
            if (i == 0)
                prepareName.append("(");
            prepareName.append("?");
            if (i == inParams.length + outParamsLength - 1)
                prepareName.append(")");
            else
                prepareName.append(",");
        }
        try {
            // Unlike the other methods, the connection is taken inside the try. A
            // ConnectionDAOException here still reaches the finally block, which closes the
            // callable statement and the connection.
            getConnection();
            log.info("SysAcctSsoDAO.callProcedure()." + "PrepareCall = " + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for (int i = 0; i < inParams.length; i++)
                cStmt.setString(i + 1, inParams[i]);
            for (int i = 0; i < outParamsLength; i++)
                cStmt.registerOutParameter(inParams.length + i + 1, java.sql.Types.VARCHAR);
            cStmt.execute();
            // Each output is fetched twice, once for the null check and once for the value. A null
            // becomes "".
            for (int i = 0; i < outParamsLength; i++)
                outParams[i] = (cStmt.getString(inParams.length + i + 1) == null ? ""
                        : cStmt.getString(inParams.length + i + 1));
        } catch (SQLException se) {
            throw new SysAcctSsoDAOException(
                    "[异常分析] 当调用SysAcctSsoDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + prepareName.toString() + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            closeCallableStatement();
            closeConnection();
        }
        // The array length always equals outParamsLength, even when the procedure leaves some
        // outputs unset.
        return outParams;
    }
}
