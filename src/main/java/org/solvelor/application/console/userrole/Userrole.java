/*
 * Builds and runs SQL for user-to-role rows, reading from the v_adm_oper_role view and writing to
 * ADM_OPER_ROLE_PRI. The create, store, remove and list calls go through a UserroleDAO built from
 * the instance's form. The other methods assemble SQL text, quote each value with escapeSql or
 * toSqlInList, and pass the text to runQuerySql or runUpdateSql. DAO and connection errors are
 * rethrown as UserroleException.
 */
package org.solvelor.application.console.userrole;

import java.util.ArrayList;

import org.solvelor.application.console.userrole.bean.UserroleForm;
import org.solvelor.application.console.userrole.dao.UserroleDAO;
import org.solvelor.application.console.userrole.dao.UserroleDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Userrole {
	private UserroleForm form = null;
	/**
	 * Created lazily by getDAO from the form held at first use, then reused for the life of this
	 * instance.
	 */
	private UserroleDAO dao = null;

	/**
	 * Starts with an empty form; the SQL-building methods read only their arguments, not the form.
	 */
	public Userrole() {
		form = new UserroleForm();

	}

	public Userrole(UserroleForm form) {

		this.form = form;
	}

	/**
	 * The first call builds the DAO, and later calls return the same one. A ConnectionDAOException
	 * here becomes a UserroleException carrying its text.
	 */
	protected UserroleDAO getDAO() throws UserroleException {
		if (dao == null) {
			try {
				dao = new UserroleDAO(this.form);
			} catch (ConnectionDAOException ce) {
				throw new UserroleException(ce.toString());
			}
		}
		return dao;
	}

	// 转义单引号，使值只能作为 SQL 字符串字面量使用
	private static String escapeSql(String value) {
		// A null value stays null, and StringBuffer.append writes it as the letters null, so a
		// null argument ends up compared with the literal 'null'. Example: O'Brien becomes
		// O''Brien.
		return value == null ? null : value.replace("'", "''");
	}

	// 将逗号分隔的值列表转换为 SQL 字符串字面量列表
	private static String toSqlInList(String values) {
		// A null list gives the bare SQL null, so IN (null) matches no operator.
		if (values == null) {
			return "null";
		}
		StringBuffer sb = new StringBuffer();
		// Each comma-separated item is trimmed, one pair of surrounding quotes is removed with the
		// doubled quotes inside undone, and the item is then re-quoted. Example: "a, 'b', c'd"
		// becomes 'a','b','c''d'; an empty string gives ''.
		String[] items = values.split(",");
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1).replace("''", "'");
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(escapeSql(item)).append("'");
		}
		return sb.toString();
	}

	public void create() throws UserroleException {
		try {
			getDAO().create();
		} catch (UserroleDAOException te) {
			// Both DAO and connection errors become UserroleException through its Exception
			// constructor, which keeps only their toString text.
			throw new UserroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserroleException(ce);
		}
	}

	public void store() throws UserroleException {
		try {
			getDAO().store();
		} catch (UserroleDAOException te) {
			throw new UserroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserroleException(ce);
		}
	}

	public void remove() throws UserroleException {
		try {
			getDAO().remove();
		} catch (UserroleDAOException te) {
			throw new UserroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserroleException(ce);
		}
	}

	public ArrayList getAllUserrole() throws UserroleException {
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllUserrole();
		} catch (UserroleDAOException te) {
			throw new UserroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserroleException(ce);
		}
		return al;
	}

	// 根据用户ID和角色代码删除用户角色信息
	public void removeByUserIdAndRoleCd(String userId, String roleCode) throws UserroleException {
		// Deletes the user's rows only for roles whose ROLE_CD matches, resolving the code through
		// ADM_ROLE in a correlated EXISTS rather than by role id.
		StringBuffer sb = new StringBuffer();

		sb.append(" DELETE FROM ADM_OPER_ROLE_PRI t WHERE t.OPERID = '");
		sb.append(escapeSql(userId));
		sb.append("' AND EXISTS(SELECT 'x' FROM ADM_ROLE a");
		sb.append(" WHERE a.ROLEID = t.ROLEID AND a.ROLE_CD ='");
		sb.append(escapeSql(roleCode));
		sb.append("')");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserroleDAOException te) {
			throw new UserroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserroleException(ce);
		}
	}

	// 根据角色代码和用户ID添加记录
	public void insertByRoleCdAndUserId(String roleCode, String userId) throws UserroleException {
		// userId may be a comma-separated list, which toSqlInList turns into an IN list. Each
		// listed operator found in ADM_OPERATOR is paired with each role carrying roleCode.
		StringBuffer sb = new StringBuffer();

		sb.append(" INSERT INTO ADM_OPER_ROLE_PRI(roleid, operid)");
		sb.append(" SELECT roleid,operid FROM (SELECT a.roleid,b.operid FROM ADM_ROLE a,ADM_OPERATOR b");
		sb.append(" WHERE a.ROLE_CD = '");
		sb.append(escapeSql(roleCode));
		sb.append("' AND b.OPERID IN (");
		sb.append(toSqlInList(userId));
		sb.append("))c");
		// NOT EXISTS skips pairs already present, so running the statement again inserts nothing
		// new. Example: roleCode R with "u1,u2", where u1 already has R, inserts only the u2 row;
		// ids absent from ADM_OPERATOR add nothing.
		sb.append(" WHERE NOT EXISTS(SELECT 'x' FROM ADM_OPER_ROLE_PRI d ");
		sb.append(" WHERE d.ROLEID = c.roleid AND d.OPERID = c.operid)");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserroleDAOException te) {
			throw new UserroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserroleException(ce);
		}
	}

	// 根据用户ID，获取用户角色
	public ArrayList getRoleByUserId(String userId) throws UserroleException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();

		// ''rolesourceid selects an empty-string column named rolesourceid, so rows that differ
		// only in the view's rolesourceid collapse into one under distinct.
		sb.append(" select distinct b.roleid,b.operid,''rolesourceid,b.role_cd,b.role_nm,b.rolecomm,");
		sb.append(" b.roleenabled,b.roleenabledname,");
		sb.append(" b.operenabled,b.operenabledname,");
		sb.append(" b.login_name,b.passwd,b.username,b.gender ,b.gendername,b.oemail");
		sb.append(" from v_adm_oper_role b where  operid = '");
		sb.append(escapeSql(userId));
		sb.append("'");
		sb.append(" order by role_cd");

		try {
			al = getDAO().runQuerySql(sb.toString());

		} catch (UserroleDAOException te) {
			throw new UserroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserroleException(ce);
		}
		return al;
	}

	// 根据角色ID，获取该角色下的用户
	public ArrayList getUserByRoleId(String roleId) throws UserroleException {
		// Returns the same columns as getRoleByUserId, filtered by role and ordered by username
		// instead of role_cd.
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();

		sb.append(" select distinct b.roleid,b.operid,''rolesourceid,b.role_cd,b.role_nm,b.rolecomm,");
		sb.append(" b.roleenabled,b.roleenabledname,");
		sb.append(" b.operenabled,b.operenabledname,");
		sb.append(" b.login_name,b.passwd,b.username,b.gender ,b.gendername,b.oemail");
		sb.append(" from v_adm_oper_role b where  roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");
		sb.append(" order by username");

		try {
			al = getDAO().runQuerySql(sb.toString());

		} catch (UserroleDAOException te) {
			throw new UserroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserroleException(ce);
		}
		return al;
	}

	// ***************************************************************
	// 相关加除角色权限相关方法
	// *****************************************************************
	public ArrayList getUserRole(String rolesourceid, String userId, String roleId)
			throws UserroleException {
		// Empty or null userId and roleId add no filter, so with both empty every row of the given
		// rolesourceid is returned; the rolesourceid filter is always applied.
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_oper_role ");
		// WHERE 1 = 1 lets each optional condition start with AND, whichever of them are appended.
		sb.append(" WHERE 1 = 1 ");
		if (userId != null && !userId.equals("")) {
			sb.append(" AND operId = '");
			sb.append(escapeSql(userId));
			sb.append("'");
		}
		if (roleId != null && !roleId.equals("")) {
			sb.append(" AND roleId = '");
			sb.append(escapeSql(roleId));
			sb.append("'");
		}
		sb.append(" AND rolesourceid = '");
		sb.append(escapeSql(rolesourceid));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserroleDAOException te) {
			throw new UserroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserroleException(ce);
		}
		return al;
	}

	/**
	 * Both values are always applied, unlike in the three-argument overload.
	 */
	public void remove(String userId, String roleId) throws UserroleException {
		StringBuffer sb = new StringBuffer();

		sb.append("  DELETE FROM adm_oper_role_pri ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND operId = '");
		sb.append(escapeSql(userId));
		sb.append("'");
		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserroleDAOException te) {
			throw new UserroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserroleException(ce);
		}
	}

	/**
	 * Uses the same optional filters as getUserRole: with userId and roleId both empty, it deletes
	 * every row for the rolesourceid.
	 */
	public void remove(String rolesourceid, String userId, String roleId) throws UserroleException {
		StringBuffer sb = new StringBuffer();

		sb.append("  DELETE FROM adm_oper_role_pri ");
		sb.append(" WHERE 1 = 1 ");
		if (userId != null && !userId.equals("")) {
			sb.append(" AND operId = '");
			sb.append(escapeSql(userId));
			sb.append("'");
		}
		if (roleId != null && !roleId.equals("")) {
			sb.append(" AND roleId = '");
			sb.append(escapeSql(roleId));
			sb.append("'");
		}
		sb.append(" AND rolesourceid = '");
		sb.append(escapeSql(rolesourceid));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserroleDAOException te) {
			throw new UserroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserroleException(ce);
		}
	}

	/**
	 * Deletes every user assignment for the role, across all role sources.
	 */
	public void removeByRoleId(String roleId) throws UserroleException {
		StringBuffer sb = new StringBuffer();

		sb.append("  DELETE FROM adm_oper_role_pri ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserroleDAOException te) {
			throw new UserroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserroleException(ce);
		}
	}

	/**
	 * Deletes every role assignment of the user, across all role sources.
	 */
	public void removeByUserId(String userId) throws UserroleException {
		StringBuffer sb = new StringBuffer();

		sb.append("  DELETE FROM adm_oper_role_pri ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND operId = '");
		sb.append(escapeSql(userId));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserroleDAOException te) {
			throw new UserroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserroleException(ce);
		}

	}

}
