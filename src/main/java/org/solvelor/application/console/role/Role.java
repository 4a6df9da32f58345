/*
 * Role management layer over RoleDAO. create, store and remove delegate to a DAO built from the
 * role form. The query methods build SQL text against the v_adm_role view and hand it to the DAO.
 * Every public method turns RoleDAOException and ConnectionDAOException into RoleException, so
 * callers handle a single exception type. String inputs go into the SQL as quoted literals after
 * escapeSql doubles their quotes.
 */
package org.solvelor.application.console.role;

import java.util.ArrayList;

import org.solvelor.application.console.role.bean.RoleForm;
import org.solvelor.application.console.role.dao.RoleDAO;
import org.solvelor.application.console.role.dao.RoleDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title:角色管理</p>
 * <p>Description: 角色管理</p>
 */
public class Role {

	/**
	 * Handed to RoleDAO when the DAO is first built. The no-argument constructor supplies an empty
	 * RoleForm, so getDAO does not receive null from that path.
	 */
	private RoleForm form = null;
	/**
	 * Created on the first getDAO call and reused by every later call on this Role.
	 */
	private RoleDAO dao = null;

	public Role() {
		this.form = new RoleForm();
	}

	public Role(RoleForm form) {
		this.form = form;
	}

	/**
	 * A failed construction is rethrown with only the ConnectionDAOException text. It leaves dao
	 * null, so the next call tries again.
	 */
	protected RoleDAO getDAO() throws RoleException {
		if (this.dao == null) {
			try {
				this.dao = new RoleDAO(this.form);
			} catch (ConnectionDAOException ce) {
				throw new RoleException(ce.toString());
			}
		}
		return dao;
	}

	// doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSql(String value) {
		// Null passes through, and StringBuffer.append then writes the letters null into the
		// query. Example: O'Brien becomes O''Brien.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

	/**
	 * 新增角色
	 *
	 * @throws RoleException
	 *
	 */
	public void create() throws RoleException {
		try {
			this.getDAO().create();
		} catch (RoleDAOException te) {
			throw new RoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new RoleException(ce);
		}
	}

	/**
	 * 保存角色
	 *
	 * @throws RoleException
	 *
	 */
	public void store() throws RoleException {
		try {
			this.getDAO().store();
		} catch (RoleDAOException te) {
			throw new RoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new RoleException(ce);
		}
	}

	/**
	 * 删除角色
	 *
	 * @throws RoleException
	 *
	 */
	public void remove() throws RoleException {
		try {
			this.getDAO().remove();
		} catch (RoleDAOException te) {
			throw new RoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new RoleException(ce);
		}
	}

	/**
	 * 获取全部角色
	 * @return ArrayList
	 * @throws RoleException
	 */
	public ArrayList getAllRole() throws RoleException {
		ArrayList al = new ArrayList();
		try {
			al = this.getDAO().getAllRole();
		} catch (RoleDAOException te) {
			throw new RoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new RoleException(ce);
		}
		return al;
	}
	/**
	 * 统计角色个数
	 * @param enabled 有效/失效
	 * @return String
	 * @throws RoleException
	 */
	public String getRoleCountString(String enabled) throws RoleException {
		// Defaults to "0" when the count query returns an empty list. Otherwise element 0 must be
		// a String or the cast throws.
		String count = "0";
		ArrayList al = this.getRoleCount(enabled);
		if(al.size() > 0){
			count = (String) al.get(0);
		}
		return count;
	}
	/**
	 * 根据RoleId来读取信息
	 * @param roleId
	 * @return ArrayList ArrayList
	 * @throws RoleException
	 */
	public ArrayList getRoleByID(String roleId) throws
			RoleException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_role ");
		// WHERE 1 = 1 lets each later condition start with AND regardless of what came before.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (RoleDAOException te) {
			throw new RoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new RoleException(ce);
		}
		return al;
	}

	/**
	 * 找出那些角色包含了指定的action
	 * @param actionId
	 * @return ArrayList roleid,enabled ,enabledname,role_cd,role_nm,comm ,isExist
	 * @throws RoleException
	 */
	public ArrayList includeRoleByActionId(String actionId) throws
			RoleException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		// Returns every role, not only matching ones, each with isExist computed per row by a
		// correlated count.
		sb.append(" select b.roleid,b.enabled ,b.enabledname,b.role_cd,b.role_nm,b.comm ,");
		sb.append(" decode((select count(*) from adm_res_role where resId='");
		sb.append(escapeSql(actionId));
		// DECODE maps a count of 0 to 否 and any other count to 是, so a role linked twice still
		// shows 是.
		sb.append("' and roleid=b.roleid),'0','否','是')as isExist ");
		sb.append(" from v_adm_role b ");

		sb.append(" order by b.role_cd");

		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (RoleDAOException te) {
			throw new RoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new RoleException(ce);
		}
		return al;
	}

	/**
	 * 找出那些角色包含了指定的navigation
	 * @param navigationId
	 * @return ArrayList roleid,enabled ,enabledname,role_cd,role_nm,comm ,isExist
	 * @throws RoleException
	 */
	public ArrayList includeRoleByNavigationId(String navigationId) throws
			RoleException {

		// Same shape as includeRoleByActionId and reads the same adm_res_role table, matching
		// navigationId against resId.
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append(" select b.roleid,b.enabled ,b.enabledname,b.role_cd,b.role_nm,b.comm ,");
		sb.append(" decode((select count(*) from adm_res_role where resId='");
		sb.append(escapeSql(navigationId));
		sb.append("' and roleid=b.roleid),'0','否','是')as isExist ");
		sb.append(" from v_adm_role b ");

		sb.append(" order by b.role_cd");

		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (RoleDAOException te) {
			throw new RoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new RoleException(ce);
		}
		return al;
	}
	/**
	 * 找出那些角色被赋给了指定的组织
	 * @param orgId
	 * @return ArrayList roleid,enabled ,enabledname,role_cd,role_nm,comm ,isExist
	 * @throws RoleException
	 */
	public ArrayList includeRoleByOrgId(String orgId) throws
			RoleException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append(" select b.roleid,b.enabled ,b.enabledname,b.role_cd,b.role_nm,b.comm ,");
		// Reads links from adm_org_role_pri by orgId instead of resource links.
		sb.append(" decode((select count(*) from adm_org_role_pri where orgId='");
		sb.append(escapeSql(orgId));
		sb.append("' and roleid=b.roleid),'0','否','是')as isExist ");
		sb.append(" from v_adm_role b ");

		sb.append(" order by b.role_cd");

		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (RoleDAOException te) {
			throw new RoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new RoleException(ce);
		}
		return al;
	}

	/**
	 * 找出那些角色被赋给了指定的操作员
	 * @param userId
	 * @return ArrayList roleid,enabled ,enabledname,role_cd,role_nm,comm ,isExist
	 * @throws RoleException
	 */
	public ArrayList includeRoleByUserId(String userId) throws
			RoleException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append(" select b.roleid,b.enabled ,b.enabledname,b.role_cd,b.role_nm,b.comm ,");
		// Operator links are read from adm_oper_role_pri by operid.
		sb.append(" decode((select count(*) from adm_oper_role_pri where operid='");
		sb.append(escapeSql(userId));
		sb.append("' and roleid=b.roleid),'0','否','是')as isExist ");
		sb.append(" from v_adm_role b ");

		sb.append(" order by b.role_cd");

		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (RoleDAOException te) {
			throw new RoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new RoleException(ce);
		}
		return al;
	}

	/**
	 * 查询角色
	 *
	 * @param roleName 角色名称
	 * @param enabled 有效/无效
	 * @return ArrayList
	 * @throws RoleException
	 *
	 */
	public ArrayList searchRole(String roleName, String enabled) throws
			RoleException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_role ");
		sb.append(" WHERE 1 = 1 ");
		// A null or empty roleName adds no filter. Otherwise the term is matched as a substring of
		// role_nm, comm, and role_cd in upper and in lower case. Example: "adm" matches role_cd
		// ADMIN through lower(role_cd), while "ADM" matches through upper(role_cd).
		if (roleName != null && !roleName.equals("")) {
			sb.append(" and (role_nm like '%");
			sb.append(escapeSql(roleName));
			sb.append("%' or upper(role_cd) like '%");
			sb.append(escapeSql(roleName));
			sb.append("%' or lower(role_cd) like '%");
			sb.append(escapeSql(roleName));
			sb.append("%' or comm like '%");
			sb.append(escapeSql(roleName));
			sb.append("%')");
		}
		// enabled is compared for exact equality and skipped when null or empty, so it combines
		// with the name filter through AND.
		if (enabled != null && !enabled.equals("")) {
			sb.append(" AND enabled = '");
			sb.append(escapeSql(enabled));
			sb.append("'");
		}

		sb.append(" ORDER BY ");
		sb.append(" role_cd ");

		try {
			al = this.getDAO().runQuerySql(sb.toString());

		} catch (RoleDAOException te) {
			throw new RoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new RoleException(ce);
		}
		return al;
	}

	/**
	 * 统计角色个数
	 * @param enabled 有效/失效
	 * @return ArrayList
	 * @throws RoleException
	 */
	public ArrayList getRoleCount(String enabled) throws RoleException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		// Counts roleid values; with no enabled filter the count covers every row of the view.
		sb.append(" select count(roleid) from v_adm_role ");

		sb.append(" WHERE 1 = 1 ");

		if (enabled != null && !enabled.equals("")) {
			sb.append(" AND enabled = '");
			sb.append(escapeSql(enabled));
			sb.append("'");
		}

		try {
			// Uses simplexResult rather than runQuerySql; getRoleCountString reads element 0 of
			// this list as the count.
			al = this.getDAO().simplexResult(sb.toString());
		} catch (RoleDAOException te) {
			throw new RoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new RoleException(ce);
		}
		return al;
	}
}
