/*
 * Business object for TMP_SHOW_ORDER rows that passes create, store, remove and list calls to a
 * TmpShowOrderDAO built lazily from the form it holds. It also assembles SQL text for a bulk
 * insert from grid columns, two lookups on v_app_show_order_tmp and a reset of ordermk. It sends
 * that text through the same DAO. Every TmpShowOrderDAOException and ConnectionDAOException is
 * rewrapped as TmpShowOrderException, so callers handle one type.
 */
package org.solvelor.application.console.tmpshoworder;

import java.util.ArrayList;

import org.solvelor.application.console.tmpshoworder.bean.TmpShowOrderForm;
import org.solvelor.application.console.tmpshoworder.dao.TmpShowOrderDAO;
import org.solvelor.application.console.tmpshoworder.dao.TmpShowOrderDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class TmpShowOrder {
	/**
	 * Handed to the DAO when it is first built. There is no setter, so an instance works with one
	 * form for its whole life.
	 */
	private TmpShowOrderForm form = null;
	private TmpShowOrderDAO dao = null;
	public TmpShowOrder() {
		form = new TmpShowOrderForm();
	}
    public TmpShowOrder( TmpShowOrderForm form){
		this.form = form;
	}
	/**
	 * Creates the DAO on first use and reuses it afterwards, so every call on this instance shares
	 * one DAO built from the current form.
	 */
	protected TmpShowOrderDAO getDAO()throws TmpShowOrderException{
		if (dao == null){
			try{ dao = new TmpShowOrderDAO(form); }
			catch(ConnectionDAOException ce){throw new TmpShowOrderException(ce.toString());}
		}
		return dao;
	}
	public void create() throws TmpShowOrderException{
		try { getDAO().create();}
		catch (TmpShowOrderDAOException te) {throw new TmpShowOrderException(te);}
		catch (ConnectionDAOException ce)   {throw new TmpShowOrderException(ce);}
	}
	public void store() throws TmpShowOrderException{
		try { getDAO().store();}
		catch (TmpShowOrderDAOException te) {throw new TmpShowOrderException(te);}
		catch (ConnectionDAOException ce)   {throw new TmpShowOrderException(ce);}
	}
	public void remove() throws TmpShowOrderException{
		try { getDAO().remove(); }
		catch (TmpShowOrderDAOException te) {throw new TmpShowOrderException(te);}
		catch (ConnectionDAOException ce)   {throw new TmpShowOrderException(ce);}
	}
	public ArrayList  getAllTmpShowOrder() throws TmpShowOrderException{
		ArrayList al = new ArrayList();
        // The empty list created above is replaced by the DAO's result.
        try { al = getDAO().getAllTmpShowOrder();return al;}
		catch (TmpShowOrderDAOException te) {throw new TmpShowOrderException(te);}
		catch (ConnectionDAOException ce)   {throw new TmpShowOrderException(ce);}
	}
	
	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String escapeSql(String value){
		// For example O'Brien becomes O''Brien inside a quoted literal. A null input stays null,
		// and StringBuffer.append then writes null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Inserts one row per adm_gridcolumn entry whose grid has gcd equal to gridCode and sortmk=0.
	 * Each row gets the given tshowmodeid, its colid and ordermk 1. The form is not used, only the
	 * DAO connection.
	 */
	public void createByColumn(String gridCode,
								String tshowmodeid)throws TmpShowOrderException{

	    StringBuffer sb = new StringBuffer();  
		sb.append(" INSERT INTO TMP_SHOW_ORDER");
		sb.append(" (tshowmodeid ,colid ,ordermk )");
		sb.append(" Select '");
		sb.append(escapeSql(tshowmodeid));
		sb.append("',colid,1 From adm_gridcolumn ");
		sb.append(" Where Exists(Select 'x' From adm_grid Where adm_grid.gid=ADM_GRIDCOLUMN.gid ");
		sb.append("    And sortmk=0   And adm_grid.gcd='");
		sb.append(escapeSql(gridCode));
		sb.append("') ");
	    try { getDAO().runUpdateSql(sb.toString()); }
		catch (TmpShowOrderDAOException te) {throw new TmpShowOrderException(te);}
		catch (ConnectionDAOException ce)   {throw new TmpShowOrderException(ce);}
	}
	
	/**
	 * 根据表现模式 ID 查询v_app_show_order_tmp
	 */
	public ArrayList getShowOrderBytShowModeId(String tshowmodeid)throws TmpShowOrderException{
		// "WHERE 1 = 1" lets every filter start with AND. Rows come back ordered by orderseq.
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_app_show_order_tmp ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND tshowmodeid = '");
		sb.append(escapeSql(tshowmodeid));
		sb.append("'");
		sb.append(" ORDER BY ");								
		sb.append(" orderseq ");
		
		try { al = getDAO().runQuerySql(sb.toString()); return al;}
    	catch (TmpShowOrderDAOException te) {throw new TmpShowOrderException(te);}
		catch (ConnectionDAOException ce)   {throw new TmpShowOrderException(ce);}	
	}	
	
	/**
	 * 根据表现模式 ID 及ordermk 查询v_app_show_order_tmp
	 */
	public ArrayList getShowOrderBytShowModeId(String tshowmodeid, String ordermk)throws TmpShowOrderException{
		// ordermk is compared as a quoted string. Rows are sorted by orderseq, then column_seq
		// within equal orderseq.
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_app_show_order_tmp ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND tshowmodeid = '");
		sb.append(escapeSql(tshowmodeid));
		sb.append("'");
		sb.append(" AND ordermk = '");
		sb.append(escapeSql(ordermk));
		sb.append("'");
		sb.append(" ORDER BY ");								
		sb.append(" orderseq, ");
		sb.append(" column_seq ");
		
		try {
			al = getDAO().runQuerySql(sb.toString());
			return al;
		} catch (TmpShowOrderDAOException nde) {
			throw new TmpShowOrderException(nde);
		} catch (ConnectionDAOException ce) {
			throw new TmpShowOrderException(ce);
		}	
	}
	
	/**
	 * 清除tshowmodeid下所有排序标记
	 */
	public void clearOrderMark(String tshowmodeid)throws TmpShowOrderException{
		// Sets ordermk to '1' on every row of the given tshowmodeid; that is the same value
		// createByColumn writes for new rows. Zero matching rows is not reported.
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE TMP_SHOW_ORDER ");
		sb.append(" SET ");
		sb.append(" ordermk =  '1' WHERE tshowmodeid = '");
		sb.append(escapeSql(tshowmodeid));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (TmpShowOrderDAOException nde) {
			throw new TmpShowOrderException(nde);
		} catch (ConnectionDAOException ce) {
			throw new TmpShowOrderException(ce);
		}
	}
}
