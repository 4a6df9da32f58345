package org.solvelor.application.console.category.dao;

/**
 *  类别信息的操作SQL语句接口<br>
 */
public interface CategorySQLStatement {
    //INSERT   类别信息
    public static final String INSERT_CATEGORY = "INSERT INTO  BAS_CATEGORY (category_Cd,category_Name,category_Type,CATEGORY_KIND,DEF_CODEID,metadata) VALUES (?,?,?,?,?,?)";
    
    //UPDATE   类别信息
    public static final String UPDATE_CATEGORY = "UPDATE   BAS_CATEGORY SET category_Cd = ? ,category_Name = ? ,category_Type = ? ,CATEGORY_KIND = ? ,DEF_CODEID = ? ,metadata = ? WHERE category_Id = ? ";

    //DELETE   类别信息
    public static final String DELETE_CATEGORY = "DELETE FROM  BAS_CATEGORY  WHERE category_Id = ? ";
    
    //SELECT   类别信息
    public static final String SELECT_ALL_CATEGORY = "SELECT * FROM  V_CATEGORY ";
    
    //SELECT   具体某个类别信息
    public static final String SELECT_CATEGORY_BYID = "SELECT * FROM  V_CATEGORY  WHERE category_Id = ? ";
}
