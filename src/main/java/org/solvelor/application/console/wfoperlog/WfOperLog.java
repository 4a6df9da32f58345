/*
 * Wraps a WfOperLogDAO around a WfOperLogForm to write workflow operation-log rows and to read
 * them back by instance and node. The DAO is built lazily on the first call that needs it and is
 * then reused, so every later call works with the form that was held when the DAO was created. The
 * create, store and remove methods delegate straight to the DAO. The query and delete methods
 * assemble SQL text with single quotes escaped, then hand it to the DAO's query, condition or
 * update methods. getUpAcNodeOperLog builds on getUpAcNodeLog, and getAllWfOperLogCount builds on
 * getAllWfOperLog.
 */
package org.solvelor.application.console.wfoperlog;

import java.util.ArrayList;

import org.solvelor.application.console.wfoperlog.bean.WfOperLogForm;
import org.solvelor.application.console.wfoperlog.dao.WfOperLogDAO;
import org.solvelor.application.console.wfoperlog.dao.WfOperLogDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Operation log access bound to one form. DAO and connection errors are always rethrown as
 * WfOperLogException.
 */
public class WfOperLog
{
   /**
    * Form handed to the DAO when it is first built; only the constructors assign it.
    */
   private WfOperLogForm form = null;
   /**
    * Created on demand by getDAO and kept for the life of this object, so all calls share one DAO
    * instance.
    */
   private WfOperLogDAO dao = null;
   /**
    * An empty form is enough for the query methods, which take their values as arguments.
    */
   public WfOperLog()
   {
       form = new WfOperLogForm();
   }
   public WfOperLog( WfOperLogForm form )
   {
       this.form = form;
   }

   /*
    * 转义SQL字符串字面量中的单引号
    */
   private static String escapeSql( String value )
   {
       // A null value stays null, and StringBuffer.append then writes the text null, so the query
       // compares the column against the literal 'null'.
       if (value == null)
       {
           return null;
       }
       // Doubling each quote keeps the value inside its SQL literal, so O'Neil becomes O''Neil.
       return value.replace("'", "''");
   }

   /*
    * 获得 数据库操作对象
    */
   protected WfOperLogDAO getDAO()
          throws WfOperLogException
   {
       // Only the first call builds the DAO. A failed build leaves dao null, so the next call
       // tries again.
       if (dao == null )
       {
            try
             {
            	dao = new WfOperLogDAO( form );
             }
            catch ( ConnectionDAOException ce )
            {
                // Only the exception's text is carried into the new exception, not the exception
                // object itself.
                throw new WfOperLogException( ce.toString() );
            }
       }
       return dao;
   }
   /*
    * 插入数据
    */
   public void create()
       throws WfOperLogException
          {
              try
              {
                  // The DAO was built from the form held at its first creation, so the form must
                  // be filled in before this or any earlier getDAO call.
                  getDAO().create();
              }
              catch(WfOperLogDAOException te )
              {
                  throw new WfOperLogException( te );
              }
              catch(ConnectionDAOException ce)
              {
                  throw new WfOperLogException( ce );

              }
          }

          /*
           * 更新数据
           */
          public void store()
              throws WfOperLogException
                 {
                     try
                     {
                         getDAO().store();
                     }
                     catch(WfOperLogDAOException te )
                     {
                         throw new WfOperLogException( te );
                     }
                     catch(ConnectionDAOException ce)
                     {
                         throw new WfOperLogException( ce );

                     }
                 }

                 /*
                  * 删除数据
                  */
                 public void remove()
                     throws WfOperLogException
                        {
                            try
                            {
                                getDAO().remove();
                            }
                            catch(WfOperLogDAOException te )
                            {
                                throw new WfOperLogException( te );
                            }
                            catch(ConnectionDAOException ce)
                            {
                                throw new WfOperLogException( ce );

                            }
                        }

                        /*
                         *  找出所有数据
                         */
                        public ArrayList getAllWfOperLog()
                            throws WfOperLogException
                            {
                                // The empty list is always replaced by the DAO result.
                                ArrayList al  = new ArrayList();
                                try
                                {
                                      // Whatever paging or filtering the DAO applies to this list
                                      // also limits the count that getAllWfOperLogCount reports.
                                      al = getDAO().getAllWfOperLog();
                                      return al;
                                }
                                catch(WfOperLogDAOException te )
                                {
                                    throw new WfOperLogException( te );
                                }
                                catch(ConnectionDAOException ce)
                                {
                                    throw new WfOperLogException( ce );

                                }
                            }

     /*
      *  取所有数据数量: the number of rows getAllWfOperLog returns (all of them on an unpaged form)
      */
     public String getAllWfOperLogCount() throws WfOperLogException
                            {
                                // Loads the full list just to measure it, so each call runs the
                                // whole query; a list of 3 rows yields "3".
                                return String.valueOf(getAllWfOperLog().size());
                            }

     /*
      *  取某一实例某一节点的历史处理信息
      *  @param wfinstid String 流程实例ID
      *  @param wfnodeid String 所关联的节点
      *  @return ArrayList 历程实例某节点的处理信息
      */
     public ArrayList getWfOperLog(String wfinstid, String wfnodeid) throws WfOperLogException
                             {
                                 ArrayList al  = new ArrayList();
                                 StringBuffer sb = new StringBuffer();
                                 sb.append(" SELECT *  ");
                                 sb.append(" FROM v_wf_oper_instlog ");
                                 // 1 = 1 is always true, so each following condition can start
                                 // with AND.
                                 sb.append(" WHERE 1 = 1 ");
                                 sb.append( " AND wfinstid = '");
                                 // The instance id is escaped before it goes between the quotes; a
                                 // null id matches rows whose value is the text null.
                                 sb.append(escapeSql(wfinstid));
                                 sb.append("'" );
                                 sb.append( " AND wfnodeid = '");
                                 sb.append(escapeSql(wfnodeid));
                                 sb.append("'" );
                                 try
                                 {
                                       // The statement is complete here and runs as written,
                                       // unlike getUpAcNodeLog, which passes only a WHERE clause.
                                       al = getDAO().runQuerySql(sb.toString());
                                       return al;
                                 }
                                 catch(WfOperLogDAOException te )
                                 {
                                     throw new WfOperLogException( te );
                                 }
                                 catch(ConnectionDAOException ce)
                                 {
                                     throw new WfOperLogException( ce );

                                 }
                             }

        /*
         *  取某一实例某一上个节点的历史处理信息
         *  @param wfinstid String 流程实例ID
         *  @return ArrayList 历程实例某节点的处理信息
         */
        public ArrayList getUpAcNodeLog(String wfinstid) throws WfOperLogException
                                {
                                    ArrayList al  = new ArrayList();
                                    StringBuffer sb = new StringBuffer();
                                    // Selects log rows whose acnodeid is the upnodeacid of some
                                    // wf_acnode row in the given instance, which are the rows of
                                    // nodes directly upstream of that instance's nodes.
                                    sb.append(" WHERE EXISTS (SELECT 'x'");
                                    sb.append(" FROM wf_acnode a");
                                    // The subquery refers to v_wf_oper_instlog by name, so the
                                    // statement the DAO builds around this clause must expose that
                                    // name.
                                    sb.append(" WHERE a.upnodeacid = v_wf_oper_instlog.acnodeid");
                                    sb.append(" AND a.wfinstid = '");
                                    sb.append(escapeSql(wfinstid));
                                    sb.append("')");

                                    try
                                    {
                                          // Only the condition text is passed; the DAO supplies
                                          // the SELECT and FROM parts.
                                          al = getDAO().getWfOperLogByCond(sb.toString());
                                          return al;
                                    }
                                    catch(WfOperLogDAOException te )
                                    {
                                        throw new WfOperLogException( te );
                                    }
                                    catch(ConnectionDAOException ce)
                                    {
                                        throw new WfOperLogException( ce );

                                    }
                                }

        /*
         *  取某一实例某一上个节点的某一操作的历史处理信息
         *  @param wfinstid String 流程实例ID
         *  @return String 上个节点的操作ID
         */
        public String getUpAcNodeOperLog(String wfinstid) throws WfOperLogException
                                {
                                    ArrayList al  = new ArrayList();
                                    // The empty string is returned when no upstream log row
                                    // exists, so callers can tell "none" from a found id without a
                                    // null check.
                                    String operId = "";
                                    try
                                    {
                                          // Any failure is wrapped a second time, so the exception
                                          // that reaches the caller has the original
                                          // WfOperLogException as its cause.
                                          al = getUpAcNodeLog(wfinstid);
                                          if (al.size()>0)
                                          { operId = ((WfOperLogForm) al.get(0)).getNodeoperid(); }
                                          return operId;
                                    }
                                    catch(WfOperLogException te )
                                    { throw new WfOperLogException( te ); }
                                }
         /*
           *  删除与某一上个节点的某一操作的节点操作历程
           *  @param dataid String 数据ID
           *  @param operid String 上个节点操作历程操作ID
           */
          public void removeByOperid(String dataid,String operid) throws WfOperLogException
                                  {
                                      StringBuffer sb = new StringBuffer();
                                      // Deletes operation-log rows of nodes that belong to an
                                      // instance linked to dataid in WF_INST_APPDATA, limited to
                                      // rows whose NODEOPERID equals operid.
                                      sb.append(" DELETE FROM WF_OPER_INSTLOG");
                                      // This outer EXISTS matches a log row to the node log
                                      // through its ACNODEID.
                                      sb.append(" WHERE EXISTS (SELECT 'x' FROM WF_NODE_INSTLOG A WHERE A.ACNODEID = WF_OPER_INSTLOG.ACNODEID");
                                      // This inner EXISTS ties that node's instance to the given
                                      // data id.
                                      sb.append(" AND EXISTS (SELECT 'x' FROM WF_INST_APPDATA B WHERE B.WFINSTID = A.WFINSTID AND B.DATAID = '");
                                      sb.append(escapeSql(dataid));
                                      sb.append("'))");
                                      sb.append("AND WF_OPER_INSTLOG.NODEOPERID = '");
                                      sb.append(escapeSql(operid));
                                      sb.append("'");
                                      try
                                      {
                                            // The DAO runs the statement directly as written, and
                                            // the number of rows deleted is not returned to the
                                            // caller.
                                            getDAO().runUpdateSql(sb.toString());
                                      }
                                      catch(WfOperLogDAOException te )
                                      { throw new WfOperLogException( te ); }
                                      catch(ConnectionDAOException ce)
                                      { throw new WfOperLogException( ce );  }
                                  }
}
