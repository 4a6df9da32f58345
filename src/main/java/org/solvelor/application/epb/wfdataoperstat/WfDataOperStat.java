/*
 * Adds two hand-built SQL operations on the WF_APPDATA_OPERSTAT table. updatePostil writes one
 * operator's opinion for a workflow instance and node, and getPostil reads back rows that have an
 * opinion. Both splice escaped arguments into quoted literals and run the text through the DAO
 * from the inherited getDAO. That DAO is created once per object from the form given at
 * construction, and the form's fields play no part in these queries.
 */
package org.solvelor.application.epb.wfdataoperstat;

import java.util.ArrayList;

import org.solvelor.application.console.wfdataoperstat.bean.WfDataOperStatForm;
import org.solvelor.application.epb.wfdataoperstat.dao.WfDataOperStatDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDataOperStat extends BaseWfDataOperStat {
    public WfDataOperStat() {
        super();
    }
    public WfDataOperStat(WfDataOperStatForm form) {
        super(form);
    }   

    /**
     * Escape single quotes so the value stays inside its SQL string literal.
     */
    private static String escapeSql(String value)
    {
        // Doubling each quote keeps the value inside its literal, so O'Brien becomes O''Brien. A
        // null is returned unchanged, and StringBuffer.append then writes the text null, so a null
        // key compares against the string 'null'.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 更新办理意见
     * @param wfinstid
     * @param acnodeid
     * @param userId
     * @param postil
     * @throws WfDataOperStatException
     */
    public void updatePostil(String wfinstid, String acnodeid, String userId, String postil) throws WfDataOperStatException
    {
        StringBuffer sb = new StringBuffer();
        // A null argument sets the column to SQL NULL, clearing the opinion.
        if (postil == null)
        {
            sb.append("UPDATE WF_APPDATA_OPERSTAT SET postil = NULL where wfinstid = '");
        }
        else
        {
            sb.append("UPDATE WF_APPDATA_OPERSTAT SET postil = '");
            sb.append(escapeSql(postil));
            sb.append("' where wfinstid = '");
        }
        // All three keys must match, so the statement can touch only rows for this instance, node
        // and operator.
        sb.append(escapeSql(wfinstid));
        sb.append("'");

        sb.append(" and acnodeid = '");
        sb.append(escapeSql(acnodeid));
        sb.append("'");

        sb.append(" and nodeoperid = '");
        sb.append(escapeSql(userId));
        sb.append("'");
        

        try
        {
            getDAO().runUpdateSql(sb.toString());
        }
        catch(WfDataOperStatDAOException nde)
        {
            // These wrappers carry no message code, unlike the ones in the base class.
            throw new WfDataOperStatException(nde);
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDataOperStatException(ce);
        }
    }    
    /**
     * 获取办理意见
     * @param acnodeid
     * @param nodeoperid
     * @param nodeopercodeid
     * @return the matching records
     * @throws WfDataOperStatException
     */
    public ArrayList getPostil(String acnodeid, String nodeoperid, String nodeopercodeid) throws WfDataOperStatException
    {  
        ArrayList al = new ArrayList();
        
        StringBuffer sb = new StringBuffer();
            
        sb.append(" SELECT *  ");
        sb.append(" FROM wf_appdata_operstat ");
        // Rows whose postil is NULL, including those cleared by updatePostil with a null opinion,
        // are never returned.
        sb.append(" WHERE postil is not null ");

        sb.append(" AND acnodeid = '");
        sb.append(escapeSql(acnodeid));
        sb.append("'");

        sb.append(" AND nodeoperid = '");
        sb.append(escapeSql(nodeoperid));
        sb.append("'");    

        sb.append(" AND nodeopercodeid = '");
        sb.append(escapeSql(nodeopercodeid));
        sb.append("'");           

        try
        {
            // The list allocated above is replaced by the DAO result.
            al = getDAO().runQuerySql(sb.toString()); 
        }
        catch(WfDataOperStatDAOException te)
        {
            throw new WfDataOperStatException(te);
        }
        catch(ConnectionDAOException ce)
        {
            throw new WfDataOperStatException(ce);
        }

        return al;
    }
 
}
