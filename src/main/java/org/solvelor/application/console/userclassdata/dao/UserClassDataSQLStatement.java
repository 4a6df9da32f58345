/*
 * Holds the SQL text for the adm_operclass_data table as JDBC prepared statements with positional
 * "?" parameters. Writes go to the adm_operclass_data table, and reads go to the
 * v_adm_operclass_data view.
 */
package org.solvelor.application.console.userclassdata.dao;

public interface UserClassDataSQLStatement {

	/**
	 * The 22 placeholders bind in the order of the column list, which starts with operclassid and
	 * ends with calfunid; classdtlid is not among them.
	 */
	static public final String INSERT_USERCLASSDATA = "INSERT INTO " + " adm_operclass_data (operclassid,classdtlname,classdtlvalue,classdtlcd,sortseq,enabled,comm,classtpath,p_classdtlid,definestr,attribute1,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9,attribute10,data_level,calfunid) VALUES "
			+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * The SET list keeps the INSERT column order, so callers bind the same 22 values and then
	 * classdtlid as parameter 23.
	 */
	static public final String UPDATE_USERCLASSDATA = "UPDATE  "
			+ " adm_operclass_data SET operclassid = ? ,classdtlname = ? ,classdtlvalue = ? ,classdtlcd = ? ,sortseq = ? ,enabled = ? ,comm = ? ,classtpath = ? ,p_classdtlid = ? ,definestr = ? ,attribute1 = ? ,attribute2 = ? ,attribute3 = ? ,attribute4 = ? ,attribute5 = ? ,attribute6 = ? ,attribute7 = ? ,attribute8 = ? ,attribute9 = ? ,attribute10 = ? ,data_level = ? ,calfunid = ? WHERE classdtlid = ? ";

	static public final String DELETE_USERCLASSDATA = "DELETE FROM  adm_operclass_data  WHERE classdtlid = ? ";
	static public final String SELECT_ALL_USERCLASSDATA = "SELECT * FROM  v_adm_operclass_data ";
	static public final String SELECT_USERCLASSDATA_BYID = "SELECT * FROM  v_adm_operclass_data  WHERE classdtlid = ? ";
}
