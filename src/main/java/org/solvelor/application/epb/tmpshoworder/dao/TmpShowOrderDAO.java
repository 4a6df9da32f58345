package org.solvelor.application.epb.tmpshoworder.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.tmpshoworder.bean.TmpShowOrderForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class TmpShowOrderDAO extends AbstractDAO
{
  private TmpShowOrderForm form = null;

  public TmpShowOrderDAO(TmpShowOrderForm form) throws ConnectionDAOException
  {
    this.form = form;
    getInstance();
    getLogInstance();
  }

  public synchronized void create() throws TmpShowOrderDAOException,ConnectionDAOException
  {
    getConnection();
    try
    {
      log.info("TmpShowOrderDAO.create().PrepareSQL = INSERT INTO TMP_SHOW_ORDER (colid,ordermk,ordermode,orderseq,tshowmodeid) VALUES (?,?,?,?,?)");
      stmt = conn.prepareStatement(
             "INSERT INTO TMP_SHOW_ORDER " +
             "(colid,ordermk,ordermode,orderseq,tshowmodeid) " +
             "VALUES " +
             "(?,?,?,?,?)");
      stmt.setString(1, form.getColid());
      stmt.setString(2, form.getOrdermk());
      stmt.setString(3, form.getOrdermode());
      stmt.setString(4, form.getOrderseq());
      stmt.setString(5, form.getTshowmodeid());
      stmt.executeUpdate();
    }
    catch(SQLException se)
    {
      throw new TmpShowOrderDAOException("[异常分析] 当调用TmpShowOrderDAO.insert()时发生异常:\n" + "[异常分析] 当前SQL语句为:[INSERT INTO TMP_SHOW_ORDER (colid,ordermk,ordermode,orderseq,tshowmodeid) VALUES (?,?,?,?,?)]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
  }

  public void store() throws TmpShowOrderDAOException,ConnectionDAOException
  {
    getConnection();
    try
    {
      log.info("TmpShowOrderDAO.store().PrepareSQL = UPDATE TMP_SHOW_ORDER SET colid = ? ,ordermk = ? ,ordermode = ? ,orderseq = ? ,tshowmodeid = ? WHERE colid = ?  AND tshowmodeid = ? ");

      stmt = conn.prepareStatement(
             "UPDATE TMP_SHOW_ORDER " +
             "SET " +
             "colid = ? ," +
             "ordermk = ? ," +
             "ordermode = ? ," +
             "orderseq = ? ," +
             "tshowmodeid = ? " +
             "WHERE " +
             "colid = ?  " +
             "AND tshowmodeid = ? ");

      stmt.setString(1, form.getColid());
      stmt.setString(2, form.getOrdermk());
      stmt.setString(3, form.getOrdermode());
      stmt.setString(4, form.getOrderseq());
      stmt.setString(5, form.getTshowmodeid());
      stmt.setString(6, form.getColid());
      stmt.setString(7, form.getTshowmodeid());
      stmt.executeUpdate();
    }
    catch(SQLException se)
    {
       throw new TmpShowOrderDAOException("[异常分析] 当调用TmpShowOrderDAO.store()时发生异常:\n" + "[异常分析] 当前SQL语句为:[UPDATE TMP_SHOW_ORDER SET colid = ? ,ordermk = ? ,ordermode = ? ,orderseq = ? ,tshowmodeid = ? WHERE colid = ?  AND tshowmodeid = ? ]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
  }

  public void remove() throws TmpShowOrderDAOException,ConnectionDAOException
  {
    getConnection();
    try
    {
      ArrayList colids = splitInValues(form.getColid());
      ArrayList tshowmodeids = splitInValues(form.getTshowmodeid());
      StringBuffer condition = new StringBuffer();
      condition.append(" WHERE");
      // each colid goes with the tshowmodeid at the same place, and a single id with every other
      int pairs = Math.max(colids.size(), tshowmodeids.size());
      for(int i = 0;i < pairs;i++)
      {
        condition.append(i == 0 ? " (" : " OR (").append("colid = ? AND tshowmodeid = ?)");
      }
      log.info("TmpShowOrderDAO.remove().PrepareSQL = DELETE FROM TMP_SHOW_ORDER" +  condition.toString());
      stmt = conn.prepareStatement("DELETE FROM TMP_SHOW_ORDER" +  condition.toString());
      int index = 1;
      for(int i = 0;i < pairs;i++)
      {
        stmt.setString(index++, (String)colids.get(colids.size() == 1 ? 0 : i));
        stmt.setString(index++, (String)tshowmodeids.get(tshowmodeids.size() == 1 ? 0 : i));
      }
      stmt.executeUpdate();
    }
    catch(SQLException se)
    {
      throw new TmpShowOrderDAOException("[异常分析] 当调用TmpShowOrderDAO.remove()时发生异常:\n" + "[异常分析] 当前SQL语句为:[DELETE FROM TMP_SHOW_ORDER]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
  }

  private static ArrayList splitInValues(String values)
  {
    ArrayList list = new ArrayList();
    if(values == null)
    {
      // a missing list is one null id, which matches no row
      list.add(null);
      return list;
    }
    String[] parts = values.split(",");
    for(int i = 0;i < parts.length;i++)
    {
      String v = parts[i].trim();
      if(v.length() >= 2 && v.startsWith("'") && v.endsWith("'"))
        v = v.substring(1, v.length() - 1).replace("''", "'");
      list.add(v);
    }
    return list;
  }

  public ArrayList getAllTmpShowOrder() throws TmpShowOrderDAOException,ConnectionDAOException
  {
    return runQuerySql(
                   "SELECT " +
                   "v_app_show_order_tmp.colid," +
                   "v_app_show_order_tmp.ordermk," +
                   "v_app_show_order_tmp.ordermode," +
                   "v_app_show_order_tmp.orderseq," +
                   "v_app_show_order_tmp.tshowmodeid," +
                   "v_app_show_order_tmp.ordermodeName," +
                   "v_app_show_order_tmp.qrytp," +
                   "v_app_show_order_tmp.gid," +
                   "v_app_show_order_tmp.colnm," +
                   "v_app_show_order_tmp.collb," +
                   "v_app_show_order_tmp.coldt," +
                   "v_app_show_order_tmp.displaymk," +
                   "v_app_show_order_tmp.qrymk," +
                   "v_app_show_order_tmp.sortmk," +
                   "v_app_show_order_tmp.comm," +
                   "v_app_show_order_tmp.category_id," +
                   "v_app_show_order_tmp.pk," +
                   "v_app_show_order_tmp.lov_dtp," +
                   "v_app_show_order_tmp.column_seq " +
                   "FROM v_app_show_order_tmp");
  }

  public ArrayList getTmpShowOrderById(String id) throws TmpShowOrderDAOException,ConnectionDAOException
  {
    getConnection();
    ArrayList al = new ArrayList();
    try
    {
      log.info("TmpShowOrderDAO.getTmpShowOrderById().PrepareSQL = SELECT colid,ordermk,ordermode,orderseq,tshowmodeid,ordermodeName,qrytp,gid,colnm,collb,coldt,displaymk,qrymk,sortmk,comm,category_id,pk,lov_dtp,column_seq FROM v_app_show_order_tmp WHERE colid = ?  AND tshowmodeid = ? ");

      stmt = conn.prepareStatement(
             "SELECT " +
             "colid," +
             "ordermk," +
             "ordermode," +
             "orderseq," +
             "tshowmodeid," +
             "ordermodeName," +
             "qrytp," +
             "gid," +
             "colnm," +
             "collb," +
             "coldt," +
             "displaymk," +
             "qrymk," +
             "sortmk," +
             "comm," +
             "category_id," +
             "pk," +
             "lov_dtp," +
             "column_seq " +
             "FROM v_app_show_order_tmp " +
             "WHERE " +
             "colid = ?  " +
             "AND tshowmodeid = ? ");

      stmt.setString(1, id);
      stmt.setString(2, this.form.getTshowmodeid());
      result = stmt.executeQuery();
      while(result.next())
      {
      TmpShowOrderForm form = new TmpShowOrderForm();
      form.setColid(result.getString("colid"));
      form.setOrdermk(result.getString("ordermk"));
      form.setOrdermode(result.getString("ordermode"));
      form.setOrderseq(result.getString("orderseq"));
      form.setTshowmodeid(result.getString("tshowmodeid"));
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
    }
    catch(SQLException se)
    {
       throw new TmpShowOrderDAOException("[异常分析] 当调用TmpShowOrderDAO.getTmpShowOrderByID(String id)时发生异常:\n" + "[异常分析] 当前SQL语句为:[SELECT colid,ordermk,ordermode,orderseq,tshowmodeid,ordermodeName,qrytp,gid,colnm,collb,coldt,displaymk,qrymk,sortmk,comm,category_id,pk,lov_dtp,column_seq FROM v_app_show_order_tmp WHERE colid = ?  AND tshowmodeid = ? ]\n" + "[异常分析] 当前SQL参数为:[" +  id + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  public ArrayList getTmpShowOrderByCond(String condition) throws TmpShowOrderDAOException,ConnectionDAOException
  {
    return runQuerySql(
                   "SELECT " +
                   "v_app_show_order_tmp.colid," +
                   "v_app_show_order_tmp.ordermk," +
                   "v_app_show_order_tmp.ordermode," +
                   "v_app_show_order_tmp.orderseq," +
                   "v_app_show_order_tmp.tshowmodeid," +
                   "v_app_show_order_tmp.ordermodeName," +
                   "v_app_show_order_tmp.qrytp," +
                   "v_app_show_order_tmp.gid," +
                   "v_app_show_order_tmp.colnm," +
                   "v_app_show_order_tmp.collb," +
                   "v_app_show_order_tmp.coldt," +
                   "v_app_show_order_tmp.displaymk," +
                   "v_app_show_order_tmp.qrymk," +
                   "v_app_show_order_tmp.sortmk," +
                   "v_app_show_order_tmp.comm," +
                   "v_app_show_order_tmp.category_id," +
                   "v_app_show_order_tmp.pk," +
                   "v_app_show_order_tmp.lov_dtp," +
                   "v_app_show_order_tmp.column_seq " +
                   "FROM v_app_show_order_tmp" + condition);
  }

  public ArrayList runQuerySql(String sql) throws TmpShowOrderDAOException,ConnectionDAOException
  {
    getConnection();
    ArrayList al = new ArrayList();
    String querySQL = getQuerySQL(sql,form);
    try
    {
      log.info("TmpShowOrderDAO.runQuerySql().PrepareSQL = "  +  querySQL);
      stmt = conn.prepareStatement(querySQL);
      result = stmt.executeQuery();
      while(result.next())
      {
        TmpShowOrderForm form = new TmpShowOrderForm();
        form.setColid(result.getString("colid"));
        form.setOrdermk(result.getString("ordermk"));
        form.setOrdermode(result.getString("ordermode"));
        form.setOrderseq(result.getString("orderseq"));
        form.setTshowmodeid(result.getString("tshowmodeid"));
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
    }
    catch(SQLException se)
    {
       throw new TmpShowOrderDAOException("[异常分析] 当调用TmpShowOrderDAO.runQuerySql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  public void runUpdateSql(String sql) throws TmpShowOrderDAOException,ConnectionDAOException
  {
    getConnection();
    try
    {
      log.info("TmpShowOrderDAO.runUpdateSql().PrepareSQL = "  +  sql);
      stmt = conn.prepareStatement(sql);
      stmt.executeUpdate();
    }
    catch(SQLException se)
    {
       throw new TmpShowOrderDAOException("[异常分析] 当调用TmpShowOrderDAO.runUpdateSql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
  }

  public String getCountByCond(String condition) throws TmpShowOrderDAOException,ConnectionDAOException
  {
    getConnection();
    String count = "";
    try
    {
      log.info("TmpShowOrderDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_app_show_order_tmp" +  condition);
      stmt = conn.prepareStatement(
		    		"SELECT COUNT(1) FROM v_app_show_order_tmp"  +
		    		condition);
      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      while(result.next())
      {
        count = result.getString(rsmd.getColumnName(1));
      }
    }
    catch(SQLException se)
    {
       throw new TmpShowOrderDAOException("[异常分析] 当调用TmpShowOrderDAO.getCountByCond(String condition)时发生异常:\n" +  "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_app_show_order_tmp" + condition + "]\n" +  "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
    return count;
  }

  public String getCount() throws TmpShowOrderDAOException,ConnectionDAOException
  {
    getConnection();
    String count = "0";
    String countSQL = getCountSQL();
    if(countSQL == null || countSQL.equals(""))
    {
      closeConnection();
      return count;
    }
    try
    {
      log.info("TmpShowOrderDAO.getCount().PrepareSQL = "  +  countSQL);
      stmt = conn.prepareStatement(countSQL);
      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      while(result.next())
      {
        count = result.getString(rsmd.getColumnName(1));
      }
    }
    catch(SQLException se)
    {
       throw new TmpShowOrderDAOException("[异常分析] 当调用TmpShowOrderDAO.getCount()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
    return count;
  }

  public ArrayList simplexResult(String sql) throws TmpShowOrderDAOException,ConnectionDAOException
  {
    getConnection();
    ArrayList al = new ArrayList();
    try
    {
      log.info("TmpShowOrderDAO.simplexResult().PrepareSQL = "  +  sql);
      stmt = conn.prepareStatement(sql);
      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      while(result.next())
      {
        for(int i = 0;i < rsmd.getColumnCount();i++)
        {
          al.add(result.getString(i+1));
        }
      }
    }
    catch(SQLException se)
    {
       throw new TmpShowOrderDAOException("[异常分析] 当调用TmpShowOrderDAO.simplexResult(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
    return al;
  }

  public ArrayList multiResult(String sql) throws TmpShowOrderDAOException,ConnectionDAOException
  {
    getConnection();
    ArrayList al = new ArrayList();
    try
    {
      log.info("TmpShowOrderDAO.multiResult().PrepareSQL = "  +  sql);
      stmt = conn.prepareStatement(sql);
      result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
      int columnCount = rsmd.getColumnCount();
      while(result.next())
      {
        String[] bean = new String[columnCount];
        for(int i = 0;i < columnCount;i++)
        {
          bean[i] = result.getString(i + 1);
        }
        al.add(bean);
      }
    }
    catch(SQLException se)
    {
       throw new TmpShowOrderDAOException("[异常分析] 当调用TmpShowOrderDAO.multiResult(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
    return al;
  }

  public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws TmpShowOrderDAOException,ConnectionDAOException
  {
    String[] outParams = new String[outParamsLength];
    StringBuffer prepareName = new StringBuffer();
    prepareName.append("call ");
    prepareName.append(procedureName);
    for(int i = 0;i < inParams.length + outParamsLength;i++)
    {
      if(i == 0)
        prepareName.append("(");
      prepareName.append("?");
      if(i == inParams.length + outParamsLength - 1)
        prepareName.append(")");
      else
        prepareName.append(",");
    }
    try
    {
       getConnection();
       log.info("TmpShowOrderDAO.callProcedure().PrepareCall = "  +  prepareName.toString());
       cStmt = conn.prepareCall(prepareName.toString());
       for(int i = 0;i < inParams.length;i++)
       {
         cStmt.setString(i + 1,inParams[i]);
       }
       for(int i = 0;i < outParamsLength;i++)
       {
         cStmt.registerOutParameter(inParams.length + i + 1,java.sql.Types.VARCHAR);
       }
       cStmt.execute();
       for(int i = 0;i < outParamsLength;i++)
       {
         outParams[i] = cStmt.getString(inParams.length + i + 1) == null?"":cStmt.getString(inParams.length + i + 1);
       }
    }
    catch(SQLException se)
    {
       throw new TmpShowOrderDAOException("[异常分析] 当调用TmpShowOrderDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeCallableStatement();
      closeConnection();
    }
    return outParams;
  }
}
