/*
 * Builds SQL text for two operations on adt_resource_prop rows and hands it to the DAO it gets
 * from the base class. getPropByResId builds a WHERE clause with an optional key filter and an
 * ORDER BY. updateActionstr builds a full UPDATE of actionstr and the last-change columns for a
 * list of ids. Every value put into the text passes through escapeSql first. The update reads its
 * new column values from the inherited form, so callers must fill that form before calling it. DAO
 * failures come back as AdtResourcePropException with code "0004", and connection failures with
 * "0002".
 */
package org.solvelor.application.epb.adtresourceprop;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.epb.adtresourceprop.bean.AdtResourcePropForm;
import org.solvelor.application.epb.adtresourceprop.dao.AdtResourcePropDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class AdtResourceProp extends BaseAdtResourceProp {

    public AdtResourceProp() {
        super();
    }

    public AdtResourceProp(AdtResourcePropForm form) {
    	super(form);
    }

    // Doubles single quotes so a value cannot leave its SQL string literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns the DAO's rows for one adtresid, sorted by respropcd. For key "ab" the filter
     * becomes LOWER(respropcd) LIKE LOWER('%ab%') OR respropcd LIKE UPPER('%ab%'), followed by the
     * same pair for respropnm.
     */
    public ArrayList getPropByResId(String adtresid, String key) throws AdtResourcePropException {
        StringBuffer sb = new StringBuffer();

        sb.append(" WHERE adtresid = '");
        sb.append(escapeSql(adtresid));
        sb.append("'");

        // A null or empty key adds no filter. Otherwise the row matches when respropcd or
        // respropnm contains the key, ignoring case.
        if (key != null && !key.equals("")) {
            String safeKey = escapeSql(key);
            sb.append(" AND (LOWER(respropcd) LIKE LOWER('%");
            sb.append(safeKey);
            sb.append("%' ) ");
            sb.append(" OR respropcd LIKE UPPER('%");
            sb.append(safeKey);
            sb.append("%' ) ");
            sb.append("OR LOWER(respropnm) LIKE LOWER('%");
            sb.append(safeKey);
            sb.append("%' ) ");
            sb.append(" OR respropnm LIKE UPPER('%");
            sb.append(safeKey);
            sb.append("%' ) )");
        }

        sb.append(" ORDER BY");
        sb.append(" respropcd");

        ArrayList al = null;
        try {
            al = getDAO().getAdtResourcePropByCond(sb.toString());
            return al;
        } catch (AdtResourcePropDAOException te) {
            throw new AdtResourcePropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtResourcePropException(ce, "0002");
        }
    }

    public void updateActionstr(String respropid) throws AdtResourcePropException {
        StringBuffer sb = new StringBuffer();

        sb.append(" UPDATE adt_resource_prop");
        sb.append(" SET");
        sb.append(" actionstr =  '");
        sb.append(escapeSql(form.getActionstr()));
        sb.append("'"); 
        sb.append(","); 
        sb.append(" lstchgoperid =  '");
        sb.append(escapeSql(form.getLstchgoperid()));
        sb.append("'"); 
        sb.append(","); 
        sb.append(" lstchgopernm =  '");
        sb.append(escapeSql(form.getLstchgopernm()));
        sb.append("'"); 
        sb.append(","); 
        sb.append(" lstchgopersessid =  '");
        sb.append(escapeSql(form.getLstchgopersessid()));
        sb.append("'"); 
        sb.append(","); 
        sb.append(" lstchgtime =  '");
        sb.append(escapeSql(form.getLstchgtime()));
        sb.append("'"); 
        // WHERE 1 = 1 lets the id filter below begin with AND.
        sb.append(" WHERE 1 = 1");

        // respropid holds several ids separated by backquotes
        StringTokenizer respropidSt = new StringTokenizer(respropid, "`");

        sb.append(" AND (");
        StringBuffer respropidSb = new StringBuffer();
        String respropidToken = "";

        // StringTokenizer skips empty pieces, so "a``b" yields the same two ids as "a`b". Each id
        // is trimmed before it is escaped.
        while (respropidSt.hasMoreTokens()) {
            respropidToken = respropidSt.nextToken().trim();
            respropidSb.append(" respropid = '");
            respropidSb.append(escapeSql(respropidToken));
            respropidSb.append("'");
            respropidSb.append(" OR");
        }
        // This cuts the trailing " OR". At least one id is required: if there are none, an
        // AdtResourcePropException is thrown.
        if (respropidSb.length() == 0) {
            throw new AdtResourcePropException("No respropid given");
        }
        // For "a`b" the buffer holds " respropid = 'a' OR respropid = 'b' OR", and the cut leaves
        // the last clause without the trailing OR.
        sb.append(respropidSb.substring(0, respropidSb.lastIndexOf(" OR")));
        sb.append(")");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (AdtResourcePropDAOException te) {
            throw new AdtResourcePropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtResourcePropException(ce, "0002");
        }
    }

}
