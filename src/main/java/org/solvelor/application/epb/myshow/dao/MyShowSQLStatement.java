/*
 * SQL text for saved query screen records: writes go to the APP_MYSHOW table, and reads go to the
 * V_APP_MYSHOW view, which returns the four stored columns plus extra descriptive ones.
 */
package org.solvelor.application.epb.myshow.dao;

/**  
 * <p> Title: MyShowSQLStatement.java </p> 
 * <p> Desp: 我的画面查询DAO中使用的SQL </p>  
 */
public interface MyShowSQLStatement {

	/**
	 * Placeholders bind in column order: defaultmode, holdID, myqryid, operid.
	 */
	public static final String INSERT_MYSHOW = "INSERT INTO APP_MYSHOW (defaultmode,holdID,myqryid,operid) VALUES (?,?,?,?)";
	
	/**
	 * Takes six parameters: the four new values, then the current myqryid and operid that pick the
	 * row.
	 */
	public static final String UPDATE_MYSHOW = "UPDATE APP_MYSHOW SET defaultmode = ? ,holdID = ? ,myqryid = ? ,operid = ? WHERE myqryid = ?  AND operid = ? ";
	
	/**
	 * Has no WHERE clause, so run as is it removes every row.
	 */
	public static final String DELETE_MYSHOW = "DELETE FROM APP_MYSHOW";
	
	public static final String SELECT_ALL_MYSHOW = "SELECT V_APP_MYSHOW.defaultmode,V_APP_MYSHOW.holdID,V_APP_MYSHOW.myqryid,V_APP_MYSHOW.operid,V_APP_MYSHOW.gid,V_APP_MYSHOW.modenm,V_APP_MYSHOW.comm,V_APP_MYSHOW.wherestr,V_APP_MYSHOW.displaystr,V_APP_MYSHOW.orderstr,V_APP_MYSHOW.templatemark,V_APP_MYSHOW.publicmark,V_APP_MYSHOW.username,V_APP_MYSHOW.gcd,V_APP_MYSHOW.gnm,V_APP_MYSHOW.def_orderstr,V_APP_MYSHOW.def_wherestr,V_APP_MYSHOW.entitynm FROM V_APP_MYSHOW";
	
	/**
	 * Same columns as the full select, filtered by myqryid then operid.
	 */
	public static final String SELECT_MYSHOW_BYID = "SELECT defaultmode,holdID,myqryid,operid,gid,modenm,comm,wherestr,displaystr,orderstr,templatemark,publicmark,username,gcd,gnm,def_orderstr,def_wherestr,entitynm FROM V_APP_MYSHOW WHERE myqryid = ?  AND operid = ? ";
	
	/**
	 * Yields one row holding the view's row count.
	 */
	public static final String COUNT_ALL_MYSHOW = "SELECT COUNT(1) FROM V_APP_MYSHOW";
	
}
