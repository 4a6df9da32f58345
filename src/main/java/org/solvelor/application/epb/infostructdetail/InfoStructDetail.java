/*
 * Reads and maintains a tree of structure-detail rows, each keyed by strdtlid, linked to its
 * parent through p_strdtlid and grouped by a structure code strcd. Every method builds SQL text
 * and runs it through the DAO returned by getDAO(): queries read the view v_adm_infostructdtl, and
 * writes go to the table adm_infostructdtl. Oracle-style CONNECT BY queries walk a node up to its
 * root, for display names and stored tree paths, or down to its descendants, for cascading
 * deletes. String parameters pass through escapeSql before being placed between quotes. Every DAO
 * or connection failure is rethrown as InfoStructDetailException, and some of these carry a
 * message code.
 */
package org.solvelor.application.epb.infostructdetail;

import java.util.ArrayList;

import org.solvelor.application.epb.infostructdetail.bean.InfoStructDetailForm;
import org.solvelor.application.epb.infostructdetail.dao.InfoStructDetailDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 
 * 〈机构或职员详细信息〉
 *
 */
public class InfoStructDetail extends BaseInfoStructDetail{

    /**
     * 构造方法
     * 
     */
    public InfoStructDetail() {
    }

    public InfoStructDetail(InfoStructDetailForm form) {
        super(form);
    }

    /**
     * Doubles single quotes so a value can be placed inside a SQL string literal.
     * A null value stays null.
     */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns the strcd of the first row that getInfoStructDetailById finds for strdtl, or the
     * fixed code MODELTREE when it finds none.
     */
    public String getStructCodeStringByStrdtl(String strdtl) throws InfoStructDetailException {
        String code = "";
        ArrayList al = getInfoStructDetailById(strdtl);
        if (al.size() > 0) {
            code = ((InfoStructDetailForm) al.get(0)).getStrcd();
        } else {
            code = "MODELTREE";
        }
        return code;
    }

    /**
     * Returns the stored tree path of the first matching row, or "0" when the id has no row; "0"
     * is also the root prefix that setTreepath writes.
     */
    public String getTreePathById(String id) throws InfoStructDetailException {
        String treePath = "0";
        ArrayList al = getInfoStructDetailById(id);
        if (al.size() > 0) {
            InfoStructDetailForm infoStructDetailForm = (InfoStructDetailForm) al.get(0);
            treePath = infoStructDetailForm.getStrdtlTpach();
        }
        return treePath;
    }

    public String getPathNameByStrdtlId(String strdtlid) throws InfoStructDetailException {
        StringBuffer sb = new StringBuffer();

        // The list starts with the node itself and is followed by its ancestors up to the root.
        ArrayList al = getpathListByStrdtlId(strdtlid);

        // Walking the list backwards puts the root first. For example, the list [C, B, A] gives
        // "A-B-C". An unknown id gives an empty string.
        for (int i = al.size() - 1; i >= 0; i--) {
            String name = ((InfoStructDetailForm) al.get(i)).getStrdtlnm();
            sb.append(name);
            if (i != 0) {
                sb.append("-");
            }
        }

        return sb.toString();
    }

    /**
     * Returns the ORGANIZATION rows that operator userId may see, ordered by sortseq.
     */
    public ArrayList getOrgStruct(String userId) throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");
        sb.append(" a where strcd = 'ORGANIZATION'");
        // Root rows (p_strdtlid = 0) always pass. Any other row passes only if its strdtlval is a
        // resource in adm_res_role for a role that userId holds in adm_oper_role_pri.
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

    /**
     * Uses the same visibility rule as getOrgStruct(userId) but keeps only the direct children of
     * pStrdtlid. Root rows therefore appear only when pStrdtlid is 0.
     */
    public ArrayList getOrgStruct(String userId, String pStrdtlid) throws InfoStructDetailException {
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
     * Uses the same role check as getOrgStruct, applied to the given structure code instead of
     * ORGANIZATION.
     */
    public ArrayList getStructByStructCodeAndUserId(String structCode, String userId) throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");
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

    public ArrayList getpathListByStrdtlId(String strdtlid) throws InfoStructDetailException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");
        // The query starts at strdtlid and follows each row's parent link upward, so each level
        // adds one ancestor until a row with no matching parent ends the chain.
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

    /**
     * Deletes the row strdtlid together with all its descendants in a single statement.
     */
    public void removeConnectByStrdtlid(String strdtlid) throws InfoStructDetailException {
        StringBuffer sb = new StringBuffer();
        sb.append("  DELETE FROM adm_infostructdtl t ");
        sb.append("  where exists (select  'x' ");
        sb.append("    from adm_infostructdtl a ");
        sb.append("   where a.strdtlid = t.strdtlid  ");
        // The direction here is downward: each next row is one whose p_strdtlid equals the
        // previous row's strdtlid, so children are collected rather than parents.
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

    public ArrayList searchDetail(String strdtlnm, String comm, String strcd) throws InfoStructDetailException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_infostructdtl ");
        sb.append(" WHERE 1 = 1 ");
        // A null or empty filter is skipped. The column and the pattern are both lower-cased,
        // so case is ignored. A % or _ in the input still acts as a LIKE wildcard.
        if (strdtlnm != null && !strdtlnm.equals("")) {
            sb.append(" AND (LOWER(strdtlnm) LIKE LOWER('%");
            sb.append(escapeSql(strdtlnm));
            sb.append("%' ) ");
            // This branch compares the raw column with the upper-cased pattern. Because it is
            // joined by OR, it can only widen the match.
            sb.append(" OR strdtlnm LIKE UPPER('%");
            sb.append(escapeSql(strdtlnm));
            sb.append("%' ) )");

        }
        if (comm != null && !comm.equals("")) {
            sb.append(" AND (LOWER(comm) LIKE LOWER('%");
            sb.append(escapeSql(comm));
            sb.append("%' ) ");
            sb.append(" OR comm LIKE UPPER('%");
            sb.append(escapeSql(comm));
            sb.append("%' ) )");
        }

        // The strcd filter is always applied. A null strcd reaches the SQL as the text null,
        // because StringBuffer appends null that way.
        sb.append(" AND strcd = '");
        sb.append(escapeSql(strcd));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" strdtlnm, ");
        sb.append(" comm, ");
        sb.append(" strcd ");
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
     * Rebuilds the stored tree path of every non-root row from its chain of ancestors. Each row
     * costs one hierarchical query and one update.
     */
    public void setTreepath() throws InfoStructDetailException {
        ArrayList nonRootAl = new ArrayList();
        int i;
        InfoStructDetailForm infoStructDetailForm;
        try {
            // Root rows (p_strdtlid = 0) are not updated here.
            nonRootAl = getDAO().runQuerySql("select * from v_adm_infostructdtl t where p_strdtlid<>0 ");
            i = 0;
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te);
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce);
        }

        while (i < nonRootAl.size()) {
            infoStructDetailForm = (InfoStructDetailForm) nonRootAl.get(i);
            String codeId = infoStructDetailForm.getStrdtlid();
            StringBuffer sb = new StringBuffer();
            // The query walks upward from codeId, so the result lists the node first and the root
            // last.
            sb.append("select * from v_adm_infostructdtl connect by  strdtlid = prior p_strdtlid  start with strdtlid = '");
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
            // Every path starts with "0" and uses a backtick as the separator.
            resultSb.append("0`");
            if (al.size() > 0) {
                // Ids are appended root first, each followed by a backtick. For example, node 12
                // under 5 under root 1 gives "0`1`5`12`".
                for (int j = al.size() - 1; j >= 0; j--) {
                    InfoStructDetailForm from = (InfoStructDetailForm) al.get(j);
                    resultSb.append(from.getStrdtlid());
                    resultSb.append("`");
                }
            }

            // Drops the trailing backtick, turning "0`1`5`12`" into "0`1`5`12". An empty chain
            // leaves just "0".
            resultSb = resultSb.delete(resultSb.length() - 1, resultSb.length());
            // Each rebuilt path is printed to standard output.
            System.out.println(resultSb.toString());

            try {
                String sql = "update adm_infostructdtl set strdtl_tpach='" + resultSb.toString() + "' where strdtlid='" + codeId
                        + "'";
                getDAO().runUpdateSql(sql);
                // The index advances only after the update succeeds; any failure leaves the loop
                // by throwing.
                i++;
            } catch (InfoStructDetailDAOException te) {
                throw new InfoStructDetailException(te);
            } catch (ConnectionDAOException ce) {
                throw new InfoStructDetailException(ce);
            }

        }

    }

    /**
     * Builds only a WHERE and ORDER BY clause for getInfoStructDetailByCond. It keeps rows with
     * enabled = '0' under parent pStrdtlid and code strcd, ordered by sortseq.
     */
    public ArrayList getStructByStructCode(String pStrdtlid, String strcd) throws InfoStructDetailException {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND enabled = '0'");
        sb.append(" AND p_strdtlid = '");
        sb.append(escapeSql(pStrdtlid));
        sb.append("'");
        sb.append(" AND strcd = '");
        sb.append(escapeSql(strcd));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" sortseq");

        try {
            return getDAO().getInfoStructDetailByCond(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            // Failures here carry message codes: 0004 for DAO errors and 0002 for connection
            // errors. The earlier methods pass no code.
            throw new InfoStructDetailException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce, "0002");
        }
    }

    /**
     * Same as the two-argument version but without the parent filter, so every row of the code
     * with enabled = '0' is returned, across all levels.
     */
    public ArrayList getStructByStructCode(String strcd) throws InfoStructDetailException {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND enabled = '0'");
        sb.append(" AND strcd = '");
        sb.append(escapeSql(strcd));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" sortseq");

        try {
            return getDAO().getInfoStructDetailByCond(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce, "0002");
        }
    }

    /**
     * Unlike the strcd lookups, this method applies no enabled filter.
     */
    public ArrayList getStructByStructId(String strid) throws InfoStructDetailException {

        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND strid = '");
        sb.append(escapeSql(strid));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" sortseq");

        try {
            return getDAO().getInfoStructDetailByCond(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce, "0002");
        }
    }

    /**
     * Deletes every row with this strid directly, without any tree walk, so descendants under
     * other strid values are left in place.
     */
    public void removeByStrId(String strid) throws InfoStructDetailException {
        StringBuffer sb = new StringBuffer();
        sb.append(" DELETE FROM adm_infostructdtl");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND strid = '");
        sb.append(escapeSql(strid));
        sb.append("'");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (InfoStructDetailDAOException te) {
            throw new InfoStructDetailException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new InfoStructDetailException(ce, "0002");
        }
    }

}
