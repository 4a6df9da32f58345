/*
 * A checked exception that carries only a message string; the Exception-taking constructor keeps
 * e.toString() as text, not the cause object.
 */
package org.solvelor.application.epb.gridcolumn.bean;

/**
 * <p>Title: 表格列信息表</p>
 *
 * <p>Description: GridColumnXMLFormException为表单异常类</p>
 */

public class GridColumnXMLFormException extends Exception {
	public GridColumnXMLFormException(){
		super();
	}

	public GridColumnXMLFormException(String msg){
		super(msg);
	}

	public GridColumnXMLFormException(Exception e){
		super(e.toString());
	}
}
