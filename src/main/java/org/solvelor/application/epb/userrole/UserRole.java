/*
 * Adds hand-built SQL operations on operator-role links to the base user-role object, all run
 * through the inherited DAO. Insert methods copy operator and role pairs into ADM_OPER_ROLE_PRI
 * from several sources: class detail trees, class detail IDs, or the form's user and role ID
 * lists. Each insert skips pairs already present. Query and delete methods build a WHERE clause
 * whose single values pass through escapeSql, while ID lists pass through quoteIdList.
 */
package org.solvelor.application.epb.userrole;

import java.util.ArrayList;

import org.solvelor.application.epb.userrole.bean.UserRoleForm;
import org.solvelor.application.epb.userrole.dao.UserRoleDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;


public class UserRole extends BaseUserRole {
	public UserRole() {
		super();
	}

	public UserRole(UserRoleForm form) {
		super(form);
	}

	// Doubles single quotes so a value cannot leave its SQL string literal.
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

	// Rewrites a comma separated ID list as a list of quoted SQL literals.
	private static String quoteIdList(Object ids) {
		if (ids == null) {
			return null;
		}
		String[] parts = ids.toString().split(",");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < parts.length; i++) {
			String id = parts[i].trim();
			// Items already wrapped in single quotes are unwrapped and their doubled quotes undone
			// before escaping, so quoting is not applied twice. For example, "a, 'b' ,c" gives
			// 'a','b','c', and "'o''k'" becomes o'k and then 'o''k'. An empty input still yields
			// one item, ''.
			if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
				id = id.substring(1, id.length() - 1).replace("''", "'");
			}
			if (i > 0) {
				sb.append(",");
			}
			sb.append("'").append(escapeSql(id)).append("'");
		}
		return sb.toString();
	}

	/**
	 * Expands each start class detail through its descendants with Oracle-style CONNECT BY, then
	 * links every operator in any of those class details to every listed role.
	 */
	public void insertConnectByClassDtlIds(String classDtlIds, String roleIds)
			throws UserRoleException {
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO ADM_OPER_ROLE_PRI (ROLEID,OPERID,ROLESOURCEID)");
		sb.append(" SELECT ROLEID,OPERID,CLASSDTLID FROM (");
		sb.append(" SELECT b.ROLEID,a.OPERID,a.CLASSDTLID");
		sb.append(" FROM ADM_CLASS_OPER a,ADM_ROLE b");
		sb.append(" WHERE b.ROLEID IN (");
		sb.append(quoteIdList(roleIds));
		sb.append(") AND EXISTS(SELECT 'x' FROM ADM_OPERCLASS_DATA e ");
		sb.append(" WHERE e.CLASSDTLID = a.CLASSDTLID ");
		// Walks from parent to child: a row whose p_classdtlid equals the prior row's classdtlid
		// is a child, so the start IDs and all their descendants match.
		sb.append(" CONNECT BY PRIOR e.classdtlid = e.p_classdtlid");
		sb.append(" START WITH classdtlid IN (");
		sb.append(quoteIdList(classDtlIds));
		sb.append(")))c");
		// Existing pairs are matched on ROLEID and OPERID only, so a pair already present under
		// another ROLESOURCEID is not inserted again; the inserted ROLESOURCEID is the class
		// detail ID.
		sb.append(" WHERE NOT EXISTS (SELECT 'x' FROM ADM_OPER_ROLE_PRI d WHERE d.ROLEID=c.roleid AND d.OPERID=c.operid)");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce);
		}

	}

	/**
	 * Same as insertConnectByClassDtlIds but takes only the listed class details, without their
	 * descendants.
	 */
	public void insertByClassDtlIds(String classDtlIds, String roleIds)
			throws UserRoleException {
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO ADM_OPER_ROLE_PRI (ROLEID,OPERID,ROLESOURCEID)");
		sb.append(" SELECT ROLEID,OPERID,CLASSDTLID FROM (");
		sb.append(" SELECT b.ROLEID,a.OPERID,a.CLASSDTLID");
		sb.append(" FROM ADM_CLASS_OPER a,ADM_ROLE b");
		sb.append(" WHERE b.ROLEID IN (");
		sb.append(quoteIdList(roleIds));
		sb.append(") AND a.CLASSDTLID IN (");
		sb.append(quoteIdList(classDtlIds));
		sb.append("))c");
		sb.append(" WHERE NOT EXISTS (SELECT 'x' FROM ADM_OPER_ROLE_PRI d WHERE d.ROLEID=c.roleid AND d.OPERID=c.operid)");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce);
		}

	}

	/**
	 * Roles come from ADM_CLASSDTL_ROLE for each class detail, not from a caller list, so each
	 * operator in a listed class detail gets the roles linked to that detail.
	 */
	public void insertByClassDtlIds(String classDtlIds) throws UserRoleException {
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO ADM_OPER_ROLE_PRI (ROLEID,OPERID,ROLESOURCEID)");
		sb.append(" SELECT ROLEID,OPERID,CLASSDTLID FROM (");
		sb.append(" SELECT b.ROLEID,a.OPERID,a.CLASSDTLID");
		sb.append(" FROM ADM_CLASS_OPER a,ADM_CLASSDTL_ROLE b");
		sb.append(" WHERE a.CLASSDTLID = b.CLASSDTLID AND a.CLASSDTLID IN (");
		sb.append(quoteIdList(classDtlIds));
		sb.append("))c");
		sb.append(" WHERE NOT EXISTS (SELECT 'x' FROM ADM_OPER_ROLE_PRI d WHERE d.ROLEID=c.roleid AND d.OPERID=c.operid)");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce);
		}

	}

	/**
	 * Reads the operator IDs, role IDs and audit fields from the form; every listed operator is
	 * paired with every listed role, so 2 users and 3 roles give up to 6 rows.
	 */
	public void roleAddUsers() throws UserRoleException {
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO adm_oper_role_pri");
		sb
				.append(" (roleId,rolesourceid,operId,crtoperid,crtopernm,crttime,crtopersessid,lstchgoperid,lstchgopernm,lstchgtime,lstchgopersessid)");
		sb.append(" SELECT roleId,rolesourceid,operId");
		sb.append(",'");
		// String.valueOf converts each audit value to text before escaping; all eight values are
		// stored as quoted string literals.
		sb.append(escapeSql(String.valueOf(form.getCrtoperid())));
		sb.append("','");
		sb.append(escapeSql(String.valueOf(form.getCrtopernm())));
		sb.append("','");
		sb.append(escapeSql(String.valueOf(form.getCrttime())));
		sb.append("','");
		sb.append(escapeSql(String.valueOf(form.getCrtopersessid())));
		sb.append("','");
		sb.append(escapeSql(String.valueOf(form.getLstchgoperid())));
		sb.append("','");
		sb.append(escapeSql(String.valueOf(form.getLstchgopernm())));
		sb.append("','");
		sb.append(escapeSql(String.valueOf(form.getLstchgtime())));
		sb.append("','");
		sb.append(escapeSql(String.valueOf(form.getLstchgopersessid())));
		sb.append("'");
		sb.append(" FROM ( ");
		// rolesourceid is fixed at 0 for links made this way, unlike class-detail links, whose
		// source is the class detail ID.
		sb
				.append(" SELECT b.roleId,0 rolesourceid,a.operId FROM ADM_OPERATOR a,adm_role b WHERE OPERID IN (");
		sb.append(quoteIdList(form.getUserId()));
		sb.append(")");
		sb.append(" AND roleid IN (");
		sb.append(quoteIdList(form.getRoleId()));
		sb.append(" )");
		sb.append(" )c WHERE NOT EXISTS (SELECT 'X' FROM adm_oper_role_pri d WHERE d.ROLEID = c.ROLEID AND d.operId = c.operId)");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}

	/**
	 * Inserts exactly as roleAddUsers does; both directions read the user and role lists from the
	 * form.
	 */
	public void userAddRoles() throws UserRoleException {
		roleAddUsers();
	}

	/**
	 * WHERE 1 = 1 lets every filter start with AND. roleId and userId are skipped when null or
	 * empty, but rolesourceid is always applied; for example ("", "0", "u1") filters on
	 * rolesourceid '0' and operId 'u1' only.
	 */
	public ArrayList getUserRole(String roleId, String rolesourceid,
			String userId) throws UserRoleException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		if (roleId != null && !roleId.equals("")) {
			sb.append(" AND roleId = '");
			sb.append(escapeSql(roleId));
			sb.append("'");
		}
		sb.append(" AND rolesourceid = '");
		sb.append(escapeSql(rolesourceid));
		sb.append("'");
		if (userId != null && !userId.equals("")) {
			sb.append(" AND operId = '");
			sb.append(escapeSql(userId));
			sb.append("'");
		}

		try {
			return getDAO().getUserRoleByCond(sb.toString());
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}

	/**
	 * Builds the same filter as getUserRole, so with empty roleId and userId it deletes every link
	 * with the given rolesourceid.
	 */
	public void remove(String roleId, String rolesourceid, String userId)
			throws UserRoleException {
		StringBuffer sb = new StringBuffer();
		sb.append(" DELETE FROM adm_oper_role_pri");
		sb.append(" WHERE 1 = 1");
		if (roleId != null && !roleId.equals("")) {
			sb.append(" AND roleId = '");
			sb.append(escapeSql(roleId));
			sb.append("'");
		}
		sb.append(" AND rolesourceid = '");
		sb.append(escapeSql(rolesourceid));
		sb.append("'");
		if (userId != null && !userId.equals("")) {
			sb.append(" AND operId = '");
			sb.append(escapeSql(userId));
			sb.append("'");
		}
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}

	/**
	 * Deletes every link for the role, whatever its source or operator.
	 */
	public void removeByRoleId(String roleId) throws UserRoleException {
		StringBuffer sb = new StringBuffer();
		sb.append(" DELETE FROM adm_oper_role_pri");
		sb.append(" WHERE 1 = 1");

		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}

	/**
	 * Deletes every link for the operator, from any source.
	 */
	public void removeByUserId(String userId) throws UserRoleException {
		StringBuffer sb = new StringBuffer();
		sb.append(" DELETE FROM adm_oper_role_pri");
		sb.append(" WHERE 1 = 1");

		sb.append(" AND operId = '");
		sb.append(escapeSql(userId));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}

	/**
	 * The ORDER BY travels inside the condition string, so the condition has to end the DAO's
	 * query for the SQL to be valid.
	 */
	public ArrayList getUserByRoleId(String roleId) throws UserRoleException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");
		sb.append(" ORDER BY");
		sb.append(" username");
		try {
			return getDAO().getUserRoleByCond(sb.toString());
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}

	/**
	 * Selects by operator rather than by role but is still sorted by username.
	 */
	public ArrayList getRoleByUserId(String userId) throws UserRoleException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND operId = '");
		sb.append(escapeSql(userId));
		sb.append("'");
		sb.append(" ORDER BY");
		sb.append(" username");
		try {
			return getDAO().getUserRoleByCond(sb.toString());
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}

	/**
	 * Both IDs are required here; unlike remove, neither filter is optional.
	 */
	public void removeByRoleIdAndUserId(String roleId, String userId)
			throws UserRoleException {
		StringBuffer sb = new StringBuffer();
		sb.append(" DELETE FROM adm_oper_role_pri");
		sb.append(" WHERE 1 = 1");
		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");
		sb.append(" AND operId = '");
		sb.append(escapeSql(userId));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}

	/**
	 * Filters on role_cd together with operId, so a row is returned only when both match.
	 */
	public ArrayList getUserRoleByUserIdAndRoleCode(String userId,
			String roleCode) throws UserRoleException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND operId = '");
		sb.append(escapeSql(userId));
		sb.append("'");

		sb.append(" AND role_cd = '");
		sb.append(escapeSql(roleCode));
		sb.append("'");
		try {
			return getDAO().getUserRoleByCond(sb.toString());
		} catch (UserRoleDAOException te) {
			throw new UserRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserRoleException(ce, "0002");
		}
	}
}
