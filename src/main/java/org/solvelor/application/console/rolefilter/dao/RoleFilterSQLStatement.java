/*
 * SQL text for rows identified by the pair filterId and roleId; inserts, updates and deletes
 * target adm_role_filter, while reads go through v_adm_role_filter.
 */
package org.solvelor.application.console.rolefilter.dao;

public interface RoleFilterSQLStatement {

        /** Role Filter Information */
        public static final String INSERT_ROLEFILTER = "INSERT INTO  adm_role_filter (filterId,roleId) VALUES (?,?)";
        /**
         * Binds four parameters: the new filterId and roleId first, then the current pair that
         * selects the row.
         */
        public static final String UPDATE_ROLEFILTER = "UPDATE   adm_role_filter SET filterId = ? ,roleId = ? WHERE filterId = ?  AND roleId = ? ";
        public static final String DELETE_ROLEFILTER = "DELETE FROM  adm_role_filter  WHERE filterId = ?  AND roleId = ? ";
        public static final String SELECT_ALL_ROLEFILTER = "SELECT * FROM  v_adm_role_filter ";
        /**
         * Matches on both keys, so at most one row is expected when the pair is unique.
         */
        public static final String SELECT_ROLEFILTER_BYID = "SELECT * FROM  v_adm_role_filter  WHERE filterId = ?  AND roleId = ? ";

}
