/*
 * Reads and writes WfDefNodeDump rows through JDBC, using statement texts from
 * WfDefNodeDumpSQLStatement and values carried by WfDefNodeDumpForm objects. The form given to the
 * constructor supplies the bind values for create, store and remove, and part of the key for
 * getWfDefNodeDumpByID; the read methods build a new form for each row. Every method calls
 * getConnection, then prepares, binds and executes inside a try, and closes the statement and then
 * the connection in finally. Each SQLException is rethrown as WfDefNodeDumpDAOException whose text
 * carries the SQL and, for the three write methods, the form's toString.
 */
package org.solvelor.application.console.wfdefnodedump.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfdefnodedump.bean.WfDefNodeDumpForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDefNodeDumpDAO extends AbstractDAO
{
        /**
         * Form from the constructor. The row-mapping loops declare a local variable of the same
         * name, so reading rows never replaces this field.
         */
        private WfDefNodeDumpForm form = null;

        /**
         * Stores the form, then calls the inherited getInstance and getLogInstance to set up
         * inherited members before any data method runs. Any ConnectionDAOException raised here
         * reaches the caller, and no DAO is returned.
         */
        public WfDefNodeDumpDAO(WfDefNodeDumpForm form) throws ConnectionDAOException{
                super();
                this.form = form;
                getInstance();
                getLogInstance();
        }

        /**
         * Inserts one row, binding wfnodeid, dumpnodeid, dumpway, expiatemethod, nodeoperstatId
         * and chgdatapri in that order, so the placeholders in INSERT_WFDEFNODEDUMP must follow
         * the same order. The method is synchronized on this instance. Its error text names
         * insert(), so log searches must use that name.
         */
        public synchronized void create() throws WfDefNodeDumpDAOException,ConnectionDAOException
        {
                // Called before the try, so if obtaining the connection throws, the finally block
                // never runs.
                getConnection();
                try
                {
                        log.info("PrepareSQL = "+WfDefNodeDumpSQLStatement.INSERT_WFDEFNODEDUMP);
                        stmt = conn.prepareStatement(WfDefNodeDumpSQLStatement.INSERT_WFDEFNODEDUMP);
                        stmt.setString(1,form.getWfnodeid());
                        stmt.setString(2,form.getDumpnodeid());
                        stmt.setString(3,form.getDumpway());
                        stmt.setString(4,form.getExpiatemethod());
                        stmt.setString(5,form.getNodeoperstatId());
                        stmt.setString(6,form.getChgdatapri());
                        stmt.executeUpdate();
                }
                catch(SQLException se)
                {
                        // Only the SQLException's text goes into the new exception, not the
                        // exception object itself.
                        throw new WfDefNodeDumpDAOException(
                             "[异常分析] 当调用WfDefNodeDumpDAO.insert()时发生异常:\n"+
                             "[异常分析] 当前SQL语句为:["+WfDefNodeDumpSQLStatement.INSERT_WFDEFNODEDUMP+"]\n"+
                             "[异常分析] 当前SQL参数为:[\n" +
                             form.toString() + "]\n" +
                             "[异常分析] 异常信息为:" + se.toString());
                }
                finally
                {
                        // Runs whether executeUpdate succeeded or threw, and closes the statement
                        // before its connection.
                        closeStatement();
                        closeConnection();
                }
        }

        /**
         * Positions 1 to 6 take the same six values as create, and positions 7 to 9 repeat
         * wfnodeid, dumpnodeid and nodeoperstatId. UPDATE_WFDEFNODEDUMP must therefore have nine
         * placeholders with those three last. For example, a form with wfnodeid N1, dumpnodeid N2
         * and nodeoperstatId S binds N1, N2 and S at positions 1, 2 and 5, and again at 7, 8 and
         * 9.
         */
        public void store() throws WfDefNodeDumpDAOException,ConnectionDAOException
        {
                getConnection();
                try
                {
                        log.info("PrepareSQL = "+WfDefNodeDumpSQLStatement.UPDATE_WFDEFNODEDUMP);
                        stmt = conn.prepareStatement(WfDefNodeDumpSQLStatement.UPDATE_WFDEFNODEDUMP);
                        stmt.setString(1,form.getWfnodeid());
                        stmt.setString(2,form.getDumpnodeid());
                        stmt.setString(3,form.getDumpway());
                        stmt.setString(4,form.getExpiatemethod());
                        stmt.setString(5,form.getNodeoperstatId());
                        stmt.setString(6,form.getChgdatapri());
                        stmt.setString(7,form.getWfnodeid());
                        stmt.setString(8,form.getDumpnodeid());
                        stmt.setString(9,form.getNodeoperstatId());
                        stmt.executeUpdate();
                }
                catch(SQLException se)
                {
                        throw new WfDefNodeDumpDAOException(
                             "[异常分析] 当调用WfDefNodeDumpDAO.store()时发生异常:\n"+
                             "[异常分析] 当前SQL语句为:["+WfDefNodeDumpSQLStatement.UPDATE_WFDEFNODEDUMP+"]\n"+
                             "[异常分析] 当前SQL参数为:[\n" +
                             form.toString() + "]\n" +
                             "[异常分析] 异常信息为:" + se.toString());
                }
                finally
                {
                        closeStatement();
                        closeConnection();
                }
        }

        /**
         * Binds only wfnodeid, dumpnodeid and nodeoperstatId. The form's other values are ignored,
         * which is why the handler's removeRecord sets just these three.
         */
        public void remove() throws WfDefNodeDumpDAOException,ConnectionDAOException
        {
                getConnection();
                try
                {
                        log.info("PrepareSQL = "+WfDefNodeDumpSQLStatement.DELETE_WFDEFNODEDUMP);
                        stmt = conn.prepareStatement(WfDefNodeDumpSQLStatement.DELETE_WFDEFNODEDUMP);
                        stmt.setString(1,form.getWfnodeid());
                        stmt.setString(2,form.getDumpnodeid());
                        stmt.setString(3,form.getNodeoperstatId());
                        stmt.executeUpdate();
                }
                catch(SQLException se)
                {
                        throw new WfDefNodeDumpDAOException(
                             "[异常分析] 当调用WfDefNodeDumpDAO.remove()时发生异常:\n"+
                             "[异常分析] 当前SQL语句为:["+WfDefNodeDumpSQLStatement.DELETE_WFDEFNODEDUMP+"]\n"+
                             "[异常分析] 当前SQL参数为:[\n" +
                             form.toString() + "]\n" +
                             "[异常分析] 异常信息为:" + se.toString());
                }
                finally
                {
                        closeStatement();
                        closeConnection();
                }
        }

        /**
         * Runs the select with no parameters and maps each row into a new form, in result order.
         * Four of the ten columns read (wfnodename, sortseq, jumpmark and endnodemarkValue) are
         * never written by create or store, so the select must return them. A missing column makes
         * getString throw an SQLException, which is wrapped below. No rows gives an empty list,
         * never null.
         */
        public ArrayList getAllWfDefNodeDump() throws WfDefNodeDumpDAOException,ConnectionDAOException
        {
                getConnection();
                ArrayList al = new ArrayList();
                try
                {
                        log.info("PrepareSQL = "+WfDefNodeDumpSQLStatement.SELECT_ALL_WFDEFNODEDUMP);
                        stmt = conn.prepareStatement(WfDefNodeDumpSQLStatement.SELECT_ALL_WFDEFNODEDUMP);
                        result = stmt.executeQuery();
                        while(result.next())
                        {
                                WfDefNodeDumpForm form = new WfDefNodeDumpForm();
                                form.setWfnodeid(result.getString("wfnodeid"));
                                form.setDumpnodeid(result.getString("dumpnodeid"));
                                form.setDumpway(result.getString("dumpway"));
                                form.setExpiatemethod(result.getString("expiatemethod"));
                                form.setNodeoperstatId(result.getString("nodeoperstatId"));
                                form.setChgdatapri(result.getString("chgdatapri"));
                                form.setWfnodename(result.getString("wfnodename"));
                                form.setSortseq(result.getString("sortseq"));
                                form.setJumpmark(result.getString("jumpmark"));
                                form.setEndnodemarkValue(result.getString("endnodemarkValue"));
                                al.add(form);
                        }
                }
                catch(SQLException se)
                {
                        throw new WfDefNodeDumpDAOException(
                             "[异常分析] 当调用WfDefNodeDumpDAO.getAllWfDefNodeDump()时发生异常:\n"+
                             "[异常分析] 当前SQL语句为:["+WfDefNodeDumpSQLStatement.SELECT_ALL_WFDEFNODEDUMP+"]\n"+
                             "[异常分析] 异常信息为:" + se.toString());
                }
                finally
                {
                        // Closed innermost first: result set, then statement, then connection.
                        closeResultSet();
                        closeStatement();
                        closeConnection();
                }
                return al;
        }

        /**
         * Binds id as the first parameter. The second and third come from the constructor's form
         * (dumpnodeid and nodeoperstatId), so the DAO must be built with a form carrying those
         * values. The row mapping is the same as in getAllWfDefNodeDump, and the error text
         * reports only id.
         */
        public ArrayList getWfDefNodeDumpByID(String id) throws WfDefNodeDumpDAOException,ConnectionDAOException
        {
                getConnection();
                ArrayList al = new ArrayList();
                try
                {
                        log.info("PrepareSQL = "+WfDefNodeDumpSQLStatement.SELECT_WFDEFNODEDUMP_BYID);
                        stmt = conn.prepareStatement(WfDefNodeDumpSQLStatement.SELECT_WFDEFNODEDUMP_BYID);
                        stmt.setString(1,id);
                        stmt.setString(2,this.form.getDumpnodeid());
                        stmt.setString(3,this.form.getNodeoperstatId());
                        result = stmt.executeQuery();
                        while(result.next())
                        {
                                WfDefNodeDumpForm form = new WfDefNodeDumpForm();
                                form.setWfnodeid(result.getString("wfnodeid"));
                                form.setDumpnodeid(result.getString("dumpnodeid"));
                                form.setDumpway(result.getString("dumpway"));
                                form.setExpiatemethod(result.getString("expiatemethod"));
                                form.setNodeoperstatId(result.getString("nodeoperstatId"));
                                form.setChgdatapri(result.getString("chgdatapri"));
                                form.setWfnodename(result.getString("wfnodename"));
                                form.setSortseq(result.getString("sortseq"));
                                form.setJumpmark(result.getString("jumpmark"));
                                form.setEndnodemarkValue(result.getString("endnodemarkValue"));
                                al.add(form);
                        }
                }
                catch(SQLException se)
                {
                        throw new WfDefNodeDumpDAOException(
                             "[异常分析] 当调用WfDefNodeDumpDAO.getWfDefNodeDumpByID(String id)时发生异常:\n"+
                             "[异常分析] 当前SQL语句为:["+WfDefNodeDumpSQLStatement.SELECT_WFDEFNODEDUMP_BYID+"]\n"+
                             "[异常分析] 当前SQL参数为:["+id+"]\n" +
                             "[异常分析] 异常信息为:" + se.toString());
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
         * Appends condition directly to the select-all text, with no separator and no bind
         * parameters, so the caller supplies the leading space and the whole clause. For example,
         * " where wfnodeid='N1'" yields the select followed by that clause. An empty condition
         * behaves like getAllWfDefNodeDump, and a null one appends the text null.
         */
        public ArrayList getWfDefNodeDumpByCond(String condition) throws WfDefNodeDumpDAOException,ConnectionDAOException
        {
                getConnection();
                ArrayList al = new ArrayList();
                try
                {
                        log.info("PrepareSQL = "+WfDefNodeDumpSQLStatement.SELECT_ALL_WFDEFNODEDUMP+condition);
                        stmt = conn.prepareStatement(WfDefNodeDumpSQLStatement.SELECT_ALL_WFDEFNODEDUMP+condition);
                        result = stmt.executeQuery();
                        while(result.next())
                        {
                                WfDefNodeDumpForm form = new WfDefNodeDumpForm();
                                form.setWfnodeid(result.getString("wfnodeid"));
                                form.setDumpnodeid(result.getString("dumpnodeid"));
                                form.setDumpway(result.getString("dumpway"));
                                form.setExpiatemethod(result.getString("expiatemethod"));
                                form.setNodeoperstatId(result.getString("nodeoperstatId"));
                                form.setChgdatapri(result.getString("chgdatapri"));
                                form.setWfnodename(result.getString("wfnodename"));
                                form.setSortseq(result.getString("sortseq"));
                                form.setJumpmark(result.getString("jumpmark"));
                                form.setEndnodemarkValue(result.getString("endnodemarkValue"));
                                al.add(form);
                        }
                }
                catch(SQLException se)
                {
                        throw new WfDefNodeDumpDAOException(
                             "[异常分析] 当调用WfDefNodeDumpDAO.getWfDefNodeDumpByCond(String condition)时发生异常:\n"+
                             "[异常分析] 当前SQL语句为:["+WfDefNodeDumpSQLStatement.SELECT_ALL_WFDEFNODEDUMP+condition+"]\n"+
                             "[异常分析] 异常信息为:" + se.toString());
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
         * Executes the caller's SQL as given and maps rows with the same ten-column mapping as
         * getAllWfDefNodeDump, so the query must return every one of those column names.
         */
        public ArrayList runQuerySql(String sql) throws WfDefNodeDumpDAOException,ConnectionDAOException
        {
                getConnection();
                ArrayList al = new ArrayList();
                try
                {
                        log.info("PrepareSQL = "+sql);
                        stmt = conn.prepareStatement(sql);
                        result = stmt.executeQuery();
                        while(result.next())
                        {
                                WfDefNodeDumpForm form = new WfDefNodeDumpForm();
                                form.setWfnodeid(result.getString("wfnodeid"));
                                form.setDumpnodeid(result.getString("dumpnodeid"));
                                form.setDumpway(result.getString("dumpway"));
                                form.setExpiatemethod(result.getString("expiatemethod"));
                                form.setNodeoperstatId(result.getString("nodeoperstatId"));
                                form.setChgdatapri(result.getString("chgdatapri"));
                                form.setWfnodename(result.getString("wfnodename"));
                                form.setSortseq(result.getString("sortseq"));
                                form.setJumpmark(result.getString("jumpmark"));
                                form.setEndnodemarkValue(result.getString("endnodemarkValue"));
                                al.add(form);
                        }
                }
                catch(SQLException se)
                {
                        throw new WfDefNodeDumpDAOException(
                             "[异常分析] 当调用WfDefNodeDumpDAO.runQuerySql(String sql)时发生异常:\n"+
                             "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                             "[异常分析] 异常信息为:" + se.toString());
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
         * Executes the caller's SQL through executeUpdate with no parameters. The affected-row
         * count is discarded, so callers cannot tell whether any row matched.
         */
        public void runUpdateSql(String sql) throws WfDefNodeDumpDAOException,ConnectionDAOException
        {
                getConnection();
                try
                {
                        log.info("PrepareSQL = "+sql);
                        stmt = conn.prepareStatement(sql);
                        stmt.executeUpdate();
                }
                catch(SQLException se)
                {
                        throw new WfDefNodeDumpDAOException(
                             "[异常分析] 当调用WfDefNodeDumpDAO.runUpdateSql(String sql)时发生异常:\n"+
                             "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                             "[异常分析] 异常信息为:" + se.toString());
                }
                finally
                {
                        closeStatement();
                        closeConnection();
                }
        }

        /**
         * Returns the first row only, as one string per column in select order; further rows are
         * ignored, and an empty result gives an empty list. For example, select count(*),
         * max(sortseq) over three rows whose highest sortseq is 9 yields a two-element list
         * holding 3 and 9 as strings.
         */
        public ArrayList simplexResult(String sql) throws WfDefNodeDumpDAOException,ConnectionDAOException
        {
                getConnection();
                ArrayList al = new ArrayList();
                try
                {
                        log.info("PrepareSQL = "+sql);
                        stmt = conn.prepareStatement(sql);
                        result = stmt.executeQuery();
                        // The column count taken from the prepared statement's metadata sets how
                        // many values are read.
                        rsmd = stmt.getMetaData();
                        if(result.next())
                        {
                          // JDBC numbers columns from 1, hence i+1 while i runs from 0 to the
                          // column count minus one.
                          for(int i=0;i<rsmd.getColumnCount();i++)
                          {
                                al.add(result.getString(i+1));
                          }
                        }
                }
                catch(SQLException se)
                {
                        throw new WfDefNodeDumpDAOException(
                             "[异常分析] 当调用WfDefNodeDumpDAO.simplexResult(String sql)时发生异常:\n"+
                             "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                             "[异常分析] 异常信息为:" + se.toString());
                }
                finally
                {
                        closeStatement();
                        closeConnection();
                }
                return al;
        }
}
