/*
 * Extends BaseAcl with permission operations that call stored procedures in P_PK_PRI through the
 * inherited DAO, plus a direct delete by data id. Each procedure call passes its arguments as
 * strings in a fixed order, and only canWrite requests an output value. Connection failures become
 * AclException "0002", and DAO or SQL failures become "0004".
 */
package org.solvelor.application.console.acl;

import java.util.StringTokenizer;

import org.solvelor.application.console.acl.bean.AclForm;
import org.solvelor.application.console.acl.dao.AclDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Acl extends BaseAcl {
    /**
     * Default Constructor
     */
    public Acl() {
    }

    public Acl(AclForm form) {
        super(form);
    }

    /**
     * Asks the procedure whether the OPERATOR entry acldataid holds WRITE on appdataid. One output
     * slot makes the DAO build a call with five placeholders, the fifth registered as an output.
     */
    public boolean canWrite(String appdataid, String acldataid) throws
        AclException {
        String[] inParams = new String[4];
        inParams[0] = appdataid;
        inParams[1] = "OPERATOR";
        inParams[2] = acldataid;
        inParams[3] = "WRITE";
        String[] outParams = new String[1];
        boolean flag = false;
        try {
            outParams = getDAO().callProcedure(
                "p_pk_pri.pro_getaclbydataaclid", inParams,
                outParams.length);
        }
        catch (AclDAOException te) {
            throw new AclException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new AclException(ce, "0002");
        }
        //转换过程
        if (outParams[0].equals("0")) {
            // callProcedure turns a null output into "", so only the exact string "0" reaches this
            // branch; any other result, including an empty one, yields false.
            flag = true;

        }
        else {
            flag = false;
        }

        //转换过程end
        return flag;
    }
    /**
     * 给用户赋予权限
     * @param appdataid String
     * @param userid String
     * @param pristring String
     * @throws AclException
     */
    public void setUserAcl(String appdataid, String userid, String pristring) throws
        AclException {
        String[] inParams = new String[3];
        inParams[0] = appdataid;
        inParams[1] = userid;
        inParams[2] = pristring;
        // A zero-length output array makes callProcedure build a call with input placeholders
        // only, e.g. "call P_PK_PRI.PRO_SETACL_OPER(?,?,?)". The returned array is not read.
        String[] outParams = new String[0];
        try {
            outParams = getDAO().callProcedure(
                "P_PK_PRI.PRO_SETACL_OPER", inParams,
                outParams.length);
        }
        catch (AclDAOException te) {
            throw new AclException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new AclException(ce, "0002");
        }
    }

    /**
     * 给部门赋予权限
     * @param appdataid String
     * @param orgid String
     * @param type String
     * @param pristring String
     * @throws AclException
     */
    public void setOperclassAcl(String appdataid, String orgid, String type,
                                String pristring) throws AclException {
        // The four inputs go in the order appdataid, orgid, type, pristring, bound to the
        // procedure's first four placeholders.
        String[] inParams = new String[4];
        inParams[0] = appdataid;
        inParams[1] = orgid;
        inParams[2] = type;
        inParams[3] = pristring;
        String[] outParams = new String[0];
        try {
            outParams = getDAO().callProcedure(
                "P_PK_PRI.pro_setacl_operclass", inParams,
                outParams.length);
        }
        catch (AclDAOException te) {
            throw new AclException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new AclException(ce, "0002");
        }
    }

    /**
     * 根据数据Id删除权限
     *
     * @param appdataid
     * @throws AclException
     */
    public void removeByDataId(String appdataid) throws AclException {
        StringBuffer sb = new StringBuffer();

        sb.append(" DELETE FROM app_appdata_acl");
        // "1 = 1" lets the id clause be appended with a leading AND.
        sb.append(" WHERE 1 = 1");

        // Ids are separated by backticks. StringTokenizer skips empty pieces, so "a``b" gives two
        // ids, and each id is trimmed.
        StringTokenizer appdataidSt = new StringTokenizer(appdataid, "`");

        sb.append(" AND (");
        StringBuffer appdataidSb = new StringBuffer();
        String appdataidToken = "";
        while (appdataidSt.hasMoreTokens()) {
            appdataidToken = appdataidSt.nextToken().trim();

            appdataidSb.append(" appdataid = '");
            // escape quotes so the id stays inside the SQL literal
            appdataidSb.append(appdataidToken.replace("'", "''"));
            appdataidSb.append("'");
            appdataidSb.append(" OR");
        }
        // Having no tokens at all, e.g. an empty string or only backticks, would leave "AND ()",
        // so the method stops before running any SQL.
        if (appdataidSb.length() == 0) {
            throw new AclException("No appdataid given");
        }
        // Drops the trailing " OR"; e.g. "a`b" gives "DELETE FROM app_appdata_acl WHERE 1 = 1 AND
        // ( appdataid = 'a' OR appdataid = 'b')".
        sb.append(appdataidSb.substring(0, appdataidSb.lastIndexOf(" OR")));
        sb.append(")");

        try {
            getDAO().runUpdateSql(sb.toString());
        }
        catch (AclDAOException te) {
            throw new AclException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new AclException(ce, "0002");
        }
    }

    /**
     * 给业务数据赋予权限
     * @param appdataidstr String
     * @param signidstr String
     * @param signdatatp String
     * @param settype String
     * @param pristr String
     * @throws AclException
     */
    public void setSignData(String appdataidstr, String signidstr,
                            String signdatatp, String settype, String pristr) throws AclException{
        // The five inputs go in the order appdataidstr, signidstr, signdatatp, settype, pristr; no
        // output is requested.
        String[] inParams = new String[5];
        inParams[0] = appdataidstr;
        inParams[1] = signidstr;
        inParams[2] = signdatatp;
        inParams[3] = settype;
        inParams[4] = pristr;
        String[] outParams = new String[0];
        try {
            outParams = getDAO().callProcedure(
                "P_PK_PRI.pro_setacl_signdata", inParams,
                outParams.length);
        }
        catch (AclDAOException te) {
            throw new AclException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new AclException(ce, "0002");
        }
    }

    public static void main(String[] args) {
    }
}
