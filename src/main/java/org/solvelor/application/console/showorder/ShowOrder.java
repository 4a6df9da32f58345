/*
 * Front end over ShowOrderDAO for show-order records. create, store and remove act on the form
 * given at construction, and getAllShowOrder lists records. clearOrderMark and getShowOrder build
 * SQL text, doubling quotes in their arguments, and pass it to the DAO. Each DAO or connection
 * exception comes back as a ShowOrderException.
 */
package org.solvelor.application.console.showorder;

import java.util.ArrayList;

import org.solvelor.application.console.showorder.bean.ShowOrderForm;
import org.solvelor.application.console.showorder.dao.ShowOrderDAO;
import org.solvelor.application.console.showorder.dao.ShowOrderDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ShowOrder{
	private ShowOrderForm form = null;
	/**
	 * Created on first use by getDAO and reused for the life of this object.
	 */
	private ShowOrderDAO dao = null;
	
	public ShowOrder(){
        this.form = new ShowOrderForm();
	}
	
	public ShowOrder(ShowOrderForm form){
        this.form = form;
	}
	
	/**
	 * Return ShowOrderDAO
	**/
	protected ShowOrderDAO getDAO()
		throws ShowOrderException{
		
		// The DAO is built once with this.form. A connection failure while building it becomes a
		// ShowOrderException, and later calls use the same DAO.
		if (dao == null){
			try{
				dao = new ShowOrderDAO(this.form);
			}catch(ConnectionDAOException ce){
				throw new ShowOrderException (ce.toString());
			}
		}
		return dao;
	}

	/**
	 * 新增一条记录
	 * @Exception ShowOrderException
	**/
	public void create()
		throws ShowOrderException{
		try{
            getDAO().create();
		}catch(ShowOrderDAOException te){
			throw new ShowOrderException(te);
		}catch(ConnectionDAOException ce){
			throw new ShowOrderException(ce);
		}
	}
	
	/**
	 * 更新一条记录
	 * @Exception ShowOrderException
	**/
	public void store()
		throws ShowOrderException{
		try{
            getDAO().store();
		}catch(ShowOrderDAOException te){
			throw new ShowOrderException(te);
		}catch(ConnectionDAOException ce){
			throw new ShowOrderException(ce);
		}
	}
	
	/**
	 * 删除一条记录
	 * @Exception ShowOrderException
	**/
	public void remove()
		throws ShowOrderException{
		try{
            getDAO().remove();
		}catch(ShowOrderDAOException te){
			throw new ShowOrderException(te);
		}catch(ConnectionDAOException ce){
			throw new ShowOrderException(ce);
		}
	}
	
	public ArrayList getAllShowOrder()
		throws ShowOrderException{
		// The empty list is replaced by the DAO result. On failure an exception is thrown, so the
		// empty list is never returned.
		ArrayList al = new ArrayList();
		try{		
			al = getDAO().getAllShowOrder();
		}catch(ShowOrderDAOException te){
			throw new ShowOrderException(te);
		}catch(ConnectionDAOException ce){
			throw new ShowOrderException(ce);
		}

        return(al);
	}
	
	/**
	 * 根据myqryid 对APP_SHOW_ORDER表中的ordermk进行处理
	 * 
	**/
	public void clearOrderMark(String myqryid)
		throws ShowOrderException{
		// Sets ordermk to '1' on every APP_SHOW_ORDER row with this myqryid. "O'Brien" becomes
		// 'O''Brien'. A null myqryid is appended as the text null, giving myqryid = 'null'.
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE APP_SHOW_ORDER ");
		sb.append(" SET ");
		sb.append(" ordermk =  '1'");
		sb.append(" WHERE myqryid = '");
		sb.append(escapeSql(myqryid));
		sb.append("'");
        try{
            getDAO().runUpdateSql(sb.toString());
		}catch(ShowOrderDAOException te){
			throw new ShowOrderException(te);
		}catch(ConnectionDAOException ce){
			throw new ShowOrderException(ce);
		}
	}
	
	/**
	 * 根据myqryid 和 ordermk 查询v_app_show_order中的排序信息
	 * 返回 排序arraylist
	**/
	public ArrayList getShowOrder(String myqryid, String ordermk)
		throws ShowOrderException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_app_show_order ");
		// "1 = 1" lets every filter start with AND. Rows are sorted by orderseq, then column_seq.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND myqryid = '");
		sb.append(escapeSql(myqryid));
		sb.append("'");
		sb.append(" AND ordermk = '");
		sb.append(escapeSql(ordermk));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" orderseq, ");
		sb.append(" column_seq ");
        try{
            al = getDAO().runQuerySql(sb.toString());
		}catch(ShowOrderDAOException te){
			throw new ShowOrderException(te);
		}catch(ConnectionDAOException ce){
			throw new ShowOrderException(ce);
		}
	
       return al;
	}	

	/**
	 * 转义SQL字符串字面量中的单引号
	**/
	private static String escapeSql(String value){
		// Doubles each single quote, so "a'b" becomes "a''b" inside a quoted literal; null passes
		// through.
		return value == null ? null : value.replace("'", "''");
	}
}
