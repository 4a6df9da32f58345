/*
 * SQL text for category data: writes target the BAS_CATEGORY table, while reads and the count go
 * through the V_CATEGORY view, which adds category_Type_name.
 */
package org.solvelor.application.epb.category.dao;

/**
 * Title		Category
 * Description	Category Table DAO SQL Statments
 */

public interface CategorySQLStatement {
	
	/**
	 * Six positional parameters in column order: code, kind, name, type, def_codeid, metadata;
	 * category_Id is not bound here.
	 */
	static final String INSERT_CATEGORY="INSERT INTO BAS_CATEGORY (category_Cd,category_kind,category_Name,category_Type,def_codeid,metadata) VALUES (?,?,?,?,?,?)";
	
	/**
	 * Binds the same six columns as the insert, then category_Id as the seventh parameter to
	 * select the row.
	 */
	static final String UPDATE_CATEGORY="UPDATE BAS_CATEGORY SET category_Cd = ? ,category_kind = ? ,category_Name = ? ,category_Type = ? ,def_codeid = ? ,metadata = ? WHERE category_Id = ? ";
	
	/**
	 * Has no WHERE clause, so on its own it matches every row.
	 */
	static final String DELETE_CATEGORY="DELETE FROM BAS_CATEGORY";
	
	static final String SELECT_ALL_CATEGORY="SELECT V_CATEGORY.category_Cd,V_CATEGORY.category_Id,V_CATEGORY.category_kind,V_CATEGORY.category_Name,V_CATEGORY.category_Type,V_CATEGORY.def_codeid,V_CATEGORY.metadata,V_CATEGORY.category_Type_name FROM V_CATEGORY";
	
	static final String SELECT_CATEGORY_BYID="SELECT category_Cd,category_Id,category_kind,category_Name,category_Type,def_codeid,metadata,category_Type_name FROM V_CATEGORY WHERE category_Id = ? ";
	
	static final String COUNT_ALL_CATEGORY="SELECT COUNT(1) FROM V_CATEGORY";
}
