/*
 * Checked exception raised when this package's XML form cannot parse, validate or build a
 * document.
 */
package org.solvelor.application.console.rocketlib.bean;

public class RocketLibXMLFormException extends Exception{
    //构造函数
    public RocketLibXMLFormException(){
        super();
    }
    
    public RocketLibXMLFormException(String message){
        super(message);
    }
    
    public RocketLibXMLFormException(Exception e){
        super(e.toString());
    }

 
    
    
}
