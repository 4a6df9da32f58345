package org.solvelor.application.console.classuser.dao;

/**
 * <p> ClassUserDAOException.java </p>
 * <p> 类别对应的用户的异常，ClassUserDAO的异常类 </p>
 * class corresponding to user exception.
 */
public class ClassUserDAOException extends Exception {

    /**
     * 构造器 / 构造函数 / Constructor
     */
    public ClassUserDAOException(){
    }

    /**
     * 构造器 / 构造函数 / Constructor
     * @param msg 传递给父类的异常信息 / 传递给父类的异常信息 / exception information of parent class
     */
    public ClassUserDAOException(String msg){
        super(msg);
    }
}
