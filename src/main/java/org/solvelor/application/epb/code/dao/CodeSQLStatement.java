/*
 * SQL text for code records: writes go to the BAS_CODE table, while the reads and the count go
 * through the V_CODE view, which adds display columns to the stored ones.
 */
package org.solvelor.application.epb.code.dao;

public interface CodeSQLStatement {

	/**
	 * Seventeen placeholders bound in the listed column order, category_id first and value last;
	 * code_id is not among them.
	 */
	public static final String INSERT_CODE		= "INSERT INTO BAS_CODE (category_id,comm,crtoperid,crtopernm,crtopersessid,crttime,enabled,favorite,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,name,p_codeid,sequence,treePath,value) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
       
	/**
	 * Binds the same seventeen values in the same order as INSERT_CODE, then code_id as the
	 * eighteenth parameter to pick the row.
	 */
	public static final String UPDATE_CODE		= "UPDATE BAS_CODE SET category_id = ? ,comm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,enabled = ? ,favorite = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,name = ? ,p_codeid = ? ,sequence = ? ,treePath = ? ,value = ? WHERE code_id = ? ";
       
	public static final String DELETE_CODE		= "DELETE FROM BAS_CODE";
       
	/**
	 * Returns the 18 stored columns followed by nine columns that only the view provides, such as
	 * category_Name, enabled_Name and p_Name.
	 */
	public static final String SELECT_ALL_CODE	= "SELECT V_CODE.category_id,V_CODE.code_id,V_CODE.comm,V_CODE.crtoperid,V_CODE.crtopernm,V_CODE.crtopersessid,"+
                                                  "V_CODE.crttime,V_CODE.enabled,V_CODE.favorite,V_CODE.lstchgoperid,V_CODE.lstchgopernm,"+
                                                  "V_CODE.lstchgopersessid,V_CODE.lstchgtime,V_CODE.name,V_CODE.p_codeid,V_CODE.sequence,V_CODE.treePath,"+
                                                  "V_CODE.value,V_CODE.category_Type_Name,V_CODE.enabled_Name,V_CODE.category_Name,V_CODE.category_Type,V_CODE.category_cd,"+
                                                  "V_CODE.category_kind,V_CODE.favorite_Name,V_CODE.p_Name,V_CODE.P_value"+
                                                  " FROM V_CODE";
       
	/**
	 * Same 27 columns as SELECT_ALL_CODE, unqualified, filtered by code_id as the single
	 * parameter.
	 */
	public static final String SELECT_CODE_BYID	= "SELECT category_id,code_id,comm,crtoperid,crtopernm,crtopersessid,"+
                                                  "crttime,enabled,favorite,lstchgoperid,lstchgopernm,"+
                                                  "lstchgopersessid,lstchgtime,name,p_codeid,sequence,treePath,"+
                                                  "value,category_Type_Name,enabled_Name,category_Name,category_Type,category_cd,"+
                                                  "category_kind,favorite_Name,p_Name,P_value"+
                                                  " FROM V_CODE WHERE code_id = ? ";

    public static final String COUNT_ALL_CODE		= "SELECT COUNT(1) FROM V_CODE";
}
