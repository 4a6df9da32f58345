/*
 * SQL text constants for the TMP_SHOW_INFOSTRDATAPROP table, for prepared statements with
 * positional parameters; rows are matched on tshowmodeid plus infostrdataid.
 */
package org.solvelor.application.console.tmpshowinfostrdataprop.dao;

public interface TmpShowInfostrDatapropSQLStatement {
	/**
	 * Eleven placeholders bind in the listed column order, tshowmodeid first and calfunval last.
	 */
	String INSERT_TMPSHOWINFOSTRDATAPROP = "INSERT INTO  TMP_SHOW_INFOSTRDATAPROP (tshowmodeid,infostrdataid,propnm,propval,calfunid,comm,strcd,strdtlid,strdtlnm,strdtlcomm,calfunval) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
	
	/**
	 * Takes thirteen parameters: eleven new column values, then the current tshowmodeid and
	 * infostrdataid to find the row.
	 */
	String UPDATE_TMPSHOWINFOSTRDATAPROP = "UPDATE   TMP_SHOW_INFOSTRDATAPROP SET tshowmodeid = ? ,infostrdataid = ? ,propnm = ? ,propval = ? ,calfunid = ? ,comm = ? ,strcd = ? ,strdtlid = ? ,strdtlnm = ? ,strdtlcomm = ? ,calfunval = ? WHERE tshowmodeid = ?  AND infostrdataid = ? ";
	
	String DELETE_TMPSHOWINFOSTRDATAPROP = "DELETE FROM  TMP_SHOW_INFOSTRDATAPROP  WHERE tshowmodeid = ?  AND infostrdataid = ? ";
	
	String SELECT_ALL_TMPSHOWINFOSTRDATAPROP = "SELECT * FROM  TMP_SHOW_INFOSTRDATAPROP ";
	
	String SELECT_TMPSHOWINFOSTRDATAPROP_BYID = "SELECT * FROM  TMP_SHOW_INFOSTRDATAPROP  WHERE tshowmodeid = ?  AND infostrdataid = ? ";

}
