/*
 * Extends the state business object with raw SQL and stored-procedure operations on application
 * data status. It overrides getDAO with its own field, so every inherited method also uses this
 * DAO rather than the one held in BaseState. Values go into SQL text only after escapeSql doubles
 * their single quotes. Lookups run through simplexResult, deletes through runUpdateSql, and status
 * changes through callProcedure.
 */
package org.solvelor.application.epb.state;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.epb.state.bean.StateForm;
import org.solvelor.application.epb.state.dao.StateDAO;
import org.solvelor.application.epb.state.dao.StateDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class State extends BaseState {
    /**
     * Separate from BaseState's private dao; once getDAO is overridden, only this field is used.
     */
    private StateDAO dao = null;

    public State() {
    }

    public State(StateForm form) {
        super(form);
    }

    /**
     * Same lazy creation as the parent, but a connection failure is wrapped with only its text and
     * no message code, unlike the 0002 used in the other methods.
     */
    protected StateDAO getDAO() throws StateException {
        if (dao == null) {
            try {
                dao = new StateDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new StateException(ce.toString());
            }
        }
        return dao;
    }
    /**
     * Passes the three values to the stored procedure positionally, in this order: data id,
     * category code, status value.
     */
    public void setAppDataStat(String appdataid,String categorycd,String statvalue)
        throws StateException {
        String[] inParams = new String[3];
        inParams[0] = appdataid;
        inParams[1] = categorycd;
        inParams[2] = statvalue;
        try {
            getDAO().callProcedure("b_pk_datastat.pro_setappdatastat",
                                   inParams, 0);
        } catch (StateDAOException te) {
            throw new StateException(te,"0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce,"0002");
        }
    }

    //根据状态分类与表主键值得到其状态
    public String getStateValue(String appdataid,String category_cd) throws StateException {
        // Stays empty when the query returns no rows, and callers then receive the empty string.
        String pri = "";
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append("select statval from V_APP_APPDATASTAT ");
        // A null argument escapes to null, which StringBuffer appends as the four letters null.
        sb.append("WHERE appdataid = '").append(escapeSql(appdataid)).append("'");
        // Keeps only rows whose status id is a code belonging to the given category.
        sb.append("AND EXISTS(SELECT 'x' FROM v_code a WHERE a.code_id = V_APP_APPDATASTAT.STATID AND a.category_cd = '"
            ).append(escapeSql(category_cd)).append("')");
        try {
            al = getDAO().simplexResult(sb.toString());
        } catch (StateDAOException te) {
            throw new StateException(te,"0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce,"0002");
        }
        // When several rows match, each one overwrites pri, so the last row returned wins; for
        // rows x then y the result is y.
        for (int i = 0; i < al.size(); i++) {
            pri = (String) al.get(i);
        }
        return pri;
    }


    public void removeByDataId(String appdataid)throws StateException{
        StringBuffer sb = new StringBuffer();
        sb.append(" DELETE FROM app_appdatastat");
        // The always-true clause lets the id condition be joined with AND.
        sb.append(" WHERE 1 = 1");
        // Ids are separated by backticks; StringTokenizer skips empty pieces, so "a``b" yields two
        // tokens, and each token is trimmed.
        StringTokenizer appdataidSt = new StringTokenizer(appdataid,"`");
        sb.append(" AND (");
        StringBuffer appdataidSb = new StringBuffer();
        String appdataidToken = "";
        // For "a`b" this builds " appdataid = 'a' OR appdataid = 'b' OR" before the trailing OR is
        // cut below.
        while(appdataidSt.hasMoreTokens()){
            appdataidToken = appdataidSt.nextToken().trim();
            appdataidSb.append(" appdataid = '").append(escapeSql(appdataidToken)).append("'");
            appdataidSb.append(" OR");
        }
        // Drops the trailing " OR". With no tokens a StateException is thrown before any SQL runs.
        if (appdataidSb.length() == 0) {
            throw new StateException("No appdataid given");
        }
        sb.append(appdataidSb.substring(0,appdataidSb.lastIndexOf(" OR")));
        sb.append(")");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (StateDAOException te) {
            throw new StateException(te,"0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce,"0002");
        }

    }

    // Doubles single quotes so a value cannot end its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
