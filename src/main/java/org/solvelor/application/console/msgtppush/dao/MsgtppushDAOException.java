/*
 * Checked exception with an optional message, so callers must catch or declare it.
 */
package org.solvelor.application.console.msgtppush.dao;

/**
 * 实现adm_msg_typepush表的DAO异常类
 */
public class MsgtppushDAOException extends Exception{

    public MsgtppushDAOException(){
        super();
    }

    /**
     * The message goes to Exception and is returned by getMessage.
     */
    public MsgtppushDAOException(String msg){
        super(msg);
    }

}
