package org.solvelor.application.console.tmpshowdisplay.dao;

/**
 * 临时数据页面设置SQL语句
 */
public interface TmpShowDisplaySQLStatement{

	/**
	 * 插入记录的SQL语句
	 * INSERT INTO  TMP_SHOW_DISPLAY (tshowmodeid,colid,dismk,disseq)
	 * VALUES (?,?,?,?)
	 */
	public static final String INSERT_TMPSHOWDISPLAY=
		 "INSERT INTO  TMP_SHOW_DISPLAY (tshowmodeid,colid,dismk,disseq)"+
		" VALUES (?,?,?,?)";
	
	/**
	 * 更新记录的SQL语句
	 * UPDATE   TMP_SHOW_DISPLAY SET tshowmodeid = ? ,colid = ? ,dismk = ? ,disseq = ?
	 * WHERE tshowmodeid = ?  AND colid = ? 
	 */
	public static final String UPDATE_TMPSHOWDISPLAY=
		 "UPDATE   TMP_SHOW_DISPLAY SET tshowmodeid = ? ,colid = ? ,dismk = ? ,disseq = ?"+
		" WHERE tshowmodeid = ?  AND colid = ? ";
	
	/**
	 * 删除记录的SQL语句
	 * DELETE FROM  TMP_SHOW_DISPLAY 
	 * WHERE tshowmodeid = ?  AND colid = ? 
	 */
	public static final String DELETE_TMPSHOWDISPLAY=
		 "DELETE FROM  TMP_SHOW_DISPLAY "+
		" WHERE tshowmodeid = ?  AND colid = ? ";
	
	/**
	 * 选择所有记录的SQL语句
	 * SELECT * FROM  v_app_show_display_tmp 
	 */
	public static final String SELECT_ALL_TMPSHOWDISPLAY=
		 "SELECT * FROM  v_app_show_display_tmp ";
	
	/**
	 * 通过主键选择记录的SQL语句
	 * SELECT * FROM  v_app_show_display_tmp 
	 * WHERE tshowmodeid = ?  AND colid = ? 
	 */
	public static final String SELECT_TMPSHOWDISPLAY_BYID=
		 "SELECT * FROM  v_app_show_display_tmp "+
		" WHERE tshowmodeid = ?  AND colid = ? ";
	
}
