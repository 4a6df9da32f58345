/*
 * Builds SQL condition strings for data permission lookups from caller values and passes them to
 * the inherited DAO's getDataPermissionByCond; the count method instead passes a full count query
 * to simplexResult. Caller text is placed inside single-quoted literals after escapeSql doubles
 * any quotes in it. DAO failures become DataPermissionException with code "0004" and connection
 * failures with code "0002", while the count method wraps both without a code.
 */
package org.solvelor.application.epb.datapermission;

import java.util.ArrayList;

import org.solvelor.application.console.datapermission.bean.DatapermissionForm;
import org.solvelor.application.epb.datapermission.dao.DataPermissionDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * DataPermission Class
 */
public class DataPermission extends BaseDataPermission{
  // -- [Constructor] ----------------------------------

  /** Constructor
   */
  public DataPermission(){
      super();
  }

  /** Constructor
   * @param form DataPermissionForm
   */
  public DataPermission(DatapermissionForm form){
      super(form);
  }

  /** Doubles single quotes so the value stays inside its SQL string literal. */
  private static String escapeSql(String value){
    if(value == null){
      return null;
    }
    // For example, O'Brien becomes O''Brien; null is returned as null.
    return value.replace("'", "''");
  }

  /** 根据IDS取得所有LIST
   * @param dataIds String  以`分隔的ID
   *
   * @return ArrayList  Permission的数据
   */
  public ArrayList getDataByIds(String dataIds)throws DataPermissionException {
  ArrayList al = new ArrayList();
  // A null dataIds skips the query and returns an empty list.
  if(dataIds != null){
    // IDs are separated by backquotes, so "a`b" produces 'a','b'. split drops trailing empty
    // parts, so "a`b`" also yields only two parts.
    String[] parts = dataIds.split("`");
    StringBuffer idList = new StringBuffer();
    for(int i = 0; i < parts.length; i++){
      if(i > 0){
        idList.append(",");
      }
      idList.append("'");
      idList.append(escapeSql(parts[i]));
      idList.append("'");
    }
    // A trailing backquote appends a comma, and the endsWith check below then closes the list with
    // 0, giving dataid in ('a','b',0).
    if(dataIds.endsWith("`")){
      idList.append(",");
    }
    String ids = idList.toString();
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE dataid in (");
    sb.append(ids);
    if(ids.endsWith(",")){
      sb.append("0");
    }
    sb.append(") ORDER BY data_cd");
    try {
      al = getDAO().getDataPermissionByCond(sb.toString());
    }catch(DataPermissionDAOException te){
        throw  new DataPermissionException(te,"0004");
    } catch (ConnectionDAOException ce) {
      throw new DataPermissionException(ce,"0002");
    }
  }
  return al;
  }


  /** 根据用户ID取得所有LIST
   * @param userId String
   *
   * @return ArrayList  Permission的数据
   */
  public ArrayList getDataByUserId(String userId,String resourceType,String dataName)throws DataPermissionException {
  // Keeps only adm_data rows whose dataid is linked in ADM_RES_ROLE to a role that
  // ADM_OPER_ROLE_PRI grants to userId, and whose restp equals resourceType.
  StringBuffer sb = new StringBuffer();
  sb.append(" WHERE EXISTS(");
  sb.append("SELECT 'x' FROM ADM_RES_ROLE a WHERE a.RESID = adm_data.dataid ");
  sb.append(" AND EXISTS(SELECT 'x' FROM ADM_OPER_ROLE_PRI b WHERE b.ROLEID = a.ROLEID");
  sb.append(" AND b.OPERID = '");
  sb.append(escapeSql(userId));
  sb.append("'))");
  sb.append(" AND restp = '");
  sb.append(escapeSql(resourceType));
  sb.append("'");
  // The name filter is skipped for a null or empty dataName. Otherwise a row matches when
  // lowercased data_nm contains the lowercased text, or when data_nm contains the uppercased text
  // as stored.
  if(dataName != null && !dataName.equals("")){
    sb.append(" AND (LOWER(data_nm) LIKE LOWER('%");
    sb.append(escapeSql(dataName));
    sb.append("%')");
    sb.append(" OR data_nm LIKE UPPER('%");
    sb.append(escapeSql(dataName));
    sb.append("%') )");
  }
  sb.append(" ORDER BY");
  sb.append(" data_cd");

  ArrayList al = null;
  try {
    al = getDAO().getDataPermissionByCond(sb.toString());
  }catch(DataPermissionDAOException te){
        throw  new DataPermissionException(te,"0004");
    } catch (ConnectionDAOException ce) {
      throw new DataPermissionException(ce,"0002");
    }
  return al;
  }

  /** 按资源类型和名称查询
   * @param resourceType String
   * @param dataName String
   *
   * @return ArrayList  Permission的数据
   */
  public ArrayList searchDataPermission(String resourceType,String dataName)throws DataPermissionException {
  StringBuffer sb = new StringBuffer();
  // The constant 1 = 1 lets every later clause start with AND.
  sb.append(" WHERE 1 = 1");
  sb.append(" AND restp = '");
  sb.append(escapeSql(resourceType));
  sb.append("'");
  // Applies the same name test as getDataByUserId, but to both data_nm and data_cd, so a match in
  // either column keeps the row.
  if(dataName != null && !dataName.equals("")){
    sb.append(" AND (LOWER(data_nm) LIKE LOWER('%");
    sb.append(escapeSql(dataName));
    sb.append("%')");
    sb.append(" OR data_nm LIKE UPPER('%");
    sb.append(escapeSql(dataName));
    sb.append("%') ");
    sb.append(" OR LOWER(data_cd) LIKE LOWER('%");
    sb.append(escapeSql(dataName));
    sb.append("%')");
    sb.append(" OR data_cd LIKE UPPER('%");
    sb.append(escapeSql(dataName));
    sb.append("%') )");
  }
  sb.append(" ORDER BY");
  sb.append(" data_cd");

  ArrayList al = null;
  try {
    al = getDAO().getDataPermissionByCond(sb.toString());
  }catch(DataPermissionDAOException te){
        throw  new DataPermissionException(te,"0004");
    } catch (ConnectionDAOException ce) {
      throw new DataPermissionException(ce,"0002");
    }
  return al;
  }

  /** 取得权限数据COUNT
   * @param resourceType String
   *
   * @return ArrayList  Count
   */
  public ArrayList getAllDataPermissionCount(String resourceType)throws DataPermissionException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    // This is a full statement rather than a condition, so it goes to simplexResult, whose list
    // holds the single count as a string.
    sb.append(" select count(dataid) from adm_data ");
    sb.append(" WHERE 1 = 1 ");
    // A null or empty resourceType counts every adm_data row.
    if(resourceType != null && !resourceType.equals("")){
      sb.append(" AND restp = '");
      sb.append(escapeSql(resourceType));
      sb.append("'");
    }
    try {
      al = getDAO().simplexResult(sb.toString());
    }catch(DataPermissionDAOException te){
          throw  new DataPermissionException(te);
    } catch (ConnectionDAOException ce) {
        throw new DataPermissionException(ce);
    }
    return al;
  }

}
