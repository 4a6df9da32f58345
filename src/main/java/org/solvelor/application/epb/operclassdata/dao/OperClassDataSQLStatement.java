package org.solvelor.application.epb.operclassdata.dao;

/**
 * SQL statement of OperClassData.
 *
 */

public interface OperClassDataSQLStatement {

	/**
	 * Inserts OperClassDataVO into database.
	 */
	static final String INSERT_OPERCLASSDATA = "INSERT INTO adm_operclass_data (attribute1,attribute10,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9,calfunid,classdtlcd,classdtlid,classdtlname,classdtlvalue,classtpath,comm,crtoperid,crtopernm,crtopersessid,crttime,data_level,definestr,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,operclassid,p_classdtlid,sortseq) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Updates OperClassDataVO in database.
	 */
	static final String UPDATE_OPERCLASSDATA = "UPDATE adm_operclass_data SET attribute1 = ? ,attribute10 = ? ,attribute2 = ? ,attribute3 = ? ,attribute4 = ? ,attribute5 = ? ,attribute6 = ? ,attribute7 = ? ,attribute8 = ? ,attribute9 = ? ,calfunid = ? ,classdtlcd = ? ,classdtlid = ? ,classdtlname = ? ,classdtlvalue = ? ,classtpath = ? ,comm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,data_level = ? ,definestr = ? ,enabled = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,operclassid = ? ,p_classdtlid = ? ,sortseq = ? WHERE classdtlid = ? ";

	/**
	 * Deletes OperClassDataVO from database.
	 */
	static final String DELETE_OPERCLASSDATA = "DELETE FROM adm_operclass_data";

	/**
	 * Retrieves all data from database.
	 */
	static final String SELECT_ALL_OPERCLASSDATA = "SELECT v_adm_operclass_data.attribute1,v_adm_operclass_data.attribute10,v_adm_operclass_data.attribute2,v_adm_operclass_data.attribute3,v_adm_operclass_data.attribute4,v_adm_operclass_data.attribute5,v_adm_operclass_data.attribute6,v_adm_operclass_data.attribute7,v_adm_operclass_data.attribute8,v_adm_operclass_data.attribute9,v_adm_operclass_data.calfunid,v_adm_operclass_data.classdtlcd,v_adm_operclass_data.classdtlid,v_adm_operclass_data.classdtlname,v_adm_operclass_data.classdtlvalue,v_adm_operclass_data.classtpath,v_adm_operclass_data.comm,v_adm_operclass_data.crtoperid,v_adm_operclass_data.crtopernm,v_adm_operclass_data.crtopersessid,v_adm_operclass_data.crttime,v_adm_operclass_data.data_level,v_adm_operclass_data.definestr,v_adm_operclass_data.enabled,v_adm_operclass_data.lstchgoperid,v_adm_operclass_data.lstchgopernm,v_adm_operclass_data.lstchgopersessid,v_adm_operclass_data.lstchgtime,v_adm_operclass_data.operclassid,v_adm_operclass_data.p_classdtlid,v_adm_operclass_data.sortseq,v_adm_operclass_data.operclasscd,v_adm_operclass_data.operclassnm,v_adm_operclass_data.metadata,v_adm_operclass_data.classtp,v_adm_operclass_data.enabledname,v_adm_operclass_data.calfunname,v_adm_operclass_data.data_level_name,v_adm_operclass_data.p_classdtlname,v_adm_operclass_data.p_classdtlcd,v_adm_operclass_data.p_sortseq FROM v_adm_operclass_data";

	/**
	 * Retrieves specified OperClassDataVO ,
	 * the id of the OperClassDataVO will be set in the SQL sentence.
	 */
	static final String SELECT_OPERCLASSDATA_BYID = "SELECT attribute1,attribute10,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9,calfunid,classdtlcd,classdtlid,classdtlname,classdtlvalue,classtpath,comm,crtoperid,crtopernm,crtopersessid,crttime,data_level,definestr,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,operclassid,p_classdtlid,sortseq,operclasscd,operclassnm,metadata,classtp,enabledname,calfunname,data_level_name,p_classdtlname,p_classdtlcd,p_sortseq FROM v_adm_operclass_data WHERE classdtlid = ? ";

	/**
	 * Counts all records in the database.
	 */
	static final String COUNT_ALL_OPERCLASSDATA = "SELECT COUNT(1) FROM v_adm_operclass_data";

}
