/*
 * Business object for WfOperStatLogHis records that adds to BaseWfOperStatLogHis a query listing
 * the entries of one workflow instance. getPostilLog builds a WHERE and ORDER BY clause as text,
 * passes it to the DAO returned by getDAO, and turns DAO and connection failures into
 * WfOperStatLogHisException with message codes.
 */
package org.solvelor.application.console.wfoperstatloghis;

import java.util.ArrayList;

import org.solvelor.application.console.wfoperstatloghis.bean.WfOperStatLogHisForm;
import org.solvelor.application.console.wfoperstatloghis.dao.WfOperStatLogHisDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Module: WfOperStatLogHis</p>
 * <p>Description:业务对象</p>
 *
 */

public class WfOperStatLogHis extends BaseWfOperStatLogHis {

    public WfOperStatLogHis() {
        super();
    }

    public WfOperStatLogHis(WfOperStatLogHisForm form) {
        super(form);
    }

    /**
     * wfinstid is always filtered on, while nodeoperid and wfnodeid add conditions only when
     * non-empty. For example ("W1", "", "U'1") yields WHERE 1 = 1 AND wfinstid = 'W1' AND
     * nodeoperid = 'U''1' ORDER BY taskcommittime DESC.
     */
    public ArrayList getPostilLog(String wfinstid, String wfnodeid, String nodeoperid) throws WfOperStatLogHisException {
        StringBuffer sb = new StringBuffer();
        // The constant 1 = 1 lets every later condition start with AND.
        sb.append(" WHERE 1 = 1");
        sb.append(" AND wfinstid = '");
        sb.append(escapeSql(wfinstid));
        sb.append("'");
        if (nodeoperid != null && !nodeoperid.equals("")) {
            sb.append(" AND nodeoperid = '");
            sb.append(escapeSql(nodeoperid));
            sb.append("'");
        }
        if (wfnodeid != null && !wfnodeid.equals("")) {
            sb.append(" AND wfnodeid = '");
            sb.append(escapeSql(wfnodeid));
            sb.append("'");
        }
        sb.append(" ORDER BY");
        sb.append(" taskcommittime DESC ");
        try {
            return getDAO().getWfOperStatLogHisByCond(sb.toString());
        }
        catch (WfOperStatLogHisDAOException te) {
            // Query failures map to message code 0004, connection failures to 0002.
            throw new WfOperStatLogHisException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new WfOperStatLogHisException(ce, "0002");
        }
    }

    /**
     * 转义SQL字符串中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays within its quoted literal, e.g. O'Neil
        // becomes O''Neil; null is returned unchanged.
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }
}
