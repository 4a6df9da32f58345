package org.solvelor.application.epb.fileproperty.dao;

/**
 * 此类为文件属性业务层对象的数据操作常用的SQL语句。
 *
 */
public interface FilePropertySQLStatement
{
  /** 定义将对象信息加入数据库的SQL语句 */
  public static final String INSERT_FILEPROPERTY =
            "INSERT INTO APP_FILEPROP (fileId,fileName,filePath,fileStore,filetp,filepropid,fsize,keyword,uploaddate,operid) VALUES (?,?,?,?,?,?,?,?,?,?)"; 
  /** 定义更新数据库数据信息的SQL语句 */
  public static final String UPDATE_FILEPROPERTY  =
            "UPDATE APP_FILEPROP SET fileId = ? ,fileName = ? ,filePath = ? ,fileStore = ? ,filetp = ? ,filepropid = ? ,fsize = ? ,keyword = ? ,uploaddate = ? ,operid = ? WHERE fileId = ? ";

  /** 定义删除数据库数据信息的SQL语句 */
  public static final String DELETE_FILEPROPERTY  =
            "DELETE FROM APP_FILEPROP";

  /** 定义取得文件属性表中所有数据的SQL语句 */
  public static final String SELECT_ALL_FILEPROPERTY =
            "SELECT APP_FILEPROP.fileId,APP_FILEPROP.fileName,APP_FILEPROP.filePath,APP_FILEPROP.fileStore,APP_FILEPROP.filetp,APP_FILEPROP.filepropid,APP_FILEPROP.fsize,APP_FILEPROP.keyword,APP_FILEPROP.uploaddate,APP_FILEPROP.operid FROM APP_FILEPROP";

  /** 定义取得一个文件属性对象的SQL语句 */
  public static final String SELECT_FILEPROPERTY_BYID  =
            "SELECT fileId,fileName,filePath,fileStore,filetp,filepropid,fsize,keyword,uploaddate,operid FROM APP_FILEPROP WHERE fileId = ? ";
   /** 定义取得文件属性数据库中所有记录数的SQL语句 */
   public static final String COUNT_ALL_FILEPROPERTY =
            "SELECT COUNT(1) FROM APP_FILEPROP";
}
