/*
 * Builds SQL condition strings for audit resources and passes each one to the DAO's
 * getAdtResourceByCond, using the lazily created DAO from BaseAdtResource. Lookup by a list of
 * IDs, keyword search and listing all rows differ only in the WHERE part, and every result is
 * ordered by rescd. DAO failures surface as AdtResourceException with code 0004, and connection
 * failures with code 0002.
 */
package org.solvelor.application.epb.adtresource;

import java.util.ArrayList;

import org.solvelor.application.epb.adtresource.bean.AdtResourceForm;
import org.solvelor.application.epb.adtresource.dao.AdtResourceDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * EPB权限管理模块 -- 权限管理--审计资源信息管理BO  输入数据、返回数据可以为bean、VO、DTO、Form等
 *
 */
public class AdtResource extends BaseAdtResource {

	public AdtResource() {
		super ();
	}

	/**
	 * The form given here is the one the DAO is built from on first use.
	 */
	public AdtResource(AdtResourceForm theForm) {
		super (theForm);
	}
	
	/**
	 * 取得所给审计资源ID所对应的资源信息.
	 *
	 * @param roleIds 审计资源ID(用"`"加以分隔的各审计资源ID)
	 */      
	public ArrayList getResByIds(String roleIds) throws AdtResourceException {
		ArrayList al = new ArrayList();
		// A null argument skips the query and returns the empty list.
		if(null != roleIds) {
			// The -1 limit keeps trailing empty strings, so "a`b`" gives ["a","b",""] and the
			// condition becomes WHERE ADTRESID in ('a','b',0) ORDER BY rescd.
			String[] ids = roleIds.split("`", -1) ;
			StringBuffer sb = new StringBuffer() ;
			sb.append(" WHERE ADTRESID in (") ;
			for(int i = 0; i < ids.length; i++) {
				if(i > 0) {
					sb.append(",") ;
				}
				// 末尾为分隔符时补一个0，使IN列表保持合法
				if(i > 0 && i == ids.length - 1 && ids[i].length() == 0) {
					sb.append("0") ;
				} else {
					sb.append("'") ;
					// Each single quote is doubled so that an ID stays inside its SQL string
					// literal; O'K is written as 'O''K'.
					sb.append(ids[i].replace("'", "''")) ;
					sb.append("'") ;
				}
			}
			sb.append(") ORDER BY rescd") ;
			try {
				al = getDAO().getAdtResourceByCond(sb.toString()) ;       	
			} catch (AdtResourceDAOException te) {
				throw new AdtResourceException(te, "0004");
			} catch (ConnectionDAOException ce) {
				throw new AdtResourceException(ce, "0002");
			}
		}
		return al ;
	}
	
	/**
	 * 通过条件所给的关键字模糊搜索审计资源信息.
	 *
	 * @param key 模糊搜索关键字
	 */      
	public ArrayList searchAdtResource(String key) throws AdtResourceException {
		ArrayList al = null;
		StringBuffer sb = new StringBuffer();
		// A null or empty key adds no WHERE clause, so the query returns every row, ordered by
		// rescd.
		if(null != key && !"".equals(key)) {
			String safeKey = key.replace("'", "''") ;
			sb.append(" WHERE (") ;
			// The column and the key are both lower-cased, so case is ignored. % and _ in the key
			// keep their LIKE meaning.
			sb.append("LOWER(rescd) LIKE LOWER('%") ;
			sb.append(safeKey) ;
			sb.append("%' ) ") ;
			sb.append(" OR ") ;
			sb.append("rescd LIKE UPPER('%") ;
			sb.append(safeKey) ;
			sb.append("%' ) ") ;
			sb.append("OR ") ;
			sb.append("LOWER(resnm) LIKE LOWER('%") ;
			sb.append(safeKey) ;
			sb.append("%' ) ") ;
			sb.append(" OR ") ;
			sb.append("resnm LIKE UPPER('%") ;
			sb.append(safeKey) ;
			sb.append("%' ) ") ;
			sb.append(")") ;
		}
		sb.append(" ORDER BY") ;
		sb.append(" ") ;
		sb.append("rescd") ;
		try {
			al = getDAO().getAdtResourceByCond(sb.toString()) ;       	
		} catch (AdtResourceDAOException te) {
			throw new AdtResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtResourceException(ce, "0002");
		}
		return al ;
	}

	@Override
	public ArrayList getAllAdtResource() throws AdtResourceException {
		ArrayList al = null;
		StringBuffer sb = new StringBuffer() ;
		sb.append(" ORDER BY") ;
		sb.append(" ") ;
		sb.append("rescd") ;
		try {
			al = getDAO().getAdtResourceByCond(sb.toString()) ;       	
		} catch (AdtResourceDAOException te) {
			throw new AdtResourceException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AdtResourceException(ce, "0002");
		}
		return al ;
	}
}
