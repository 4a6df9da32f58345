/*
 * Wraps a WorkAgentForm and forwards create, store, remove and list calls to a WorkAgentDAO built
 * from that form, turning DAO and connection errors into WorkAgentException. getDAO creates the
 * DAO on first use and caches it, so every later call on the same instance works through that DAO
 * and the form it was given. The three lookup methods build SELECT statements on v_adm_workagent
 * as strings. They quote their arguments through escapeSql and pass the SQL to the DAO's
 * runQuerySql.
 */
package org.solvelor.application.console.workagent;

import java.util.ArrayList;

import org.solvelor.application.console.workagent.bean.WorkAgentForm;
import org.solvelor.application.console.workagent.dao.WorkAgentDAO;
import org.solvelor.application.console.workagent.dao.WorkAgentDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 工作代理对象
 */
public class WorkAgent {

    /**
     * 表单
     */
    private WorkAgentForm form = null;

    /**
     * 数据访问对象
     */
    private WorkAgentDAO dao = null;

    /**
     * 空构造子
     */
    public WorkAgent() {
        // The lookups take their filters from their arguments, so an instance made this way with a
        // fresh form can run them.
        form = new WorkAgentForm();
    }

    /**
     * 表单构造子
     * @param form WorkAgentForm
     */
    public WorkAgent(WorkAgentForm form) {
        // The form is stored as given, not copied, and a null form is passed on to the DAO
        // constructor when getDAO first runs.
        this.form = form;
    }

    /**
     * 获取数据访问对象
     * @return WorkAgentDAO
     * @throws WorkAgentException
     */
    protected WorkAgentDAO getDAO() throws WorkAgentException {
        // If construction throws, dao stays null, so the next call tries to build the DAO again
        // instead of reusing a broken one.
        if (dao == null) {
            try {
                dao = new WorkAgentDAO(form);
            }
            catch (ConnectionDAOException ce) {
                // Only the connection error's text survives this wrap, not the exception object
                // itself.
                throw new WorkAgentException(ce.toString());
            }
        }
        return dao;
    }

    /**
     * 创建工作代理
     * @throws WorkAgentException
     */
    public void create() throws WorkAgentException {
        try {
            // A DAO construction failure already arrives from getDAO as WorkAgentException and
            // passes through unchanged; the two catches wrap errors raised by the operation
            // itself.
            getDAO().create();
        }
        catch (WorkAgentDAOException te) {
            throw new WorkAgentException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WorkAgentException(ce);
        }
    }

    /**
     * 存储工作代理
     * @throws WorkAgentException
     */
    public void store() throws WorkAgentException {
        try {
            getDAO().store();
        }
        catch (WorkAgentDAOException te) {
            throw new WorkAgentException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WorkAgentException(ce);
        }
    }

    /**
     * 删除工作代理
     * @throws WorkAgentException
     */
    public void remove() throws WorkAgentException {
        try {
            getDAO().remove();
        }
        catch (WorkAgentDAOException te) {
            throw new WorkAgentException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WorkAgentException(ce);
        }
    }

    /**
     * 返回Record表中所有记录of workagent
     * @return ArrayList
     * @throws WorkAgentException
     */
    public ArrayList getAllWorkAgent() throws WorkAgentException {
        // The empty list is replaced by the DAO result and is never returned on failure, so
        // callers get either the DAO's list or an exception.
        ArrayList al = new ArrayList();
        try {
            al = getDAO().getAllWorkAgent();
            return al;
        }
        catch (WorkAgentDAOException te) {
            throw new WorkAgentException(te);
        }
        catch (ConnectionDAOException ce) {
            throw new WorkAgentException(ce);
        }
    }

    /**
     * 通过工作代理编号(agentid)获得相应的工作代理(v_adm_workagent)with agentid(String) of WorkAgent
     * @param String agentid
     * @return ArrayList
     * @throws WorkAgentException
     */
    public ArrayList getWorkAgentByAgentId(String agentid) throws WorkAgentException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        //统计工作代理Id=' .. ' with agentid
        sb.append(" SELECT *  ");
        //工作代理视图
        sb.append(" FROM v_adm_workagent ");
        //构造where子句
        sb.append(" WHERE 1 = 1 ");
        // WHERE 1 = 1 lets every filter begin with AND. escapeSql doubles quotes, so O'Brien
        // becomes 'O''Brien'. A null agentid is appended by StringBuffer as the text null, giving
        // agentid = 'null'.
        sb.append(" AND agentid = '");
        sb.append(escapeSql(agentid));
        sb.append("'");
        //order子句
        sb.append(" ORDER BY ");
        sb.append(" agentid ");

        try {
            al = this.getDAO().runQuerySql(sb.toString());
            return al;
        }
        catch (WorkAgentDAOException nde) {
            throw new WorkAgentException(nde);
        }
        catch (ConnectionDAOException ce) {
            throw new WorkAgentException(ce);
        }
    }

    /**
     * 通过被代理人编号(agentoperid)，(enabled)获得相应的工作代理(v_adm_workagent)with agentoperid(String)，enabled(String) of WorkAgent
     * @param String agentoperid
     * @param String enabled
     * @return ArrayList
     * @throws WorkAgentException
     */
    public ArrayList getWorkAgentByAgentOperId(String agentoperid, String enabled) throws WorkAgentException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        //统计被代理人编号=' .. '，(enabled) with agentoperid，enabled
        sb.append(" SELECT *  ");
        //工作代理视图
        sb.append(" FROM v_adm_workagent ");
        //构造where子句
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND agentoperid = '");
        sb.append(escapeSql(agentoperid));
        sb.append("'");
        // enabled is optional: null or "" drops that filter, so ("A1", "") returns every row for
        // A1, ordered by enabled.
        if (enabled != null && !enabled.equals("")) {
            sb.append(" AND enabled = '");
            sb.append(escapeSql(enabled));
            sb.append("'");
        }
        //order子句
        sb.append(" ORDER BY ");
        sb.append(" agentoperid, ");
        sb.append(" enabled ");

        try {
            al = this.getDAO().runQuerySql(sb.toString());
            return al;
        }
        catch (WorkAgentDAOException nde) {
            throw new WorkAgentException(nde);
        }
        catch (ConnectionDAOException ce) {
            throw new WorkAgentException(ce);
        }
    }

    /**
     * 通过执指定所有代理人编号(operid),(enabled)获得相应的工作代理(operid)with operid(String),enabled(String) of WorkAgent
     * @param String enabled
     * @param String operid
     * @return ArrayList
     * @throws WorkAgentException
     */
    public ArrayList getWorkAgentByOperId(String enabled, String operid) throws WorkAgentException {
        // The argument order is (enabled, operid), the reverse of getWorkAgentByAgentOperId;
        // swapping them filters the wrong columns without any error.
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        //统计操作员编号=' .. '，enabled=' .. ' with operid，enabled
        sb.append(" SELECT *  ");
        //工作代理视图
        sb.append(" FROM v_adm_workagent ");
        //构造where子句
        sb.append(" WHERE 1 = 1 ");
        if (enabled != null && !enabled.equals("")) {
            sb.append(" AND enabled = '");
            sb.append(escapeSql(enabled));
            sb.append("'");
        }
        sb.append(" AND operid = '");
        sb.append(escapeSql(operid));
        sb.append("'");
        //order子句
        sb.append(" ORDER BY ");
        sb.append(" enabled, ");
        sb.append(" operid ");

        try {
            al = this.getDAO().runQuerySql(sb.toString());
            return al;
        }
        catch (WorkAgentDAOException nde) {
            throw new WorkAgentException(nde);
        }
        catch (ConnectionDAOException ce) {
            throw new WorkAgentException(ce);
        }
    }

    /**
     * 转义SQL字符串字面量中的单引号, null原样返回
     * @param value String
     * @return String
     */
    private static String escapeSql(String value) {
        // Doubling a quote keeps it inside an SQL string literal. null is returned unchanged, and
        // the caller's StringBuffer then writes it as the word null.
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

}
