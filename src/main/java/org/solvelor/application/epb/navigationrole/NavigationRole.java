/*
 * Manages the links between roles and navigation entries in ADM_RES_ROLE by building SQL text and
 * sending it to the DAO. Each value is quoted by doubling single quotes before it is placed inside
 * '...'. Inserts and deletes run through runUpdateSql. The lookups pass only a WHERE/ORDER BY
 * fragment to getNavigationRoleByCond. The two add methods read their ids from the inherited form,
 * while the remove and lookup methods take ids as parameters.
 */
package org.solvelor.application.epb.navigationrole;

import java.util.ArrayList;

import org.solvelor.application.epb.navigationrole.bean.NavigationRoleForm;
import org.solvelor.application.epb.navigationrole.dao.NavigationRoleDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class NavigationRole extends BaseNavigationRole {
    public NavigationRole() {
    }

    public NavigationRole(NavigationRoleForm form) {
        super(form);
    }

    /**
     * 转义SQL字符串字面量中的单引号。
     */
    private static String escapeSql(String value) {
        // Doubles each single quote, so O'Neil becomes O''Neil inside a literal; null is returned
        // as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 将单个值转换为SQL字符串字面量。
     */
    private static String toSqlLiteral(String value) {
        // Wraps the value in quotes and turns null into the empty literal ''; for example, a'b
        // becomes 'a''b'.
        return "'" + (value == null ? "" : escapeSql(value)) + "'";
    }

    /**
     * 将逗号分隔的多个值转换为SQL字符串字面量列表。
     */
    private static String toSqlLiteralList(String value) {
        // Splits on commas and trims each part, so " r1, r2" becomes 'r1','r2'. Null or "" yields
        // a single '' literal. A trailing comma is dropped by split, but a leading comma gives an
        // empty '' item.
        String[] parts = (value == null ? "" : value).split(",");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(toSqlLiteral(parts[i].trim()));
        }
        return sb.toString();
    }

    /**
     * 功能: 将页面选中的角色关联到页面选中的导航
     */
    public void navAddRoles() throws NavigationRoleException {

        // Links one navigation id to several comma-separated role ids, with SOURCE_TP '0'. Only
        // role ids found in adm_role get a row. NOT EXISTS skips pairs that are already linked, so
        // calling this again adds no duplicates.
        StringBuffer sb = new StringBuffer();

        sb.append(" INSERT INTO ADM_RES_ROLE (ROLEID,RESID,SOURCE_TP)");
        sb.append(" SELECT ROLEID,");
        sb.append(toSqlLiteral(form.getNavigationId()));
        sb.append(",'0' FROM adm_role WHERE ROLEID IN (");
        sb.append(toSqlLiteralList(form.getRoleId()));
        sb.append(")");
        sb.append(" AND NOT EXISTS(SELECT 'X' FROM ADM_RES_ROLE WHERE resid =");
        sb.append(toSqlLiteral(form.getNavigationId()));
        sb.append(" AND roleid = adm_role.ROLEID)");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (NavigationRoleDAOException te) {
            throw new NavigationRoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new NavigationRoleException(ce, "0002");
        }
    }

    /**
     * 功能: 将页面选中的导航关联到页面选中的角色
     */
    public void roleAddNavs() throws NavigationRoleException {

        // Mirror of navAddRoles: links one role id to several comma-separated navigation ids that
        // exist in adm_nav, again with SOURCE_TP '0' and skipping existing pairs.
        StringBuffer sb = new StringBuffer();

        sb.append(" INSERT INTO ADM_RES_ROLE (ROLEID,RESID,SOURCE_TP)");
        sb.append(" SELECT ");
        sb.append(toSqlLiteral(form.getRoleId()));
        sb.append(",navid,'0' FROM adm_nav WHERE navid IN (");
        sb.append(toSqlLiteralList(form.getNavigationId()));
        sb.append(")");
        sb.append(" AND NOT EXISTS(SELECT 'X' FROM ADM_RES_ROLE WHERE resid = adm_nav.navid");
        sb.append(" AND roleid =");
        sb.append(toSqlLiteral(form.getRoleId()));
        sb.append(")");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (NavigationRoleDAOException te) {
            throw new NavigationRoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new NavigationRoleException(ce, "0002");
        }
    }

    /**
     * 据资源类型移除全部导航和选中角色关联关系
     * 
     * @param roleId
     * @param sourceType
     * @throws NavigationRoleException
     */
    public void remove(String roleId,String sourceType) throws NavigationRoleException {

        // Deletes only the role's links with the given source type. "WHERE 1 = 1" lets every
        // condition start with AND. A null roleId or sourceType is appended as the text null, so
        // the SQL compares against 'null'.
        StringBuffer sb = new StringBuffer();

        sb.append(" DELETE FROM adm_res_role");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND roleId = '");
        sb.append(escapeSql(roleId));
        sb.append("'");
        sb.append(" AND source_tp = '");
        sb.append(escapeSql(sourceType));
        sb.append("'");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (NavigationRoleDAOException te) {
            throw new NavigationRoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new NavigationRoleException(ce, "0002");
        }
    }

    /**
     * 根据导航id移除角色信息
     * @param navigationId
     * @throws NavigationRoleException
     */
    public void removeByNavigationId(String navigationId) throws NavigationRoleException {

        // Deletes every link of this navigation id, whatever its source type.
        StringBuffer sb = new StringBuffer();

        sb.append(" DELETE FROM adm_res_role");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND resId = '");
        sb.append(escapeSql(navigationId));
        sb.append("'");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (NavigationRoleDAOException te) {
            throw new NavigationRoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new NavigationRoleException(ce, "0002");
        }
    }

    /**
     * 根据roleId移除角色信息
     * @param roleId
     * @throws NavigationRoleException
     */
    public void removeByRoleId(String roleId) throws NavigationRoleException {

        // Deletes every link of this role, whatever its source type, unlike remove(roleId,
        // sourceType).
        StringBuffer sb = new StringBuffer();

        sb.append(" DELETE FROM adm_res_role");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND roleId = '");
        sb.append(escapeSql(roleId));
        sb.append("'");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (NavigationRoleDAOException te) {
            throw new NavigationRoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new NavigationRoleException(ce, "0002");
        }
    }

    /**
     * Builds only the condition and ordering; the DAO adds it to its own query. That query must
     * therefore supply the resId and role_cd columns.
     */
    public ArrayList getRoleByNavigationId(String navigationId) throws NavigationRoleException {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND resId = '");
        sb.append(escapeSql(navigationId));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" role_cd");

        try {
            return getDAO().getNavigationRoleByCond(sb.toString());
        } catch (NavigationRoleDAOException te) {
            throw new NavigationRoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new NavigationRoleException(ce, "0002");
        }
    }

    /**
     * Same approach as getRoleByNavigationId, filtering on roleId and sorting by nav_cd.
     */
    public ArrayList getNavigationByRoleId(String roleId) throws NavigationRoleException {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND roleId = '");
        sb.append(escapeSql(roleId));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" nav_cd");

        try {
            return getDAO().getNavigationRoleByCond(sb.toString());
        } catch (NavigationRoleDAOException te) {
            throw new NavigationRoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new NavigationRoleException(ce, "0002");
        }
    }
}
