/*
 * Entity for workflow data status log rows. It holds a WfDataOperStatLogForm and forwards create,
 * store, remove and list calls to a WfDataOperStatLogDAO built from that form. The DAO is created
 * lazily on first use and then reused, and DAO and connection exceptions are rethrown as
 * WfDataOperStatLogException. getPostilLog builds its own SQL over the instance-log view and runs
 * it through the same DAO.
 */
package org.solvelor.application.console.wfdataoperstatlog;

import java.util.ArrayList;

import org.solvelor.application.console.wfdataoperstatlog.bean.WfDataOperStatLogForm;
import org.solvelor.application.console.wfdataoperstatlog.dao.WfDataOperStatLogDAO;
import org.solvelor.application.console.wfdataoperstatlog.dao.WfDataOperStatLogDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
* 流程数据流转状态控制系统 的Entity层
*/
public class WfDataOperStatLog {
  private WfDataOperStatLogForm form = null;
  private WfDataOperStatLogDAO dao = null;

  public WfDataOperStatLog() {
    this.form=new WfDataOperStatLogForm();
  }

  public WfDataOperStatLog(WfDataOperStatLogForm form) {
    this.form=form;
  }

  /**
   * Builds the DAO once from the form held at that moment. Every later call returns that same DAO,
   * so it keeps working on that form object.
   */
  protected WfDataOperStatLogDAO getDAO()throws WfDataOperStatLogException{
    if(dao==null){
      try{
        dao=new WfDataOperStatLogDAO(form);
      }catch (ConnectionDAOException ce) {
        throw new WfDataOperStatLogException(ce.toString());
      }
    }
    return dao;
  }

  public void create() throws WfDataOperStatLogException {
      try {
        getDAO().create();
      }catch (WfDataOperStatLogDAOException te) {
        throw new WfDataOperStatLogException(te);
      }catch (ConnectionDAOException ce) {
        throw new WfDataOperStatLogException(ce);
      }
  }

  public void store() throws WfDataOperStatLogException {
      try {
        getDAO().store();
      }catch (WfDataOperStatLogDAOException te) {
        throw new WfDataOperStatLogException(te);
      }catch (ConnectionDAOException ce) {
        throw new WfDataOperStatLogException(ce);
      }
  }

  public void remove() throws WfDataOperStatLogException {
      try {
        getDAO().remove();
      }catch (WfDataOperStatLogDAOException te) {
        throw new WfDataOperStatLogException(te);
      }catch (ConnectionDAOException ce) {
        throw new WfDataOperStatLogException(ce);
      }
  }

  
  
/**
*返回Bean的ArrayList
*/
  public ArrayList getAllWfDataOperStatLog() throws WfDataOperStatLogException {
    ArrayList al = new ArrayList();
      try {
          al=getDAO().getAllWfDataOperStatLog();
      }catch (WfDataOperStatLogDAOException te) {
        throw new WfDataOperStatLogException(te);
      }catch (ConnectionDAOException ce) {
        throw new WfDataOperStatLogException(ce);
      }
      return al;
  }
  
  /**
  *返回某流程实例、某环节、某流转码的批注日志信息列表
  * @param wfinstid 流程实例ID
  * @param nodeoperid  流转码ID(可为空)
  * @param wfnodeid    流程环节ID(可为空)
  */
  public ArrayList getPostilLog(String wfinstid,String wfnodeid,String nodeoperid) throws WfDataOperStatLogException {
	    ArrayList al = new ArrayList();
	    StringBuffer sb=new StringBuffer();
	    sb.append(" SELECT *  ");
	    sb.append(" FROM v_wf_appdata_operstat_instlog ");
	    // "WHERE 1 = 1" lets each filter that follows start with AND, whether or not the optional
	    // filters are added.
	    sb.append(" WHERE 1 = 1 ");
	    // The instance filter is always added; a null wfinstid reaches StringBuffer.append as null
	    // and becomes the text null inside the quotes.
	    sb.append(" AND wfinstid = '").append(escapeSql(wfinstid)).append("'");
	    // An empty or null nodeoperid or wfnodeid adds no condition. Example: arguments ("a'b",
	    // "", "n1") yield WHERE 1 = 1 AND wfinstid = 'a''b' AND nodeoperid = 'n1'.
	    if(nodeoperid!=null && !nodeoperid.equals("")){
	    	sb.append(" AND nodeoperid = '").append(escapeSql(nodeoperid)).append("'");
	    }
	    if(wfnodeid!=null && !wfnodeid.equals("")){
	    	sb.append(" AND wfnodeid = '").append(escapeSql(wfnodeid)).append("'");
	    }
	    // Newest commit time comes first.
	    sb.append(" ORDER BY ");
	    sb.append(" taskcommittime DESC  ");
	    
	      try {
	          al=getDAO().runQuerySql(sb.toString());
	      }catch (WfDataOperStatLogDAOException te) {
	        throw new WfDataOperStatLogException(te);
	      }catch (ConnectionDAOException ce) {
	        throw new WfDataOperStatLogException(ce);
	      }
	      return al;
	  }

  /**
  * 将单引号转义为两个单引号，防止拼接SQL时被注入；null原样返回
  */
  private static String escapeSql(String value) {
	    return value == null ? null : value.replace("'", "''");
  }

}
