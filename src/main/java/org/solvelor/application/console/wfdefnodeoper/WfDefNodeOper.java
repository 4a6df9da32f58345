/*
 * Reads and changes rows of wf_defnode_operclass and its view v_wf_defnode_operclass, through one
 * WfDefNodeOperForm and a lazily created WfDefNodeOperDAO. create, store, remove and
 * getAllWfDefNodeOper call the DAO directly, and the DAO works from the form given at
 * construction. The other methods build Oracle SQL text by concatenation, pass every argument
 * through escapeSql, and run the statement with the DAO's runQuerySql or runUpdateSql. Each DAO or
 * connection failure is rethrown as WfDefNodeOperException, and the query methods return the list
 * the DAO produces.
 */
package org.solvelor.application.console.wfdefnodeoper;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodeoper.bean.WfDefNodeOperForm;
import org.solvelor.application.console.wfdefnodeoper.dao.WfDefNodeOperDAO;
import org.solvelor.application.console.wfdefnodeoper.dao.WfDefNodeOperDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 表单名称:WF_DEFNODE_OPERCLASS
 */
public class WfDefNodeOper {

    /**
     * The form is handed to the DAO when the DAO is first created. The query and delete-by methods
     * take their values as arguments, so an empty default form serves them.
     */
    private WfDefNodeOperForm form = null;
    /**
     * The DAO is created on the first getDAO call and reused by every later call on this instance.
     */
    private WfDefNodeOperDAO dao = null;

    /**
     * 创建一个新的WfDefNodeOper实例.
     */
    public WfDefNodeOper() {
        this.form = new WfDefNodeOperForm();
    }

    /**
     * 创建一个新的WfDefNodeOper实例.
     * @param form 表单
     */
    public WfDefNodeOper(WfDefNodeOperForm form) {
        this.form = form;
    }

    /**
     * 转义SQL字符串字面量中的单引号。
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside its quoted literal: "a'b" becomes
        // "a''b". A null stays null, and StringBuffer.append then writes the text null between the
        // quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 获得操作表数据的DAO的实例，首次调用时创建。
     * @return dao 实例
     * @throws WfDefNodeOperException
     */

    protected WfDefNodeOperDAO getDAO() throws WfDefNodeOperException {

        // If the constructor throws ConnectionDAOException, dao stays null and the next call tries
        // to create it again.
        if (dao == null) {
            try {
                this.dao = new WfDefNodeOperDAO(this.form);
            }
            catch (ConnectionDAOException ce) {
                // Here only the exception text is kept, while the other methods pass the exception
                // itself to WfDefNodeOperException.
                throw new WfDefNodeOperException(ce.toString());
            }
        }
        return this.dao;
    }

    /**
     * 向数据库表中创建记录。
     * @throws WfDefNodeOperException
     */
    public void create() throws WfDefNodeOperException {
        try {
            getDAO().create();
        }
        catch (WfDefNodeOperDAOException te) {
            throw new WfDefNodeOperException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WfDefNodeOperException(ce);
        }
    }

    /**
     * 向数据库表中更新记录。
     * @throws WfDefNodeOperException
     */
    public void store() throws WfDefNodeOperException {
        try {
            getDAO().store();
        }
        catch (WfDefNodeOperDAOException te) {
            throw new WfDefNodeOperException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WfDefNodeOperException(ce);
        }
    }

    /**
     * 从数据库表中删除记录。
     * @throws WfDefNodeOperException
     */
    public void remove() throws WfDefNodeOperException {
        try {
            getDAO().remove();
        }
        catch (WfDefNodeOperDAOException te) {
            throw new WfDefNodeOperException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WfDefNodeOperException(ce);
        }
    }

    /**
     * 从数据库表中取出所有的记录，放入list中。
     * @return 所有记录
     * @throws WfDefNodeOperException
     */

    public ArrayList getAllWfDefNodeOper() throws WfDefNodeOperException {
        // The DAO's result replaces this empty list. The empty list is never returned on failure,
        // because every failure throws.
        ArrayList al = new ArrayList();
        try {
            al = getDAO().getAllWfDefNodeOper();
        }
        catch (WfDefNodeOperDAOException te) {
            throw new WfDefNodeOperException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WfDefNodeOperException(ce);
        }

        return al;

    }

    /**
     * 取出节点已选的操作员分类树中父节点为pDataid的子项，另加"流程发起人"和"上一节点办理人"两项。
     */
    public ArrayList getUserClassDataTreeByNodeId(String wfnodeid, String pDataid) throws WfDefNodeOperException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        // Each tree row is projected onto fixed columns: the node id as a literal, the parent id
        // in both nodeoperclassid and p_dataid, and empty filterstr and wfnodename.
        sb.append(" Select * from(select c.dataid,c.dataname,'");
        sb.append(escapeSql(wfnodeid));
        sb.append("' as wfnodeid,p_dataid as nodeoperclassid ,operclasstype,'' filterstr,'' wfnodename ,p_dataid  ");
        sb.append(" from (select a.classdtlid as dataid,  ");
        // Oracle decode: a detail row whose parent is 0 hangs under its class (operclassid), and
        // any other detail row hangs under its parent detail. Classes and details therefore form
        // one tree.
        sb.append(" decode(a.p_classdtlid, 0, a.operclassid, a.p_classdtlid) as p_dataid,  ");
        sb.append(" a.classdtlname as dataname,'1' as operclasstype  ");
        sb.append(" from v_adm_operclass_data a  ");
        sb.append(" union  ");
        // Class rows from adm_operclass are the roots, with parent 0 and type '0'. Detail rows
        // carry type '1'.
        sb.append(" select b.operclassid, 0, b.operclassnm,'0' from adm_operclass b) c  ");
        // The walk goes upward, because each next row is the parent of the prior one. The result
        // is the start rows plus all their ancestors.
        sb.append(" connect by prior c.p_dataid = c.dataid  ");
        // The walk starts from the type-1 entries stored in wf_defnode_operclass for this node.
        sb.append(" start with exists (select 'x'  ");
        sb.append(" from wf_defnode_operclass t  ");
        sb.append(" where t.dataid = c.dataid  ");
        sb.append(" and t.operclasstype = 1  ");
        sb.append(" and t.wfnodeid = '");
        sb.append(escapeSql(wfnodeid));
        sb.append("')  UNION ");
        // Two fixed rows with dataid 2 and 3 and parent 0 are added at root level. UNION also
        // drops duplicate rows, so an ancestor shared by two chosen entries appears once.
        sb.append(" SELECT 2, '流程发起人', '");
        sb.append(escapeSql(wfnodeid));
        sb.append("', 0, '2', '','', 0");
        sb.append(" FROM dual");
        sb.append(" UNION");
        sb.append(" SELECT 3, '上一节点办理人', '");
        sb.append(escapeSql(wfnodeid));
        sb.append("', 0, '3', '','', 0");
        sb.append(" FROM dual");
        sb.append(" )");
        // Only the children of pDataid are kept. For example, pDataid "0" returns the class rows
        // that lead to chosen entries plus the two fixed rows, with the highest dataid first.
        sb.append("where p_dataid = '");
        sb.append(escapeSql(pDataid));
        sb.append("' ORDER BY dataid DESC");
        try {
            al = getDAO().runQuerySql(sb.toString());
        }
        catch (WfDefNodeOperDAOException te) {
            throw new WfDefNodeOperException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WfDefNodeOperException(ce);
        }

        return al;
    }
    
    /**
     * Lists the view rows for one node, ordered by operclasstype.
     */
    public ArrayList getClassByNodeId(String wfnodeid) throws WfDefNodeOperException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_defnode_operclass ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND wfnodeid = '");
        sb.append(escapeSql(wfnodeid));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" operclasstype ");
        
        try {
            al = getDAO().runQuerySql(sb.toString());
        }
        catch (WfDefNodeOperDAOException te) {
            throw new WfDefNodeOperException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WfDefNodeOperException(ce);
        }

        return al;
    }
    
    /**
     * Builds the same statement as getWfDefNodeOperByNodeoperclassid, so the two return the same
     * rows.
     */
    public ArrayList getWfDefNodeOperByID(String nodeoperclassid) throws WfDefNodeOperException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_defnode_operclass ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND nodeoperclassid = '");
        sb.append(escapeSql(nodeoperclassid));
        sb.append("'");
        
        try {
            al = getDAO().runQuerySql(sb.toString());
        }
        catch (WfDefNodeOperDAOException te) {
            throw new WfDefNodeOperException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WfDefNodeOperException(ce);
        }
        
        return al;
    }
    
    public ArrayList getWfDefNodeOperByNodeoperclassid(String nodeoperclassid) throws WfDefNodeOperException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_defnode_operclass ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND nodeoperclassid = '");
        sb.append(escapeSql(nodeoperclassid));
        sb.append("'");
        
        try {
            al = getDAO().runQuerySql(sb.toString());
        }
        catch (WfDefNodeOperDAOException te) {
            throw new WfDefNodeOperException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WfDefNodeOperException(ce);
        }
        
        return al;
    }
    
    /**
     * Deletes every wf_defnode_operclass row with this nodeoperclassid. Nothing is returned, so
     * the caller does not learn how many rows were removed.
     */
    public void removeByNodeoperclassid(String nodeoperclassid) throws WfDefNodeOperException{
        StringBuffer sb = new StringBuffer();
        sb.append("  DELETE FROM wf_defnode_operclass ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND nodeoperclassid = '");
        sb.append(escapeSql(nodeoperclassid));
        sb.append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
        }
        catch (WfDefNodeOperDAOException te) {
            throw new WfDefNodeOperException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WfDefNodeOperException(ce);
        }
    }
    
    /**
     * Deletes all of a node's rows of one operclasstype. The type is compared as a quoted literal.
     */
    public void removeByWfnodeId(String wfnodeid,String operclasstype) throws WfDefNodeOperException{
        StringBuffer sb = new StringBuffer();
        sb.append("  DELETE FROM wf_defnode_operclass ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND wfnodeid = '");
        sb.append(escapeSql(wfnodeid));
        sb.append("'");
        sb.append(" AND operclasstype = '");
        sb.append(escapeSql(operclasstype));
        sb.append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
        }
        catch (WfDefNodeOperDAOException te) {
            throw new WfDefNodeOperException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WfDefNodeOperException(ce);
        }
    }
    
    /**
     * Builds the same statement as getDataByWfnodeIdAndType: a node's rows of one type, ordered by
     * dataname.
     */
    public ArrayList getUserByCodeAndType(String wfnodeid,String operclasstype) throws WfDefNodeOperException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_defnode_operclass ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND wfnodeid = '");
        sb.append(escapeSql(wfnodeid));
        sb.append("'");
        sb.append(" AND operclasstype = '");
        sb.append(escapeSql(operclasstype));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" dataname ");
        
        try {
            al = getDAO().runQuerySql(sb.toString());
        }
        catch (WfDefNodeOperDAOException te) {
            throw new WfDefNodeOperException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WfDefNodeOperException(ce);
        }
        
        return al;
    }
    
    /**
     * Deletes the pairing of a node with one dataid, whatever its operclasstype.
     */
    public void removeByWfnodeIdAndDataId(String wfnodeid,String dataid) throws WfDefNodeOperException{
        StringBuffer sb = new StringBuffer();
        sb.append("  DELETE FROM wf_defnode_operclass ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND wfnodeid = '");
        sb.append(escapeSql(wfnodeid));
        sb.append("'");
        sb.append(" AND dataid = '");
        sb.append(escapeSql(dataid));
        sb.append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
        }
        catch (WfDefNodeOperDAOException te) {
            throw new WfDefNodeOperException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WfDefNodeOperException(ce);
        }
    }
    
    public ArrayList getDataByWfnodeIdAndType(String wfnodeid,String operclasstype) throws WfDefNodeOperException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_defnode_operclass ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND wfnodeid = '");
        sb.append(escapeSql(wfnodeid));
        sb.append("'");
        sb.append(" AND operclasstype = '");
        sb.append(escapeSql(operclasstype));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" dataname ");
        
        try {
            al = getDAO().runQuerySql(sb.toString());
        }
        catch (WfDefNodeOperDAOException te) {
            throw new WfDefNodeOperException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WfDefNodeOperException(ce);
        }
        
        return al;
    }

    /**
     * 取出节点已选的操作员分类及其所有上级组成的树。
     */
    public ArrayList getUserClassDataTreeByNodeId(String wfnodeid) throws WfDefNodeOperException {
        // Builds the same tree as the two-argument overload, but without the fixed rows, the
        // parent filter or any ORDER BY. It returns the whole ancestor tree of the node's type-1
        // entries, in the order the hierarchical query yields.
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" select c.dataid,c.dataname,'");
        sb.append(escapeSql(wfnodeid));
        sb.append("' as wfnodeid,p_dataid as nodeoperclassid ,operclasstype,'' filterstr,'' wfnodename ,p_dataid  ");
        sb.append("   from (select a.classdtlid as dataid,  ");
        sb.append("                decode(a.p_classdtlid, 0, a.operclassid, a.p_classdtlid) as p_dataid,  ");
        sb.append("                a.classdtlname as dataname,'1' as operclasstype  ");
        sb.append("           from v_adm_operclass_data a  ");
        sb.append("         union  ");
        sb.append("         select b.operclassid, 0, b.operclassnm,'0' from adm_operclass b) c  ");
        sb.append(" connect by prior c.p_dataid = c.dataid  ");
        sb.append("  start with exists (select 'x'  ");
        sb.append("                from wf_defnode_operclass t  ");
        sb.append("               where t.dataid = c.dataid  ");
        sb.append("                 and t.operclasstype = 1  ");
        sb.append("                 and t.wfnodeid = '");
        sb.append(escapeSql(wfnodeid));
        sb.append("')  ");
        try {
            al = getDAO().runQuerySql(sb.toString());
        }
        catch (WfDefNodeOperDAOException te) {
            throw new WfDefNodeOperException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WfDefNodeOperException(ce);
        }

        return al;
    }
}
