/*
 * Maps show-order rows to ShowOrderForm objects and back, using the statements held in
 * ShowOrderSQLStatement. create, store and remove bind values read through the constructor's form
 * getters. Each of those getters passes the stored value through format, so the formatted strings
 * reach the database. Every query method that builds forms copies the same 19 result columns into
 * a new form per row. Five of them go into the form's main bean, and the rest go into its
 * ordermode and grid column beans. Each method gets a connection, logs and prepares its SQL,
 * executes it, and closes in a finally block. An SQLException becomes a ShowOrderDAOException
 * whose message includes the SQL.
 */
package org.solvelor.application.console.showorder.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.showorder.bean.ShowOrderForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ShowOrderDAO extends AbstractDAO {  
  /**
   * The form given to the constructor. It supplies every bound value for create, store and remove,
   * and the colid used by getShowOrderByID. The row-building loops declare a local form that hides
   * this field without changing it.
   */
  private ShowOrderForm form = null;

  /**
   * A null form is accepted here. create, store, remove and getShowOrderByID then throw
   * NullPointerException, which is not wrapped because only SQLException is caught.
   */
  public ShowOrderDAO(ShowOrderForm form) throws ConnectionDAOException {
    this.form = form;
    getInstance();
    getLogInstance();
  }

  /**
   * Only create is synchronized, so concurrent create calls on one instance run one at a time,
   * while the other methods take no lock.
   */
  public synchronized void create() throws ShowOrderDAOException, ConnectionDAOException {
    getConnection();

    try {
      log.info("ShowOrderDAO.create().PrepareSQL = " + ShowOrderSQLStatement.INSERT_SHOWORDER);
      stmt = conn.prepareStatement(ShowOrderSQLStatement.INSERT_SHOWORDER);
      // Each value is read through a form getter and so is already formatted. The grid column and
      // ordermode fields are never bound here, because only the five main-bean fields go into the
      // insert.
      stmt.setString(1, form.getMyqryid());
      stmt.setString(2, form.getColid());
      stmt.setString(3, form.getOrdermk());
      stmt.setString(4, form.getOrdermode());
      stmt.setString(5, form.getOrderseq());

      stmt.executeUpdate();
    } catch(SQLException se) {
      // The message embeds the SQL and form.toString(), which lists all 19 properties, including
      // the ones not bound.
      throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.insert()时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + ShowOrderSQLStatement.INSERT_SHOWORDER + "]\n" +
                                    "[异常分析] 当前SQL参数为:[\n" +
                                    form.toString() + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      // Runs on success and on failure, closing the statement before the connection.
      closeStatement();
      closeConnection();
    }
  }

  public void store() throws ShowOrderDAOException, ConnectionDAOException {
    getConnection();
 
    try {
      log.info("ShowOrderDAO.store().PrepareSQL = " + ShowOrderSQLStatement.UPDATE_SHOWORDER);
      stmt = conn.prepareStatement(ShowOrderSQLStatement.UPDATE_SHOWORDER);
      stmt.setString(1, form.getMyqryid());
      stmt.setString(2, form.getColid());
      stmt.setString(3, form.getOrdermk());
      stmt.setString(4, form.getOrdermode());
      stmt.setString(5, form.getOrderseq());
      // Positions 6 and 7 repeat myqryid and colid from positions 1 and 2, because the form holds
      // one value of each.
      stmt.setString(6, form.getMyqryid());
      stmt.setString(7, form.getColid());

      stmt.executeUpdate();
    } catch(SQLException se) {
      throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.store()时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + ShowOrderSQLStatement.UPDATE_SHOWORDER + "]\n" +
                                    "[异常分析] 当前SQL参数为:[\n" +
                                    form.toString() + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  public void remove() throws ShowOrderDAOException, ConnectionDAOException {
    getConnection();
  
    try {
      log.info("ShowOrderDAO.remove().PrepareSQL = " + ShowOrderSQLStatement.DELETE_SHOWORDER);
      stmt = conn.prepareStatement(ShowOrderSQLStatement.DELETE_SHOWORDER);
      // Only myqryid and colid are bound, so ordermk, ordermode and orderseq on the form play no
      // part in the delete.
      stmt.setString(1, form.getMyqryid());
      stmt.setString(2, form.getColid());

      stmt.executeUpdate();
    } catch(SQLException se) {
      throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.remove()时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + ShowOrderSQLStatement.DELETE_SHOWORDER + "]\n" +
                                    "[异常分析] 当前SQL参数为:[\n" +
                                    form.toString() + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  public ArrayList getAllShowOrder() throws ShowOrderDAOException, ConnectionDAOException {
    getConnection();
    // Built before the try, so an empty result returns an empty list, never null.
    ArrayList al = new ArrayList();
 
    try {
      log.info("ShowOrderDAO.getAllShowOrder().PrepareSQL = " + ShowOrderSQLStatement.SELECT_ALL_SHOWORDER);
      stmt = conn.prepareStatement(ShowOrderSQLStatement.SELECT_ALL_SHOWORDER);
      result = stmt.executeQuery();

      while (result.next()) { 
        ShowOrderForm form = new ShowOrderForm(); 

        form.setMyqryid(result.getString("myqryid")); 
        form.setColid(result.getString("colid")); 
        form.setOrdermk(result.getString("ordermk")); 
        form.setOrdermode(result.getString("ordermode")); 
        form.setOrderseq(result.getString("orderseq")); 
        // From here on, values are stored outside the main bean, so form.getbean() on these
        // results carries only the five fields read above.
        form.setOrdermodeName(result.getString("ordermodeName")); 
        // Result labels differ from property names; for example, qrytp fills queryType and gid
        // fills gridId. A label that is missing from the result raises SQLException and aborts the
        // whole read.
        form.setQueryType(result.getString("qrytp")); 
        form.setGridId(result.getString("gid")); 
        form.setColumnName(result.getString("colnm")); 
        form.setColumnLabel(result.getString("collb")); 
        form.setColumnDataType(result.getString("coldt")); 
        form.setDisplayMark(result.getString("displaymk")); 
        form.setQueryMark(result.getString("qrymk")); 
        form.setSortMark(result.getString("sortmk")); 
        form.setComm(result.getString("comm")); 
        form.setCategoryId(result.getString("category_id")); 
        form.setPk(result.getString("pk")); 
        form.setLovDataType(result.getString("lov_dtp")); 
        // column_seq fills orderSequence, a property separate from orderseq read from the orderseq
        // column above.
        form.setOrderSequence(result.getString("column_seq")); 

        al.add(form); 
      }
    } catch(SQLException se) {
      throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.getAllShowOrder()时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + ShowOrderSQLStatement.SELECT_ALL_SHOWORDER + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      // Closes result set, statement and connection in reverse order of opening.
      closeResultSet();
      closeStatement();
      closeConnection();
    }

    return al;

  }

  public ArrayList getShowOrderByID(String id) throws ShowOrderDAOException, ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();

    try {
      log.info("ShowOrderDAO.getShowOrderByID().PrepareSQL = " + ShowOrderSQLStatement.SELECT_SHOWORDER_BYID);
      stmt = conn.prepareStatement(ShowOrderSQLStatement.SELECT_SHOWORDER_BYID);
      stmt.setString(1,id);
      // The second parameter comes from the constructor's form, not from the argument. Rows
      // therefore match on id together with that form's colid.
      stmt.setString(2,this.form.getColid());
      result = stmt.executeQuery();

      while (result.next()) {
        ShowOrderForm form = new ShowOrderForm();

        form.setMyqryid(result.getString("myqryid"));
        form.setColid(result.getString("colid"));
        form.setOrdermk(result.getString("ordermk"));
        form.setOrdermode(result.getString("ordermode"));
        form.setOrderseq(result.getString("orderseq"));
        form.setOrdermodeName(result.getString("ordermodeName"));
        form.setQueryType(result.getString("qrytp"));
        form.setGridId(result.getString("gid"));
        form.setColumnName(result.getString("colnm"));
        form.setColumnLabel(result.getString("collb"));
        form.setColumnDataType(result.getString("coldt"));
        form.setDisplayMark(result.getString("displaymk"));
        form.setQueryMark(result.getString("qrymk"));
        form.setSortMark(result.getString("sortmk"));
        form.setComm(result.getString("comm"));
        form.setCategoryId(result.getString("category_id"));
        form.setPk(result.getString("pk"));
        form.setLovDataType(result.getString("lov_dtp"));
        form.setOrderSequence(result.getString("column_seq"));

        al.add(form);
      }
    } catch(SQLException se) {
      // Only id is reported as the parameter, although colid was bound as well.
      throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.getShowOrderByID(String id)时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + ShowOrderSQLStatement.SELECT_SHOWORDER_BYID + "]\n" +
                                    "[异常分析] 当前SQL参数为:[" + id + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }

    return al;

  }

  public ArrayList getShowOrderByCond(String condition) throws ShowOrderDAOException, ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
 
    try {
      log.info("ShowOrderDAO.getShowOrderByCond().PrepareSQL = " + ShowOrderSQLStatement.SELECT_ALL_SHOWORDER + condition);
      // condition is joined straight onto SELECT_ALL_SHOWORDER with no space added, so it must
      // supply its own. For example, an empty condition gives exactly the rows of getAllShowOrder.
      stmt = conn.prepareStatement(ShowOrderSQLStatement.SELECT_ALL_SHOWORDER + condition);
      result = stmt.executeQuery();

      while (result.next()) {
        ShowOrderForm form = new ShowOrderForm();
 
        form.setMyqryid(result.getString("myqryid"));
        form.setColid(result.getString("colid"));
        form.setOrdermk(result.getString("ordermk"));
        form.setOrdermode(result.getString("ordermode"));
        form.setOrderseq(result.getString("orderseq"));
        form.setOrdermodeName(result.getString("ordermodeName"));
        form.setQueryType(result.getString("qrytp"));
        form.setGridId(result.getString("gid"));
        form.setColumnName(result.getString("colnm"));
        form.setColumnLabel(result.getString("collb"));
        form.setColumnDataType(result.getString("coldt"));
        form.setDisplayMark(result.getString("displaymk"));
        form.setQueryMark(result.getString("qrymk"));
        form.setSortMark(result.getString("sortmk"));
        form.setComm(result.getString("comm"));
        form.setCategoryId(result.getString("category_id"));
        form.setPk(result.getString("pk"));
        form.setLovDataType(result.getString("lov_dtp"));
        form.setOrderSequence(result.getString("column_seq"));

        al.add(form);
      }
    } catch(SQLException se) {
      throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.getShowOrderByCond(String condition)时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + ShowOrderSQLStatement.SELECT_ALL_SHOWORDER + condition + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  public ArrayList runQuerySql(String sql) throws ShowOrderDAOException, ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
 
    try {
      log.info("ShowOrderDAO.runQuerySql().PrepareSQL = " + sql ); 
      // sql is run as given. Its result must expose all 19 labels read below, from myqryid through
      // column_seq, or the first missing label raises SQLException.
      stmt = conn.prepareStatement(sql);
      result = stmt.executeQuery();

      while (result.next()) {
        ShowOrderForm form = new ShowOrderForm();
 
        form.setMyqryid(result.getString("myqryid"));
        form.setColid(result.getString("colid"));
        form.setOrdermk(result.getString("ordermk"));
        form.setOrdermode(result.getString("ordermode"));
        form.setOrderseq(result.getString("orderseq"));
        form.setOrdermodeName(result.getString("ordermodeName"));
        form.setQueryType(result.getString("qrytp"));
        form.setGridId(result.getString("gid"));
        form.setColumnName(result.getString("colnm"));
        form.setColumnLabel(result.getString("collb"));
        form.setColumnDataType(result.getString("coldt"));
        form.setDisplayMark(result.getString("displaymk"));
        form.setQueryMark(result.getString("qrymk"));
        form.setSortMark(result.getString("sortmk"));
        form.setComm(result.getString("comm"));
        form.setCategoryId(result.getString("category_id"));
        form.setPk(result.getString("pk"));
        form.setLovDataType(result.getString("lov_dtp"));
        form.setOrderSequence(result.getString("column_seq"));

        al.add(form);
      }
    } catch(SQLException se) {
      throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.runQuerySql(String sql)时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  public void runUpdateSql(String sql) throws ShowOrderDAOException, ConnectionDAOException {
    getConnection();

    try {
      log.info("ShowOrderDAO.runUpdateSql().PrepareSQL = " + sql ); 
      stmt = conn.prepareStatement(sql);
      // The affected-row count is discarded, so the caller learns only success or a
      // ShowOrderDAOException.
      stmt.executeUpdate();
    } catch(SQLException se) {
      throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.runUpdateSql(String sql)时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
  }

  public ArrayList simplexResult(String sql) throws ShowOrderDAOException, ConnectionDAOException { 
    getConnection();
    ArrayList al = new ArrayList();

    try {
      log.info("ShowOrderDAO.simplexResult().PrepareSQL = " + sql ); 
      stmt = conn.prepareStatement(sql);
 
      result = stmt.executeQuery();
      // Column count comes from the prepared statement's metadata, fetched after execution.
      rsmd = stmt.getMetaData();
      // Only the first row is read. For example, a query returning 5 rows of 2 columns gives a
      // list of 2 strings from row one, and a query with no rows gives an empty list.
      if (result.next()) {
        // getString uses 1-based indexes, so i+1 maps loop index 0 to the first column.
        for(int i=0; i<rsmd.getColumnCount(); i++)
          al.add(result.getString(i+1));
      }
    } catch(SQLException se) {
      throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.simplexResult(String sql)时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                    "[异常分析] 异常信息为:" + se.toString());
    } finally {
      closeStatement();
      closeConnection();
    }
    return al;
  }

}
