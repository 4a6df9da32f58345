/*
 * Parameterized SQL text with positional ? placeholders: writes target the bas_code_relation
 * table, reads the v_code_relation view, and rows match on the code_id and data_id pair.
 */
package org.solvelor.application.console.coderelation.dao;


public interface CodeRelationSQLStatement {
	
	     public static final String INSERT_CODERELATION = "INSERT INTO "
	            + " bas_code_relation (code_id,data_id) VALUES (?,?)";

	    /**
	     * Binds four parameters: the new code_id and data_id first, then the existing pair
	     * identifying the row.
	     */
	    public static final String UPDATE_CODERELATION = "UPDATE "
	            + "  bas_code_relation SET code_id = ? ,data_id = ? "
	            + "WHERE " +"code_id = ? "+" AND "+"data_id = ? ";

	    public static final String DELETE_CODERELATION = "DELETE FROM "
	            + " bas_code_relation "
	            + " WHERE " +"code_id = ? "+" AND "+"data_id = ? ";

	    public static final String SELECT_ALL_CODERELATION = "SELECT * FROM "
	            + " v_code_relation ";

	    public static final String SELECT_CODERELATION_BYID = "SELECT * FROM "
	            + " v_code_relation "
	            + " WHERE " +"code_id = ? "+" AND "+"data_id = ? ";
}
