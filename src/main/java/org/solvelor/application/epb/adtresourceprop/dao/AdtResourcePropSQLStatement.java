/*
 * Holds the SQL text used to persist and read resource property rows. Writes go to the
 * adt_resource_prop table, while reads and the count go through V_adt_resource_prop, which also
 * returns uactionstr, dactionstr and cactionstr columns. Placeholders are positional, so callers
 * must bind values in the column order written here.
 */
package org.solvelor.application.epb.adtresourceprop.dao;

public interface AdtResourcePropSQLStatement {
    /**
     * Fourteen columns and fourteen placeholders, bound in the listed alphabetical column order.
     */
    String INSERT_ADTRESOURCEPROP = "INSERT INTO adt_resource_prop (actionstr,adtresid,"
    +"crtoperid,crtopernm,crtopersessid,crttime,keywordmk,lstchgoperid,lstchgopernm,"
    +"lstchgopersessid,lstchgtime,respropcd,respropid,respropnm) VALUES (?,?,?,?,?,?,?,"
    +"?,?,?,?,?,?,?)";
    /**
     * Fifteen placeholders: the first fourteen follow the INSERT column order, and the fifteenth
     * is the respropid of the row to change, so respropid is bound twice.
     */
    String UPDATE_ADTRESOURCEPROP = "UPDATE adt_resource_prop SET actionstr = ? ,adtresid = ? ,"
    +"crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,keywordmk = ? ,"
    +"lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,"
    +"respropcd = ? ,respropid = ? ,respropnm = ? WHERE respropid = ? ";
    String DELETE_ADTRESOURCEPROP = "DELETE FROM adt_resource_prop";
    String SELECT_ALL_ADTRESOURCEPROP = "SELECT V_adt_resource_prop.actionstr,V_adt_resource_prop.adtresid,"
    +"V_adt_resource_prop.crtoperid,V_adt_resource_prop.crtopernm,V_adt_resource_prop.crtopersessid,"
    +"V_adt_resource_prop.crttime,V_adt_resource_prop.keywordmk,V_adt_resource_prop.lstchgoperid,"
    +"V_adt_resource_prop.lstchgopernm,V_adt_resource_prop.lstchgopersessid,V_adt_resource_prop.lstchgtime,"
    +"V_adt_resource_prop.respropcd,V_adt_resource_prop.respropid,V_adt_resource_prop.respropnm,"
    +"V_adt_resource_prop.uactionstr,V_adt_resource_prop.dactionstr,V_adt_resource_prop.cactionstr "
    +"FROM V_adt_resource_prop";
    /**
     * Single placeholder for respropid.
     */
    String SELECT_ADTRESOURCEPROP_BYID = "SELECT actionstr,adtresid,crtoperid,crtopernm,crtopersessid,"
    +"crttime,keywordmk,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,respropcd,"
    +"respropid,respropnm,uactionstr,dactionstr,cactionstr FROM V_adt_resource_prop WHERE respropid = ? ";
    /**
     * COUNT(1) yields one row holding the number of rows in V_adt_resource_prop.
     */
    String COUNT_ALL_ADTRESOURCEPROP = "SELECT COUNT(1) FROM V_adt_resource_prop";
}
