/*
 * Adds category-based queries on top of BaseCodeUsed. Each method builds a SQL fragment or
 * statement by hand and sends it through the shared DAO, mapping errors to the same "0002" and
 * "0004" codes. Values are placed inside single quotes after escapeSql doubles any quote they
 * contain. canDelete and getAllUsedCodeCountString wrap the two count queries and reduce their
 * results to single strings.
 */
package org.solvelor.application.epb.codeused;

import java.util.ArrayList;

import org.solvelor.application.epb.codeused.bean.CodeUsedForm;
import org.solvelor.application.epb.codeused.dao.CodeUsedDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class CodeUsed extends BaseCodeUsed {
  public CodeUsed() {
    super();
  }

  public CodeUsed(CodeUsedForm form) {
    super(form);
  }

  /**
  * <p>描述：根据指定的字典分类信息获取当前的状态信息，用于判断是否可以删除</p>
  * <p>该也主要用于删除字典表中的信息时判断是否可以删除，
  *    判断的依据为当前的字典信息在系统中有无被使用</p>
  * @param categoryId 用于指定要判断的字典分类编号 
  * @return 处理结果标志，格式为<code>0|1</code>，0表示该分类未被使用
  *               ，1表示该分类已被使用
  * @exception CodeUsedException CodeUsedException
  * */
  public String canDelete(String categoryId) throws CodeUsedException {
    // Defaults to "1" (in use); only an exact "0" from the count makes it "0", so "3" or "" both
    // give "1".
    String b = "1";
    String count = this.getCanDeleteListCount(categoryId);
    if (count.equals("0")) {
      b = "0";
    }
    return b;
  }
      
  /**
  * <p>描述：获取整个系统中被使用的字典类别数目</p>
  * @return 返回整个系统中被使用的字典类别数目 
  * @exception CodeUsedException CodeUsedException
  * @see  方法 getAllUsedCodeCount()
  * */
  public String getAllUsedCodeCountString() throws CodeUsedException {
    String count = "0";
    ArrayList al = getAllUsedCodeCount();
    //注意到上级方法要求返回的结果只有一列，即行数信息
    if (al.size() > 0) {
      // The list's first element is taken as the count and cast to String; an empty list keeps
      // "0".
      count = (String)al.get(0);
    }
    return count;
  } 

  /**
  * <p>描述：根据指定的字典分类信息获取符合条件的适合信息列表
  * @param categoryId 用于指定要查询的字典分类编号 
  * @return 处理结果
  * @exception CodeUsedException CodeUsedException
  * */
  public ArrayList getCodeUsedByCategoryId(String categoryId) throws CodeUsedException {
    StringBuffer sb = new StringBuffer();
    // "1 = 1" lets each condition start with AND without a special first case. For categoryId
    // "a'b" the fragment is " WHERE 1 = 1 AND category_id = 'a''b' ORDER BY usedid".
    sb.append(" WHERE 1 = 1");
    sb.append(" AND category_id = '");
    sb.append(escapeSql(categoryId));
    sb.append("'");
    sb.append(" ORDER BY"); 
    sb.append(" usedid");
    ArrayList al = null;
    try {
      al = getDAO().getCodeUsedByCond(sb.toString());
    } catch (CodeUsedDAOException te) {
      throw new CodeUsedException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new CodeUsedException(ce, "0002");
    }
    return al;    
  }

  /**
  * <p>描述：根据指定的usedid获取字典应用信息列表
  * @param usedid 用于指定要查询的使用编号 
  * @return 处理结果
  * @exception CodeUsedException CodeUsedException
  * */
  public ArrayList getCodeUsedByUsedId(String usedid) throws CodeUsedException {
    StringBuffer sb = new StringBuffer();
    // Same fragment shape as the category query, filtering on usedid instead.
    sb.append(" WHERE 1 = 1");
    sb.append(" AND usedid = '");
    sb.append(escapeSql(usedid));
    sb.append("'");
    sb.append(" ORDER BY"); 
    sb.append(" usedid");
    ArrayList al = null;
    try {
      al = getDAO().getCodeUsedByCond(sb.toString());
    } catch (CodeUsedDAOException te) {
      throw new CodeUsedException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new CodeUsedException(ce, "0002");
    }
    return al;    
  }  



  /**
  * <p>描述：根据指定的字典分类信息获取当前符合条件的信息条目
  * @param categoryId 用于指定要查询的字典分类编号 
  * @return 处理结果
  * @exception CodeUsedException CodeUsedException
  * @see  方法 canDelete(String categoryId)
  * */
  public String getCanDeleteListCount(String categoryId) throws CodeUsedException {
    String count = "";
    StringBuffer sb = new StringBuffer();
    // No ORDER BY here, since the fragment only feeds a count.
    sb.append(" WHERE 1 = 1");
    sb.append(" AND category_id = '");
    sb.append(escapeSql(categoryId));
    sb.append("'");    
    try {
      count = getDAO().getCountByCond(sb.toString());
    } catch (CodeUsedDAOException te) {
      throw new CodeUsedException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new CodeUsedException(ce, "0002");
    }
    return count;    
  }

  /**
  * <p>描述：根据字典分类信息编号删除对应的字典应用信息
  * <p>一般用于完成数据库的级联删除，完成该级联删除功能，是为了确保字典分类信息被
  *    删除时，该分类下的字典内容也将被删除</p>
  * @param categoryId 用于指定要删除的字典分类编号
  * @return 空
  * @exception CodeUsedException CodeUsedException
  * */
  public void removeByCategoryId(String categoryId) throws CodeUsedException {
    StringBuffer sb = new StringBuffer();
    // Unlike the query methods, this builds a whole DELETE statement and runs it with
    // runUpdateSql, removing every bas_codeused row of the category.
    sb.append(" DELETE FROM bas_codeused");
    sb.append(" WHERE 1 = 1");
    sb.append(" AND category_id = '");
    sb.append(escapeSql(categoryId));
    sb.append("'"); 
    try {
      getDAO().runUpdateSql(sb.toString());
    } catch (CodeUsedDAOException te) {
      throw new CodeUsedException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new CodeUsedException(ce, "0002");
    }    
  }
      

  /**
  * <p>描述：获取整个系统中被使用的字典类别数目，但返回结果为ArrayList类型的信息</p>
  * @return 返回整个系统中被使用的字典类别数目
  * @exception CodeUsedException CodeUsedException
  * @see 方法 getAllUsedCodeCountString()
  * */
  public ArrayList getAllUsedCodeCount() throws CodeUsedException {
    StringBuffer sb = new StringBuffer();
    // Counts distinct categories, so a category used by several rows counts once; simplexResult
    // hands the result back as a list.
    sb.append(" select count(distinct category_id) from bas_codeused");
    ArrayList al = null;
    try {
      al = getDAO().simplexResult(sb.toString());
    } catch (CodeUsedDAOException te) {
      throw new CodeUsedException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new CodeUsedException(ce, "0002");
    }
    return al;
  }

  // 转义单引号，防止拼接到SQL字符串常量中的值破坏语句
  private static String escapeSql(String value) {
    if (value == null) {
      return null;
    }
    return value.replace("'", "''");
  }
}
