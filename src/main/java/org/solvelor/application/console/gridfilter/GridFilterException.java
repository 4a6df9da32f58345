/*
 * Grid-filter exception built empty, from a message, or from another exception's toString text.
 */
package org.solvelor.application.console.gridfilter;

import org.solvelor.application.framework.base.BaseException;

public class GridFilterException extends BaseException
{
    public GridFilterException() {}
    public GridFilterException(String msg){super(msg);}
    public GridFilterException(Exception e){super(e.toString());}
}
