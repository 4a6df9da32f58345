/*
 * Manages links between roles and navigation entries in adm_res_role and reads them back through
 * the v_adm_res_role_nav view. create, store, remove and getAllNavigationRole act on the form
 * given at construction. The other methods build SQL text with quoted literals and pass it to the
 * DAO's runQuerySql or runUpdateSql. Every method reaches the database through the single DAO that
 * getDAO creates on first use and then reuses. DAO and connection failures are rethrown as
 * NavigationRoleException carrying only the original exception's text.
 */
package org.solvelor.application.console.navigationrole;

import java.util.ArrayList;

import org.solvelor.application.console.navigationrole.bean.NavigationRoleForm;
import org.solvelor.application.console.navigationrole.dao.NavigationRoleDAO;
import org.solvelor.application.console.navigationrole.dao.NavigationRoleDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/** 基础模块.AdmResRole */
public class NavigationRole {

	/**
	 * Set once by a constructor; the no-arg constructor supplies an empty form, and the SQL-text
	 * methods carry their values in the SQL rather than in this form.
	 */
	private NavigationRoleForm form = null;

	private NavigationRoleDAO dao = null;

	public NavigationRole() {
		form = new NavigationRoleForm();
	}

	public NavigationRole(NavigationRoleForm form) {
		this.form = form;
	}

	/** 转义SQL字符串中的单引号，null 原样返回 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * The DAO is built on the first call only, so a connection failure surfaces in whichever
	 * method runs first; later calls reuse the same instance and its form.
	 */
	protected NavigationRoleDAO getDAO() throws NavigationRoleException {
		if (dao == null) {
			try {
				dao = new NavigationRoleDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new NavigationRoleException(ce.toString());
			}
		}
		return dao;
	}

	/**
	 * A NavigationRoleException from getDAO passes through unchanged; only DAO and connection
	 * exceptions raised by the call itself are wrapped here.
	 */
	public void create() throws NavigationRoleException {
		try {	
			getDAO().create();
		} catch (NavigationRoleDAOException te) {
			throw new NavigationRoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationRoleException(ce);
		}
	}

	public void store() throws NavigationRoleException {
		try {
			getDAO().store();
		} catch (NavigationRoleDAOException te) {
			throw new NavigationRoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationRoleException(ce);
		}
	}

	public void remove() throws NavigationRoleException {
		try {
			getDAO().remove();
		} catch (NavigationRoleDAOException te) {
			throw new NavigationRoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationRoleException(ce);
		}
	}

	/**
	 * The DAO's list is returned as is; the empty list made first is never returned, because every
	 * failure throws instead.
	 */
	public ArrayList getAllNavigationRole() throws NavigationRoleException {
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllNavigationRole();
		} catch (NavigationRoleDAOException te) {
			throw new NavigationRoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationRoleException(ce);
		}
		return al;
	}	
	
    /**********************************************************************************
     * 透回指定角色下已取得权限的导航目录
    **********************************************************************************/	
	public ArrayList getNavigationByRoleId(String roleId) throws NavigationRoleException {
		ArrayList al = new ArrayList();
        
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_res_role_nav ");
        // WHERE 1 = 1 lets each following condition begin with AND, so filters can be appended the
        // same way.
        sb.append(" WHERE 1 = 1 ");
        
        sb.append(" AND roleId = '");
        sb.append(escapeSql(roleId));
        sb.append("'");
        
        sb.append(" ORDER BY ");
        sb.append(" nav_cd ");
        
		try {
			// Returns the view rows for this role, ordered by nav_cd.
			al = getDAO().runQuerySql(sb.toString());
		} catch (NavigationRoleDAOException te) {
			throw new NavigationRoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationRoleException(ce);
		}
		return al;
	}
	
    /**********************************************************************************
     * 透回指定目录下已给予权限的角色
    **********************************************************************************/	
	public ArrayList getRoleByNavigationId(String navigationId) throws NavigationRoleException {
		ArrayList al = new ArrayList();
        
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_res_role_nav ");
        sb.append(" WHERE 1 = 1 ");
        
        sb.append(" AND resId = '");
        sb.append(escapeSql(navigationId));
        sb.append("'");
        
        sb.append(" ORDER BY ");
        sb.append(" role_cd ");
        
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (NavigationRoleDAOException te) {
			throw new NavigationRoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationRoleException(ce);
		}
		return al;
	}	

    /**********************************************************************************
     * 删除角色导航目录关系
    **********************************************************************************/	
	public void remove(String roleId, String sourceType) throws NavigationRoleException {

		StringBuffer sb = new StringBuffer();
		sb.append("  DELETE FROM adm_res_role ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");
		
		sb.append(" AND source_tp = '");
		sb.append(escapeSql(sourceType));
		sb.append("'");
		
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (NavigationRoleDAOException te) {
			throw new NavigationRoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationRoleException(ce);
		}

	}    

    /**********************************************************************************
     * 删除对应目录下的权限信息，通常在删除目录时需要
    **********************************************************************************/		
	public void removeByNavigationId(String navigationId) throws NavigationRoleException {

		StringBuffer sb = new StringBuffer();
		sb.append("  DELETE FROM adm_res_role ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND resId = '");
		sb.append(escapeSql(navigationId));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (NavigationRoleDAOException te) {
			throw new NavigationRoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationRoleException(ce);
		}

	}

    /**********************************************************************************
     * 删除对应角色下的权限信息
    **********************************************************************************/		
	public void removeByRoleId(String roleId) throws NavigationRoleException {

		StringBuffer sb = new StringBuffer();
		sb.append("  DELETE FROM adm_res_role ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (NavigationRoleDAOException te) {
			throw new NavigationRoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationRoleException(ce);
		}

	}
	
    /**********************************************************************************
     * 返回指定用户角色权限下所拥有的导航目录
    **********************************************************************************/	
	public ArrayList getNavigationByUserId(String userId) throws NavigationRoleException {
		ArrayList al = new ArrayList();
        
        StringBuffer sb = new StringBuffer();
        // The role columns are replaced with empty strings so DISTINCT can merge rows that differ
        // only by role: a user holding two roles that both grant one entry gets that entry once.
        sb.append(" SELECT  distinct resid,''as roleid,''as source_tp,''as source_tpname,navid,nav_nm,nav_url,nav_target,nav_cd,''as role_cd,''as role_nm,''as comm ");
        sb.append(" FROM v_adm_res_role_nav ");
        
        //普通角色验证
        sb.append(" where exists(select 'x' from adm_oper_role_pri where adm_oper_role_pri.roleid = v_adm_res_role_nav.roleid and adm_oper_role_pri.operid='");
        sb.append(escapeSql(userId));
        sb.append("')");
        sb.append(" ORDER BY ");
        sb.append(" nav_cd ");
        
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (NavigationRoleDAOException te) {
			throw new NavigationRoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationRoleException(ce);
		}
		return al;
	}	
	

    /**********************************************************************************
     * 返回指定分类明细所属角色下拥有的导航目录
    **********************************************************************************/	
	public ArrayList getNavigationByClassDetailId(String classDetailId) throws NavigationRoleException {
		ArrayList al = new ArrayList();
        
        StringBuffer sb = new StringBuffer();
        // Same shape as getNavigationByUserId, but the roles come from adm_classdtl_role for one
        // class detail instead of from an operator's role assignments.
        sb.append(" SELECT distinct resid,''as roleid,''as source_tp,''as source_tpname,navid,nav_nm,nav_url,nav_target,nav_cd,''as role_cd,''as role_nm,''as comm");
        sb.append(" FROM v_adm_res_role_nav ");
        //普通角色验证
        sb.append(" WHERE exists(select 'x' from adm_classdtl_role where adm_classdtl_role.roleid = v_adm_res_role_nav.roleid and adm_classdtl_role.classdtlid='");
        sb.append(escapeSql(classDetailId));
        sb.append("')");
        sb.append(" ORDER BY ");
        sb.append(" nav_cd ");
        
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (NavigationRoleDAOException te) {
			throw new NavigationRoleException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationRoleException(ce);
		}
		return al;
	}	
	
}
