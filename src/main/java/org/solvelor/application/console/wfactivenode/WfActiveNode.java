/*
 * Wraps active workflow node records: create, store and remove hand the form given at construction
 * to a lazily built WfActiveNodeDAO. The query methods assemble SQL text against the v_wf_acnode
 * view and the wf_ac_oper operator table and run it through the same DAO. String values spliced
 * into that SQL pass through escapeSql first. Every DAO or connection failure is rethrown as
 * WfActiveNodeException carrying the cause's text. The DAO is created on first use and kept, so it
 * stays bound to the form the object held then.
 */
package org.solvelor.application.console.wfactivenode;

import java.util.ArrayList;

import org.solvelor.application.console.wfactivenode.bean.WfActiveNodeForm;
import org.solvelor.application.console.wfactivenode.dao.WfActiveNodeDAO;
import org.solvelor.application.console.wfactivenode.dao.WfActiveNodeDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 文件名：WfActiveNode.java
 * 功能说明：
 * <pre>
 * 业务部件类WfActiveNode。
 * </pre>
 */

public class WfActiveNode{

   /**
    * 业务数据定义。
    * <pre>
    * 业务数据类：WfActiveNodeForm。
    * 业务DAO类：WfActiveNodeDAO。
    * </pre>
    */
   private WfActiveNodeForm form=null;
   /**
    * Built once by getDAO and reused by every later call on this object.
    */
   private WfActiveNodeDAO dao=null;

   /**
    * 无参构造。
    */
   public WfActiveNode() {form=new WfActiveNodeForm();}
   
   /**
    * 有参构造。
    * @param form 入参。
    */
   public WfActiveNode(WfActiveNodeForm form) {this.form=form;}

   /**
    * 对拼入SQL字符串常量的值转义单引号。
    */
   private static String escapeSql(String value) {
      // Doubles each single quote so the value stays inside its '...' literal, e.g. a'b becomes
      // a''b; null stays null, and StringBuffer.append then writes the text "null".
      return value==null ? null : value.replace("'", "''");
   }

   /**
    * 获得DAO类方法。
    *
    * @return WfActiveNodeDAO
    * @exception WfActiveNodeException
    */
   protected WfActiveNodeDAO getDAO() throws WfActiveNodeException {
      // The form field is read only here, so an object built with the no-argument constructor
      // hands a freshly constructed WfActiveNodeForm to its DAO.
      if (dao==null) {
         try {
            dao=new WfActiveNodeDAO(form);
         }
         catch (ConnectionDAOException ce) {
            throw new WfActiveNodeException(ce.toString());
         }
      }
      return dao;
   }

   /**
    * 创建WFACTIVENODE业务表记录
    *
    * @exception WfActiveNodeException
    */
   public void create() throws WfActiveNodeException {
      try {
         getDAO().create();
      }
      catch (WfActiveNodeDAOException te) {
         throw new WfActiveNodeException(te);
      }
      catch (ConnectionDAOException ce) {
         throw new WfActiveNodeException(ce);
      }
   }


   /**
    * 更新WFACTIVENODE业务表记录。
    *
    * @exception WfActiveNodeException
    */
   public void store() throws WfActiveNodeException {
      try {
         getDAO().store();
      }
      catch (WfActiveNodeDAOException te) {
         throw new WfActiveNodeException(te);
      }
      catch (ConnectionDAOException ce) {
         throw new WfActiveNodeException(ce);
      }
   }


   /**
    * 删除WFACTIVENODE业务表记录。
    *
    * @exception WfActiveNodeException
    */
   public void remove() throws WfActiveNodeException {
      try {
         getDAO().remove();
      }
      catch (WfActiveNodeDAOException te) {
         throw new WfActiveNodeException(te);
      }
      catch (ConnectionDAOException ce) {
         throw new WfActiveNodeException(ce);
      }
   }


   /**
    * 读取WFACTIVENODE业务表全部记录方法。
    *
    * @return ArrayList
    * @exception WfActiveNodeException
    */
   public ArrayList getAllWfActiveNode() throws WfActiveNodeException {
      // The empty list is replaced by the DAO result; on failure the method throws instead of
      // returning it.
      ArrayList al=new ArrayList();
      try {
         al=getDAO().getAllWfActiveNode();
      }
      catch (WfActiveNodeDAOException te) {
         throw new WfActiveNodeException(te);
      }
      catch (ConnectionDAOException ce) {
         throw new WfActiveNodeException(ce);
      }
      return al;
   }

   
   /**
    * 获取未处理的实例个数。
    * @param activeNodeOperId 待办人id
    * @param wfcode 流程编号
    * @return String
    * @exception WfActiveNodeException
    */
    public String getWfActiveNodeCountByUserIdAndWfcode(String activeNodeOperId,String wfcode) throws WfActiveNodeException
    {
        // Counts by fetching the full matching list and returning its size as text, e.g. three
        // rows give "3".
        String count = "0";
        ArrayList al =  getWfActiveNodeByUserIdAndWfcode(activeNodeOperId,wfcode);
        count = String.valueOf(al.size());
        return count;
    }
    
    
    /**
     * 获取指定待办人的全部激活节点。
     * @param activeNodeOperId 待办人id
     * @throws WfActiveNodeException
     */
    public ArrayList getWfActiveNodeByUserId(String activeNodeOperId)throws WfActiveNodeException
    {
        // An empty wfcode skips the prefix filter, so every active node assigned to the operator
        // is returned.
        return getWfActiveNodeByUserIdAndWfcode(activeNodeOperId, "");
    }
    
    /**
     * 获取指定待办人、按流程编号前缀过滤的激活节点，按开始时间倒序。
     * @param activeNodeOperId 待办人id
     * @param wfcode 流程编号
     * @throws WfActiveNodeException
     */
    public ArrayList getWfActiveNodeByUserIdAndWfcode(String activeNodeOperId,String wfcode)throws WfActiveNodeException
    {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
    	sb.append(" SELECT *  ");
    	sb.append(" FROM v_wf_acnode ");
    	// The EXISTS subquery keeps a view row only if wf_ac_oper has a row for the same acnodeid
    	// and this operator, without repeating the row when several operator rows match, as a join
    	// would.
    	sb.append("  t  where exists(");
    	sb.append("         select 'x' from wf_ac_oper b");
    	sb.append("         where b.acnodeid  = t.acnodeid");
    	sb.append("        and b.nodeoperid = '");
    	sb.append(escapeSql(activeNodeOperId));
    	sb.append("'");
    	sb.append("          )");
    	// The filter is added after the EXISTS closes, so it applies to the view row; wfcode "AB"
    	// becomes LIKE 'AB%' and matches "AB01", and since only quotes are doubled, % and _ in
    	// wfcode keep their LIKE meaning.
    	if (wfcode!=null&&!wfcode.equals(""))
        {
    	    sb.append(" AND wfcode like '");
    	    sb.append(escapeSql(wfcode));
    	    sb.append("%'");
        }
    	// ORDER BY goes last so it follows the optional filter; the newest begintime comes first.
    	sb.append(" order by begintime desc");
    	 
        try {
            al=getDAO().runQuerySql(sb.toString());
         }
         catch (WfActiveNodeDAOException te) {
            throw new WfActiveNodeException(te);
         }
         catch (ConnectionDAOException ce) {
            throw new WfActiveNodeException(ce);
         }
        return al;
    }
    
    /**
     * 根据流程实例ID获得激活节点的ACNODEID
     * @param wfinstid
     * @return String
     * @throws WfActiveNodeException
     */
    public String getTEMPActiveNode(String wfinstid)throws WfActiveNodeException
    {
    	// Returns the acnodeid of the first row for the instance, or "" when there is none; the
    	// query has no ORDER BY, so with several rows the pick depends on the order the database
    	// returns.
    	String id="";
    	ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
    	sb.append(" SELECT *  ");
    	sb.append(" FROM v_wf_acnode ");
    	sb.append(" t where wfinstid = '");
    	sb.append(escapeSql(wfinstid));
    	sb.append("'");
    	
    	try {
            al=getDAO().runQuerySql(sb.toString());
         }
         catch (WfActiveNodeDAOException te) {
            throw new WfActiveNodeException(te);
         }
         catch (ConnectionDAOException ce) {
            throw new WfActiveNodeException(ce);
         }
         if(al.size()>0)
         {
        	 // This local form shadows the field, so the object's own form and DAO are left
        	 // untouched.
        	 WfActiveNodeForm form = (WfActiveNodeForm)al.get(0);
        	 id=form.getAcnodeid();
         }
    	return id;
    }

    /**
     * 获取指定用户的激活节点
     * @param wfinstid
     * @param userId
     * @throws WfActiveNodeException
     */
    public ArrayList getActiveNode(String wfinstid,String userId)throws WfActiveNodeException
    {
        // Matches rows of one workflow instance that also have a wf_ac_oper entry for the given
        // user, with both values compared exactly.
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
    	sb.append(" SELECT *  ");
    	sb.append(" FROM v_wf_acnode ");
    	sb.append(" t where wfinstid = '");
    	sb.append(escapeSql(wfinstid));
    	sb.append("'");
    	sb.append(" and exists(select 'x' from wf_ac_oper a ");
    	sb.append("             where a.acnodeid = t.acnodeid and a.nodeoperid = '");
    	sb.append(escapeSql(userId));
    	sb.append("')");
        try {
            al=getDAO().runQuerySql(sb.toString());
         }
         catch (WfActiveNodeDAOException te) {
            throw new WfActiveNodeException(te);
         }
         catch (ConnectionDAOException ce) {
            throw new WfActiveNodeException(ce);
         }
        return al;
    }
    
    
    /**
     * 根据acnodeid获取  WFACTIVENODE 对应记录。
     * @param acnodeid
     * @throws WfActiveNodeException
     */
    public ArrayList getWfActiveNodeByAcnodeid(String acnodeid)throws WfActiveNodeException
    {
       ArrayList al = new ArrayList();
       StringBuffer sb = new StringBuffer();
	   sb.append(" SELECT *  ");
	   sb.append(" FROM v_wf_acnode ");
	   // WHERE 1 = 1 lets each condition start with AND; getWfActiveNodeByID builds the same text,
	   // so the two methods return the same rows.
	   sb.append(" WHERE 1 = 1 ");
	   sb.append(" AND acnodeid = '");
	   sb.append(escapeSql(acnodeid));
	   sb.append("'");
        try {
            al=getDAO().runQuerySql(sb.toString());
         }
         catch (WfActiveNodeDAOException te) {
            throw new WfActiveNodeException(te);
         }
         catch (ConnectionDAOException ce) {
            throw new WfActiveNodeException(ce);
         }
        return al;
    }
    
    
    /**
     * 根据acnodeid获取  WFACTIVENODE 对应记录。
     * @param acnodeid
     * @throws WfActiveNodeException
     */
    public ArrayList getWfActiveNodeByID(String acnodeid)throws WfActiveNodeException
    {
       ArrayList al = new ArrayList();
       StringBuffer sb = new StringBuffer();
	   sb.append(" SELECT *  ");
	   sb.append(" FROM v_wf_acnode ");
	   sb.append(" WHERE 1 = 1 ");
	   sb.append(" AND acnodeid = '");
	   sb.append(escapeSql(acnodeid));
	   sb.append("'");
        try {
            al=getDAO().runQuerySql(sb.toString());
         }
         catch (WfActiveNodeDAOException te) {
            throw new WfActiveNodeException(te);
         }
         catch (ConnectionDAOException ce) {
            throw new WfActiveNodeException(ce);
         }
        return al;
    }

    /**
     * 根据acnodeid删除  WFACTIVENODE 对应记录。
     * @param acnodeid
     * @throws WfActiveNodeException
     */
    public void removeByAcnodeid(String acnodeid)throws WfActiveNodeException
    {
       StringBuffer sb = new StringBuffer();
       // Deletes from the wf_acnode table itself rather than the v_wf_acnode view the queries
       // read; this method returns nothing, so callers cannot tell how many rows were removed.
       sb.append("  DELETE FROM wf_acnode ");
	   sb.append(" WHERE 1 = 1 ");
	   sb.append(" AND acnodeid = '");
	   sb.append(escapeSql(acnodeid));
	   sb.append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
         }
         catch (WfActiveNodeDAOException te) {
            throw new WfActiveNodeException(te);
         }
         catch (ConnectionDAOException ce) {
            throw new WfActiveNodeException(ce);
         }
    }

}
