/*
 * Wraps WfInstanceDAO for workflow instances. Each public method delegates to a DAO that getDAO
 * builds once from the form given at construction, and turns DAO or connection errors into
 * WfInstanceException. The query methods assemble SQL text against v_wf_instance, doubling single
 * quotes in every inserted value, and pass it to runQuerySql. For each data id, simpleOP looks up
 * the instance in WfInstAppData and its node in WfActiveNode, reassigns operators in
 * WfInstNodeOper, submits a postil and advances the flow.
 */
package org.solvelor.application.console.wfinstance;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.console.wfactivenode.WfActiveNode;
import org.solvelor.application.console.wfactivenode.bean.WfActiveNodeForm;
import org.solvelor.application.console.wfinstance.bean.WfInstanceForm;
import org.solvelor.application.console.wfinstance.dao.WfInstanceDAO;
import org.solvelor.application.console.wfinstance.dao.WfInstanceDAOException;
import org.solvelor.application.console.wfinstappdata.WfInstAppData;
import org.solvelor.application.console.wfinstnodeoper.WfInstNodeOper;
import org.solvelor.application.console.wfinstnodeoper.bean.WfInstNodeOperForm;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfInstance {
    /**
     * The record this object stands for. It is handed to the DAO when the DAO is first built, so
     * create, store and remove act on it.
     */
    private WfInstanceForm form = null;
    /**
     * Built lazily by getDAO and reused for every later call on this instance.
     */
    private WfInstanceDAO dao = null;

    public WfInstance() {
        form = new WfInstanceForm();
    }

    /**
     * @param form
     */
    public WfInstance(WfInstanceForm form) {
        this.form = form;
    }

    /**
     * Escapes single quotes so a value can be embedded in a quoted SQL literal.
     */
    private static String escapeSql(String value) {
        // Doubles each quote, so it's becomes it''s. A null stays null, and StringBuffer.append
        // then writes the four letters null into the SQL.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * @throws WfInstanceException
     */
    protected WfInstanceDAO getDAO() throws WfInstanceException {
        // Only the first successful call constructs the DAO. A failure leaves dao null, so the
        // next call tries again.
        if (dao == null) {
            try {
                dao = new WfInstanceDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new WfInstanceException(ce.toString());
            }
        }
        return dao;
    }

    /**
     * @throws WfInstanceException
     */
    public void create() throws WfInstanceException {
        try {
            // Both DAO and connection failures become a WfInstanceException carrying the cause's
            // toString text; store and remove behave the same way.
            getDAO().create();
        } catch (WfInstanceDAOException te) {
            throw new WfInstanceException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce);
        }
    }

    /**
     * @throws WfInstanceException
     */
    public void store() throws WfInstanceException {
        try {
            getDAO().store();
        } catch (WfInstanceDAOException te) {
            throw new WfInstanceException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce);
        }
    }

    /**
     * @throws WfInstanceException
     */
    public void remove() throws WfInstanceException {
        try {
            // Like store, remove uses whatever the constructor's form holds; the no-argument
            // constructor supplies a freshly built WfInstanceForm.
            getDAO().remove();
        } catch (WfInstanceDAOException te) {
            throw new WfInstanceException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce);
        }
    }

    /**
     * @throws WfInstanceException
     */
    public ArrayList getAllWfInstance() throws WfInstanceException {
        ArrayList al = new ArrayList();
        try {
            // The empty list is only a placeholder. It is replaced by the DAO's result, and an
            // exception is the only other way out.
            al = getDAO().getAllWfInstance();
        } catch (WfInstanceDAOException te) {
            throw new WfInstanceException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce);
        }
        return al;
    }

    /**
     * @param wfinstid
     * @throws Exception
     */
    public void deleteFlow(String wfinstid) throws Exception {
        try {
            // Catches Exception broadly, so a WfInstanceException from getDAO is wrapped a second
            // time, with the first message nested in the new one. Despite the throws Exception
            // clause, only WfInstanceException leaves here and in the methods below written the
            // same way.
            getDAO().deleteFlow(wfinstid);
        } catch (Exception nde) {
            throw new WfInstanceException(nde);
        }
    }

    /**
     * @param wfinstid
     * @throws Exception
     */
    public void cancelFlowInstance(String wfinstid) throws Exception {
        try {
            getDAO().cancelFlowInstance(wfinstid);
        } catch (Exception nde) {
            throw new WfInstanceException(nde);
        }
    }

    /**
     * @param wfinstid
     * @param acnodeid
     * @param nodestatId
     * @param userId
     * @throws Exception
     */
    public void endAcnode(String wfinstid, String acnodeid,
            String nodestatId, String userId) throws Exception {
        try {
            getDAO().endAcnode(wfinstid, acnodeid, nodestatId, userId);
        } catch (Exception nde) {
            throw new WfInstanceException(nde);
        }
    }

    /**
     * @param userId
     * @param dataIds
     * @param wfinstcontext
     * @param waiterIds
     * @param nodeopercodeid
     * @param postil
     * @param nextNodeId
     * @throws Exception
     */
    public WfActiveNodeForm simpleOP(String userId, String dataIds,
            String wfinstcontext, String waiterIds, String nodeopercodeid,
            String postil, String nextNodeId) throws Exception {
        // Returns the wfinstid and acnodeid of the last data id handled, with acnodeid being the
        // active node as it was before startOpFlow moved it on. With an empty dataIds both stay
        // empty strings. A null dataIds fails in the StringTokenizer constructor and surfaces as
        // WfInstanceException.
        WfActiveNodeForm wForm = new WfActiveNodeForm();
        String wfinstid = "";
        String acnodeid = "";
        try {
            WfInstNodeOperForm wfInstNodeOperForm = new WfInstNodeOperForm();
            WfInstNodeOper wfinstnodeoper = new WfInstNodeOper();
            WfInstAppData wfInstAppData = new WfInstAppData();
            WfActiveNode wfActiveNode = new WfActiveNode();
            StringTokenizer dataIdsSt = new StringTokenizer(dataIds, "`");
            ArrayList waiterIdList = new ArrayList();
            String waiterId = "";
            // Waiter ids are parsed once, trimmed, and reused for every data id; a null waiterIds
            // means no reassignment.
            if (waiterIds != null) {
                StringTokenizer waiterIdSt = new StringTokenizer(waiterIds, "`");
                while (waiterIdSt.hasMoreTokens()) {
                    waiterId = waiterIdSt.nextToken().trim();
                    waiterIdList.add(waiterId);
                }
            }
            String dataId = "";
            String newAcnodeId = "";
            while (dataIdsSt.hasMoreTokens()) {
                // Each id is trimmed, so "D1` D2" yields D1 and D2; StringTokenizer skips empty
                // tokens.
                dataId = dataIdsSt.nextToken().trim();
                // find the instance and its active node for this data id
                wfinstid = wfInstAppData.getWfinstIdByDataId(dataId);
                // acnodeid is the node that both the postil and startOpFlow below act on.
                acnodeid = wfActiveNode.getTEMPActiveNode(wfinstid);

                // Operator reassignment runs only when an instance was found for the data id; the
                // postil and flow step below run for every id.
                if (!wfinstid.equals("")) {
                    // assign the waiting operators to the next node
                    for (int i = 0; i < waiterIdList.size(); i++) {
                        waiterId = (String) waiterIdList.get(i);
                        wfInstNodeOperForm = new WfInstNodeOperForm();
                        wfInstNodeOperForm.setWfnodeid(nextNodeId);
                        wfInstNodeOperForm.setNodeoperid(waiterId);
                        wfInstNodeOperForm.setWfinstid(wfinstid);
                        wfinstnodeoper = new WfInstNodeOper(wfInstNodeOperForm);
                        // remove runs first on the same form, so a waiter already assigned to
                        // nextNodeId in this instance is replaced rather than created a second
                        // time.
                        wfinstnodeoper.remove();
                        wfinstnodeoper.create();
                    }
                }
                // submit_postil takes a backtick-separated list, so the single id gets its
                // separator: "D1" becomes "D1`". After the postil, startOpFlow advances acnodeid
                // to nextNodeId, passing nodeopercodeid as its nodestatId.
                dataId = dataId + "`";
                submit_postil(dataId, userId, wfinstid, nodeopercodeid,
                        postil, acnodeid);
                // move the flow on to the next node
                newAcnodeId = startOpFlow(acnodeid, nextNodeId, nodeopercodeid,
                        userId, wfinstcontext);
            }
        } catch (Exception nde) {
            // Errors from the helper methods are already WfInstanceException and are wrapped again
            // here.
            throw new WfInstanceException(nde);
        }
        wForm.setWfinstid(wfinstid);
        wForm.setAcnodeid(acnodeid);
        return wForm;
    }

    /**
     * @param userId
     * @param dataId
     * @param wfinstcontext
     * @param workFlowId
     * @throws Exception
     */
    public WfActiveNodeForm initFlowInstance(String userId, String dataId,
            String wfinstcontext, String workFlowId) throws Exception {
        WfActiveNodeForm wForm = new WfActiveNodeForm();
        try {
            // The DAO takes workFlowId first, ahead of userId, dataId and wfinstcontext, which
            // differs from this method's own parameter order.
            wForm = getDAO().initFlowInstance(workFlowId, userId, dataId,
                    wfinstcontext);
        } catch (Exception nde) {
            throw new WfInstanceException(nde);
        }
        return wForm;
    }

    /**
     * @param acnodeid
     * @param nextNodeId
     * @param nodestatId
     * @param userId
     * @param wfinstcontext
     * @return newacnodeid
     * @throws Exception
     */
    public String startOpFlow(String acnodeid, String nextNodeId, String nodestatId,
            String userId, String wfinstcontext) throws Exception {
        String newacnodeid = "";
        try {
            // Returns the new active node id produced by the DAO; the empty default is replaced or
            // an exception is thrown.
            newacnodeid = getDAO().startOpFlow(acnodeid, nextNodeId,
                    nodestatId, userId, wfinstcontext);
        } catch (Exception nde) {
            throw new WfInstanceException(nde);
        }
        return newacnodeid;
    }

    /**
     * @param acnodeid
     * @param userId
     * @throws Exception
     */
    public void refuseFlow(String acnodeid, String userId) throws Exception {
        try {
            getDAO().refuseFlow(acnodeid, userId);
        } catch (Exception nde) {
            throw new WfInstanceException(nde);
        }
    }

    /**
     * @param dataids
     * @param userId
     * @param wfinstid
     * @param nodeopercodeid
     * @param postil
     * @param acnodeid
     * @throws Exception
     */
    public void submit_postil(String dataids, String userId, String wfinstid,
            String nodeopercodeid, String postil, String acnodeid)
            throws Exception {
        try {
            // dataids is passed on unchanged; simpleOP supplies it with a trailing backtick.
            getDAO().submit_postil(dataids, userId, wfinstid, nodeopercodeid,
                    postil, acnodeid);
        } catch (Exception nde) {
            throw new WfInstanceException(nde);
        }
    }

    /**
     * @param wfinstid
     * @param userId
     * @param acnodeid
     * @throws Exception
     */
    public void drawFlow(String wfinstid, String userId, String acnodeid) throws Exception {
        try {
            getDAO().drawFlow(wfinstid, userId, acnodeid);
        } catch (Exception nde) {
            throw new WfInstanceException(nde);
        }
    }

    /**
     * @param userId
     * @param wfcode
     * @throws WfInstanceException
     */
    public ArrayList getWfInstanceByActorIdAndWfcode(String userId, String wfcode)
            throws WfInstanceException {
        ArrayList al = new ArrayList();
        // Selects the instances the user started (initoperid) or is listed for in
        // wf_instdef_node_oper, newest begintime first.
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_instance ");
        sb.append("   t where ");
        sb.append(" (initoperid = '");
        sb.append(escapeSql(userId));
        sb.append("'");
        sb.append(" or exists(");
        sb.append("        select 'x' from wf_instdef_node_oper a ");
        sb.append("        where a.nodeoperid = '");
        sb.append(escapeSql(userId));
        sb.append("'");
        sb.append("        and a.wfinstid = t.wfinstid");
        sb.append("        )");
        sb.append("  )");
        // A null or empty wfcode drops the filter; otherwise it is a prefix match. Since only
        // quotes are doubled, a % or _ inside wfcode still acts as a LIKE wildcard.
        if (wfcode != null && !wfcode.equals("")) {
            sb.append(" AND wfcode like '");
            sb.append(escapeSql(wfcode));
            sb.append("%'");
        }
        sb.append(" order by begintime desc");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (WfInstanceDAOException te) {
            throw new WfInstanceException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce);
        }
        return al;
    }

    /**
     * @param wfId
     * @throws WfInstanceException
     */
    public ArrayList getWfInstanceByWfId(String wfId)
            throws WfInstanceException {
        ArrayList al = new ArrayList();
        // Exact match on wfId, newest first.
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_instance ");
        sb.append("  where  wfId = '");
        sb.append(escapeSql(wfId));
        sb.append("'");
        sb.append(" order by begintime desc");
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (WfInstanceDAOException te) {
            throw new WfInstanceException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce);
        }
        return al;
    }
    
    /**
     * @param userId
     * @param wfcode
     * @throws WfInstanceException
     */
    public String getWfInstanceCountByActorIdAndWfcode(String userId, String wfcode)
    		throws WfInstanceException {
    	// Counts by loading every matching row and taking the list size, so three rows give "3".
    	// The initial "0" is always overwritten unless an exception is thrown.
    	String count = "0";
    	ArrayList al = getWfInstanceByActorIdAndWfcode(userId,wfcode);
    	count = String.valueOf(al.size());
    	return count;
    }

    /**
     * @param wfcd
     * @return resultStr result string
     * @throws WfInstanceException 
     */
    public String getValueByWfcd(String wfcd) throws WfInstanceException {
        String resultStr = "";
        try {
            // Passes the fixed column name VALUE to the DAO along with wfcd.
            resultStr = getDAO().getValueByWfcd(wfcd, "VALUE");
        } catch (WfInstanceDAOException te) {
            throw new WfInstanceException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce);
        }
        return resultStr;
    }

    /**
     * @param activeNodeOperId
     * @throws WfInstanceException
     */
    public ArrayList getWfInstanceByActiveNodeOperId(String activeNodeOperId)
            throws WfInstanceException {
        ArrayList al = new ArrayList();
        // Keeps the instances that have at least one wf_acnode row whose acnodeid appears in
        // wf_ac_oper with the given nodeoperid. The nested EXISTS checks return each instance
        // once, even when several nodes match.
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_instance ");
        sb.append("   t where exists(");
        sb.append("      select 'x' from wf_acnode a ");
        sb.append("      where a.wfinstid = t.wfinstid ");
        sb.append("     and exists(");
        sb.append("         select 'x' from wf_ac_oper b");
        sb.append("         where b.acnodeid  = a.acnodeid");
        sb.append("        and b.nodeoperid = '");
        sb.append(escapeSql(activeNodeOperId));
        sb.append("'");
        sb.append("          )");
        sb.append("      )");
        sb.append(" order by begintime desc");
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (WfInstanceDAOException te) {
            throw new WfInstanceException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce);
        }
        return al;
    }

    /**
     * @param actorId 
     * @throws WfInstanceException
     */
    public ArrayList getWfInstanceByActorId(String actorId) throws WfInstanceException {
        ArrayList al = new ArrayList();
        // Uses the same predicate as getWfInstanceByActorIdAndWfcode, without the wfcode filter.
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_instance ");
        sb.append("   t where ");
        sb.append(" (initoperid = '");
        sb.append(escapeSql(actorId));
        sb.append("'");
        sb.append(" or exists(");
        sb.append("        select 'x' from wf_instdef_node_oper a ");
        sb.append("        where a.nodeoperid = '");
        sb.append(escapeSql(actorId));
        sb.append("'");
        sb.append("        and a.wfinstid = t.wfinstid");
        sb.append("        )");
        sb.append("  )");

        sb.append(" order by begintime desc");
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (WfInstanceDAOException te) {
            throw new WfInstanceException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce);
        }
        return al;
    }

    /**
     * @param wfinstid 
     * @throws WfInstanceException
     */
    public ArrayList getWfInstanceByID(String wfinstid) throws WfInstanceException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_instance ");
        // WHERE 1 = 1 lets every condition start with AND. There is no ORDER BY, so row order is
        // left to the database.
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND wfinstid = '");
        sb.append(escapeSql(wfinstid));
        sb.append("'");
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (WfInstanceDAOException te) {
            throw new WfInstanceException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce);
        }
        return al;
    }

    /**
     * @param initoperid
     * @throws WfInstanceException
     */
    public ArrayList getWfInstanceByInitOperId(String initoperid) throws WfInstanceException {
        ArrayList al = new ArrayList();
        // Matches only the initiator, unlike getWfInstanceByActorId, which also counts operators
        // listed in wf_instdef_node_oper.
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_instance ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND initoperid = '");
        sb.append(escapeSql(initoperid));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" begintime DESC  ");
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (WfInstanceDAOException te) {
            throw new WfInstanceException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce);
        }
        return al;
    }

    /**
     * @param wfname
     * @param dataid
     * @throws WfInstanceException
     */
    public void updateNameByDataId(String wfname, String dataid) throws WfInstanceException {
        StringBuffer sb = new StringBuffer();
        // Every WF_INSTANCE row linked to dataid through WF_INST_APPDATA gets wfname as its
        // wfinstcontext, so one data id can update several rows or none. The row count from
        // runUpdateSql is not read.
        sb.append(" UPDATE WF_INSTANCE SET wfinstcontext = '");
        sb.append(escapeSql(wfname));
        sb
                .append("' WHERE EXISTS(SELECT 'x' FROM WF_INST_APPDATA WHERE WF_INST_APPDATA.WFINSTID = WF_INSTANCE.WFINSTID AND WF_INST_APPDATA.DATAID = '");
        sb.append(escapeSql(dataid));
        sb.append("')");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (WfInstanceDAOException te) {
            throw new WfInstanceException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce);
        }
    }

}
