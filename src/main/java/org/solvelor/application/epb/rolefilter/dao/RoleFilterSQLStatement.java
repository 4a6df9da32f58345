package org.solvelor.application.epb.rolefilter.dao;

/**
 * @功能 为实体权限设置提供一系列常用的SQL语句。
 */
public interface RoleFilterSQLStatement {
	/** 添加记录的SQL语句 */
	public static final String INSERT_ROLEFILTER = "INSERT INTO adm_role_filter (filterId,roleId) VALUES (?,?)";

	/** 修改记录的SQL语句 */
	public static final String UPDATE_ROLEFILTER = "UPDATE adm_role_filter SET filterId = ? ,roleId = ? WHERE filterId = ?  AND roleId = ? ";

	/** 删除记录的SQL语句 */
	public static final String DELETE_ROLEFILTER = "DELETE FROM adm_role_filter";

	/** 查询所有记录的SQL语句 */
	public static final String SELECT_ALL_ROLEFILTER = "SELECT v_adm_role_filter.filterId,v_adm_role_filter.roleId,v_adm_role_filter.role_nm,v_adm_role_filter.role_cd,v_adm_role_filter.comm,v_adm_role_filter.gid,v_adm_role_filter.filternm,v_adm_role_filter.filtercd,v_adm_role_filter.filterbody,v_adm_role_filter.chooseseq,v_adm_role_filter.entitynm,v_adm_role_filter.gcd,v_adm_role_filter.gnm,v_adm_role_filter.def_orderstr,v_adm_role_filter.def_wherestr FROM v_adm_role_filter";

	/** 根据相应的ID查询所有记录的SQL语句 */
	public static final String SELECT_ROLEFILTER_BYID = "SELECT filterId,roleId,role_nm,role_cd,comm,gid,filternm,filtercd,filterbody,chooseseq,entitynm,gcd,gnm,def_orderstr,def_wherestr FROM v_adm_role_filter WHERE filterId = ?  AND roleId = ? ";

	/** 得到所有记录数的SQL语句 */
	public static final String COUNT_ALL_ROLEFILTER = "SELECT COUNT(1) FROM v_adm_role_filter";
}
