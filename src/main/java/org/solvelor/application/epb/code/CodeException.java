/*
 * Exception for code business errors; the constructors taking an Exception pass only its toString
 * text to BaseException, so the cause object and its stack trace are not kept.
 */
package org.solvelor.application.epb.code;

import org.solvelor.application.framework.base.BaseException;

public class CodeException extends BaseException {
    
    public CodeException(){
        super();
    }
    
    public CodeException(String str){
        super(str);
    }
    
    public CodeException(String str,String msgcd){
        super(str,msgcd);
    }
    
    public CodeException(Exception e){
        super(e.toString());
    }
    
    public CodeException(Exception e,String msgcd){
        super(e.toString(),msgcd);
    }
}
