/*
 * Exception for the workflow data status log entity; the constructor that takes an Exception keeps
 * only that exception's toString text as its message.
 */
package org.solvelor.application.console.wfdataoperstatlog;

import org.solvelor.application.framework.base.BaseException;

/**
* 流程数据流转状态控制系统 的Exception
*/
public class WfDataOperStatLogException extends BaseException {
    public WfDataOperStatLogException(){
        super();
    }

    public WfDataOperStatLogException(String  str){
        super(str);
    }

	public WfDataOperStatLogException(Exception e){
		super(e.toString());
	}
}
