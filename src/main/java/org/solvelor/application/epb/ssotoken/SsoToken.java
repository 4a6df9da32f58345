/*
 * Reads, counts and deletes SSO token rows through the DAO from the base class. Each method builds
 * SQL as a string and puts every caller value through escapeSql. Query and count methods pass only
 * a condition that starts at WHERE, while delete methods pass a complete DELETE statement to
 * runUpdateSql. Each method maps a DAO exception to SsoTokenException code "0004" and a connection
 * exception to code "0002".
 */
package org.solvelor.application.epb.ssotoken;

import java.util.ArrayList;

import org.solvelor.application.epb.ssotoken.bean.SsoTokenForm;
import org.solvelor.application.epb.ssotoken.dao.SsoTokenDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class SsoToken extends BaseSsoToken{

    public SsoToken(){
        super();
    }

    public SsoToken(SsoTokenForm form){
        super(form);
    }

    // doubles single quotes so a value cannot leave its SQL string literal
    private static String escapeSql(String value){
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * True when the token lookup returns at least one row.
     */
    public boolean hasUUID(String token)throws SsoTokenException{
        boolean b = false;
        ArrayList al = this.getDetailByUUID(token);
        if(al.size() > 0)
        b = true;
        return b;
    }

    public ArrayList getDetailByUUID(String token)throws SsoTokenException{
        StringBuffer sb = new StringBuffer();
        // "WHERE 1 = 1" lets each condition be appended uniformly as " AND ...".
        sb.append(" WHERE 1 = 1");
        sb.append(" AND token = '");
        sb.append(escapeSql(token));
        sb.append("'");
        try{
            return getDAO().getSsoTokenByCond(sb.toString());
        }catch(SsoTokenDAOException te){
            throw new SsoTokenException(te,"0004");
        }catch(ConnectionDAOException ce){
            throw new SsoTokenException(ce,"0002");
        }
    }

    /**
     * Returns an account's tokens with the latest begintime first.
     */
    public ArrayList getSsotokenBySsoacctid(String accid) throws SsoTokenException{
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND accid = '");
        sb.append(escapeSql(accid));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" begintime DESC ");
        try{
            return getDAO().getSsoTokenByCond(sb.toString());
        }catch(SsoTokenDAOException te){
            throw new SsoTokenException(te,"0004");
        }catch(ConnectionDAOException ce){
            throw new SsoTokenException(ce,"0002");
        }
    }

    /**
     * Unlike the query methods, this builds the whole DELETE statement, because runUpdateSql gets
     * complete SQL.
     */
    public void removeBySsoId(String accid) throws SsoTokenException{
        StringBuffer sb = new StringBuffer();
        sb.append(" DELETE FROM ADM_SSOTOKEN");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND accid = '");
        sb.append(escapeSql(accid));
        sb.append("'");
        try{
            getDAO().runUpdateSql(sb.toString());
        }catch(SsoTokenDAOException te){
            throw new SsoTokenException(te,"0004");
        }catch(ConnectionDAOException ce){
            throw new SsoTokenException(ce,"0002");
        }
    }

    public void removeByToken(String token) throws SsoTokenException{
        StringBuffer sb = new StringBuffer();
        sb.append(" DELETE FROM ADM_SSOTOKEN");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND token = '");
        sb.append(escapeSql(token));
        sb.append("'");
        try{
            getDAO().runUpdateSql(sb.toString());
        }catch(SsoTokenDAOException te){
            throw new SsoTokenException(te,"0004");
        }catch(ConnectionDAOException ce){
            throw new SsoTokenException(ce,"0002");
        }
    }

    /**
     * The count is returned as the String that the DAO gives back, not as a number.
     */
    public String getTokenCountBySsoId(String accid)throws SsoTokenException{
        String count = "";
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND accid = '");
        sb.append(escapeSql(accid));
        sb.append("'");

        try{
            count = getDAO().getCountByCond(sb.toString());
            return count;
        }catch(SsoTokenDAOException te){
            throw new SsoTokenException(te,"0004");
        }catch(ConnectionDAOException ce){
            throw new SsoTokenException(ce,"0002");
        }
    }

    /**
     * Deletes every token whose accid matches an ssoacctid linked to the given sysid in
     * v_adm_sysacct_sso; the correlated EXISTS lets one statement do this without first fetching
     * the accounts.
     */
    public void removeBySysId(String sysid)throws SsoTokenException{
        StringBuffer sb = new StringBuffer();
        sb.append(" DELETE FROM ADM_SSOTOKEN");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND EXISTS ( SELECT 'x' FROM v_adm_sysacct_sso");
        sb.append(" WHERE  v_adm_sysacct_sso.ssoacctid = ADM_SSOTOKEN.accid");
        sb.append(" AND v_adm_sysacct_sso.sysid = '");
        sb.append(escapeSql(sysid));
        sb.append("'");
        sb.append(" )");
        try{
            this.getDAO().runUpdateSql(sb.toString());
        }catch(SsoTokenDAOException te){
            throw new SsoTokenException(te,"0004");
        }catch(ConnectionDAOException ce){
            throw new SsoTokenException(ce,"0002");
        }
    }

}
