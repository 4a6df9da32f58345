/*
 * Reads and writes message data-structure property records, mapping the six fields of
 * MsgdatastrForm to statement parameters and reading back a seventh, dspmarkName, that only
 * queries supply. The constructor's form drives create, store and remove. The read methods return
 * a raw ArrayList of new forms, one per row, and two generic methods run caller-supplied SQL.
 * Every method takes a connection from the inherited getConnection and uses the conn, stmt, result
 * and rsmd fields shared with AbstractDAO. It releases them in a finally block before returning or
 * throwing, and failures surface as MsgdatastrDAOException with the SQL text in the message.
 */
package org.solvelor.application.console.msgdatastr.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.msgdatastr.bean.MsgdatastrForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * MsgdatastrDAO.java
 * 网间信息结构对象数据处理类
 **/
public class MsgdatastrDAO extends AbstractDAO {
   /**
    * Holds the values bound by create, store and remove; the query methods shadow it with a
    * per-row local.
    */
   private MsgdatastrForm form = null;

   /**
    * Stores the form and runs the inherited getInstance and getLogInstance set-up; connections are
    * opened per method, not here.
    */
   public MsgdatastrDAO(MsgdatastrForm form) throws ConnectionDAOException {
      this.form = form;
      getInstance();
      getLogInstance();
   }

   /**
    * 在数据表ADM_MSG_DATASTR中插入一条新记录
    *
    * @throws org.solvelor.application.console.msgdatastr.dao.MsgdatastrDAOException
    * @throws org.solvelor.application.framework.base.dao.ConnectionDAOException
    */
   public synchronized void create() throws MsgdatastrDAOException, ConnectionDAOException {
      getConnection();
      try {
         log.info("MsgdatastrDAO.create().PrepareSQL = " + MsgdatastrSQLStatement.INSERT_MSGDATASTR);
         stmt = conn.prepareStatement(MsgdatastrSQLStatement.INSERT_MSGDATASTR);

         // Placeholders 1 to 6 of INSERT_MSGDATASTR take these fields in this order; dspmarkName
         // has no place in the insert.
         stmt.setString(1,form.getStrpropcode());
         stmt.setString(2,form.getMsgtpid());
         stmt.setString(3,form.getStrpropname());
         stmt.setString(4,form.getStrproplabel());
         stmt.setString(5,form.getDispsortseq());
         stmt.setString(6,form.getDspmark());

         stmt.executeUpdate();
      } catch (SQLException se) {
         throw new MsgdatastrDAOException(
                 "[异常分析] 当调用MsgdatastrDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
                         + MsgdatastrSQLStatement.INSERT_MSGDATASTR
                         + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString()
                         + "]\n" + "[异常分析] 异常信息为:"
                         + se.toString());
      } finally {
         closeStatement();
         closeConnection();
      }
   }

   /**
    * 修改数据表ADM_MSG_DATASTR中的一条记录
    *
    * @throws org.solvelor.application.console.msgdatastr.dao.MsgdatastrDAOException
    * @throws org.solvelor.application.framework.base.dao.ConnectionDAOException
    */
   public void store() throws MsgdatastrDAOException, ConnectionDAOException {
      getConnection();
      try {
         log.info("MsgdatastrDAO.store().PrepareSQL = " + MsgdatastrSQLStatement.UPDATE_MSGDATASTR);
         stmt = conn.prepareStatement(MsgdatastrSQLStatement.UPDATE_MSGDATASTR);

         // The same six fields as create fill placeholders 1 to 6, keeping both statements' column
         // order in step.
         stmt.setString(1, form.getStrpropcode());
         stmt.setString(2, form.getMsgtpid());
         stmt.setString(3, form.getStrpropname());
         stmt.setString(4, form.getStrproplabel());
         stmt.setString(5, form.getDispsortseq());
         stmt.setString(6, form.getDspmark());
         // Placeholder 7 receives strpropcode again, the same value as placeholder 1, so
         // UPDATE_MSGDATASTR needs seven placeholders, one more than the insert.
         stmt.setString(7, form.getStrpropcode());
         stmt.executeUpdate();
      } catch (SQLException se) {
         throw new MsgdatastrDAOException(
                 "[异常分析] 当调用MsgdatastrDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
                         + MsgdatastrSQLStatement.UPDATE_MSGDATASTR
                         + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString()
                         + "]\n" + "[异常分析] 异常信息为:"
                         + se.toString());
      } finally {
         closeStatement();
         closeConnection();
      }
   }

   /**
    * 从数据表ADM_MSG_DATASTR中删除一条记录
    *
    * @throws org.solvelor.application.console.msgdatastr.dao.MsgdatastrDAOException
    * @throws org.solvelor.application.framework.base.dao.ConnectionDAOException
    */
   public void remove() throws MsgdatastrDAOException,
           ConnectionDAOException {
      getConnection();
      try {
         log.info("MsgdatastrDAO.remove().PrepareSQL = " + MsgdatastrSQLStatement.DELETE_MSGDATASTR);
         stmt = conn.prepareStatement(MsgdatastrSQLStatement.DELETE_MSGDATASTR);

         // Only strpropcode is bound; the other form fields appear only in the error message.
         stmt.setString(1, form.getStrpropcode());

         stmt.executeUpdate();
      } catch (SQLException se) {
         throw new MsgdatastrDAOException(
                 "[异常分析] 当调用MsgdatastrDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
                         + MsgdatastrSQLStatement.DELETE_MSGDATASTR
                         + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString()
                         + "]\n" + "[异常分析] 异常信息为:"
                         + se.toString());
      } finally {
         closeStatement();
         closeConnection();
      }
   }

   /**
    * 获取视图v_adm_msg_datastr中的所有记录
    *
    * @return ArrayList
    * @throws org.solvelor.application.console.msgdatastr.dao.MsgdatastrDAOException
    * @throws org.solvelor.application.framework.base.dao.ConnectionDAOException
    */
   public ArrayList getAllMsgdatastr() throws MsgdatastrDAOException, ConnectionDAOException {
      getConnection();
      // Created before the query, so an empty result yields an empty list, never null.
      ArrayList al = new ArrayList();
      try {
         log.info("MsgdatastrDAO.getAllMsgdatastr().PrepareSQL = " + MsgdatastrSQLStatement.SELECT_ALL_MSGDATASTR);
         stmt = conn.prepareStatement(MsgdatastrSQLStatement.SELECT_ALL_MSGDATASTR);

         result = stmt.executeQuery();

         while (result.next()) {
            // A new form per row, separate from the field, so list entries do not share state.
            MsgdatastrForm form = new MsgdatastrForm();
            
                    form.setStrpropcode(result.getString("strpropcode"));
                    form.setMsgtpid(result.getString("msgtpid"));
                    form.setStrpropname(result.getString("strpropname"));
                    form.setStrproplabel(result.getString("strproplabel"));
                    form.setDispsortseq(result.getString("dispsortseq"));
                    form.setDspmark(result.getString("dspmark"));
                    // dspmarkName is read from the query result but is not written by create or
                    // store; a missing label makes getString throw SQLException, which is wrapped
                    // below.
                    form.setDspmarkName(result.getString("dspmarkName"));
            al.add(form);
         }
      } catch (SQLException se) {
         throw new MsgdatastrDAOException(
                 "[异常分析] 当调用MsgdatastrDAO.getAllMsgdatastr()时发生异常:\n[异常分析] 当前SQL语句为:["
                         + MsgdatastrSQLStatement.SELECT_ALL_MSGDATASTR
                         + "]\n" + "[异常分析] 异常信息为:"
                         + se.toString());
      } finally {
         closeResultSet();
         closeStatement();
         closeConnection();
      }
      return al;
   }

   /**
    * 按照strpropcode获取视图v_adm_msg_datastr中的记录
    * @return ArrayList
    * @param id 记录的strpropcode
    * @throws MsgdatastrDAOException
    * @throws ConnectionDAOException
    */
   public ArrayList getMsgdatastrByID(String id)throws MsgdatastrDAOException, ConnectionDAOException {
      getConnection();
      ArrayList al = new ArrayList();
      try {
         log.info("MsgdatastrDAO.getMsgdatastrByID().PrepareSQL = " + MsgdatastrSQLStatement.SELECT_MSGDATASTR_BYID);
         stmt = conn.prepareStatement(MsgdatastrSQLStatement.SELECT_MSGDATASTR_BYID);

         // The id is bound as the single placeholder; the list holds every matching row and is
         // empty when none matches.
         stmt.setString(1,id);

         result = stmt.executeQuery();

         while (result.next()) {
            MsgdatastrForm form = new MsgdatastrForm();
            
                    form.setStrpropcode(result.getString("strpropcode"));
                    form.setMsgtpid(result.getString("msgtpid"));
                    form.setStrpropname(result.getString("strpropname"));
                    form.setStrproplabel(result.getString("strproplabel"));
                    form.setDispsortseq(result.getString("dispsortseq"));
                    form.setDspmark(result.getString("dspmark"));
                    form.setDspmarkName(result.getString("dspmarkName"));
            al.add(form);
         }
      } catch (SQLException se) {
         throw new MsgdatastrDAOException(
                 "[异常分析] 当调用MsgdatastrDAO.getMsgdatastrByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
                         + MsgdatastrSQLStatement.SELECT_MSGDATASTR_BYID
                         + "]\n[异常分析] 当前SQL参数为:["
                         + id + "]\n"
                         + "[异常分析] 异常信息为:"
                         + se.toString());
      } finally {
         closeResultSet();
         closeStatement();
         closeConnection();
      }
      return al;
   }
   
   /**
    * 按照指定条件获取视图v_adm_msg_datastr中的记录
    *
    * @return ArrayList
    * @param condition 获取记录的条件 形如:[where xxx]
    * @throws org.solvelor.application.console.msgdatastr.dao.MsgdatastrDAOException
    * @throws org.solvelor.application.framework.base.dao.ConnectionDAOException
    */
   public ArrayList getMsgdatastrByCond(String condition) throws MsgdatastrDAOException, ConnectionDAOException {
      getConnection();
      ArrayList al = new ArrayList();
      try {
         log.info("MsgdatastrDAO.getMsgdatastrByCond().PrepareSQL = " + MsgdatastrSQLStatement.SELECT_ALL_MSGDATASTR
                 + condition);
         // condition is appended verbatim, so it needs its own leading space and keyword, e.g. "
         // where msgtpid = 'A1'"; a null argument would append the word null.
         stmt = conn.prepareStatement(MsgdatastrSQLStatement.SELECT_ALL_MSGDATASTR
                 + condition);
         
         result = stmt.executeQuery();

         while (result.next()) {
            MsgdatastrForm form = new MsgdatastrForm();
            
                    form.setStrpropcode(result.getString("strpropcode"));
                    form.setMsgtpid(result.getString("msgtpid"));
                    form.setStrpropname(result.getString("strpropname"));
                    form.setStrproplabel(result.getString("strproplabel"));
                    form.setDispsortseq(result.getString("dispsortseq"));
                    form.setDspmark(result.getString("dspmark"));
                    form.setDspmarkName(result.getString("dspmarkName"));
            al.add(form);
         }
      } catch (SQLException se) {
         throw new MsgdatastrDAOException(
                 "[异常分析] 当调用MsgdatastrDAO.getMsgdatastrByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["
                         + MsgdatastrSQLStatement.SELECT_ALL_MSGDATASTR
                         + condition
                         + "]\n"
                         + "[异常分析] 异常信息为:"
                         + se.toString());
      } finally {
         closeResultSet();
         closeStatement();
         closeConnection();
      }
      return al;
   }

   /**
    * 执行查询SQL语句 返回业务对象列表
    *
    * @param sql
    * @return ArrayList
    * @throws org.solvelor.application.console.msgdatastr.dao.MsgdatastrDAOException
    * @throws org.solvelor.application.framework.base.dao.ConnectionDAOException
    */
   public ArrayList runQuerySql(String sql) throws MsgdatastrDAOException, ConnectionDAOException {
      // The caller's SELECT must return all seven labels read below, dspmarkName included, or the
      // first missing one raises SQLException.
      getConnection();
      ArrayList al = new ArrayList();
      try {
         log.info("MsgdatastrDAO.runQuerySql().PrepareSQL = " + sql);
         stmt = conn.prepareStatement(sql);
         
         result = stmt.executeQuery();

         while (result.next()) {
            MsgdatastrForm form = new MsgdatastrForm();
            
                    form.setStrpropcode(result.getString("strpropcode"));
                    form.setMsgtpid(result.getString("msgtpid"));
                    form.setStrpropname(result.getString("strpropname"));
                    form.setStrproplabel(result.getString("strproplabel"));
                    form.setDispsortseq(result.getString("dispsortseq"));
                    form.setDspmark(result.getString("dspmark"));
                    form.setDspmarkName(result.getString("dspmarkName"));
            al.add(form);
         }
      } catch (SQLException se) {
         throw new MsgdatastrDAOException(
                 "[异常分析] 当调用MsgdatastrDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
                         + sql
                         + "]\n"
                         + "[异常分析] 异常信息为:"
                         + se.toString());
      } finally {
         closeResultSet();
         closeStatement();
         closeConnection();
      }
      return al;
   }

   /**
    * 修改数据库记录 无返回记录的哪些更新操作
    *
    * @param sql
    * @throws org.solvelor.application.console.msgdatastr.dao.MsgdatastrDAOException
    * @throws org.solvelor.application.framework.base.dao.ConnectionDAOException
    */
   public void runUpdateSql(String sql) throws MsgdatastrDAOException, ConnectionDAOException {
      // Runs the caller's statement unchanged and discards the update count, so affecting zero
      // rows is not reported.
      getConnection();
      try {
         log.info("MsgdatastrDAO.runUpdateSql().PrepareSQL = " + sql);
         stmt = conn.prepareStatement(sql);
         stmt.executeUpdate();
      } catch (SQLException se) {
         throw new MsgdatastrDAOException(
                 "[异常分析] 当调用MsgdatastrDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
                         + sql
                         + "]\n"
                         + "[异常分析] 异常信息为:"
                         + se.toString());
      } finally {
         closeStatement();
         closeConnection();
      }
   }

   /**
    * 返回结果集中的第一条记录的字符串型结果列表
    *
    * @param sql
    * @return ArrayList
    * @throws org.solvelor.application.console.msgdatastr.dao.MsgdatastrDAOException
    * @throws org.solvelor.application.framework.base.dao.ConnectionDAOException
    */
   public ArrayList simplexResult(String sql) throws MsgdatastrDAOException, ConnectionDAOException {
      // Returns only the first row's columns as strings: rows (5, 'x') and (6, 'y') give ["5",
      // "x"], and no rows give an empty list.
      getConnection();
      ArrayList al = new ArrayList();
      try {
         log.info("MsgdatastrDAO.simplexResult().PrepareSQL = " + sql);
         stmt = conn.prepareStatement(sql);

         result = stmt.executeQuery();
         rsmd = stmt.getMetaData();

         if (result.next()) {
            // JDBC columns are 1-based, so index i reads column i + 1, for each column the
            // metadata reports.
            for (int i = 0; i < rsmd.getColumnCount(); i++) {
               al.add(result.getString(i + 1));
            }
         }
      } catch (SQLException se) {
         throw new MsgdatastrDAOException(
                 "[异常分析] 当调用MsgdatastrDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
                         + sql
                         + "]\n"
                         + "[异常分析] 异常信息为:"
                         + se.toString());
      } finally {
         // Closes result set, statement and connection in reverse order of opening, on success or
         // failure.
         closeResultSet();
         closeStatement();
         closeConnection();
      }
      return al;
   }
}
