/*
 * Adds queries and an update on the adt_ap_res_action table on top of the create, store, remove
 * and lookup operations inherited from BaseAdtApResAction. Each method builds SQL text by
 * concatenation, passing every argument through escapeSql first. It then hands the text to the DAO
 * obtained from getDAO. DAO failures are rethrown as AdtApResActionException with code 0004 and
 * connection failures with code 0002, the same mapping the base class uses.
 */
package org.solvelor.application.epb.adtapresaction;

import java.util.ArrayList;

import org.solvelor.application.epb.adtapresaction.bean.AdtApResActionForm;
import org.solvelor.application.epb.adtapresaction.dao.AdtApResActionDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class AdtApResAction extends BaseAdtApResAction {
    
    public AdtApResAction() {
    }
    
    public AdtApResAction(AdtApResActionForm form) {        
        super(form);
    }
    
    /**
     * 转义SQL字符串字面量中的单引号，null 原样返回
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside the surrounding quotes, e.g. O'Neil
        // becomes O''Neil; null stays null, and appending or concatenating null writes the text
        // null, so the SQL then compares against the literal 'null'.
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * 不执行验证，直接更新对应资源的actionlevelId级别
     * @param actionlevelid
     * @param apActionId
     */
    public void updateActionLevelId(String actionlevelid,String apActionId)throws AdtApResActionException{
        // Produces UPDATE adt_ap_res_action SET actionlevelid = '<level>' WHERE AP_ACTIONID =
        // '<id>'; every row with that AP_ACTIONID is changed, and the method does not look at how
        // many rows were affected.
        StringBuffer sb = new StringBuffer();
        sb.append(" UPDATE adt_ap_res_action");
        sb.append(" SET");
        sb.append(" actionlevelid =  ");
        sb.append("'");
        sb.append(escapeSql(actionlevelid));
        sb.append("'");
        sb.append(" WHERE AP_ACTIONID = ");
        sb.append("'");
        sb.append(escapeSql(apActionId));
        sb.append("'");
        try{
            this.getDAO().runUpdateSql(sb.toString());
        }catch (AdtApResActionDAOException te) {
            throw new AdtApResActionException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtApResActionException(ce, "0002");
        }
    }
    
    /**
     * 根据资源Id取得该AP系统对应的所有动作
     * @param apResid 资源Id
     * @throws AdtApResActionException
     */
    public ArrayList getActionByApresid(String apResid)throws AdtApResActionException{
        StringBuffer sb = new StringBuffer();
        // WHERE 1 = 1 lets each further condition start with AND; the whole text, e.g. WHERE 1 = 1
        // AND ap_resid = 'R1', is passed to getAdtApResActionByCond.
        sb.append(" WHERE 1 = 1");
        sb.append(" AND ap_resid = ");
        sb.append("'");
        sb.append(escapeSql(apResid));
        sb.append("'");
        try {
            return this.getDAO().getAdtApResActionByCond(sb.toString());
        } catch (AdtApResActionDAOException te) {
            throw new AdtApResActionException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtApResActionException(ce, "0002");
        }
    }

    /**
     * 根据资源编号和动作值取得动作级别Id，查不到时返回空字符串
     * @param resCode
     * @param actionValue
     * @throws AdtApResActionException
     */
    public String getActionLevleIdByResCodeAndActionId(String resCode,String actionValue)throws AdtApResActionException{
        String actionLevelId = "";
        StringBuffer sb =  new StringBuffer();
        sb.append(" SELECT ACTIONLEVELID FROM ADT_AP_RES_ACTION ");
        // The code-table subquery is compared with =, so it must yield at most one code_id for the
        // given value; more than one row is a database error.
        sb.append(" WHERE ADT_AP_RES_ACTION.ACTIONID = (SELECT code_id FROM v_code WHERE category_cd='1051' AND VALUE='"+escapeSql(actionValue)+"')");
        sb.append(" AND EXISTS "); 
        // The nested EXISTS clauses keep only actions whose AP resource links, through
        // ADT_AP_RESOURCE.ADTRESID, to an ADT_RESOURCE row with the given RESCD.
        sb.append(" (SELECT 'x' FROM ADT_AP_RESOURCE");
        sb.append("  WHERE ADT_AP_RESOURCE.AP_RESID = ADT_AP_RES_ACTION.AP_RESID");
        sb.append(" AND EXISTS (SELECT 'x' FROM ADT_RESOURCE");
        sb.append(" WHERE ADT_RESOURCE.ADTRESID = ADT_AP_RESOURCE.ADTRESID");
        sb.append(" AND ADT_RESOURCE.RESCD = '"+escapeSql(resCode)+"'))");
        ArrayList al;
        try {
            al = this.getDAO().simplexResult(sb.toString()) ;
        } catch (AdtApResActionDAOException te) {
            throw new AdtApResActionException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new AdtApResActionException(ce, "0002");
        }
        // When several rows match, only the first row's value is returned; with no match the
        // initial empty string is returned rather than null, and the element is cast to String.
        if(al.size()>0)
          actionLevelId = (String)al.get(0);
        return actionLevelId;
        
    }
    
}
