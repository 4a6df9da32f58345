/*
 * Builds WHERE clauses for workflow node queries and passes them to the DAO's getWfDefNodeByCond,
 * which returns lists of WfDefNodeForm. String values are quoted with their single quotes doubled.
 * Node id lists are checked to be numeric before they go into an IN clause. DAO failures become
 * WfDefNodeException, mostly with code "0004" for query errors and "0002" for connection errors.
 */
package org.solvelor.application.epb.wfdefnode;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeForm;
import org.solvelor.application.epb.wfdefnode.dao.WfDefNodeDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 流程节点定义类
 *
 */
public class WfDefNode extends BaseWfDefNode {

	public WfDefNode() {
		super();
	}

	public WfDefNode(WfDefNodeForm form) {
		super(form);
	}	
	
	//转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its literal, e.g. a'b becomes a''b;
		// null stays null, and StringBuffer.append then writes the text "null".
		return value == null ? null : value.replace("'", "''");
	}
	
	//检查逗号分隔的节点ID列表中每一项均为数值
	private static boolean isNumericIdList(String ids) {
		// The -1 limit keeps trailing empty items; empty items pass, so only a non-empty item that
		// is not an optional minus, digits and an optional decimal part fails.
		String[] parts = ids.split(",", -1);
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i].trim();
			if (part.length() > 0 && !part.matches("-?\\d+(\\.\\d+)?")) {
				return false;
			}
		}
		return true;
	}
	
	public ArrayList getWfNodeByIds(String wfnodeIds)
		throws WfDefNodeException {
		ArrayList al = new ArrayList();
		if (wfnodeIds != null) {
			// Backquotes act as separators, runs of commas collapse to one and a leading comma is
			// dropped, e.g. "`12``7`" becomes "12,7,".
			String ids = wfnodeIds.replaceAll("`", ",").replaceAll(",+", ",").replaceAll("^,", "");
			if (!isNumericIdList(ids)) {
				throw new WfDefNodeException("Invalid wfnodeid list: " + ids, "0004");
			}
			// Input made only of separators ends up empty and returns an empty list without a
			// query; null input also returns an empty list.
			if (ids.length() == 0) {
				return al;
			}
			StringBuffer sb = new StringBuffer();
			sb.append(" WHERE wfnodeid in (");
			sb.append(ids);
			//末尾为逗号时补一个0，保证IN列表语法完整
			if (ids.endsWith(",")) {
				// So "12,7," yields " WHERE wfnodeid in (12,7,0)".
				sb.append("0");
			}
			sb.append(")");
			try {
				al = this.getDAO().getWfDefNodeByCond(sb.toString());
			} catch (WfDefNodeDAOException te) {
				throw new WfDefNodeException(te,"0004");
			} catch (ConnectionDAOException ce) {
				throw new WfDefNodeException(ce,"0002");
			}
		}
		return al;
	}

    /**
     * 取得该流程后续节点列表
     * @param wfid
     * @param sortseq
     * @return ArrayList nodes
     */
    public ArrayList getNodesByWfInstId(String wfid,String sortseq) throws WfDefNodeException{
        ArrayList al = new ArrayList();
        //1.拼sql串
        StringBuffer sb = new StringBuffer();
        sb.append(" where wfid = '");
        sb.append(escapeSql(wfid));
        //取后续节点列表，所以大于当前序号
        sb.append("' and sortseq > '");
        // sortseq is compared with a quoted literal, and the matching rows come back ordered by
        // sortseq.
        sb.append(escapeSql(sortseq));
        sb.append("'");
        //按sortseq排序
        sb.append(" ORDER BY ");
        sb.append(" sortseq ");
        //2.取流程节点数据列表
        try {
            al = this.getDAO().getWfDefNodeByCond(sb.toString());
        } catch (WfDefNodeDAOException te) {
            // These wraps carry no message code, unlike the other queries in this class.
            throw new WfDefNodeException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfDefNodeException(ce);
        }
        return al;
    }
    
    public String getNodeIdByCode(String nodecd)throws WfDefNodeException{
        ArrayList al = new ArrayList();
        String nodeid = "";
        //1.按节点代码取节点数据列表
        al = this.getNodeByCode(nodecd);
        // Returns the wfnodeid of the first matching row, or "" when no node has this code.
        if(al.size()>0){
            nodeid = ((WfDefNodeForm)al.get(0)).getWfnodeid();
        }
        return nodeid;
    }
    
    /**
	 * 根据流程模板的WfId查询。
     *
     * 
     * @param wfid
	 * @return ArrayList
	 */
    public ArrayList getNodesByWfId(String wfid) throws WfDefNodeException{
		//1.拼sql串
		StringBuffer sb = new StringBuffer();
		// "1 = 1" lets each further condition start with AND.
		sb.append(" WHERE 1 = 1");
		sb.append(" AND wfid = '");
		sb.append(escapeSql(wfid));
        sb.append("'");
		sb.append(" ORDER BY");
		sb.append(" sortseq");
		//2.取流程节点数据列表
		try
		{
            return this.getDAO().getWfDefNodeByCond(sb.toString());
		}
		catch (WfDefNodeDAOException te)
		{
            throw new WfDefNodeException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
            throw new WfDefNodeException(ce, "0002");
		}
	}
	
	public ArrayList searchDefNode(String wfid,String wfnodename) throws WfDefNodeException{
		//1.拼sql串
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND wfid = '");
		sb.append(escapeSql(wfid));
        sb.append("'");
        // A null or empty name adds no filter, giving all nodes of the workflow in sortseq order.
        if (wfnodename != null && !wfnodename.equals("")) {
            // A row matches if its lowered name contains the lowered text, or if its stored name
            // contains the upper-cased text.
            sb.append(" AND (LOWER(wfnodename) LIKE LOWER('%");
            sb.append(escapeSql(wfnodename));
            sb.append("%')");	
            sb.append(" OR wfnodename LIKE UPPER('%");
            sb.append(escapeSql(wfnodename));
            sb.append("%') )");	
        }
		sb.append(" ORDER BY");
		sb.append(" sortseq");
		//2.取流程节点数据列表
		try
		{
            return this.getDAO().getWfDefNodeByCond(sb.toString());
		}
		catch (WfDefNodeDAOException te)
		{
            throw new WfDefNodeException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
            throw new WfDefNodeException(ce, "0002");
		}
	}
	
    public ArrayList getNodeByCode(String nodecd)throws WfDefNodeException{
		//1.拼sql串
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND nodecd = '");
		sb.append(escapeSql(nodecd));
        sb.append("'");
		//2.取流程节点数据列表
		try
		{
            return this.getDAO().getWfDefNodeByCond(sb.toString());
		}
		catch (WfDefNodeDAOException te)
		{
            throw new WfDefNodeException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
            throw new WfDefNodeException(ce, "0002");
		}    
    }

}
