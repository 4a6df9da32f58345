package org.solvelor.application.console.msgtppush.dao;

/**
 * <p>实现主要SQL语句定义</p>
 */
public interface MsgtppushSQLStatement {

  //新增adm_msg_typepush
   String INSERT_MSGTPPUSH = "INSERT INTO  adm_msg_typepush (msgtpid,pushtpId,confvalue) VALUES (?,?,?)";

  //修改adm_msg_typepush
   String UPDATE_MSGTPPUSH = "UPDATE   adm_msg_typepush SET msgtpid = ? ,pushtpId = ? ,confvalue = ? WHERE msgtpid = ?  AND pushtpId = ? ";

  //删除adm_msg_typepush
   String DELETE_MSGTPPUSH = "DELETE FROM  adm_msg_typepush  WHERE msgtpid = ?  AND pushtpId = ? ";

  //查询所有adm_msg_typepush
   String SELECT_ALL_MSGTPPUSH = "SELECT * FROM  v_adm_msg_typepush ";

  //按主键查询adm_msg_typepush
   String SELECT_MSGTPPUSH_BYID = "SELECT * FROM  v_adm_msg_typepush  WHERE msgtpid = ?  AND pushtpId = ? ";

}
