/*
 * Adds query helpers to the Action permission base class. Each method builds a SQL WHERE and ORDER
 * BY fragment as text and hands it to the DAO's getActionPermissionByCond, returning the list it
 * yields. Text from callers goes through escapeSql, and id lists are reduced to digits and commas
 * before use.
 */
package org.solvelor.application.epb.actionpermission;

import java.util.ArrayList;

import org.solvelor.application.epb.actionpermission.bean.ActionPermissionForm;
import org.solvelor.application.epb.actionpermission.dao.ActionPermissionDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: JAVA PLUS For Electronic Process Bundle</p>
 * <p>Description: Action权限－业务类</p>
 */
public class ActionPermission extends BaseActionPermission
{
	
	public ActionPermission() {
		
	}
	
	public ActionPermission(ActionPermissionForm form) {
	    // call super class
		super(form);
	}
	
	/**
	 * 转义SQL字符串中的单引号
	 * */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its '...' literal; for example
		// O'Neil becomes O''Neil, and null stays null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 通过actionPermissionForm的Id串返回相应Action
	 * */
	public ArrayList getActionByIds(String actionIds) throws ActionPermissionException {
		ArrayList al = new ArrayList();
		if (actionIds != null) {
			// 只保留数字与逗号，防止拼接到IN条件中
			String ids = actionIds.replaceAll("`",",").replaceAll("[^0-9,]", "").replaceAll(",+", ",").replaceAll("^,", "");
			// Trace: "`12`a3``45`" becomes ",12,a3,,45,", then ",12,3,,45,", then ",12,3,45,",
			// then "12,3,45,". The trailing comma is closed with 0 below, giving IN (12,3,45,0).
			// An input with no digits returns an empty list without running a query.
			if (ids.length() == 0) {
				return al;
			}
			StringBuffer sb = new StringBuffer();
			sb.append(" WHERE funid in (");
			sb.append(ids);
			if (ids.endsWith(",")) {
				sb.append("0");
			}
			sb.append(") ORDER BY fun_cd");
			try {
				al = getDAO().getActionPermissionByCond(sb.toString());
			} catch (ActionPermissionDAOException te) {
				// DAO failures carry code 0004 and connection failures carry 0002; the other two
				// queries in this class pass no code.
				throw new ActionPermissionException(te, "0004");
			} catch (ConnectionDAOException ce) {
				throw new ActionPermissionException(ce, "0002");
			}
		}
		
		return al;
	}
	/**
	 * 通过操作员得到显示的菜单
	 * */
	public ArrayList getActionByUserId(String userId,String actionName) throws ActionPermissionException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		// A function is returned when an ADM_RES_ROLE row ties its funid to a role that
		// ADM_OPER_ROLE_PRI grants to the given operator id.
		sb.append(" WHERE"); 
		sb.append(" EXISTS(");
		sb.append("SELECT 'x' FROM ADM_RES_ROLE a WHERE a.RESID = v_adm_fun.funid ");
		sb.append(" AND EXISTS(");
		sb.append("SELECT 'x' FROM ");
		sb.append("ADM_OPER_ROLE_PRI b WHERE b.ROLEID = a.ROLEID AND b.OPERID = '");
		sb.append(escapeSql(userId));
		sb.append("'");
		sb.append("))");
		
		if (actionName != null && !actionName.equals("")) {
			String name = escapeSql(actionName);
			// The same escaped text is matched against fun_nm and against the upper- and
			// lower-cased description and code. A search typed wholly in upper or lower case can
			// therefore hit those two columns whatever their stored case.
			sb.append(" and (fun_nm like '%");
			sb.append(name);
			sb.append("%' or upper(fun_desc) like '%");
			sb.append(name);
			sb.append("%' or upper(fun_cd) like '%");
			sb.append(name);
			sb.append("%' or lower(fun_desc) like '%");
			sb.append(name);
			sb.append("%' or lower(fun_cd) like '%");
			sb.append(name);
			sb.append("%')");
		}
		sb.append(" ORDER BY ");		
		sb.append(" funid ");
		
		try {
			al = getDAO().getActionPermissionByCond(sb.toString());
		} catch (ActionPermissionDAOException te) {
			throw new ActionPermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new ActionPermissionException(ce);
		}
		return al;
	}
	
	/**
	 * 通过模糊查询显示功能
	 * */
	public ArrayList searchActionPermission(String actionName) throws ActionPermissionException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		// The always-true condition lets the optional filter begin with "and". With no name given,
		// every row comes back, ordered by funid.
		sb.append(" WHERE 1 = 1 ");
		if (actionName != null && !actionName.equals("")) {
			String name = escapeSql(actionName);
			sb.append(" and (fun_nm like '%");
			sb.append(name);
			sb.append("%' or upper(fun_desc) like '%");
			sb.append(name);
			sb.append("%' or upper(fun_cd) like '%");
			sb.append(name);
			sb.append("%' or lower(fun_desc) like '%");
			sb.append(name);
			sb.append("%' or lower(fun_cd) like '%");
			sb.append(name);
			sb.append("%')");
		}
		sb.append(" ORDER BY ");		
		sb.append(" funid ");
		
		try {
			al = getDAO().getActionPermissionByCond(sb.toString());
		} catch (ActionPermissionDAOException te) {
			throw new ActionPermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new ActionPermissionException(ce);
		}
		return al;
	}	
}
