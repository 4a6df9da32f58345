/*
 * Adds a query on the v_wf_defnode_operclass view, filtered by operclasstype and wfnodeid, to the
 * inherited DAO operations. The SQL is built as text with single quotes escaped, run through the
 * inherited DAO, and failures are mapped to the same codes as the base class.
 */
package org.solvelor.application.epb.wfdefnodeoper1;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodeoper1.bean.WfDefNodeOper1Form;
import org.solvelor.application.epb.wfdefnodeoper1.dao.WfDefNodeOper1DAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDefNodeOper1 extends BaseWfDefNodeOper1
{
    public WfDefNodeOper1()
    {
    }

    public WfDefNodeOper1(WfDefNodeOper1Form form)
    {
        super(form);
    }
    
    //获取指定节点上所配置的人员信息
    public ArrayList getClassByNodeId(String operclasstype, String wfnodeid) throws WfDefNodeOper1Exception
    {
        StringBuffer sb = new StringBuffer();
        
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_defnode_operclass ");
        // "1 = 1" lets each filter below begin with AND.
        sb.append(" WHERE 1 = 1");
        sb.append(" AND operclasstype = '");
        // For a type value such as a'b, the literal becomes 'a''b' and the quote stays inside the
        // string.
        sb.append(escapeSql(operclasstype));
        sb.append("'");
        sb.append(" AND wfnodeid = '");
        sb.append(escapeSql(wfnodeid));
        sb.append("'");
        // Rows are sorted by dataname so repeated calls list operators in the same order.
        sb.append(" ORDER BY");
        sb.append(" dataname");
        
        try
        {
            return getDAO().runQuerySql(sb.toString());
        }
        catch(WfDefNodeOper1DAOException te)
        {
            throw new WfDefNodeOper1Exception(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDefNodeOper1Exception(ce, "0002");
        }
    }
    
    //将单引号转义，避免值拼入SQL字面量时被截断
    private static String escapeSql(String value)
    {
        // A null value stays null, and StringBuffer.append then writes the text null between the
        // quotes.
        return value == null ? null : value.replace("'", "''");
    }
}
