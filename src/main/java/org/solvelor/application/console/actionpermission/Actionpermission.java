/*
 * Wraps ActionpermissionDAO for action-permission records. create, store and remove act through
 * the form given at construction, while the query methods build SQL against v_adm_fun and hand it
 * to the DAO. The DAO is created lazily and kept for the life of the instance, so it stays bound
 * to that instance's form. Every DAO or connection failure is rethrown as
 * ActionpermissionException.
 */
package org.solvelor.application.console.actionpermission;

import java.util.ArrayList;

import org.solvelor.application.console.actionpermission.bean.ActionpermissionForm;
import org.solvelor.application.console.actionpermission.dao.ActionpermissionDAO;
import org.solvelor.application.console.actionpermission.dao.ActionpermissionDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 提供对受保护Action的权限的基本逻辑判断功能
 */
public class Actionpermission{

	/**
	 * Form handed to the DAO when it is first created; the no-arg constructor supplies an empty
	 * one.
	 */
	private ActionpermissionForm form = null;
	
	private ActionpermissionDAO dao = null;

	public Actionpermission() {
		form = new ActionpermissionForm();
	}
	
	public Actionpermission(ActionpermissionForm form){
		this.form = form;
	}

	/**
	 * Creates the DAO once and reuses it; if construction fails, dao stays null and the next call
	 * tries again.
	 */
	protected ActionpermissionDAO getDAO()throws ActionpermissionException{
		if(dao == null){
			try {
				dao = new ActionpermissionDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new ActionpermissionException(ce.toString());
			}
		}
		return dao;
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value){
		// Doubling each single quote keeps the value inside the surrounding quoted literal, so
		// O'Neil becomes O''Neil; null passes through and is appended as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 创建一条受保护Action
	 *
	 */
	public void create()throws ActionpermissionException{

		try {
			getDAO().create();
		} catch (ActionpermissionDAOException te) {
			throw new ActionpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new ActionpermissionException(ce);
		}
	}

	/**
	 * 修改Action信息
	 */
	public void store()throws ActionpermissionException{

		try {
			getDAO().store();
		} catch (ActionpermissionDAOException te) {
			throw new ActionpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new ActionpermissionException(ce);
		}
	}

	/**
	 * 删除Action信息
	 */
	public void remove()throws ActionpermissionException{
		try {
			getDAO().remove();
		} catch (ActionpermissionDAOException te) {
			throw new ActionpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new ActionpermissionException(ce);
		}
	}
	
	/**
	 * 调出所有Action权限信息
	 */
	public ArrayList getAllActionpermission()throws ActionpermissionException{
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllActionpermission();
		} catch (ActionpermissionDAOException te) {
			throw new ActionpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new ActionpermissionException(ce);
		}
		return al;
	}

	/**
	 * 统计所有动作的数量，返回字符串
	 */
	public String getAllActionPermissionCountString()throws ActionpermissionException{
		// Defaults to "0" when the count query returns no rows; otherwise the first element must
		// be a String or the cast fails.
		String count = "0";
		ArrayList al = getAllActionPermissionCount();
		if(al.size() > 0){
			count = (String)al.get(0);
		}
		return count;
	}	

	/**
	 * 通过ID调出某条Action的权限信息
	 */
	public ArrayList getActionpermissionByID(String actionId)throws ActionpermissionException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_fun ");
		// WHERE 1 = 1 lets each following condition start with AND.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND funid = '");
		sb.append(escapeSql(actionId));
		sb.append("'");		
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (ActionpermissionDAOException te) {
			throw new ActionpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new ActionpermissionException(ce);
		}
		return al;
	}	

	/**
	 * 搜索某条Action的权限信息
	 */
	public ArrayList searchActionPermission(String actionName)throws ActionpermissionException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_fun ");
		sb.append(" WHERE 1 = 1 ");
		// A null or empty name skips filtering and returns every row ordered by funid. fun_nm is
		// matched as stored, while description and code are compared through upper and lower of
		// the column with the term left as given. So "EDIT" can hit upper(fun_cd) and "edit" can
		// hit lower(fun_cd).
		if(actionName != null && !actionName.equals("")){
			String escapedName = escapeSql(actionName);
			sb.append(" and (fun_nm like '%");
			sb.append(escapedName);
			sb.append("%' or upper(fun_desc) like '%");
			sb.append(escapedName);
			sb.append("%' or upper(fun_cd) like '%");
			sb.append(escapedName);
			sb.append("%' or lower(fun_desc) like '%");
			sb.append(escapedName);
			sb.append("%' or lower(fun_cd) like '%");
			sb.append(escapedName);
			sb.append("%')");
		}
		sb.append(" ORDER BY ");
		sb.append(" funid ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (ActionpermissionDAOException te) {
			throw new ActionpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new ActionpermissionException(ce);
		}
		return al;
	}

	/**
	 * 统计所有动作的数量，返回Arraylist
	 */
	public ArrayList getAllActionPermissionCount()throws ActionpermissionException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" select count(funid) from v_adm_fun ");
		try {
			al = getDAO().simplexResult(sb.toString());
		} catch (ActionpermissionDAOException te) {
			throw new ActionpermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new ActionpermissionException(ce);
		}
		return al;
	}
}
