/*
 * Holds the SQL texts used by OrgDAO, which writes to the table and reads from its view.
 */
package org.solvelor.application.console.org.dao;

/**
 * 组织机构管理所用的SQL语句
 *
 */
public interface OrgSQLStatement {

    /**
     * The 19 placeholders fill columns in the listed order, which OrgDAO.create() binds index by
     * index.
     */
    public static final String INSERT_ORG = "INSERT INTO  adm_operclass_data (operclassid,classdtlname,classdtlvalue,classdtlcd,sortseq,enabled,comm,classtpath,p_classdtlid,definestr,attribute1,attribute2,attribute3,attribute4,attribute5,attribute6,data_level,attribute7,attribute8) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * The 20th placeholder is the WHERE key classdtlid.
     */
    public static final String UPDATE_ORG = "UPDATE   adm_operclass_data SET operclassid = ? ,classdtlname = ? ,classdtlvalue = ? ,classdtlcd = ? ,sortseq = ? ,enabled = ? ,comm = ? ,classtpath = ? ,p_classdtlid = ? ,definestr = ? ,attribute1 = ? ,attribute2 = ? ,attribute3 = ? ,attribute4 = ? ,attribute5 = ? ,attribute6 = ? ,data_level = ? ,attribute7 = ? ,attribute8 = ? WHERE classdtlid = ? ";
    public static final String DELETE_ORG = "DELETE FROM  adm_operclass_data  WHERE classdtlid = ? ";
    /**
     * Ends with a space so that OrgDAO.getOrgByCond() can append a condition directly.
     */
    public static final String SELECT_ALL_ORG = "SELECT * FROM  v_adm_operclass_data ";
    /**
     * Reads one organisation by its key.
     */
    public static final String SELECT_ORG_BYID = "SELECT * FROM  v_adm_operclass_data  WHERE classdtlid = ? ";

}
