/*
 * Holds the SQL text for bulletin data access: inserts and updates write the adm_bulletin table,
 * while the reads and the count query the v_adm_bulletin view.
 */
package org.solvelor.application.epb.bulletin.dao;

public interface BulletinSQLStatement {
    public static final  String  INSERT_BULLETIN =
		"INSERT INTO adm_bulletin (bcoperid,bctime,bcusername,bulletintitle,expiretime,linkfile) VALUES (?,?,?,?,?,?)";
    /**
     * Takes seven parameters: the six columns in the same order as INSERT_BULLETIN, then
     * bulletinId for the WHERE clause.
     */
    public static final  String  UPDATE_BULLETIN =
		"UPDATE adm_bulletin SET bcoperid = ? ,bctime = ? ,bcusername = ? ,bulletintitle = ? ,expiretime = ? ,linkfile = ? WHERE bulletinId = ? ";
    public static final  String  DELETE_BULLETIN =
		"DELETE FROM adm_bulletin";
    /**
     * Reads the same nine columns as SELECT_BULLETIN_BYID, including isNew and isNewName, which
     * neither the insert nor the update sets.
     */
    public static final  String  SELECT_ALL_BULLETIN =
		"SELECT v_adm_bulletin.bcoperid,v_adm_bulletin.bctime,v_adm_bulletin.bcusername,v_adm_bulletin.bulletinId,v_adm_bulletin.bulletintitle,v_adm_bulletin.expiretime,v_adm_bulletin.linkfile,v_adm_bulletin.isNew,v_adm_bulletin.isNewName FROM v_adm_bulletin";
    public static final  String  SELECT_BULLETIN_BYID =
		"SELECT bcoperid,bctime,bcusername,bulletinId,bulletintitle,expiretime,linkfile,isNew,isNewName FROM v_adm_bulletin WHERE bulletinId = ? ";
    public static final  String  COUNT_ALL_BULLETIN =
		"SELECT COUNT(1) FROM v_adm_bulletin";
}
