/*
 * Keeps the SQL text for temporary query modes: writes go to table TMP_MYQRY, reads come from view
 * v_tmp_myqry, and each single-row statement finds its row by tshowmodeid.
 */
package org.solvelor.application.console.tmpmyqry.dao;

public interface TmpMyQrySQLStatement{

	static final String INSERT_TMPMYQRY = "INSERT INTO  TMP_MYQRY (tshowmodeid,myqryid,createtime,modenm,defaultmode,comm,wherestr,orderstr,gid,templatemark,publicmark,holdid,frommyqryid,crterid,sessionid) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Takes sixteen parameters: the fifteen new column values, then the current tshowmodeid for
	 * the WHERE clause, so the key itself can be changed.
	 */
	static final String UPDATE_TMPMYQRY = "UPDATE   TMP_MYQRY SET tshowmodeid = ? ,myqryid = ? ,createtime = ? ,modenm = ? ,defaultmode = ? ,comm = ? ,wherestr = ? ,orderstr = ? ,gid = ? ,templatemark = ? ,publicmark = ? ,holdid = ? ,frommyqryid = ? ,crterid = ? ,sessionid = ? WHERE tshowmodeid = ? ";
	static final String DELETE_TMPMYQRY = "DELETE FROM  TMP_MYQRY  WHERE tshowmodeid = ? ";
	static final String SELECT_ALL_TMPMYQRY = "SELECT * FROM  v_tmp_myqry ";
	static final String SELECT_TMPMYQRY_BYID = "SELECT * FROM  v_tmp_myqry  WHERE tshowmodeid = ? ";
}
