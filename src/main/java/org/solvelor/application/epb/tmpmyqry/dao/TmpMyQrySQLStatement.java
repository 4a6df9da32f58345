/*
 * Holds the SQL text used for TMP_MYQRY. Writes go to the TMP_MYQRY table and bind fifteen
 * parameters in column order from comm to wherestr. UPDATE binds a sixteenth, the tshowmodeid to
 * match, and also sets tshowmodeid itself from the fourteenth parameter. Reads and the count go to
 * v_tmp_myqry, which returns those fifteen columns plus eight further columns, listed in the same
 * order as the form's eight extra properties, twenty-three in all. DELETE_TMPMYQRY has no WHERE
 * clause, so it removes every row, and COUNT_ALL_TMPMYQRY counts rows in the view rather than the
 * table.
 */
package org.solvelor.application.epb.tmpmyqry.dao;

public interface TmpMyQrySQLStatement {

	/**
	 * 增加表TMP_MYQRY数据记录的SQL语句
	 */
	public static final String INSERT_TMPMYQRY =
		"INSERT INTO TMP_MYQRY "
			+ "(comm,createtime,crterid,defaultmode,frommyqryid,gid,holdid,modenm,myqryid,orderstr,publicmark,sessionid,templatemark,tshowmodeid,wherestr) "
			+ "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * 根据TSHOWMODEID关键字，更新表TMP_MYQRY数据记录
	 */
	public static final String UPDATE_TMPMYQRY =
		"UPDATE TMP_MYQRY SET "
			+ "comm = ? ,createtime = ? ,crterid = ? ,defaultmode = ? ,frommyqryid = ? ,gid = ? ,holdid = ? ,modenm = ? ,myqryid = ? ,orderstr = ? ,publicmark = ? ,sessionid = ? ,templatemark = ? ,tshowmodeid = ? ,wherestr = ? "
			+ "WHERE tshowmodeid = ? ";

	/**
	 * 删除表TMP_MYQRY的所有数据
	 */
	public static final String DELETE_TMPMYQRY = "DELETE FROM TMP_MYQRY";

	/**
	 * 查询表TMP_MYQRY的所有数据
	 */
	public static final String SELECT_ALL_TMPMYQRY =
		"SELECT v_tmp_myqry.comm,v_tmp_myqry.createtime,v_tmp_myqry.crterid,v_tmp_myqry.defaultmode,v_tmp_myqry.frommyqryid,v_tmp_myqry.gid,v_tmp_myqry.holdid,v_tmp_myqry.modenm,v_tmp_myqry.myqryid,v_tmp_myqry.orderstr,v_tmp_myqry.publicmark,v_tmp_myqry.sessionid,v_tmp_myqry.templatemark,v_tmp_myqry.tshowmodeid,v_tmp_myqry.wherestr,v_tmp_myqry.holdValue,v_tmp_myqry.username,v_tmp_myqry.holdName,v_tmp_myqry.gnm,v_tmp_myqry.gcd,v_tmp_myqry.def_orderstr,v_tmp_myqry.def_wherestr,v_tmp_myqry.entitynm FROM v_tmp_myqry";

	/**
	 * 根据TSHOWMODEID关键字，查询表TMP_MYQRY的数据
	 */
	public static final String SELECT_TMPMYQRY_BYID =
		"SELECT comm,createtime,crterid,defaultmode,frommyqryid,gid,holdid,modenm,myqryid,orderstr,publicmark,sessionid,templatemark,tshowmodeid,wherestr,holdValue,username,holdName,gnm,gcd,def_orderstr,def_wherestr,entitynm FROM v_tmp_myqry WHERE tshowmodeid = ? ";

	/**
	 * 统计表TMP_MYQRY的记录数
	 */
	public static final String COUNT_ALL_TMPMYQRY =
		"SELECT COUNT(1) FROM v_tmp_myqry";
}
