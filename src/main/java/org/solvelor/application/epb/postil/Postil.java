/*
 * Builds SQL text for postil queries from caller values and runs it through the DAO inherited from
 * BasePostil. Some methods build only a condition or hierarchical clause that the DAO appends to
 * its own query, others build a whole select statement; every value goes through quote before it
 * is placed inside single quotes. Failures map to the same codes as in BasePostil: 0004 for the
 * DAO and 0002 for the connection.
 */
package org.solvelor.application.epb.postil;

import java.util.ArrayList;

import org.solvelor.application.epb.postil.bean.PostilForm;
import org.solvelor.application.epb.postil.dao.PostilDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Postil extends BasePostil {
    public Postil() {
        super();
    }

    public Postil(PostilForm form) {
        super(form);
    }

    /** Doubles single quotes so a value can sit inside a quoted SQL literal. */
    private static String quote(String value) {
        // Example: O'Brien becomes O''Brien; a null value stays null, and StringBuffer.append then
        // writes the four letters null into the literal.
        return value == null ? null : value.replace("'", "''");
    }

    public ArrayList getDownPostil(String p_postilid) throws PostilException {
        StringBuffer sb = new StringBuffer();
        // Oracle hierarchical clause: starts at rows whose parent is the given id and keeps
        // following each row's children, so the result holds every descendant at any depth, newest
        // first.
        sb.append(" CONNECT BY PRIOR postilid = p_postilid");
        sb.append(" START WITH p_postilid ='");
        sb.append(quote(p_postilid));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" postiltime DESC ");
        try {
            return this.getDAO().getPostilByCond(sb.toString());
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
    }

    public ArrayList getDistinctTypes(String dataid) throws PostilException {
        StringBuffer sb = new StringBuffer();
        // Apart from the type name and id, every column is the constant 0, so each distinct row
        // has the column set of a full postil record; type id 1 is left out.
        sb
                .append(" select distinct postiltypenm,postiltypeid,0 dataid,0 operid,0 postilid,0 postiltime,0 postilcomm,0 postiltitle,0 wfinstid,0 wfnodeid,0 p_postilid,0 login_name,0 username from adm_postil");
        sb.append(" WHERE postiltypeid <> 1 and dataid = '");
        sb.append(quote(dataid));
        sb.append("'");
        try {
            return this.getDAO().runQuerySql(sb.toString());
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
    }

    public ArrayList getDistinctTypeNames(String dataid) throws PostilException {
        StringBuffer sb = new StringBuffer();
        sb.append(" select distinct postiltypenm from adm_postil");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND dataid = '");
        sb.append(quote(dataid));
        sb.append("'");
        try {
            return this.getDAO().simplexResult(sb.toString());
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
    }

    public ArrayList getPostil(String dataid, String pPostilid,
            String postiltypenm) throws PostilException {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND dataid = '");
        sb.append(quote(dataid));
        sb.append("'");
        // The parent and type filters are added only when non-null and non-empty, so passing null
        // or an empty string for both lists all postils of the data id.
        if (pPostilid != null && !pPostilid.equals("")) {
            sb.append(" AND p_postilid = '");
            sb.append(quote(pPostilid));
            sb.append("'");
        }
        if (postiltypenm != null && !postiltypenm.equals("")) {
            sb.append(" AND postiltypenm = '");
            sb.append(quote(postiltypenm));
            sb.append("'");
        }
        sb.append(" ORDER BY");
        sb.append(" postiltime DESC ");
        try {
            return this.getDAO().getPostilByCond(sb.toString());
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
    }

    public String getPostilTypeNm(String postiltypeid) throws PostilException {
        String postiltypenm = "";
        StringBuffer sb = new StringBuffer();
        sb.append(" select distinct postiltypenm from adm_postil");
        sb.append(" WHERE postiltypeid = '");
        sb.append(quote(postiltypeid));
        sb.append("'");
        try {
            ArrayList al = this.getDAO().simplexResult(sb.toString());
            // When several names match, the loop leaves the last one in the list; no match returns
            // the empty string.
            for (int i = 0; i < al.size(); i++) {
                postiltypenm = (String) al.get(i);
            }
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
        return postiltypenm;
    }

    public String getPostilTitle(String postilid) throws PostilException {
        String postilTitle = "";
        StringBuffer sb = new StringBuffer();
        sb.append(" select postiltitle from adm_postil");
        sb.append(" where postilid = '");
        sb.append(quote(postilid));
        sb.append("'");
        try {
            ArrayList al = this.getDAO().simplexResult(sb.toString());
            // Same rule as getPostilTypeNm: the last row wins, and an empty result gives an empty
            // title.
            for (int i = 0; i < al.size(); i++) {
                postilTitle = (String) al.get(i);
            }
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
        return postilTitle;
    }

    public String getFirstLevelPostilCount(String dataid, String p_postilid,
            String postiltypeid) throws PostilException {
        String flpc = "";
        StringBuffer sb = new StringBuffer();
        // Unlike getPostil, all three filters are always applied, so a null argument becomes the
        // literal 'null' rather than being skipped.
        sb.append(" where dataid = '");
        sb.append(quote(dataid));
        sb.append("' and p_postilid = '");
        sb.append(quote(p_postilid));
        sb.append("' and postiltypeid = '");
        sb.append(quote(postiltypeid));
        sb.append("'");
        try {
            flpc = this.getDAO().getCountByCond(sb.toString());
            return flpc;
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
    }

    public String getDownPostilCount(String p_postilid) throws PostilException {
        String s = "";

        StringBuffer sb = new StringBuffer();
        // Same hierarchy as getDownPostil but without ORDER BY, so the count covers every
        // descendant of the given id.
        sb.append(" CONNECT BY PRIOR postilid = p_postilid");
        sb.append(" START WITH p_postilid ='");
        sb.append(quote(p_postilid));
        sb.append("'");

        try {
            s = this.getDAO().getCountByCond(sb.toString());
            return s;
        } catch (PostilDAOException te) {
            throw new PostilException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new PostilException(ce, "0002");
        }
    }

}
