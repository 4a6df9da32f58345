/*
 * Exception for failures in Sendqueue; the no-argument and string forms pass straight to
 * BaseException, while the Exception form keeps only the cause's toString() text as its message.
 */
package org.solvelor.application.atc.sendqueue;

import org.solvelor.application.framework.base.BaseException;

public class SendqueueException extends BaseException{
    /**
     * 构造函数
     */
    public SendqueueException(){
        super();
    }
    /**
     * 构造函数
     * @param str 错误信息
     */        
    public SendqueueException(String str){
        super(str);
    }
    /**
     * 构造函数
     * @param e 异常
     */        
    public SendqueueException(Exception e){
        super(e.toString());
    }	    
}
