/*
 * Controls history records of workflow instances by handing a WfInstLogHisForm to a
 * WfInstLogHisDAO and turning its DAO and connection exceptions into WfInstLogHisException. The
 * create, store and remove calls act on the form's data. The query methods assemble SQL text over
 * the v_his_wf_instlog view and pass it to runQuerySql. The DAO is created on first use and then
 * reused, so it is bound to the form held at that moment.
 */
package org.solvelor.application.console.wfinstloghis;

import java.util.ArrayList;

import org.solvelor.application.console.wfinstloghis.bean.WfInstLogHisForm;
import org.solvelor.application.console.wfinstloghis.dao.WfInstLogHisDAO;
import org.solvelor.application.console.wfinstloghis.dao.WfInstLogHisDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 工作流实例关联信息历史模块控制类
 */
 
public class WfInstLogHis  {

  /**
   * Record data for DAO operations; the no-argument constructor supplies an empty form, which list
   * and query calls then run with.
   */
  private WfInstLogHisForm form = null;
  /**
   * Built lazily by getDAO; null until the first operation.
   */
  private WfInstLogHisDAO dao = null;

  /**
   * 建立工作流实例关联信息历史模块控制类
   */
  public WfInstLogHis() {
      form = new WfInstLogHisForm();
  } 
  
  /**
   * 建立工作流实例关联信息历史模块控制类
   * @param form WfInstLogHisForm对象
   */
  public WfInstLogHis(WfInstLogHisForm form) {
      this.form = form;
  }

  /**
   * 获得WfInstLogHisDAO对象
   * @return WfInstLogHisDAO 工作流实例关联信息历史模块数据库DAO对象
   * @throws WfInstLogHisException 工作流实例关联信息历史模块异常
   */
  protected WfInstLogHisDAO getDAO() throws WfInstLogHisException
  { if(dao != null) return dao;
  	else
  	{
      try
      {
        // A connection failure while building the DAO becomes a WfInstLogHisException carrying its
        // text. dao stays null, so the next call tries again.
        dao = new WfInstLogHisDAO(form);
        return dao;
      }
      catch(ConnectionDAOException ce)
      {
        throw new WfInstLogHisException(ce.toString()
          );
      }
    }
  }

    /**
     * 创建工作流实例关联信息历史模块记录
     * @throws WfInstLogHisException 工作流实例关联信息历史模块创建异常
     */
    public void create() throws WfInstLogHisException
    { try
      {
         getDAO().create();
                }
     catch(WfInstLogHisDAOException te)
     {
      throw new WfInstLogHisException(te);
     }
     catch(ConnectionDAOException ce)
     {
      throw new WfInstLogHisException(ce);
     }
    }

    /**
     * 更新工作流实例关联信息历史模块记录
     * @throws WfInstLogHisException 工作流实例关联信息历史模块更新异常
     */
    public void store()throws WfInstLogHisException
    {
        try
         {
          getDAO().store();
        }
     catch(WfInstLogHisDAOException te)
     {
       throw new WfInstLogHisException(te);
     }
     catch(ConnectionDAOException ce)
     {
       throw new WfInstLogHisException(ce);
     }
    }

    /**
     * 删除工作流实例关联信息历史模块记录
     * @throws WfInstLogHisException 工作流实例关联信息历史模块删除异常
     */
    public void remove() throws WfInstLogHisException
    {
        try
         {
          getDAO().remove();
        }
     catch(WfInstLogHisDAOException te)
     {
       throw new WfInstLogHisException(te);
     }
     catch(ConnectionDAOException ce)
     {
       throw new WfInstLogHisException(ce);
     }
    }

   
    public ArrayList getAllWfInstLogHis() throws WfInstLogHisException
    { ArrayList al = new ArrayList();
      try
      {
          // The empty list made above is replaced by the DAO result; on failure nothing is
          // returned because the exception propagates.
          al = getDAO().getAllWfInstLogHis();
      }
     catch(WfInstLogHisDAOException te)
     {
       throw new WfInstLogHisException(te);
     }
     catch(ConnectionDAOException ce)
     {
       throw new WfInstLogHisException(ce);
     }
     return al;
    }
   
      /**
      * 获取相关的工作流关联信息历史表信息
      * 
      */
   
    public ArrayList getWfInstLogByUserId(String initoperid) throws WfInstLogHisException
    { ArrayList al = new ArrayList();
      
      StringBuffer sb = new StringBuffer();     
      sb.append(" SELECT *  ");
      sb.append(" FROM v_his_wf_instlog ");
      sb.append("  t  ");
      // Matches instances the user started, or instances with any node log whose operator log
      // names the user as nodeoperid, newest end time first.
      sb.append(" where (t.initoperid = '");
      // Quotes are doubled before the id is placed in the literal; a null id goes through
      // StringBuffer.append as the text null.
      sb.append(escapeSql(initoperid));
      sb.append("'  ");
      sb.append("       or exists(select 'x' from his_wf_node_instlog a ");
      sb.append("                 where a.wfinstid = t.wfinstid ");
      sb.append("                 and exists(select 'x' from his_wf_oper_instlog b ");
      sb.append("                            where b.acnodeid = a.acnodeid ");
      sb.append("                            and b.nodeoperid = '");
      sb.append(escapeSql(initoperid));
      sb.append("'         ");
      sb.append("                            ) ");
      sb.append("                 ) ");
      sb.append("        ) ");
      sb.append(" order by t.endtime desc ");

      
      try
      {
          // Rows come back as the DAO builds them; the test class reads each one as a
          // WfInstLogHisForm.
          al = getDAO().runQuerySql(sb.toString());
      }
     catch(WfInstLogHisDAOException te)
     {
       throw new WfInstLogHisException(te);
     }
     catch(ConnectionDAOException ce)
     {
       throw new WfInstLogHisException(ce);
     }
     return al;
    }
   
    public ArrayList getWfInstLogHisByID(String wfinstid) throws WfInstLogHisException
    { ArrayList al = new ArrayList();
      
      StringBuffer sb = new StringBuffer();     
      sb.append(" SELECT *  ");
      sb.append(" FROM v_his_wf_instlog ");
      // 1 = 1 lets every real condition start with AND.
      sb.append(" WHERE 1 = 1 ");
      sb.append(" AND wfinstid = '");
      sb.append(escapeSql(wfinstid));
      sb.append("'");
      
      try
      {
          al = getDAO().runQuerySql(sb.toString());
      }
     catch(WfInstLogHisDAOException te)
     {
       throw new WfInstLogHisException(te);
     }
     catch(ConnectionDAOException ce)
     {
       throw new WfInstLogHisException(ce);
     }
     return al;
    }

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private static String escapeSql(String value)
    {
      // Doubling each single quote keeps the value inside its SQL literal, e.g. O'Neil becomes
      // O''Neil.
      return value == null ? null : value.replace("'", "''");
    }
   
}
