/*
 * Adds hand-written SQL operations to BaseShowOrder for one query id. clearOrderMark sets the
 * order mark of every APP_SHOW_ORDER row for a myqryid to '1'. getShowOrder reads matching rows
 * from the v_app_show_order view. Both build literal SQL text, pass it through the inherited DAO,
 * and wrap failures in ShowOrderException without a code.
 */
package org.solvelor.application.epb.showorder;

import java.util.ArrayList;

import org.solvelor.application.epb.showorder.bean.ShowOrderForm;
import org.solvelor.application.epb.showorder.dao.ShowOrderDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p> Description: 显示次序</p>
 **/

public class ShowOrder extends BaseShowOrder{

    public ShowOrder() {
		super();
    }

	public ShowOrder(ShowOrderForm form){
		super(form);
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value){
		// Doubles each single quote, so "O'Brien" becomes "O''Brien"; null stays null and is later
		// appended as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 *清除产生显示次序标记
	 */
    public void clearOrderMark(String myqryid) throws ShowOrderException{
        StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE APP_SHOW_ORDER ");
		sb.append(" SET ");
		sb.append(" ordermk =  '1'");
		// Every row with this myqryid is updated, whatever its current ordermk.
		sb.append(" WHERE myqryid = '");
		sb.append(escapeSql(myqryid));
		sb.append("'");
		try{
			this.getDAO().runUpdateSql(sb.toString());
		}catch (ShowOrderDAOException te){
			throw new ShowOrderException(te);
		}catch (ConnectionDAOException ce){
			throw new ShowOrderException(ce);
		}
	}


	/**
	 *
	 * 根据输入参数查询显示次序
	 *
	 */

	public ArrayList getShowOrder(String myqryid, String ordermk) throws ShowOrderException{
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_app_show_order ");
		// "1 = 1" lets each following condition start uniformly with AND.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND myqryid = '");
		sb.append(escapeSql(myqryid));
		sb.append("'");
		sb.append(" AND ordermk = '");
		sb.append(escapeSql(ordermk));
		sb.append("'");
		// Rows come back sorted by orderseq and, within equal orderseq, by column_seq.
		sb.append(" ORDER BY ");
		sb.append(" orderseq, ");
		sb.append(" column_seq ");
		try{
			al = this.getDAO().runQuerySql(sb.toString());
		}catch (ShowOrderDAOException te){
			throw new ShowOrderException(te);
		}catch (ConnectionDAOException ce){
			throw new ShowOrderException(ce);
		}

		return al;
	}


}
