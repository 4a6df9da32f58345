/*
 * Reads and writes rows of the adt_resource table over JDBC, moving its eleven columns to and from
 * AdtResourceForm objects. The form given to the constructor supplies the values for create, store
 * and remove, and runQuerySql also passes it to the inherited getQuerySQL. Every public method
 * gets a connection through the inherited getConnection and works on the inherited conn, stmt,
 * result, rsmd, cStmt and log fields, which all methods of an instance share. Methods that prepare
 * a statement close it and the connection in a finally block. Each SQLException is rethrown as an
 * AdtResourceDAOException whose message holds the SQL text and, where used, the form or id.
 */
package org.solvelor.application.epb.adtresource.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.adtresource.bean.AdtResourceForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class AdtResourceDAO extends AbstractDAO {

    /**
     * Source of the bound values for create, store and remove, and the second argument to
     * getQuerySQL; the read loops declare a local form that shadows this field, so query results
     * never change it.
     */
    private AdtResourceForm form = null;

    /**
     * Only keeps the form and calls the inherited getInstance and getLogInstance; no connection is
     * opened here, because each method opens and closes its own.
     */
    public AdtResourceDAO(AdtResourceForm form) throws ConnectionDAOException {
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     * Inserts one row, binding the form's eleven getters in the column order of
     * INSERT_ADTRESOURCE, adtresid at index 1 through resnm at 11. This is the only synchronized
     * method of the class.
     */
    public synchronized void create() throws AdtResourceDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("AdtResourceDAO.create().PrepareSQL = " + AdtResourceSQLStatement.INSERT_ADTRESOURCE);
            stmt = conn.prepareStatement(AdtResourceSQLStatement.INSERT_ADTRESOURCE);
            stmt.setString(1, form.getAdtresid());
            stmt.setString(2, form.getCrtoperid());
            stmt.setString(3, form.getCrtopernm());
            stmt.setString(4, form.getCrtopersessid());
            stmt.setString(5, form.getCrttime());
            stmt.setString(6, form.getLstchgoperid());
            stmt.setString(7, form.getLstchgopernm());
            stmt.setString(8, form.getLstchgopersessid());
            stmt.setString(9, form.getLstchgtime());
            stmt.setString(10, form.getRescd());
            stmt.setString(11, form.getResnm());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message shows the SQL and the whole form through toString, so a failing insert
            // can be matched to the values it carried.
            throw new AdtResourceDAOException("[异常分析] 当调用AdtResourceDAO.insert()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + AdtResourceSQLStatement.INSERT_ADTRESOURCE + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Binds all eleven columns into the SET list and then adtresid again at index 12 as the WHERE
     * key, so the row is found by the id the form already holds and that id is written back
     * unchanged.
     */
    public void store() throws AdtResourceDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("AdtResourceDAO.store().PrepareSQL = " + AdtResourceSQLStatement.UPDATE_ADTRESOURCE);
            stmt = conn.prepareStatement(AdtResourceSQLStatement.UPDATE_ADTRESOURCE);
            stmt.setString(1, form.getAdtresid());
            stmt.setString(2, form.getCrtoperid());
            stmt.setString(3, form.getCrtopernm());
            stmt.setString(4, form.getCrtopersessid());
            stmt.setString(5, form.getCrttime());
            stmt.setString(6, form.getLstchgoperid());
            stmt.setString(7, form.getLstchgopernm());
            stmt.setString(8, form.getLstchgopersessid());
            stmt.setString(9, form.getLstchgtime());
            stmt.setString(10, form.getRescd());
            stmt.setString(11, form.getResnm());
            stmt.setString(12, form.getAdtresid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new AdtResourceDAOException("[异常分析] 当调用AdtResourceDAO.store()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + AdtResourceSQLStatement.UPDATE_ADTRESOURCE + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }


    /**
     * Deletes every row whose adtresid appears in the form's comma-separated id list. For "'a',
     * 'b'" splitIds yields a and b, the clause becomes " WHERE adtresid IN (?,?)", and a and b are
     * bound to indexes 1 and 2.
     */
    public void remove() throws AdtResourceDAOException, ConnectionDAOException {
        getConnection();
        try {
            String[] ids = splitIds(form.getAdtresid());
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            condition.append(" adtresid IN (");
            // One placeholder per id, joined by commas, so the number of ? always equals
            // ids.length and matches the binding loop below.
            for (int i = 0; i < ids.length; i++) {
                if (i > 0) {
                    condition.append(",");
                }
                condition.append("?");
            }
            condition.append(")");
            log.info("AdtResourceDAO.remove().PrepareSQL = " + AdtResourceSQLStatement.DELETE_ADTRESOURCE + condition.toString());
            stmt = conn.prepareStatement(AdtResourceSQLStatement.DELETE_ADTRESOURCE + condition.toString());
            for (int i = 0; i < ids.length; i++) {
                stmt.setString(i + 1, ids[i]);
            }
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message shows only the base DELETE without the IN clause; the ids appear through
            // form.toString().
            throw new AdtResourceDAOException("[异常分析] 当调用AdtResourceDAO.remove()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + AdtResourceSQLStatement.DELETE_ADTRESOURCE + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Splits on commas, trims each piece and strips one pair of enclosing single quotes: " 'x' "
     * becomes x. The length check stops a lone quote from being stripped. Empty middle pieces stay
     * as empty strings while trailing ones are dropped by String.split, so "a,,b" gives a, "", b
     * and "a," gives just a.
     */
    private static String[] splitIds(String idList) {
        if (idList == null) {
            // One null element keeps the IN list at a single placeholder bound to null; in SQL, IN
            // (NULL) matches no row.
            return new String[] { null };
        }
        String[] ids = idList.split(",");
        for (int i = 0; i < ids.length; i++) {
            String id = ids[i].trim();
            if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
                id = id.substring(1, id.length() - 1);
            }
            ids[i] = id;
        }
        return ids;
    }

    /**
     * Goes through runQuerySql, so the full select is still passed to getQuerySQL with the held
     * form before it runs.
     */
    public ArrayList getAllAdtResource() throws AdtResourceDAOException, ConnectionDAOException {
        return runQuerySql(AdtResourceSQLStatement.SELECT_ALL_ADTRESOURCE);
    }

    /**
     * Runs the parameterized id query and maps each row into a new form; the list is empty when no
     * row matches.
     */
    public ArrayList getAdtResourceById(String id) throws AdtResourceDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("AdtResourceDAO.getAdtResourceById().PrepareSQL = " + AdtResourceSQLStatement.SELECT_ADTRESOURCE_BYID);
            stmt = conn.prepareStatement(AdtResourceSQLStatement.SELECT_ADTRESOURCE_BYID);
            stmt.setString(1, id);
            result = stmt.executeQuery();
            while (result.next()) {
                AdtResourceForm form = new AdtResourceForm();
                form.setAdtresid(result.getString("adtresid"));
                form.setCrtoperid(result.getString("crtoperid"));
                form.setCrtopernm(result.getString("crtopernm"));
                form.setCrtopersessid(result.getString("crtopersessid"));
                form.setCrttime(result.getString("crttime"));
                form.setLstchgoperid(result.getString("lstchgoperid"));
                form.setLstchgopernm(result.getString("lstchgopernm"));
                form.setLstchgopersessid(result.getString("lstchgopersessid"));
                form.setLstchgtime(result.getString("lstchgtime"));
                form.setRescd(result.getString("rescd"));
                form.setResnm(result.getString("resnm"));
                al.add(form);
            }
        } catch (SQLException se) {
            // Unlike the other messages, this one shows the id argument rather than the form.
            throw new AdtResourceDAOException("[异常分析] 当调用AdtResourceDAO.getAdtResourceByID(String id)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + AdtResourceSQLStatement.SELECT_ADTRESOURCE_BYID + "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * The condition is appended straight after "FROM adt_resource", so it must bring its own
     * leading space and keyword, for example " WHERE rescd = 'X'".
     */
    public ArrayList getAdtResourceByCond(String condition) throws AdtResourceDAOException, ConnectionDAOException {
        return runQuerySql(AdtResourceSQLStatement.SELECT_ALL_ADTRESOURCE + condition);
    }

    /**
     * The text prepared and logged is what getQuerySQL(sql, form) returns, not sql itself, so the
     * eleven column labels read below must be present in that result.
     */
    public ArrayList runQuerySql(String sql) throws AdtResourceDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        String querySQL = getQuerySQL(sql, form);
        try {
            log.info("AdtResourceDAO.runQuerySql().PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            // Columns are read by label, one new form per row, in the order the database returns
            // the rows.
            while (result.next()) {
                AdtResourceForm form = new AdtResourceForm();
                form.setAdtresid(result.getString("adtresid"));
                form.setCrtoperid(result.getString("crtoperid"));
                form.setCrtopernm(result.getString("crtopernm"));
                form.setCrtopersessid(result.getString("crtopersessid"));
                form.setCrttime(result.getString("crttime"));
                form.setLstchgoperid(result.getString("lstchgoperid"));
                form.setLstchgopernm(result.getString("lstchgopernm"));
                form.setLstchgopersessid(result.getString("lstchgopersessid"));
                form.setLstchgtime(result.getString("lstchgtime"));
                form.setRescd(result.getString("rescd"));
                form.setResnm(result.getString("resnm"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new AdtResourceDAOException("[异常分析] 当调用AdtResourceDAO.runQuerySql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }


    /**
     * Executes the given text as a statement with no parameters and discards the update count.
     */
    public void runUpdateSql(String sql) throws AdtResourceDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("AdtResourceDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new AdtResourceDAOException("[异常分析] 当调用AdtResourceDAO.runUpdateSql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Returns the first column of the last row read as a string, so with COUNT(1) it is the row
     * count such as "12"; if no row comes back the result stays "".
     */
    public String getCountByCond(String condition) throws AdtResourceDAOException, ConnectionDAOException {
        getConnection();
        String count = "";
        try {
            log.info("AdtResourceDAO.getCountByCond().PrepareSQL = " + AdtResourceSQLStatement.COUNT_ALL_ADTRESOURCE + condition);
            stmt = conn.prepareStatement(AdtResourceSQLStatement.COUNT_ALL_ADTRESOURCE + condition);
            result = stmt.executeQuery();
            // The prepared statement's metadata supplies the name of column 1, and that name is
            // then used to read the value by label.
            rsmd = stmt.getMetaData();
            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new AdtResourceDAOException("[异常分析] 当调用AdtResourceDAO.getCountByCond(String condition)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + AdtResourceSQLStatement.COUNT_ALL_ADTRESOURCE + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }


    /**
     * Counts with the SQL returned by the inherited getCountSQL; when that is null or empty no
     * query runs, the connection is closed at once and "0" is returned.
     */
    public String getCount() throws AdtResourceDAOException, ConnectionDAOException {
        getConnection();
        String count = "0";
        String countSQL = getCountSQL();

        if (countSQL == null || countSQL.equals("")) {
            closeConnection();
        } else {
            try {
                log.info("AdtResourceDAO.getCount().PrepareSQL = " + countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }
            } catch (SQLException se) {
                throw new AdtResourceDAOException("[异常分析] 当调用AdtResourceDAO.getCount()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
        }
        return count;
    }

    /**
     * Flattens every column of every row into one list in row order: two rows of three columns
     * give six strings, the first row's three first.
     */
    public ArrayList simplexResult(String sql) throws AdtResourceDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("AdtResourceDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // getColumnCount is asked again for each column of each row; multiResult reads it
                // once before the loop.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new AdtResourceDAOException("[异常分析] 当调用AdtResourceDAO.simplexResult(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Returns one String array per row, sized to the column count and filled in column order; an
     * empty result gives an empty list.
     */
    public ArrayList multiResult(String sql) throws AdtResourceDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("AdtResourceDAO.multiResult().PrepareSQL = " + sql);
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
            throw new AdtResourceDAOException("[异常分析] 当调用AdtResourceDAO.multiResult(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Builds a JDBC call string with one ? per in and out parameter, binds the ins first,
     * registers the outs as VARCHAR after them, runs the call and returns the outs. With two ins
     * and one out the text is "call name(?,?,?)", the ins go to indexes 1 and 2 and the out is
     * read from 3.
     */
    public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws AdtResourceDAOException, ConnectionDAOException {
        String outParams[] = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();

        prepareName.append("call " + procedureName);
        // Parentheses are added only when there is at least one parameter; with none the text is
        // just "call " followed by the name.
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
            // The connection is opened inside the try, after the call text is built, so the
            // finally block runs even when getConnection throws.
            getConnection();
            log.info("AdtResourceDAO.callProcedure().PrepareCall = " + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());

            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);
            }
            for (int i = 0; i < outParamsLength; i++) {
                // Out indexes start right after the last in index, matching the order of the ?
                // marks in the call text.
                cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
            }
            cStmt.execute();

            for (int i = 0; i < outParamsLength; i++) {
                // A null out value becomes an empty string, so the returned array holds no null
                // when the call succeeds.
                outParams[i] = (cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1));
            }
        } catch (SQLException se) {
            throw new AdtResourceDAOException("[异常分析] 当调用AdtResourceDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }
}
