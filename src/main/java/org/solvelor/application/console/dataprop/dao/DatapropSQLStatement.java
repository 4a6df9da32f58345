/*
 * SQL for ADM_INFOSTRDTL_DATAPROP: writes hit the table, reads its V_ view, keyed by infostrdataid
 * plus strdtlid.
 */
package org.solvelor.application.console.dataprop.dao;

/**
 * Table ADM_INFOSTRDTL_DATAPROP
 */
public interface DatapropSQLStatement {

	public static final String INSERT_DATAPROP =
		 "INSERT INTO  ADM_INFOSTRDTL_DATAPROP (strdtlid,propnm,propval,calfunid,comm) VALUES (?,?,?,?,?)";

	/**
	 * Seven parameters: five new values, then the current infostrdataid and strdtlid, so strdtlid
	 * itself can change.
	 */
	public static final String UPDATE_DATAPROP =
		 "UPDATE   ADM_INFOSTRDTL_DATAPROP SET strdtlid = ? ,propnm = ? ,propval = ? ,calfunid = ? ,comm = ? WHERE infostrdataid = ?  AND strdtlid = ? ";

	public static final String DELETE_DATAPROP =
		 "DELETE FROM  ADM_INFOSTRDTL_DATAPROP  WHERE infostrdataid = ?  AND strdtlid = ? ";

	public static final String SELECT_ALL_DATAPROP =
		 "SELECT * FROM  V_ADM_INFOSTRDTL_DATAPROP ";
	public static final String SELECT_DATAPROP_BYID =
		 "SELECT * FROM  V_ADM_INFOSTRDTL_DATAPROP  WHERE infostrdataid = ?  AND strdtlid = ? ";
}
