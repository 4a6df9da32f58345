/*
 * Reads and writes the links between organisations and roles. Single-record create, store and
 * remove go to an OrgroleDAO built from the OrgroleForm given at construction. The query and
 * bulk-delete methods build SQL text against the classdtl role view and table and send it through
 * that same DAO. Every DAO or connection error leaves as an OrgroleException.
 */
package org.solvelor.application.console.orgrole;

import java.util.ArrayList;

import org.solvelor.application.console.orgrole.bean.OrgroleForm;
import org.solvelor.application.console.orgrole.dao.OrgroleDAO;
import org.solvelor.application.console.orgrole.dao.OrgroleDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Orgrole 定义了对Orgrole类对象的操作方法。
 *
 */
public class Orgrole {
	/**
	 * 构造函数
	 */
	public Orgrole() {
		form = new OrgroleForm();
	}

	/**
	 * @param form
	 *            OrgroleForm
	 */
	public Orgrole(OrgroleForm form) {
		this.form = form;
	}

	/**
	 * 数据库操作接口，用于定义对数据库操作的方法
	 */
	private OrgroleDAO dao = null;

	/**
	 * 表单组件，用于数据概要的描述
	 */
	private OrgroleForm form = null;

	/**
	 * 获取数据库操作接口
	 *
	 * @return OrgroleDAO
	 * @throws OrgroleException
	 */
	protected OrgroleDAO getDAO() throws OrgroleException {
		// The DAO is built once, on first use, from the form held at that moment, and reused
		// afterwards. A connection failure while building it becomes an OrgroleException.
		if (dao == null) {
			try {
				dao = new OrgroleDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new OrgroleException(ce.toString());
			}
		}
		return dao;
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its quoted SQL literal: "a'b"
		// becomes "a''b". Null comes back as null, which StringBuffer.append writes as the text
		// "null".
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 新增一条记录
	 *
	 * @throws OrgroleException
	 */
	public void create() throws OrgroleException {
		try {
			// Both DAO exception types are wrapped through the Exception constructor, so only
			// their toString text reaches the caller.
			getDAO().create();
		} catch (OrgroleDAOException te) {
			throw new OrgroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new OrgroleException(ce);
		}
	}

	/**
	 * 更新一条记录
	 *
	 * @throws OrgroleException
	 */
	public void store() throws OrgroleException {
		try {
			getDAO().store();
		} catch (OrgroleDAOException te) {
			throw new OrgroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new OrgroleException(ce);
		}
	}

	/**
	 * 删除一条记录
	 *
	 * @throws OrgroleException
	 */
	public void remove() throws OrgroleException {

		try {
			getDAO().remove();
		} catch (OrgroleDAOException te) {
			throw new OrgroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new OrgroleException(ce);
		}
	}

	/**
	 * 获取所有组织角色
	 *
	 * @return
	 * @throws OrgroleException
	 */
	public ArrayList getAllOrgrole() throws OrgroleException {
		// The empty list is replaced by the DAO result; if the query throws, the exception leaves
		// and no list is returned.
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		// Filters the view to rows whose operclasscd is the fixed code "ORGANIZATION", with no
		// ordering.
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_classdtl_role ");
		sb.append(" where operclasscd = '");
		sb.append("ORGANIZATION");
		sb.append("' ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (OrgroleDAOException te) {
			throw new OrgroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new OrgroleException(ce);
		}
		return al;
	}

	/**
	 * 根据RoleId获取所有组织
	 *
	 * @return
	 * @throws OrgroleException
	 */
	public ArrayList getOrgByRoleId(String roleId) throws OrgroleException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_classdtl_role ");
		// roleId is escaped and quoted, and rows come sorted by sortseq. With roleId "", the
		// clause becomes roleId = ''.
		sb.append(" where roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("' and operclasscd = '");
		sb.append("ORGANIZATION");
		sb.append("' ");
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (OrgroleDAOException te) {
			throw new OrgroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new OrgroleException(ce);
		}
		return al;
	}

	/**
	 * 根据OrgId获取所有角色
	 *
	 * @return
	 * @throws OrgroleException
	 */
	public ArrayList getRoleByOrgId(String orgId) throws OrgroleException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_classdtl_role ");
		// "1 = 1" lets each condition start with AND. This query does not filter on operclasscd
		// and sorts by role_cd.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND CLASSDTLID = '");
		sb.append(escapeSql(orgId));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" role_cd ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (OrgroleDAOException te) {
			throw new OrgroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new OrgroleException(ce);
		}
		return al;
	}

	/**
	 * 根据OrgId删除角色
	 *
	 * @throws OrgroleException
	 */
	public void removeByOrgId(String orgId) throws OrgroleException {
		StringBuffer sb = new StringBuffer();
		// Deletes from the adm_classdtl_role table, not the view, every row whose CLASSDTLID
		// equals orgId. A null orgId is compared with the text 'null'.
		sb.append("  DELETE FROM adm_classdtl_role ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND CLASSDTLID = '");
		sb.append(escapeSql(orgId));
		sb.append("'");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (OrgroleDAOException te) {
			throw new OrgroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new OrgroleException(ce);
		}
	}

	/**
	 * 根据RoleId删除角色
	 *
	 * @throws OrgroleException
	 */
	public void removeByRoleId(String roleId) throws OrgroleException {
		StringBuffer sb = new StringBuffer();
		// The same delete keyed on roleId, so all organisation links of that role are removed in
		// one statement.
		sb.append("  DELETE FROM adm_classdtl_role ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (OrgroleDAOException te) {
			throw new OrgroleException(te);
		} catch (ConnectionDAOException ce) {
			throw new OrgroleException(ce);
		}
	}

}
