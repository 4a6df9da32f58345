/*
 * Wraps failures of the structure-detail operations in a BaseException, optionally with a message
 * code; an exception cause is kept only as its toString text.
 */
package org.solvelor.application.epb.infostructdetail;

import org.solvelor.application.framework.base.BaseException;

public class InfoStructDetailException extends BaseException{
    public InfoStructDetailException(){}
    public InfoStructDetailException(String message){
        super(message);
    }
    public InfoStructDetailException(String message,String msgcd){
        super(message,msgcd);
    }

    public InfoStructDetailException(Exception e){
        super(e.toString());
    }
    public InfoStructDetailException(Exception e,String msgcd){
        super(e.toString(),msgcd);
    }
}
