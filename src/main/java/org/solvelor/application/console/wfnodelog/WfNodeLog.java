/*
 * Wraps one WfNodeLogForm and a lazily built WfNodeLogDAO to create, store and remove workflow
 * node log records, and to query or delete them by node or instance id. The record operations
 * delegate straight to the DAO. The lookup and delete methods instead build SQL text against
 * v_wf_node_instlog or wf_node_instlog, quote the id with escapeSql and pass the text to
 * runQuerySql or runUpdateSql. DAO and connection exceptions from every call are rewrapped as
 * WfNodeLogException.
 */
package org.solvelor.application.console.wfnodelog;

import java.util.ArrayList;

import org.solvelor.application.console.wfnodelog.bean.WfNodeLogForm;
import org.solvelor.application.console.wfnodelog.dao.WfNodeLogDAO;
import org.solvelor.application.console.wfnodelog.dao.WfNodeLogDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: WfNodeLog</p>
 * <p>Description: WfNodeLog</p>
 */
public class WfNodeLog {

    private WfNodeLogForm form = null;
    /**
     * Built on first use by getDAO and kept for the life of this object.
     */
    private WfNodeLogDAO dao = null;

    /**
     * Supplies an empty form so getDAO always has one to pass to the DAO.
     */
    public WfNodeLog() {
        form = new WfNodeLogForm();
    }

    public WfNodeLog(WfNodeLogForm form) {
        this.form	=	form;
    }

    protected WfNodeLogDAO getDAO()throws WfNodeLogException{
        // The DAO is built from the form held at its first request. A ConnectionDAOException here
        // surfaces as WfNodeLogException carrying the cause's text.
        if(dao == null){
            try{
                dao	=	new	WfNodeLogDAO(form);
            }catch(ConnectionDAOException ce){
                throw new WfNodeLogException(ce.toString());
            }
        }
        return dao;
    }

    /**
     * Escapes single quotes for use inside a quoted SQL literal.
     */
    private static String escapeSql(String value) {
        // Doubling quotes keeps the value inside the literal: "o'k" becomes "o''k". A null passes
        // through, and StringBuffer.append then writes the text "null" into the query.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * create
     *
     * @throws WfNodeLogException
     */
    public void create()
        throws WfNodeLogException {
        try{
        	getDAO().create();
        }catch (WfNodeLogDAOException te) {
            throw new WfNodeLogException(te);
        }catch (ConnectionDAOException ce) {
            throw new WfNodeLogException(ce);
        }
    }

    /**
     * store
     *
     * @throws WfNodeLogException
     */
    public void store()
            throws WfNodeLogException{
        try {
        	getDAO().store();
        }catch (WfNodeLogDAOException te) {
            throw new WfNodeLogException(te);
        }catch (ConnectionDAOException ce) {
            throw new WfNodeLogException(ce);
        }
    }

    /**
     * remove
     *
     * @throws WfNodeLogException
     */
    public void remove()
        throws WfNodeLogException{
        try{
        	getDAO().remove();
        }catch (WfNodeLogDAOException te) {
            throw new WfNodeLogException(te);
        }catch (ConnectionDAOException ce) {
            throw new WfNodeLogException(ce);
        }
    }

    /**
     * getAllWfNodeLog
     *
     * @return ArrayList
     */
    public ArrayList getAllWfNodeLog() throws WfNodeLogException {
        ArrayList al = new ArrayList();
        try{
            al = getDAO().getAllWfNodeLog();
        }catch (WfNodeLogDAOException te){
            throw new WfNodeLogException(te);
        }catch (ConnectionDAOException ce){
            throw new WfNodeLogException(ce);
        }
        return al;
    }

    /**
     * getWfNodeLogByAcnodeid
     *
     * @param acnodeid String
     * @return ArrayList
     * @throws WfNodeLogException
     */
    public ArrayList getWfNodeLogByAcnodeid(String acnodeid) throws WfNodeLogException{
    	ArrayList al	=	new	ArrayList();
        StringBuffer sb	=	new	StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_node_instlog ");
        // WHERE 1 = 1 lets every real condition begin with AND.
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND acnodeid = '");
        sb.append(escapeSql(acnodeid));
        sb.append("'");

        try{
            // The DAO returns the matching rows as a list; if it throws, no list is returned.
            al = getDAO().runQuerySql(sb.toString());
        }catch (WfNodeLogDAOException te){
            throw new WfNodeLogException(te);
        }catch (ConnectionDAOException ce){
            throw new WfNodeLogException(ce);
        }
        return al;
    }

    /**
     * getWfNodeLogByWfinstid
     *
     * @param wfinstid String
     * @return ArrayList
     * @throws WfNodeLogException
     */
    public ArrayList getWfNodeLogByWfinstid(String wfinstid) throws WfNodeLogException{
    	ArrayList al	=	new	ArrayList();
        StringBuffer sb	=	new	StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_node_instlog ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND wfinstid = '");
        sb.append(escapeSql(wfinstid));
        sb.append("'");
		// Newest committed task first, by taskcommittime descending.
		sb.append(" ORDER BY ");
		sb.append(" taskcommittime DESC  ");
        try{
            al = getDAO().runQuerySql(sb.toString());
        }catch (WfNodeLogDAOException te){
            throw new WfNodeLogException(te);
        }catch (ConnectionDAOException ce){
            throw new WfNodeLogException(ce);
        }
        return al;
    }

    /**
     * getWfNodeLogByID
     *
     * @param acnodeid String
     * @return ArrayList
     * @throws WfNodeLogException
     */
    public ArrayList getWfNodeLogByID(String acnodeid) throws WfNodeLogException{
    	ArrayList al	=	new	ArrayList();
        StringBuffer sb	=	new	StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_wf_node_instlog ");
        sb.append(" WHERE 1 = 1 ");
        // Same acnodeid filter as getWfNodeLogByAcnodeid, run against the same view.
        sb.append(" AND acnodeid = '");
        sb.append(escapeSql(acnodeid));
        sb.append("'");
        try{
            al = getDAO().runQuerySql(sb.toString());
        }catch (WfNodeLogDAOException te){
            throw new WfNodeLogException(te);
        }catch (ConnectionDAOException ce){
            throw new WfNodeLogException(ce);
        }
        return al;
    }

    /**
     * removeByAcnodeid
     *
     * @param acnodeid String
     * @throws WfNodeLogException
     */
    public void removeByAcnodeid(String acnodeid) throws WfNodeLogException{
        StringBuffer sb	=	new	StringBuffer();
        // Deletes from the table wf_node_instlog itself, not the view the lookups read, removing
        // every row with that acnodeid.
        sb.append("  DELETE FROM wf_node_instlog ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND acnodeid = '");
        sb.append(escapeSql(acnodeid));
        sb.append("'");

        try{
            getDAO().runUpdateSql(sb.toString());
        }catch (WfNodeLogDAOException te){
            throw new WfNodeLogException(te);
        }catch (ConnectionDAOException ce){
            throw new WfNodeLogException(ce);
        }
    }
}
