/*
 * Business-layer exception for WfActiveNode; the Exception constructor passes only the cause's
 * toString text to BaseException, not the cause object.
 */
package org.solvelor.application.console.wfactivenode;

import org.solvelor.application.framework.base.BaseException;

/**
 * 文件名：WfActiveNodeException.java
 * 功能说明：
 * <pre>
 * WfActiveNodeException类。
 * </pre>
 */
public class WfActiveNodeException extends BaseException{

    public WfActiveNodeException() {}

    public WfActiveNodeException(String str) {super(str);}
    
    public WfActiveNodeException(Exception e) {super(e.toString());}

}
