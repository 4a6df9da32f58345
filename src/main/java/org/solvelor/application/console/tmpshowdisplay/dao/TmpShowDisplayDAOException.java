package org.solvelor.application.console.tmpshowdisplay.dao;

/**
 * 临时数据展现异常类
 *
 * @class Description: 本类意主在于跟踪由于列表展现过程中数据操作异常而抛出
 *
 */
public class TmpShowDisplayDAOException extends Exception{
    /**
     * 构造一个新异常
     */
    public TmpShowDisplayDAOException(){
        super();
    }
    
    /**
     * 构造带有异常信息的新异常
     * 
     * @param msg 文本异常信息
     */
    public TmpShowDisplayDAOException(String msg){
        super(msg);
    }
}
