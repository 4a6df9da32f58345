/*
 * Builds SQL text for code-table entries in the BAS_CODE table and V_CODE view, runs it through
 * the DAO returned by getDAO(), and returns row lists, counts or single fields, or runs deletes
 * and treepath updates. Most lookups build a condition that starts " WHERE 1 = 1" so that each
 * optional filter can be appended as " AND ...", add an ORDER BY, and pass the result to
 * getCodeByCond. Others pass complete statements to runQuerySql, runUpdateSql or multiResult, or
 * call a stored procedure. Every caller-supplied value placed in SQL here first goes through
 * escapeSql and is wrapped in quotes. Hierarchy methods use Oracle CONNECT BY over the
 * code_id/p_codeid link, and each method wraps the DAO and connection exceptions in CodeException.
 */
package org.solvelor.application.epb.code;

import java.util.ArrayList;
import java.util.HashMap;

import org.solvelor.application.epb.code.bean.CodeForm;
import org.solvelor.application.epb.code.dao.CodeDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Extends BaseCode, from which it takes getDAO(), getCodeById and the form field that hasName
 * reads; none of these are declared here.
 */
public class Code extends BaseCode {
  public Code() {
  }

  /**
   * Hands the form to BaseCode; hasName reads the form's category id, name and parent id, so build
   * the object this way before calling hasName.
   */
  public Code(CodeForm form) {
    super(form);
  }

  /**
   * Doubles each single quote so the value stays inside its quoted SQL literal, e.g. O'Neil
   * becomes O''Neil. A null stays null, and StringBuffer.append then writes the four characters
   * null.
   */
  private static String escapeSql(String value) {
    return value == null ? null : value.replaceAll("'", "''");
  }
  /**
   * 根据分类编码及状态得到所有的编码项
   * @param categoryCode
   * @param enabled
   * @return
   * @throws CodeException
   */
  public ArrayList getAllCode(String categoryCode,String enabled) throws CodeException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    // The always-true "1 = 1" lets each optional filter start with AND whether or not an earlier
    // filter was added; with both filters empty the clause matches every row and only sorts them.
    sb.append(" WHERE 1 = 1 ");
    // A null or empty enabled drops this filter instead of matching rows whose enabled is empty.
    if(enabled !=null && !enabled.equals("")){
      sb.append(" AND enabled = '");
      sb.append(escapeSql(enabled));
      sb.append("'");
    }
    if (categoryCode != null && !categoryCode.equals("")) {
      sb.append(" AND category_cd = '");
      sb.append(escapeSql(categoryCode));
      sb.append("'");
    }
    sb.append(" ORDER BY ");
    sb.append(" sequence ");
    try {
      // getCodeByCond receives only the condition and ordering text, with no SELECT part.
      al = getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce);
    }
    return al;
  }

  /**
   * Filters exactly like the two-argument overload; favorite only changes the ordering. favorite
   * must not be null, because it is trimmed.
   */
  public ArrayList getAllCode(String categoryCode, String favorite, String enabled) throws CodeException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1 ");
    if(enabled !=null && !enabled.equals("")){
      sb.append(" AND enabled = '");
      sb.append(escapeSql(enabled));
      sb.append("'");
    }
    if (categoryCode != null && !categoryCode.equals("")) {
      sb.append(" AND category_cd = '");
      sb.append(escapeSql(categoryCode));
      sb.append("'");
    }
    sb.append(" ORDER BY ");
    // Only "0" after trimming puts favorite ahead of sequence: " 0 " gives ORDER BY favorite,
    // sequence, while "1" or "" gives ORDER BY sequence.
    if(favorite.trim().equals("0")){
      sb.append(" favorite,");
    }
    sb.append(" sequence ");
    try {
      al = getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce);
    }
    return al;
  }

  /**
   * Returns a map from each category_cd in v_code to its row count, with the counts kept as the
   * strings the DAO returns.
   */
  public HashMap getCountGroupByCategoryCode() throws CodeException{
    HashMap map = new HashMap();
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT category_cd,COUNT(1) c from v_code GROUP BY category_cd ORDER BY category_cd");
    try {
      // multiResult is used because the query returns two plain columns; each row comes back as a
      // String[] that the loop below reads.
      al = getDAO().multiResult(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce);
    }
    String[] bean = new String[2];
    // GROUP BY yields one row per category code, so no put overwrites another. For example, rows
    // ("SEX","2") and ("AREA","15") become {SEX=2, AREA=15}, and an empty view gives an empty map.
    for(int i=0;i<al.size();i++){
      bean = (String[])al.get(i);
      map.put(bean[0],bean[1]);
    }
    return map;
  }
  /**
   * 根据主键id分层删除该码表项及其所有下级码表项
   * @param codeId
   * @throws CodeException
   */
  public void removeConnectByPCodeId(String codeId) throws CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append("  DELETE FROM BAS_CODE ");
    // CONNECT BY PRIOR code_id = p_codeid walks downward, since each next row's parent id is the
    // previous row's id. Starting at X, the subquery returns X, its children, their children and
    // so on, so one DELETE removes the whole subtree: for X > Y > Z it removes all three.
    sb.append( " WHERE code_id in (SELECT code_id FROM BAS_CODE connect by prior code_id = p_codeid start with code_id =  '");
    sb.append(escapeSql(codeId)).append("' )");
    try {
      getDAO().runUpdateSql(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce);
    }
  }

  /**
   * Filters by category_id rather than category code, and sends a full SELECT over V_CODE to
   * runQuerySql. favorite must not be null, since it is trimmed.
   */
  public ArrayList getCodeByCategoryIdAndFavorite(String categoryId, String favorite,
                                                String enabled) throws CodeException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM V_CODE ");
    sb.append(" WHERE 1 = 1 ");

    if (categoryId != null && !categoryId.equals("")) {
      sb.append(" AND category_id = '");
      sb.append(escapeSql(categoryId));
      sb.append("'");
    }
    if(enabled !=null && !enabled.equals("")){
      sb.append(" AND enabled = '");
      sb.append(escapeSql(enabled));
      sb.append("'");
    }

    sb.append(" ORDER BY ");
    if (favorite.trim().equals("0")) {
      sb.append(" favorite,");
    }
    sb.append(" sequence ");
    try {
      // runQuerySql gets a complete statement, unlike getCodeByCond, which gets only the WHERE and
      // ORDER BY text.
      al = getDAO().runQuerySql(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce);
    }
    return al;

  }
  /**
   * 根据分类编码及状态得到所有的编码项
   * @param categoryCode
   * @param enabled
   * @return
   * @throws CodeException
   */
  public ArrayList getCodeByCodeAndFavorite(String categoryCode, String favorite,String enabled) throws CodeException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM V_CODE ");
    sb.append(" WHERE 1 = 1 ");
    if(enabled !=null && !enabled.equals("")){
      sb.append(" AND enabled = '");
      sb.append(escapeSql(enabled));
      sb.append("'");
    }
    if (categoryCode != null && !categoryCode.equals("")) {
      sb.append(" AND category_cd = '");
      sb.append(escapeSql(categoryCode));
      sb.append("'");
    }
    sb.append(" ORDER BY ");
    if(favorite.trim().equals("0")){
      sb.append(" favorite,");
    }
    sb.append(" sequence ");
    try {
      al = getDAO().runQuerySql(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce);
    }
    return al;
  }
  /**
   * 根据match like 得到所有相关的码值
   * @return
   * @throws CodeException
   */
  public ArrayList getConnectByCodeAndName(String name, String categoryCode) throws CodeException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT Distinct t.*  ");
    sb.append(" FROM V_CODE t ");
    sb.append(" WHERE 1 = 1 ");
    // START WITH seeds the walk with the codes of this category whose name contains the given
    // text; the seed ids come from the bas_code table.
    sb.append(" Start With code_id In (select code_id from bas_code where category_cd=\'");
    sb.append(escapeSql(categoryCode)).append("\' and Name Like '%");
    sb.append(escapeSql(name)).append("%' ) ");

    // Prior p_codeid = code_id walks upward: each next row's code_id is the previous row's parent
    // id. The result is every match plus all of its ancestors, and DISTINCT keeps one copy of an
    // ancestor that is shared, so matches B and C under A return A only once.
    sb.append(" Connect By  Prior ");
    sb.append(" p_codeid ");
    sb.append(" = ");
    sb.append(" code_id ");

    // Sorting by sequence replaces the parent-child order in which CONNECT BY returns the rows.
    sb.append(" ORDER BY ");
    sb.append(" sequence ");
    try {
      al = getDAO().runQuerySql(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce);
    }
    return al;
  }

  /**
   * Accepts ids separated by commas or backticks. A null returns an empty list without running a
   * query.
   */
  public ArrayList getCodeByIds(String codeIds) throws CodeException {
    ArrayList al=new ArrayList();
    if (codeIds==null)
      return al;
    // Turning backticks into commas lets a treepath string be passed directly: "0`12`34" becomes
    // IN ('0','12','34').
    String ids = codeIds.replaceAll("`",",");
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM V_CODE ");
    sb.append(" WHERE code_id in (");
    // String.split drops trailing empty items, so "12,34," yields two ids, and the check below
    // appends ",0" to give IN ('12','34',0). An empty string yields one empty item, giving IN
    // ('').
    String[] idArr = ids.split(",");
    for (int i = 0; i < idArr.length; i++) {
      if (i > 0)
        sb.append(",");
      // Each id is trimmed and quoted, and every id but the first is preceded by a comma.
      sb.append("'").append(escapeSql(idArr[i].trim())).append("'");
    }
    if (ids.endsWith(","))
      sb.append(",0");
    sb.append(") ");
    sb.append(" ORDER BY ");
    sb.append(" sequence ");
    try {
      al = getDAO().runQuerySql(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce);
    }
    return al;
  }
  /**
   * 通过分类码和码值得到该码值的主键
   * @param categoryCode
   * @param value
   * @return
   * @throws CodeException
   */
  public String getCodeId(String categoryCode, String value) throws CodeException {
    ArrayList al = new ArrayList();
    String codeId = "";
    al = getCodeByCategoryAndValue(categoryCode, value);
    if (al.size() > 0) {
      codeId = ( (CodeForm) al.get(0)).getCodeId();
    }
    return codeId;

  }
  /**
   * 通过码值得到码值的名称
   * @param categoryCode
   * @param value
   * @return
   * @throws CodeException
   */
  public String getCodeName(String value,String categoryCode) throws CodeException {
    ArrayList al = new ArrayList();
    String codeName = "";
    al = getCodeByCategoryAndValue(categoryCode, value);
    if (al.size() > 0) {
        codeName = ((CodeForm)al.get(0)).getName();
    }
    return codeName;
  }
  /**
   * 通过码值主键得到码值
   * @param codeId
   * @return
   * @throws CodeException
   */
  public String getCodeValue(String codeId) throws CodeException {
    ArrayList al = new ArrayList();
    String codeValue = "";
    al = getCodeById(codeId);
    if (al.size() > 0) {
        codeValue = ((CodeForm)al.get(0)).getValue();
	}
    return codeValue;
  }
  /**
   * 通过码值主键得到该码值的上移下移的主键及TREEPATH
   * @param codeId
   * @return
   * @throws CodeException
   */
  public String[] getInfoByCodeId(String codeId) throws CodeException {
    // Calls the stored procedure with one input and three outputs; the method returns whatever
    // array callProcedure gives back in place of the preallocated one.
    String procedureName = "pk_bascode.pro_get_treeinfo";
    String[] inParams = {codeId};
    int outParamsLength = 3;
    String[] outParams = new String[outParamsLength];
    try{
        outParams = getDAO().callProcedure(procedureName,inParams,outParamsLength);
    }catch(CodeDAOException te){
        throw new CodeException(te);
    }catch(ConnectionDAOException ce){
        throw new CodeException(ce);
    }
    return outParams;
  }
  /**
   * 判断该码值是否存在
   * @param categoryCode
   * @param value
   * @return
   * @throws CodeException
   */
  public boolean isCode(String categoryCode, String value) throws CodeException {
    ArrayList al = new ArrayList();
    boolean isCode = false;
    al = getCodeByCategoryAndValue(categoryCode, value);
    if (al.size() > 0) {
      isCode = true;
    }
    return isCode;
  }
  /**
   * 判断是否可用
   * @param categoryCode
   * @param value
   * @return
   * @throws CodeException
   */
  public boolean isEnabled(String categoryCode, String value) throws CodeException {
    ArrayList al = new ArrayList();
    boolean isEnabled = false;
    String enabled = "";
    al = getCodeByCategoryAndValue(categoryCode, value);
    if (al.size() > 0) {
       enabled = ( (CodeForm) al.get(0)).getEnabled();
       if (enabled.equals("0")) {
         isEnabled = true;
       }
    }
    return isEnabled;
  }

  /**
   * Returns the comma-joined names on the path from the root down to the given code.
   */
  public String getAllParentNameStr(String code_id) throws CodeException{
    StringBuffer resultSb = new StringBuffer();
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    // connect by code_id = prior p_codeid walks upward, so rows come back with the start node
    // first, then its parent, and so on up to the root.
    sb.append("select * from v_code connect by  code_id = prior p_codeid  start with code_id = \'");
    sb.append(escapeSql(code_id)).append("\'");
    try {
      al = getDAO().runQuerySql(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce);
    }
    if(al.size() > 0){
      // The reversed loop puts the root first, and the trailing comma is removed only when rows
      // exist. For A > B > C, starting at C returns C, B, A, which gives "A,B,C"; an unknown id
      // gives "".
      for(int i = al.size() - 1; i >= 0; i--){
      CodeForm form = (CodeForm) al.get(i);
        resultSb.append(form.getName());
        resultSb.append(",");
      }
      resultSb = resultSb.delete(resultSb.length()-1,resultSb.length());
    }
    return resultSb.toString();
  }


  /**
   * Recomputes and stores the treepath for the five code ids listed in the first query, running
   * one upward walk and one update per id; an exception ends the loop at that id.
   */
  public void setTreepath() throws CodeException{
    ArrayList al2= new ArrayList();
    try {
        al2 = getDAO().runQuerySql("select * from v_code t where t.code_id in(8999070111005473,8999070111005474,8999070111005475,8999070111005476,8999070111005477) ");
    }
    catch (CodeDAOException te) {
      throw new CodeException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce);
    }
    for(int i=0;i<al2.size();i++){
        String codeId=((CodeForm)al2.get(i)).getCodeId();
        StringBuffer sb = new StringBuffer();
        sb.append("select * from v_code connect by  code_id = prior p_codeid  start with code_id = \'");
        sb.append(escapeSql(codeId)).append("\'");
        ArrayList al = new ArrayList();
        try {
          al = getDAO().runQuerySql(sb.toString());
        }
        catch (CodeDAOException te) {
          throw new CodeException(te);
        }
        catch (ConnectionDAOException ce) {
          throw new CodeException(ce);
        }
        // 树路径形如 0`根id`...`本节点id
        StringBuffer resultSb = new StringBuffer();
        // The path starts with "0`", followed by each id from root to node, each followed by a
        // backtick. The delete below removes the final backtick: for 1 > 5 > 9, the node 9 gets
        // "0`1`5`9". If the walk finds no rows, "0`" becomes "0".
        resultSb.append("0`");
        if(al.size() > 0){
          for(int j = al.size() - 1; j >= 0; j--){
          CodeForm form = (CodeForm) al.get(j);
            resultSb.append(form.getCodeId());
            resultSb.append("`");
          }


        }
        resultSb = resultSb.delete(resultSb.length()-1,resultSb.length());
        // Prints each path to standard output before it is written.
        System.out.println(resultSb.toString());
        try {
            // The update targets the bas_code table by code_id, not the V_CODE view that the walk
            // read.
            String sql="update bas_code set treepath=\'"+escapeSql(resultSb.toString())+"\' where code_id=\'"+escapeSql(codeId)+"\'";
            getDAO().runUpdateSql(sql);
        }
        catch (CodeDAOException te) {
          throw new CodeException(te);
        }
        catch (ConnectionDAOException ce) {
          throw new CodeException(ce);
        }
        
        
        
    }
}

  /**
   * Returns "0" when no row has this id, the same path setTreepath writes for a node whose walk
   * finds nothing.
   */
  public String getTreePathByCodeId(String codeId) throws CodeException{
    String treePath = "0";
    ArrayList al = getCodeById(codeId);
    if(al.size()>0){
      CodeForm codeForm = (CodeForm)al.get(0);
      treePath = codeForm.getTreePath();
    }
    return treePath;
  }

  /**
   * Lists the codes of one category except those with the given value; neither argument is checked
   * for empty, so both conditions always apply. DAO failures carry "0004" and connection failures
   * "0002", as in the methods below.
   */
  public ArrayList getCodeByCategoryCdAndNovalue(String categoryCd,
                                                 String value) throws
      CodeException {
      StringBuffer sb = new StringBuffer();
    sb.append(" WHERE category_cd = \'");
    sb.append(escapeSql(categoryCd));
    sb.append("\'");
    sb.append(" AND value <> \'");
    sb.append(escapeSql(value));
    sb.append("\'");
    sb.append(" ORDER BY");
    sb.append(" sequence");
    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * Lists the codes of one category_id except the single code with the given code_id; both
   * conditions always apply.
   */
  public ArrayList getCodeByCategoryIdAndNoCodeId(String categoryId,String codeId) throws CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE category_id = '");
    sb.append(escapeSql(categoryId));
    sb.append("'");
    sb.append(" AND code_id <> '");
    sb.append(escapeSql(codeId));
    sb.append("'");
    sb.append(" ORDER BY");
    sb.append(" sequence");
    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * Returns the count from getCountByCond as a string; both filters are optional, so two empty
   * arguments count every code.
   */
  public String getCodeCountByEnabledAndCode(String enabled, String categoryCode)
      throws CodeException {
    String count = "";
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");
    if (enabled != null && !enabled.equals("")) {
      sb.append(" AND enabled = '");
      sb.append(escapeSql(enabled));
      sb.append("'");
    }
    if (categoryCode != null && !categoryCode.equals("")) {
      sb.append(" AND category_cd = '");
      sb.append(escapeSql(categoryCode));
      sb.append("'");
    }
    try {
      count = getDAO().getCountByCond(sb.toString());
      return count;
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * Sorts by sequence, then by name within the same sequence; an empty enabled lists every code.
   */
  public ArrayList getCodeByEnabled(String enabled) throws CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");
    if (enabled != null && !enabled.equals("")) {
      sb.append(" AND enabled = '");
      sb.append(escapeSql(enabled));
      sb.append("'");
    }
    sb.append(" ORDER BY");
    sb.append(" sequence,");
    sb.append(" name");
    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * Matches the stored treePath string exactly, so "0`1`5" finds only rows with exactly that path,
   * not rows deeper in the tree.
   */
  public ArrayList getCodeByTreepath(String treePath) throws CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");
    sb.append(" AND treePath = '");
    sb.append(escapeSql(treePath));
    sb.append("'");
    sb.append(" ORDER BY");
    sb.append(" sequence,");
    sb.append(" name");
    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * Shared lookup behind getCodeId, getCodeName, isCode and isEnabled. An empty value or category
   * drops that filter rather than matching empty columns.
   */
  public ArrayList getCodeByCategoryAndValue(String categoryCode, String value)
      throws CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");
    if (value != null && !value.equals("")) {
      sb.append(" AND value = '");
      sb.append(escapeSql(value));
      sb.append("'");
    }
    if (categoryCode != null && !categoryCode.equals("")) {
      sb.append(" AND category_cd = '");
      sb.append(escapeSql(categoryCode));
      sb.append("'");
    }
    sb.append(" ORDER BY");
    sb.append(" sequence,");
    sb.append(" name");
    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }

  }

  /**
   * categoryCode always applies, while name and pCodeId are optional filters.
   */
  public ArrayList getCodeByPIdAndCategory(String name, String pCodeId,
                                           String categoryCode) throws
      CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");
    if (name != null && !name.equals("")) {
      // The column and the input are both lower-cased, so case is ignored. "Ab" finds
      // "xaby", "XABY" and "xAby".
      sb.append(" AND (LOWER(name) LIKE LOWER('%");
      sb.append(escapeSql(name));
      sb.append("%')");
      sb.append(" OR name LIKE UPPER('%");
      sb.append(escapeSql(name));
      sb.append("%') )");
    }
    if (pCodeId != null && !pCodeId.equals("")) {
      sb.append(" AND p_codeid = '");
      sb.append(escapeSql(pCodeId));
      sb.append("'");
    }
    sb.append(" AND category_cd = '");
    sb.append(escapeSql(categoryCode));
    sb.append("'");
    sb.append(" ORDER BY");
    sb.append(" sequence,");
    sb.append(" name");
    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * Lists the direct children of one parent id; the parent filter always applies.
   */
  public ArrayList getCodeByPId(String pCodeId) throws CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");

    sb.append(" AND p_codeid = '");
    sb.append(escapeSql(pCodeId));
    sb.append("'");
    sb.append(" ORDER BY");
    sb.append(" sequence,");
    sb.append(" name");
    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * Lists the codes whose favorite column is '0', optionally within one category code.
   */
  public ArrayList getFavoriteCode(String categoryCode) throws CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");
    sb.append(" AND favorite = '0'");
    if (categoryCode != null && !categoryCode.equals("")) {
          sb.append(" AND category_cd = '");
          sb.append(escapeSql(categoryCode));
          sb.append("'");
    }
    sb.append(" ORDER BY");
    sb.append(" sequence,");
    sb.append(" name");
    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * Returns only enabled codes ('0') of the given category code, with the same case-insensitive
   * name match as getCodeByPIdAndCategory when name is given.
   */
  public ArrayList searchCodeByNameAndCategory(String name, String categoryCode) throws
      CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");
    sb.append(" AND enabled = '0'");
    if (name != null && !name.equals("")) {
      sb.append(" AND (LOWER(name) LIKE LOWER('%");
      sb.append(escapeSql(name));
      sb.append("%')");
      sb.append(" OR name LIKE UPPER('%");
      sb.append(escapeSql(name));
      sb.append("%') )");
    }
      sb.append(" AND category_cd = '");
      sb.append(escapeSql(categoryCode));
      sb.append("'");
    sb.append(" ORDER BY");
    sb.append(" sequence,");
    sb.append(" name");
    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * category_id always applies; name, when given, is matched case-insensitively as above.
   */
  public ArrayList searchCodeByCategoryIdAndName(String categoryId,
                                                 String name) throws
      CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");
    sb.append(" AND category_id = '");
    sb.append(escapeSql(categoryId));
    sb.append("'");
    if (name != null && !name.equals("")) {
      sb.append(" AND (LOWER(name) LIKE LOWER('%");
      sb.append(escapeSql(name));
      sb.append("%')");
      sb.append(" OR name LIKE UPPER('%");
      sb.append(escapeSql(name));
      sb.append("%') )");
    }
    sb.append(" ORDER BY");
    sb.append(" sequence,");
    sb.append(" name");

    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * All three filters are optional, so three empty arguments list every code in sequence-then-name
   * order.
   */
  public ArrayList searchCode(String categoryId, String enabled, String name) throws
      CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");
    if(categoryId !=null && !categoryId.equals("")){
      sb.append(" AND category_id = '");
      sb.append(escapeSql(categoryId));
      sb.append("'");
    }
    if(enabled !=null && !enabled.equals("")){
      sb.append(" AND enabled = '");
      sb.append(escapeSql(enabled));
      sb.append("'");
    }
    if (name != null && !name.equals("")) {
      sb.append(" AND (LOWER(name) LIKE LOWER('%");
      sb.append(escapeSql(name));
      sb.append("%')");
      sb.append(" OR name LIKE UPPER('%");
      sb.append(escapeSql(name));
      sb.append("%') )");
    }
    sb.append(" ORDER BY");
    sb.append(" sequence,");
    sb.append(" name");
    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * Deletes every bas_code row with this category_id in one statement, whatever its place in the
   * tree.
   */
  public void removeByCategoryId(String categoryId) throws CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append(" DELETE FROM BAS_CODE");
    sb.append(" WHERE 1 = 1");
    sb.append(" AND category_id = '");
    sb.append(escapeSql(categoryId));
    sb.append("'");
    try {
      getDAO().runUpdateSql(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * Applies the same optional filters as the two-argument getAllCode, but sorts by sequence and
   * then name.
   */
  public ArrayList getCodeByCategoryAndEnabled(String enabled, String categoryCode) throws
      CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");
    if(enabled !=null && !enabled.equals("")){
      sb.append(" AND enabled = '");
      sb.append(escapeSql(enabled));
      sb.append("'");
    }
    if (categoryCode != null && !categoryCode.equals("")) {
      sb.append(" AND category_cd = '");
      sb.append(escapeSql(categoryCode));
      sb.append("'");
    }
    sb.append(" ORDER BY");
    sb.append(" sequence,");
    sb.append(" name");
    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * category_id always applies, while name and parent id are optional filters.
   */
  public ArrayList getCodeByPIdAndCategoryId(String categoryId, String name,
                                                    String pCodeId) throws
      CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append( " WHERE 1 = 1");
    sb.append(  " AND category_id = \'");
    sb.append(escapeSql(categoryId));
    sb.append("\'");
    if (name != null && !name.equals("")) {
      sb.append(" AND (LOWER(name) LIKE LOWER('%");
      sb.append(escapeSql(name));
      sb.append("%')");
      sb.append(" OR name LIKE UPPER('%");
      sb.append(escapeSql(name));
      sb.append("%') )");
    }
    if (pCodeId != null && !pCodeId.equals("")) {
      sb.append(" AND p_codeid = '");
      sb.append(escapeSql(pCodeId));
      sb.append("'");
    }
    sb.append( " ORDER BY");
    sb.append( " sequence,");
    sb.append( " name");
    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * Lists the enabled direct children of one parent within one category code; both conditions
   * always apply.
   */
  public ArrayList getCodeByCategoryCodeAndPCodeId(String categoryCode, String pCodeId) throws CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");
    sb.append(" AND enabled = '0'");
    sb.append(" AND category_cd = '");
    sb.append(escapeSql(categoryCode));
    sb.append("'");
    sb.append(" AND p_codeid = '");
    sb.append(escapeSql(pCodeId));
    sb.append("'");
    sb.append(" ORDER BY");
    sb.append(" sequence");
    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * Works like the two-argument overload, and additionally leaves out the code with the given
   * value when one is given.
   */
  public ArrayList searchCodeByNameAndCategory(String name, String categoryCode,
                                               String value) throws
      CodeException {
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");
    sb.append(" AND enabled = '0'");
    if (name != null && !name.equals("")) {
      sb.append(" AND (LOWER(name) LIKE LOWER('%");
      sb.append(escapeSql(name));
      sb.append("%')");
      sb.append(" OR name LIKE UPPER('%");
      sb.append(escapeSql(name));
      sb.append("%') )");
    }
    sb.append(" AND category_cd = '");
    sb.append(escapeSql(categoryCode));
    sb.append("'");
    if(value != null && !value.equals("")){
      sb.append(" AND value <> '");
      sb.append(escapeSql(value));
      sb.append("'");
    }
    sb.append(" ORDER BY");
    sb.append(" sequence,");
    sb.append(" name");
    try {
      return getDAO().getCodeByCond(sb.toString());
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * Reads the inherited form: returns "1" when a code with the form's trimmed name already exists
   * under the same parent in the same category_id, and "0" otherwise. The form and its name must
   * be set, because the name is trimmed.
   */
  public String hasName() throws CodeException {
    String hasName = "1";
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");
    sb.append(" AND category_id = '");
    sb.append(escapeSql(form.getCategoryId()));
    sb.append("'");
    sb.append(" AND name = '");
    sb.append(escapeSql(form.getName().trim()));
    sb.append("'");
    sb.append(" AND p_codeid = '");
    sb.append(escapeSql(form.getPCodeId()));
    sb.append("'");
    try {
      ArrayList al = getDAO().getCodeByCond(sb.toString());
      // Any number of matching rows counts as a hit, so two duplicates give the same "1" as one.
      if (al.size() == 0) {
        hasName = "0";
      }
      return hasName;
    }
    catch (CodeDAOException te) {
      throw new CodeException(te,"0004");
    }
    catch (ConnectionDAOException ce) {
      throw new CodeException(ce,"0002");
    }
  }

  /**
   * 得到该用户的角色
   * @param userid
   * @return
   * @throws CodeException
   */
  public ArrayList getRoleByUserid(String userid, String categoryCode) throws CodeException {
     StringBuffer sb = new StringBuffer();
     sb.append(" WHERE category_cd = \'");
     sb.append(escapeSql(categoryCode));
     sb.append("\'");
     // enabled is compared with the number 0 here, not with the quoted '0' used by the other
     // methods.
     sb.append(" AND enabled=0");
     // A code is kept when some role-data row with source_tp '4' has a data_cd no greater than the
     // code's value, and the nested EXISTS finds that row's role assigned to the given operator id
     // in ADM_OPER_ROLE_PRI.
     sb.append(" AND exists(SELECT 'x' FROM V_ADM_RES_ROLE_DATA WHERE V_ADM_RES_ROLE_DATA.data_cd <= v_code.value AND V_ADM_RES_ROLE_DATA.source_tp='4'");
     sb.append(" AND EXISTS(SELECT 'x' FROM ADM_OPER_ROLE_PRI WHERE ADM_OPER_ROLE_PRI.roleid=V_ADM_RES_ROLE_DATA.roleid");
     sb.append(" AND ADM_OPER_ROLE_PRI.operid = \'");
     sb.append(escapeSql(userid));
     sb.append( "\'))");
     sb.append( " ORDER BY");
     sb.append( " sequence");
     try {
       return getDAO().getCodeByCond(sb.toString());
     } catch (CodeDAOException te) {
       throw new CodeException(te,"0004");

     } catch (ConnectionDAOException ce) {
       throw new CodeException(ce,"0002");
     }
}
}
