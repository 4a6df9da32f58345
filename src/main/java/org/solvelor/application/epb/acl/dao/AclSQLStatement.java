package org.solvelor.application.epb.acl.dao;

/**
 * <p>标题: 权限策略SQL描述类 </p>
 * <p>描述: 封装了对APP_APPDATA_ACL表的所有SQL的预编译语句 </p>
 */

public interface AclSQLStatement
{
    /**
      * @描述 数据: #P#对应APP_APPDATA_ACL表插入#/P#
      */
    String  INSERT_ACL	=  "INSERT INTO app_appdata_acl (acldataid,acltypenm,appdataid,pristr) VALUES (?,?,?,?)";

    /**
      * @描述 数据: #P#对应APP_APPDATA_ACL表更新#/P#
      */
    String  UPDATE_ACL	=  "UPDATE app_appdata_acl SET acldataid = ? ,acltypenm = ? ,appdataid = ? ,pristr = ? WHERE acldataid = ?  AND acltypenm = ?  AND appdataid = ? ";

    /**
      * @描述 数据: #P#对应APP_APPDATA_ACL表删除#/P#
      */
    String  DELETE_ACL	=  "DELETE FROM app_appdata_acl";

    /**
      * @描述 数据: #P#对应APP_APPDATA_ACL表检索所有#/P#
      */
    String  SELECT_ALL_ACL	=  "SELECT app_appdata_acl.acldataid,app_appdata_acl.acltypenm,app_appdata_acl.appdataid,app_appdata_acl.pristr FROM app_appdata_acl";

    /**
      * @描述 数据: #P#对应APP_APPDATA_ACL表按主键查询#/P#
      */
    String  SELECT_ACL_BYID	=  "SELECT acldataid,acltypenm,appdataid,pristr FROM app_appdata_acl WHERE acldataid = ?  AND acltypenm = ?  AND appdataid = ? ";

     /**
      * @描述 数据: #P#对应APP_APPDATA_ACL表记数#/P#
      */
    String  COUNT_ALL_ACL	=  "SELECT COUNT(1) FROM app_appdata_acl";

}
