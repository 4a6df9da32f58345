/*
 * Serves navigation-page permission data by building SQL text over the v_adm_nav view and adm_nav
 * table and passing it to a lazily created NavigationpermissionDAO. Every public method goes
 * through getDAO, which builds the DAO once from the held form and reuses it for later calls.
 * Caller-supplied values are quote-escaped and spliced into quoted literals rather than bound as
 * parameters. DAO and connection exceptions are rethrown as NavigationpermissionException, so
 * callers handle one checked type.
 */
package org.solvelor.application.console.navigationpermission;

import java.util.ArrayList;

import org.solvelor.application.console.navigationpermission.bean.NavigationpermissionForm;
import org.solvelor.application.console.navigationpermission.dao.NavigationpermissionDAO;
import org.solvelor.application.console.navigationpermission.dao.NavigationpermissionDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 
 * <p>
 * Title:用户页面权限控制
 * </p>
 * 
 * <p>
 * Description:用户页面权限控制
 * </p>
 * 
 * 
 */
public class Navigationpermission {

	/**
	 * Handed to the DAO constructor on the first getDAO call; the no-argument constructor supplies
	 * a freshly constructed form.
	 */
	private NavigationpermissionForm form = null;

	/**
	 * Created lazily and then cached, so all later calls on this instance share one DAO.
	 */
	private NavigationpermissionDAO dao = null;

	public Navigationpermission() {
		form = new NavigationpermissionForm();
	}

	public Navigationpermission(NavigationpermissionForm form) {
		this.form = form;
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside a '...' literal, e.g. it's becomes
		// it''s; null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	protected NavigationpermissionDAO getDAO()
			throws NavigationpermissionException {
		// A connection failure while constructing the DAO leaves dao null, so the next call
		// retries construction.
		if (dao == null) {
			try {
				dao = new NavigationpermissionDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new NavigationpermissionException(ce.toString());
			}
		}
		return dao;
	}

	public void create() throws NavigationpermissionException {
		try {
			getDAO().create();
		} catch (NavigationpermissionDAOException te) {
			throw new NavigationpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationpermissionException(ce);
		}
	}

	public void store() throws NavigationpermissionException {
		try {
			getDAO().store();
		} catch (NavigationpermissionDAOException te) {
			throw new NavigationpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationpermissionException(ce);
		}
	}

	public void remove() throws NavigationpermissionException {
		try {
			getDAO().remove();
		} catch (NavigationpermissionDAOException te) {
			throw new NavigationpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationpermissionException(ce);
		}
	}

	public ArrayList getAllNavigationpermission()
			throws NavigationpermissionException {
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllNavigationpermission();
		} catch (NavigationpermissionDAOException te) {
			throw new NavigationpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationpermissionException(ce);
		}
		return al;
	}

	/**
	 * 获取页面权限总记录数
	 * 
	 * @return
	 * @throws NavigationpermissionException
	 */
	public String getAllCountString() throws NavigationpermissionException {
		// Defaults to "0" when the count query yields no rows; otherwise the first element is cast
		// to String, so a non-String value there raises ClassCastException.
		String count = "0";
		ArrayList al = getAllNavigationPermissionCount();
		if (al.size() > 0) {
			count = (String) al.get(0);
		}
		return count;
	}

	public ArrayList getNavigationpermissionByID(String navigationId)
			throws NavigationpermissionException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_nav ");
		// The always-true 1 = 1 lets each following clause start with AND without checking whether
		// it is the first condition.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND navid = '");
		// StringBuffer appends a null id as the text null, giving navid = 'null'.
		sb.append(escapeSql(navigationId));
		sb.append("'");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (NavigationpermissionDAOException te) {
			throw new NavigationpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationpermissionException(ce);
		}
		return al;
	}

	/**
	 * 参数：<br/>
	 * navigationName String 按页面组件名称、编号、URL或目标模糊查询的关键字
	 * 
	 * @param navigationName
	 * @return ArrayList
	 * @throws NavigationpermissionException
	 */
	public ArrayList searchNavigationPermission(String navigationName)
			throws NavigationpermissionException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_nav ");
		sb.append(" WHERE 1 = 1 ");

		// A null or empty keyword adds no filter, so every view row is returned, ordered by navid.
		if (navigationName != null && !navigationName.equals("")) {
			String name = escapeSql(navigationName);
			sb.append(" and (nav_nm like '%");
			sb.append(name);
			// The keyword is not case-converted; comparing it with both upper(nav_cd) and
			// lower(nav_cd) lets an all-upper or all-lower keyword match a code of any case, e.g.
			// 'ab' matches AB1 through lower(nav_cd).
			sb.append("%' or upper(nav_cd) like '%");
			sb.append(name);
			sb.append("%' or nav_url like '%");
			sb.append(name);
			sb.append("%' or  nav_target like '%");
			sb.append(name);
			sb.append("%' or lower(nav_cd) like '%");
			sb.append(name);
			sb.append("%')");
		}

		sb.append(" ORDER BY ");
		sb.append(" navid ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (NavigationpermissionDAOException te) {
			throw new NavigationpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationpermissionException(ce);
		}
		return al;
	}

	/**
	 * 进行角色分配权限时，显示页面ID
	 * 
	 * @param roleId
	 * @return
	 * @throws NavigationpermissionException
	 */
	public ArrayList includeNavigationByRoleID(String roleId)
			throws NavigationpermissionException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" select b.navid,b.nav_nm,b.nav_url,b.nav_target,b.nav_cd,b.favoritesmk ,b.def_hompagemk ,b.enabled ,");
		// For each adm_nav row, a correlated count of adm_res_role rows linking this role to the
		// navigation id feeds decode: a count of 0 gives 否 and any other count gives 是 in isExist,
		// so all navigation rows come back, not only those granted to the role.
		sb.append(" decode((select count(*) from adm_res_role where roleid='");
		sb.append(escapeSql(roleId));
		sb.append("' and resid=b.navid),'0','否','是')as isExist ");
		sb.append(" from adm_nav b ");
		sb.append(" order by b.nav_cd");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (NavigationpermissionDAOException te) {
			throw new NavigationpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationpermissionException(ce);
		}
		return al;
	}

	/**
	 * 根据userId获取此人还未收藏过的
	 * 
	 * @param userId
	 * @return
	 * @throws NavigationpermissionException
	 */
	public ArrayList getFavorites(String userId)
			throws NavigationpermissionException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_nav ");
		sb.append(" WHERE 1 = 1 ");
		// Without a user id no exclusion applies; with one, navids the user has in app_myfavorites
		// with favoritesmk '0' are left out.
		if (userId != null && !userId.equals("")) {
			sb.append(" and navid not in ");
			sb
					.append(" (select navid from app_myfavorites where favoritesmk = '0' and operid = '");
			sb.append(escapeSql(userId));
			sb.append("')");
		}
		sb.append(" ORDER BY ");
		sb.append(" nav_cd ");
		try {
			al = getDAO().runQuerySql(sb.toString());

		} catch (NavigationpermissionDAOException te) {
			throw new NavigationpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationpermissionException(ce);
		}
		return al;
	}

	/**
	 * 获取页面总记录数
	 * 
	 * @return
	 * @throws NavigationpermissionException
	 */
	public ArrayList getAllNavigationPermissionCount()
			throws NavigationpermissionException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" select count(navid) from v_adm_nav ");

		try {
			// Uses simplexResult rather than runQuerySql; getAllCountString reads the first
			// element of this list as the count text.
			al = getDAO().simplexResult(sb.toString());
		} catch (NavigationpermissionDAOException te) {
			throw new NavigationpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationpermissionException(ce);
		}
		return al;
	}

}
