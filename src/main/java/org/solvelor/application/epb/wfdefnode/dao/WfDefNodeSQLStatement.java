/*
 * Holds the SQL text for persisting and reading workflow definition nodes. Writes go to the
 * wf_defnode table. Reads go to the v_wf_defnode view, which returns the table columns plus extra
 * name and value columns. Callers bind parameters by position, so any change to a column list must
 * be matched in the code that binds or reads it.
 */
package org.solvelor.application.epb.wfdefnode.dao;

public abstract interface WfDefNodeSQLStatement {
  /**
   * Binds 19 values in the listed column order. wfnodeid is not among them, so its value is not
   * supplied by this statement.
   */
  public static final String INSERT_WFDEFNODE = 
    "INSERT INTO wf_defnode (appdatastateId,crtoperid,crtopernm,crtopersessid,crttime,endnodemark,jumpmark,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,multidatamark,multiopernexusId,nodecd,nodeopercatgoryid,routermark,sortseq,wfid,wfnodename) " +
    "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * The first 19 placeholders follow the same column order as the insert. The 20th placeholder, in
   * the WHERE clause, is the wfnodeid of the row to change.
   */
  public static final String UPDATE_WFDEFNODE = 
    "UPDATE wf_defnode " +
    "SET " +
    "appdatastateId = ? ," +
    "crtoperid = ? ," +
    "crtopernm = ? ," +
    "crtopersessid = ? ," +
    "crttime = ? ," +
    "endnodemark = ? ," +
    "jumpmark = ? ," +
    "lstchgoperid = ? ," +
    "lstchgopernm = ? ," +
    "lstchgopersessid = ? ," +
    "lstchgtime = ? ," +
    "multidatamark = ? ," +
    "multiopernexusId = ? ," +
    "nodecd = ? ," +
    "nodeopercatgoryid = ? ," +
    "routermark = ? ," +
    "sortseq = ? ," +
    "wfid = ? ," +
    "wfnodename = ? " +
    "WHERE " +
    "wfnodeid = ? ";

  /**
   * Has no WHERE clause, so any row restriction must be appended by the code that uses it.
   */
  public static final String DELETE_WFDEFNODE = 
    "DELETE FROM wf_defnode";

  /**
   * Returns the 20 stored columns, including wfnodeid, followed by 9 descriptive columns from the
   * view, 29 in all, each qualified with the view name.
   */
  public static final String SELECT_ALL_WFDEFNODE = 
    "SELECT v_wf_defnode.appdatastateId,v_wf_defnode.crtoperid,v_wf_defnode.crtopernm,v_wf_defnode.crtopersessid,v_wf_defnode.crttime,v_wf_defnode.endnodemark,v_wf_defnode.jumpmark," +
    			"v_wf_defnode.lstchgoperid,v_wf_defnode.lstchgopernm,v_wf_defnode.lstchgopersessid,v_wf_defnode.lstchgtime,v_wf_defnode.multidatamark,v_wf_defnode.multiopernexusId," +
    			"v_wf_defnode.nodecd,v_wf_defnode.nodeopercatgoryid,v_wf_defnode.routermark,v_wf_defnode.sortseq,v_wf_defnode.wfid,v_wf_defnode.wfnodeid,v_wf_defnode.wfnodename," +
                "v_wf_defnode.appdatastatename,v_wf_defnode.nodeopercatgoryname,v_wf_defnode.multidatamarkName,v_wf_defnode.multidatamarkvalue,v_wf_defnode.routermarkname,v_wf_defnode.multiopernexusname,v_wf_defnode.endnodemarkvalue,v_wf_defnode.jumpmarkname,v_wf_defnode.endnodemarkName " + 
    "FROM v_wf_defnode";

  /**
   * Returns the same 29 columns as the select-all query, unqualified, for the single node whose
   * wfnodeid is bound to the one placeholder.
   */
  public static final String SELECT_WFDEFNODE_BYID = 
    "SELECT appdatastateId,crtoperid,crtopernm,crtopersessid,crttime,endnodemark,jumpmark,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,multidatamark,multiopernexusId,nodecd,nodeopercatgoryid,routermark,sortseq,wfid,wfnodeid,wfnodename,appdatastatename,nodeopercatgoryname,multidatamarkName,multidatamarkvalue,routermarkname,multiopernexusname,endnodemarkvalue,jumpmarkname,endnodemarkName " + 
    "FROM v_wf_defnode " + 
    "WHERE wfnodeid = ? ";

  /**
   * Counts rows in the view rather than the table.
   */
  public static final String COUNT_ALL_WFDEFNODE = 
    "SELECT COUNT(1) FROM v_wf_defnode";
}
