/*
 * Extends the node business object with queries that build SQL text directly. It fetches node
 * colours through database functions selected from dual, lists nodes of an instance ordered by
 * sortseq, and deletes every node row of an instance. Each string value goes through escapeSql
 * before it is placed inside single quotes. Each query runs through the inherited, lazily created
 * DAO. The colour methods wrap errors without a message code, while the list and delete methods
 * use 0004 and 0002 like the base class.
 */
package org.solvelor.application.epb.wfinstnode;

import java.util.ArrayList;

import org.solvelor.application.console.wfinstappdata.WfInstAppData;
import org.solvelor.application.console.wfinstappdata.bean.WfInstAppDataForm;
import org.solvelor.application.console.wfinstnode.bean.WfInstNodeForm;
import org.solvelor.application.epb.wfinstnode.dao.WfInstNodeDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfInstNode extends BaseWfInstNode {
    /**
     * 构造函数
     */
    public WfInstNode() {
        super();
    }

    /**
     * 构造函数
     *
     * @param form WfInstNodeForm
     */
    public WfInstNode(WfInstNodeForm form) {
        super(form);
    }

    /**
     * 转义SQL字符串常量中的单引号
     *
     * @param value 原始值
     * @return 转义后的值, null时原样返回
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside its SQL literal, e.g. O'Neil becomes
        // O''Neil. A null comes back as null, which StringBuffer.append writes as the text null,
        // so the literal becomes 'null'.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 获取结点颜色
     *
     * @param wfInstId  实例ID
     * @param sequence  数据占用节点顺序号
     * @return String
     * @throws WfInstNodeException
     */
    public String getNewNodeColor(String wfInstId, String sequence)
            throws WfInstNodeException {
        ArrayList al = new ArrayList();
        String color = "";
        StringBuffer sb = new StringBuffer();
        // Builds text such as select pk_wf.fun_getNewNodeColor('W1','3')color from dual, a single
        // value from one row.
        sb.append("select pk_wf.fun_getNewNodeColor('");
        sb.append(escapeSql(wfInstId));
        sb.append("','");
        sb.append(escapeSql(sequence));
        sb.append("')color from dual");
        try {
            al = this.getDAO().simplexResult(sb.toString());
        } catch (WfInstNodeDAOException te) {
            throw new WfInstNodeException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstNodeException(ce);
        }
        // An empty result gives an empty string rather than null; only the first element is used
        // and it is cast to String.
        if (al.size() > 0) {
            color = (String) al.get(0);
        }
        return color;
    }

    /**
     * 根据审批数据ID获取数据占用节点颜色
     *
     * @param dataIds  审批数据ID
     * @param sequence  数据占用节点顺序号
     * @return String
     * @throws Exception
     */
    public String getNewNodeColorByDataIds(String dataIds, String sequence) throws Exception{
        String color = "";
        if (dataIds != null && !dataIds.equals("")){
            // Keeps the text before the first backtick, e.g. "D1`D2`" yields "D1"; a value with no
            // backtick makes indexOf return -1 and substring throw
            // StringIndexOutOfBoundsException.
            String dataId = dataIds.substring(0, dataIds.indexOf("`"));
            // Only the first instance found for the data id is used; if none is found the colour
            // stays empty.
            ArrayList instList = new WfInstAppData().getWfinstByDataId(dataId);
            if (instList.size() > 0){
                String wfInstId = ((WfInstAppDataForm)instList.get(0)).getWfinstid();
                ArrayList al = new ArrayList();
                StringBuffer sb = new StringBuffer();
                sb.append("select pk_wf.fun_getNewNodeColor('");
                sb.append(escapeSql(wfInstId));
                sb.append("','");
                sb.append(escapeSql(sequence));
                sb.append("')color from dual");
                try {
                    al = this.getDAO().simplexResult(sb.toString());
                } catch (WfInstNodeDAOException te) {
                    throw new WfInstNodeException(te);
                } catch (ConnectionDAOException ce) {
                    throw new WfInstNodeException(ce);
                }
                if (al.size() > 0) {
                    color = (String) al.get(0);
                }
            }
        }
        return color;
    }

    /**
     * 获取结点颜色
     *
     * @param wfInstId  实例ID
     * @param nodeId  节点ID
     * @return String
     * @throws WfInstNodeException
     */
    public String getNodeColor(String wfInstId, String nodeId) throws WfInstNodeException {
        ArrayList al = new ArrayList();
        String color = "";
        StringBuffer sb = new StringBuffer();
        // Same shape as getNewNodeColor, but calls fun_getNodeColor with a node id instead of a
        // sequence number.
        sb.append("select pk_wf.fun_getNodeColor('");
        sb.append(escapeSql(wfInstId));
        sb.append("','");
        sb.append(escapeSql(nodeId));
        sb.append("')color from dual");
        try {
            al = this.getDAO().simplexResult(sb.toString());
        } catch (WfInstNodeDAOException te) {
            throw new WfInstNodeException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstNodeException(ce);
        }
        if (al.size() > 0) {
            color = (String) al.get(0);
        }
        return color;
    }

    /**
     * 根据实例ID取当前顺序号之后的节点
     *
     * @param wfInstId 实例ID
     * @param currentSeq 当前 sequence
     * @return ArrayList
     * @throws WfInstNodeException
     */
    public ArrayList getNodesByWfInstId(String wfInstId, String currentSeq) throws WfInstNodeException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        // The text starts with where, so getWfInstNodeByCond is given a condition clause rather
        // than a whole statement; rows after currentSeq come back in ascending sortseq order.
        sb.append(" where wfinstid = '");
        sb.append(escapeSql(wfInstId));
        sb.append("' and sortseq > '");
        sb.append(escapeSql(currentSeq));
        sb.append("'");
        sb.append(" order by sortseq");
        try {
            al = this.getDAO().getWfInstNodeByCond(sb.toString());
        } catch (WfInstNodeDAOException te) {
            throw new WfInstNodeException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfInstNodeException(ce);
        }
        return al;
    }

    /**
     * 根据实例编号取所有的节点定义(降序排序)
     *
     * @param wfinstid String wfinstid
     * @throws WfInstNodeException
     * @return ArrayList
     */
    public ArrayList getDescNodesByWfInstId(String wfinstid) throws WfInstNodeException {
        StringBuffer sb = new StringBuffer();
        // WHERE 1 = 1 lets each filter be appended with AND; sortseq DESC returns the highest
        // sequence first.
        sb.append(" WHERE 1 = 1");
        sb.append(" AND wfinstid = '");
        sb.append(escapeSql(wfinstid));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" sortseq DESC ");

        try {
            return this.getDAO().getWfInstNodeByCond(sb.
                    toString());
        } catch (WfInstNodeDAOException te) {
            throw new WfInstNodeException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new WfInstNodeException(ce, "0002");
        }
    }

   /**
    * 根据实例编号取所有的节点定义
    *
    * @param wfinstid String wfinstid
    * @throws WfInstNodeException
    * @return ArrayList
    */
    public ArrayList getNodesByWfInstId(String wfinstid) throws WfInstNodeException {
       // Ascending counterpart of getDescNodesByWfInstId; this one-argument overload returns every
       // node of the instance, while the two-argument form keeps only those after a given
       // sequence.
       StringBuffer sb = new StringBuffer();
       sb.append(" WHERE 1 = 1");
       sb.append(" AND wfinstid = '");
       sb.append(escapeSql(wfinstid));
       sb.append("'");
       sb.append(" ORDER BY");
       sb.append(" sortseq");

       try {
           return this.getDAO().getWfInstNodeByCond(sb.
                   toString());
       } catch (WfInstNodeDAOException te) {
           throw new WfInstNodeException(te, "0004");
       } catch (ConnectionDAOException ce) {
           throw new WfInstNodeException(ce, "0002");
       }
    }

    /**
     * 根据流程实例ID删除节点信息
     *
     * @param wfinstid 流程实例ID
     * @throws WfInstNodeException
     */
    public void removeByInstanceId(String wfinstid)
            throws WfInstNodeException {
        StringBuffer sb = new StringBuffer();
        // Removes every row of wf_instdef_node for the instance in one statement through
        // runUpdateSql, without using the form-based remove().
        sb.append(" DELETE FROM wf_instdef_node");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND wfinstid = '");
        sb.append(escapeSql(wfinstid));
        sb.append("'");

        try {
            this.getDAO().runUpdateSql(sb.
                                                     toString());
        } catch (WfInstNodeDAOException te) {
            throw new WfInstNodeException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new WfInstNodeException(ce, "0002");
        }
    }
}
