/*
 * Builds SQL over the WF_DEFINE table and passes it, along with create, store and remove calls, to
 * a WfDefineDAO created from the form held by this object. Both DAO exception types are translated
 * into WfDefineException, so callers handle one checked type. String inputs are quote-escaped
 * before being spliced into the SQL text. Convenience methods reduce query lists to a single
 * value, returning an empty string when no row comes back.
 */
package org.solvelor.application.console.wfdefine;

import java.util.ArrayList;

import org.solvelor.application.console.wfdefine.bean.WfDefineForm;
import org.solvelor.application.console.wfdefine.dao.WfDefineDAO;
import org.solvelor.application.console.wfdefine.dao.WfDefineDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 说明：中间类，直接与 Handler 通讯
 *
 */
public class WfDefine {

    /**
     * Given to the DAO when it is first created; the no-arg constructor supplies an empty form, as
     * the query methods use.
     */
    private WfDefineForm form = null;
    private WfDefineDAO dao = null;

    public WfDefine() {
        form = new WfDefineForm();
    }
    public WfDefine(WfDefineForm form) {
        this.form = form;
    }

    /**
     * Creates the DAO lazily on first use and reuses it for every later call on this object; a
     * connection failure during construction becomes a WfDefineException carrying its text.
     */
    protected WfDefineDAO getDAO() throws WfDefineException {
        if (dao == null) {
            try{
                dao = new WfDefineDAO(form);
            }
            catch(ConnectionDAOException ce){
                throw new WfDefineException(ce.toString());
            }
        }
        return dao;
    }

    // 转义 SQL 字符串字面量中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside its literal: O'Neil becomes O''Neil.
        // A null is returned as null, and StringBuffer.append then writes the text null into the
        // SQL.
        return value == null ? null : value.replace("'", "''");
    }

    public void create() throws WfDefineException{
        try{
            getDAO().create();
        }
        catch(WfDefineDAOException te){
            throw new WfDefineException(te);
        }
        catch(ConnectionDAOException ce){
            throw new WfDefineException(ce);
        }
    }

    public void store() throws WfDefineException{
        try{
            getDAO().store();
        }
        catch(WfDefineDAOException te){
            throw new WfDefineException(te);
        }
        catch(ConnectionDAOException ce){
            throw new WfDefineException(ce);
        }
    }

    public void remove() throws WfDefineException{
        try{
            getDAO().remove();
        }
        catch(WfDefineDAOException te){
            throw new WfDefineException(te);
        }
        catch( ConnectionDAOException ce ){
            throw new WfDefineException(ce);
        }
    }

    /**
     * Returns every row ordered by wfcode, in whatever element form runQuerySql yields;
     * WfDefineTest casts these elements to WfDefineForm.
     */
    public ArrayList getAllWfDefine() throws WfDefineException{
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM WF_DEFINE ");
        sb.append(" ORDER BY wfcode");

        try{
            al = getDAO().runQuerySql(sb.toString());
        }
        catch( WfDefineDAOException te ){
            throw new WfDefineException(te);
        }
        catch( ConnectionDAOException ce ){
            throw new WfDefineException(ce);
        }

        return al;
    }

    /**
     * Returns the wfid of the first matching row, or an empty string when the code matches
     * nothing.
     */
    public String getFlowIDByCode(String code) throws WfDefineException{
        String flowId = "";
        ArrayList al = getWfDefineByCode(code);
        if(al.size() > 0){
            flowId = ((WfDefineForm)al.get(0)).getWfid();
        }
        return flowId;
    }

    /**
     * Passes an empty filter, so the count covers all rows regardless of enabled; the first
     * element of the result list is cast to String.
     */
    public String getAllCountStr() throws WfDefineException{
        ArrayList al = getAllCounts("");
        String countsStr = "";
        if(al.size() > 0){
            countsStr = (String)al.get(0);
        }
        return countsStr;
    }

    public ArrayList getWfDefineByCode(String wfcode) throws WfDefineException{
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM WF_DEFINE ");
        // WHERE 1 = 1 lets every condition be added with a leading AND.
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND wfcode = '");
        sb.append(escapeSql(wfcode));
        sb.append("'");

        try{
            al = getDAO().runQuerySql(sb.toString());
        }
        catch( WfDefineDAOException te ){
            throw new WfDefineException(te);
        }
        catch( ConnectionDAOException ce ){
            throw new WfDefineException(ce);
        }

        return al;
    }

    public ArrayList getWfDefineByID(String wfid) throws WfDefineException{
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM WF_DEFINE ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND wfid = '");
        sb.append(escapeSql(wfid));
        sb.append("'");

        try{
            al = getDAO().runQuerySql(sb.toString());
        }
        catch( WfDefineDAOException te ){
            throw new WfDefineException(te);
        }
        catch( ConnectionDAOException ce ){
            throw new WfDefineException(ce);
        }

        return al;
    }

    /**
     * Counts rows, adding an enabled filter only when the argument is non-null and non-empty:
     * enabled "1" gives AND enabled = '1', while null or "" counts all rows.
     */
    public ArrayList getAllCounts(String enabled) throws WfDefineException{
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT COUNT(wfid)as counts FROM wf_define ");
        sb.append(" WHERE 1 = 1 ");
        if(enabled != null && !enabled.equals("")){
            sb.append(" AND enabled = '");
            sb.append(escapeSql(enabled));
            sb.append("'");
        }

        try{
            // Goes through simplexResult, not runQuerySql; getAllCountStr reads its first element
            // as the count string.
            al = getDAO().simplexResult(sb.toString());
        }
        catch( WfDefineDAOException te ){
            throw new WfDefineException(te);
        }
        catch( ConnectionDAOException ce ){
            throw new WfDefineException(ce);
        }

        return al;
    }

}
