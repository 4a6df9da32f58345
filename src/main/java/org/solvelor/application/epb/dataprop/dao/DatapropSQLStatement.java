/*
 * SQL text for extended data properties: writes target the ADM_INFOSTRDTL_DATAPROP table, while
 * reads and counts use the V_ADM_INFOSTRDTL_DATAPROP view, which adds calfunValue, calfun_name and
 * strdtlnm.
 */
package org.solvelor.application.epb.dataprop.dao;

/**
 * 基础数据扩展属性SQLStatement接口
 */
public interface DatapropSQLStatement {

	public String INSERT_DATAPROP = "INSERT INTO ADM_INFOSTRDTL_DATAPROP (calfunid,comm,propnm,propval,strdtlid) VALUES (?,?,?,?,?)";

	/**
	 * Parameters bind in order: five new values, then infostrdataid and the current strdtlid as
	 * the row key, so strdtlid is bound twice.
	 */
	public String UPDATE_DATAPROP = "UPDATE ADM_INFOSTRDTL_DATAPROP SET calfunid = ? ,comm = ? ,propnm = ? ,propval = ? ,strdtlid = ? WHERE infostrdataid = ?  AND strdtlid = ? ";

	/**
	 * There is no WHERE clause, so run alone it removes every row.
	 */
	public String DELETE_DATAPROP = "DELETE FROM ADM_INFOSTRDTL_DATAPROP";

	public String SELECT_ALL_DATAPROP = "SELECT V_ADM_INFOSTRDTL_DATAPROP.calfunid,V_ADM_INFOSTRDTL_DATAPROP.comm,V_ADM_INFOSTRDTL_DATAPROP.infostrdataid,V_ADM_INFOSTRDTL_DATAPROP.propnm,V_ADM_INFOSTRDTL_DATAPROP.propval,V_ADM_INFOSTRDTL_DATAPROP.strdtlid,V_ADM_INFOSTRDTL_DATAPROP.calfunValue,V_ADM_INFOSTRDTL_DATAPROP.calfun_name,V_ADM_INFOSTRDTL_DATAPROP.strdtlnm FROM V_ADM_INFOSTRDTL_DATAPROP";

	public String SELECT_DATAPROP_BYID = "SELECT calfunid,comm,infostrdataid,propnm,propval,strdtlid,calfunValue,calfun_name,strdtlnm FROM V_ADM_INFOSTRDTL_DATAPROP WHERE infostrdataid = ?  AND strdtlid = ? ";

	public String COUNT_ALL_DATAPROP = "SELECT COUNT(1) FROM V_ADM_INFOSTRDTL_DATAPROP";

}
