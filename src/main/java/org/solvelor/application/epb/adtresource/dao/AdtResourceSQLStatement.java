/*
 * Holds the SQL text AdtResourceDAO uses on the adt_resource table, with the eleven columns always
 * listed in the same order from adtresid to resnm so the DAO's parameter indexes line up.
 */
package org.solvelor.application.epb.adtresource.dao;

public interface AdtResourceSQLStatement {
    public static final String INSERT_ADTRESOURCE = "INSERT INTO adt_resource (adtresid,crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,rescd,resnm) VALUES (?,?,?,?,?,?,?,?,?,?,?)";

    public static final String UPDATE_ADTRESOURCE = "UPDATE adt_resource SET adtresid = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,rescd = ? ,resnm = ? WHERE adtresid = ? ";

    /**
     * No WHERE clause here; remove appends its own IN condition to this text.
     */
    public static final String DELETE_ADTRESOURCE = "DELETE FROM adt_resource";

    /**
     * Columns are qualified with the table name, but the DAO reads them back by the bare column
     * names.
     */
    public static final String SELECT_ALL_ADTRESOURCE = "SELECT adt_resource.adtresid,adt_resource.crtoperid,adt_resource.crtopernm,adt_resource.crtopersessid,adt_resource.crttime,adt_resource.lstchgoperid,adt_resource.lstchgopernm,adt_resource.lstchgopersessid,adt_resource.lstchgtime,adt_resource.rescd,adt_resource.resnm FROM adt_resource";

    public static final String SELECT_ADTRESOURCE_BYID = "SELECT adtresid,crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,rescd,resnm FROM adt_resource WHERE adtresid = ? ";

    /**
     * getCountByCond appends a caller's condition straight after the table name.
     */
    public static final String COUNT_ALL_ADTRESOURCE = "SELECT COUNT(1) FROM adt_resource";
}
