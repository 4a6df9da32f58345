package org.solvelor.application.atc.sendqueue.dao;

/**
 * SendqueueSQLStatement : 数据库操作SQL语句
 *
 * All the SQL statement about Sendqueue database operation are stated here
 * 
 * 对通知发送队列的操作时所有SQL语句都在此声明
 */

public  interface SendqueueSQLStatement {
    //通知发送记录插入
  	final static String INSERT_SENDQUEUE =
        "INSERT INTO  ATC_SENDQUEUE (queueobjdesc,submittime,resendcnt,lstsendtime,thissendtime,successmk,timing,fromaddrcd,toaddrcd) VALUES (?,?,?,?,?,?,?,?,?)";

    //通知发送记录更新
  	final static String UPDATE_SENDQUEUE =
      "UPDATE   ATC_SENDQUEUE SET queueobjdesc = ? ,submittime = ? ,resendcnt = ? ,lstsendtime = ? ,thissendtime = ? ,successmk = ? ,timing = ? ,fromaddrcd = ? ,toaddrcd = ? WHERE sendqueueid = ? ";
    //通知发送记录删除
  	final static String DELETE_SENDQUEUE =
      "DELETE FROM  ATC_SENDQUEUE  WHERE sendqueueid = ? ";
  
    //读取通知发送队列全部记录
    final static String SELECT_ALL_SENDQUEUE =
        "SELECT * FROM  ATC_SENDQUEUE ";

    //按ID读取通知发送队列表记录
    final static String SELECT_SENDQUEUE_BYID =
      "SELECT * FROM  ATC_SENDQUEUE  WHERE sendqueueid = ? ";
  
  }
