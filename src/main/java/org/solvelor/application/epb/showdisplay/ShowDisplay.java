/*
 * Adds hand-built SQL on top of BaseShowDisplay, keyed by myqryid. Reads go to the view
 * v_app_show_display through runQuerySql, and the one update goes to the table APP_SHOW_DISPLAY
 * through runUpdateSql. Each value placed inside quotes passes through escapeSql first. Unlike the
 * base class, DAO failures here are wrapped without a message code.
 */
package org.solvelor.application.epb.showdisplay;

import java.util.ArrayList;

import org.solvelor.application.epb.showdisplay.bean.ShowDisplayForm;
import org.solvelor.application.epb.showdisplay.dao.ShowDisplayDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ShowDisplay extends BaseShowDisplay {
    
    public ShowDisplay(){
        super();
    }
    
    public ShowDisplay(ShowDisplayForm form){
        super(form);
    }

    // Doubles single quotes so a value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // Example: ab'c becomes ab''c. A null stays null, and StringBuffer.append writes it as the
        // four letters null inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }
    
    public ArrayList getShowDisplayByMyQryId(String myqryid) throws ShowDisplayException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_app_show_display ");
        // The always-true 1 = 1 lets every real condition begin with AND.
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND myqryid = '");
        sb.append(escapeSql(myqryid));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" disseq ");
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (ShowDisplayDAOException te) {
            throw new ShowDisplayException(te);
        } catch (ConnectionDAOException ce) {
            throw new ShowDisplayException(ce);
        }
        return al;
    }

    
    public void clearDisplayMark(String myqryid) throws ShowDisplayException
    {
        StringBuffer sb = new StringBuffer();
        sb.append(" UPDATE APP_SHOW_DISPLAY ");
        sb.append(" SET ");
        // Sets dismk to '1' on every row of the given myqryid at once, with no other filter.
        sb.append(" dismk =  '1'");
        sb.append(" WHERE myqryid = '");
        sb.append(escapeSql(myqryid));
        sb.append("'");
        
        try {
            getDAO().runUpdateSql(sb.toString());
        }catch (ShowDisplayDAOException te) {
            throw new ShowDisplayException(te);
        }catch (ConnectionDAOException ce) {
            throw new ShowDisplayException(ce);
        }
    }
    
    public ArrayList getShowDisplay(String myqryid,String dismk) throws ShowDisplayException
    {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_app_show_display ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND myqryid = '");
        sb.append(escapeSql(myqryid));
        sb.append("'");
        sb.append(" AND dismk = '");
        sb.append(escapeSql(dismk));
        sb.append("'");
        // A dismk of exactly "0" sorts by disseq; any other value, null included, sorts by
        // orderSeq. For example, "1" sorts by orderSeq.
        if ("0".equals(dismk)){
        	sb.append(" order by disseq");
        }else{
        	sb.append(" order by orderSeq");
        }
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (ShowDisplayDAOException te) {
            throw new ShowDisplayException(te);
        } catch (ConnectionDAOException ce) {
            throw new ShowDisplayException(ce);
        }
        return al;
    }

}
