/*
 * SQL text for the adm_infostructdtl table. The writes target the table itself, while the reads
 * target the v_adm_infostructdtl view, which returns the table columns plus calfun_name,
 * enabledName, strcd, strnm and p_strdtlnm.
 */
package org.solvelor.application.epb.infostructdetail.dao;

public interface InfoStructDetailSQLStatement {
    /**
     * Ten placeholders, bound in the listed column order from calfunid to strid; strdtlid is not
     * in the list.
     */
    public static final String INSERT_INFOSTRUCTDETAIL =
            "INSERT INTO adm_infostructdtl (calfunid,comm,enabled,p_strdtlid,sortseq,strdtl_tpach,strdtlcd,strdtlnm,strdtlval,strid) VALUES (?,?,?,?,?,?,?,?,?,?)";

    /**
     * The ten SET values bind first and strdtlid binds last, as the eleventh parameter.
     */
    public static final String UPDATE_INFOSTRUCTDETAIL =
            "UPDATE adm_infostructdtl SET calfunid = ? ,comm = ? ,enabled = ? ,p_strdtlid = ? ,sortseq = ? ,strdtl_tpach = ? ,strdtlcd = ? ,strdtlnm = ? ,strdtlval = ? ,strid = ? WHERE strdtlid = ? ";

    /**
     * As written it has no WHERE clause, so it matches every row of the table.
     */
    public static final String DELETE_INFOSTRUCTDETAIL =
            "DELETE FROM adm_infostructdtl";

    public static final String SELECT_ALL_INFOSTRUCTDETAIL =
            "SELECT v_adm_infostructdtl.calfunid,v_adm_infostructdtl.comm,v_adm_infostructdtl.enabled,v_adm_infostructdtl.p_strdtlid,v_adm_infostructdtl.sortseq,v_adm_infostructdtl.strdtl_tpach,v_adm_infostructdtl.strdtlcd,v_adm_infostructdtl.strdtlid,v_adm_infostructdtl.strdtlnm,v_adm_infostructdtl.strdtlval,v_adm_infostructdtl.strid,v_adm_infostructdtl.calfun_name,v_adm_infostructdtl.enabledName,v_adm_infostructdtl.strcd,v_adm_infostructdtl.strnm,v_adm_infostructdtl.p_strdtlnm FROM v_adm_infostructdtl";

    /**
     * Same sixteen columns as the full select, narrowed by one strdtlid placeholder.
     */
    public static final String SELECT_INFOSTRUCTDETAIL_BYID =
            "SELECT calfunid,comm,enabled,p_strdtlid,sortseq,strdtl_tpach,strdtlcd,strdtlid,strdtlnm,strdtlval,strid,calfun_name,enabledName,strcd,strnm,p_strdtlnm FROM v_adm_infostructdtl WHERE strdtlid = ? ";

    public static final String COUNT_ALL_INFOSTRUCTDETAIL =
            "SELECT COUNT(1) FROM v_adm_infostructdtl" ;

}
