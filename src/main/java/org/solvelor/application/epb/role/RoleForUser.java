/*
 * Lists the roles assigned to one operator whose enabled column is '0', optionally narrowed by
 * search text. It builds a WHERE fragment and passes it to the inherited DAO's getRoleByCond.
 */
package org.solvelor.application.epb.role;

import java.util.ArrayList;

import org.solvelor.application.epb.role.bean.RoleForm;
import org.solvelor.application.epb.role.dao.RoleDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class RoleForUser extends BaseRole {

    public RoleForUser() {
    }

    public RoleForUser(RoleForm form) {
        super(form);
    }

    public ArrayList getRoleByUserId(String userId, String roleName) throws RoleException {

        StringBuffer sb = new StringBuffer();
        // This fixed filter keeps only rows with enabled '0', and it also lets the optional
        // clauses that follow begin with and.
        sb.append(" WHERE enabled = '0'");
        if (roleName != null && !roleName.equals("")) {
            sb.append(" and (");
            sb.append("role_nm like '%"); sb.append(escapeSql(roleName)); sb.append("%'");
            sb.append(" or upper(role_cd) like '%"); sb.append(escapeSql(roleName)); sb.append("%'");
            sb.append(" or lower(role_cd) like '%"); sb.append(escapeSql(roleName)); sb.append("%'");
                    sb.append(" or comm like '%"); sb.append(escapeSql(roleName)); sb.append("%'");
    		sb.append(")");
    	}

        // The subquery ties v_adm_oper_role to v_adm_role by roleId, so the DAO must query
        // v_adm_role. The operator id is quoted through escapeSql, and results are sorted by
        // role_nm rather than by role_cd as in Role.
        sb.append(" AND EXISTS ( SELECT 'x' FROM v_adm_oper_role");
        sb.append(" WHERE  v_adm_oper_role.roleId = v_adm_role.roleId");
        sb.append(" AND v_adm_oper_role.operId = '");
        sb.append(escapeSql(userId));
        sb.append("'");
        sb.append(" )");
        sb.append(" ORDER BY");
        sb.append(" role_nm");
        
        ArrayList al = new ArrayList();

        try {
            al = getDAO().getRoleByCond(sb.toString());
        } catch (RoleDAOException te) {
            throw new RoleException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new RoleException(ce, "0002");
        }
        return al;
    }
}
