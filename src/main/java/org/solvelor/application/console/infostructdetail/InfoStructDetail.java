/*
 * Reads and changes tree-structured detail rows by building SQL text and running it through a DAO
 * created on first use. Queries read the view v_adm_infostructdtl, and deletes and path updates
 * target the table adm_infostructdtl. Each row links to its parent through p_strdtlid, with 0 at
 * the top. Oracle-style CONNECT BY queries walk that link up to ancestors or down to descendants.
 * Text values are quote-doubled before being placed inside quotes. Query results are lists whose
 * elements the methods cast to InfoStructDetailForm. Every DAO or connection failure is rethrown
 * as InfoStructDetailException.
 */
package org.solvelor.application.console.infostructdetail;

import java.util.ArrayList;

import org.solvelor.application.console.infostructdetail.bean.InfoStructDetailForm;
import org.solvelor.application.console.infostructdetail.dao.InfoStructDetailDAO;
import org.solvelor.application.console.infostructdetail.dao.InfoStructDetailDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class InfoStructDetail {

    /**
     * form
     */
    private InfoStructDetailForm form = null;

    /**
     * InfoStructDetailDAO
     */
    private InfoStructDetailDAO dao = null;

    /**
     * InfoStructDetail
     */
    public InfoStructDetail() {
        // An empty form still gives getDAO something to pass to the DAO constructor.
        form = new InfoStructDetailForm();
    }

    /**
     * InfoStructDetail
     *
     * @param form InfoStructDetailForm
     */
    public InfoStructDetail(InfoStructDetailForm form) {
        this.form = form;
    }

    // escapes single quotes for use inside SQL string literals
    private static String escapeSql(String value) {
        // "O'Neil" becomes "O''Neil". A null stays null, and StringBuffer.append writes it as the
        // text "null", so a null key becomes the literal 'null'.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * getDAO
     *
     * @return InfoStructDetailDAO
     *
     * @throws InfoStructDetailException
     */
    protected InfoStructDetailDAO getDAO() throws InfoStructDetailException {
        // Created once per instance and reused by every later call. The form passed in is whatever
        // this instance held at that first call.
        if (dao == null) {
            try {
                dao = new InfoStructDetailDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new InfoStructDetailException(ce.toString());
            }
        }

        return dao;
    }

    public void create() throws InfoStructDetailException {
        try {
            // create, store and remove only forward to the DAO built from this instance's form and
            // wrap its two exception types.
            getDAO().create();
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }
    }

    public void store() throws InfoStructDetailException {
        try {
            getDAO().store();
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }
    }

    /**
     * remove
     *
     * @throws InfoStructDetailException
     */
    public void remove() throws InfoStructDetailException {
        try {
            getDAO().remove();
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }
    }

    public String getTreePathById(String id) throws InfoStructDetailException {
        // "0" is returned when no row matches the id.
        String treePath = "0";
        ArrayList al = getInfoStructDetailByStrdtlid(id);

        if (al.size() > 0) {
            InfoStructDetailForm infoStructDetailForm = (InfoStructDetailForm) al.get(
                    0);
            // Only the first matching row is used; its stored tree path replaces the default.
            treePath = infoStructDetailForm.getStrdtlTpach();
        }

        return treePath;
    }

    /**
     * getPathNameByStrdtlId
     *
     * @param strdtlid String
     *
     * @return String
     *
     * @throws InfoStructDetailException
     */
    public String getPathNameByStrdtlId(String strdtlid)
                                 throws InfoStructDetailException {
        StringBuffer sb = new StringBuffer();

        // The list starts at the given node and climbs through its parents.
        ArrayList al = getpathListByStrdtlId(strdtlid);

        // The loop runs backwards so names come out root first: rows [C, B, A] give "A-B-C".
        for (int i = al.size() - 1; i >= 0; i--) {
            String name = ((InfoStructDetailForm) al.get(i)).getStrdtlnm();

            sb.append(name);

            // No hyphen follows the last name, which belongs to the requested node itself.
            if (i != 0) {
                sb.append("-");
            }
        }

        return sb.toString();
    }

    public ArrayList searchDetail(String strdtlnm, String comm, String strcd)
                           throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");
        sb.append(" WHERE 1 = 1 ");

        // Null or empty filters are left out. The column and the search text are both
        // lowercased, so case is ignored.
        if ((strdtlnm != null) && !strdtlnm.equals("")) {
            // Each term matches anywhere in the column. The outer parentheses keep the OR inside
            // this filter so it cannot loosen the other conditions.
            sb.append(" AND (LOWER(strdtlnm) LIKE LOWER('%");
            sb.append(escapeSql(strdtlnm));
            sb.append("%' ) ");
            sb.append(" OR strdtlnm LIKE UPPER('%");
            sb.append(escapeSql(strdtlnm));
            sb.append("%' ) )");
        }

        if ((comm != null) && !comm.equals("")) {
            sb.append(" AND (LOWER(comm) LIKE LOWER('%");
            sb.append(escapeSql(comm));
            sb.append("%' ) ");
            sb.append(" OR comm LIKE UPPER('%");
            sb.append(escapeSql(comm));
            sb.append("%' ) )");
        }

        // Unlike the two optional filters, strcd is always applied, so a null code matches only
        // the literal text 'null'.
        sb.append(" AND strcd = '");
        sb.append(escapeSql(strcd));
        sb.append("'");

        sb.append(" ORDER BY ");
        sb.append(" strdtlnm, ");
        sb.append(" comm, ");
        sb.append(" strcd ");

        // An empty result gives an empty list from the DAO; the list created above is replaced
        // either way.
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }

        return al;
    }

    /**
     * getAllStruct
     *
     * @return ArrayList
     *
     * @throws InfoStructDetailException
     */
    public ArrayList getAllStruct() throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");

        // All rows of every structure, ordered only by sortseq.
        sb.append(" ORDER BY ");
        sb.append(" sortseq ");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }

        return al;
    }

    //根据strdtlid 查询详细信息
    public ArrayList getInfoStructDetailByID(String strdtlid)
                                      throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");
        sb.append(" WHERE 1 = 1 ");
        // Matches one node by its own id; getInfoStructDetailByStrdtlid below builds the same
        // query.
        sb.append(" AND strdtlid = '");
        sb.append(escapeSql(strdtlid));
        sb.append("'");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }

        return al;
    }

    public ArrayList getInfoStructDetailByStrdtlid(String strdtlid)
                                            throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND strdtlid = '");
        sb.append(escapeSql(strdtlid));
        sb.append("'");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }

        return al;
    }

    /**
     * getStructByStructCode
     *
     * @param strcd String
     *
     * @return ArrayList
     *
     * @throws InfoStructDetailException
     */
    public ArrayList getStructByStructCode(String strcd)
                                    throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");
        // Only rows with enabled = 0 within the given structure code are returned, ordered by
        // sortseq.
        sb.append(" WHERE enabled = 0");
        sb.append(" AND strcd = '");
        sb.append(escapeSql(strcd));
        sb.append("'");

        sb.append(" ORDER BY ");
        sb.append(" sortseq ");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }

        return al;
    }

    /**
     * getStructByStructId
     *
     * @param strid String
     *
     * @return ArrayList
     *
     * @throws InfoStructDetailException
     */
    public ArrayList getStructByStructId(String strid)
                                  throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");
        sb.append(" WHERE 1 = 1 ");
        // Returns every detail row of one structure regardless of enabled, ordered by sortseq.
        sb.append(" AND strid = '");
        sb.append(escapeSql(strid));
        sb.append("'");

        sb.append(" ORDER BY ");
        sb.append(" sortseq ");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }

        return al;
    }

    // 删除本身
    public void removeByStrdtlid(String strdtlid)
                          throws InfoStructDetailException {
        StringBuffer sb = new StringBuffer();
        // Deletes only the named row; its child rows keep pointing at it through p_strdtlid.
        sb.append("  DELETE FROM adm_infostructdtl ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND strdtlid = '");
        sb.append(escapeSql(strdtlid));
        sb.append("'");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }
    }

    // 根据InfoStruct 删除详细信息
    public void removeByStrId(String strid) throws InfoStructDetailException {
        StringBuffer sb = new StringBuffer();
        sb.append("  DELETE FROM adm_infostructdtl ");
        sb.append(" WHERE 1 = 1 ");
        // Called by the structure handler after the structure itself is removed, to clear all of
        // its detail rows.
        sb.append(" AND strid = '");
        sb.append(escapeSql(strid));
        sb.append("'");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }
    }

    // 删除本身及下层数据
    public void removeConnectByStrdtlid(String strdtlid)
                                 throws InfoStructDetailException {
        StringBuffer sb = new StringBuffer();
        // The subquery starts at the given node and follows p_strdtlid downward. Every row t
        // reached by that walk is deleted. With A the parent of B and B the parent of C, passing A
        // deletes A, B and C.
        sb.append("  DELETE FROM adm_infostructdtl t ");
        sb.append("  where exists (select  'x' ");
        sb.append("    from adm_infostructdtl a ");
        sb.append("   where a.strdtlid = t.strdtlid  ");
        sb.append("   connect by p_strdtlid = prior strdtlid ");
        sb.append("    start with strdtlid =  '");
        sb.append(escapeSql(strdtlid));
        sb.append("') ");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }
    }

    // 动态路径
    public ArrayList getpathListByStrdtlId(String strdtlid)
                                    throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");
        // Walks upward from the start node through each parent, so the node comes first and the
        // top ancestor last.
        sb.append(" connect by prior p_strdtlid  = strdtlid start with strdtlid = '");
        sb.append(escapeSql(strdtlid));
        sb.append("'");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }

        return al;
    }

    public ArrayList getOrgStruct(String userId)
                           throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");
        // Returns ORGANIZATION rows that are either top-level (p_strdtlid = 0) or whose strdtlval
        // appears as a resource in adm_res_role for a role that adm_oper_role_pri grants to this
        // operator.
        sb.append(" a where strcd = 'ORGANIZATION'");
        sb.append("    AND (a.p_strdtlid = 0 OR EXISTS");
        sb.append("         (SELECT 'x'");
        sb.append("            FROM adm_res_role b");
        sb.append("           WHERE b.resid = a.strdtlval");
        sb.append("             AND EXISTS (SELECT 'x'");
        sb.append("                    FROM adm_oper_role_pri c");
        sb.append("                   WHERE c.roleid = b.roleid");
        sb.append("                     AND c.operid = '");
        sb.append(escapeSql(userId));
        sb.append("')))");
        sb.append(" order by sortseq");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }

        return al;
    }

    public ArrayList getStructByStructCodeAndUserId(String structCode,
                                                    String userId)
                                             throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");
        // Same permission filter as getOrgStruct, but for any structure code passed in.
        sb.append(" a where strcd = '");
        sb.append(escapeSql(structCode));
        sb.append("'");
        sb.append("    AND (a.p_strdtlid = 0 OR EXISTS");
        sb.append("         (SELECT 'x'");
        sb.append("            FROM adm_res_role b");
        sb.append("           WHERE b.resid = a.strdtlval");
        sb.append("             AND EXISTS (SELECT 'x'");
        sb.append("                    FROM adm_oper_role_pri c");
        sb.append("                   WHERE c.roleid = b.roleid");
        sb.append("                     AND c.operid = '");
        sb.append(escapeSql(userId));
        sb.append("')))");
        sb.append(" order by sortseq");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }

        return al;
    }

    public ArrayList getInfoStructDetailCount()
                                       throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        // simplexResult returns a list whose first element getInfoStructDetailCountString reads as
        // the count.
        sb.append(" select count(strid) from v_adm_infostructdtl ");

        try {
            al = getDAO().simplexResult(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }

        return al;
    }

    public String getInfoStructDetailCountString()
                                         throws InfoStructDetailException {
        String count = "";

        ArrayList al = getInfoStructDetailCount();

        if (al.size() > 0) {
            // The first element is cast to String; an empty list leaves "".
            count = (String) al.get(0);
        }

        return count;
    }

    public ArrayList getStructByStructCode(String strcd, String pStrdtlid)
                                    throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");
        sb.append(" WHERE enabled = 0");
        // Restricts to the direct children of one parent within the code, enabled rows only.
        sb.append(" AND p_strdtlid = '");
        sb.append(escapeSql(pStrdtlid));
        sb.append("'");
        sb.append(" AND strcd = '");
        sb.append(escapeSql(strcd));
        sb.append("'");

        sb.append(" ORDER BY ");
        sb.append(" sortseq ");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }

        return al;
    }

    public ArrayList getOrgStruct(String userId, String pStrdtlid)
                           throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");
        sb.append(" a where strcd = 'ORGANIZATION'");
        sb.append("    AND (a.p_strdtlid = 0 OR EXISTS");
        sb.append("         (SELECT 'x'");
        sb.append("            FROM adm_res_role b");
        sb.append("           WHERE b.resid = a.strdtlval");
        sb.append("             AND EXISTS (SELECT 'x'");
        sb.append("                    FROM adm_oper_role_pri c");
        sb.append("                   WHERE c.roleid = b.roleid");
        sb.append("                     AND c.operid = '");
        sb.append(escapeSql(userId));
        sb.append("')))");
        // The parent restriction is ANDed after the permission block, so top-level rows pass only
        // if their own p_strdtlid also equals pStrdtlid.
        sb.append(" AND p_strdtlid = '");
        sb.append(escapeSql(pStrdtlid));
        sb.append("'");
        sb.append(" order by sortseq");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }

        return al;
    }

    /**
     * Rebuilds the stored path of every row that has a parent. This costs one upward walk and one
     * update per row. Rows with p_strdtlid = 0 are not updated.
     */
    public void setTreepath() throws InfoStructDetailException {
        ArrayList nonRootAl = new ArrayList();

        try {
            nonRootAl = getDAO().runQuerySql(
                    "select * from v_adm_infostructdtl t where p_strdtlid<>0 ");
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }

        for (int i = 0; i < nonRootAl.size(); i++) {
            String codeId = ((InfoStructDetailForm) nonRootAl.get(i)).getStrdtlid();
            StringBuffer sb = new StringBuffer();
            sb.append(
                    "select * from v_adm_infostructdtl connect by  strdtlid = prior p_strdtlid  start with strdtlid = '");
            sb.append(codeId);
            sb.append("'");

            ArrayList al = new ArrayList();

            try {
                al = getDAO().runQuerySql(sb.toString());
            } catch (InfoStructDetailDAOException te) {
                throw new InfoStructDetailException(te);
            } catch (ConnectionDAOException ce) {
                throw new InfoStructDetailException(ce);
            }

            StringBuffer resultSb = new StringBuffer();
            // Every path starts with the root marker 0 and uses backticks between ids.
            resultSb.append("0`");

            if (al.size() > 0) {
                // The upward walk lists the node first, so reading it backwards puts ids root
                // first. For grandchild G under C under R the walk gives [G, C, R] and the text
                // becomes "0`R`C`G`".
                for (int j = al.size() - 1; j >= 0; j--) {
                    InfoStructDetailForm form = (InfoStructDetailForm) al.get(j);
                    resultSb.append(form.getStrdtlid());
                    resultSb.append("`");
                }
            }

            // Removes the trailing backtick: "0`R`C`G`" becomes "0`R`C`G". An empty walk leaves
            // just "0".
            resultSb = resultSb.delete(resultSb.length() - 1,
                                       resultSb.length());
            System.out.println(resultSb.toString());

            try {
                // The path is written into column strdtl_tpach of the row it was built for.
                String sql = "update adm_infostructdtl set strdtl_tpach='" +
                             resultSb.toString() + "' where strdtlid='" +
                             codeId + "'";
                getDAO().runUpdateSql(sql);
            } catch (InfoStructDetailDAOException te) {
                throw new InfoStructDetailException(te);
            } catch (ConnectionDAOException ce) {
                throw new InfoStructDetailException(ce);
            }
        }
    }

    /**
     * main
     *
     * @param args String[]
     */
    public static void main(String[] args) {
        try {
            // Rebuilds every stored tree path; failures are printed instead of rethrown.
            InfoStructDetail infostructdetail = new InfoStructDetail();

            infostructdetail.setTreepath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
