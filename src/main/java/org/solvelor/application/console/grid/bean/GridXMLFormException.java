/*
 * Checked exception thrown when grid XML or GridForm lists fail parsing, conversion or validation;
 * it carries only a message.
 */
package org.solvelor.application.console.grid.bean;

/**
 * title:网格控制台/网格表单/通用网格表单XML接口异常类
 */
public class GridXMLFormException extends Exception{

    public GridXMLFormException(){
        super();
    }
    
    public GridXMLFormException(String message){
        super(message);
    }
    
    public GridXMLFormException(Exception e){
        super(e.toString());
    }
}
