/*
 * Extends BaseState with operations on the app_appdatastat table keyed by appdataid. It builds SQL
 * text by hand and sends it through StateDAO.runUpdateSql, simplexResult and getCountByCond.
 * String values go through escapeSql, which doubles single quotes, before being placed inside
 * quoted literals. setStatBySQL chains the others: it counts existing rows for the appdataid,
 * looks up the code and category ids through Code, then inserts or updates. setAppDataStat instead
 * hands its three arguments to the stored procedure b_pk_datastat.pro_setappdatastat.
 */
package org.solvelor.application.console.state;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.console.code.Code;
import org.solvelor.application.console.code.CodeException;
import org.solvelor.application.console.code.bean.CodeForm;
import org.solvelor.application.console.state.bean.StateForm;
import org.solvelor.application.console.state.dao.StateDAO;
import org.solvelor.application.console.state.dao.StateDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class State extends BaseState {

    /**
     * Shadows BaseState's form and is set only by the one-argument constructor; this class's
     * getDAO builds its StateDAO from this field.
     */
    private StateForm form = null;

    /**
     * Separate from BaseState's private cache. Because getDAO is overridden, the inherited create,
     * store and query methods also use this one.
     */
    private StateDAO dao = null;

    public State() {
    }

    public State(StateForm form) {
        super(form);
        this.form = form;
    }

    @Override
    protected StateDAO getDAO() throws StateException {
        if (dao == null) {
            try {
                dao = new StateDAO(form);
            } catch (ConnectionDAOException ce) {
                // Unlike BaseState, the connection failure is wrapped by its text only, with no
                // error code.
                throw new StateException(ce.toString());
            }
        }
        return dao;
    }

    private static String escapeSql(String value) {
        // Doubles each single quote, so it's becomes it''s inside a quoted literal; null stays
        // null and is appended as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    public void setStatBySQL(String appdataid, String categorycd, String statvalue) throws StateException {
        // Runs before the try, so its StateException propagates unchanged. The string "0" selects
        // INSERT, and any other value selects UPDATE.
        String count = this.getCountByDataId(appdataid);
        String codeId = "";
        String categoryId = "";
        try {
            ArrayList al = new Code().getCodeByCategoryAndValue(categorycd, statvalue);
            StringBuffer sb = new StringBuffer();
            // Only the first matching code is used; with no match, codeId and categoryId stay
            // empty strings.
            if (al.size() > 0) {
                CodeForm cf = (CodeForm) al.get(0);
                codeId = cf.getCodeId();
                categoryId = cf.getCategoryId();
            }
            if (count.equals("0")) {
                sb.append(" INSERT INTO app_appdatastat");
                sb.append(" (APPDATAID, STATTYPEID, STATID)VALUES('");
                sb.append(escapeSql(appdataid));
                sb.append("',");
                // In the INSERT the two ids are written without quotes, while the UPDATE below
                // quotes them.
                sb.append(categoryId);
                sb.append(",");
                sb.append(codeId);
                sb.append(")");
            } else {
                sb.append(" UPDATE app_appdatastat");
                sb.append(" SET");
                sb.append(" statid =  '");
                sb.append(codeId);
                sb.append("'");
                sb.append(", STATTYPEID =  '");
                sb.append(categoryId);
                sb.append("'");
                sb.append(" WHERE appdataid = '");
                sb.append(escapeSql(appdataid));
                sb.append("'");
            }
            // The DAO cached by getDAO serves both the earlier count and this statement.
            this.getDAO().runUpdateSql(sb.toString());
        } catch (CodeException te) {
            throw new StateException(te, "0004");
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }
    }

    public void setAppDataStat(String appdataid, String categorycd, String statvalue) throws StateException {
        String[] inParams = new String[3];
        inParams[0] = appdataid;
        inParams[1] = categorycd;
        inParams[2] = statvalue;
        try {
            // The three strings go in the order appdataid, categorycd, statvalue.
            this.getDAO().callProcedure("b_pk_datastat.pro_setappdatastat", inParams, 0);
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }
    }

    public String getStateValue(String appdataid, String category_cd) throws StateException {
        String pri = "";
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        // Selects statval for the appdataid, restricted by EXISTS to rows whose STATID is a v_code
        // code_id in the given category_cd.
        sb.append("select statval from v_app_appdatastat WHERE appdataid = '");
        sb.append(escapeSql(appdataid));
        sb.append("'AND EXISTS(SELECT 'x' FROM v_code a WHERE a.code_id = v_app_appdatastat.STATID AND a.category_cd = '");
        sb.append(escapeSql(category_cd));
        sb.append("')");
        try {
            al = getDAO().simplexResult(sb.toString());
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }
        // Keeps only the last element of the list. A single-column result therefore yields that
        // column, and an empty list leaves pri as "".
        for (int i = 0; i < al.size(); i++) {
            pri = (String) al.get(i);
        }
        return pri;
    }

    public void removeByDataId(String appdataid) throws StateException {
        StringBuffer sb = new StringBuffer();
        sb.append(" DELETE FROM app_appdatastat");
        sb.append(" WHERE 1 = 1");
        // appdataid may hold several ids separated by backticks; each trimmed id becomes one
        // equality test, and the tests are joined by OR.
        StringTokenizer appdataidSt = new StringTokenizer(appdataid, "`");
        sb.append(" AND (");
        StringBuffer appdataidSb = new StringBuffer();
        String appdataidToken = "";
        while (appdataidSt.hasMoreTokens()) {
            appdataidToken = appdataidSt.nextToken().trim();
            appdataidSb.append(" appdataid = '");
            appdataidSb.append(escapeSql(appdataidToken));
            appdataidSb.append("'");
            appdataidSb.append(" OR");
        }
        // Input with no pieces, such as "" or "``", would leave the parentheses empty, so it is
        // rejected before any SQL runs.
        if (appdataidSb.length() == 0) {
            throw new StateException("No appdataid given");
        }
        // Cuts the trailing " OR": "a` b" becomes " appdataid = 'a' OR appdataid = 'b'", closed by
        // the parenthesis appended next.
        sb.append(appdataidSb.substring(0, appdataidSb.lastIndexOf(" OR")));
        sb.append(")");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }
    }

    public void removeByDataIdAndTypeId(String appdataid, String stattypeid) throws StateException {
        StringBuffer sb = new StringBuffer();
        sb.append(" DELETE FROM app_appdatastat");
        // WHERE 1 = 1 lets each real condition start with AND.
        sb.append(" WHERE 1 = 1");
        sb.append(" AND appdataid = '");
        sb.append(escapeSql(appdataid));
        sb.append("'");
        sb.append(" AND stattypeid = '");
        sb.append(escapeSql(stattypeid));
        sb.append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }
    }

    public String getCountByDataId(String appdataid) throws StateException {
        String count = "";
        StringBuffer sb = new StringBuffer();
        // Builds only the WHERE clause, which is handed to getCountByCond; setStatBySQL compares
        // the returned string with "0".
        sb.append(" WHERE 1 = 1");
        sb.append(" AND appdataid = '");
        sb.append(escapeSql(appdataid));
        sb.append("'");
        try {
            count = getDAO().getCountByCond(sb.toString());
            return count;
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }
    }

    public void updateStateByDataId(String appdataid) throws StateException {
        StringBuffer sb = new StringBuffer();
        sb.append(" UPDATE app_appdatastat");
        sb.append(" SET");
        sb.append(" statid =  '");
        // The new statid comes from the form. The State must therefore have been built with a
        // form, because the no-argument constructor leaves this class's form null.
        sb.append(escapeSql(form.getStatid()));
        sb.append("'");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND appdataid = '");
        sb.append(escapeSql(appdataid));
        sb.append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }

    }

    /**
     * Same update with statid given directly, so no form is needed.
     */
    public void updateStateByDataId(String appdataid, String statid) throws StateException {
        StringBuffer sb = new StringBuffer();
        sb.append(" UPDATE app_appdatastat");
        sb.append(" SET");
        sb.append(" statid =  '");
        sb.append(escapeSql(statid));
        sb.append("'");
        sb.append(" WHERE ");
        sb.append(" appdataid = '");
        sb.append(escapeSql(appdataid));
        sb.append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (StateDAOException te) {
            throw new StateException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new StateException(ce, "0002");
        }

    }

}
