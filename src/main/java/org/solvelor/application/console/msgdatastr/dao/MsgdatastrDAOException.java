/*
 * A checked exception, built either empty or with a message that is passed on to Exception.
 */
package org.solvelor.application.console.msgdatastr.dao;

/**
 * MsgdatastrDAOException.java
 * 网间信息结构对象数据处理异常类
 **/
public class MsgdatastrDAOException extends Exception { 

  public MsgdatastrDAOException()
  {
  }
  
  public MsgdatastrDAOException(String msg)
  {
     super(msg);
  }
 
 }
