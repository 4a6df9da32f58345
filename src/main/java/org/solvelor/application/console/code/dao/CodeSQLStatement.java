/*
 * Holds SQL text where writes go to the BAS_CODE table and reads go to V_CODE; each ? is a
 * positional parameter bound by index.
 */
package org.solvelor.application.console.code.dao;

public interface CodeSQLStatement {
	public String  INSERT_CODE = "INSERT INTO  BAS_CODE " +
			"(category_id,name,value,sequence,favorite,enabled,comm,p_codeid,treePath) " +
			"VALUES " +
			"(?,?,?,?,?,?,?,?,?)";
	
	
	/**
	 * Binds ten parameters: the nine insert columns in the same order, then code_id last.
	 */
	public String  UPDATE_CODE = "UPDATE   BAS_CODE " +
			"SET category_id = ? ," +
			"name = ? ," +
			"value = ? ," +
			"sequence = ? ," +
			"favorite = ? ," +
			"enabled = ? ," +
			"comm = ? ," +
			"p_codeid = ? ," +
			"treePath = ? " +
			"WHERE code_id = ? ";
	public String DELETE_CODE = "DELETE FROM  BAS_CODE  WHERE code_id = ? ";
	
	public String  SELECT_ALL_CODE = "SELECT * FROM  V_CODE " ;
	public String  SELECT_CODE_BYID = "SELECT * FROM  V_CODE  WHERE code_id = ? ";
	
	}
