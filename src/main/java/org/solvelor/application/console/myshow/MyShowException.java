/*
 * Checked exception for MyShow failures, built from a message or from another exception's toString
 * text.
 */
package org.solvelor.application.console.myshow;

import org.solvelor.application.framework.base.BaseException;

/**
 * Title:固定查询查询实体异常(App.MyShow)
 * Description:固定查询查询实体异常
 */
public class MyShowException extends BaseException{
    public MyShowException(){
        super();
    }
    public MyShowException(String str){
        super(str);
    }
    /**
     * Keeps only e.toString() as the message. The original exception and its stack trace are not
     * passed on.
     */
    public MyShowException(Exception e){
        super(e.toString());
    }
}
