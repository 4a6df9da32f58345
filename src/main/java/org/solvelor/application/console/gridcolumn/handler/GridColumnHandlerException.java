/*
 * Checked failure raised by the grid-column request handler, carrying an optional message to the
 * request-event framework.
 */
package org.solvelor.application.console.gridcolumn.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

/**
 * 功能说明:处理网格列的输入输出控制异常类
 */

public class GridColumnHandlerException extends RequestEventException
{
    public GridColumnHandlerException() {}
    public GridColumnHandlerException(String msg){super(msg);}
}
