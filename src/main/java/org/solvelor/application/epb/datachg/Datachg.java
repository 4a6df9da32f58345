/*
 * Adds Datachg queries by data attribute name on top of BaseDatachg. Each query builds a condition
 * string that starts with " WHERE 1 = 1" so later clauses can begin with AND. Each name is quoted
 * after escapeSql doubles its single quotes, and the results are ordered by chgtime descending.
 * The text goes to the DAO's getDatachgByCond through the shared getDAO, with the same
 * "0004"/"0002" error codes.
 */
package org.solvelor.application.epb.datachg;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.epb.datachg.bean.DatachgForm;
import org.solvelor.application.epb.datachg.dao.DatachgDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * @description Datachg BO
 *
 */

public class Datachg extends BaseDatachg {

    public Datachg() {

    }

    public Datachg(DatachgForm form) {

        super(form);
    }

    /**
     * 根据数据项名称返回Datachg
     *
     * @param dataresnm
     * @return ArrayList
     */
    public ArrayList getDatachgByDataresnm(String dataresnm)
            throws DatachgException {
        StringBuffer sb = new StringBuffer();

        sb.append(" WHERE 1 = 1");

        sb.append(" AND dataresnm = '");
        // For example, a name a'b becomes 'a''b'. A null name comes back from escapeSql as null,
        // and StringBuffer appends it as the text null inside the quotes.
        sb.append(escapeSql(dataresnm));
        sb.append("'");

        sb.append(" ORDER BY");
        sb.append(" chgtime DESC ");

        ArrayList al;
        try {
            al = this.getDAO().getDatachgByCond(sb.toString());
        } catch (DatachgDAOException te) {
            throw new DatachgException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatachgException(ce, "0002");
        }

        return al;
    }

    /**
     * 根据数据项名称数组返回Datachg
     *
     * @param dataresnms
     * @return ArrayList
     */
    public ArrayList getDatachgByDataresnms(String dataresnms)
            throws DatachgException {

        // Names are separated by backticks, so "a`b" yields the tokens a and b; StringTokenizer
        // skips empty tokens between consecutive backticks.
        StringTokenizer dataresnmSt = new StringTokenizer(dataresnms, "`");
        StringBuffer sb = new StringBuffer();

        sb.append(" WHERE 1 = 1");

        String dataresnm = "";

        sb.append(" AND dataresnm in (");
        while (dataresnmSt.hasMoreTokens()) {
            dataresnm = dataresnmSt.nextToken();
            if (dataresnm != null && !dataresnm.equals("")) {
                sb.append("'");
                sb.append(escapeSql(dataresnm));
                sb.append("',");
            }
        }
        // "a`b" ends as "in ('a','b'", so the trailing comma is dropped. With no tokens the text
        // ends in "(", so NULL is added, giving "in (NULL)", which matches no rows in SQL.
        if (sb.charAt(sb.length() - 1) == ',') {
            sb = sb.delete(sb.length() - 1, sb.length());
        } else {
            sb.append("NULL");
        }
        sb.append(")");

        sb.append(" ORDER BY");
        sb.append(" chgtime DESC ");

        ArrayList al;
        try {
            al = this.getDAO().getDatachgByCond(sb.toString());
        } catch (DatachgDAOException te) {
            throw new DatachgException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatachgException(ce, "0002");
        }

        return al;
    }

    /**
     * Doubles single quotes so the value stays inside its SQL string literal.
     */
    private static String escapeSql(String value) {
        // A null value passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
