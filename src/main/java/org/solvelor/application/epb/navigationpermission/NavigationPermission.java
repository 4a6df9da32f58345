/*
 * Builds SQL condition strings for navigation searches and hands them to
 * getNavigationPermissionByCond on the inherited DAO. Text values go through escapeSql before
 * being placed inside literals. Results come back as ArrayList from the DAO, and getAllNavMap
 * reindexes the full list by navigation code.
 */
package org.solvelor.application.epb.navigationpermission;

import java.util.ArrayList;
import java.util.HashMap;

import org.solvelor.application.epb.navigationpermission.bean.NavigationPermissionForm;
import org.solvelor.application.epb.navigationpermission.dao.NavigationPermissionDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class NavigationPermission extends BaseNavigationPermission {
	public NavigationPermission() {

	}

	public NavigationPermission(NavigationPermissionForm form) {
		super(form);
	}

	// Doubles single quotes so the value stays inside its SQL string literal.
	private static String escapeSql(String value) {
		if (value == null)
			return null;
		return value.replace("'", "''");
	}

	/**
	 * Keeps only navigations whose navid appears as RESID in ADM_RES_ROLE for some role the
	 * operator userId holds in ADM_OPER_ROLE_PRI; a non-empty navigationName then narrows the rows
	 * by substring match on name, code, URL or target.
	 */
	public ArrayList getNavigationByUserId(String userId,String navigationName)
			throws NavigationPermissionException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE EXISTS(SELECT 'x' FROM ADM_RES_ROLE a WHERE a.RESID = v_adm_nav.navid ");
		sb
				.append(" AND EXISTS(SELECT 'x' FROM ADM_OPER_ROLE_PRI b WHERE b.ROLEID = a.ROLEID AND b.OPERID = '");
		sb.append(escapeSql(userId));
		sb.append("'))");
		if (navigationName!=null && !navigationName.equals("")){
			String name = escapeSql(navigationName);
			sb.append(" and (nav_nm like '%");
			sb.append(name);
			// The code is compared in upper and lower case forms but the search text is not
			// changed, so a code match needs the text written all upper or all lower, e.g. "abc"
			// finds code "ABC" through lower(nav_cd).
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
			al = getDAO().getNavigationPermissionByCond(sb.toString());
		} catch (NavigationPermissionDAOException te) {
			// Unlike the inherited methods, these wrap without a message code.
			throw new NavigationPermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationPermissionException(ce);
		}
		return al;
	}
	
	public ArrayList searchNavigationPermission(String navigationName)
			throws NavigationPermissionException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// 1 = 1 lets the optional name filter start with and; with a null or empty name every
		// navigation is returned, ordered by navid.
		sb.append(" WHERE 1 = 1 ");
		if (navigationName!=null && !navigationName.equals("")){
			String name = escapeSql(navigationName);
			sb.append(" and (nav_nm like '%");
			sb.append(name);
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
			al = getDAO().getNavigationPermissionByCond(sb.toString());
		} catch (NavigationPermissionDAOException te) {
			throw new NavigationPermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationPermissionException(ce);
		}
		return al;
	}
	
	public ArrayList getFavorites(String userId)throws NavigationPermissionException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1 ");
		// A null or empty userId skips the exclusion and returns every navigation; otherwise
		// navigations the operator already has in app_myfavorites with favoritesmk '0' are left
		// out.
		if(userId != null && !userId.equals("")){
			sb.append(" and navid not in ");
			sb.append(" (select navid from app_myfavorites where favoritesmk = '0' and operid = '");
			sb.append(escapeSql(userId));
			sb.append("')");
		}
		sb.append(" ORDER BY ");
		sb.append(" nav_cd ");
		try {
			al = getDAO().getNavigationPermissionByCond(sb.toString());
		} catch (NavigationPermissionDAOException te) {
			throw new NavigationPermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new NavigationPermissionException(ce);
		}
		return al;
	}
	public ArrayList  getNavByIds(String navIds)throws NavigationPermissionException{
		ArrayList al = new ArrayList();
		// A null navIds returns an empty list without a query.
		if(navIds != null){
			// Ids may be separated by backticks or commas; blanks are dropped, all-digit ids go in
			// unquoted and others are quoted, so "12,`abc" yields 12,'abc'.
			String[] parts = navIds.split("[`,]");
			StringBuffer ids = new StringBuffer();
			for (int i = 0; i < parts.length; i++) {
				String id = parts[i].trim();
				if (id.equals(""))
					continue;
				if (ids.length() > 0)
					ids.append(",");
				if (id.matches("\\d+")) {
					ids.append(id);
				} else {
					ids.append("'");
					ids.append(escapeSql(id));
					ids.append("'");
				}
			}
			// With no usable id the list becomes 0, so the IN clause is never empty.
			if (ids.length() == 0) {
				ids.append("0");
			}
			StringBuffer sb = new StringBuffer();
			sb.append(" WHERE navid in (");
			sb.append(ids.toString());
			sb.append(") ORDER BY nav_cd");
			try {
				al = getDAO().getNavigationPermissionByCond(sb.toString());
			} catch (NavigationPermissionDAOException te) {
				throw new NavigationPermissionException(te, "0004");
			} catch (ConnectionDAOException ce) {
				throw new NavigationPermissionException(ce, "0002");
			}
		}
		return al;
	}
	
	public HashMap getAllNavMap()throws NavigationPermissionException{
		HashMap map = new HashMap();
		ArrayList al = this.getAllNavigationPermission();
		NavigationPermissionForm f;
		for(int i =0;i<al.size();i++){
			f = (NavigationPermissionForm)al.get(i);
			// Navigations sharing a code keep only the last one in list order.
			map.put(f.getNavigationCode(),f);
		}
		return map;
	}
}
