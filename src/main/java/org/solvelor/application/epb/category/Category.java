/*
 * Adds query helpers to BaseCategory that build SQL WHERE/ORDER BY fragments from caller values
 * and pass them to the DAO's condition-based methods. Each fragment starts with " WHERE 1 = 1", so
 * every optional filter can be added with " AND". Quoted values go through escapeSql first.
 * Results are sorted by category code, except in getCategoryByCode and the count query. The
 * boolean checks build on these lookups, and getCountGroupByForSingle turns a two-column query
 * result into a map.
 */
package org.solvelor.application.epb.category;

import java.util.ArrayList;
import java.util.HashMap;

import org.solvelor.application.epb.category.bean.CategoryForm;
import org.solvelor.application.epb.category.dao.CategoryDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Category extends BaseCategory {

	public Category() {
	}

	public Category(CategoryForm form) {
		super(form);
	}

	// 转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its SQL literal: "O'Neil" becomes
		// "O''Neil". A null value stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 取得用户要查询的Category 类别信息,根据编码和名称
	 * 
	 * @return ArrayList
	 * @throws CategoryException
	 */
	public ArrayList searchCategoryByNameOrCode(String key) throws CategoryException {
		StringBuffer sb = new StringBuffer();

		//设置查询条件
		sb.append(" WHERE 1 = 1");
		//类别名称或编码
		if (key != null && !key.equals("")) {
			// The key is escaped once and then reused in all four LIKE patterns. A null or empty
			// key adds no filter, so every category is returned.
			key = escapeSql(key);
		    // The column and the key are both lower-cased: key "Ab" matches "xaby", "XABY" and
		    // "xAby".
		    sb.append(" AND (LOWER(category_Name) LIKE LOWER('%");
			sb.append(key);
			sb.append("%')");
			
			// This alternative compares the column unchanged against an upper-cased pattern.
			sb.append(" OR category_Name LIKE UPPER('%");
			sb.append(key);
			sb.append("%') ");
			
			sb.append(" OR LOWER(CATEGORY_CD) LIKE LOWER('%");
			sb.append(key);
			sb.append("%')");
			
			sb.append(" OR CATEGORY_CD LIKE UPPER('%");
			sb.append(key);
			sb.append("%') )");
		}

		//根据类别Code排序
		sb.append(" ORDER BY");
		sb.append(" category_Cd");

		ArrayList al = null;
		try {
			// The whole fragment, including ORDER BY, is handed over as the DAO's condition.
			al = getDAO().getCategoryByCond(sb.toString());
		} catch (CategoryDAOException te) {
			// 记录查询操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
		return al;
	}
	
	/**
	 * 根据类别代码是否存在Category对象
	 * 
	 * @param categoryCode 类别代码
	 * @return boolean
	 * @throws CategoryException
	 */
	public boolean hasCategoryByCode(String categoryCode) throws CategoryException {
		boolean b = false;
		ArrayList al = getCategoryByCode(categoryCode);
		// Any matching row counts, so a code held by two categories also gives true.
		if (al.size() > 0) {
			b = true;
		}
		return b;
	}
	
	/**
	 * 判断是否是元数据
	 * 
	 * @param categoryId 类别id
	 * @return boolean
	 * @throws CategoryException
	 */
	public boolean isMetadata(String categoryId) throws CategoryException {
		boolean b = false;
		ArrayList al = getCategoryById(categoryId);
		if (al.size() > 0) {
			// Only the first returned row is checked, and its metadata must be "0" after trimming.
			// For example, " 0 " gives true, while "1" or null gives false.
			String metaData = ((CategoryForm) al.get(0)).getMetadata();
			if (metaData != null && metaData.trim().equals("0")) {
				b = true;
			}
		}
		return b;
	}

	/**
	 * 取得用户要查询的Category 类别信息,根据类别和类别代码
	 * 
	 * @param categoryType
	 *            代码类别
	 * @param categoryCode
	 *            类别代码
	 * @return ArrayList
	 * @throws CategoryException
	 */
	public ArrayList getCategoryByTypeAndCode(String categoryType, String categoryCode)
	throws CategoryException {
		StringBuffer sb = new StringBuffer();

		//设置查询条件
		sb.append(" WHERE 1 = 1");
		//类别
		if (categoryType != null && !categoryType.equals("")) {
			// Type and code filters are independent. Passing only one of them filters on that one,
			// and passing neither returns all categories ordered by code.
			sb.append(" AND category_Type = '");
			sb.append(escapeSql(categoryType));
			sb.append("'");
		}
		//类别代码
		if (categoryCode != null && !categoryCode.equals("")) {
			sb.append(" AND category_Cd = '");
			sb.append(escapeSql(categoryCode));
			sb.append("'");
		}

		//根据类别Code排序
		sb.append(" ORDER BY");
		sb.append(" category_Cd");

		ArrayList al = null;
		try {
			al = getDAO().getCategoryByCond(sb.toString());
		} catch (CategoryDAOException te) {
			// 记录查询操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
		return al;
	}
	
	/**
	 * 取得代码类别的记录数,取得用户所选中类别记录数,类别大类(类别type);类别小类(类别Kind)
	 * 
	 * @param categoryType
	 *            代码类别
	 * @param categoryKind
	 *            代码小类
	 * @return String
	 * @throws CategoryException
	 */
	public String getCategoryCountByTypeAndKind(String categoryType, String categoryKind) throws CategoryException {
		String count = "";
		StringBuffer sb = new StringBuffer();

		//设置查询条件
		sb.append(" WHERE 1 = 1");

		//类别大类
		if (categoryType != null && !categoryType.equals("")) {
			sb.append(" AND category_Type = '");
			sb.append(escapeSql(categoryType));
			sb.append("'");
		}

		//类别小类
		if (categoryKind != null && !categoryKind.equals("")) {
			sb.append(" AND category_kind = '");
			sb.append(escapeSql(categoryKind));
			sb.append("'");
		}

		try {
			count = getDAO().getCountByCond(sb.toString());
		} catch (CategoryDAOException te) {
			// 记录查询操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
		return count;
	}

	/**
	 * 取得用户要查询的Category 类别信息,根据类别代码
	 * 
	 * @param categoryCode
	 *            类别代码
	 * @return ArrayList
	 * @throws CategoryException
	 */
	public ArrayList getCategoryByCode(String categoryCode) throws CategoryException {
		StringBuffer sb = new StringBuffer();
		// Unlike the other lookups, the code filter is always added. A null code appends the text
		// null, giving category_Cd = 'null'.
		sb.append(" WHERE 1 = 1");

		//类别代码
		sb.append(" AND category_Cd = '");
		sb.append(escapeSql(categoryCode));
		sb.append("'");

		ArrayList al = null;
		try {
			al = getDAO().getCategoryByCond(sb.toString());
		} catch (CategoryDAOException te) {
			// 记录查询操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
		return al;
	}
	
	/**
	 * 根据category_code排序
	 * 
	 * @return ArrayList
	 * @throws CategoryException
	 */
	public ArrayList getCategoryOrderByCode() throws CategoryException {
		StringBuffer sb = new StringBuffer();

		//根据类别Code排序
		sb.append(" ORDER BY");
		sb.append(" category_Cd");

		ArrayList al = null;
		try {
			al = getDAO().getCategoryByCond(sb.toString());
		} catch (CategoryDAOException te) {
			// 记录查询操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
		return al;
	}

	/**
	 * 取得用户要查询的Category 类别信息,根据类别
	 * 
	 * @param categoryType 代码类别
	 * @return ArrayList
	 * @throws CategoryException
	 */
	public ArrayList getCategoryByType(String categoryType) throws CategoryException {
		StringBuffer sb = new StringBuffer();

		//设置查询条件
		sb.append(" WHERE 1 = 1");
		//类别
		if (categoryType != null && !categoryType.equals("")) {
			// An empty or null type leaves only " WHERE 1 = 1", which matches every row.
			sb.append(" AND category_Type = '");
			sb.append(escapeSql(categoryType));
			sb.append("'");
		}

		//根据类别Code排序
		sb.append(" ORDER BY");
		sb.append(" category_Cd");

		ArrayList al = null;
		try {
			al = getDAO().getCategoryByCond(sb.toString());
		} catch (CategoryDAOException te) {
			// 记录查询操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
		return al;
	}

	/**
	 * 取得用户要查询的Category 类别信息,根据名称
	 * 
	 * @param categoryName
	 *            类别名称
	 * @return ArrayList
	 * @throws CategoryException
	 */
	public ArrayList searchCategoryByName(String categoryName) throws CategoryException {
		StringBuffer sb = new StringBuffer();

		//设置查询条件
		sb.append(" WHERE 1 = 1");
		//类别名称
		if (categoryName != null && !categoryName.equals("")) {
			// Matches the name either after lower-casing both sides or against the upper-cased
			// pattern, and only the name column is searched, not the code.
			categoryName = escapeSql(categoryName);
			sb.append(" AND (LOWER(category_Name) LIKE LOWER('%");
			sb.append(categoryName);
			sb.append("%')");
			
			sb.append(" OR category_Name LIKE UPPER('%");
			sb.append(categoryName);
			sb.append("%') )");
		}

		//根据类别Code排序
		sb.append(" ORDER BY");
		sb.append(" category_Cd");

		ArrayList al = null;
		try {
			al = getDAO().getCategoryByCond(sb.toString());
		} catch (CategoryDAOException te) {
			// 记录查询操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
		return al;
	}
	
	/**
	 * 取得类别记录数
	 * 
	 * @param sql
	 *            分组统计的查询语句
	 * @return HashMap
	 * @throws CategoryException
	 */
	public HashMap getCountGroupByForSingle(String sql) throws CategoryException {
		HashMap map = new HashMap();
		ArrayList al = new ArrayList();
		try {
			// The caller supplies a complete SQL statement, which is passed to the DAO unchanged.
			al = getDAO().multiResult(sql);
		} catch (CategoryDAOException te) {
			// 记录查询操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
		String[] bean = new String[2];
		for (int i = 0; i < al.size(); i++) {
			// Each row is read as a String array with the group key at index 0 and the count at
			// index 1. A repeated key keeps the value from its last row.
			bean = (String[]) al.get(i);
			map.put(bean[0], bean[1]);
		}
		return map;
	}
}
