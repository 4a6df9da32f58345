/*
 * Category model over a CategoryForm. It creates a CategoryDAO for that form on first use and
 * reuses it afterwards. create, store and remove pass straight to the DAO, while the query methods
 * build SQL against the V_CATEGORY view and run it through the same DAO. Text filter values are
 * escaped by doubling single quotes before being placed in literals. Every DAO or connection
 * failure is rethrown as CategoryException, and the helper methods reduce query lists to a string
 * or boolean.
 */
package org.solvelor.application.console.category;

import java.util.ArrayList;

import org.solvelor.application.epb.category.bean.CategoryForm;
import org.solvelor.application.console.category.dao.CategoryDAO;
import org.solvelor.application.console.category.dao.CategoryDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 编码表
 */
public class Category {
  private CategoryForm form = null;
  private CategoryDAO dao = null;

  //default constructor
  public Category() {
    // Gives the DAO a non-null form, so query methods work on an instance built without one.
    form = new CategoryForm();
  }

  //create form
  public Category(CategoryForm form) {
    this.form = form;
  }

  //取得  DAO，若 DAO 对象为空，自动生成一个新的 DAO 对象
  protected CategoryDAO getDAO() throws CategoryException {
    // The DAO is bound to the form present at the first call; replacing the form afterwards would
    // not reach it.
    if (dao == null) {
      try {
        dao = new CategoryDAO(form);

      }
      catch (ConnectionDAOException ce) {
        throw new CategoryException(ce.toString());
      }
    }
    return dao;
  }

  //SQL 字符串字面量中的单引号转义
  private static String escapeSql(String value) {
    // Example: O'Brien becomes O''Brien. Null passes through, and StringBuffer.append then writes
    // the text "null", so a null code is searched as 'null'.
    return value == null ? null : value.replace("'", "''");
  }

  //创建
  public void create() throws CategoryException {
    try {
      getDAO().create();
    }
    catch (CategoryDAOException te) {
      throw new CategoryException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CategoryException(ce);
    }
  }

  //更新
  public void store() throws CategoryException {
    try {
      getDAO().store();
    }
    catch (CategoryDAOException te) {
      throw new CategoryException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CategoryException(ce);
    }
  }

  //删除
  public void remove() throws CategoryException {
    try {
      getDAO().remove();
    }
    catch (CategoryDAOException te) {
      throw new CategoryException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CategoryException(ce);
    }
  }

  //根据编码类型、种类，统计编码个数
  public String getCategoryCountsString(String categoryType, String categoryKind) throws CategoryException {
    // Takes the first element of the count query as a String and returns "" when the list is
    // empty.
    String count = "";
    ArrayList al = getCategoryCounts(categoryType, categoryKind);
    if (al.size() > 0) {
      count = (String) al.get(0);
    }
    return count;
  }


  //根据编码值判断是否存在
  public boolean hasCategoryByCode(String categoryCode) throws CategoryException {
    boolean b = false;
    ArrayList al = getCategoryByCode(categoryCode);
    // True when at least one row has that code.
    if (al.size() > 0) {
      b = true;
    }
    return b;
  }

 //判断是否为元数据
  public boolean isMetadata(String categoryId) throws CategoryException {
    boolean b = false;
    ArrayList al = getCategoryByID(categoryId);
    if (al.size() > 0) {
      // Only the first matching row is read. Trimmed "0" counts as metadata, so " 0 " gives true
      // while "1", null or no row give false.
      String metaData = ((CategoryForm) al.get(0)).getMetadata();
      if (metaData != null && metaData.trim().equals("0")) {
        b = true;
      }
    }
    return b;
  }

  //根据编码种类、编码类型，统计编码个数
  public ArrayList getCategoryCounts(String categoryType, String categoryKind) throws
      CategoryException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT COUNT(CATEGORY_ID) FROM V_CATEGORY ");
    // The always-true condition lets each optional filter start with AND whichever filters are
    // present. With both filters null or empty, every row of the view is counted.
    sb.append(" WHERE 1 = 1 ");
    if (categoryType != null && !categoryType.equals("")) {
      sb.append(" AND category_Type = '");
      sb.append(escapeSql(categoryType));
      sb.append("'");
    }
    if (categoryKind != null && !categoryKind.equals("")) {
      sb.append(" AND CATEGORY_KIND = '");
      sb.append(escapeSql(categoryKind));
      sb.append("'");
    }
    try {
      // Unlike the row queries, the count goes through simplexResult.
      al = getDAO().simplexResult(sb.toString());
    }
    catch (CategoryDAOException te) {
      throw new CategoryException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CategoryException(ce);
    }
    return al;
  }

  
  //根据编码类型、编码值查询
  public ArrayList getAllCategory(String categoryType, String categoryCode) throws
      CategoryException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();

    sb.append(" SELECT *  ");
    sb.append(" FROM V_CATEGORY ");
    sb.append(" WHERE 1 = 1 ");

    // Null or empty filters are skipped; with both empty this returns every row ordered by code.
    if (categoryCode != null && !categoryCode.equals("")) {
      sb.append(" AND category_Cd = '");
      sb.append(escapeSql(categoryCode));
      sb.append("'");
    }
    if (categoryType != null && !categoryType.equals("")) {
      sb.append(" AND category_Type = '");
      sb.append(escapeSql(categoryType));
      sb.append("'");
    }
    sb.append(" ORDER BY ");
    sb.append(" category_Cd ");

    try {
      al = getDAO().runQuerySql(sb.toString());
    }
    catch (CategoryDAOException te) {
      throw new CategoryException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CategoryException(ce);
    }
    return al;
  }


  //取得指定 CategoryCode 的代码对象列表
  public ArrayList getCategoryByCode(String categoryCode) throws CategoryException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();

    sb.append(" SELECT *  ");
    sb.append(" FROM V_CATEGORY ");
    sb.append(" WHERE 1 = 1 ");
    // The code filter is added even when empty, so "" matches only rows whose code is the empty
    // string.
    sb.append(" AND category_Cd = '");
    sb.append(escapeSql(categoryCode));
    sb.append("'");

    try {
      al = getDAO().runQuerySql(sb.toString());
    }
    catch (CategoryDAOException te) {
      throw new CategoryException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CategoryException(ce);
    }
    return al;
  }

  //取得指定 CategoryCodeID 的代码对象列表
  public ArrayList getCategoryByID(String categoryId) throws CategoryException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();

    sb.append(" SELECT *  ");
    sb.append(" FROM V_CATEGORY ");
    sb.append(" WHERE 1 = 1 ");
    // Same rule as the code lookup: an empty id is still used as a filter.
    sb.append(" AND category_Id = '");
    sb.append(escapeSql(categoryId));
    sb.append("'");

    try {
      al = getDAO().runQuerySql(sb.toString());
    }
    catch (CategoryDAOException te) {
      throw new CategoryException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CategoryException(ce);
    }
    return al;
  }

//取得所有代码和代码对象的编码
  public ArrayList getAllCategory() throws CategoryException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();

    // No WHERE clause: every row, ordered by code.
    sb.append(" SELECT *  ");
    sb.append(" FROM V_CATEGORY ");
    sb.append(" ORDER BY ");
    sb.append(" category_Cd ");

    try {
      al = getDAO().runQuerySql(sb.toString());
    }
    catch (CategoryDAOException te) {
      throw new CategoryException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CategoryException(ce);
    }
    return al;
  }

  //根据类型取得所有代码和代码对象的编码  
  public ArrayList getAllCategory(String categoryType) throws CategoryException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();

    sb.append(" SELECT *  ");
    sb.append(" FROM V_CATEGORY ");
    sb.append(" WHERE 1 = 1 ");
    // An empty or null type adds no filter, giving the same rows as the no-argument overload.
    if (categoryType != null && !categoryType.equals("")) {
      sb.append(" AND category_Type = '");
      sb.append(escapeSql(categoryType));
      sb.append("'");
    }
    sb.append(" ORDER BY ");
    sb.append(" category_Cd ");

    try {
      al = getDAO().runQuerySql(sb.toString());
    }
    catch (CategoryDAOException te) {
      throw new CategoryException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CategoryException(ce);
    }
    return al;
  }

}
