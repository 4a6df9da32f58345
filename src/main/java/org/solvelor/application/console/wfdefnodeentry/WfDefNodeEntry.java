/*
 * Runs reads and writes on the wf_defnode_entry table through a WfDefNodeEntryDAO that is built
 * from the form on first use and then reused. create, store and remove hand the work to the DAO,
 * which acts on the form given at construction. The query methods build SQL text instead. Each
 * WHERE clause starts with 1 = 1, each value is quoted after its single quotes are doubled, and
 * the text goes to runQuerySql or runUpdateSql. Every DAO or connection failure is rethrown as
 * WfDefNodeEntryException, so callers catch a single type.
 */
package org.solvelor.application.console.wfdefnodeentry;

import java.util.ArrayList;

import org.solvelor.application.console.wfdefnodeentry.bean.WfDefNodeEntryForm;
import org.solvelor.application.console.wfdefnodeentry.dao.WfDefNodeEntryDAO;
import org.solvelor.application.console.wfdefnodeentry.dao.WfDefNodeEntryDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDefNodeEntry {
    /**
     * Source the DAO is built from. The no-argument constructor supplies a new form, while the
     * other constructor stores whatever it is given, including null.
     */
    private WfDefNodeEntryForm form = null;

    /**
     * Null until the first getDAO call succeeds, then shared by every later call on this instance.
     */
    private WfDefNodeEntryDAO dao = null;

    public WfDefNodeEntry() {
        form = new WfDefNodeEntryForm();
    }

    public WfDefNodeEntry(WfDefNodeEntryForm form) {
        this.form = form;
    }

    /**
     * Builds the DAO from the current form only once. A ConnectionDAOException from its
     * constructor becomes a WfDefNodeEntryException carrying just the toString text. Because dao
     * stays null after such a failure, the next call tries again.
     */
    protected WfDefNodeEntryDAO getDAO() throws WfDefNodeEntryException {
        if (dao == null) {
            try {
                dao = new WfDefNodeEntryDAO(this.form);
            } catch (ConnectionDAOException ce) {
                throw new WfDefNodeEntryException(ce.toString());
            }
        }
        return dao;
    }

    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal.
     * A null value stays null.
     */
    private static String escapeSql(String value) {
        // For example, it's becomes it''s, which the database reads back inside '...' as it's.
        return value == null ? null : value.replace("'", "''");
    }

    public void create() throws WfDefNodeEntryException {
        try {
            getDAO().create();
        } catch (WfDefNodeEntryDAOException te) {
            throw new WfDefNodeEntryException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfDefNodeEntryException(ce);
        }
    }

    public void store() throws WfDefNodeEntryException {
        try {
            getDAO().store();
        } catch (WfDefNodeEntryDAOException te) {
            throw new WfDefNodeEntryException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfDefNodeEntryException(ce);
        }
    }

    public void remove() throws WfDefNodeEntryException {
        try {
            getDAO().remove();
        } catch (WfDefNodeEntryDAOException te) {
            throw new WfDefNodeEntryException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfDefNodeEntryException(ce);
        }
    }

    public ArrayList getAllWfDefNodeEntry() throws WfDefNodeEntryException {
        ArrayList al = new ArrayList();

        try {
             al = getDAO().getAllWfDefNodeEntry();
        } catch (WfDefNodeEntryDAOException te) {
            throw new WfDefNodeEntryException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfDefNodeEntryException(ce);
        }

        return al;
    }

    /**
     * A filter is added only when its argument is non-null and non-empty, so with both blank the
     * query returns every row. Example: wfnodeid "n1" and dataid "" produce SELECT * FROM
     * wf_defnode_entry WHERE 1 = 1 AND wfnodeid = 'n1'.
     */
    public ArrayList getWfDefNodeEntry(String wfnodeid,String dataid) throws WfDefNodeEntryException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();

        sb.append(" SELECT *  ");
        sb.append(" FROM wf_defnode_entry ");
        // 1 = 1 always holds, so each optional filter can start with AND whether or not an earlier
        // one was added.
        sb.append(" WHERE 1 = 1 ");

        if (wfnodeid != null && !wfnodeid.equals("")) {
            sb.append(" AND wfnodeid = ");
            sb.append("'");
            sb.append(escapeSql(wfnodeid));
            sb.append("'");
        }

        if (dataid != null && !dataid.equals("")) {
            sb.append(" AND dataid = ");
            sb.append("'");
            sb.append(escapeSql(dataid));
            sb.append("'");
        }

        try {
             al = getDAO().runQuerySql(sb.toString());
        } catch (WfDefNodeEntryDAOException te) {
            throw new WfDefNodeEntryException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfDefNodeEntryException(ce);
        }

        return al;
    }

    /**
     * 根据数据ID查询表数据
     * @param dataid String
     * @return ArrayList
     * @throws WfDefNodeEntryException
     */
    public ArrayList getWfDefNodeEntryByDataid(String dataid) throws WfDefNodeEntryException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();

        sb.append(" SELECT *  ");
        sb.append(" FROM wf_defnode_entry ");
        sb.append(" WHERE 1 = 1 ");

        // Unlike getWfDefNodeEntry, this condition is always added. An empty id matches dataid =
        // '', and a null id reaches StringBuffer as null, which appends the text null inside the
        // quotes.
        sb.append(" AND dataid = ");
        sb.append("'");
        sb.append(escapeSql(dataid));
        sb.append("'");

        try {
             al = getDAO().runQuerySql(sb.toString());
        } catch (WfDefNodeEntryDAOException te) {
            throw new WfDefNodeEntryException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfDefNodeEntryException(ce);
        }

        return al;
    }

    public ArrayList getWfDefNodeEntryByWfnodeid(String wfnodeid) throws
            WfDefNodeEntryException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();

        sb.append(" SELECT *  ");
        sb.append(" FROM wf_defnode_entry ");
        sb.append(" WHERE 1 = 1 ");

        // Always added, as in the dataid lookup, so blank or null input compares against '' or the
        // text null rather than dropping the filter.
        sb.append(" AND wfnodeid = ");
        sb.append("'");
        sb.append(escapeSql(wfnodeid));
        sb.append("'");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (WfDefNodeEntryDAOException te) {
            throw new WfDefNodeEntryException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfDefNodeEntryException(ce);
        }

        return al;
    }

    /**
     * 根据DataID删除数据
     * @param dataid String
     * @throws WfDefNodeEntryException
     */
    public void removeByDataid(String dataid) throws WfDefNodeEntryException {
        StringBuffer sb = new StringBuffer();

        // The dataid condition is always appended, so a blank id deletes only rows whose dataid
        // equals '' and never the whole table.
        sb.append("  DELETE FROM wf_defnode_entry ");
        sb.append(" WHERE 1 = 1 ");

        sb.append(" AND dataid = ");
        sb.append("'");
        sb.append(escapeSql(dataid));
        sb.append("'");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (WfDefNodeEntryDAOException te) {
            throw new WfDefNodeEntryException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfDefNodeEntryException(ce);
        }

    }

    /**
     * 根据流程节点ID 清空数据.
     * @param wfnodeid String
     * @throws WfDefNodeEntryException
     */
    public void removeByWfnodeid(String wfnodeid) throws WfDefNodeEntryException {
        StringBuffer sb = new StringBuffer();

        sb.append("  DELETE FROM wf_defnode_entry ");
        sb.append(" WHERE 1 = 1 ");

        // Same fixed condition as removeByDataid, applied to wfnodeid. The statement goes to
        // runUpdateSql, and its result is not read here.
        sb.append(" AND wfnodeid = ");
        sb.append("'");
        sb.append(escapeSql(wfnodeid));
        sb.append("'");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (WfDefNodeEntryDAOException te) {
            throw new WfDefNodeEntryException(te);
        } catch (ConnectionDAOException ce) {
            throw new WfDefNodeEntryException(ce);
        }

    }

}
